/*
 * Binds the video list layout. Its LinearLayout root includes the toolbar, and a RelativeLayout
 * inside it includes the no-internet and connection-problem layouts; fourteen id-mapped views also
 * go to VideoListBaseBinding. The public constructor maps nineteen slots, three of which hold
 * child bindings. The private constructor casts them, attaches the three children, tags the root
 * and invalidates. executeBindings, hasPendingBindings and invalidateAll each clear, check or
 * invalidate this binding first, then do the same for the toolbar, no-internet and
 * connection-problem bindings in that order.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bellaren.videostatus.boo.R;

public class VideoListBinding2 extends VideoListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * The RelativeLayout at slot 1 that hosts the two state includes; it is kept only so its tag
     * can be cleared.
     */
    @NonNull
    private final RelativeLayout mboundView1;

    static {
        // 19 slots: the root at 0, the inner RelativeLayout at 1, the includes at 2 to 4 and the
        // id views at 5 to 18.
        includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        includedLayouts.setIncludes(0, new String[]{"toolbar_main"}, new int[]{2}, new int[]{R.layout.toolbar_main});
        // Inside slot 1, layout_no_internet is bound at slot 3 and layout_connection_problem at
        // slot 4, following the order of the names array.
        includedLayouts.setIncludes(1, new String[]{"layout_no_internet", "layout_connection_problem"}, new int[]{3, 4}, new int[]{R.layout.layout_no_internet, R.layout.layout_connection_problem});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.swipe_video_list, 5);
        viewIds.put(R.id.rv_video_list, 6);
        viewIds.put(R.id.pb_loading, 7);
        viewIds.put(R.id.pb_load_more, 8);
        viewIds.put(R.id.fab_sort, 9);
        viewIds.put(R.id.fab, 10);
        viewIds.put(R.id.layout_try_more, 11);
        viewIds.put(R.id.tv_retry_more, 12);
        viewIds.put(R.id.lladzone, 13);
        viewIds.put(R.id.separator, 14);
        viewIds.put(R.id.rlPlaceHolder, 15);
        viewIds.put(R.id.adZone, 16);
        viewIds.put(R.id.nativeTemplate, 17);
        viewIds.put(R.id.banner_container, 18);
    }

    public VideoListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIds));
    }

    private VideoListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves one field id per included binding, and slots 2, 3 and
        // 4 arrive as binding objects rather than Views.
        super(bindingComponent, root, 3, (LinearLayout) bindings[16], (LinearLayout) bindings[18], (FloatingActionButton) bindings[10], (FloatingActionButton) bindings[9], (LayoutConnectionProblemBinding) bindings[4], (NoInternetBinding) bindings[3], (LinearLayout) bindings[11], (LinearLayout) bindings[13], (TemplateView) bindings[17], (ProgressBar) bindings[8], (ProgressBar) bindings[7], (RelativeLayout) bindings[15], (RecyclerView) bindings[6], (LinearLayout) bindings[14], (SwipeRefreshLayout) bindings[5], (ToolbarMainBinding) bindings[2], (TextView) bindings[12]);
        // The children are attached right after super receives them, and before the invalidateAll
        // call below reaches into them.
        setContainedBinding(this.layoutConnectionProblem);
        setContainedBinding(this.layoutNoInternet);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbarMain);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;

        }
        // The children run after the lock is released, toolbar first.
        ViewDataBinding.executeBindingsOn(this.toolbarMain);
        ViewDataBinding.executeBindingsOn(this.layoutNoInternet);
        ViewDataBinding.executeBindingsOn(this.layoutConnectionProblem);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // The children are checked outside the lock, and the first one with pending work ends the
        // check early.
        if (this.toolbarMain.hasPendingBindings()) {
            return true;
        }

        if (this.layoutNoInternet.hasPendingBindings()) {
            return true;
        }

        if (this.layoutConnectionProblem.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is 1 << 3, the bit just above field ids 0 to 2 that the count of 3 reserves, so
            // invalidate-all does not overlap a field bit.
            this.mDirtyFlags = 8;
        }
        // Each included binding is invalidated too, so the next pass refreshes all four.
        this.toolbarMain.invalidateAll();
        this.layoutNoInternet.invalidateAll();
        this.layoutConnectionProblem.invalidateAll();
        requestRebind();
    }
}

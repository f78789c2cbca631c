/*
 * Binds a scrolling status download screen whose root RelativeLayout includes a toolbar_main
 * layout. The root also holds cards, image views, a shimmer layout, a RecyclerView, a native ad
 * template and many linear layouts, all passed to NativeAdScrollBinding. The public constructor
 * maps 28 slots, one of them the included toolbar binding. The private constructor casts them,
 * registers the toolbar as a contained binding, tags the root and invalidates. Each pass clears
 * this binding's flag and then runs the toolbar's bindings, and pending checks and invalidation
 * are forwarded to the toolbar as well.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;

import bellaren.videostatus.boo.R;

public class StatusDownloadBinding extends NativeAdScrollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * -1 keeps the binding pending before its first pass.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        // Sized to the 28 slots that mapBindings fills.
        includedLayouts = new ViewDataBinding.IncludedLayouts(28);
        // The view in slot 0 includes toolbar_main, and its binding is stored at slot 1 as a
        // binding object rather than a View.
        includedLayouts.setIncludes(0, new String[]{"toolbar_main"}, new int[]{1}, new int[]{R.layout.toolbar_main});
        viewIds = new SparseIntArray();
        // Plain views with ids take slots 2 through 27, after the root and the include.
        viewIds.put(R.id.svMain, 2);
        viewIds.put(R.id.cvstatusdownloader, 3);
        viewIds.put(R.id.tvseell, 4);
        viewIds.put(R.id.progressNewStory, 5);
        viewIds.put(R.id.loadingshimmerDownloadLayout, 6);
        viewIds.put(R.id.iv_new_thumb, 7);
        viewIds.put(R.id.rvStatussaver, 8);
        viewIds.put(R.id.llNoStatus, 9);
        viewIds.put(R.id.cv_go_wa, 10);
        viewIds.put(R.id.llStoragePermission, 11);
        viewIds.put(R.id.cvGrantStoragePermission, 12);
        viewIds.put(R.id.llScopeStoragePermission, 13);
        viewIds.put(R.id.cvGrantScopeStoragePermission, 14);
        viewIds.put(R.id.ll_quotes, 15);
        viewIds.put(R.id.ll_createquotes, 16);
        viewIds.put(R.id.ll_createdquotes, 17);
        viewIds.put(R.id.cvInstaFeature, 18);
        viewIds.put(R.id.llinstareel, 19);
        viewIds.put(R.id.ivProfilePic, 20);
        viewIds.put(R.id.llinstastory, 21);
        viewIds.put(R.id.llinstapost, 22);
        viewIds.put(R.id.rlPlaceHolder, 23);
        viewIds.put(R.id.separator, 24);
        viewIds.put(R.id.adZone, 25);
        viewIds.put(R.id.nativeTemplate, 26);
        viewIds.put(R.id.banner_container, 27);
    }

    public StatusDownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, viewIds));
    }

    private StatusDownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one field id. Slot 1 arrives as a ToolbarMainBinding,
        // not a View, and the parent's parameter order differs from slot order: slots 25 and 27 go
        // first.
        super(bindingComponent, root, 1, (LinearLayout) bindings[25], (LinearLayout) bindings[27], (CardView) bindings[10], (CardView) bindings[14], (CardView) bindings[12], (CardView) bindings[18], (CardView) bindings[3], (ImageView) bindings[7], (ImageView) bindings[20], (LinearLayout) bindings[17], (LinearLayout) bindings[16], (LinearLayout) bindings[9], (LinearLayout) bindings[15], (LinearLayout) bindings[13], (LinearLayout) bindings[11], (LinearLayout) bindings[22], (LinearLayout) bindings[19], (LinearLayout) bindings[21], (ShimmerFrameLayout) bindings[6], (TemplateView) bindings[26], (LinearLayout) bindings[5], (RelativeLayout) bindings[23], (RecyclerView) bindings[8], (LinearLayout) bindings[24], (ScrollView) bindings[2], (ToolbarMainBinding) bindings[1], (TextView) bindings[4]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches the included toolbar binding as a child of this one, which ties it to this
        // binding's lifecycle.
        setContainedBinding(this.toolbarInclude);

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
        // Runs after the lock is released, so the toolbar's own work does not hold this binding's
        // monitor, yet it still updates in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // The screen is pending if either this binding or the included toolbar has work; the
        // toolbar check runs outside the lock.
        if (this.toolbarInclude.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is 1 << 1, the bit just above field id 0, which the count of 1 reserves, so
            // invalidate-all does not share a bit with that field.
            this.mDirtyFlags = 2;
        }
        // The toolbar is invalidated too, so both rebind on the next pass.
        this.toolbarInclude.invalidateAll();
        requestRebind();
    }
}

/*
 * Binds a layout of 24 mapped views, among them a toolbar, many image views, several linear
 * layouts, a view pager and a native ad template view, and hands them all to the base binding in
 * one constructor call. The linear root at slot 0 is kept locally and its tag is cleared. No
 * variables or expressions are bound, so after construction the binding only tracks whether a
 * rebind is pending.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.videomaster.nativeAdTemplates.TemplateView;

import bellaren.videostatus.boo.R;

public class DashboardActivityBinding extends ActivityDashboardSdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id is paired with a fixed slot in the array mapBindings returns. The constructor
        // below reads slots by these numbers, so changing one here means changing the matching
        // cast too.
        sViewsWithIds.put(R.id.toolbar_dashboard_sd, 1);
        sViewsWithIds.put(R.id.ib_back_button, 2);
        sViewsWithIds.put(R.id.tv_app_title, 3);
        sViewsWithIds.put(R.id.ibRefresh, 4);
        sViewsWithIds.put(R.id.ib_help, 5);
        sViewsWithIds.put(R.id.menu_layout_select, 6);
        sViewsWithIds.put(R.id.tv_selected_count, 7);
        sViewsWithIds.put(R.id.ib_save, 8);
        sViewsWithIds.put(R.id.ib_delete, 9);
        sViewsWithIds.put(R.id.ib_share, 10);
        sViewsWithIds.put(R.id.ib_select_all, 11);
        sViewsWithIds.put(R.id.llStatus, 12);
        sViewsWithIds.put(R.id.ivStatus, 13);
        sViewsWithIds.put(R.id.tvStatus, 14);
        sViewsWithIds.put(R.id.llSaved, 15);
        sViewsWithIds.put(R.id.ivSaved, 16);
        sViewsWithIds.put(R.id.tvSaved, 17);
        sViewsWithIds.put(R.id.vp_dash, 18);
        sViewsWithIds.put(R.id.lladzone, 19);
        sViewsWithIds.put(R.id.separator, 20);
        sViewsWithIds.put(R.id.rlPlaceHolder, 21);
        sViewsWithIds.put(R.id.adZone, 22);
        sViewsWithIds.put(R.id.nativeTemplate, 23);
        // Slot 24 is the highest, which is why mapBindings is asked for 25 slots, numbered 0 to
        // 24.
        sViewsWithIds.put(R.id.banner_container, 24);
    }

    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    public DashboardActivityBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree under root once and fills the array, with the tagged
        // root in slot 0 and each id found in sViewsWithIds in its listed slot. A listed id that
        // is not present in the inflated layout leaves its slot null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private DashboardActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order: slot 22
        // comes first, then 24, then 2. A slot holding a view of the wrong type fails here with
        // ClassCastException, but swapping two ImageView slots would run without error and
        // silently exchange the views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[24]
                , (ImageView) bindings[2]
                , (ImageView) bindings[9]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (ImageView) bindings[8]
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (ImageView) bindings[16]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[6]
                , (TemplateView) bindings[23]
                , (RelativeLayout) bindings[21]
                , (LinearLayout) bindings[20]
                , (Toolbar) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[17]
                , (TextView) bindings[7]
                , (TextView) bindings[14]
                , (ViewPager) bindings[18]
        );
        // This becomes 1 when invalidateAll() runs at the end of this constructor.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root and is not passed to the base class, so this class keeps its own
        // reference to it.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        // Uses the same lock as hasPendingBindings() and invalidateAll(), so flag updates are visible across threads.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}

/*
 * Builds the favourite-videos binding from a 19-slot array: mapBindings puts the root at slot 0,
 * id-mapped views in the slots of the id table, and the bindings of four included layouts at slots
 * 17, 5, 6 and 7. The private constructor casts every slot to the MainScreenBinding constructor's
 * types, registers four included bindings as contained, then requests the first rebind. Each
 * lifecycle method handles its own dirty flags and then repeats the call on those four bindings,
 * so invalidating or rebinding the screen reaches every include. No variables or observable fields
 * are bound.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.example.videomaster.nativeAdTemplates.TemplateView;

import bellaren.videostatus.boo.R;

/**
 * Binds the favourite videos screen with its toolbar, empty-list, no-internet and connection-problem
 * layouts included. It declares no variables.
 */
public class FragmentVideoListBindingImpl extends MainScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set, so hasPendingBindings returns true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * Kept only so the root's tag can be cleared in the constructor.
     */
    private final LinearLayout mboundView0;

    static {
        // Sized 19 to match mapBindings; index 0 places the includes under the root, and the
        // arrays pair by position, e.g. toolbar_main goes to slot 17 and
        // layout_no_favourite_videos to slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_main", "layout_connection_problem", "layout_no_favourite_videos", "layout_no_internet"},
            new int[] {17, 5, 6, 7},
            new int[] {R.layout.toolbar_main, R.layout.layout_connection_problem, R.layout.layout_no_favourite_videos, R.layout.layout_no_internet});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 1 to 4, 8 to 16 and 18, skipping 5 to 7 and 17, which hold the includes.
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.fab_primary, 3);
        sViewsWithIds.put(R.id.fab_secondary, 4);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.empty_layout, 9);
        sViewsWithIds.put(R.id.nativeTemplate, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.progress_bar_secondary, 12);
        sViewsWithIds.put(R.id.overlay_layout, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.footer_layout, 15);
        sViewsWithIds.put(R.id.swipe_refresh, 16);
        sViewsWithIds.put(R.id.title_text, 18);
    }

    public FragmentVideoListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 19 slots: 0 is the root, then the ids and includes above in order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 5, 6, 7 and 17 are cast to binding types, not views; slot 6, from
     * layout_no_favourite_videos, is cast to CardContainerBinding, which
     * LayoutNoFavouriteVideosBinding extends.
     */
    private FragmentVideoListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast fixes the view type of its slot; a layout view of another type throws
        // ClassCastException here.
        super(bindingComponent, view, 4
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (FloatingActionButton) bindings[3]
            , (FloatingActionButton) bindings[4]
            , (LayoutConnectionProblemBinding) bindings[5]
            , (CardContainerBinding) bindings[6]
            , (NoInternetBinding) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (TemplateView) bindings[10]
            , (ProgressBar) bindings[11]
            , (ProgressBar) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (LinearLayout) bindings[15]
            , (SwipeRefreshLayout) bindings[16]
            , (ToolbarMainBinding) bindings[17]
            , (TextView) bindings[18]
            );
        // Slot 0 is the root LinearLayout; its tag is cleared before setRootTag records this
        // binding on it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // These four fields must already be set by the superclass constructor, since invalidateAll
        // below calls a method on each of them.
        setContainedBinding(this.nativeAdBinding);
        setContainedBinding(this.includedHeaderBinding);
        setContainedBinding(this.includedFooterBinding);
        setContainedBinding(this.includedToolbarBinding);
        setRootTag(view);
        // Requests the first rebind once every field and contained binding is in place.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the value is ignored.
        boolean variableSet = true;
        // Returns true for any id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is bound, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Own flags are cleared before the includes run.
            mDirtyFlags = 0L;
        }
        // Each call runs that include's pending bindings within this pass.
        ViewDataBinding.executeBindingsOn(nativeAdBinding);
        ViewDataBinding.executeBindingsOn(includedHeaderBinding);
        ViewDataBinding.executeBindingsOn(includedFooterBinding);
        ViewDataBinding.executeBindingsOn(includedToolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Any include with pending work makes the whole screen pending; checks stop at the first
        // true.
        if (nativeAdBinding.hasPendingBindings()) {
            return true;
        }
        if (includedHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (includedFooterBinding.hasPendingBindings()) {
            return true;
        }
        if (includedToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x10 (16); any nonzero value makes hasPendingBindings true, and
            // executeBindings clears it to 0 whatever bits are set.
            mDirtyFlags = 0x10L;
        }
        // The includes are marked dirty before requestRebind, so the single pass it schedules
        // finds them dirty too.
        nativeAdBinding.invalidateAll();
        includedHeaderBinding.invalidateAll();
        includedFooterBinding.invalidateAll();
        includedToolbarBinding.invalidateAll();
        requestRebind();
    }
}

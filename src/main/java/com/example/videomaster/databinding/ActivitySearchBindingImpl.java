/*
 * Builds the search screen's binding. mapBindings walks the inflated view tree into a 21-slot
 * array, every slot is cast into the base class fields, and the two included layouts are
 * registered as contained bindings. After construction only dirty-flag upkeep remains, because the
 * layout binds no expressions. invalidateAll marks this binding and both includes dirty and
 * schedules a rebind. executeBindings clears the flag and flushes the includes, and
 * hasPendingBindings is true while this binding or either include has work.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.example.videomaster.nativeAdTemplates.TemplateView;

import bellaren.videostatus.boo.R;

/**
 * Binds the search screen with its connection-problem and no-internet layouts included. It declares
 * no variables.
 */
public class ActivitySearchBindingImpl extends SearchScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set, so hasPendingBindings returns true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Index 0 places the includes directly under the root; slot 5 becomes the
        // connection-problem binding and slot 6 the no-internet binding, following the order of
        // these arrays.
        sIncludes.setIncludes(0,
            new String[] {"layout_connection_problem", "layout_no_internet"},
            new int[] {5, 6},
            new int[] {R.layout.layout_connection_problem, R.layout.layout_no_internet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.fab, 3);
        sViewsWithIds.put(R.id.back_icon, 4);
        // Slots 5 and 6 are skipped because the includes hold them, so each slot from 1 to 20 is
        // filled once, by either an id or an include.
        sViewsWithIds.put(R.id.empty_layout, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.footer_layout, 9);
        sViewsWithIds.put(R.id.nativeTemplate, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.progress_bar_secondary, 12);
        sViewsWithIds.put(R.id.overlay_layout, 13);
        sViewsWithIds.put(R.id.recycler_view, 14);
        sViewsWithIds.put(R.id.recycler_view_secondary, 15);
        sViewsWithIds.put(R.id.bottom_bar_layout, 16);
        sViewsWithIds.put(R.id.search_view, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.title_text, 19);
        sViewsWithIds.put(R.id.subtitle_text, 20);
    }

    /**
     * Example: a view with id back_icon is stored at slot 4 and reaches the base class as its
     * ImageView argument.
     */
    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 21 slots: 0 is the root, then the ids and includes above in order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast fixes the view type of its slot; a layout view of another type throws
        // ClassCastException here.
        super(bindingComponent, view, 2
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (FloatingActionButton) bindings[3]
            , (ImageView) bindings[4]
            , (LayoutConnectionProblemBinding) bindings[5]
            , (NoInternetBinding) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (TemplateView) bindings[10]
            , (ProgressBar) bindings[11]
            , (ProgressBar) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[16]
            , (SearchView) bindings[17]
            , (Toolbar) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found the root by its tag; the tag is cleared now that the view is held in
        // this field.
        this.mboundView0.setTag(null);
        // Contained bindings forward their rebind requests to this binding, so both links must
        // exist before invalidateAll below invalidates the includes.
        setContainedBinding(this.nativeAdBinding);
        setContainedBinding(this.includedFooterBinding);
        setRootTag(view);
        // Runs last, so every field and contained link is set when the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the value is ignored.
        boolean variableSet = true;
        // Returns true for any id, so a caller never sees the call rejected.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared under the lock before the includes run, so an invalidateAll
            // arriving during the pass sets it again and is kept for the next one.
            mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(nativeAdBinding);
        ViewDataBinding.executeBindingsOn(includedFooterBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The own flag is checked first under the lock; the includes are asked afterwards without
        // holding it, and the first pending one answers true.
        if (nativeAdBinding.hasPendingBindings()) {
            return true;
        }
        if (includedFooterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With localFieldCount 2, bits 0x1 and 0x2 belong to the local fields, so this binding
            // marks itself with the next bit, 0x4.
            mDirtyFlags = 0x4L;
        }
        nativeAdBinding.invalidateAll();
        includedFooterBinding.invalidateAll();
        // Schedules executeBindings, which clears 0x4 and flushes both includes.
        requestRebind();
    }
}

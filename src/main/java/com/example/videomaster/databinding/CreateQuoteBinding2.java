/*
 * Builds the quote editor's binding. mapBindings walks the inflated tree into 42 slots, with the
 * root at slot 0 and the ids and two includes after it. The private constructor casts every slot
 * into the base class, and both includes become contained bindings. No expression is bound, so the
 * rest is dirty-flag upkeep: invalidateAll marks this binding and both includes, and
 * executeBindings clears the flag and flushes the includes. hasPendingBindings is true while this
 * binding or either include has work.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.utils.DividerView;
import com.example.videomaster.createquote.utils.OpacityTextView;

import bellaren.videostatus.boo.R;

/**
 * Binds the quote editor screen, with the try-again panel and the editor toolbar included. It declares
 * no variables, so one dirty bit covers it beside one bit for each included binding.
 */
public class CreateQuoteBinding2 extends CreateQuoteBinding {
    /**
     * Has one entry per slot; only entry 0, the root, lists includes.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set, so hasPendingBindings returns true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The includes sit directly under the root; slot 8 gets the try-again layout and slot 34
        // the editor toolbar, following the order of these arrays.
        sIncludes.setIncludes(0,
            new String[] {"layout_try_again", "toolbar_create_quote"},
            new int[] {8, 34},
            new int[] {R.layout.layout_try_again, R.layout.toolbar_create_quote});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.icon_first, 2);
        sViewsWithIds.put(R.id.icon_second, 3);
        sViewsWithIds.put(R.id.icon_third, 4);
        sViewsWithIds.put(R.id.icon_fourth, 5);
        sViewsWithIds.put(R.id.icon_fifth, 6);
        sViewsWithIds.put(R.id.content_layout, 7);
        // Slot 8 is skipped because the first include holds it. The ids then run from 9 to 33,
        // skip 34 for the second include, and resume at 35.
        sViewsWithIds.put(R.id.divider_top, 9);
        sViewsWithIds.put(R.id.divider_bottom, 10);
        sViewsWithIds.put(R.id.footer_layout, 11);
        sViewsWithIds.put(R.id.row_one, 12);
        sViewsWithIds.put(R.id.row_two, 13);
        sViewsWithIds.put(R.id.row_three, 14);
        sViewsWithIds.put(R.id.row_four, 15);
        sViewsWithIds.put(R.id.row_five, 16);
        sViewsWithIds.put(R.id.row_six, 17);
        sViewsWithIds.put(R.id.row_seven, 18);
        sViewsWithIds.put(R.id.row_eight, 19);
        // section_layout takes slot 20 between row_eight and row_nine, so the rows fill slots 12
        // to 19 and 21 to 30, not one run.
        sViewsWithIds.put(R.id.section_layout, 20);
        sViewsWithIds.put(R.id.row_nine, 21);
        sViewsWithIds.put(R.id.row_ten, 22);
        sViewsWithIds.put(R.id.row_eleven, 23);
        sViewsWithIds.put(R.id.row_twelve, 24);
        sViewsWithIds.put(R.id.row_thirteen, 25);
        sViewsWithIds.put(R.id.row_fourteen, 26);
        sViewsWithIds.put(R.id.row_fifteen, 27);
        sViewsWithIds.put(R.id.row_sixteen, 28);
        sViewsWithIds.put(R.id.row_seventeen, 29);
        sViewsWithIds.put(R.id.row_eighteen, 30);
        sViewsWithIds.put(R.id.separator_view, 31);
        sViewsWithIds.put(R.id.bottom_layout, 32);
        sViewsWithIds.put(R.id.palettes_recycler, 33);
        sViewsWithIds.put(R.id.ad_container, 35);
        sViewsWithIds.put(R.id.opacity_value_text, 36);
        sViewsWithIds.put(R.id.opacity_label_text, 37);
        sViewsWithIds.put(R.id.title_text, 38);
        sViewsWithIds.put(R.id.frame_quote_layout, 39);
        sViewsWithIds.put(R.id.adjustments_button, 40);
        sViewsWithIds.put(R.id.loader_main, 41);
    }

    /**
     * Example: a view with id row_nine lands at slot 21 and reaches the base class as the
     * twenty-first view argument, cast to LinearLayout.
     */
    public CreateQuoteBinding2(DataBindingComponent bindingComponent, View view) {
        // 42 slots: 0 is the root, then the ids and includes above in order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 42, sIncludes, sViewsWithIds));
    }

    private CreateQuoteBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast fixes the view type of its slot; a layout view of another type throws
        // ClassCastException here.
        super(bindingComponent, view, 2
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[7]
            , (CardItemBinding2) bindings[8]
            , (DividerView) bindings[9]
            , (DividerView) bindings[10]
            , (RelativeLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[19]
            , (RelativeLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[28]
            , (LinearLayout) bindings[29]
            , (LinearLayout) bindings[30]
            , (View) bindings[31]
            , (RelativeLayout) bindings[32]
            , (RecyclerView) bindings[33]
            , (EditorToolbarBinding) bindings[34]
            , (FrameLayout) bindings[35]
            , (OpacityTextView) bindings[36]
            , (OpacityTextView) bindings[37]
            , (TextView) bindings[38]
            , (LinearLayout) bindings[39]
            , (ImageView) bindings[40]
            , (ProgressBar) bindings[41]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag served only to find it while mapping and is cleared here.
        this.mboundView0.setTag(null);
        // Linking both includes before invalidateAll lets their rebind requests forward to this
        // binding instead of scheduling their own passes.
        setContainedBinding(this.includedPanel);
        setContainedBinding(this.expandableView);
        setRootTag(view);
        // Runs after the fields and links exist, so the first pass finds everything in place.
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
        // Returns false for every field, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock before the includes run, so an invalidation during the pass
            // is kept for the next one.
            mDirtyFlags = 0L;
        }
        // The includes are flushed one after the other, outside the lock.
        ViewDataBinding.executeBindingsOn(includedPanel);
        ViewDataBinding.executeBindingsOn(expandableView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The own flag is checked first under the lock, then each include; the first pending one
        // answers true.
        if (includedPanel.hasPendingBindings()) {
            return true;
        }
        if (expandableView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4, because bits 0x1 and 0x2 are left to the two local fields counted in the
            // constructor.
            mDirtyFlags = 0x4L;
        }
        includedPanel.invalidateAll();
        expandableView.invalidateAll();
        // Schedules the pass that clears 0x4 and flushes both includes.
        requestRebind();
    }
}

/*
 * Binds a text-formatting panel layout to ToolsBaseBinding through thirteen views found once by
 * mapBindings: nine ImageViews for the iv_ ids, three LinearLayouts and a separator. No variables
 * or observable fields exist, so the only state afterward is a dirty flag that construction sets
 * and executeBindings clears.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class TextFormatBindingImpl extends ToolsBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.iv_decrease_font, 2);
        sViewsWithIds.put(R.id.iv_increase_font, 3);
        sViewsWithIds.put(R.id.iv_left_align, 4);
        sViewsWithIds.put(R.id.iv_center_align, 5);
        sViewsWithIds.put(R.id.iv_right_align, 6);
        sViewsWithIds.put(R.id.layout_letter_spacing, 7);
        sViewsWithIds.put(R.id.iv_letter_decrease, 8);
        sViewsWithIds.put(R.id.iv_letter_increase, 9);
        sViewsWithIds.put(R.id.separator, 10);
        sViewsWithIds.put(R.id.iv_underline, 11);
        sViewsWithIds.put(R.id.iv_strike, 12);
    }

    public TextFormatBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Thirteen slots: the root LinearLayout at 0 and the twelve ids above, from layout_main at
        // 1 through iv_strike at 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private TextFormatBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The nine ImageView arguments share one type, so order alone decides which field each
        // lands in. The superclass order starts with iv_center_align (slot 5), then
        // iv_decrease_font (slot 2).
        super(bindingComponent, view, 0, (ImageView) bindings[5], (ImageView) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[6],
                (ImageView) bindings[12], (ImageView) bindings[11], (LinearLayout) bindings[0],
                (LinearLayout) bindings[7], (LinearLayout) bindings[1], (View) bindings[10]);
        // layoutOne is the bindings[0] passed to the superclass.
        layoutOne.setTag(null);
        setRootTag(view);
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
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the rebind it requests sees pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

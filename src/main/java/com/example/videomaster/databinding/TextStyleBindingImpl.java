/*
 * Binds a layout that has no variables by finding its views once. mapBindings collects the root
 * and twelve id-tagged views into a 13-slot array, and the private constructor passes them to
 * ToolsBaseBinding. The dirty flag only records whether the first binding pass, which does
 * nothing, has run. invalidateAll sets the flag and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it, so the binding counts as pending from construction until the
 * framework runs a pass.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

/**
 * Binds the watermark font style dialog: alignment, size and decoration icons, the letter
 * spacing row and the separator, under the outside area at slot 0.
 */
public class TextStyleBindingImpl extends ToolsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the array from mapBindings. Slot 0 is kept for the root, so
     * the indexes start at 1 and must stay in step with the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.iv_font_adjust_decrease, 2);
        sViewsWithIds.put(R.id.iv_font_adjust_increase, 3);
        sViewsWithIds.put(R.id.iv_left_align, 4);
        sViewsWithIds.put(R.id.iv_center_align, 5);
        sViewsWithIds.put(R.id.iv_right_align, 6);
        sViewsWithIds.put(R.id.iv_underline, 7);
        sViewsWithIds.put(R.id.iv_strike, 8);
        sViewsWithIds.put(R.id.layout_letter_spacing, 9);
        sViewsWithIds.put(R.id.iv_letter_decrease, 10);
        sViewsWithIds.put(R.id.iv_letter_increase, 11);
        sViewsWithIds.put(R.id.separator, 12);
    }

    /**
     * All bits are set, so the binding counts as pending even before invalidateAll runs in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public TextStyleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 slots: the root at 0 and the mapped views after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TextStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are tracked, which matches onFieldChange
        // reporting no change.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (ImageView) bindings[11]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[1]
                , (View) bindings[12]
        );
        // The root from slot 0 is one of the parent's fields. Its tag was only for mapBindings.
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root's tag, which is where DataBindingUtil.getBinding looks
        // for it.
        setRootTag(root);
        // Schedules the first binding pass, which for this layout only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the value is ignored.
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
            mDirtyFlags = 0;
        }
    }
}

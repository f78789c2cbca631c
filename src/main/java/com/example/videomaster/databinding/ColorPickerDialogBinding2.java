/*
 * Binds the color picker dialog layout. mapBindings walks the root and fills a ten-slot array;
 * slots 1 to 9 are found through the view ids in the static block, and slot 0 is kept in
 * mboundView0 for this class alone. The other nine slots are cast and handed to the
 * ColorPickerBinding3 constructor in its parameter order, which differs from slot order. The
 * layout has no variables or observed fields, so the only state is mDirtyFlags, which
 * invalidateAll() sets and executeBindings() clears under this object's lock.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import bellaren.videostatus.boo.R;

public class ColorPickerDialogBinding2 extends ColorPickerBinding3 {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    /**
     * Slot 0 of the bindings array. It is held here because it is not among the nine views passed
     * to the superclass.
     */
    private final LinearLayout mboundView0;
    public ColorPickerDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // The count 10 sets the array length, covering slots 0 to 9 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ColorPickerDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the superclass's parameter order, not slot order. For example, slot 6
        // (cpv_text) comes first and slot 3 (cv_change_view) comes second.
        super(bindingComponent, root, 0
            , (com.example.videomaster.createquote.colorpicker.ColorPickerView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.example.videomaster.createquote.colorpicker.HuePicker) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.example.videomaster.createquote.colorpicker.OpacityPicker) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Any nonzero value marks the binding pending. invalidateAll() at the end narrows it to 1.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears this view's tag; setRootTag then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so requestRebind() is never reached while a field is still unset.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_close_dialog, 1);
        sViewsWithIds.put(R.id.tv_type, 2);
        sViewsWithIds.put(R.id.cv_change_view, 3);
        sViewsWithIds.put(R.id.iv_change_view, 4);
        sViewsWithIds.put(R.id.layout_custom, 5);
        sViewsWithIds.put(R.id.cpv_text, 6);
        sViewsWithIds.put(R.id.hue_picker, 7);
        sViewsWithIds.put(R.id.opacity_bar, 8);
        sViewsWithIds.put(R.id.rv_color_palates, 9);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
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
}

/*
 * Binds a layout holding a color picker view and a hue picker under a linear root, handing the two
 * pickers to the base binding and keeping the root locally. No expressions are bound, so
 * executeBindings has nothing to set on the views and only resets mDirtyFlags. Construction ends
 * with invalidateAll, so one such pass is scheduled.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.createquote.colorpicker.ColorPickerView;
import com.example.videomaster.createquote.colorpicker.HuePicker;

import bellaren.videostatus.boo.R;

public class HuePickerBinding extends FragmentShadowColorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cpv_shadow, 1);
        sViewsWithIds.put(R.id.hue_picker, 2);
    }

    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    public HuePickerBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots are used: 0 for the root, and 1 and 2 for the picker ids listed in the
        // static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HuePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ColorPickerView) bindings[1]
                , (HuePicker) bindings[2]
        );
        // Starts with every bit set, so hasPendingBindings would already report true before
        // invalidateAll replaces the value with 1.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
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

        // Called outside the lock; the base class decides when executeBindings actually runs.
        this.requestRebind();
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

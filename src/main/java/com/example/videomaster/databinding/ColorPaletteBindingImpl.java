/*
 * Binds a layout with no variables or expressions to the views of a color palette and custom
 * picker. The public constructor asks mapBindings to collect the root, plus every view whose ID
 * appears in sViewsWithIds, into a six-slot array. The private constructor then casts each slot
 * into the superclass parameters. After that, the dirty-flag methods run a rebind cycle that only
 * clears the flag, because nothing is bound.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class ColorPaletteBindingImpl extends AbstractColorPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each ID maps to its slot in the bindings array; slot 0 is reserved for the root, so the
        // five IDs take slots 1 through 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_color_palates, 1);
        sViewsWithIds.put(R.id.layout_picker, 2);
        sViewsWithIds.put(R.id.cpv_custom_picker, 3);
        sViewsWithIds.put(R.id.sample, 4);
        sViewsWithIds.put(R.id.et_hash_code, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ColorPaletteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers slot 0 for the root and slots 1 to 5 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ColorPaletteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the picker comes from
        // slot 3 (cpv_custom_picker) and the RecyclerView from slot 1 (rv_color_palates).
        super(bindingComponent, root, 0
            , (com.jaredrummler.android.colorpicker.ColorPickerView) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag and requesting a rebind makes hasPendingBindings return
                // true until executeBindings runs and clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

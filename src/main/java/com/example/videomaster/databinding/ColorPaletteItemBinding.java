/*
 * Concrete binding for the color palette item. The public constructor has mapBindings fill a
 * three-slot array from the root view, and the private constructor casts slots 0 to 2 into the
 * base fields. It then marks the binding dirty and asks for a rebind. The layout has no variables
 * or observed fields, so a rebind only clears mDirtyFlags, and hasPendingBindings reports whether
 * that has happened yet.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import bellaren.videostatus.boo.R;

public class ColorPaletteItemBinding extends ColorPaletteItemBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 has no entry here, so it is not
     * found through this table.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    
    public ColorPaletteItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ColorPaletteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // -1 sets every bit, so the binding counts as pending before invalidateAll() narrows the
        // value to 1.
        this.mDirtyFlags = -1L;
        this.colorCard.setTag(null);
        setRootTag(root);
        // Called last, so requestRebind() sees every field assigned.
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Example: a view with id iv_color_palate lands in bindings[1], which the constructor
        // casts to ImageView and passes as paletteImage.
        sViewsWithIds.put(R.id.iv_color_palate, 1);
        sViewsWithIds.put(R.id.iv_selected, 2);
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
            // Clearing to 0 is the whole rebind. After construction the flags go from -1 to 1 and
            // then to 0 here, and hasPendingBindings() turns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock keeps the long read whole if invalidateAll() or executeBindings() runs on another thread.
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
}

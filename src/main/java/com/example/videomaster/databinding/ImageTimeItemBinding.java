/*
 * Binds a row layout whose root LinearLayout holds an image and a time text view, and hands both
 * views to the GalleryImageRowBinding constructor. The public constructor maps the inflated tree
 * into a three-slot array, and the private one casts each slot. Then setRootTag and invalidateAll
 * register the binding and schedule a first pass. The layout has no variables or observed fields,
 * so executeBindings only clears the dirty flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class ImageTimeItemBinding extends GalleryImageRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids
        // start at 1.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iv_image, 1);
        viewIds.put(R.id.time_text, 2);
    }

    public ImageTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 3 is the root plus the two id-mapped views, which matches the highest slot
        // index of 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private ImageTimeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows viewIds: slot 1 holds iv_image and slot 2 holds time_text; if the
        // layout holds a view of another type, construction fails here with a ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found the root through its tag, and clearing it leaves the tag free once
        // mapping is done.
        this.mboundView0.setTag(null);

        setRootTag(root);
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
            this.mDirtyFlags = 0;

        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

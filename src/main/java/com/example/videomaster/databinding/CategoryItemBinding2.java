/*
 * Binds a card-style list item layout to the view fields declared by ItemCardBinding. The static
 * table maps four resource ids to slots 1–4, the public constructor lets
 * ViewDataBinding.mapBindings fill a five-slot array from the inflated tree, and the private
 * constructor hands the slots to the superclass by type. setVariable stores nothing and
 * executeBindings sets no view values, so a rebind only clears the dirty flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CategoryItemBinding2 extends ItemCardBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final LinearLayout root;
    private long dirtyFlags;

    static {
        includes = null;
        // Each value is the slot index in the bindings array; slot 0 is left for the root, which
        // the private constructor reads as a LinearLayout.
        viewIds = new SparseIntArray();
        viewIds.put(bellaren.videostatus.boo.R.id.cv_categories, 1);
        viewIds.put(bellaren.videostatus.boo.R.id.rlcategorysmall, 2);
        viewIds.put(bellaren.videostatus.boo.R.id.tv_categoriessmall, 3);
        viewIds.put(bellaren.videostatus.boo.R.id.iv_categoriessmall, 4);
    }

    public CategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must be one more than the largest slot in viewIds (4); adding an id without
        // raising it would put that index outside the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private CategoryItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (CardView) bindings[1], (ImageView) bindings[4]
                , (RelativeLayout) bindings[2], (TextView) bindings[3]);
        // Starts with all bits set; invalidateAll at the end of this constructor immediately
        // replaces it with 1.
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and value with true and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

}

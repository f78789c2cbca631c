/*
 * Binds a trending search row whose root LinearLayout holds an image and a text view, and hands
 * them to the GalleryItemBinding constructor. The constructors map three slots, cast them, tag the
 * root and invalidate. No variables or observed fields exist, so a rebind only clears mDirtyFlags.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class TrendingSearchBinding extends GalleryItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivCat, 1);
        viewIds.put(R.id.tv_trending_search, 2);
    }

    public TrendingSearchBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, ivCat at 1 and tv_trending_search at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private TrendingSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout in slot 0 goes to the parent as its second argument, between the
        // image and the text, not into a private field.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TextView) bindings[2]);
        this.llContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any id as set even though nothing is stored, because the layout has no
        // variables.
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
            // True only between invalidateAll and the next executeBindings.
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

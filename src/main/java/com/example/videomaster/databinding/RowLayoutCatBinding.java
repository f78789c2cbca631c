/*
 * Builds a category row's binding. ViewDataBinding.mapBindings gathers the root and the two views
 * with ids into a three-slot array, and the private constructor hands slots 1, 0 and 2 to the base
 * constructor. The layout has no variables or observed fields, so the dirty flag only marks the
 * binding pending at construction and is cleared when bindings execute.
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

/**
 * Binds a category row: its icon and name, with the root in slot 0.
 */
public class RowLayoutCatBinding extends ItemInfoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1 to 2, and slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cat, 1);
        sViewsWithIds.put(R.id.tv_cat, 2);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public RowLayoutCatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RowLayoutCatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields. The casts follow the base constructor's order, not slot
        // order: the image comes from slot 1, the root row from slot 0 and the text from slot 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // Clears the layout tag that mapBindings used to place the root; setRootTag then stores
        // this binding on the root so that DataBindingUtil.getBinding can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}

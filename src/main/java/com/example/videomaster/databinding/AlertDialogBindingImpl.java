/*
 * Binds a dialog layout's views to the view fields of VideoCardItemBinding and tracks whether a
 * rebind is pending. The public constructor calls mapBindings to gather the root and eight
 * id-bearing views into an array. The private constructor casts each slot into the superclass
 * constructor, then tags the root and calls invalidateAll. The layout has no variables or observed
 * fields, so a rebind only clears mDirtyFlags. invalidateAll sets that flag, hasPendingBindings
 * reads it and executeBindings clears it, each under the instance lock.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AlertDialogBindingImpl extends VideoCardItemBinding {

    /**
     * Stays null because the layout has no include tags for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 of the bindings array is kept for the root view, so the eight ids take slots 1 to
        // 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.layout_main, 1);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_alert, 2);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_title, 3);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.btn_no, 4);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_no, 5);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.btn_yes, 6);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_yes, 7);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_close, 8);
    }

    public AlertDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 9 is the root slot plus the eight mapped ids; an id mapped to 9 or higher
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AlertDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag on the superclass field rlVideosList so that no layout tag stays on that
        // view after mapping.
        this.rlVideosList.setTag(null);
        // Stores this binding as a tag on the root view so that DataBindingUtil.getBinding(root)
        // can return it.
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 0x1 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no local fields, 0x1 is the only flag bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial all-ones value, which is
            // -1 as a long.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every id but stores nothing, since the class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind; no view values are written.
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

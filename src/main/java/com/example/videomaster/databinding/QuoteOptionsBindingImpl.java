/*
 * Connects an options layout, a root FrameLayout, a LinearLayout and six ImageViews, to
 * IconGridBinding. The public constructor maps the views into an eight-slot array, and the private
 * one casts them in the superclass's parameter order. The root is then tagged and a rebind
 * scheduled. No variables or observed fields exist, so the only state is mDirtyFlags, set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QuoteOptionsBindingImpl extends IconGridBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes.
        sIncludes = null;
        // Seven ids fill slots 1 to 7, leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ll_quote, 1);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_close, 2);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_quotes, 3);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_copy, 4);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_edit, 5);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_delete, 6);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_share, 7);
    }

    public QuoteOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 equals the root slot plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuoteOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order; for example, slot 2
        // comes first and slot 3 fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            );
        // frameLayout is the superclass field that receives bindings[0], the root; its layout tag
        // is cleared.
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Turns the initial all-ones flag into 0x1 and requests the first rebind.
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
            // Nonzero means a rebind is still owed, which covers both -1 at start and 0x1 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated; the flags are just reset to zero.
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        // Always true, whatever variableId is passed.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so false is returned for every change.
        return false;
    }
}

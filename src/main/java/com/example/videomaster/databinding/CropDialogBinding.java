/*
 * Binds a crop-choice dialog's views into the fields of its parent binding: four option rows, each
 * with an icon, plus a close icon. mapBindings fills an 11-slot array from the id table, the
 * private constructor casts and forwards the slots, and then the binding marks itself dirty.
 * Pending state is one flag word, read and written under the instance lock. The layout has no
 * variables or expressions, so executeBindings only clears that flag.
 */
package com.example.videomaster.databinding;

import android.view.View;

import bellaren.videostatus.boo.R;

public class CropDialogBinding extends ContentMainBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots run from 1 to 10 here. For example, iv_close_dialog is slot 10 and becomes the fourth
     * ImageView argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.ll_square_crop, 2);
        sViewsWithIds.put(R.id.iv_square, 3);
        sViewsWithIds.put(R.id.ll_insta_crop, 4);
        sViewsWithIds.put(R.id.iv_4_5, 5);
        sViewsWithIds.put(R.id.ll_wa_crop, 6);
        sViewsWithIds.put(R.id.iv_9_16, 7);
        sViewsWithIds.put(R.id.ll_169_crop, 8);
        sViewsWithIds.put(R.id.iv_16_9, 9);
        sViewsWithIds.put(R.id.iv_close_dialog, 10);
    }
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    public CropDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CropDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // adContainer is the root at slot 0. Clearing its tag removes the marker that mapBindings
        // used to find it, and setRootTag then ties the root view to this binding.
        this.adContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Returns true from construction onward, because the flags start at -1 and
                // invalidateAll sets them to 1. It keeps returning true until executeBindings sets
                // them to 0.
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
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
            synchronized(this) {
                mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
            requestRebind();    }
}

/*
 * Binds a layout with a FrameLayout root, five ImageViews and five LinearLayouts, with no
 * expressions or variables. mapBindings fills eleven slots. The private constructor passes all of
 * them, root included, to ImageGridBinding, and then clears the root tag through the inherited
 * frameContainer field. A single dirty bit tracks whether the scheduled rebind has run, and that
 * rebind only resets it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class CropDialogBinding2 extends ImageGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.ll_square_crop, 2);
        sViewsWithIds.put(R.id.iv_square, 3);
        sViewsWithIds.put(R.id.ll_insta_crop, 4);
        sViewsWithIds.put(R.id.iv_4_5, 5);
        sViewsWithIds.put(R.id.ll_wa_crop, 6);
        sViewsWithIds.put(R.id.iv_9_16, 7);
        sViewsWithIds.put(R.id.ll_custom_crop, 8);
        sViewsWithIds.put(R.id.iv_customise, 9);
        sViewsWithIds.put(R.id.iv_close_dialog, 10);
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    public CropDialogBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one past the highest slot, 10 for iv_close_dialog.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CropDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ImageGridBinding's parameter order. The ImageViews from slots 5, 7, 10,
        // 9 and 3 come first, then the FrameLayout root from slot 0, then the LinearLayouts from
        // slots 1, 8, 4, 2 and 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            );
        // frameContainer is inherited and is set by the superclass constructor, so it can only be
        // used after super returns.
        this.frameContainer.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            // executeBindings has no views to update, so clearing the flag is all it does.
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

}

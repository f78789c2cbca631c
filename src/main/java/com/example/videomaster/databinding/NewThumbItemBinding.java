/*
 * Binds a CardView-rooted layout with no data variables, holding a RelativeLayout and three
 * ImageViews, to ItemThumbBinding's fields, with one dirty flag to mark whether a binding pass is
 * due.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class NewThumbItemBinding extends ItemThumbBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Four ids fill slots 1 to 4; slot 0 is the root CardView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clNew, 1);
        sViewsWithIds.put(R.id.iv_new_thumb, 2);
        sViewsWithIds.put(R.id.iv_new_selected, 3);
        sViewsWithIds.put(R.id.iv_play_new_thumb, 4);
    }
    private long mDirtyFlags = -1L;
    public NewThumbItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 counts slot 0 and the four listed slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewThumbItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2 and 4 are all ImageViews, so their order here alone decides which inherited
        // field each one gets; slot 3, iv_new_selected, comes before slot 2, iv_new_thumb.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (CardView) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
        );
        this.cardView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true for any id and keeps nothing, since the layout has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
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
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}

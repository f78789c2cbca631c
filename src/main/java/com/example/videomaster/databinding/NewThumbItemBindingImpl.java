/*
 * Binds a thumbnail card to ImageCardItemBaseBinding under a CardView root: a ConstraintLayout and
 * three ImageViews, iv_new_thumb, iv_new_selected and iv_play_new_thumb. With no variables or
 * observable fields, the binding tracks only a dirty flag that construction sets and
 * executeBindings clears.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class NewThumbItemBindingImpl extends ImageCardItemBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 with every bit set, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.clNew, 1);
        sViewsWithIds.put(R.id.iv_new_thumb, 2);
        sViewsWithIds.put(R.id.iv_new_selected, 3);
        sViewsWithIds.put(R.id.iv_play_new_thumb, 4);
    }

    public NewThumbItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots: the root CardView at 0, then clNew, iv_new_thumb, iv_new_selected and
        // iv_play_new_thumb at 1 to 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private NewThumbItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. bindings[0], the root
        // CardView, becomes cardView.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[1], (CardView) bindings[0],
                (ImageView) bindings[3], (ImageView) bindings[2], (ImageView) bindings[4]);
        // Clears the layout tag that mapBindings used to find the root, before setRootTag attaches
        // this binding to it.
        cardView.setTag(null);
        setRootTag(view);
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
            mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set before requestRebind so the rebind it requests sees pending work.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
}

/*
 * Binds a dialog layout that has no data variables to the view fields of ItemVideoBinding2. The
 * public constructor maps the inflated tree into a nine-slot array and the private one casts each
 * slot into the parent's constructor. After that a single dirty flag runs the cycle: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is set.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class ConfirmDialogBinding2 extends ItemVideoBinding2 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Gives each id its slot in the bindings array; slot 0 is not listed because mapBindings fills
     * it with the root view.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.tv_alert, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.btn_no, 4);
        sViewsWithIds.put(R.id.tv_no, 5);
        sViewsWithIds.put(R.id.btn_yes, 6);
        sViewsWithIds.put(R.id.tv_yes, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
    }

    /**
     * Starts at -1 so every bit is set and the binding counts as pending; the constructor's
     * invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;


    public ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root) {
        // The 9 is the highest slot, 8 for iv_close, plus one; a smaller count leaves no slot for
        // that view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (CardView) bindings[6]
                , (ImageView) bindings[8]
                , (FrameLayout) bindings[0]
                , (CardView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (TextView) bindings[7]
        );
        this.frameLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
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
            mDirtyFlags = 0x0L;
        }
    }
}

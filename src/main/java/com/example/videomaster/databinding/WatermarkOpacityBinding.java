/*
 * Binds a dialog layout with a close view and a seek bar under a linear root, passing the two
 * child views to the base binding and keeping the root locally. No variables or expressions are
 * bound, so nothing is ever written to the seek bar or the close view. The binding only records
 * whether a rebind is pending.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class WatermarkOpacityBinding extends DialogLayoutWmOpacityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_close_dialog, 1);
        sViewsWithIds.put(R.id.sb_wm_opacity, 2);
    }

    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    public WatermarkOpacityBinding(final DataBindingComponent bindingComponent, final View root) {
        // Three slots are used: the root at 0, the close view at 1 and the seek bar at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private WatermarkOpacityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (SeekBar) bindings[2]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 is the inflated root, which mapBindings identified by its tag. That tag is
        // cleared on the next line.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        // Shares the instance lock with hasPendingBindings() and invalidateAll().
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the current value, whether the initial -1 or the 0 left after a pass,
            // with 1.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

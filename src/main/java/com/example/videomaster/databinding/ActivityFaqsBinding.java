/*
 * Data binding for a layout that maps only its root LinearLayout and declares no variables or
 * observed fields. Its binding pass does no view work: executeBindings just clears the dirty flag
 * that invalidateAll sets. The constructor maps one slot, clears the root's tag, sets the root tag
 * and requests the first rebind.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

/**
 * Binds the FAQ screen. The layout maps only its root and declares no variables.
 */
public class ActivityFaqsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    public ActivityFaqsBinding(DataBindingComponent bindingComponent, View view) {
        // 1 slots: 0 is the root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private ActivityFaqsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero local fields, so there is nothing for onFieldChange to observe.
        super(bindingComponent, view, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tag left on the root for mapBindings is cleared now that slot 0 holds the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is accepted and ignored; nothing is stored.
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
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one dirty bit is used, since the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}

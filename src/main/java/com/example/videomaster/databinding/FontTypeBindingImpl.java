/*
 * Binds a font-type picker layout of three views to RecyclerBaseBinding: a FrameLayout container,
 * layout_main and the rv_font_type RecyclerView. With no variables or observable fields, the only
 * state is a dirty flag. Construction sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bellaren.videostatus.boo.R;

public class FontTypeBindingImpl extends RecyclerBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 has every bit set, so the binding counts as pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.rv_font_type, 2);
    }

    public FontTypeBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root at 0, then layout_main at 1 and rv_font_type at 2.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private FontTypeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (FrameLayout) bindings[0], (LinearLayout) bindings[1],
                (RecyclerView) bindings[2]);
        // flContainer is bindings[0], set by the superclass. Its mapping tag is cleared here.
        flContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered with a local field count of 0, so every change
        // notification is ignored.
        return false;
    }
}

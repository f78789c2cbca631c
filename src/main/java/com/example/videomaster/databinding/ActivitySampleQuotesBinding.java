/*
 * Binds a RelativeLayout root holding a floating button, a list and an included toolbar layout.
 * Slot 0 is the root, 1 the button, 2 the list and 3 the included toolbar binding. The layout
 * declares no variables, so its own binding pass only clears its flag. Every other step passes
 * through to the header binding: it is run, checked for pending work and invalidated along with
 * this one.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bellaren.videostatus.boo.R;

/**
 * Binds the sample quotes list with its included toolbar and a floating button. It declares no
 * variables.
 */
public class ActivitySampleQuotesBinding extends ListFabContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    static {
        // The include sits under the root, index 0, and its binding lands in slot 3, after the two
        // id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_sample_quotes"},
            new int[] {3},
            new int[] {R.layout.toolbar_sample_quotes});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts passed to the parent constructor below.
        sViewsWithIds.put(R.id.fab, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
    }

    public ActivitySampleQuotesBinding(DataBindingComponent bindingComponent, View view) {
        // 4 slots: 0 is the root, then the ids and includes above in order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySampleQuotesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts fix the type of each slot. A layout view of another type makes this
        // constructor throw ClassCastException.
        super(bindingComponent, view, 1, (FloatingActionButton) bindings[1], (RecyclerView) bindings[2], (SpinnerToolbarBinding) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This registers the header as a child binding, so its rebinds go through this binding.
        setContainedBinding(this.header);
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
        }
        // The header's pending bindings run in the same pass, right after this binding clears its
        // own flag.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending header counts as pending for this binding, even when its own flags are zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The header is invalidated too, so the next pass refreshes it through executeBindingsOn.
        header.invalidateAll();
        requestRebind();
    }
}

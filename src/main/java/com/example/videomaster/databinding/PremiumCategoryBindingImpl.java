/*
 * Binds a premium-category screen with a RecyclerView, a floating action button, a loading
 * ProgressBar and an included layout_try_again binding. Rebinding, pending checks and invalidation
 * each act on both this binding's dirty flag and the included binding, so a refresh of this
 * binding also reaches the child.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bellaren.videostatus.boo.R;

public class PremiumCategoryBindingImpl extends NewStatusBaseBinding {
    /**
     * Five entries, one per slot in the bindings array, matching the count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    static {
        // the try-again layout is included at index 1
        sIncludes.setIncludes(0, new String[]{"layout_try_again"}, new int[]{1},
                new int[]{R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_premium_category, 2);
        sViewsWithIds.put(R.id.fab, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
    }

    public PremiumCategoryBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private PremiumCategoryBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 1 accounts for the included binding; slot 1 holds that
        // LayoutTryAgainBinding rather than a view.
        super(bindingComponent, view, 1, (FloatingActionButton) bindings[3], (LayoutTryAgainBinding) bindings[1],
                (ProgressBar) bindings[4], (RecyclerView) bindings[2]);
        // Makes this binding the container of the included one, so the child's rebinds are driven
        // from here.
        setContainedBinding(includedLayout);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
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
        // Runs after the lock is released, so the child's own locking never nests inside this
        // binding's lock.
        ViewDataBinding.executeBindingsOn(includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Checked outside this binding's lock for the same reason: the child is consulted only
        // when the own flag is already 0.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 rather than 1; any nonzero value makes hasPendingBindings true.
            mDirtyFlags = 2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }
}

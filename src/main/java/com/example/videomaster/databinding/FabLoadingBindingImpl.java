/*
 * Concrete binding for the premium category tab, which has one included layout. The static tables
 * tell mapBindings where each view goes, and the private constructor casts the slots into the
 * superclass and registers the include. invalidateAll, hasPendingBindings and executeBindings each
 * act on both this binding and includedLayout, keeping the include in step. The layout has no
 * variables, so executing only clears the dirty flags.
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

/**
 * Binds the premium category tab: the image list, its loading indicator, the scroll-to-top button
 * and the included try-again card at slot 1.
 */
public class FabLoadingBindingImpl extends NewStatusBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 places the include under the root view, and its binding lands in slot 1, which
        // is why the id map starts at 2.
        sIncludes.setIncludes(0,
                new String[] {"layout_try_again"},
                new int[] {1},
                new int[] {R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_premium_category, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.fab, 4);
    }

    /**
     * Starts with all bits set, is narrowed to 0x1 by the constructor's invalidateAll, and is
     * cleared to 0 by executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public FabLoadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the mapped views after it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FabLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[4]
                , (CardItemBinding2) bindings[1]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the include's container, so a rebind the include requests is
        // forwarded here instead of being scheduled on its own.
        setContainedBinding(this.includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, after this binding's own flags are
        // cleared.
        executeBindingsOn(includedLayout);
    }
}

/*
 * Binds a dialog layout with a close view, a TabLayout and a NonSwipeableViewPager under a linear
 * root. The three child views go to the base binding, while the root stays here with its tag
 * cleared and this binding stored on it. No variables or expressions exist, so after construction
 * the binding only tracks one pending-rebind bit.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.createquote.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import bellaren.videostatus.boo.R;

public class TabDialogBinding extends DialogLayoutFontShadowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_close_dialog, 1);
        sViewsWithIds.put(R.id.tab_shadow, 2);
        sViewsWithIds.put(R.id.vp_shadow, 3);
    }

    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    public TabDialogBinding(final DataBindingComponent bindingComponent, final View root) {
        // Four slots are used: the root at 0, and the close view, tabs and pager at 1 to 3,
        // matching the static map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (TabLayout) bindings[2]
                , (NonSwipeableViewPager) bindings[3]
        );
        // All bits are set at first; invalidateAll below narrows the value to 1, and
        // executeBindings later brings it to 0.
        this.mDirtyFlags = -1L;
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        // Uses the same lock as hasPendingBindings() and invalidateAll(), so flag writes stay visible across threads.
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
            this.mDirtyFlags = 1L;
        }

        // Runs after the flag is set and the lock is released, so the scheduled executeBindings
        // finds the binding marked dirty.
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

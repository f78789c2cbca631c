/*
 * Binds a layout whose root holds a text view and a card, and passes all three views to the base
 * binding when constructed. The layout has no variables or expressions, so the rebind cycle
 * reduces to one dirty bit: invalidateAll sets it and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reports it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class ConnectionErrorBinding2 extends NoInternetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id claims a slot in the array that mapBindings fills: the text view lands in slot 1
        // and the card in slot 2, while slot 0 is kept for the root.
        sViewsWithIds.put(R.id.tv_connection_prob, 1);
        sViewsWithIds.put(R.id.cv_try_again, 2);
    }

    private long mDirtyFlags;

    public ConnectionErrorBinding2(final DataBindingComponent bindingComponent, final View root) {
        // The count of 3 sizes the array to slots 0 to 2, one past the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ConnectionErrorBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // rootLayout comes from the base class, so this depends on the super call having set
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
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

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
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

        this.requestRebind();
    }
}

/*
 * Binds a connection-problem layout made of a root, a text view and a card view, with no
 * expressions to evaluate. mapBindings fills a three-slot array, the parent takes all three views,
 * and mDirtyFlags alone tracks whether a rebind is pending.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConnectionErrorBinding extends LayoutConnectionProblemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_connection_prob, 1);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.cv_try_again, 2);
    }

    public ConnectionErrorBinding(DataBindingComponent bindable, View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 3, sIncludes, sViewsWithIds));
    }

    private ConnectionErrorBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // rootLayout holds slot 0, the root, so its mapping tag is cleared through the parent's
        // field rather than a local one.
        super(_bindingComponent, _root, 0, (CardView) _bindings[2], (LinearLayout) _bindings[0], (TextView) _bindings[1]);
        this.rootLayout.setTag(null);
        this.setRootTag(_root);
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

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        // Any non-zero value makes hasPendingBindings return true until executeBindings resets the
        // flag to 0.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
}

/*
 * Concrete binding for a toolbar layout inside an AppBarLayout, with no binding expressions. The
 * constructor has mapBindings fill a four-slot array. It passes the ImageView, the toolbar and the
 * title TextView to the superclass and keeps the AppBarLayout root in a private field. A first
 * binding pass is requested at construction, and executeBindings only clears the pending flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import bellaren.videostatus.boo.R;

public class ToolbarBinding3 extends ToolbarMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 3. Slot 0 holds the root AppBarLayout.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }
    private long mDirtyFlags = -1L;

    private final AppBarLayout appBarLayout;
    public ToolbarBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 2, 1, 3, matching the superclass parameter order rather than the id
        // order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            );
        this.appBarLayout = (AppBarLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root before setRootTag records this
        // binding.
        this.appBarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

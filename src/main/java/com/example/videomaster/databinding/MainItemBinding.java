/*
 * Binds a layout with no data variables, a root LinearLayout holding an ImageView and two
 * TextViews, to ItemCardBinding2's fields; one dirty flag tracks whether a binding pass is still
 * due.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class MainItemBinding extends ItemCardBinding2 {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Three ids take slots 1 to 3; the root is slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_main_item_main_head, 1);
        sViewsWithIds.put(R.id.tv_item_main_fullname, 2);
        sViewsWithIds.put(R.id.tv_item_main_username, 3);
    }

    private long mDirtyFlags = -1L;

    public MainItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the array size, the root plus three ids; mapBindings fills each slot from the
        // inflated tree.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional order decides the fields: slot 2, tv_item_main_fullname, and slot 3,
        // tv_item_main_username, are both TextViews, so swapping them compiles but crosses the two
        // texts.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id without storing it, as the layout declares none.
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
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
}

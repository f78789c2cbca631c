/*
 * Binds a dialog's views into the fields of its parent binding: a close area plus rows for the
 * gallery, premium images and a colour picker. It keeps the root LinearLayout privately as mRoot.
 * mapBindings fills a 5-slot array, with slot 0 for the root and slots 1 to 4 from the id table,
 * and the private constructor forwards slots 1 to 4 in the parent's order. A pending rebind is one
 * flag word under the instance lock, which executeBindings clears because nothing is bound by
 * expression.
 */
package com.example.videomaster.databinding;

import android.view.View;

import bellaren.videostatus.boo.R;

public class ImageSourceDialogBinding extends ContentSettingsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_close_dialog, 1);
        sViewsWithIds.put(R.id.ll_from_gallery, 2);
        sViewsWithIds.put(R.id.ll_premium_images, 3);
        sViewsWithIds.put(R.id.ll_color_picker, 4);
    }
    // views
    private final android.widget.LinearLayout mRoot;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * The body of this binding is the bindings for just the views in the root.
     * There are no runtime variables here.
     */
    public ImageSourceDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ImageSourceDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views as close area, colour picker, gallery, premium, which means
        // slots 1, 4, 2, 3 rather than table order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // invalidateAll sets the flag to 1 and calls requestRebind outside the lock. Until
        // executeBindings runs, hasPendingBindings reports true.
        invalidateAll();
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
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
            requestRebind();    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no field change can
        // trigger a rebind.
        return false;
    }
}

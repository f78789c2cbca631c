/*
 * Binds a text-shadow editor panel into the fields of its parent binding: a restore icon, a shadow
 * row, and three seek bars whose ids name blur, left-right and up-down shadow. It keeps the root
 * RelativeLayout as mRoot. mapBindings fills 6 slots, with the root at 0, and the private
 * constructor forwards slots 1 to 5 in the parent's order. Pending-rebind state is one flag word
 * under the instance lock; executeBindings clears it and binds nothing else.
 */
package com.example.videomaster.databinding;

import android.view.View;

import bellaren.videostatus.boo.R;

public class ShadowEditBinding extends ContentEditorBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_font_shadow, 1);
        sViewsWithIds.put(R.id.iv_restore, 2);
        sViewsWithIds.put(R.id.sb_blur_shadow, 3);
        sViewsWithIds.put(R.id.sb_left_right_shadow, 4);
        sViewsWithIds.put(R.id.sb_up_down_shadow, 5);
    }
    // views
    private final android.widget.RelativeLayout mRoot;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * The body of this binding is the bindings for just the views in the root.
     * There are no runtime variables here.
     */
    public ShadowEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShadowEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the restore icon first, so the slots go 2, 1, 3, 4, 5. The three seek
        // bars share a type, so they must stay in slot order 3, 4, 5 to keep blur, left-right and
        // up-down apart.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Before the first executeBindings, the flags hold 1 (invalidateAll set that over
                // the initial -1), so this returns true. Afterwards it returns false until
                // invalidateAll runs again.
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
        return false;
    }
}

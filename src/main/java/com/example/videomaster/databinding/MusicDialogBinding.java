/*
 * Binds a music options dialog into the fields of its parent binding: a close area, recut, choose
 * and restore rows, and a cancel text. It keeps the root LinearLayout as mRoot. mapBindings fills
 * 6 slots, with the root at 0 and the five table ids at 1 to 5, and the private constructor
 * forwards slots 1 to 5 in the parent's order. One flag word, read and written under the instance
 * lock, records a pending rebind. The layout has no variables or expressions, so executeBindings
 * only clears that flag.
 */
package com.example.videomaster.databinding;

import android.view.View;

import bellaren.videostatus.boo.R;

public class MusicDialogBinding extends LayoutStatusBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_close, 1);
        sViewsWithIds.put(R.id.btn_recut_music, 2);
        sViewsWithIds.put(R.id.btn_choose_music, 3);
        sViewsWithIds.put(R.id.btn_restore_music, 4);
        sViewsWithIds.put(R.id.tv_cancle, 5);
    }
    // views
    private final android.widget.LinearLayout mRoot;
    // non-zero while a rebind is pending
    private long mDirtyFlags = -1L;

    /**
     * The body of this binding is the bindings for just the views in the root.
     * There are no runtime variables here.
     */
    public MusicDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MusicDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order here is choose, recut, restore, close, cancel, so the slots go 3, 2,
        // 4, 1, 5. A new id added to the table needs its slot placed to match.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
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
        public boolean setVariable(int variableId, Object variable) {
            // Reports success for any variable id and value while storing nothing.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
}

/*
 * Binds a layout with no data variables: a root LinearLayout, a View and a SeekBar. The View and
 * the SeekBar go to ViewSeekBarBinding's constructor, while the root stays in a private field of
 * this class; a single dirty flag decides whether a binding pass is still due.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class QuoteTintDialogBinding extends ViewSeekBarBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_close_dialog, 1);
        sViewsWithIds.put(R.id.sb_quote_tint, 2);
    }

    private long mDirtyFlags = -1L;

    /**
     * Holds slot 0, the root LinearLayout; the layout_close_dialog view itself is slot 1 and goes
     * to the parent as a plain View.
     */
    private final LinearLayout layoutCloseDialog;

    public QuoteTintDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root and the two listed ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private QuoteTintDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (SeekBar) bindings[2]
        );
        // Assigned only after super has returned, as Java requires; the root is not among the
        // slots passed to the parent.
        this.layoutCloseDialog = (LinearLayout) bindings[0];
        this.layoutCloseDialog.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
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

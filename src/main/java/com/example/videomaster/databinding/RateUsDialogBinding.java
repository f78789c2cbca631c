/*
 * Binds a dialog layout whose root FrameLayout holds cards, text views and four linear layouts,
 * and passes them to the DateTimeDialogBinding constructor. The public constructor maps the
 * inflated tree into ten slots, and the private one casts them and hands them up. It then
 * registers the binding on the root and schedules a first rebind. No variables or observed fields
 * exist, so a rebind only resets mDirtyFlags.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class RateUsDialogBinding extends DateTimeDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    /**
     * -1 marks everything dirty until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cv_layout_main, 1);
        viewIds.put(R.id.tv_title, 2);
        viewIds.put(R.id.tv_body, 3);
        viewIds.put(R.id.layout_enjoying, 4);
        viewIds.put(R.id.ll_rate_cancel, 5);
        viewIds.put(R.id.ll_give_rate, 6);
        viewIds.put(R.id.layout_rate_us, 7);
        viewIds.put(R.id.cv_playstore_rate, 8);
        viewIds.put(R.id.tv_cancle, 9);
    }

    public RateUsDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 plus the nine ids mapped to 1 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    private RateUsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments follow the parent's parameter order, not slot order; for example,
        // slot 8 (cv_playstore_rate) goes second and slot 0, the FrameLayout root, goes third.
        super(bindingComponent, root, 0, (CardView) bindings[1], (CardView) bindings[8], (FrameLayout) bindings[0], (LinearLayout) bindings[4], (LinearLayout) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[5], (TextView) bindings[3], (TextView) bindings[9], (TextView) bindings[2]);
        // mapBindings located this view by its tag, and clearing it leaves the tag free after
        // mapping.
        this.flContainer.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;

        }

    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while the flag set by invalidateAll is still nonzero.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

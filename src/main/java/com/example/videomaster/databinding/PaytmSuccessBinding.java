/*
 * Maps activity_paytm_success into four slots, exposing the back and winner-list buttons and the
 * status-bar spacer as fields while keeping the root private; its rebind cycle only sets and
 * clears a dirty flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bellaren.videostatus.boo.R;

/**
 * Binds activity_paytm_success: the views its screen reads by field, with the root LinearLayout in slot 0.
 */
public class PaytmSuccessBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 plus the root in 0 give the four slots passed to mapBindings, so adding an
        // id means raising that count too.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.btn_winner_list, 2);
        sViewsWithIds.put(R.id.status_bar_space, 3);
    }

    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnWinnerList;
    @NonNull
    public final View statusBarSpace;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so a new binding reports pending work until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public PaytmSuccessBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaytmSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since the layout has no variables.
        super(bindingComponent, root, 0);
        this.btnBack = (Button) bindings[1];
        this.btnWinnerList = (Button) bindings[2];
        this.statusBarSpace = (View) bindings[3];
        // mboundView0 is the root in slot 0; a layout root that is not a LinearLayout makes this
        // cast throw ClassCastException.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Synchronised like the writes in invalidateAll and executeBindings, so a flag set on one
        // thread is seen on another.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the value is ignored.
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
            mDirtyFlags = 0x0L;
        }
    }
}

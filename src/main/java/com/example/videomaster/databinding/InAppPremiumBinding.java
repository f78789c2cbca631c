/*
 * Attaches five views of a layout with no data variables to InAppUpgradeBaseBinding's fields and
 * runs an empty binding cycle kept by one dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class InAppPremiumBinding extends InAppUpgradeBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_main, 1);
        sViewsWithIds.put(R.id.btn_in_app_premium_upgrade, 2);
        sViewsWithIds.put(R.id.btn_skip_in_app, 3);
        sViewsWithIds.put(R.id.iv_close_dialog_in_app, 4);
    }

    public InAppPremiumBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four listed ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InAppPremiumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 2 lands in upgradeButton, 3 in
        // skipButton, 4 in closeImage, the root slot 0 in mainLayout and slot 1, layout_main, in
        // footerLayout.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (Button) bindings[3]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[1]
        );
        this.mainLayout.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, and after each invalidateAll, until executeBindings has run.
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a pass only resets the flag.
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

/*
 * Binds a privacy-policy dialog layout that has no variables. A ten-slot view array is filled, and
 * its close area, main layout, accept and decline texts, four term texts and scroll container are
 * passed to the base class. The root LinearLayout is kept private. A dirty flag is set by
 * invalidateAll during construction and cleared by executeBindings, which has no expressions to
 * evaluate.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class PrivacyPolicyDialogBinding extends DescriptionScrollBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * The root view from slot 0, held only so that its tag can be cleared.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The nine IDs fill slots 1 to 9 in the listed order, with slot 0 for the root, which
        // gives the count of 10 used below.
        sViewsWithIds.put(R.id.layout_close_dialog, 1);
        sViewsWithIds.put(R.id.layout_main, 2);
        sViewsWithIds.put(R.id.wvPolicy, 3);
        sViewsWithIds.put(R.id.tvTerm1, 4);
        sViewsWithIds.put(R.id.tvTerm2, 5);
        sViewsWithIds.put(R.id.tvTerm3, 6);
        sViewsWithIds.put(R.id.tvTerm4, 7);
        sViewsWithIds.put(R.id.tv_decline, 8);
        sViewsWithIds.put(R.id.tv_agree, 9);
    }
    private long mDirtyFlags = -1L;
    public PrivacyPolicyDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PrivacyPolicyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 (layout_close_dialog) is passed as a plain View. Slot 9 (tv_agree) goes before
        // slot 8 (tv_decline), then the term texts in slots 4 to 7, and last slot 3 (wvPolicy),
        // cast to ScrollView.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ScrollView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This is called last so that the rebind it requests sees every field already assigned.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notification is ignored.
        return false;
    }
}

/*
 * Binds a name-entry layout that has no variables, mapping a three-slot view array and passing the
 * text input layout and its edit text to the base class. The root LinearLayout is kept in a
 * private field here because the base class does not take it. The only state is a dirty flag, set
 * by invalidateAll during construction and cleared by executeBindings.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import bellaren.videostatus.boo.R;

public class NameInputBinding extends TextInputBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * The root view from slot 0; it is held only so that its tag can be cleared, and it is not
     * exposed.
     */
    @NonNull
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        // til_name goes to slot 1 and et_name to slot 2, leaving slot 0 for the root, so three
        // slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_name, 1);
        sViewsWithIds.put(R.id.et_name, 2);
    }
    private long mDirtyFlags = -1L;
    public NameInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NameInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class wants the edit text first, so slot 2 (et_name) is passed before slot 1
        // (til_name).
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[2]
            , (TextInputLayout) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's layout tag is cleared first and then setRootTag stores this binding on the
        // root view; invalidateAll runs last, once every field is assigned.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id and value are ignored, but true is still returned for any variable.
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

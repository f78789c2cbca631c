/*
 * Wires the input form layout, which nests an included toolbar layout, to the fields of
 * InputFormBinding. The static tables reserve slot 1 for the included binding and slots 2–10 for
 * the TextInputLayout and TextInputEditText pairs and the submit card; mapBindings fills an
 * eleven-slot array that the private constructor casts and passes up. Rebinding, pending checks
 * and invalidation each also act on the nested binding held in adBinding, so the outer and
 * included layouts stay in step.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ContactFormBinding extends InputFormBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    private final LinearLayout root;
    static {
        // The size 11 matches the bindings array; setIncludes says the layout at slot 0 contains
        // the toolbar_main layout, whose binding is stored in slot 1 and later cast to
        // ToolbarMainBinding.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"toolbar_main"}
                , new int[]{1}
                , new int[]{bellaren.videostatus.boo.R.layout.toolbar_main});
        viewIds = new SparseIntArray();
        viewIds.put(bellaren.videostatus.boo.R.id.til_name, 2);
        viewIds.put(bellaren.videostatus.boo.R.id.et_name, 3);
        viewIds.put(bellaren.videostatus.boo.R.id.til_email, 4);
        viewIds.put(bellaren.videostatus.boo.R.id.et_email, 5);
        viewIds.put(bellaren.videostatus.boo.R.id.til_wa_no, 6);
        viewIds.put(bellaren.videostatus.boo.R.id.et_wa_no, 7);
        viewIds.put(bellaren.videostatus.boo.R.id.til_message, 8);
        viewIds.put(bellaren.videostatus.boo.R.id.et_message, 9);
        viewIds.put(bellaren.videostatus.boo.R.id.cv_submit, 10);
    }
    private long dirtyFlags;

    public ContactFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes
                , viewIds));
    }

    private ContactFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings) {
        // Passes 1 as the local field count, unlike the item bindings that pass 0; the casts must
        // match the view types in the layout or construction fails with ClassCastException.
        super(bindingComponent, root, 1
                , (CardView) bindings[10]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[7]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[2]
                , (TextInputLayout) bindings[6]
                , (ToolbarMainBinding) bindings[1]
        );
        this.dirtyFlags = -1;
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        // Makes this binding the container of the nested one before invalidateAll touches it.
        setContainedBinding(this.adBinding);
        setRootTag(root);
        invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.adBinding);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so a pending rebind in the nested binding alone also
        // makes this return true.
        if (this.adBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.adBinding.invalidateAll();
        requestRebind();
    }

}

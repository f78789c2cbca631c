/*
 * Connects a date and time picker layout to DateTimePickerBinding by mapping its views into a
 * seven-slot array and passing them to the superclass constructor. After construction the root is
 * tagged and invalidateAll marks a rebind as pending. The only state is mDirtyFlags, which is
 * guarded by the instance lock. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DatePickerBindingImpl extends DateTimePickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout contains no included layouts.
        sIncludes = null;
        // Assigns the six ids to slots 1 to 6; slot 0 is the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.layout_main, 1);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.datePicker, 2);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.timePicker, 3);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tvCancel, 4);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tvClear, 5);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tvOk, 6);
    }

    public DatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus six ids, which matches the highest index used in the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.DatePicker) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.TimePicker) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag on the superclass field frame after mapping.
        this.frame.setTag(null);
        // Lets DataBindingUtil.getBinding(root) find this instance later.
        setRootTag(root);
        // Must come last so that the first rebind runs only after every field is set.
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
            // Starts as -1 (all bits set), so a fresh instance reads as pending even before
            // invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True for any variableId, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only the flags change; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a layout whose root FrameLayout holds a TabLayout, a NonSwipeableViewPager and two
 * TextViews, with no expressions or variables. mapBindings fills a five-slot array. The private
 * constructor hands slots 1 to 4 to TabPagerBinding and keeps slot 0 as the root. It then
 * schedules one rebind, which does nothing but clear mDirtyFlags. hasPendingBindings is true only
 * between invalidateAll and that rebind.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class ColorPickerBinding5 extends TabPagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_color_picker, 1);
        sViewsWithIds.put(R.id.vp_color_picker, 2);
        sViewsWithIds.put(R.id.tv_custom, 3);
        sViewsWithIds.put(R.id.tv_select, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ColorPickerBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: slot 0 for the root plus ids 1 to 4. A new id needs a higher slot
        // and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ColorPickerBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order matches TabPagerBinding's parameters: tab slot 1, the TextViews in slots 3 and 4,
        // then the pager in slot 2. Casts must match the layout's view types, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.example.videomaster.createquote.utils.NonSwipeableViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing the root's tag and calling setRootTag stores this binding on the root view in
        // place of the layout marker that mapBindings read.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings(){
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}

/*
 * Concrete binding for a loading screen layout with no binding expressions. Its constructor lets
 * mapBindings fill a five-slot array, casts the slots to the superclass's parameter types, then
 * tags the root and schedules a first pass. Unlike the other concrete bindings it keeps no root
 * field of its own. It clears the tag through the inherited container field instead.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wang.avi.AVLoadingIndicatorView;

import bellaren.videostatus.boo.R;

public class LoadingBinding2 extends LoadingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids map to slots 1 through 4. Slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.av_oader, 1);
        sViewsWithIds.put(R.id.tvLoading, 2);
        sViewsWithIds.put(R.id.layout_main, 3);
        sViewsWithIds.put(R.id.tvExitText, 4);
    }
    /**
     * -1 marks every bit dirty until invalidateAll narrows it and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public LoadingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed to the superclass as the second view argument.
        super(bindingComponent, root, 0
            , (AVLoadingIndicatorView) bindings[1]
            , (FrameLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the tag on the inherited container view. setRootTag then attaches this binding to
        // root.
        this.container.setTag(null);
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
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

/*
 * Binds a layout that has no variables or expressions, so all it does is hand mapped views to the
 * base class and track a pending-rebind flag. The public constructor has mapBindings fill a
 * three-slot view array, and the private one casts and passes those views on. Construction ends
 * with invalidateAll, so a new binding reports pending work until executeBindings clears the flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class AdLoadingBinding extends GalleryNativeAdRowBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings returns, with slot 0 taken
        // by the root. So cv_video_thumb lands in slot 1 and cvLoadingAd in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_video_thumb, 1);
        sViewsWithIds.put(R.id.cvLoadingAd, 2);
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll narrows it to 0x1;
     * hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;
    public AdLoadingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own order, not slot order: slot 2 (cvLoadingAd)
        // comes first, then slot 1, then the root from slot 0, which becomes rlRoot.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (CardView) bindings[1]
            , (RelativeLayout) bindings[0]
            );
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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

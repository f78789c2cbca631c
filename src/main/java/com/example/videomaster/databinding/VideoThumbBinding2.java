/*
 * Binds a video thumbnail row whose RelativeLayout root holds a thumbnail card and an ad-loading
 * card, and hands the three views to the NativeAdRowBinding constructor. Mapping, casting, root
 * tagging and a first invalidateAll all happen at construction. Nothing is bound to data, so each
 * pass only clears mDirtyFlags.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class VideoThumbBinding2 extends NativeAdRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIds = new SparseIntArray();
        viewIds.put(R.id.cv_video_thumb, 1);
        viewIds.put(R.id.cvLoadingAd, 2);
    }

    public VideoThumbBinding2(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, cv_video_thumb at 1 and cvLoadingAd at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }

    private VideoThumbBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the ad-loading card (slot 2) before the thumbnail card (slot 1). Both
        // are CardViews, so swapping them would compile but bind the wrong view.
        super(bindingComponent, root, 0, (CardView) bindings[2], (CardView) bindings[1], (RelativeLayout) bindings[0]);
        this.rlAdContainer.setTag(null);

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
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;

        }

    }

    @Override
    public boolean hasPendingBindings() {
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
            // One bit is enough: the local field count is 0, so bit 0 is free to mean
            // invalidate-all.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}

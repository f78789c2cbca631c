/*
 * Concrete binding for a download progress layout with ad containers and no binding expressions.
 * Its constructor gets the views from mapBindings, passes nine of them to the superclass in its
 * parameter order, and keeps the root FrameLayout in a private field. A first binding pass is
 * scheduled at construction. executeBindings only clears the pending flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

import bellaren.videostatus.boo.R;

public class DownloadBinding extends NativeAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the mapped ids. Slot 0 is reserved for the root, so the array built below
     * has ten entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_download, 1);
        sViewsWithIds.put(R.id.layout_uploading, 2);
        sViewsWithIds.put(R.id.tvDownload, 3);
        sViewsWithIds.put(R.id.progress_download_video, 4);
        sViewsWithIds.put(R.id.ll_cancel_download, 5);
        sViewsWithIds.put(R.id.frame_ad_container, 6);
        sViewsWithIds.put(R.id.tvAd, 7);
        sViewsWithIds.put(R.id.admob_native_container, 8);
        sViewsWithIds.put(R.id.native_ad_container, 9);
    }
    private long mDirtyFlags = -1L;

    private final FrameLayout rootLayout;
    public DownloadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DownloadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are not passed in id order but as 8, 6, 1, 2, 5, 9, 4, 7, 3. Changing this
        // order changes which view lands in which superclass field.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[8]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[5]
            , (NativeAdLayout) bindings[9]
            , (ProgressBar) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the tag that mapBindings used to locate the root. setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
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
        // Reports the variable as set for any id, although the layout has none and nothing is
        // stored.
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
            mDirtyFlags = 0;
        }
    }
}

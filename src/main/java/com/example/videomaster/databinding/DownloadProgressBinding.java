/*
 * Binds a download-progress layout that also contains native ad containers; it holds only view
 * references and has no bound expressions. The constructor maps a ten-slot array, keeps the root
 * FrameLayout from slot 0 locally, and passes slots 1 to 9 to the parent in the parent's argument
 * order, starting with slot 8. invalidateAll, executeBindings and hasPendingBindings share
 * mDirtyFlags under the binding's lock.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public class DownloadProgressBinding extends NativeAdLayoutBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // A slot number here picks the cast that view gets in the private constructor; slot 0 has
        // no entry because mapBindings finds the root by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.layout_download, 1);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.layout_uploading, 2);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tvDownload, 3);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.progress_download_video, 4);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ll_cancel_download, 5);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.frame_ad_container, 6);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tvAd, 7);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.admob_native_container, 8);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.native_ad_container, 9);
    }

    public DownloadProgressBinding(DataBindingComponent bindable, View root) {
        this(bindable, root, ViewDataBinding.mapBindings(bindable, root, 10, sIncludes, sViewsWithIds));
    }

    private DownloadProgressBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // A view whose class does not match its cast, such as a plain FrameLayout at slot 9, fails
        // here with ClassCastException.
        super(_bindingComponent, _root, 0, (FrameLayout) _bindings[8], (FrameLayout) _bindings[6], (LinearLayout) _bindings[1], (LinearLayout) _bindings[2], (LinearLayout) _bindings[5], (NativeAdLayout) _bindings[9], (ProgressBar) _bindings[4], (TextView) _bindings[7], (TextView) _bindings[3]);
        this.mboundView0 = (FrameLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(_root);
        this.invalidateAll();
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Every read and write of mDirtyFlags takes this lock, so a flag set by invalidateAll on
        // another thread is seen here.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }
}

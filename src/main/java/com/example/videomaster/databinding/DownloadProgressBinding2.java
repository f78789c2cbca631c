/*
 * Concrete binding for a download progress dialog, built on DialogDownloadBinding. mapBindings
 * fills a 10-slot array from the id table in the static block, with the root FrameLayout in slot
 * 0. The private constructor passes the other nine views to the superclass in its parameter order:
 * a ProgressBar, a status TextView, ad containers and a cancel layout among them. No variables,
 * includes or observable fields are bound, so the remaining methods only keep the dirty flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

import bellaren.videostatus.boo.R;

public class DownloadProgressBinding2 extends DialogDownloadBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 9 hold the id-tagged views and slot 0 is the root, giving the 10 passed to
    // mapBindings.
    sViewsWithIds.put(R.id.layout_download, 1);
    sViewsWithIds.put(R.id.layout_uploading, 2);
    sViewsWithIds.put(R.id.tvDownload, 3);
    sViewsWithIds.put(R.id.progress_download_video, 4);
    sViewsWithIds.put(R.id.frame_ad_container, 5);
    sViewsWithIds.put(R.id.tvAd, 6);
    sViewsWithIds.put(R.id.admob_native_container, 7);
    sViewsWithIds.put(R.id.native_ad_container, 8);
    sViewsWithIds.put(R.id.ll_cancel_download, 9);
  }
  /**
   * Every bit is set at first, so hasPendingBindings is true before the first rebind.
   */
  private long mDirtyFlags = -1L;
  /**
   * The root FrameLayout from slot 0, held here so its binding tag can be cleared below.
   */
  private final FrameLayout mboundView0;

  public DownloadProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private DownloadProgressBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two FrameLayout parameters come first: slot 7 for admob_native_container, then slot 5
    // for frame_ad_container. Swapping them compiles but mixes up the two containers.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[7]
        , (FrameLayout) bindings[5]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[9]
        , (NativeAdLayout) bindings[8]
        , (ProgressBar) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and stores nothing, since the layout declares no variables.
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
        mDirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings for later rather than running it now.
    requestRebind();
  }
}

/*
 * Binds the R.layout.row_gallery_native_google row, keeping its two CardViews and RelativeLayout
 * as final fields. The static inflate methods build the row through
 * ViewDataBinding.inflateInternal, and the short form delegates to the long form with
 * DataBindingUtil's default component. The constructor stores the three views after the superclass
 * has set up the binding.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public abstract class NativeAdRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAdPrimary;

  @NonNull
  public final CardView cvAdSecondary;

  @NonNull
  public final RelativeLayout rlAdContainer;

  protected NativeAdRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CardView cvAdPrimary, @NonNull CardView cvAdSecondary,
      @NonNull RelativeLayout rlAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAdPrimary = cvAdPrimary;
    this.cvAdSecondary = cvAdSecondary;
    this.rlAdContainer = rlAdContainer;
  }

  @NonNull
  public static NativeAdRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component so that callers need not supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NativeAdRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The row is inflated without a parent and is not attached, so a list adapter or other caller
    // must attach the returned root itself.
    return (NativeAdRowBinding)ViewDataBinding.<NativeAdRowBinding>inflateInternal(inflater, R.layout.row_gallery_native_google, null, false, component);
  }
}

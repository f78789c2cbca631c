/*
 * Keeps the views of a native ad block as public final fields, filled once by the protected
 * constructor from a subclass: a NativeAdLayout host, two FrameLayouts, three LinearLayouts, a
 * ProgressBar and two TextViews.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class NativeAdContainerBinding extends ViewDataBinding {
  public final FrameLayout adChoicesContainer;

  public final FrameLayout adChoicesContainer2;

  public final LinearLayout adHeader;

  public final LinearLayout adMedia;

  public final LinearLayout adOptionsView;

  public final NativeAdLayout nativeAdContainer;

  public final ProgressBar progressBar;

  public final TextView sponsoredTitle;

  public final TextView textView26;

  /**
   * The two FrameLayouts, the three LinearLayouts and the two TextViews can each be swapped within
   * their type without a compile error, so the order must match the subclass call exactly.
   */
  protected NativeAdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adChoicesContainer, FrameLayout adChoicesContainer2, LinearLayout adHeader,
      LinearLayout adMedia, LinearLayout adOptionsView, NativeAdLayout nativeAdContainer,
      ProgressBar progressBar, TextView sponsoredTitle, TextView textView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adChoicesContainer = adChoicesContainer;
    this.adChoicesContainer2 = adChoicesContainer2;
    this.adHeader = adHeader;
    this.adMedia = adMedia;
    this.adOptionsView = adOptionsView;
    this.nativeAdContainer = nativeAdContainer;
    this.progressBar = progressBar;
    this.sponsoredTitle = sponsoredTitle;
    this.textView26 = textView26;
  }
}

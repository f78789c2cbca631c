/*
 * Abstract data-binding holder for the activity_news_detail layout. It keeps final references to
 * the screen's views, among them a WebView, a ProgressBar, a native-ad TemplateView and a nested
 * NoInternetBinding, so callers reach them as fields instead of calling findViewById. A concrete
 * subclass supplies every view once through the protected constructor. The static inflate methods
 * build an instance by inflating the layout through ViewDataBinding.inflateInternal and casting
 * the result.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.nativeAdTemplates.TemplateView;

import bellaren.videostatus.boo.R;

public abstract class ActivityNewsDetailBinding extends ViewDataBinding {
  public final ImageView backImage;
  public final LinearLayout bottomLayout;
  public final RelativeLayout centerPanel;
  public final View divider;
  public final LinearLayout contentLayout;
  public final TemplateView nativeAdView;
  public final NoInternetBinding layoutToolbar;
  public final RelativeLayout leftPanel;
  public final ProgressBar progressBar;
  public final RelativeLayout rightPanel;
  public final LinearLayout topLayout;
  public final Toolbar toolbar;
  public final TextView titleText;
  public final WebView webView;

/**
 * The parameter order differs from the field order above, and three LinearLayout and three
 * RelativeLayout parameters appear among them. A subclass that passes two same-typed views in
 * swapped order still compiles but binds the wrong view to each field.
 */
protected ActivityNewsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
    LinearLayout topLayout, LinearLayout bottomLayout, ImageView backImage, NoInternetBinding layoutToolbar,
      LinearLayout contentLayout, ProgressBar progressBar, TemplateView nativeAdView,
      RelativeLayout leftPanel, RelativeLayout rightPanel, RelativeLayout centerPanel,
      View divider, Toolbar toolbar, TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.backImage = backImage;
    this.layoutToolbar = layoutToolbar;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.nativeAdView = nativeAdView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.centerPanel = centerPanel;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.webView = webView;
  }


  /**
   * Passes the default binding component from DataBindingUtil, which is null when none has been
   * set.
   */
  public static ActivityNewsDetailBinding inflate(LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }



  @Deprecated
  public static ActivityNewsDetailBinding inflateWithComponent(LayoutInflater inflater, Object component) {
    // Inflates with a null parent and attachToParent false, so the returned root is detached and
    // the caller must add it itself, for example with setContentView(binding.getRoot()). The cast
    // throws ClassCastException if the binding created for this layout is not an
    // ActivityNewsDetailBinding.
    return (ActivityNewsDetailBinding)inflateInternal(inflater, R.layout.activity_news_detail, null, false, component);
  }
}

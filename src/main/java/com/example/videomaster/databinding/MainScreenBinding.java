/*
 * Declares the view fields of a main screen: top, bottom, content, empty and footer layouts, two
 * FABs, a TemplateView, two progress bars, an overlay RelativeLayout, a RecyclerView in a
 * SwipeRefreshLayout and a title. Four fields are nested bindings for included layouts, namely
 * nativeAdBinding, includedHeaderBinding, includedFooterBinding and includedToolbarBinding. A
 * concrete subclass passes every reference through the protected constructor, and callers then
 * read them as public final fields.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FloatingActionButton fabPrimary;

  @NonNull
  public final FloatingActionButton fabSecondary;

  /**
   * Typed as LayoutConnectionProblemBinding even though the name refers to a native ad, so its
   * members are those of that binding class.
   */
  @NonNull
  public final LayoutConnectionProblemBinding nativeAdBinding;

  @NonNull
  public final CardContainerBinding includedHeaderBinding;

  @NonNull
  public final NoInternetBinding includedFooterBinding;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * The TemplateView itself, as opposed to the nested binding held in nativeAdBinding.
   */
  @NonNull
  public final TemplateView nativeAdView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarSecondary;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Nested binding for the included toolbar, whose views are reached through this object.
   */
  @NonNull
  public final ToolbarMainBinding includedToolbarBinding;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns all eighteen views in parameter order after the ViewDataBinding setup. Several
   * parameters share a type, such as the five LinearLayouts, the two FABs and the two
   * ProgressBars, so a subclass passing them out of order still compiles and misassigns them.
   */
  protected MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, LinearLayout bottomLayout, FloatingActionButton fabPrimary,
      FloatingActionButton fabSecondary, LayoutConnectionProblemBinding nativeAdBinding,
      CardContainerBinding includedHeaderBinding, NoInternetBinding includedFooterBinding,
      LinearLayout contentLayout, LinearLayout emptyLayout, TemplateView nativeAdView,
      ProgressBar progressBar, ProgressBar progressBarSecondary, RelativeLayout overlayLayout,
      RecyclerView recyclerView, LinearLayout footerLayout, SwipeRefreshLayout swipeRefresh,
      ToolbarMainBinding includedToolbarBinding, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.fabPrimary = fabPrimary;
    this.fabSecondary = fabSecondary;
    this.nativeAdBinding = nativeAdBinding;
    this.includedHeaderBinding = includedHeaderBinding;
    this.includedFooterBinding = includedFooterBinding;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.nativeAdView = nativeAdView;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.overlayLayout = overlayLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.swipeRefresh = swipeRefresh;
    this.includedToolbarBinding = includedToolbarBinding;
    this.titleText = titleText;
  }
}

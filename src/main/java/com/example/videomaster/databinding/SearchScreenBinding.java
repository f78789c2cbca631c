/*
 * Declares the views of a search screen: layouts for top, bottom, empty, content, footer and
 * bottom bar, a FAB, a back icon, a TemplateView, two progress bars, an overlay, two
 * RecyclerViews, a SearchView inside a Toolbar, and title and subtitle text. nativeAdBinding and
 * includedFooterBinding are nested bindings whose views are reached through those objects. A
 * concrete subclass supplies every reference once through the protected constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SearchScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final ImageView backIcon;

  /**
   * Typed as LayoutConnectionProblemBinding despite its name, so its members are those of that
   * class.
   */
  @NonNull
  public final LayoutConnectionProblemBinding nativeAdBinding;

  @NonNull
  public final NoInternetBinding includedFooterBinding;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout footerLayout;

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

  /**
   * A second list, separate from recyclerView, so each needs its own adapter and layout manager
   * set by the caller.
   */
  @NonNull
  public final RecyclerView recyclerViewSecondary;

  @NonNull
  public final LinearLayout bottomBarLayout;

  /**
   * The androidx.appcompat SearchView, not the framework android.widget one, so query listeners
   * must use the appcompat interfaces.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Assigns all twenty views in parameter order after the ViewDataBinding setup. Five
   * LinearLayouts, two ProgressBars, two RecyclerViews and two TextViews share types, so a
   * subclass that swaps any of them still compiles and misassigns fields.
   */
  protected SearchScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, LinearLayout bottomLayout, FloatingActionButton fab,
      ImageView backIcon, LayoutConnectionProblemBinding nativeAdBinding,
      NoInternetBinding includedFooterBinding, LinearLayout emptyLayout, LinearLayout contentLayout,
      LinearLayout footerLayout, TemplateView nativeAdView, ProgressBar progressBar,
      ProgressBar progressBarSecondary, RelativeLayout overlayLayout, RecyclerView recyclerView,
      RecyclerView recyclerViewSecondary, LinearLayout bottomBarLayout, SearchView searchView,
      Toolbar toolbar, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.fab = fab;
    this.backIcon = backIcon;
    this.nativeAdBinding = nativeAdBinding;
    this.includedFooterBinding = includedFooterBinding;
    this.emptyLayout = emptyLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.nativeAdView = nativeAdView;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.overlayLayout = overlayLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewSecondary = recyclerViewSecondary;
    this.bottomBarLayout = bottomBarLayout;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

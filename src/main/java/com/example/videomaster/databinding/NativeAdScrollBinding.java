/*
 * Gives typed, final access to a large scrolling screen. The screen holds header and footer rows,
 * five cards, two images, nine numbered linear layouts, a shimmer loading view, a native ad
 * template view, ad and banner containers, a RecyclerView, an extra row, the ScrollView, a nested
 * toolbar binding and a title. The constructor forwards the binding setup to ViewDataBinding and
 * then stores all twenty-seven arguments in matching fields. The class is abstract, so a subclass
 * must find each view in the inflated layout and pass it in this parameter order.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class NativeAdScrollBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final CardView cvFirst;

  @NonNull
  public final CardView cvSecond;

  @NonNull
  public final CardView cvThird;

  @NonNull
  public final CardView cvFourth;

  @NonNull
  public final CardView cvFifth;

  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llTwo;

  @NonNull
  public final LinearLayout llThree;

  @NonNull
  public final LinearLayout llFour;

  @NonNull
  public final LinearLayout llFive;

  @NonNull
  public final LinearLayout llSix;

  @NonNull
  public final LinearLayout llSeven;

  @NonNull
  public final LinearLayout llEight;

  @NonNull
  public final LinearLayout llNine;

  /**
   * A ShimmerFrameLayout that the screen shows while content loads.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLoading;

  /**
   * A TemplateView placed in the layout to host a native ad.
   */
  @NonNull
  public final TemplateView nativeAdTemplate;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final LinearLayout llExtra;

  @NonNull
  public final ScrollView svContent;

  /**
   * A binding object rather than a view, so the included toolbar's own views are reached through
   * its fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbarInclude;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the order in which a subclass casts its bindings array;
   * swapping two of the same type would compile but bind the wrong views.
   */
  protected NativeAdScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llFooter, @NonNull CardView cvFirst,
      @NonNull CardView cvSecond, @NonNull CardView cvThird, @NonNull CardView cvFourth,
      @NonNull CardView cvFifth, @NonNull ImageView ivFirst, @NonNull ImageView ivSecond,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llTwo, @NonNull LinearLayout llThree,
      @NonNull LinearLayout llFour, @NonNull LinearLayout llFive, @NonNull LinearLayout llSix,
      @NonNull LinearLayout llSeven, @NonNull LinearLayout llEight, @NonNull LinearLayout llNine,
      @NonNull ShimmerFrameLayout shimmerLoading, @NonNull TemplateView nativeAdTemplate,
      @NonNull LinearLayout llAdContainer, @NonNull RelativeLayout rlBanner,
      @NonNull RecyclerView rvList, @NonNull LinearLayout llExtra, @NonNull ScrollView svContent,
      @NonNull ToolbarMainBinding toolbarInclude, @NonNull TextView tvTitle) {
    // Runs before any field is assigned, because Java requires the superclass constructor call
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.llHeader = llHeader;
    this.llFooter = llFooter;
    this.cvFirst = cvFirst;
    this.cvSecond = cvSecond;
    this.cvThird = cvThird;
    this.cvFourth = cvFourth;
    this.cvFifth = cvFifth;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.llOne = llOne;
    this.llTwo = llTwo;
    this.llThree = llThree;
    this.llFour = llFour;
    this.llFive = llFive;
    this.llSix = llSix;
    this.llSeven = llSeven;
    this.llEight = llEight;
    this.llNine = llNine;
    this.shimmerLoading = shimmerLoading;
    this.nativeAdTemplate = nativeAdTemplate;
    this.llAdContainer = llAdContainer;
    this.rlBanner = rlBanner;
    this.rvList = rvList;
    this.llExtra = llExtra;
    this.svContent = svContent;
    this.toolbarInclude = toolbarInclude;
    this.tvTitle = tvTitle;
  }
}

/*
 * Gives typed access to eight views of the df_video_scroll layout under a ConstraintLayout root,
 * without data binding. inflate creates the view tree and hands it to bind. bind looks up each
 * required view by ID and builds the instance through the private constructor. If a view cannot be
 * found, bind throws a NullPointerException naming its ID. The object only holds references and
 * never changes them after construction.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.example.videomaster.nativeAdTemplates.TemplateView;

import bellaren.videostatus.boo.R;

public final class VideoScrollBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adZone;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAdZone;

  @NonNull
  public final TemplateView nativeTemplate;

  @NonNull
  public final RelativeLayout rlPlaceHolder;

  @NonNull
  public final LinearLayout separator;

  @NonNull
  public final ViewPager2 viewPager;

  private VideoScrollBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout adZone,
      @NonNull LinearLayout bannerContainer, @NonNull ImageView ivBack,
      @NonNull LinearLayout llAdZone, @NonNull TemplateView nativeTemplate,
      @NonNull RelativeLayout rlPlaceHolder, @NonNull LinearLayout separator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adZone = adZone;
    this.bannerContainer = bannerContainer;
    this.ivBack = ivBack;
    this.llAdZone = llAdZone;
    this.nativeTemplate = nativeTemplate;
    this.rlPlaceHolder = rlPlaceHolder;
    this.separator = separator;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand, so bind receives the inflated
    // root and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.df_video_scroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoScrollBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error path below. id is set
    // before each lookup so that, after a break, it names the view that was not found.
    missingId: {
      id = R.id.adZone;
      LinearLayout adZone = rootView.findViewById(R.id.adZone);
      if (adZone == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lladzone;
      LinearLayout llAdZone = rootView.findViewById(R.id.lladzone);
      if (llAdZone == null) {
        break missingId;
      }

      id = R.id.nativeTemplate;
      TemplateView nativeTemplate = rootView.findViewById(R.id.nativeTemplate);
      if (nativeTemplate == null) {
        break missingId;
      }

      id = R.id.rlPlaceHolder;
      RelativeLayout rlPlaceHolder = rootView.findViewById(R.id.rlPlaceHolder);
      if (rlPlaceHolder == null) {
        break missingId;
      }

      id = R.id.separator;
      LinearLayout separator = rootView.findViewById(R.id.separator);
      if (separator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VideoScrollBinding((ConstraintLayout) rootView, adZone, bannerContainer, ivBack,
          llAdZone, nativeTemplate, rlPlaceHolder, separator, viewPager);
    }
    // getResourceName gives the full resource name, so a missing banner_container yields a message
    // ending in id/banner_container. Only the first missing view, in check order, is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * View binding for the raw_items layout. Unlike the ViewDataBinding classes, it has no rebinding
 * machinery and only holds direct references to a card, a PlayerView, several images, a
 * LottieAnimationView, an AspectRatioFrameLayout, an included NoInternetBinding, two
 * LinearLayouts, a progress bar and a swipe indicator. Both inflate overloads inflate
 * R.layout.raw_items and delegate to bind. bind looks each required view up by id and either
 * builds the binding or throws, naming the first id it could not find. Instances come only from
 * bind because the constructor is private.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

import bellaren.videostatus.boo.R;

public final class RawItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvCreateVideo;

  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView ivBlurImage;

  @NonNull
  public final ImageView ivDpLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LottieAnimationView ivPremium;

  @NonNull
  public final AspectRatioFrameLayout layoutAspectView;

  /**
   * A nested binding rather than a view: bind wraps the found view with NoInternetBinding.bind.
   */
  @NonNull
  public final NoInternetBinding layoutNoInternet;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final LinearLayout llLikeQuotes;

  @NonNull
  public final ProgressBar pbMain;

  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RelativeLayout swipeIndicator;

  private RawItemBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvCreateVideo,
      @NonNull PlayerView exoPlayerView, @NonNull ImageView ivBlurImage,
      @NonNull ImageView ivDpLike, @NonNull ImageView ivPlay,
      @NonNull LottieAnimationView ivPremium, @NonNull AspectRatioFrameLayout layoutAspectView,
      @NonNull NoInternetBinding layoutNoInternet, @NonNull LinearLayout llEmptyView,
      @NonNull LinearLayout llLikeQuotes, @NonNull ProgressBar pbMain,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout swipeIndicator) {
    this.rootView = rootView;
    this.cvCreateVideo = cvCreateVideo;
    this.exoPlayerView = exoPlayerView;
    this.ivBlurImage = ivBlurImage;
    this.ivDpLike = ivDpLike;
    this.ivPlay = ivPlay;
    this.ivPremium = ivPremium;
    this.layoutAspectView = layoutAspectView;
    this.layoutNoInternet = layoutNoInternet;
    this.llEmptyView = llEmptyView;
    this.llLikeQuotes = llLikeQuotes;
    this.pbMain = pbMain;
    this.rootContainer = rootContainer;
    this.swipeIndicator = swipeIndicator;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's layout
    // params are generated for it, and attaching is done by the addView below. This means
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.raw_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and then breaks out of this labeled block if
    // findViewById returns null. Control then falls to the code after the block, which reports
    // that id. Lookups run in the order shown, so only the first missing view is reported.
    missingId: {
      id = R.id.cv_create_video;
      CardView cvCreateVideo = rootView.findViewById(id);
      if (cvCreateVideo == null) {
        break missingId;
      }

      id = R.id.exoPlayerView;
      PlayerView exoPlayerView = rootView.findViewById(id);
      if (exoPlayerView == null) {
        break missingId;
      }

      id = R.id.ivBlurImage;
      ImageView ivBlurImage = rootView.findViewById(id);
      if (ivBlurImage == null) {
        break missingId;
      }

      id = R.id.iv_dp_like;
      ImageView ivDpLike = rootView.findViewById(id);
      if (ivDpLike == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivPremium;
      LottieAnimationView ivPremium = rootView.findViewById(id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.layout_aspect_view;
      AspectRatioFrameLayout layoutAspectView = rootView.findViewById(id);
      if (layoutAspectView == null) {
        break missingId;
      }

      id = R.id.layout_no_internet;
      // Looked up as a plain View because it is handed to NoInternetBinding.bind instead of being
      // stored directly.
      View layoutNoInternet = rootView.findViewById(id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      NoInternetBinding binding_layoutNoInternet = NoInternetBinding.bind(layoutNoInternet);

      id = R.id.llEmptyView;
      LinearLayout llEmptyView = rootView.findViewById(id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.ll_like_quotes;
      LinearLayout llLikeQuotes = rootView.findViewById(id);
      if (llLikeQuotes == null) {
        break missingId;
      }

      id = R.id.pbMain;
      ProgressBar pbMain = rootView.findViewById(id);
      if (pbMain == null) {
        break missingId;
      }

      // The root is this view itself, so there is no lookup or null check. The cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.swipeIndicator;
      RelativeLayout swipeIndicator = rootView.findViewById(id);
      if (swipeIndicator == null) {
        break missingId;
      }

      return new RawItemBinding((RelativeLayout) rootView, cvCreateVideo, exoPlayerView, ivBlurImage,
          ivDpLike, ivPlay, ivPremium, layoutAspectView, binding_layoutNoInternet, llEmptyView,
          llLikeQuotes, pbMain, rootContainer, swipeIndicator);
    }
    // Example: with ivPlay missing, id still holds R.id.ivPlay, and getResourceName turns it into
    // the package:id/ivPlay form that is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of a video thumbnail card as public final fields set once by the protected
 * constructor. VideoThumbItemBinding is the subclass that finds them through mapBindings and
 * supplies them, passing its root CardView as cvVideo.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class VideoThumbBinding extends ViewDataBinding {
  public final ConstraintLayout clThumb;

  public final CardView cvVideo;

  public final ImageView ivFavourite;

  /**
   * Typed LottieAnimationView rather than ImageView, though it can still be handled as an
   * ImageView because LottieAnimationView extends one.
   */
  public final LottieAnimationView ivPremium;

  public final ImageView ivThumb;

  public final RelativeLayout rlTitle;

  public final TextView tvNewHot;

  public final TextView tvVideoName;

  protected VideoThumbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clThumb, CardView cvVideo, ImageView ivFavourite,
      LottieAnimationView ivPremium, ImageView ivThumb, RelativeLayout rlTitle, TextView tvNewHot,
      TextView tvVideoName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clThumb = clThumb;
    this.cvVideo = cvVideo;
    this.ivFavourite = ivFavourite;
    this.ivPremium = ivPremium;
    this.ivThumb = ivThumb;
    this.rlTitle = rlTitle;
    this.tvNewHot = tvNewHot;
    this.tvVideoName = tvVideoName;
  }
}

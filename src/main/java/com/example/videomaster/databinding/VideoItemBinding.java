/*
 * Holds final references to a video list item's views: two CardViews, an ImageView and four
 * TextViews for title, subtitle, duration and date. A concrete subclass supplies them through the
 * protected constructor, which stores each one once.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a video list item's views. cardAd is a separate card alongside cardVideo.
 */
public abstract class VideoItemBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardVideo;

  @NonNull
  public final CardView cardAd;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDate;

  /**
   * cardVideo and cardAd share a type, as do the four TextViews, so argument position alone
   * decides which field each view fills.
   */
  protected VideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardVideo, CardView cardAd, ImageView ivIcon, TextView tvTitle, TextView tvSubtitle,
      TextView tvDuration, TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardVideo = cardVideo;
    this.cardAd = cardAd;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvDuration = tvDuration;
    this.tvDate = tvDate;
  }
}

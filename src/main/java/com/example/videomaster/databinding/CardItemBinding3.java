/*
 * Abstract binding base that holds twelve view references for one card layout. Each reference is a
 * final @NonNull field set once by the protected constructor and never reassigned. A subclass
 * constructor supplies the views. This class stores them and also forwards four of them to its own
 * superclass, so both levels refer to the same view objects.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding3 extends DialogLayoutPremiumBinding {
  @NonNull public final LinearLayout contentLayout;
  @NonNull public final RelativeLayout headerLayout;
  @NonNull public final ImageView coverImage;
  @NonNull public final ImageView thumbnailImage;
  @NonNull public final LinearLayout infoLayout;
  @NonNull public final CardView cardView;
  @NonNull public final ImageView badgeImage;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView titleText;
  @NonNull public final TextView subtitleText;
  @NonNull public final TextView durationText;
  @NonNull public final TextView countText;
  protected CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, RelativeLayout headerLayout, ImageView coverImage,
      ImageView thumbnailImage, LinearLayout infoLayout, CardView cardView, ImageView badgeImage,
      ProgressBar progressBar, TextView titleText, TextView subtitleText, TextView durationText,
      TextView countText) {
    // The superclass receives contentLayout, thumbnailImage, progressBar and headerLayout in that
    // order, which differs from this constructor's parameter order. Reordering these arguments
    // would hand the views to the wrong superclass parameters.
    super(_bindingComponent, _root, _localFieldCount, contentLayout, thumbnailImage, progressBar, headerLayout);
    // Every field is assigned straight from its argument with no null check; the @NonNull
    // annotations only document the expectation.
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.coverImage = coverImage;
    this.thumbnailImage = thumbnailImage;
    this.infoLayout = infoLayout;
    this.cardView = cardView;
    this.badgeImage = badgeImage;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.countText = countText;
  }
}

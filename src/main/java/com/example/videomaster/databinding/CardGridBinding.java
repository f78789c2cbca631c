package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a grid card's views: three CardViews, a background image, a FrameLayout and four
 * TextViews.
 */
public abstract class CardGridBinding extends ViewDataBinding {

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardCouple;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CardView cardInternal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDate;

  /**
   * The three CardViews share a type, as do the four TextViews. Argument order is the only thing
   * that keeps cardBottom, cardCouple, cardInternal and the text fields apart.
   */
  protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardBottom, CardView cardCouple, ImageView ivBg, FrameLayout frameLayout,
      CardView cardInternal, TextView tvTitle, TextView tvTopic, TextView tvDuration,
      TextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBottom = cardBottom;
    this.cardCouple = cardCouple;
    this.ivBg = ivBg;
    this.frameLayout = frameLayout;
    this.cardInternal = cardInternal;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.tvDuration = tvDuration;
    this.tvDate = tvDate;
  }
}

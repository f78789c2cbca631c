/*
 * Holds, for a list row layout, fifteen of its views as final fields that a concrete subclass
 * fills once from its mapped views.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

  /**
   * option1o5x, option2x and defaultOption are all LinearLayouts, so which view is which rests
   * only on the subclass's argument order.
   */
  public final LinearLayout option1o5x;

  public final LinearLayout option2x;

  public final LinearLayout defaultOption;

  public final LinearLayout layoutContent;

  public final LinearLayout layoutActions;

  public final ImageView thumbnailView;

  public final ImageView playIcon;

  public final ImageView shareIcon;

  /**
   * Typed as a plain View, so any view class in the layout fits this slot.
   */
  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView durationText;

  public final TextView sizeText;

  public final TextView dateText;

  public final TextView statusText;

  /**
   * The constructor is protected, so only a subclass builds this holder. Arguments are stored as
   * given with no null checks. The first three go to ViewDataBinding, where _localFieldCount sets
   * how many observable fields can be tracked.
   */
  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout option1o5x, LinearLayout option2x, LinearLayout defaultOption,
      LinearLayout layoutContent, LinearLayout layoutActions, ImageView thumbnailView,
      ImageView playIcon, ImageView shareIcon, View divider, TextView titleText,
      TextView subtitleText, TextView durationText, TextView sizeText, TextView dateText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option1o5x = option1o5x;
    this.option2x = option2x;
    this.defaultOption = defaultOption;
    this.layoutContent = layoutContent;
    this.layoutActions = layoutActions;
    this.thumbnailView = thumbnailView;
    this.playIcon = playIcon;
    this.shareIcon = shareIcon;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
    this.sizeText = sizeText;
    this.dateText = dateText;
    this.statusText = statusText;
  }
}

/*
 * Holds a grid of four share options as public final fields set once by the protected constructor,
 * with four CardViews, four ImageViews and four TextViews plus a FrameLayout and a LinearLayout.
 * Unlike the concrete bindings in this package, it has no dirty-state logic; a subclass finds the
 * views and forwards them.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ShareOptionsGridBinding extends ViewDataBinding {
  /**
   * Each field keeps exactly the reference the subclass passed and is never reassigned.
   */
  public final CardView firstCard;

  public final CardView secondCard;

  public final CardView thirdCard;

  public final CardView fourthCard;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final ImageView fourthIcon;

  public final FrameLayout optionsFrame;

  public final LinearLayout optionsRow;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  /**
   * Parameters are grouped by type (four cards, four icons, two layouts, four labels) rather than
   * by option, so one option's three views are passed at three separate positions.
   */
  protected ShareOptionsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstCard, CardView secondCard, CardView thirdCard, CardView fourthCard, ImageView firstIcon, ImageView secondIcon,
      ImageView thirdIcon, ImageView fourthIcon, FrameLayout optionsFrame,
      LinearLayout optionsRow, TextView firstLabel, TextView secondLabel, TextView thirdLabel,
      TextView fourthLabel) {
    // Fourteen parameters of only four types, so a swap such as firstLabel with secondLabel compiles.
    // Keep this order matched with the subclass call.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.fourthCard = fourthCard;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.optionsFrame = optionsFrame;
    this.optionsRow = optionsRow;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
  }
}

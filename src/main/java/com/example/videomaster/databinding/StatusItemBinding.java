/*
 * Holds, for an item layout, one card, two icons, three RelativeLayouts and three text views, each
 * stored once by a concrete subclass.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class StatusItemBinding extends ViewDataBinding {

  public final CardView cardView;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  /**
   * layoutFirst, layoutSecond and layoutThird share a type, so passing them in swapped order would
   * still compile but bind the wrong views.
   */
  public final RelativeLayout layoutFirst;

  public final RelativeLayout layoutSecond;

  public final RelativeLayout layoutThird;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView durationText;

  /**
   * Only a subclass can call this constructor; it forwards the first three arguments to
   * ViewDataBinding and stores the rest as given, nulls included.
   */
  protected StatusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView leftIcon, ImageView rightIcon, RelativeLayout layoutFirst,
      RelativeLayout layoutSecond, RelativeLayout layoutThird, TextView titleText,
      TextView subtitleText, TextView durationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.durationText = durationText;
  }
}

/*
 * Holds, for a thumbnail card layout, two CardViews and three ImageViews, fixed once by a concrete
 * subclass.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbCardBinding extends ViewDataBinding {

  public final CardView outerCard;

  public final ImageView thumbImage;

  public final ImageView playImage;

  public final ImageView overlayIcon;

  public final CardView thumbCard;

  /**
   * outerCard and thumbCard are both CardViews, so the compiler cannot catch them being passed in
   * swapped order.
   */
  protected ThumbCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView outerCard, ImageView thumbImage, ImageView playImage, ImageView overlayIcon,
      CardView thumbCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outerCard = outerCard;
    this.thumbImage = thumbImage;
    this.playImage = playImage;
    this.overlayIcon = overlayIcon;
    this.thumbCard = thumbCard;
  }
}

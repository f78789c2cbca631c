/*
 * Abstract binding holder for a video list item: a card, a thumbnail, a title and play and share
 * icons, set once by a subclass through the protected constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoBinding extends ViewDataBinding {
  public final CardView cardView;
  public final ImageView playIcon;
  public final ImageView shareIcon;
  public final TextView titleText;
  public final ImageView thumbImage;

  /**
   * thumbImage, playIcon and shareIcon are all ImageView, so passing them out of order compiles
   * but swaps the images.
   */
  protected ItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView thumbImage, ImageView playIcon, ImageView shareIcon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.thumbImage = thumbImage;
    this.playIcon = playIcon;
    this.shareIcon = shareIcon;
    this.titleText = titleText;
  }


}

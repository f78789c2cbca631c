/*
 * Abstract binding holder for a card list item with a title, a thumbnail image and a
 * RelativeLayout container. A concrete subclass passes the views to the protected constructor,
 * which keeps them in final fields.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding extends ViewDataBinding {
  public final RelativeLayout containerLayout;
  public final CardView cardView;
  public final TextView titleText;
  public final ImageView thumbnailImage;

  /**
   * Subclasses must pass card, thumbnail, container and title in this parameter order, not the
   * field order above.
   */
  protected ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ImageView thumbnailImage, RelativeLayout containerLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.thumbnailImage = thumbnailImage;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
  }


}

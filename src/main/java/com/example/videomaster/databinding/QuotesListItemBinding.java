/*
 * Holds final references to a quote list item's views: the root ConstraintLayout, an ImageView and
 * a CardView. Each is stored once by the protected constructor, which a concrete subclass calls
 * with the views in rootLayout, ivQuotesList, cardQuotesList order.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class QuotesListItemBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView ivQuotesList;

  @NonNull
  public final CardView cardQuotesList;

  protected QuotesListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView ivQuotesList, CardView cardQuotesList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ivQuotesList = ivQuotesList;
    this.cardQuotesList = cardQuotesList;
  }
}

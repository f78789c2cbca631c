/*
 * Holds, for a card layout, its card view and an included layout's binding; a concrete subclass
 * sets both once through the protected constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class AdCardBinding extends ViewDataBinding {

  public final CardView cardView;

  public final ToolbarBinding4 toolbarInclude;

  protected AdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ToolbarBinding4 toolbarInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.toolbarInclude = toolbarInclude;
  }
}

/*
 * Holds a toolbar's back ImageView, the Toolbar itself and a title TextView as public final
 * fields, set once by the protected constructor from a subclass that has found them in the layout.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutQuoteBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final Toolbar toolbar;

  public final TextView tvAppTitle;

  protected ToolbarLayoutQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, Toolbar toolbar, TextView tvAppTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvAppTitle = tvAppTitle;
  }
}

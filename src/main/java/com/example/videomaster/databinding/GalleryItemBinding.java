/*
 * Holds final references to an icon, a text view and their LinearLayout container for one item
 * layout, assigned once after the ViewDataBinding constructor has run.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GalleryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvText;

  /**
   * Subclasses pass the views they find in the layout; none may be null.
   */
  protected GalleryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContainer, @NonNull TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.tvText = tvText;
  }
}

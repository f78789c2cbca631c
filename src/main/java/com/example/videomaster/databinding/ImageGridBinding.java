/*
 * Abstract data binding base that stores eleven views of one layout as final public fields: five
 * ImageViews, one FrameLayout and five LinearLayouts. It adds no behaviour of its own. A subclass
 * passes in the located views together with the binding component, root and local field count, and
 * those last three go straight to ViewDataBinding.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {
  @NonNull public final ImageView firstImage;
  @NonNull public final ImageView secondImage;
  @NonNull public final ImageView thirdImage;
  @NonNull public final ImageView fourthImage;
  @NonNull public final ImageView fifthImage;
  @NonNull public final FrameLayout frameContainer;
  @NonNull public final LinearLayout firstLayout;
  @NonNull public final LinearLayout secondLayout;
  @NonNull public final LinearLayout thirdLayout;
  @NonNull public final LinearLayout fourthLayout;
  @NonNull public final LinearLayout fifthLayout;
  protected ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
      ImageView fifthImage, FrameLayout frameContainer, LinearLayout firstLayout,
      LinearLayout secondLayout, LinearLayout thirdLayout, LinearLayout fourthLayout,
      LinearLayout fifthLayout) {
    // The component, root and field count reach ViewDataBinding before any view field is assigned.
    // The views are then stored without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.frameContainer = frameContainer;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
  }
}

/*
 * Wraps one gallery row layout, exposing its thumbnail ImageView and title TextView as final
 * fields. The static inflate methods create the row from R.layout.row_layout_gallery_images with
 * no parent, and the one-argument form supplies DataBindingUtil's default component. The
 * constructor only forwards its first three arguments to ViewDataBinding and stores the two views.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public abstract class GalleryImageRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvTitle;

  protected GalleryImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivThumbnail, @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThumbnail = ivThumbnail;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static GalleryImageRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which may be null when none has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GalleryImageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToParent false make the caller responsible for adding the returned
    // root to a container.
    return (GalleryImageRowBinding)ViewDataBinding.<GalleryImageRowBinding>inflateInternal(inflater, R.layout.row_layout_gallery_images, null, false, component);
  }
}

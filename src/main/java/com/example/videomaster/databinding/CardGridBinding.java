/*
 * Holds final references to nine views of one layout so callers can reach them as fields instead
 * of searching the view tree. A concrete subclass finds the views and passes them, with the
 * binding component, root and observed-field count, through the protected constructor. Each field
 * is set once there and never changes afterward.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardGridBinding extends ViewDataBinding {

  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final CardView btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FrameLayout layoutInner;

  @NonNull
  public final CardView layoutOuter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDate;

  /**
   * The three CardViews share a type, as do the four TextViews. Argument order is the only thing
   * that keeps btnCancel, btnConfirm, layoutOuter and the text fields apart.
   */
  protected CardGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnCancel, CardView btnConfirm, ImageView ivClose, FrameLayout layoutInner,
      CardView layoutOuter, TextView tvTitle, TextView tvMessage, TextView tvDuration,
      TextView tvDate) {
    // _localFieldCount sizes the base class's table of observed fields; 0 means nothing in the
    // layout is watched for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.layoutInner = layoutInner;
    this.layoutOuter = layoutOuter;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.tvDuration = tvDuration;
    this.tvDate = tvDate;
  }
}

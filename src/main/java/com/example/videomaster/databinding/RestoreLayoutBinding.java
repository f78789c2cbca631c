/*
 * Holds a button, an image view, a frame layout and a relative layout from one restore layout as
 * final fields, each set once by a subclass constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RestoreLayoutBinding extends ViewDataBinding
{
  @NonNull
  public final Button button;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * btn_restore is stored as button, iv_close as imageView, parent_layout as frameLayout and
   * layout_main as relativeLayout. A subclass must pass the views in exactly this order.
   */
  protected RestoreLayoutBinding(Object _bindingComponent, View root, int localFieldCount
        ,Button btn_restore
        ,ImageView iv_close
        ,FrameLayout parent_layout
        ,RelativeLayout layout_main
  )
  {
    super(_bindingComponent, root, localFieldCount);
    this.button = btn_restore;
    this.imageView = iv_close;
    this.frameLayout = parent_layout;
    this.relativeLayout = layout_main;
  }
}

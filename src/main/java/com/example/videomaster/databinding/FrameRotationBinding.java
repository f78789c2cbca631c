/*
 * Holds a plain view and a seek bar from one layout as final fields, each set once by a subclass
 * constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameRotationBinding extends ViewDataBinding
{
  @NonNull
  public final View view;
  @NonNull
  public final SeekBar seekBar;

  /**
   * layout_close_dialog is stored as view and sb_frame_rotation as seekBar.
   */
  protected FrameRotationBinding(Object _bindingComponent, View root, int localFieldCount
        ,View layout_close_dialog
        ,SeekBar sb_frame_rotation
  )
  {
    super(_bindingComponent, root, localFieldCount);
    this.view = layout_close_dialog;
    this.seekBar = sb_frame_rotation;
  }
}

package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon, its container and three SeekBars, all non-null and set once.
 */
public abstract class SeekBarsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SeekBar seekBarFirst;

  @NonNull
  public final SeekBar seekBarSecond;

  @NonNull
  public final SeekBar seekBarThird;

  /**
   * The three SeekBar parameters share a type, so passing them out of order compiles but swaps the
   * bars.
   */
  protected SeekBarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llContainer,
      @NonNull SeekBar seekBarFirst, @NonNull SeekBar seekBarSecond,
      @NonNull SeekBar seekBarThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llContainer = llContainer;
    this.seekBarFirst = seekBarFirst;
    this.seekBarSecond = seekBarSecond;
    this.seekBarThird = seekBarThird;
  }
}

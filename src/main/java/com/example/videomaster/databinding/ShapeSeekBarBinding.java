/*
 * Holds final references to a FrameLayout, a LinearLayout and a SeekBar of one layout. They are
 * stored once by the protected constructor, which a concrete subclass calls with the views in
 * flRoot, llContent, seekBar order.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ShapeSeekBarBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SeekBar seekBar;

  protected ShapeSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRoot, LinearLayout llContent, SeekBar seekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRoot = flRoot;
    this.llContent = llContent;
    this.seekBar = seekBar;
  }
}

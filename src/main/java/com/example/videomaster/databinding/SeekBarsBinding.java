/*
 * Holds final references to a reset button, a container and three SeekBars, for shadow blur and X
 * and Y offsets. The constructor stores each one after ViewDataBinding is set up, so subclasses
 * get typed access to these controls.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnReset;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SeekBar seekShadowBlur;

  @NonNull
  public final SeekBar seekShadowX;

  @NonNull
  public final SeekBar seekShadowY;

  protected SeekBarsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView btnReset, @NonNull LinearLayout llContainer,
      @NonNull SeekBar seekShadowBlur, @NonNull SeekBar seekShadowX,
      @NonNull SeekBar seekShadowY) {
    // The superclass call comes before the fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReset = btnReset;
    this.llContainer = llContainer;
    this.seekShadowBlur = seekShadowBlur;
    this.seekShadowX = seekShadowX;
    this.seekShadowY = seekShadowY;
  }
}

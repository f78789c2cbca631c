package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.colorpicker.ColorPickerView;
import com.example.videomaster.createquote.colorpicker.HuePicker;

/**
 * Holds the color picker views: the app's ColorPickerView, a HuePicker with the sbHue SeekBar, a
 * palette RecyclerView and a preview image in a card.
 */
public abstract class ColorPickerBinding4 extends ViewDataBinding {

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final CardView cardPreview;

  @NonNull
  public final HuePicker huePicker;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final RelativeLayout llcolorPicker;

  @NonNull
  public final LinearLayout llhuePicker;

  @NonNull
  public final LinearLayout rlContainer;

  @NonNull
  public final RecyclerView rvPalettes;

  @NonNull
  public final SeekBar sbHue;

  /**
   * Arguments must follow this order. The declared types, not the names, decide each cast:
   * flContainer is a FrameLayout, llcolorPicker is a RelativeLayout and rlContainer is a
   * LinearLayout.
   */
  protected ColorPickerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPickerView colorPicker, CardView cardPreview, HuePicker huePicker, ImageView ivPreview,
      FrameLayout flContainer, LinearLayout llLeft, RelativeLayout llcolorPicker,
      LinearLayout llhuePicker, LinearLayout rlContainer, RecyclerView rvPalettes,
      SeekBar sbHue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
    this.cardPreview = cardPreview;
    this.huePicker = huePicker;
    this.ivPreview = ivPreview;
    this.flContainer = flContainer;
    this.llLeft = llLeft;
    this.llcolorPicker = llcolorPicker;
    this.llhuePicker = llhuePicker;
    this.rlContainer = rlContainer;
    this.rvPalettes = rvPalettes;
    this.sbHue = sbHue;
  }
}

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

import com.example.videomaster.createquote.colorpicker.HuePicker;
import com.jaredrummler.android.colorpicker.ColorPickerView;

/**
 * Holds the color picker views: the library ColorPickerView, a HuePicker with the sbHue SeekBar, a
 * palette RecyclerView and a preview image in a card.
 */
public abstract class ColorPickerBinding4 extends ViewDataBinding {

  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final CardView cvPreview;

  @NonNull
  public final HuePicker huePicker;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final LinearLayout llPicker;

  @NonNull
  public final RelativeLayout llcolorPicker;

  @NonNull
  public final LinearLayout llhuePicker;

  @NonNull
  public final LinearLayout rlOverview;

  @NonNull
  public final RecyclerView rvTextColorPalates;

  @NonNull
  public final SeekBar sbHue;

  /**
   * Arguments must follow this order. The declared types, not the names, decide each cast:
   * llContainer is a FrameLayout, llcolorPicker is a RelativeLayout and rlOverview is a
   * LinearLayout.
   */
  protected ColorPickerBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPickerView colorPicker, CardView cvPreview, HuePicker huePicker, ImageView ivPreview,
      FrameLayout llContainer, LinearLayout llPicker, RelativeLayout llcolorPicker,
      LinearLayout llhuePicker, LinearLayout rlOverview, RecyclerView rvTextColorPalates,
      SeekBar sbHue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
    this.cvPreview = cvPreview;
    this.huePicker = huePicker;
    this.ivPreview = ivPreview;
    this.llContainer = llContainer;
    this.llPicker = llPicker;
    this.llcolorPicker = llcolorPicker;
    this.llhuePicker = llhuePicker;
    this.rlOverview = rlOverview;
    this.rvTextColorPalates = rvTextColorPalates;
    this.sbHue = sbHue;
  }
}

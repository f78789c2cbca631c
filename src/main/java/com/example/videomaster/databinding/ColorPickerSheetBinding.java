/*
 * Holds the views of a colour picker sheet as public final fields, set once by the protected
 * constructor from a subclass that has already found them in the layout. There is no binding logic
 * beyond what ViewDataBinding provides.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerView;

public abstract class ColorPickerSheetBinding extends ViewDataBinding {
  /**
   * A ColorPickerView from the colorpicker library; like every field here, it holds whatever the
   * subclass passed, including null.
   */
  public final ColorPickerView colorPicker;

  public final EditText hexInput;

  public final EditText rgbInput;

  public final ImageView startColorIndicator;

  public final ImageView removeButton;

  public final LinearLayout paletteContainer;

  public final LinearLayout llColorChange;

  /**
   * No adapter or layout manager is set here, so a caller must attach both before the list shows
   * anything.
   */
  public final RecyclerView swatchList;

  public final View dividerTop;

  public final View dividerBottom;

  public final Spinner modeSpinner;

  public final TextView previewImage;

  /**
   * The twelve view parameters must keep the subclass call's order; hexInput and rgbInput, or the
   * two dividers, share a type, so a swap between them still compiles.
   */
  protected ColorPickerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPickerView colorPicker, EditText hexInput, EditText rgbInput, ImageView startColorIndicator,
      ImageView removeButton, LinearLayout paletteContainer, LinearLayout llColorChange, RecyclerView swatchList,
      View dividerTop, View dividerBottom, Spinner modeSpinner, TextView previewImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
    this.hexInput = hexInput;
    this.rgbInput = rgbInput;
    this.startColorIndicator = startColorIndicator;
    this.removeButton = removeButton;
    this.paletteContainer = paletteContainer;
    this.llColorChange = llColorChange;
    this.swatchList = swatchList;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.modeSpinner = modeSpinner;
    this.previewImage = previewImage;
  }
}

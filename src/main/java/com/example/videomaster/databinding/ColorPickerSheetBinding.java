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

/**
 * Views of the color picker sheet. colorPicker is a ColorPickerView from
 * com.jaredrummler.android.colorpicker, and both separators are plain Views, so any view type fits
 * there.
 */
public abstract class ColorPickerSheetBinding extends ViewDataBinding {
  public final ColorPickerView colorPicker;

  public final EditText editText;

  public final EditText editText2;

  public final ImageView ivPrimary;

  public final ImageView ivSecond;

  public final LinearLayout llColor;

  public final LinearLayout llColorChange;

  public final RecyclerView rbColor;

  public final View separator;

  public final View separator2;

  public final Spinner spinnerFlags;

  public final TextView tvFormating;

  protected ColorPickerSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ColorPickerView colorPicker, EditText editText, EditText editText2, ImageView ivPrimary,
      ImageView ivSecond, LinearLayout llColor, LinearLayout llColorChange, RecyclerView rbColor,
      View separator, View separator2, Spinner spinnerFlags, TextView tvFormating) {
    // Two EditTexts, two ImageViews, two LinearLayouts and two Views share types, so their order
    // must match the subclass call.
    super(_bindingComponent, _root, _localFieldCount);
    this.colorPicker = colorPicker;
    this.editText = editText;
    this.editText2 = editText2;
    this.ivPrimary = ivPrimary;
    this.ivSecond = ivSecond;
    this.llColor = llColor;
    this.llColorChange = llColorChange;
    this.rbColor = rbColor;
    this.separator = separator;
    this.separator2 = separator2;
    this.spinnerFlags = spinnerFlags;
    this.tvFormating = tvFormating;
  }
}

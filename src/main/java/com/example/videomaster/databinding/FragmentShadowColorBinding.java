/*
 * Gives the shadow colour tab's binding typed final fields for its colour picker and hue bar,
 * which a subclass passes in once and which cannot be replaced afterwards.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.videomaster.createquote.colorpicker.ColorPickerView;
import com.example.videomaster.createquote.colorpicker.HuePicker;

/**
 * Views of the shadow colour tab: the colour picker and its hue bar.
 */
public abstract class FragmentShadowColorBinding extends ViewDataBinding {
    public final ColorPickerView colorPicker;
    public final HuePicker huePicker;

    protected FragmentShadowColorBinding(Object bindingComponent, View root, int localFieldCount
            , ColorPickerView colorPicker
            , HuePicker huePicker
            ) {
        // localFieldCount goes unchanged to the base class.
        super(bindingComponent, root, localFieldCount);
        this.colorPicker = colorPicker;
        this.huePicker = huePicker;
    }
}

/*
 * Holds direct references to the views of a color picking screen: a picker view, a hex text field,
 * its layout, a list and an overlay view. Subclasses pass the views to the protected constructor,
 * which keeps each in a final public field that stays fixed for the life of the binding.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.android.colorpicker.ColorPickerView;

public abstract class AbstractColorPickerBinding extends ViewDataBinding {

    public final ColorPickerView colorPickerView;
    public final EditText etHex;
    public final LinearLayout pickerLayout;
    public final RecyclerView mRecyclerView;
    public final View mOverlayView;

    protected AbstractColorPickerBinding(Object bindingComponent, View root, int localFieldCount
            , ColorPickerView colorPickerView, EditText etHex, LinearLayout pickerLayout, RecyclerView mRecyclerView, View mOverlayView) {
        super(bindingComponent, root, localFieldCount);
        this.colorPickerView = colorPickerView;
        this.etHex = etHex;
        this.pickerLayout = pickerLayout;
        this.mRecyclerView = mRecyclerView;
        this.mOverlayView = mOverlayView;
    }
}

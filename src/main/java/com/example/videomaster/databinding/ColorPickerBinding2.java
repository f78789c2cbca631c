/*
 * Abstract holder for the color picker layout's views: a concrete subclass passes each view to the
 * protected constructor, which stores it in a public final field for callers to use directly. No
 * binding logic lives here; it only forwards the component, root and local field count to
 * ViewDataBinding.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.colorpicker.ColorPickerView;
import com.example.videomaster.createquote.colorpicker.HuePicker;

public abstract class ColorPickerBinding2 extends ViewDataBinding {

    @NonNull
    public final CardView cardView;

    /**
     * Arguments are positional, and their order differs from the field declarations, so a subclass
     * must pass views in exactly this parameter order or fields will hold the wrong views.
     */
    protected ColorPickerBinding2(Object bindingComponent, View root, int localFieldCount
            , @NonNull ColorPickerView colorPicker
            , @NonNull CardView cardView
            , @NonNull HuePicker huePicker
            , @NonNull ImageView selectedImage
            , @NonNull View divider
            , @NonNull LinearLayout layout
            , @NonNull RecyclerView recyclerView
            , @NonNull TextView colorTitle) {
        super(bindingComponent, root, localFieldCount);
        this.colorPicker = colorPicker;
        this.cardView = cardView;
        this.huePicker = huePicker;
        this.selectedImage = selectedImage;
        this.divider = divider;
        this.layout = layout;
        this.recyclerView = recyclerView;
        this.colorTitle = colorTitle;

    }

    @NonNull
    public final ColorPickerView colorPicker;
    @NonNull
    public final HuePicker huePicker;
    @NonNull
    public final ImageView selectedImage;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView colorTitle;

}

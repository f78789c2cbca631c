/*
 * Abstract binding base for a color picker layout. It stores final references to the picker, the
 * hue and opacity pickers, the preview card, the palette list and related views. A concrete
 * subclass resolves these from the inflated layout and passes them in. Nothing here reads, changes
 * or listens to the views.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.colorpicker.ColorPickerView;
import com.example.videomaster.createquote.colorpicker.HuePicker;
import com.example.videomaster.createquote.colorpicker.OpacityPicker;

public abstract class ColorPickerBinding3 extends ViewDataBinding {
    public final ColorPickerView colorPicker;
    public final CardView previewCard;
    public final HuePicker huePicker;
    public final ImageView changeViewIcon;
    /**
     * Declared as plain View, so callers need a cast to use any subtype-specific method.
     */
    public final View customDivider;
    public final LinearLayout customLayout;
    public final OpacityPicker opacityPicker;
    public final RecyclerView paletteRecycler;
    public final TextView typeText;

    /**
     * The View parameter accepts any view, so a misplaced argument there compiles and raises no
     * cast error. Each other slot is checked by its type.
     */
    protected ColorPickerBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ColorPickerView colorPicker
        , CardView previewCard
        , HuePicker huePicker
        , ImageView changeViewIcon
        , View customDivider
        , LinearLayout customLayout
        , OpacityPicker opacityPicker
        , RecyclerView paletteRecycler
        , TextView typeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorPicker = colorPicker;
        this.previewCard = previewCard;
        this.huePicker = huePicker;
        this.changeViewIcon = changeViewIcon;
        this.customDivider = customDivider;
        this.customLayout = customLayout;
        this.opacityPicker = opacityPicker;
        this.paletteRecycler = paletteRecycler;
        this.typeText = typeText;
    }
}

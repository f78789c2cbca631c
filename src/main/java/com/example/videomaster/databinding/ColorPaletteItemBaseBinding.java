/*
 * Holds the three views of a color palette item as public final fields, each set once by the
 * protected constructor after the ViewDataBinding base is built. A subclass looks the views up and
 * supplies them, and it also provides the binding logic.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base abstract class for layout with data binding.
 */
public abstract class ColorPaletteItemBaseBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView colorCard;
    public final ImageView paletteImage;
    public final ImageView selectedIndicator;

    /**
     * Subclasses pass the views in this order: card, palette image, then selection indicator.
     * Swapping the two ImageView arguments still compiles but puts each view in the other field.
     */
    protected ColorPaletteItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.cardview.widget.CardView colorCard
            , ImageView paletteImage
            , ImageView selectedIndicator
            ) {
        super(bindingComponent, root, localFieldCount);
        this.colorCard = colorCard;
        this.paletteImage = paletteImage;
        this.selectedIndicator = selectedIndicator;
    }
}

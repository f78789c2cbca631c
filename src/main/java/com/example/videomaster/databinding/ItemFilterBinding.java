/*
 * Gives a filter cell's binding typed final fields for its card, preview image and name label,
 * assigned once by the subclass constructor in that order after the base class is set up.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a filter cell: its card, the preview image and the filter name.
 */
public abstract class ItemFilterBinding extends ViewDataBinding {
    @NonNull
    public final CardView filterCard;
    @NonNull
    public final ImageView filterImage;
    @NonNull
    public final TextView filterName;

    protected ItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView filterCard
            , ImageView filterImage
            , TextView filterName
            ) {
        // localFieldCount goes through unchanged; ItemFilterBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.filterCard = filterCard;
        this.filterImage = filterImage;
        this.filterName = filterName;
    }
}

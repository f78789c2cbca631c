/*
 * Abstract holder for a category card's views, filled once by a subclass constructor that passes
 * the card, the image and the title in that order.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a category card: the card, its image and its title.
 */
public abstract class CardTextBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final TextView titleView;

    protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardView
            , ImageView thumbView
            , TextView titleView
            ) {
        // The three references are stored as passed, without checks, and cannot be replaced
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.thumbView = thumbView;
        this.titleView = titleView;
    }
}

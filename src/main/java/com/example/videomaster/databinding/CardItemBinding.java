/*
 * Abstract binding base holding final references to one card, image and text view, which a
 * concrete subclass looks up in the inflated layout and hands to the constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView textView;

    /**
     * Stores each argument as given, without null checks.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , ImageView imageView
        , TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
    }
}

/*
 * Holds the three views of a card that pairs an image with text: the CardView, its ImageView and
 * its TextView, stored by the protected constructor after ViewDataBinding receives the root and
 * local field count.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextCardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView textView;

    protected ImageTextCardBinding(Object bindingComponent, View view, int localFieldCount, CardView cardView,
            ImageView imageView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;
    }
}

/*
 * Holds direct references to the views of a card layout: a constraint root, a card and two image
 * views. A subclass finds the views and passes them to the protected constructor, which stores
 * each one in a final public field.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final ImageView thumbView;
    public final ImageView mSecondaryImage;

    protected AbstractCardBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, CardView cardView, ImageView thumbView, ImageView mSecondaryImage) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.thumbView = thumbView;
        this.mSecondaryImage = mSecondaryImage;
    }
}

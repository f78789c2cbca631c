/*
 * Abstract binding for a status item layout that holds nine views as public final fields: three
 * CardViews, an ImageView, a FrameLayout and four TextViews. The protected constructor builds the
 * ViewDataBinding base, then stores each argument once. A concrete subclass looks the views up and
 * passes them in.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base abstract class for layout with data binding.
 */
public abstract class StatusItemBaseBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cardOne;
    public final androidx.cardview.widget.CardView cardTwo;
    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final androidx.cardview.widget.CardView cardThree;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;

    /**
     * Order is the only guard for repeated types. cardThree sits after imageView and frameLayout,
     * and the four TextViews are consecutive, so a misplaced argument compiles but binds the wrong
     * view.
     */
    protected StatusItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , androidx.cardview.widget.CardView cardOne
            , androidx.cardview.widget.CardView cardTwo
            , ImageView imageView
            , FrameLayout frameLayout
            , androidx.cardview.widget.CardView cardThree
            , TextView textOne
            , TextView textTwo
            , TextView textThree
            , TextView textFour
            ) {
        super(bindingComponent, root, localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.cardThree = cardThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }
}

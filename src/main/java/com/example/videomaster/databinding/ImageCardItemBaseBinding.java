/*
 * Abstract binding that holds five views of an image card item as public final fields: a
 * ConstraintLayout, a CardView and three ImageViews. They are assigned once after the
 * ViewDataBinding base constructor runs, and a subclass supplies them.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base abstract class for layout with data binding.
 */
public abstract class ImageCardItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final androidx.cardview.widget.CardView cardView;
    public final ImageView mainImage;
    public final ImageView badgeImage;
    public final ImageView overlayImage;

    /**
     * The three ImageView parameters share a type, so only their order decides which view becomes
     * mainImage, badgeImage or overlayImage.
     */
    protected ImageCardItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , androidx.cardview.widget.CardView cardView
            , ImageView mainImage
            , ImageView badgeImage
            , ImageView overlayImage
            ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.mainImage = mainImage;
        this.badgeImage = badgeImage;
        this.overlayImage = overlayImage;
    }
}

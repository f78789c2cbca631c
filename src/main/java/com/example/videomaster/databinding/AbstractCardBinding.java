package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for card bindings with a ConstraintLayout, a CardView and two image views.
 */
public abstract class AbstractCardBinding extends ViewDataBinding {

    public final ConstraintLayout mConstraintLayout;
    public final CardView mCardView;
    public final ImageView mPrimaryImage;
    public final ImageView mSecondaryImage;

    /**
     * Every view field is final and set only in this constructor.
     */
    protected AbstractCardBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout mConstraintLayout, CardView mCardView, ImageView mPrimaryImage, ImageView mSecondaryImage) {
        super(bindingComponent, root, localFieldCount);
        this.mConstraintLayout = mConstraintLayout;
        this.mCardView = mCardView;
        this.mPrimaryImage = mPrimaryImage;
        this.mSecondaryImage = mSecondaryImage;
    }
}

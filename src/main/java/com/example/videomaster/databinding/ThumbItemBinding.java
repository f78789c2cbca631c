/*
 * Holds the five views of a thumbnail item: a ConstraintLayout, a CardView and three ImageViews,
 * ivSelected, ivThumb and ivPlay. The protected constructor stores them after ViewDataBinding
 * receives the root and local field count.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThumbItemBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout;
    public final CardView cardView;
    public final ImageView ivSelected;
    public final ImageView ivThumb;
    public final ImageView ivPlay;

    /**
     * The three ImageView parameters share a type, so swapped arguments compile but bind to the
     * wrong fields.
     */
    protected ThumbItemBinding(Object bindingComponent, View view, int localFieldCount,
            ConstraintLayout constraintLayout, CardView cardView, ImageView ivSelected, ImageView ivThumb,
            ImageView ivPlay) {
        super(bindingComponent, view, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.cardView = cardView;
        this.ivSelected = ivSelected;
        this.ivThumb = ivThumb;
        this.ivPlay = ivPlay;
    }
}

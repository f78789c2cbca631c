/*
 * Gives a media card layout's binding typed final fields for its root layout, card, selection
 * mark, thumbnail and play badge, each assigned once from the subclass constructor and marked
 * @NonNull for callers.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds a downloaded media card: its layout, the card, the selection mark, the thumbnail and the play badge.
 */
public abstract class ImageCardBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView thumbView;
    @NonNull
    public final ImageView selectedView;

    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , CardView cardView
            , ImageView imageView
            , ImageView thumbView
            , ImageView selectedView
            ) {
        // localFieldCount goes unchanged to the base class, which sizes its tracking of observable
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.imageView = imageView;
        this.thumbView = thumbView;
        this.selectedView = selectedView;
    }
}

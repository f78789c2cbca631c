/*
 * Holds four view references for a card row: an image, a container and two text views. Each is set
 * once by the protected constructor, which a concrete subclass calls after locating the views.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCardBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final TextView textPrimary;
    @NonNull
    public final TextView textSecondary;

    /**
     * The argument order differs from the field order, since layoutContainer comes second here, so
     * callers must pass the views in this parameter order.
     */
    protected ItemCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout layoutContainer, TextView textPrimary, TextView textSecondary) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.layoutContainer = layoutContainer;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }
}

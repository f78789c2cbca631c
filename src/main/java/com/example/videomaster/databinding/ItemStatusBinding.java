/*
 * Holds references to three cards, an image, a left and a right layout and four text views of a
 * status row. A concrete subclass finds the views and passes them to the protected constructor,
 * which stores each in a public final field that callers read directly.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardAction;
    @NonNull
    public final CardView cardPrimary;
    @NonNull
    public final CardView cardSecondary;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final LinearLayout layoutRight;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;

    /**
     * The parameter order is not the field order: cardAction comes sixth, after the two layouts.
     * Several parameters share a type, so a swap would still compile and the subclass must match
     * this order exactly.
     */
    protected ItemStatusBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardPrimary, CardView cardSecondary, ImageView imageView, LinearLayout layoutLeft, LinearLayout layoutRight, CardView cardAction, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardPrimary = cardPrimary;
        this.cardSecondary = cardSecondary;
        this.imageView = imageView;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.cardAction = cardAction;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
    }
}

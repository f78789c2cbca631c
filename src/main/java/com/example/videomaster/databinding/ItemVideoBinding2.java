/*
 * Holds the views of a video item: three cards, a frame layout, an image and four text views for
 * title, subtitle, duration and count. A concrete subclass passes the views in once through the
 * protected constructor, and callers then read the public final fields.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVideoBinding2 extends ViewDataBinding {
    @NonNull
    public final CardView cardBottom;
    @NonNull
    public final CardView cardOverlay;
    @NonNull
    public final CardView cardTop;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textCount;
    @NonNull
    public final TextView textDuration;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textTitle;

    /**
     * cardOverlay is taken after imageView and frameLayout rather than with the other two cards.
     * The CardView and TextView groups each share a type, so mixing up the order still compiles.
     */
    protected ItemVideoBinding2(Object _bindingComponent, View _root, int _localFieldCount, CardView cardTop, CardView cardBottom, ImageView imageView, FrameLayout frameLayout, CardView cardOverlay, TextView textTitle, TextView textSubtitle, TextView textDuration, TextView textCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardTop = cardTop;
        this.cardBottom = cardBottom;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.cardOverlay = cardOverlay;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textDuration = textDuration;
        this.textCount = textCount;
    }
}

/*
 * Holds the views of a card-style native ad layout: a frame with top, middle, bottom and action
 * cards, two images, a Facebook NativeAdLayout, and text views for the title, body, social line
 * and call to action. The protected constructor passes its first three arguments to
 * ViewDataBinding and assigns each view exactly once, so the fields never change after
 * construction.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FacebookAdCardBinding extends ViewDataBinding {

    public final android.widget.FrameLayout mainLayout;

    public final androidx.cardview.widget.CardView cardTop;

    public final androidx.cardview.widget.CardView cardMiddle;

    public final androidx.cardview.widget.CardView cardBottom;

    public final android.widget.ImageView imageLeft;

    public final android.widget.ImageView imageRight;


    public final androidx.cardview.widget.CardView cardAction;

    /**
     * adContainer is a LinearLayout here, unlike the CardView fields with the same name in the
     * other ad bindings.
     */
    public final android.widget.LinearLayout adContainer;

    // Facebook Native Ad Views
    public final com.facebook.ads.NativeAdLayout nativeAdLayout;

    public final android.widget.TextView titleText;
    public final android.widget.TextView bodyText;
    public final android.widget.TextView socialText;
    public final android.widget.TextView ctaText;

    /**
     * Arguments are taken by position and stored without checks. A subclass that passes views in a
     * different order would bind them to the wrong fields without any error.
     */
    protected FacebookAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout mainLayout
        , androidx.cardview.widget.CardView cardTop
        , androidx.cardview.widget.CardView cardMiddle
        , androidx.cardview.widget.CardView cardBottom
        , android.widget.ImageView imageLeft
        , android.widget.ImageView imageRight
        , androidx.cardview.widget.CardView cardAction
        , android.widget.LinearLayout adContainer
        , com.facebook.ads.NativeAdLayout nativeAdLayout
        , android.widget.TextView titleText
        , android.widget.TextView bodyText
        , android.widget.TextView socialText
        , android.widget.TextView ctaText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.cardTop = cardTop;
        this.cardMiddle = cardMiddle;
        this.cardBottom = cardBottom;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.cardAction = cardAction;
        this.adContainer = adContainer;
        this.nativeAdLayout = nativeAdLayout;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.socialText = socialText;
        this.ctaText = ctaText;
    }

}

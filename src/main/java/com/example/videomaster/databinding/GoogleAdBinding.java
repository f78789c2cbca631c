/*
 * Holds the views of a Google Mobile Ads native ad layout. These are a NativeAdView with a media
 * view, icon, title, body, advertiser, price, store, rating bar and call-to-action button, placed
 * inside a card, header, footer and four positioned layouts. The protected constructor forwards
 * the component, root and local field count to ViewDataBinding and stores the 18 views in the
 * order given. Every field is final, so nothing is replaced later.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class GoogleAdBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;

    public final android.widget.TextView bodyText;

    public final android.widget.Button ctaButton;

    public final android.widget.TextView advertiserText;
    /**
     * iconImage has the app's own RoundRectCornerImageView type, so the layout must declare that
     * class for a subclass's cast to succeed.
     */
    public final com.example.videomaster.utils.RoundRectCornerImageView iconImage;

    /**
     * MediaView and NativeAdView come from the Google Mobile Ads nativead package, not from the
     * Facebook classes used by the other ad bindings.
     */
    public final com.google.android.gms.ads.nativead.MediaView mediaView;

    public final android.widget.TextView priceText;

    public final android.widget.RatingBar ratingBar;
    public final android.widget.TextView storeText;

    public final com.google.android.gms.ads.nativead.NativeAdView nativeAdView;

    public final androidx.cardview.widget.CardView cardContainer;

    // Layouts
    public final android.widget.LinearLayout mainLayout;


    public final android.widget.LinearLayout headerLayout;

    public final android.widget.LinearLayout footerLayout;

    public final android.widget.RelativeLayout leftLayout;
    public final android.widget.RelativeLayout rightLayout;
    public final android.widget.RelativeLayout topLayout;
    public final android.widget.RelativeLayout bottomLayout;

    /**
     * Parameters of the same type, such as the five TextViews and the four RelativeLayouts, can be
     * swapped without a compile error. Subclasses therefore have to pass them in exactly this
     * order.
     */
    protected GoogleAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView bodyText
        , android.widget.Button ctaButton
        , android.widget.TextView advertiserText
        , com.example.videomaster.utils.RoundRectCornerImageView iconImage
        , com.google.android.gms.ads.nativead.MediaView mediaView
        , android.widget.TextView priceText
        , android.widget.RatingBar ratingBar
        , android.widget.TextView storeText
        , com.google.android.gms.ads.nativead.NativeAdView nativeAdView
        , androidx.cardview.widget.CardView cardContainer
        , android.widget.LinearLayout mainLayout
        , android.widget.LinearLayout headerLayout
        , android.widget.LinearLayout footerLayout
        , android.widget.RelativeLayout leftLayout
        , android.widget.RelativeLayout rightLayout
        , android.widget.RelativeLayout topLayout
        , android.widget.RelativeLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.ctaButton = ctaButton;
        this.advertiserText = advertiserText;
        this.iconImage = iconImage;
        this.mediaView = mediaView;
        this.priceText = priceText;
        this.ratingBar = ratingBar;
        this.storeText = storeText;
        this.nativeAdView = nativeAdView;
        this.cardContainer = cardContainer;
        this.mainLayout = mainLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }

}

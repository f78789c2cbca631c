package com.example.videomaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * A typed holder for a layout built around Facebook Audience Network native ad views. It is filled
 * once by a concrete subclass.
 */
public abstract class FacebookAdBinding2 extends ViewDataBinding {

    public final android.widget.LinearLayout mainLayout;

    public final android.widget.RelativeLayout headerLayout;
    public final androidx.cardview.widget.CardView cardContainer;
    public final android.widget.ImageView iconImage;
    public final android.widget.RelativeLayout overlayLayout;
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout rightLayout;

    public final android.widget.TextView titleText;
    public final android.widget.Button ctaButton;

    // Facebook Native Ad Views
    public final com.facebook.ads.NativeAdLayout nativeAdLayout;
    public final com.facebook.ads.MediaView mediaView;
    /**
     * Both MediaView fields share a type, so argument order alone decides which view each name
     * refers to.
     */
    public final com.facebook.ads.MediaView mediaViewSecond;
    public final android.widget.TextView bodyText;
    public final android.widget.TextView socialText;
    public final android.widget.TextView sponsoredText;

    public final android.widget.LinearLayout bottomLayout;

    public final android.widget.RelativeLayout footerLayout;
    public final android.widget.RelativeLayout adChoicesLayout;

    /**
     * Argument order is the contract with subclasses. Same-typed arguments here are four
     * RelativeLayouts, four TextViews, three LinearLayouts and two MediaViews. Reordering any of
     * them compiles but binds the wrong views.
     */
    protected FacebookAdBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout mainLayout
        , android.widget.RelativeLayout headerLayout
        , androidx.cardview.widget.CardView cardContainer
        , android.widget.ImageView iconImage
        , android.widget.RelativeLayout overlayLayout
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , android.widget.TextView titleText
        , android.widget.Button ctaButton
        , com.facebook.ads.NativeAdLayout nativeAdLayout
        , com.facebook.ads.MediaView mediaView
        , com.facebook.ads.MediaView mediaViewSecond
        , android.widget.TextView bodyText
        , android.widget.TextView socialText
        , android.widget.TextView sponsoredText
        , android.widget.LinearLayout bottomLayout
        , android.widget.RelativeLayout footerLayout
        , android.widget.RelativeLayout adChoicesLayout
    ) {
        // The base constructor runs first. Each final field is then assigned exactly once.
        super(_bindingComponent, _root, _localFieldCount);
        this.mainLayout = mainLayout;
        this.headerLayout = headerLayout;
        this.cardContainer = cardContainer;
        this.iconImage = iconImage;
        this.overlayLayout = overlayLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.ctaButton = ctaButton;
        this.nativeAdLayout = nativeAdLayout;
        this.mediaView = mediaView;
        this.mediaViewSecond = mediaViewSecond;
        this.bodyText = bodyText;
        this.socialText = socialText;
        this.sponsoredText = sponsoredText;
        this.bottomLayout = bottomLayout;
        this.footerLayout = footerLayout;
        this.adChoicesLayout = adChoicesLayout;
    }

}

/*
 * Holds, as final public fields, the views of a layout that shows a Facebook native ad, with a
 * header, a back button, side panels and a no-ad placeholder. Its only method is the protected
 * constructor. That constructor hands the component, root and observable-field count to
 * ViewDataBinding, then stores every view it is given. A concrete subclass supplies the views in
 * parameter order, so swapping two arguments of the same type would compile but bind the wrong
 * view.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Being abstract, this class is never created directly; a subclass decides how the views are
 * located.
 */
public abstract class FacebookAdBinding2 extends ViewDataBinding {

    public final android.widget.LinearLayout adChoicesContainer;

    public final android.widget.RelativeLayout headerLayout;
    public final androidx.cardview.widget.CardView adContainer;
    public final android.widget.ImageView backButton;
    public final android.widget.RelativeLayout overlayLayout;
    public final android.widget.LinearLayout leftLayout;
    public final android.widget.LinearLayout rightLayout;

    public final android.widget.TextView adBody;
    public final android.widget.Button adCallToAction;

    // Facebook Native Ad Views
    public final com.facebook.ads.NativeAdLayout nativeAdLayout;
    /**
     * adIcon, adMedia and nativeAdLayout are Facebook ads library types, so the layout must
     * declare those classes at the matching views.
     */
    public final com.facebook.ads.MediaView adIcon;
    public final com.facebook.ads.MediaView adMedia;
    public final android.widget.TextView adSocialContext;
    public final android.widget.TextView adSponsoredLabel;
    public final android.widget.TextView adTitle;

    public final android.widget.LinearLayout adView;

    public final android.widget.RelativeLayout noAdLayout;
    public final android.widget.RelativeLayout adChoicesLayout;

    /**
     * No argument is checked, so a null passed here stays null in its field for the life of the
     * binding.
     */
    protected FacebookAdBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adChoicesContainer
        , android.widget.RelativeLayout headerLayout
        , androidx.cardview.widget.CardView adContainer
        , android.widget.ImageView backButton
        , android.widget.RelativeLayout overlayLayout
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , android.widget.TextView adBody
        , android.widget.Button adCallToAction
        , com.facebook.ads.NativeAdLayout nativeAdLayout
        , com.facebook.ads.MediaView adIcon
        , com.facebook.ads.MediaView adMedia
        , android.widget.TextView adSocialContext
        , android.widget.TextView adSponsoredLabel
        , android.widget.TextView adTitle
        , android.widget.LinearLayout adView
        , android.widget.RelativeLayout noAdLayout
        , android.widget.RelativeLayout adChoicesLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.headerLayout = headerLayout;
        this.adContainer = adContainer;
        this.backButton = backButton;
        this.overlayLayout = overlayLayout;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.nativeAdLayout = nativeAdLayout;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adSocialContext = adSocialContext;
        this.adSponsoredLabel = adSponsoredLabel;
        this.adTitle = adTitle;
        this.adView = adView;
        this.noAdLayout = noAdLayout;
        this.adChoicesLayout = adChoicesLayout;
    }

}

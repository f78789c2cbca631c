/*
 * Stores fifteen views of the native ad row as public final fields, set once by the protected
 * constructor from a subclass that maps the layout. It holds no state beyond these references and
 * the ViewDataBinding base, and it adds no methods.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

/**
 * Holds the Facebook native ad row of the quote lists: the ad box whose children the adapters look up, the card, the ad views, the placeholder and the root.
 */
public abstract class ListFbAdBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adChoicesContainer;
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView nativeAdBody;
    @NonNull
    public final Button callToAction;
    /**
     * This is the com.facebook.ads NativeAdLayout type, unlike the plain Android containers in the
     * other fields.
     */
    @NonNull
    public final NativeAdLayout nativeAdLayout;
    /**
     * Icon and media are both the ad library's MediaView, not ImageView, and they share one type,
     * so only the constructor order keeps them apart.
     */
    @NonNull
    public final MediaView nativeAdIcon;
    @NonNull
    public final MediaView nativeAdMedia;
    @NonNull
    public final TextView nativeAdSocialContext;
    @NonNull
    public final TextView nativeAdSponsoredLabel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout nativeAdUnit;
    @NonNull
    public final RelativeLayout noAdView;
    @NonNull
    public final RelativeLayout adRootLayout;

    /**
     * Parameters are taken in field order and stored without checks; several share a type, such as
     * four LinearLayouts and three TextViews, so passing them in another order would still compile
     * but would fill the wrong fields.
     */
    protected ListFbAdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout adChoicesContainer
            , LinearLayout adContainer
            , CardView cardView
            , LinearLayout bottomLayout
            , TextView nativeAdBody
            , Button callToAction
            , NativeAdLayout nativeAdLayout
            , MediaView nativeAdIcon
            , MediaView nativeAdMedia
            , TextView nativeAdSocialContext
            , TextView nativeAdSponsoredLabel
            , TextView titleText
            , LinearLayout nativeAdUnit
            , RelativeLayout noAdView
            , RelativeLayout adRootLayout
            ) {
        // _localFieldCount is only forwarded to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.adContainer = adContainer;
        this.cardView = cardView;
        this.bottomLayout = bottomLayout;
        this.nativeAdBody = nativeAdBody;
        this.callToAction = callToAction;
        this.nativeAdLayout = nativeAdLayout;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdMedia = nativeAdMedia;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.titleText = titleText;
        this.nativeAdUnit = nativeAdUnit;
        this.noAdView = noAdView;
        this.adRootLayout = adRootLayout;
    }
}

package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.utils.RoundRectCornerImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds twenty view references, each set once. Many parameters share a type: five TextView, three
 * LinearLayout and five RelativeLayout. A subclass that passes mapped views in the wrong order
 * still compiles but wires the wrong view.
 */
public abstract class NativeAdBaseBinding extends ViewDataBinding {
    public final TextView headlineText;

    public final TextView bodyText;

    public final Button callToActionButton;

    public final TextView advertiserText;

    public final RoundRectCornerImageView iconImage;

    public final MediaView mediaView;

    public final TextView storeText;

    public final RatingBar ratingBar;

    public final TextView priceText;

    /**
     * NativeAdView and MediaView come from Google Mobile Ads. This class only keeps references to
     * them and registers nothing with the ad view.
     */
    public final NativeAdView nativeAdView;

    public final CardView cardContainer;

    public final ImageView closeImage;

    public final LinearLayout adContainer;

    public final LinearLayout actionLayout;

    public final LinearLayout contentLayout;

    public final RelativeLayout headerLayout;

    public final RelativeLayout adTextLayout;

    public final RelativeLayout iconLayout;

    public final RelativeLayout mediaLayout;

    public final RelativeLayout ratingLayout;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observed fields. A subclass
     * with nothing to observe passes 0.
     */
    protected NativeAdBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView headlineText, TextView bodyText, Button callToActionButton, TextView advertiserText, RoundRectCornerImageView iconImage, MediaView mediaView, TextView storeText, RatingBar ratingBar, TextView priceText, NativeAdView nativeAdView, CardView cardContainer, ImageView closeImage, LinearLayout adContainer, LinearLayout actionLayout, LinearLayout contentLayout, RelativeLayout headerLayout, RelativeLayout adTextLayout, RelativeLayout iconLayout, RelativeLayout mediaLayout, RelativeLayout ratingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headlineText = headlineText;
        this.bodyText = bodyText;
        this.callToActionButton = callToActionButton;
        this.advertiserText = advertiserText;
        this.iconImage = iconImage;
        this.mediaView = mediaView;
        this.storeText = storeText;
        this.ratingBar = ratingBar;
        this.priceText = priceText;
        this.nativeAdView = nativeAdView;
        this.cardContainer = cardContainer;
        this.closeImage = closeImage;
        this.adContainer = adContainer;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.adTextLayout = adTextLayout;
        this.iconLayout = iconLayout;
        this.mediaLayout = mediaLayout;
        this.ratingLayout = ratingLayout;
    }
}

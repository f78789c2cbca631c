/*
 * Collects twenty views of a native ad layout in public final fields so code filling an ad reaches
 * each asset view directly. Text, button, icon, media, star-rating and price views sit next to a
 * NativeAdView and a MediaView from the Google Mobile Ads library, plus the card and layout
 * containers around them. Subclasses cast the mapped views and pass them all into the one
 * constructor.
 */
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

public abstract class NativeAdBaseBinding extends ViewDataBinding {
    public final TextView adHeadline;

    public final TextView adBody;

    public final Button adCallToAction;

    public final TextView adAdvertiser;

    public final RoundRectCornerImageView adIcon;

    /**
     * MediaView is the Mobile Ads view that shows an ad's main image or video.
     */
    public final MediaView adMedia;

    public final TextView adStore;

    public final RatingBar adStars;

    public final TextView adPrice;

    /**
     * NativeAdView is the Mobile Ads container in which a native ad's asset views are registered
     * and the ad object is set.
     */
    public final NativeAdView nativeAdView;

    public final CardView cardContainer;

    public final ImageView backButton;

    public final LinearLayout adContainer;

    public final LinearLayout actionLayout;

    public final LinearLayout contentLayout;

    public final RelativeLayout headerLayout;

    public final RelativeLayout adTextLayout;

    public final RelativeLayout iconLayout;

    public final RelativeLayout mediaLayout;

    public final RelativeLayout noAdLayout;

    /**
     * Parameters are positional and many share a type, five TextViews, three LinearLayouts and
     * five RelativeLayouts, so swapping two of a kind compiles yet puts, for example, the body
     * text view into adHeadline.
     */
    protected NativeAdBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView adHeadline, TextView adBody, Button adCallToAction, TextView adAdvertiser, RoundRectCornerImageView adIcon, MediaView adMedia, TextView adStore, RatingBar adStars, TextView adPrice, NativeAdView nativeAdView, CardView cardContainer, ImageView backButton, LinearLayout adContainer, LinearLayout actionLayout, LinearLayout contentLayout, RelativeLayout headerLayout, RelativeLayout adTextLayout, RelativeLayout iconLayout, RelativeLayout mediaLayout, RelativeLayout noAdLayout) {
        super(bindingComponent, root, localFieldCount);
        this.adHeadline = adHeadline;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adAdvertiser = adAdvertiser;
        this.adIcon = adIcon;
        this.adMedia = adMedia;
        this.adStore = adStore;
        this.adStars = adStars;
        this.adPrice = adPrice;
        this.nativeAdView = nativeAdView;
        this.cardContainer = cardContainer;
        this.backButton = backButton;
        this.adContainer = adContainer;
        this.actionLayout = actionLayout;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.adTextLayout = adTextLayout;
        this.iconLayout = iconLayout;
        this.mediaLayout = mediaLayout;
        this.noAdLayout = noAdLayout;
    }
}

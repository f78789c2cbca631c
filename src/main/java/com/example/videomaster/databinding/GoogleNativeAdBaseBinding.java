/*
 * Abstract binding holding nine views of a native ad layout as public final fields, from the
 * headline, button and media view to the NativeAdView, the card and the surrounding layouts. The
 * protected constructor builds the ViewDataBinding base with the given component, root and
 * observed-field count, then stores each view once. A concrete subclass supplies the views.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Base abstract class for layout with data binding.
 */
public abstract class GoogleNativeAdBaseBinding extends ViewDataBinding {
    public final TextView headlineText;
    public final Button callToActionButton;
    public final MediaView mediaView;
    public final NativeAdView nativeAdView;
    public final androidx.cardview.widget.CardView adCard;
    public final LinearLayout adContainer;
    public final RelativeLayout iconLayout;
    public final RelativeLayout textLayout;
    public final ConstraintLayout rootLayout;

    /**
     * Views must arrive in this order. iconLayout and textLayout are both RelativeLayout, so
     * swapping them compiles but binds each field to the other view.
     */
    protected GoogleNativeAdBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView headlineText
            , Button callToActionButton
            , MediaView mediaView
            , NativeAdView nativeAdView
            , androidx.cardview.widget.CardView adCard
            , LinearLayout adContainer
            , RelativeLayout iconLayout
            , RelativeLayout textLayout
            , ConstraintLayout rootLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.headlineText = headlineText;
        this.callToActionButton = callToActionButton;
        this.mediaView = mediaView;
        this.nativeAdView = nativeAdView;
        this.adCard = adCard;
        this.adContainer = adContainer;
        this.iconLayout = iconLayout;
        this.textLayout = textLayout;
        this.rootLayout = rootLayout;
    }
}

/*
 * Abstract binding that holds the ten views of a native ad layout as public final fields, among
 * them two com.facebook.ads.MediaView fields for media and cover media. The protected constructor
 * builds the ViewDataBinding base first and then stores each view. A concrete subclass looks the
 * views up and supplies them.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;

/**
 * Base abstract class for layout with data binding.
 */
public abstract class FacebookNativeAdBaseBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    public final TextView headlineText;
    public final Button callToActionButton;
    public final MediaView mediaView;
    public final MediaView coverMediaView;
    public final TextView bodyText;
    public final TextView socialContextText;
    public final TextView sponsoredLabel;
    public final LinearLayout adChoicesLayout;

    /**
     * Argument order decides which field each view lands in. mediaView and coverMediaView share a
     * type, as do bodyText, socialContextText and sponsoredLabel, so swapping them still compiles.
     */
    protected FacebookNativeAdBaseBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout rootLayout
            , LinearLayout contentLayout
            , TextView headlineText
            , Button callToActionButton
            , MediaView mediaView
            , MediaView coverMediaView
            , TextView bodyText
            , TextView socialContextText
            , TextView sponsoredLabel
            , LinearLayout adChoicesLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.headlineText = headlineText;
        this.callToActionButton = callToActionButton;
        this.mediaView = mediaView;
        this.coverMediaView = coverMediaView;
        this.bodyText = bodyText;
        this.socialContextText = socialContextText;
        this.sponsoredLabel = sponsoredLabel;
        this.adChoicesLayout = adChoicesLayout;
    }
}

/*
 * Keeps references to the ten views of a native ad layout in public final fields, assigned once by
 * the protected constructor of a subclass that maps the layout; it has no methods or state of its
 * own.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.facebook.ads.MediaView;

/**
 * Holds the Facebook native ad views: the ad-choices box, the ad unit, its texts, icon and media, and the root.
 */
public abstract class NativeAdBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout adChoicesContainer;
    @NonNull
    public final LinearLayout adUnit;
    @NonNull
    public final TextView nativeAdBody;
    @NonNull
    public final Button nativeAdCallToAction;
    /**
     * Icon and media are both the ad library's MediaView, so only the parameter order keeps them
     * apart.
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
    public final TextView nativeAdTitle;
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Values are stored as given, with no checks beyond the declared types; a subclass must keep
     * this order, because the four TextViews and three LinearLayouts could be swapped without a
     * compile error.
     */
    protected NativeAdBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout adChoicesContainer
            , LinearLayout adUnit
            , TextView nativeAdBody
            , Button nativeAdCallToAction
            , MediaView nativeAdIcon
            , MediaView nativeAdMedia
            , TextView nativeAdSocialContext
            , TextView nativeAdSponsoredLabel
            , TextView nativeAdTitle
            , LinearLayout rootLayout
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.adUnit = adUnit;
        this.nativeAdBody = nativeAdBody;
        this.nativeAdCallToAction = nativeAdCallToAction;
        this.nativeAdIcon = nativeAdIcon;
        this.nativeAdMedia = nativeAdMedia;
        this.nativeAdSocialContext = nativeAdSocialContext;
        this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
        this.nativeAdTitle = nativeAdTitle;
        this.rootLayout = rootLayout;
    }
}

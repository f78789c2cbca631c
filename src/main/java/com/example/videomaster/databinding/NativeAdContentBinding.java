/*
 * Holds sixteen views of the native ad card as public final fields, assigned once by the protected
 * constructor from a subclass that maps the layout. It keeps no other state and defines no
 * methods, so all behaviour comes from ViewDataBinding and the code that reads these fields.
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
 * Holds the Facebook native ad card of the video lists: the card, its header and footer, the ad texts, icon and media, and the layout shown while no ad is loaded.
 */
public abstract class NativeAdContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adChoicesContainer;
    @NonNull
    public final RelativeLayout mediaContainer;
    @NonNull
    public final CardView adCard;
    @NonNull
    public final RelativeLayout adFooterLayout;
    @NonNull
    public final LinearLayout bottomButtonLayout;
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final Button adCallToAction;
    /**
     * This is the ad library's NativeAdLayout type, unlike the plain Android containers in the
     * other fields.
     */
    @NonNull
    public final NativeAdLayout nativeAdLayout;
    /**
     * Both MediaView fields share one type, so only the parameter order separates the icon from
     * the media.
     */
    @NonNull
    public final MediaView adIconView;
    @NonNull
    public final MediaView adMediaView;
    @NonNull
    public final TextView adSocialContext;
    @NonNull
    public final TextView adSponsored;
    @NonNull
    public final TextView adTitle;
    @NonNull
    public final LinearLayout nativeAdUnit;
    /**
     * This is the third RelativeLayout, next to mediaContainer and adFooterLayout, so a swap among
     * the three would still compile.
     */
    @NonNull
    public final RelativeLayout adOverlayLayout;

    /**
     * Parameters follow field order and are stored without checks; same-typed neighbours, such as
     * the four LinearLayouts or the four TextViews, must be passed in exactly this order.
     */
    protected NativeAdContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout adChoicesContainer
            , RelativeLayout mediaContainer
            , CardView adCard
            , RelativeLayout adFooterLayout
            , LinearLayout bottomButtonLayout
            , LinearLayout headerLayout
            , TextView adBody
            , Button adCallToAction
            , NativeAdLayout nativeAdLayout
            , MediaView adIconView
            , MediaView adMediaView
            , TextView adSocialContext
            , TextView adSponsored
            , TextView adTitle
            , LinearLayout nativeAdUnit
            , RelativeLayout adOverlayLayout
            ) {
        // _localFieldCount only sizes the base class's table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.mediaContainer = mediaContainer;
        this.adCard = adCard;
        this.adFooterLayout = adFooterLayout;
        this.bottomButtonLayout = bottomButtonLayout;
        this.headerLayout = headerLayout;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.nativeAdLayout = nativeAdLayout;
        this.adIconView = adIconView;
        this.adMediaView = adMediaView;
        this.adSocialContext = adSocialContext;
        this.adSponsored = adSponsored;
        this.adTitle = adTitle;
        this.nativeAdUnit = nativeAdUnit;
        this.adOverlayLayout = adOverlayLayout;
    }
}

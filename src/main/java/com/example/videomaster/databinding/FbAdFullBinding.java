/*
 * Base binding for the fragment_fb_ad_full layout. It holds final references to the layout's
 * containers, the Facebook native ad views (NativeAdLayout, two MediaViews, text labels and a
 * call-to-action Button) and a RelativeLayout named noAdLayout. Subclasses supply the views
 * through the constructor. Callers get an instance from the static inflate methods. Both of those
 * route to ViewDataBinding.inflateInternal, which builds the view tree and returns the binding
 * class the data binding library maps to that layout.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

import bellaren.videostatus.boo.R;

public abstract class FbAdFullBinding extends ViewDataBinding {

    /**
     * Parameter order is the contract with subclasses. adIcon and adMedia share a type,
     * as do several layouts, so swapped arguments still compile.
     */
    protected FbAdFullBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout adChoicesContainer, RelativeLayout rlAdContainer, CardView adContainer, RelativeLayout rlMedia, LinearLayout llTop, LinearLayout llBottom, TextView adBody, Button adCallToAction, NativeAdLayout nativeAdLayout, MediaView adIcon, MediaView adMedia, TextView adSocialContext, TextView adSponsoredLabel, TextView adTitle, LinearLayout adView, RelativeLayout noAdLayout, RelativeLayout rlAdBottom) {
        // localFieldCount is the number of observable fields the subclass tracks, and is forwarded
        // to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.rlAdContainer = rlAdContainer;
        this.adContainer = adContainer;
        this.rlMedia = rlMedia;
        this.llTop = llTop;
        this.llBottom = llBottom;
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
        this.rlAdBottom = rlAdBottom;
    }

    public final LinearLayout adChoicesContainer;
    public final RelativeLayout rlAdContainer;
    public final CardView adContainer;
    public final RelativeLayout rlMedia;
    public final LinearLayout llTop;
    public final LinearLayout llBottom;
    public final TextView adBody;
    public final Button adCallToAction;
    public final NativeAdLayout nativeAdLayout;
    public final MediaView adIcon;
    public final MediaView adMedia;
    public final TextView adSocialContext;
    public final TextView adSponsoredLabel;
    public final TextView adTitle;
    public final LinearLayout adView;
    public final RelativeLayout noAdLayout;
    public final RelativeLayout rlAdBottom;

    /**
     * Uses the component set through DataBindingUtil.setDefaultComponent, or null if none has been
     * set.
     */
    public static FbAdFullBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FbAdFullBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // The parent is null and attachToParent is false, so the root is not added to any view
        // group. The caller must attach binding.getRoot() itself. The cast assumes the class
        // mapped to this layout extends FbAdFullBinding.
        return (FbAdFullBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fb_ad_full, null, false, bindingComponent);
    }
}

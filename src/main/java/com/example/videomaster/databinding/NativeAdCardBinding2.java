/*
 * Abstract holder for a native ad card layout: headline, body, sponsored and social-context texts,
 * an icon, a MediaView and a call-to-action button, grouped in container, content and footer
 * LinearLayouts. The protected constructor only stores the views a subclass supplies in public
 * final fields.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;

public abstract class NativeAdCardBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView headlineText;
    @NonNull
    public final Button callToAction;
    @NonNull
    public final ImageView adIcon;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final TextView sponsoredLabel;
    @NonNull
    public final TextView adSocialContext;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout container;

    /**
     * The outer layout arrives as _container and is stored in container; it comes first while
     * footerLayout comes last, and the four TextViews in the middle must keep this order to land
     * in the right fields.
     */
    protected NativeAdCardBinding2(Object bindingComponent, View root, int localFieldCount
            , @NonNull LinearLayout _container
            , @NonNull LinearLayout contentLayout
            , @NonNull TextView headlineText
            , @NonNull Button callToAction
            , @NonNull ImageView adIcon
            , @NonNull MediaView mediaView
            , @NonNull TextView adBody
            , @NonNull TextView sponsoredLabel
            , @NonNull TextView adSocialContext
            , @NonNull LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        container = _container;
        this.contentLayout = contentLayout;
        this.headlineText = headlineText;
        this.callToAction = callToAction;
        this.adIcon = adIcon;
        this.mediaView = mediaView;
        this.adBody = adBody;
        this.sponsoredLabel = sponsoredLabel;
        this.adSocialContext = adSocialContext;
        this.footerLayout = footerLayout;

    }

}

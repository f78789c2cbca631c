/*
 * Holds the eleven views of a native ad item: a NativeAdLayout, a MediaView, body text, a
 * call-to-action button, an ad-choices container, and the cards and layouts around them. A
 * subclass supplies the views. The protected constructor passes the root and local field count to
 * ViewDataBinding, then stores each view in a public final field.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

public abstract class FacebookNativeAdVideoItemBinding extends ViewDataBinding {
    public final LinearLayout adChoicesContainer;
    public final LinearLayout adUnit;
    public final CardView adCard;
    public final LinearLayout contentLayout;
    public final TextView bodyText;
    public final Button callToActionButton;
    public final NativeAdLayout nativeAdLayout;
    public final MediaView mediaView;
    public final LinearLayout bottomLayout;
    public final CardView thumbCard;
    public final ConstraintLayout rootLayout;

    /**
     * Several parameters share a type, such as the four LinearLayouts and the two CardViews, so
     * arguments passed in the wrong order still compile but land in the wrong fields.
     */
    protected FacebookNativeAdVideoItemBinding(Object bindingComponent, View view, int localFieldCount,
            LinearLayout adChoicesContainer, LinearLayout adUnit, CardView adCard, LinearLayout contentLayout,
            TextView bodyText, Button callToActionButton, NativeAdLayout nativeAdLayout, MediaView mediaView,
            LinearLayout bottomLayout, CardView thumbCard, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.adUnit = adUnit;
        this.adCard = adCard;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.callToActionButton = callToActionButton;
        this.nativeAdLayout = nativeAdLayout;
        this.mediaView = mediaView;
        this.bottomLayout = bottomLayout;
        this.thumbCard = thumbCard;
        this.rootLayout = rootLayout;
    }
}

/*
 * Abstract data binding base for a Facebook native ad cell. It keeps final references to the ad
 * layout, its media view, body text, call-to-action button and ad-choices holder, along with the
 * surrounding cards and the placeholder card noAdLayout. A subclass finds each view in the
 * inflated layout and passes it to the single constructor, which only stores them.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

/**
 * Holds the Facebook native ad cell of the quote grid: the ad box whose children the adapter looks up, the card, the ad views and the placeholder card.
 */
public abstract class FacebookAdBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout adChoicesContainer;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView nativeAdBody;
    @NonNull
    public final Button callToAction;
    /**
     * NativeAdLayout and MediaView come from the com.facebook.ads SDK, so that library must be
     * present for this layout to inflate and cast.
     */
    @NonNull
    public final NativeAdLayout nativeAdLayout;
    @NonNull
    public final MediaView nativeAdMedia;
    @NonNull
    public final LinearLayout nativeAdUnit;
    @NonNull
    public final CardView noAdLayout;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * The parameters match the fields one to one. Every field is final, so each must be assigned
     * exactly once here or the class will not compile.
     */
    protected FacebookAdBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout adChoicesContainer
            , LinearLayout bodyLayout
            , CardView cardView
            , LinearLayout bottomLayout
            , TextView nativeAdBody
            , Button callToAction
            , NativeAdLayout nativeAdLayout
            , MediaView nativeAdMedia
            , LinearLayout nativeAdUnit
            , CardView noAdLayout
            , ConstraintLayout contentLayout
            ) {
        // With a field count of 0, ViewDataBinding creates no listeners for observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.adChoicesContainer = adChoicesContainer;
        this.bodyLayout = bodyLayout;
        this.cardView = cardView;
        this.bottomLayout = bottomLayout;
        this.nativeAdBody = nativeAdBody;
        this.callToAction = callToAction;
        this.nativeAdLayout = nativeAdLayout;
        this.nativeAdMedia = nativeAdMedia;
        this.nativeAdUnit = nativeAdUnit;
        this.noAdLayout = noAdLayout;
        this.contentLayout = contentLayout;
    }
}

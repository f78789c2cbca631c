/*
 * Gathers every view that a quote card with a Google native ad needs and hands them out as public
 * final fields. The protected constructor means only a subclass can build it. That subclass finds
 * the views in its inflated layout and passes them to the constructor in a fixed order. The
 * constructor forwards the component, root and observed-field count to ViewDataBinding and then
 * stores each view reference. The class keeps no state beyond these references, so callers work on
 * the views directly through the fields.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.example.videomaster.utils.RoundRectCornerImageView;
import com.example.videomaster.utils.SquareLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Holds a quote card with its Google native ad: the ad views, the category, the quote canvas and text, the watermark and the like, save, edit, copy and share actions.
 */
public abstract class QuoteItemAdBindingBase extends ViewDataBinding {
    /**
     * Every field here is public and final: it is set once in the constructor, and callers read it
     * directly with no getter in between.
     */
    @NonNull
    public final TextView adAdvertiser;
    @NonNull
    public final RoundRectCornerImageView adAppIcon;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final Button adCallToAction;
    @NonNull
    public final TextView adHeadline;
    /**
     * In the Google Mobile Ads SDK, a MediaView is the view type for an ad's main image or video;
     * this field only holds the reference.
     */
    @NonNull
    public final MediaView adMedia;
    @NonNull
    public final TextView adPrice;
    @NonNull
    public final RatingBar adStars;
    @NonNull
    public final TextView adStore;
    @NonNull
    public final NativeAdView nativeAdView;
    @NonNull
    public final LinearLayout adContainer;
    @NonNull
    public final CardView adCard;
    @NonNull
    public final ImageView ivCategory;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final LinearLayout categoryLayout;
    @NonNull
    public final SquareLayout quoteContainer;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llCopy;
    @NonNull
    public final LinearLayout llEdit;
    @NonNull
    public final LinearLayout llLike;
    @NonNull
    public final LinearLayout llSave;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout noAdView;
    @NonNull
    public final RelativeLayout adLayout;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView tvCategory;
    @NonNull
    public final TextView tvLike;
    @NonNull
    public final AppCompatTextView tvQuote;
    @NonNull
    public final TextView tvWatermark;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvSave;

    protected QuoteItemAdBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , TextView adAdvertiser
            , RoundRectCornerImageView adAppIcon
            , TextView adBody
            , Button adCallToAction
            , TextView adHeadline
            , MediaView adMedia
            , TextView adPrice
            , RatingBar adStars
            , TextView adStore
            , NativeAdView nativeAdView
            , LinearLayout adContainer
            , CardView adCard
            , ImageView ivCategory
            , ImageView ivLike
            , ImageView ivEdit
            , ImageView ivSave
            , LinearLayout categoryLayout
            , SquareLayout quoteContainer
            , LinearLayout llBottom
            , LinearLayout llCopy
            , LinearLayout llEdit
            , LinearLayout llLike
            , LinearLayout llSave
            , LinearLayout llShare
            , CardView cardView
            , RelativeLayout noAdView
            , RelativeLayout adLayout
            , RelativeLayout rlMain
            , View separator
            , TextView tvCategory
            , TextView tvLike
            , AppCompatTextView tvQuote
            , TextView tvWatermark
            , TextView tvEdit
            , TextView tvSave
            ) {
        // Java requires this call before any field is assigned. The count tells ViewDataBinding
        // how many observable fields it should track for rebinding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field gets exactly the reference passed in, with no copy or lookup, so the field
        // and the caller's view are the same object.
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
        this.adPrice = adPrice;
        this.adStars = adStars;
        this.adStore = adStore;
        this.nativeAdView = nativeAdView;
        this.adContainer = adContainer;
        this.adCard = adCard;
        this.ivCategory = ivCategory;
        this.ivLike = ivLike;
        this.ivEdit = ivEdit;
        this.ivSave = ivSave;
        this.categoryLayout = categoryLayout;
        this.quoteContainer = quoteContainer;
        this.llBottom = llBottom;
        this.llCopy = llCopy;
        this.llEdit = llEdit;
        this.llLike = llLike;
        this.llSave = llSave;
        this.llShare = llShare;
        this.cardView = cardView;
        this.noAdView = noAdView;
        this.adLayout = adLayout;
        this.rlMain = rlMain;
        this.separator = separator;
        this.tvCategory = tvCategory;
        this.tvLike = tvLike;
        this.tvQuote = tvQuote;
        this.tvWatermark = tvWatermark;
        this.tvEdit = tvEdit;
        this.tvSave = tvSave;
    }
}

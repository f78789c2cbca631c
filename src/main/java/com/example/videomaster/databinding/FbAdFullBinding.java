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

/**
 * Base binding for the full-size Facebook native ad layout, with static inflate helpers for
 * fragment_fb_ad_full.
 */
public abstract class FbAdFullBinding extends ViewDataBinding {

    /**
     * Parameter order is the contract with subclasses. mediaView and mediaViewCover share a type,
     * as do several layouts, so swapped arguments still compile.
     */
    protected FbAdFullBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout llContainer, RelativeLayout rlAdContainer, CardView cvAdCard, RelativeLayout rlMedia, LinearLayout llTop, LinearLayout llBottom, TextView tvHeadline, Button btnCta, NativeAdLayout nativeAdLayout, MediaView mediaView, MediaView mediaViewCover, TextView tvAdvertiser, TextView tvBody, TextView tvSponsored, LinearLayout llAdChoices, RelativeLayout rlRoot, RelativeLayout rlAdBottom) {
        // localFieldCount goes to ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.llContainer = llContainer;
        this.rlAdContainer = rlAdContainer;
        this.cvAdCard = cvAdCard;
        this.rlMedia = rlMedia;
        this.llTop = llTop;
        this.llBottom = llBottom;
        this.tvHeadline = tvHeadline;
        this.btnCta = btnCta;
        this.nativeAdLayout = nativeAdLayout;
        this.mediaView = mediaView;
        this.mediaViewCover = mediaViewCover;
        this.tvAdvertiser = tvAdvertiser;
        this.tvBody = tvBody;
        this.tvSponsored = tvSponsored;
        this.llAdChoices = llAdChoices;
        this.rlRoot = rlRoot;
        this.rlAdBottom = rlAdBottom;
    }

    public final LinearLayout llContainer;
    public final RelativeLayout rlAdContainer;
    public final CardView cvAdCard;
    public final RelativeLayout rlMedia;
    public final LinearLayout llTop;
    public final LinearLayout llBottom;
    public final TextView tvHeadline;
    public final Button btnCta;
    public final NativeAdLayout nativeAdLayout;
    public final MediaView mediaView;
    public final MediaView mediaViewCover;
    public final TextView tvAdvertiser;
    public final TextView tvBody;
    public final TextView tvSponsored;
    public final LinearLayout llAdChoices;
    public final RelativeLayout rlRoot;
    public final RelativeLayout rlAdBottom;

    /**
     * Uses the default DataBindingComponent, which can be null if none was set.
     */
    public static FbAdFullBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FbAdFullBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with attachToRoot false returns a detached view, so the caller must add it
        // and the root's layout_ attributes are not applied. The cast fails if this layout's
        // binding does not extend this class.
        return (FbAdFullBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_fb_ad_full, null, false, bindingComponent);
    }
}

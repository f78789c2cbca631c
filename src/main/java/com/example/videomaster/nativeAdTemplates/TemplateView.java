/*
 * A FrameLayout that inflates one of two native ad layouts and binds a NativeAd's fields into the
 * views it finds there. Call setTemplateType first, either with a layout id or with an Activity to
 * pick a layout by screen height. It stores the inflated child views, and setNativeAd does nothing
 * until native_ad_view has been found. setNativeAd then fills the headline, the store or
 * advertiser line or the star rating, the icon, the body and the call to action. It registers each
 * view with the NativeAdView and hands it the ad last. destroy releases the ad that setNativeAd
 * stored.
 */
package com.example.videomaster.nativeAdTemplates;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.videomaster.globals.Globals;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import bellaren.videostatus.boo.R;

public class TemplateView extends FrameLayout {

    private LinearLayout backgroundLayout;
    RelativeLayout adTitleLayout;
    /**
     * Holds the layout resource id passed to setTemplateType; setNativeAd compares it with the
     * media layout id to hide the secondary line, rating bar and icon in that layout.
     */
    private int templateType;
    private NativeAd nativeAd;
    private NativeAdView nativeAdView;
    private TextView primaryView;
    /**
     * Its laid-out width becomes the headline's maximum width.
     */
    private TextView hiddenPrimaryView;
    private TextView secondaryView;
    private TextView adChoiceView;
    private RatingBar ratingBar;
    private Button ctaButton;
    private ImageView iconView;
    private MediaView mediaView;
    private TemplateStyles styles;
    /**
     * Kept so setTemplateType can get the LayoutInflater system service.
     */
    private Context context;
    private TextView bodyView;

    public TemplateView(Context context) {
        super(context);
        this.context = context;
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    /**
     * True only when the store text is non-empty and the advertiser text is empty; with both
     * present it is false, so the advertiser takes the secondary line.
     */
    private boolean isStoreWithoutAdvertiser(final NativeAd nativeAd) {
        final String storeText = nativeAd.getStore();
        final String advertiserText = nativeAd.getAdvertiser();
        return !TextUtils.isEmpty(storeText) && TextUtils.isEmpty(advertiserText);
    }

    /**
     * Divides pixel height by density and rounds: 2400 px at density 3.0 gives 800 dp.
     */
    public static int getScreenHeightDp(Activity ctx) {
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();

        return Math.round(dm.heightPixels / dm.density);
    }

    /**
     * Requires setNativeAd to have run with a non-null ad, since nativeAd is dereferenced
     * directly.
     */
    public void destroy() {
        nativeAd.destroy();
        removeAllViews();
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    /**
     * Works only after setTemplateType has inflated a layout containing native_ad_view; otherwise
     * the ad is not stored or bound.
     */
    public void setNativeAd(final NativeAd nativeAd) {
        if (nativeAdView != null) {
            this.nativeAd = nativeAd;

            final String storeText = nativeAd.getStore();
            final String advertiserText = nativeAd.getAdvertiser();
            final String headline = nativeAd.getHeadline();
            final String body = nativeAd.getBody();
            final String cta = nativeAd.getCallToAction();
            final Double starRating = nativeAd.getStarRating();
            final NativeAd.Image icon = nativeAd.getIcon();
            // Stays empty when the ad has neither a store nor an advertiser, so the secondary line
            // is shown blank.
            String secondaryText = "";

            // mediaView is only looked up for the media layout, so other layouts register no media
            // view.
            if (mediaView != null) {
                nativeAdView.setMediaView(mediaView);
            }

            nativeAdView.setCallToActionView(ctaButton);
            nativeAdView.setHeadlineView(primaryView);

            // Secondary
            if (secondaryView != null) {
                if (templateType != R.layout.gnt_template_view_100_media) {
                    secondaryView.setVisibility(VISIBLE);
                } else {
                    secondaryView.setVisibility(GONE);
                }
            }

            // The secondary view is registered under whichever role, store or advertiser, supplies
            // its text.
            if (isStoreWithoutAdvertiser(nativeAd)) {
                // Store
                if (secondaryView != null)
                    nativeAdView.setStoreView(secondaryView);
                if (storeText != null) {
                    secondaryText = storeText;
                }
            } else if (advertiserText != null && !TextUtils.isEmpty(advertiserText)) {
                // Advertiser
                if (secondaryView != null)
                    nativeAdView.setAdvertiserView(secondaryView);
                secondaryText = advertiserText;
            }

            primaryView.setText(headline);
            if (hiddenPrimaryView != null) {
                // Limit the headline to the width of the hidden measuring view once it is laid out
                hiddenPrimaryView.post(new Runnable() {
                    @Override
                    public void run() {
                        int w = hiddenPrimaryView.getWidth();
                        if (w > 0) {
                            primaryView.setMaxWidth(w);
                        } else {
                            hiddenPrimaryView.post(new Runnable() {
                                @Override
                                public void run() {
                                    int w = hiddenPrimaryView.getWidth();
                                    if (w > 0) {
                                        primaryView.setMaxWidth(w);
                                    } else {
                                        w = hiddenPrimaryView.getWidth();
                                        if (w > 0) {
                                            primaryView.setMaxWidth(w);
                                        } else {
                                            primaryView.setMaxWidth(Globals.dpToPx(100.0));
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
            }
            ctaButton.setText(cta);


            // Rating
            if (starRating != null && starRating > 0.0) {
                if (secondaryView != null) {
                    secondaryView.setVisibility(GONE);
                }
                if (ratingBar != null) {
                    if (templateType != R.layout.gnt_template_view_100_media) {
                        ratingBar.setVisibility(VISIBLE);
                    } else {
                        ratingBar.setVisibility(GONE);
                    }
                    ratingBar.setMax(5);
                    ratingBar.setRating(starRating.floatValue());
                    nativeAdView.setStarRatingView(ratingBar);
                }
            } else {
                if (secondaryView != null) {
                    secondaryView.setText(secondaryText);
                    if (templateType != R.layout.gnt_template_view_100_media) {
                        secondaryView.setVisibility(VISIBLE);
                    } else {
                        secondaryView.setVisibility(GONE);
                    }
                }
                if (ratingBar != null) {
                    ratingBar.setVisibility(GONE);
                }
            }

            // Icon
            if (icon != null) {
                if (templateType != R.layout.gnt_template_view_100_media) {
                    iconView.setVisibility(VISIBLE);
                } else {
                    iconView.setVisibility(GONE);
                }
                iconView.setImageDrawable(icon.getDrawable());
            } else {
                iconView.setVisibility(GONE);
            }

            // Body
            if (bodyView != null && body != null) {
                bodyView.setVisibility(VISIBLE);
                bodyView.setText(body);
                nativeAdView.setBodyView(bodyView);
            }

            // Runs after every asset view is registered, so the NativeAdView binds the ad to all
            // of them.
            nativeAdView.setNativeAd(nativeAd);
        }
    }

    public void setStyles(TemplateStyles styles) {
        this.styles = styles;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates with this view as the attached parent, so the layout's views become children of
        // this FrameLayout.
        inflater.inflate(templateType, this);

        // Ids missing from a layout give null; setNativeAd checks for null on the secondary,
        // hidden headline, rating, body and media views.
        nativeAdView = findViewById(R.id.native_ad_view);
        primaryView = findViewById(R.id.primary);
        hiddenPrimaryView = findViewById(R.id.primaryhidden);
        adChoiceView = findViewById(R.id.adChoice);
        adTitleLayout = findViewById(R.id.rlAdTitle);
        secondaryView = findViewById(R.id.secondary);
        bodyView = findViewById(R.id.body);
        ratingBar = findViewById(R.id.rating_bar);
        ctaButton = findViewById(R.id.cta);
        iconView = findViewById(R.id.icon);
        if (templateType == R.layout.gnt_template_view_100_media) {
            mediaView = findViewById(R.id.ad_media);
        }

        backgroundLayout = findViewById(R.id.background);
    }

    public void setTemplateType(Activity activity) {
        int h = getScreenHeightDp(activity);
        // A screen of 720 dp or less gets the compact layout; an 800 dp screen gets the media
        // layout.
        if (h <= 720) {
            setTemplateType(R.layout.gnt_template_view_50);
        } else {
            setTemplateType(R.layout.gnt_template_view_100_media);
        }
    }

}

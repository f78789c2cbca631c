/*
 * Feeds a RecyclerView grid of the user's video files mixed with AdMob and Facebook native ad
 * rows. getItemViewType picks a row type from each ModelSD's name, and onCreateViewHolder inflates
 * the matching layout. onBindViewHolder then loads an uncached 9:16 Glide thumbnail for video
 * rows, or sizes ad rows from thumbWidth and fills them with populateAdmobView or populateFbAd. A
 * tap on a video row stores the position and a "PlayVideo" action on MyVideoActivity and calls its
 * showInterstitialAd. thumbWidth is shared state: binding a video row at position 0 sets it, and
 * every ad row reads it.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.activity.MyVideoActivity;
import com.example.videomaster.databinding.AbstractCardBinding;
import com.example.videomaster.databinding.GoogleAdBinding;
import com.example.videomaster.databinding.NativeAdContentBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;

import bellaren.videostatus.boo.R;

public class MyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must be a MyVideoActivity, because VideoViewHolder.onClick casts it without checking.
     */
    private Activity activity;
    private ArrayList<ModelSD> videoList;
    private int typeVideo = 1;
    private int typeNativeAd = 2;
    private int typeFbAd = 3;
    /**
     * Stays 0 until a video row at position 0 is bound; an ad row bound before that gets a 0 x 0
     * card.
     */
    int thumbWidth = 0;

    /**
     * Keeps the caller's list by reference, so later changes to it appear once the caller notifies
     * the adapter. thumbWidth is not computed here.
     */
    public MyVideoAdapter(ArrayList<ModelSD> videoList, Activity activity) {
        this.videoList = videoList;
        this.activity = activity;

    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ModelSD currentView;
        currentView = videoList.get(position);
        // Only the name decides the type, and "download" and any unmatched name both yield
        // typeVideo. A null name throws on equals.
        if (currentView.getName().equals("download"))
            return typeVideo;
        else if (currentView.getName().equals(Globals.nativeAdKey))
            return typeNativeAd;
        else if (currentView.getName().equals(Globals.nativeAdFbKey))
            return typeFbAd;

        return typeVideo;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoViewHolder) {
            AbstractCardBinding binding = ((VideoViewHolder) holder).binding;
            ModelSD modelSDate = videoList.get(holder.getAdapterPosition());
            // Computed on every video bind from the full display width. Example: a 1080 px screen
            // with dpToPx(30) returning 90 gives 450.
            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int width = screenWidth / 2 - Globals.dpToPx(30);
            // Only the row at position 0 stores the width for the ad rows.
            if (position == 0)
                thumbWidth = width;
            // Clones the constraints, sets the thumbnail to a 9:16 ratio and applies them back on
            // each bind.
            final ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.rootLayout);
            constraintSet.setDimensionRatio(binding.thumbView.getId(), "9:16");
            constraintSet.applyTo(binding.rootLayout);
            try {
                // With asBitmap, no disk cache and skipMemoryCache(true), each bind decodes the
                // file again rather than reusing a cached image. The catch covers only errors
                // thrown while starting the request.
                Glide.with(activity).asBitmap().load(modelSDate.getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(binding.thumbView);
            } catch (Exception e) {
            }
        } else if (holder instanceof AdViewHolder) {
            // Example: a thumbWidth of 450 gives a 450 x 800 card, while a thumbWidth still at 0
            // gives it zero size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbWidth, thumbWidth * 16 / 9);
            params.setMargins(Globals.dpToPx(10), Globals.dpToPx(10), Globals.dpToPx(10), Globals.dpToPx(10));
            AdViewHolder adHolder = (AdViewHolder) holder;
            adHolder.thumbCard.setLayoutParams(params);
            // A row with no loaded AdMob ad shows the placeholder layout instead.
            if (videoList.get(position).getAdMobAd() != null) {
                populateAdmobView(videoList.get(position).getAdMobAd(), ((AdViewHolder) holder).adView);
                adHolder.adLayout.setVisibility(View.VISIBLE);
                adHolder.noAdLayout.setVisibility(View.GONE);
            } else {
                adHolder.adLayout.setVisibility(View.GONE);
                adHolder.noAdLayout.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FbAdViewHolder) {
            FbAdViewHolder fbHolder = (FbAdViewHolder) holder;
            NativeAdContentBinding adBinding = fbHolder.binding;
            com.facebook.ads.NativeAd facebookNativeAd = videoList.get(position).getFacebookAd();
            // The container and the placeholder share one size, so the row height holds either
            // way.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbWidth, thumbWidth * 16 / 9);
            fbHolder.adContainer.setLayoutParams(params);
            fbHolder.noAdLayout.setLayoutParams(params);
            // populateFbAd runs only with a non-null ad.
            if (facebookNativeAd != null) {
                fbHolder.adContainer.setVisibility(View.VISIBLE);
                fbHolder.noAdLayout.setVisibility(View.GONE);
                populateFbAd(facebookNativeAd, adBinding);
            } else {
                fbHolder.adContainer.setVisibility(View.GONE);
                fbHolder.noAdLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anything but the two ad types, including typeVideo, gets the video card layout.
        if (viewType == typeNativeAd) {
            GoogleAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_video_list_native_ad, parent, false);
            return new AdViewHolder(binding.getRoot());
        }
        if (viewType == typeFbAd) {
            NativeAdContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_video_list_fb_native_ad, parent, false);
            return new FbAdViewHolder(binding);
        }
        AbstractCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_downloaded_videos, parent, false);
        return new VideoViewHolder(binding);
    }

    /**
     * Has only a click listener, so there is no selection mode in this list.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        AbstractCardBinding binding;

        VideoViewHolder(AbstractCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position check comes before the tap sound, so a dropped click makes no sound.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            Globals.playSound(activity, R.raw.button_tap);
            ((MyVideoActivity) activity).lastClicked = getAdapterPosition();
            ((MyVideoActivity) activity).strClickButton = "PlayVideo";
            ((MyVideoActivity) activity).showInterstitialAd();
        }
    }

    /**
     * Registers each asset view with the NativeAdView, and populateAdmobView reads these back
     * through adView's getters.
     */
    class AdViewHolder extends RecyclerView.ViewHolder {
        NativeAdView adView;
        RelativeLayout noAdLayout;
        CardView thumbCard;
        RelativeLayout adLayout;

        AdViewHolder(View itemView) {
            super(itemView);
            adView = (NativeAdView) itemView.findViewById(R.id.ad_view);
            noAdLayout = (RelativeLayout) itemView.findViewById(R.id.rlNoadView);
            thumbCard = (CardView) itemView.findViewById(R.id.cv_video_thumb);
            adLayout = (RelativeLayout) itemView.findViewById(R.id.rladView);
            adView.setMediaView((MediaView) itemView.findViewById(R.id.ad_media));
            adView.setHeadlineView(itemView.findViewById(R.id.ad_headline));
            adView.setBodyView(itemView.findViewById(R.id.ad_body));
            adView.setCallToActionView(itemView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(itemView.findViewById(R.id.ad_icon));
            adView.setPriceView(itemView.findViewById(R.id.ad_price));
            adView.setStarRatingView(itemView.findViewById(R.id.ad_stars));
            adView.setStoreView(itemView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(itemView.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * adContainer and noAdLayout are the two layouts that onBindViewHolder switches between.
     */
    class FbAdViewHolder extends RecyclerView.ViewHolder {
        NativeAdContentBinding binding;
        RelativeLayout adContainer;
        RelativeLayout noAdLayout;

        FbAdViewHolder(NativeAdContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            adContainer = binding.mediaContainer;
            noAdLayout = binding.adOverlayLayout;
        }
    }


    /**
     * Once laid out, trims text past two lines to its start plus a bold-italic white " ...".
     * Example: a second-line end of 80 keeps 76 characters, and ends of 5 or less are not
     * shortened.
     */
    private void setEllipsizedText(final TextView tvpost, final String text) {
        tvpost.setText(text);
        tvpost.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // post waits for layout, so getLineCount and getLayout give real values.
        tvpost.post(new Runnable() {
            public void run() {
                try {
                    SpannableStringBuilder textMoreSpan;
                    textMoreSpan = new SpannableStringBuilder(" ...");
                    textMoreSpan.setSpan(
                            new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.white)),
                            0,
                            textMoreSpan.length(),
                            0);
                    textMoreSpan.setSpan(
                            new StyleSpan(Typeface.BOLD_ITALIC),
                            0,
                            textMoreSpan.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (tvpost.getLineCount() > 2) {
                        int lineEndIndex = tvpost.getLayout().getLineEnd(1);
                        if (lineEndIndex > 5)
                            lineEndIndex = lineEndIndex - 4;
                        String text1 = tvpost.getText().toString().substring(0, lineEndIndex);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(new SpannableString(text1));
                        builder.append(textMoreSpan);
                        tvpost.setText(builder, TextView.BufferType.SPANNABLE);
                    } else if (tvpost.getLineCount() < 2) {
                        // For one line or exactly two, the original text is set again.
                        tvpost.setText(text);
                    } else {
                        tvpost.setText(text);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Fills each asset view, hides those whose field is null and calls setNativeAd last. An
     * exception anywhere stops the method silently and leaves the later fields and setNativeAd
     * undone.
     */
    private void populateAdmobView(NativeAd admobAd, NativeAdView adView) {
        try {
            ((TextView) adView.getHeadlineView()).setText(admobAd.getHeadline());
            ((Button) adView.getCallToActionView()).setText(admobAd.getCallToAction());
            // The body view is hidden right after its text is set, so these rows show no body.
            if (admobAd.getBody() != null && adView.getBodyView() != null) {
                setEllipsizedText((TextView) adView.getBodyView(), admobAd.getBody());
                adView.getBodyView().setVisibility(View.GONE);
            }
            NativeAd.Image icon = admobAd.getIcon();
            if (admobAd.getMediaContent() != null) {
                adView.getMediaView().setMediaContent(admobAd.getMediaContent());
            }
            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (admobAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(admobAd.getPrice());
            }
            if (admobAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(admobAd.getStore());
            }
            // The Double rating becomes a float by way of its string form.
            if (admobAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat("" + admobAd.getStarRating()));
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (admobAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(admobAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(admobAd);
        } catch (Exception e) {
        }

    }

    /**
     * Requires a non-null ad. Because holders are reused, the ad is released from any earlier
     * views before its content is filled and it is registered again.
     */
    private void populateFbAd(com.facebook.ads.NativeAd ad, NativeAdContentBinding adBinding) {
        // Unregister last ad
        ad.unregisterView();

        // Add the ad options view
        com.facebook.ads.AdOptionsView adOptionsView = new com.facebook.ads.AdOptionsView(activity, ad, adBinding.nativeAdLayout);
        // Clearing first stops repeated binds from stacking AdOptionsViews.
        adBinding.headerLayout.removeAllViews();
        adBinding.headerLayout.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        adBinding.adSocialContext.setText(ad.getAdvertiserName());
        adBinding.adTitle.setText(ad.getAdBodyText());
        adBinding.adSponsored.setText(ad.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout.
        adBinding.adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adBinding.adCallToAction.setText(ad.getAdCallToAction());
        adBinding.adBody.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only these two views take clicks; the footer, icon and media views are passed
        // separately.
        clickableViews.add(adBinding.adSocialContext);
        clickableViews.add(adBinding.adCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adBinding.adFooterLayout,
                adBinding.adIconView,
                adBinding.adMediaView,
                clickableViews);
        // The footer is shown only after registration.
        adBinding.adFooterLayout.setVisibility(View.VISIBLE);
    }

}

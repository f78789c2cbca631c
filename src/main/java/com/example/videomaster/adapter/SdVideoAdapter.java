/*
 * Lists saved status media files in a grid mixed with AdMob and Facebook native ad rows, and
 * drives multi-select on DashboardSDActivity. getItemViewType picks the row kind from each item's
 * name, onCreateViewHolder inflates the matching layout, and onBindViewHolder either draws a media
 * thumbnail with its selection check or fills an ad through bindAdMobAd or bindFbAd. Selection
 * state lives partly in static fields shared by every instance and partly in the activity's
 * selectedArrayList and static selectedCount. The view holder's click handlers keep these in step,
 * and the bind step reads them back.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.activity.DashboardSDActivity;
import com.example.videomaster.databinding.GoogleAdBinding;
import com.example.videomaster.databinding.ImageCardItemBaseBinding;
import com.example.videomaster.databinding.NativeAdContentBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.utils.MediaFileUtils;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.Arrays;

import bellaren.videostatus.boo.R;

public class SdVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ModelSD> items;
    private Activity activity;

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; 1 is also the
     * fallback for any unrecognised item.
     */
    private int typeWhatsapp = 1;
    private int typeNativeAd = 2;
    private int typeFbAd = 3;

    /**
     * Adapter position of the item whose long press started multi-select; while checkboxes are
     * shown, that row binds with its check visible.
     */
    private int selectedPosition = 0;
    /**
     * These flags are static, so they are shared by every adapter instance and outlive it. The
     * long-press handler sets showCheckboxes and multiSelectMode, and bind reads showCheckboxes
     * and checkboxState, where 1 shows every check and 2 hides every check.
     */
    public static boolean showCheckboxes = false;
    public static int checkboxState;
    public static boolean multiSelectMode = false;

    int thumbWidth = 0;


    public SdVideoAdapter(ArrayList<ModelSD> items, Activity activity) {
        this.items = items;
        this.activity = activity;

        // Ad rows use this width with a portrait height of 16/9 times the width. On a
        // 1080-pixel-wide screen where 30dp comes to 90 px, the width is 540 - 90 = 450 px and the
        // height is 450 * 16 / 9 = 800 px. The width is fixed when the adapter is built.
        thumbWidth = (Resources.getSystem().getDisplayMetrics().widthPixels / 2) - Globals.dpToPx(30.0);
    }

    // Limits the text to two lines and appends a styled " ..." when it is longer
    private void ellipsizeText(TextView tv, String strText) {

        tv.setText(strText);
        tv.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // The line count is known only after layout, so the trimming runs in a posted Runnable
        // once the text has been measured.
        tv.post(new Runnable() {

            public void run() {
                try {
                    SpannableStringBuilder ssb = new SpannableStringBuilder(" ...");
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.white)), 0,
                            ssb.length(), 0);
                    ssb.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0,
                            ssb.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


                    // When the text needs more than two lines, it is cut at the end of the second
                    // line and the bold-italic " ..." is appended. If the second line ends at
                    // index 40, the cut moves back to 36 to leave room for the suffix; ends of 5
                    // or less are used unchanged.
                    if (tv.getLineCount() > 2) {
                        int lineEndIndex = tv.getLayout().getLineEnd(1);
                        if (lineEndIndex > 5)
                            lineEndIndex = lineEndIndex - 4;
                        SpannableStringBuilder ssb1 = new SpannableStringBuilder();
                        ssb1.append(new SpannableString(tv.getText().toString().substring(0, lineEndIndex)));
                        ssb1.append(ssb);
                        tv.setText(ssb1, TextView.BufferType.SPANNABLE);

                    } else if (tv.getLineCount() < 2) {
                        tv.setText(strText);
                    } else {
                        tv.setText(strText);
                    }
                } catch (Exception e) {
                }
            }

        });
    }

    /**
     * Fills the AdMob native ad view set up in NativeAdViewHolder. Each optional asset (icon,
     * price, store, star rating, advertiser) is hidden when the ad lacks it, so a recycled view
     * shows nothing left over from an earlier ad. setNativeAd is called last, after the asset
     * views are filled. Any exception silently skips the rest of the steps and can leave the view
     * partly bound.
     */
    private void bindAdMobAd(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        try {
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            if (nativeAd.getBody() != null && adView.getBodyView() != null) {
                ellipsizeText((TextView) adView.getBodyView(), nativeAd.getBody());
                // The body text is ellipsized and then hidden, so it is prepared but not
                // displayed.
                adView.getBodyView().setVisibility(View.GONE);
            }
            com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();

            if (nativeAd.getMediaContent() != null) {
                adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
            }

            if (icon == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
            }

            if (nativeAd.getStarRating() == null) {

                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView()).setRating(Float.parseFloat(nativeAd.getStarRating() + ""));
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            adView.setNativeAd(nativeAd);
        } catch (Exception e) {

        }
    }

    /**
     * Fills the Facebook native ad layout. unregisterView comes first so a recycled row is
     * detached from the ad it showed before. The header is emptied before the AdOptionsView is
     * added, so options views don't pile up across rebinds.
     */
    private void bindFbAd (NativeAd ad, NativeAdContentBinding binding) {
        ad.unregisterView();

        AdOptionsView adOptionsView = new AdOptionsView(activity, ad, binding.nativeAdLayout);
        binding.headerLayout.removeAllViews();
        binding.headerLayout.addView(adOptionsView, 0);

        binding.adSocialContext.setText(ad.getAdvertiserName());
        binding.adTitle.setText(ad.getAdBodyText());
        binding.adSponsored.setText(ad.getAdSocialContext());

        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        binding.adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        binding.adCallToAction.setText(ad.getAdCallToAction());
        binding.adBody.setText(ad.getSponsoredTranslation());

        // Only the social-context text and the call-to-action button are registered as clickable.
        // The footer, icon and media views are passed as the ad's container, icon and media views.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(binding.adSocialContext);
        clickableViews.add(binding.adCallToAction);
        ad.registerViewForInteraction(binding.adFooterLayout, binding.adIconView, binding.adMediaView, clickableViews);

        binding.adFooterLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item's name doubles as its row kind: the literal whatsapp, or one of the ad keys held
        // in Globals. Any other name, or an exception such as one from a null name, yields
        // typeWhatsapp, so the row is drawn as a media thumbnail.
        ModelSD modelSD = items.get(position);
        try {
            if (modelSD.getName().equals("whatsapp")) {
                return typeWhatsapp;
            } else if (modelSD.getName().equals(Globals.nativeAdKey)) {
                return typeNativeAd;
            } else if (modelSD.getName().equals(Globals.nativeAdFbKey)) {
                return typeFbAd;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return typeWhatsapp;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof SdVideoViewHolder) {
            ImageCardItemBaseBinding binding = ((SdVideoViewHolder) holder).binding;
            final ModelSD currentItem = items.get(position);

            // path stays empty if getPath throws, so the extension check below sees an empty path.
            String path = "";
            try {
                path = currentItem.getPath();
            } catch (Exception e) {

            }

            // The thumbnail's 9:16 ratio is reapplied to the constraint layout on every bind.
            androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
            constraintSet.clone(binding.rootLayout);
            constraintSet.setDimensionRatio(binding.badgeImage.getId(), "9:16");
            constraintSet.applyTo(binding.rootLayout);

            try {
                // Caching is off both in memory and on disk, so each bind decodes the file again.
                // A Glide call that throws leaves the previous image in place.
                Glide.with(activity)
                        .load(currentItem.getPath())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.badgeImage);
            } catch (Exception e) {

            }

            // Images hide the play overlay and videos show it. An extension in neither list leaves
            // the overlay as the recycled view had it.
            String ext = MediaFileUtils.getFileExtension(path);
            if (Arrays.asList(MediaFileUtils.IMAGE_EXTENSIONS).contains(ext)) {
                binding.overlayImage.setVisibility(View.GONE);
            } else if (Arrays.asList(MediaFileUtils.VIDEO_EXTENSIONS).contains(ext)) {
                binding.overlayImage.setVisibility(View.VISIBLE);
                binding.overlayImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            // The check mark in mainImage marks a selected item. With checkboxes off it is hidden.
            // With them on, the long-pressed row shows it, and a checkboxState of 1 or 2 then
            // forces it on or off for every row.
            if (showCheckboxes) {

                if (selectedPosition == holder.getAdapterPosition()) {
                    binding.mainImage.setVisibility(View.VISIBLE);
                }
                if (checkboxState == 1) {

                    binding.mainImage.setVisibility(View.VISIBLE);

                } else if (checkboxState == 2) {

                    binding.mainImage.setVisibility(View.GONE);
                }
            } else {
                binding.mainImage.setVisibility(View.GONE);
            }
            // The activity's selection list has the last word. The first selectedCount entries are
            // compared by folder, ignoring case, and the check is shown on the first match and
            // hidden otherwise. As a result, any item that shares a folder with a selected item is
            // also checked.
            if (activity instanceof DashboardSDActivity) {
              if (((DashboardSDActivity) activity).selectedArrayList.size() > 0) {
                for (int checkImg = 0; checkImg < DashboardSDActivity.selectedCount; checkImg++) {


                    if (currentItem.getFolder()
                            .equalsIgnoreCase(((DashboardSDActivity) activity).selectedArrayList.get(checkImg).getFolder())) {
                        binding.mainImage.setVisibility(View.VISIBLE);
                        break;
                    } else {
                        binding.mainImage.setVisibility(View.GONE);
                    }
                }
            }
            }


        } else if (holder instanceof NativeAdViewHolder) {
            // AdMob ad cards get the shared portrait size plus 10dp margins. With no loaded ad,
            // the placeholder layout is shown instead of the ad container.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(thumbWidth, (thumbWidth * 16) / 9);
            layoutParams1.setMargins(Globals.dpToPx(10.0), Globals.dpToPx(10.0), Globals.dpToPx(10.0), Globals.dpToPx(10.0));
            ((NativeAdViewHolder) holder).thumbCard.setLayoutParams(layoutParams1);

            if (items.get(position).getAdMobAd() != null) {
                bindAdMobAd(items.get(position).getAdMobAd(), ((NativeAdViewHolder) holder).adView);
                ((NativeAdViewHolder) holder).adContainer.setVisibility(View.VISIBLE);
                ((NativeAdViewHolder) holder).placeholderLayout.setVisibility(View.GONE);
            } else {
                ((NativeAdViewHolder) holder).adContainer.setVisibility(View.GONE);
                ((NativeAdViewHolder) holder).placeholderLayout.setVisibility(View.VISIBLE);
            }

        } else if (holder instanceof FbAdViewHolder) {
            NativeAdContentBinding binding = ((FbAdViewHolder) holder).binding;
            NativeAd ad = items.get(position).getFacebookAd();

            // The ad container and the placeholder both take the portrait size, so the row is the
            // same size whichever is visible. The Facebook ad is bound only when one is present.
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(thumbWidth, (thumbWidth * 16) / 9);
            ((FbAdViewHolder) holder).adContainer.setLayoutParams(layoutParams1);
            ((FbAdViewHolder) holder).placeholderLayout.setLayoutParams(layoutParams1);

            if (items.get(position).getFacebookAd() != null) {
                ((FbAdViewHolder) holder).adContainer.setVisibility(View.VISIBLE);
                ((FbAdViewHolder) holder).placeholderLayout.setVisibility(View.GONE);
                bindFbAd(ad, binding);
            } else {
                ((FbAdViewHolder) holder).adContainer.setVisibility(View.GONE);
                ((FbAdViewHolder) holder).placeholderLayout.setVisibility(View.VISIBLE);
            }

        }

    }

    /**
     * Types 2 and 3 inflate the AdMob and Facebook ad layouts; every other type, including 1, gets
     * the media card.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == typeNativeAd) {

            GoogleAdBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    R.layout.row_video_list_native_ad,
                    parent,
                    false
            );

            return new NativeAdViewHolder(binding.getRoot());

        } else if (viewType == typeFbAd) {

            NativeAdContentBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    R.layout.layout_video_list_fb_native_ad,
                    parent,
                    false
            );

            return new FbAdViewHolder(binding);
        } else {

            ImageCardItemBaseBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity),
                    R.layout.row_layout_new_images_videos,
                    parent,
                    false
            );

            return new SdVideoViewHolder(binding);
        }
    }

    /**
     * The binding's mediaContainer serves as the ad container, and adOverlayLayout as the
     * placeholder; onBindViewHolder switches between them.
     */
    class FbAdViewHolder extends RecyclerView.ViewHolder {

        NativeAdContentBinding binding;
        RelativeLayout adContainer;
        RelativeLayout placeholderLayout;

        FbAdViewHolder(NativeAdContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            adContainer = binding.mediaContainer;
            placeholderLayout = binding.adOverlayLayout;
        }
    }

    class NativeAdViewHolder extends RecyclerView.ViewHolder {

        NativeAdView adView;
        RelativeLayout adContainer, placeholderLayout;
        CardView thumbCard;

        NativeAdViewHolder(View itemView) {
            super(itemView);

            // The asset views are registered with the NativeAdView once, at creation, so
            // bindAdMobAd can reach them through the view's getters on every rebind.
            adView = (NativeAdView) itemView.findViewById(R.id.ad_view);
            placeholderLayout = (RelativeLayout) itemView.findViewById(R.id.rlNoadView);
            thumbCard = (CardView) itemView.findViewById(R.id.cv_video_thumb);
            adContainer = (RelativeLayout) itemView.findViewById(R.id.rladView);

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

    class SdVideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageCardItemBaseBinding binding;

        SdVideoViewHolder(ImageCardItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.cardView.setOnClickListener(this);
            binding.cardView.setOnLongClickListener(this);
        }

        /**
         * A tap acts only in DashboardSDActivity. In multi-select mode it toggles the item: the
         * check's visibility is read as its current state, the item is added to or removed from
         * selectedArrayList, selectedCount moves by one, and the counter label is refreshed.
         * Outside multi-select it sets strClickButton to OpenFile and sets clickPosition before
         * calling showInterstitialAd. The sound plays before the position check.
         */
        public void onClick(View view) {
            Globals.playSound(activity, R.raw.button_tap);

            if (getAdapterPosition() == -1) return;
            if (activity instanceof DashboardSDActivity) {
                if (multiSelectMode) {

                    if (binding.mainImage.getVisibility() == View.VISIBLE) {

                        binding.mainImage.setVisibility(View.GONE);
                        ((DashboardSDActivity) activity).selectedArrayList.remove(items.get(getAdapterPosition()));
                        DashboardSDActivity.selectedCount--;


                    } else {

                        binding.mainImage.setVisibility(View.VISIBLE);
                        ((DashboardSDActivity) activity).selectedArrayList.add(items.get(getAdapterPosition()));
                        DashboardSDActivity.selectedCount++;

                    }
                    ((DashboardSDActivity) activity).tvSelectedCount.setText(String.valueOf(DashboardSDActivity.selectedCount));


                } else {
                    ((DashboardSDActivity) activity).strClickButton = "OpenFile";
                    ((DashboardSDActivity) activity).clickPosition = getAdapterPosition();
                    ((DashboardSDActivity) activity).showInterstitialAd();
                }
            }

        }

        /**
         * A long press starts multi-select only when it is not already on. It sets the static
         * flags, calls turnOnMultipleNew, adds the pressed item to selectedArrayList, shows the
         * current selectedCount and records selectedPosition. notifyDataSetChanged then rebinds
         * every row so they all pick up showCheckboxes. Otherwise it returns false, leaving the
         * long press unconsumed.
         */
        public boolean onLongClick(View v) {
            if (getAdapterPosition() == -1) return false;

            if (activity instanceof DashboardSDActivity) {

                if (!multiSelectMode) {
                    showCheckboxes = true;
                    multiSelectMode = true;

                    ((DashboardSDActivity) activity).turnOnMultipleNew();

                    ((DashboardSDActivity) activity).selectedArrayList.add(items.get(getAdapterPosition()));
                    ((DashboardSDActivity) activity).tvSelectedCount.setText(String.valueOf(DashboardSDActivity.selectedCount));


                    selectedPosition = getAdapterPosition();

                    notifyDataSetChanged();
                    return true;
                }
            }

            return false;
        }
    }
}

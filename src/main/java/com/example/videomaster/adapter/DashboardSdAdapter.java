/*
 * Feeds a RecyclerView grid of saved media files mixed with AdMob and Facebook native ad rows.
 * getItemViewType picks a row type from each ModelSD's name, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. Media rows load a Glide thumbnail and show or
 * hide a selection mark; ad rows are sized from thumbWidth and filled by populateAdmobView or
 * populateFbAd. Selection state is shared through the static flags here and through
 * selectedDownloadedArrayList, selectedCount and tvSelectedCount on DashboardSDActivity, which the
 * media holder's click handlers edit. A long click starts multi-select mode, and later clicks
 * toggle items in and out of it.
 */
package com.example.videomaster.adapter;

import android.annotation.SuppressLint;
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
import com.example.videomaster.activity.DashboardSDActivity;
import com.example.videomaster.databinding.GoogleAdBinding;
import com.example.videomaster.databinding.ImageCardBinding;
import com.example.videomaster.databinding.NativeAdContentBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.utils.MediaFileUtils;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bellaren.videostatus.boo.R;

public class DashboardSdAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so the flag is shared by every adapter instance and outlives this one. onLongClick
     * sets it, and onClick reads it to choose between toggling a selection and opening the file.
     * Nothing in this class resets it.
     */
    public static boolean multiSelectMode = false;
    /**
     * Static and set together with multiSelectMode on a long click. onBindViewHolder reads it so
     * that every rebound media row knows selection marks may be shown.
     */
    public static boolean showCheckboxes = false;
    // 1 shows the selection marks, 2 hides them
    public static int checkboxState = 0;

    private Activity activity;
    private ArrayList<ModelSD> mediaList;
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder, so the three
     * values must stay distinct.
     */
    private int typeMedia = 1;
    private int typeNativeAd = 2;
    private int typeFbAd = 3;
    /**
     * Width in pixels used to size ad rows. Their height is derived as thumbWidth * 16 / 9, so ads
     * match the 9:16 thumbnails.
     */
    int thumbWidth = 0;

    public DashboardSdAdapter(ArrayList<ModelSD> mediaList, Activity activity) {
        this.mediaList = mediaList;
        this.activity = activity;
        // Resources.getSystem() gives the whole display's metrics, not the RecyclerView's width.
        // Example: a 1080 px screen with dpToPx(30) returning 90 gives 1080 / 2 - 90 = 450 px.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        thumbWidth = screenWidth / 2 - Globals.dpToPx(30);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        ModelSD currentView;
        currentView = mediaList.get(position);
        // Only the name decides the type, and "whatsapp" and any unmatched name both yield
        // typeMedia. A null name throws on equals.
        if (currentView.getName().equals("whatsapp"))
            return typeMedia;
        else if (currentView.getName().equals(Globals.nativeAdKey))
            return typeNativeAd;
        else if (currentView.getName().equals(Globals.nativeAdFbKey))
            return typeFbAd;

        return typeMedia;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MediaViewHolder) {
            ImageCardBinding binding = ((MediaViewHolder) holder).binding;
            // Reads the item through holder.getAdapterPosition(), while the ad branches below use
            // the position argument.
            ModelSD model = mediaList.get(holder.getAdapterPosition());
            String mediaPath = model.getPath();
            // Clones the layout's current constraints, sets the thumbnail to a 9:16 width:height
            // ratio and applies them back. This is repeated on every bind.
            final ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.rootLayout);
            constraintSet.setDimensionRatio(binding.thumbView.getId(), "9:16");
            constraintSet.applyTo(binding.rootLayout);
            // The extension decides only the selectedView overlay below. A file matching neither
            // list leaves the overlay as the recycled holder had it.
            String ext = MediaFileUtils.getFileExtension(mediaPath);
            try {
                // The catch covers only errors thrown while starting the Glide request. Such an
                // error leaves the view showing its previous image.
                Glide.with(activity).load(new File(model.getPath())).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.thumbView);
            } catch (Exception e) {
            }
            // Images hide selectedView; videos show it center-cropped.
            if (Arrays.asList(MediaFileUtils.IMAGE_EXTENSIONS).contains(ext)) {
                binding.selectedView.setVisibility(View.GONE);
            } else if (Arrays.asList(MediaFileUtils.VIDEO_EXTENSIONS).contains(ext)) {
                binding.selectedView.setVisibility(View.VISIBLE);
                binding.selectedView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            // The mark's visibility is set here first, but the check against the activity's list
            // below can still override it.
            if (showCheckboxes) {
                if (checkboxState == 1) {
                    binding.imageView.setVisibility(View.VISIBLE);
                } else if (checkboxState == 2) {
                    binding.imageView.setVisibility(View.GONE);
                }
            } else {
                binding.imageView.setVisibility(View.GONE);
            }
            // A row is marked when its folder matches, ignoring case, the folder of any of the
            // first selectedCount selected items. Example: with selected folders A and B, a row in
            // folder b is marked and the loop stops, while a row in folder C ends hidden.
            if (activity instanceof DashboardSDActivity) {

                if (((DashboardSDActivity) activity).selectedDownloadedArrayList.size() > 0) {
                    // selectedCount is a separate static counter, and the loop relies on it being
                    // no larger than the list's size.
                    for (int i = 0; i < DashboardSDActivity.selectedCount; i++) {
                        if (model.getFolder().equalsIgnoreCase(((DashboardSDActivity) activity).selectedDownloadedArrayList.get(i).getFolder())) {
                            binding.imageView.setVisibility(View.VISIBLE);
                            break;
                        } else {
                            binding.imageView.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else if (holder instanceof AdViewHolder) {
            // Example: a thumbWidth of 450 gives a 450 x 800 ad card, since 450 * 16 / 9 = 800 in
            // integer division, with 10 dp margins on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbWidth, thumbWidth * 16 / 9);
            params.setMargins(Globals.dpToPx(10), Globals.dpToPx(10), Globals.dpToPx(10), Globals.dpToPx(10));
            AdViewHolder adHolder = (AdViewHolder) holder;
            adHolder.thumbCard.setLayoutParams(params);
            // A row with no loaded AdMob ad shows the placeholder layout instead.
            if (mediaList.get(position).getAdMobAd() != null) {
                populateAdmobView(mediaList.get(position).getAdMobAd(), ((AdViewHolder) holder).adView);
                adHolder.adLayout.setVisibility(View.VISIBLE);
                adHolder.noAdLayout.setVisibility(View.GONE);
            } else {
                adHolder.adLayout.setVisibility(View.GONE);
                adHolder.noAdLayout.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof FbAdViewHolder) {
            FbAdViewHolder fbHolder = (FbAdViewHolder) holder;
            NativeAdContentBinding adBinding = fbHolder.binding;
            // Read before the null check; populateFbAd is reached only when this is non-null.
            com.facebook.ads.NativeAd facebookNativeAd = mediaList.get(position).getFacebookAd();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbWidth, thumbWidth * 16 / 9);
            // The ad container and its placeholder get the same size, so the row keeps its height
            // in either case.
            fbHolder.adContainer.setLayoutParams(params);
            fbHolder.noAdLayout.setLayoutParams(params);
            if (mediaList.get(position).getFacebookAd() != null) {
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
        // Any type other than the two ad types, including typeMedia, gets the media card layout.
        if (viewType == typeNativeAd) {
            GoogleAdBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_video_list_native_ad, parent, false);
            return new AdViewHolder(binding.getRoot());
        }
        if (viewType == typeFbAd) {
            NativeAdContentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_video_list_fb_native_ad, parent, false);
            return new FbAdViewHolder(binding);
        }
        ImageCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_downloaded_images_videos, parent, false);
        return new MediaViewHolder(binding);
    }

    /**
     * Holds a media card's binding and serves as its click and long-click listener, so selection
     * changes go straight to the bound views and to the activity's list.
     */
    class MediaViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        ImageCardBinding binding;

        MediaViewHolder(ImageCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.cardView.setOnClickListener(this);
            binding.cardView.setOnLongClickListener(this);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onClick(View view) {
            // The tap sound plays even when the position check below drops the click.
            Globals.playSound(activity, R.raw.button_tap);
            // NO_POSITION means the holder no longer maps to an item, so nothing is touched.
            if (getAdapterPosition() == RecyclerView.NO_POSITION)
                return;
            // Clicks do nothing unless the adapter was built with a DashboardSDActivity.
            if (activity instanceof DashboardSDActivity) {
                // Outside multi-select mode, the click stores "OpenFile" and the position on the
                // activity, then calls its showInterstitialAd.
                if (multiSelectMode) {
                    // The mark's current visibility is taken as the item's selected state, so it
                    // has to match the activity's list. Each toggle removes or adds the model and
                    // moves selectedCount, and the on-screen count, by one.
                    if (binding.imageView.getVisibility() == View.VISIBLE) {
                        binding.imageView.setVisibility(View.GONE);
                        ((DashboardSDActivity) activity).selectedDownloadedArrayList.remove(mediaList.get(getAdapterPosition()));
                        DashboardSDActivity.selectedCount--;
                        ((DashboardSDActivity) activity).tvSelectedCount.setText(DashboardSDActivity.selectedCount + "");
                    } else {
                        binding.imageView.setVisibility(View.VISIBLE);
                        ((DashboardSDActivity) activity).selectedDownloadedArrayList.add(mediaList.get(getAdapterPosition()));
                        DashboardSDActivity.selectedCount++;
                        ((DashboardSDActivity) activity).tvSelectedCount.setText(DashboardSDActivity.selectedCount + "");
                    }
                    // Set on both select and deselect.
                    mediaList.get(getAdapterPosition()).setVisible(true);
                } else {
                    ((DashboardSDActivity) activity).strClickButton = "OpenFile";
                    ((DashboardSDActivity) activity).clickPosition = getAdapterPosition();
                    ((DashboardSDActivity) activity).showInterstitialAd();
                }
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        public boolean onLongClick(View view) {
            if (activity instanceof DashboardSDActivity) {
                // When a selection is already running or the holder has no position, this returns
                // false and leaves the event unconsumed.
                if (multiSelectMode || getAdapterPosition() == RecyclerView.NO_POSITION)
                    return false;
                // Starts selection mode with this item as the first pick. The mark is set directly
                // so that it shows at once.
                showCheckboxes = true;
                multiSelectMode = true;
                ((DashboardSDActivity) activity).selectedDownloadedArrayList.add(mediaList.get(getAdapterPosition()));
                DashboardSDActivity.selectedCount++;
                ((DashboardSDActivity) activity).tvSelectedCount.setText(DashboardSDActivity.selectedCount + "");
                binding.imageView.setVisibility(View.VISIBLE);
                // Rebinds every row so the others pick up showCheckboxes. Each row is then marked
                // only if checkboxState or a folder match calls for it.
                notifyDataSetChanged();
                ((DashboardSDActivity) activity).turnOnMultipleDownloaded();
                // Returning true consumes the long press, so Android does not also deliver a click
                // for it.
                return true;
            }
            return false;
        }

    }

    /**
     * Holds an AdMob native ad row. The constructor registers each asset view with the
     * NativeAdView, and populateAdmobView later reads them back through its getters.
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
            // Each registration here decides which view populateAdmobView fills for that field.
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
     * Holds a Facebook native ad row. adContainer and noAdLayout are the two alternatives that
     * onBindViewHolder switches between.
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
     * Shows the text in white and, once laid out, cuts anything past two lines down to its start
     * followed by a bold-italic white " ...".
     */
    private void setEllipsizedText(final TextView tvpost, final String text) {
        tvpost.setText(text);
        tvpost.setTextColor(ContextCompat.getColor(activity, R.color.white));
        // post defers the work until the view has been laid out, when getLineCount and getLayout
        // return real values.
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
                        // getLineEnd(1) is the index just past the second line. Example: an end of
                        // 80 becomes 76, so 76 characters plus " ..." are shown. An end of 5 or
                        // less is kept as it is.
                        int lineEndIndex = tvpost.getLayout().getLineEnd(1);
                        if (lineEndIndex > 5)
                            lineEndIndex = lineEndIndex - 4;
                        String text1 = tvpost.getText().toString().substring(0, lineEndIndex);
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(new SpannableString(text1));
                        builder.append(textMoreSpan);
                        tvpost.setText(builder, TextView.BufferType.SPANNABLE);
                    } else if (tvpost.getLineCount() < 2) {
                        // For one line or exactly two, the text is set again unchanged.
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
     * Fills the registered asset views from the AdMob ad, hides any view whose field is null, and
     * then binds the ad to the view. Any exception ends the method silently, so the later fields
     * and setNativeAd are skipped.
     */
    private void populateAdmobView(NativeAd admobAd, NativeAdView adView) {
        try {
            ((TextView) adView.getHeadlineView()).setText(admobAd.getHeadline());
            ((Button) adView.getCallToActionView()).setText(admobAd.getCallToAction());
            // The body text goes through setEllipsizedText, but the body view is set to GONE right
            // after, so this row shows no body.
            if (admobAd.getBody() != null && adView.getBodyView() != null) {
                setEllipsizedText((TextView) adView.getBodyView(), admobAd.getBody());
                adView.getBodyView().setVisibility(View.GONE);
            }
            NativeAd.Image icon = admobAd.getIcon();
            // Media content is applied only when present; otherwise the MediaView keeps what it
            // had.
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
            // getStarRating returns a Double, which is turned into a float by way of its string
            // form for the RatingBar.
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

            // Called last, after every asset view has been filled.
            adView.setNativeAd(admobAd);
        } catch (Exception e) {
        }
    }

    /**
     * Fills a Facebook native ad layout and registers it for clicks. The ad must be non-null, and
     * onBindViewHolder checks this before calling.
     */
    private void populateFbAd(com.facebook.ads.NativeAd ad, NativeAdContentBinding adBinding) {
        // Unregister last ad
        ad.unregisterView();

        // Add the ad options view
        com.facebook.ads.AdOptionsView adOptionsView = new com.facebook.ads.AdOptionsView(activity, ad, adBinding.nativeAdLayout);
        // Clearing first keeps a rebound holder from stacking several AdOptionsViews; index 0 puts
        // the new one first.
        adBinding.headerLayout.removeAllViews();
        adBinding.headerLayout.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        adBinding.adSocialContext.setText(ad.getAdvertiserName());
        adBinding.adTitle.setText(ad.getAdBodyText());
        adBinding.adSponsored.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        adBinding.adCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adBinding.adCallToAction.setText(ad.getAdCallToAction());
        adBinding.adBody.setText(ad.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the social-context text and the call-to-action button take clicks. The footer, icon
        // and media views are passed to registerViewForInteraction separately.
        clickableViews.add(adBinding.adSocialContext);
        clickableViews.add(adBinding.adCallToAction);

        // Register the Title and CTA button to listen for clicks.
        ad.registerViewForInteraction(
                adBinding.adFooterLayout,
                adBinding.adIconView,
                adBinding.adMediaView,
                clickableViews);
        // The footer is made visible only after the ad is registered.
        adBinding.adFooterLayout.setVisibility(View.VISIBLE);
    }
}

/*
 * Shows a list of songs, each row giving its duration, title, subtitle and artwork with play/pause
 * and edit controls, and on rows flagged with hasAd, a native ad from one of two networks. The
 * constructor starts one ad load right away. That load is an Audience Network NativeAd when the
 * stored preference picks that network and one of two packages is installed, otherwise a Google
 * Mobile Ads request whose callbacks store the ad and rebind the list. onBindViewHolder reads the
 * shared song vector, searchQuery, selectedPosition and ad fields, so every change to them goes
 * through notifyDataSetChanged. Play, stop and edit actions are passed to the hosting
 * SongListActivity.
 */
package com.example.videomaster.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.videomaster.activity.SongListActivity;
import com.example.videomaster.databinding.FacebookAdCardBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSongList;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bellaren.videostatus.boo.R;

public class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongViewHolder> {
    /**
     * Positions index straight into this vector; updateList swaps in the caller's vector by
     * reference.
     */
    private Vector<ModelSongList> songs;
    private Activity activity;
    /**
     * Shown in seconds in the note on the first row.
     */
    private long minDuration;
    /**
     * Matched literally and case-insensitively against titles; empty means titles are shown
     * without highlighting.
     */
    private String searchQuery = "";
    /**
     * Adapter position of the row now playing, or -1 for none; that row shows the pause icon and
     * the edit card.
     */
    private int selectedPosition = -1;
    /**
     * Created in loadAds; rows show it only once isAdLoaded() reports true.
     */
    public NativeAd nativeAd;
    /**
     * Last Google ad view inflated by a bind, kept so an ad that arrives later can be filled into
     * it.
     */
    private NativeAdView googleNativeAdView;
    /**
     * Set by the AdLoader callback; non-null makes Google ad rows replace their top card with the
     * ad.
     */
    public com.google.android.gms.ads.nativead.NativeAd googleNativeAd;

    public SongListAdapter(Vector<ModelSongList> songs, Activity activity, long minDuration) {
        this.songs = songs;
        this.activity = activity;
        this.minDuration = minDuration;
        // Starts the ad request, so the activity's preferences and resources must be usable when
        // the adapter is built.
        loadAds();
    }

    /**
     * True when getApplicationInfo finds the first package name, or else the second; any exception
     * from the second lookup counts as not installed. loadAds and onBindViewHolder both use this
     * together with the network preference to choose a network.
     */
    private boolean isFacebookInstalled() {
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception e1) {
                return false;
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        FacebookAdCardBinding b = holder.binding;

        final ModelSongList song = songs.get(position);

        // Only adapter position 0 shows the minimum-duration note. The else branch is needed
        // because recycled holders may still have it visible.
        if (holder.getAdapterPosition() == 0) {
            b.bodyText.setVisibility(View.VISIBLE);
            b.bodyText.setText("Audio files with duration of minimum " + minDuration + " seconds are listed!");
        } else
            b.bodyText.setVisibility(View.GONE);

        // titleText carries the formatted duration, while ctaText below carries the song title.
        b.titleText.setText(Globals.formatDuration(song.getDuration()));
        if (!searchQuery.isEmpty()) {
            // Any exception while highlighting is swallowed.
            try {
                Spannable spannable = Spannable.Factory.getInstance().newSpannable(songs.get(position).getTitle());
                // Pattern.quote makes characters such as '.' or '(' in the query match literally
                // instead of as regex syntax.
                Pattern pattern = Pattern.compile(Pattern.quote(searchQuery.toLowerCase()));
                Matcher matcher = pattern.matcher(songs.get(position).getTitle().toLowerCase());
                while (matcher.find()) {
                    // Each match is coloured from its start for searchQuery.length() characters;
                    // e.g. query "lo" on "Hello Love" colours characters 3–4 and 6–7.
                    spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#13B3E2")), matcher.start(), matcher.start() + searchQuery.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);  //highlight the matched text
                    b.ctaText.setText(spannable);
                }
            } catch (Exception ignored) {
            }
        } else
            b.ctaText.setText(song.getTitle());

        Typeface typeface = ResourcesCompat.getFont(activity, R.font.raleway_bold);
        b.ctaText.setTypeface(typeface);
        b.socialText.setText(song.getSubtitle());

        //Show image
        try {

            // Artwork skips both memory and disk caching, so every bind fetches it again; corners
            // are rounded with a 10-pixel radius.
            Glide.with(activity)
                    .load(song.getImage())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transform(new RoundedCorners(10))
                    .into(b.imageRight);

        } catch (Exception ignored) {

        }

        if (songs.get(position).getSubtitle() == null) {
            b.socialText.setVisibility(View.GONE);
        } else {
            b.socialText.setVisibility(View.VISIBLE);
        }

        // Only the selected row shows the edit card and pause icon; others are reset because
        // holders are recycled.
        if (selectedPosition == position) {
            b.cardMiddle.setVisibility(View.VISIBLE);
            b.imageLeft.setImageResource(R.drawable.ic_custom_pause);
        } else {
            b.cardMiddle.setVisibility(View.GONE);
            b.imageLeft.setImageResource(R.drawable.ic_custom_play);
        }

        // Listeners are reattached on each bind so they capture this bind's song and holder.
        b.cardAction.setOnClickListener(view -> onPlayClick(holder, song, view));

        b.cardMiddle.setOnClickListener(view -> onEditClick(song, view));

        // The ad slot appears only for songs flagged with hasAd and only while the remove-ads
        // preference is off.
        if (song.hasAd() && !AppPreferences.getRemoveAds(activity)) {
            b.cardBottom.setVisibility(View.VISIBLE);
            if (AppPreferences.getNativeAdNetworkFB(activity) && isFacebookInstalled()) {
                if (nativeAd != null && nativeAd.isAdLoaded()) {
                    b.nativeAdLayout.setVisibility(View.VISIBLE);
                    b.cardTop.setVisibility(View.GONE);
                    LinearLayout adView;
                    // Inflated unattached, then added to nativeAdLayout so populateFacebookAd can
                    // register it for interaction.
                    adView = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.layout_native_fb, b.nativeAdLayout, false);
                    b.nativeAdLayout.addView(adView);
                    populateFacebookAd(nativeAd, holder.binding, adView);
                } else {
                    // Until the Audience Network ad has loaded, the normal top card stays visible.
                    b.nativeAdLayout.setVisibility(View.GONE);
                    b.cardTop.setVisibility(View.VISIBLE);
                }
            } else {
                //load admob native ad
                if (googleNativeAd != null) {
                    b.mainLayout.setVisibility(View.VISIBLE);
                    b.cardTop.setVisibility(View.GONE);
                    // Stored in googleNativeAdView so a later onGoogleAdLoaded can fill the same
                    // view.
                    googleNativeAdView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_google, b.mainLayout, false);
                    // addView throws if the view already has a parent, so any parent is detached
                    // first.
                    if (googleNativeAdView.getParent() != null) {
                        ((ViewGroup) googleNativeAdView.getParent()).removeView(googleNativeAdView);
                    }
                    holder.binding.mainLayout.addView(googleNativeAdView);
                    populateGoogleAd(googleNativeAdView);
                } else {
                    b.mainLayout.setVisibility(View.GONE);
                    b.cardTop.setVisibility(View.VISIBLE);
                }
            }
        } else
            b.cardBottom.setVisibility(View.GONE);
    }

    /**
     * Tapping the selected row stops playback. Tapping any other row plays its song and moves the
     * selection. Taps are ignored while the adapter position is NO_POSITION. The whole list is rebound so the
     * previous row's icon resets. The activity must be a SongListActivity, otherwise the cast
     * throws.
     */
    private void onPlayClick(SongViewHolder holder, ModelSongList song, View view) {
        Globals.playSound(activity, R.raw.button_tap);
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // Example: with row 2 selected, tapping row 2 sets -1 and stops playback; tapping row
            // 5 sets 5 and plays that song's path.
            if (selectedPosition == holder.getAdapterPosition()) {
                selectedPosition = -1;
                ((SongListActivity) activity).stopPlayer();
            } else {
                selectedPosition = holder.getAdapterPosition();
                ((SongListActivity) activity).playSong(song.getPath());
            }
            // Rebinds every row so the previously selected row goes back to the play icon and
            // hides its edit card.
            notifyDataSetChanged();
        }
    }

    /**
     * Sends the song's title and path to the activity's editor; the cast requires a
     * SongListActivity.
     */
    private void onEditClick(ModelSongList song, View view) {
        Globals.playSound(activity, R.raw.button_tap);
        ((SongListActivity) activity).editSong(song.getTitle(), song.getPath());
    }

    /**
     * Stores the Google ad and, when there are more than four songs and a Google ad view was
     * already inflated, fills that view at once; otherwise the ad appears on the next bind.
     */
    private void onGoogleAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd2) {
        //related to google native ad
        googleNativeAd = nativeAd2;
        if (songs.size() > 4) {
            if (googleNativeAdView != null)
                populateGoogleAd(googleNativeAdView);
        }
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // All rows use one layout and one view type; song rows and ad rows differ only in which
        // parts are visible.
        FacebookAdCardBinding b = DataBindingUtil.inflate(inflater, R.layout.row_layout_song_list, viewGroup, false);
        return new SongViewHolder(b);
    }

    static class SongViewHolder extends RecyclerView.ViewHolder {
        FacebookAdCardBinding binding;

        SongViewHolder(FacebookAdCardBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }

    /**
     * Clears highlighting and selection and rebinds; the song vector stays as it is.
     */
    public void resetSearch() {
        selectedPosition = -1;
        searchQuery = "";
        notifyDataSetChanged();
    }

    /**
     * Selection is cleared because old positions no longer refer to the same songs in the new
     * list.
     */
    public void updateList(Vector<ModelSongList> list, String query) {
        songs = list;
        searchQuery = query;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Picks the ad network once, when the adapter is built, using the same test as
     * onBindViewHolder.
     */
    private void loadAds() {
        if (AppPreferences.getNativeAdNetworkFB(activity) && isFacebookInstalled()) {
            // The ad unit id comes from a string resource; no listener is passed, so rows use the
            // ad only when a later bind finds it loaded.
            nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.fb_change_music_list_native));
            nativeAd.loadAd();
        } else {
            AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.native_song_list));
            // Each loaded Google ad is handed to onGoogleAdLoaded, which stores it.
            builder.forNativeAd(adNativeAdListener -> onGoogleAdLoaded(adNativeAdListener));
            builder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                @Override
                public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd2) {
                    //related to google native ad
                    googleNativeAd = nativeAd2;
                    if (songs.size() > 4) {
                        if (googleNativeAdView != null)
                            populateGoogleAd(googleNativeAdView);
                    }
                }
            });
            // Video creatives start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setRequestCustomMuteThisAd(true)
                    .build();

            builder.withNativeAdOptions(adOptions);
            // onAdLoaded rebinds all rows so ad rows swap their top card for the Google ad; on
            // failure only super is called, so those rows keep the top card.
            builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    notifyDataSetChanged();
                }
            }).build().loadAd(new AdRequest.Builder().build());
        }

    }

    /**
     * Maps each asset view in layout_native_google onto the NativeAdView, fills or hides every
     * optional asset from googleNativeAd, then attaches the ad. Callers reach this only after
     * googleNativeAd is set.
     */
    private void populateGoogleAd(NativeAdView adView) {
        if (adView != null) {
            adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_app_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));
            adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
            TextView headline = adView.findViewById(R.id.ad_headlinehidden);
            // Some assets are guaranteed to be in every NativeAd.
            ((TextView) adView.getHeadlineView()).setText(googleNativeAd.getHeadline());

            // These assets aren't guaranteed to be in every NativeAd, so it's important to
            // check before trying to display them.
            if (googleNativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.GONE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(googleNativeAd.getBody());
            }

            if (googleNativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.GONE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) adView.getCallToActionView()).setText(googleNativeAd.getCallToAction());
            }

            if (googleNativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(googleNativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }

            if (googleNativeAd.getPrice() == null) {
                adView.getPriceView().setVisibility(View.GONE);
            } else {
                adView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView.getPriceView()).setText(googleNativeAd.getPrice());
            }

            if (googleNativeAd.getStore() == null) {
                adView.getStoreView().setVisibility(View.GONE);
            } else {
                adView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView.getStoreView()).setText(googleNativeAd.getStore());
            }

            // The rating arrives as a Double and is converted for RatingBar.
            if (googleNativeAd.getStarRating() == null) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) adView.getStarRatingView())
                        .setRating(googleNativeAd.getStarRating().floatValue());
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (googleNativeAd.getAdvertiser() == null) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) adView.getAdvertiserView()).setText(googleNativeAd.getAdvertiser());
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Hands the populated view to the native ad.
            adView.setNativeAd(googleNativeAd);
        }
    }

    /**
     * One NativeAd is shared by every ad row, so it is unregistered from any earlier view before
     * this layout is filled and registered.
     */
    private void populateFacebookAd(NativeAd ad, FacebookAdCardBinding binding, LinearLayout adView) {
        if (adView != null) {
            ad.unregisterView();
            LinearLayout adUnit = adView.findViewById(R.id.native_ad_unit);
            // Add the AdOptionsView
            LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
            // The AdChoices view is built for this row's nativeAdLayout.
            AdOptionsView adOptionsView = new AdOptionsView(activity, ad, binding.nativeAdLayout);
            // Clearing first leaves exactly one options view in the container.
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
            com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

            // Set the Text.
            nativeAdTitle.setText(ad.getAdvertiserName());
            nativeAdBody.setText(ad.getAdBodyText());
            nativeAdSocialContext.setText(ad.getAdSocialContext());
            // INVISIBLE rather than GONE keeps the button's space in the layout when there is no
            // call to action.
            nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(ad.getAdCallToAction());
            sponsoredLabel.setText(ad.getSponsoredTranslation());

            // Register the Title and CTA button to listen for clicks.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Only the title and call-to-action button are clickable; the media and icon views are
            // passed as the ad's media slots.
            ad.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);

            // Show the ad.
            adUnit.setVisibility(View.VISIBLE);
        }
    }
}

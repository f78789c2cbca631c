/*
 * Drives one RecyclerView whose items are a mixed list of objects: video tiles, two kinds of
 * native ad rows, a status-saver row with its own nested horizontal list, and quote cards.
 * getItemViewType maps each item's runtime class, and for ModelVideoList its type string, to an
 * int code; onCreateViewHolder inflates the matching layout; onBindViewHolder fills the holder and
 * attaches its listeners. Video clicks only record the position on the host activity and call its
 * showInterstitialAd, so the host decides what opens. Adapter fields are shared by all rows:
 * thumbWidth is written when the video at position 0 is bound and read to size both ad row kinds,
 * and the quote background counters advance across every quote card rather than per card.
 */
package com.example.videomaster.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.bumptech.glide.RequestBuilder;
import com.example.videomaster.activity.DashboardSDActivity;
import com.example.videomaster.activity.FavouriteVideoListActivity;
import com.example.videomaster.activity.MainActivity;
import com.example.videomaster.activity.SearchActivity;
import com.example.videomaster.activity.VideoListByCatActivity;
import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.settings.QuoteColors;
import com.example.videomaster.createquote.settings.StyleConfig;
import com.example.videomaster.databinding.GoogleAdBinding;
import com.example.videomaster.databinding.NativeAdContentBinding;
import com.example.videomaster.databinding.QuoteItemBaseBinding;
import com.example.videomaster.databinding.StatusDownloaderBinding;
import com.example.videomaster.databinding.VideoThumbBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.model.WhatsAppStatus;
import com.example.videomaster.quotes.activity.QuotesListActivity;
import com.example.videomaster.quotes.activity.QuotesMainActivity;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.quotes.utils.GradientBackgroundDrawable;
import com.example.videomaster.quotes.utils.QuoteImageSaver;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.utils.CustomLinearLayoutManager;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.FacebookSdk;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import bellaren.videostatus.boo.R;

public class HomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Host activity. It is the Context for inflation, intents and permission checks, and its
     * concrete class decides where clicks are routed and which loading flag the status row reads.
     * It is package-private so LayoutSetupRunnable can call runOnUiThread on it.
     */
    Activity activity;
    /**
     * The caller's list, held by reference rather than copied, so the caller's changes show up
     * here once the adapter is notified. Entries may be null: getItemViewType maps a null entry to
     * the AdMob layout, and its bind branch shows the no-ad view.
     */
    private ArrayList<Object> items;
    /**
     * Called from the two grant buttons in the status row; it is not null-checked there.
     */
    PermissionCallback permissionCallback;
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. Any code that
     * matches none of the checks there, including viewTypeAdmob itself, gets the AdMob native ad
     * layout.
     */
    private int viewTypeVideo = 1;
    private int viewTypeAdmob = 2;
    private int viewTypeFbAd = 3;
    private int viewTypeWhatsApp = 4;
    private int viewTypeQuote = 6;
    /**
     * Width in pixels of a video tile, stored only when the video at position 0 is bound. Ad rows
     * use it as their width and width * 16 / 9 as their height. Until position 0 is bound it stays
     * 0, so an ad bound earlier gets a zero-sized card.
     */
    int thumbWidth = 0;
    /**
     * 0 means the next tap on a quote canvas applies an image; 1 means it applies a color or a
     * gradient. Every tap flips it, so images alternate with the other two kinds.
     */
    private int useImageBackground = 0;
    /**
     * These indices start at 1 and only ever increase. The first tap therefore uses img2 rather
     * than img1, and colorList[1] is the first color.
     */
    private int imageIndex = 1;
    private int colorIndex = 1;
    private int gradientIndex = 1;
    /**
     * Used only on non-image turns to alternate color and gradient. The order of taps is therefore
     * image, color, image, gradient, image, color, and so on.
     */
    private boolean colorApplied = false;
    /**
     * Filled from QuoteColors.colors once, in the constructor; later changes to that list are not
     * seen here. If it is empty, the modulo in cycleQuoteBackground throws ArithmeticException on
     * the first color turn.
     */
    private ArrayList<Integer> colorList = new ArrayList<>();

    /**
     * Implemented by the host. grantStoragePermission backs the prompt shown below API 30 when
     * runtime storage permissions are missing. grantScopeStoragePermission backs the prompt shown
     * from API 30 when Globals.hasUriPermission is false for the status path.
     */
    public interface PermissionCallback {
        void grantScopeStoragePermission();
        void grantStoragePermission();
    }

    public HomeListAdapter(ArrayList<Object> items,Activity activity, PermissionCallback permissionCallback) {
        this.items = items;
        this.activity = activity;
        this.permissionCallback = permissionCallback;

        colorList.addAll(QuoteColors.colors);

    }

    /**
     * Uses the system display density rather than the activity's, and truncates the result. For
     * example, 30 dp at density 2.75 gives 82.5, which becomes 82 px.
     */
    private Integer dpToPx(Integer dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int)(dp.intValue() * density);
    }

    /**
     * Returns true below API 23, or when activity or the array is null, since no runtime check is
     * made in those cases. Otherwise it walks the array: a granted permission (0 is
     * PERMISSION_GRANTED) moves to the next one, and the first one not granted returns false. An
     * empty array returns true.
     */
    private boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && activity != null && permissions != null) {
            Iterator iterator = Arrays.asList(permissions).iterator();
            while (true) {
                if (iterator.hasNext()) {
                    if (ContextCompat.checkSelfPermission(activity, (String) iterator.next()) == 0) {
                        continue;
                    }
                    return false;
                }
                break;
            }
        }
        return true;
    }

    /**
     * The whole card, cvVideo, is the click target. The holder forwards only its adapter position,
     * never the item itself.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        VideoThumbBinding binding;

        VideoViewHolder(VideoThumbBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
            binding.cvVideo.setOnClickListener(this);

        }

        /**
         * getAdapterPosition is NO_POSITION while the item is being removed or before layout
         * catches up, so such clicks are dropped. Each host type has its own clickPosition field,
         * which is why the casts are repeated. MainActivity also gets strClickButton =
         * "rvVideoList" so it can tell this click apart from the "gowa" button, which sets the
         * same field. A host of any other type gets only the tap sound.
         */
        @Override
        public void onClick(View v) {
            Globals.playSound(activity,R.raw.button_tap);
            if(getAdapterPosition()!= RecyclerView.NO_POSITION){
                if(activity instanceof MainActivity){
                    Globals.logFirebaseEvent(activity,"template_clicked");
                   ((MainActivity)activity).clickPosition = getAdapterPosition();
                    ((MainActivity)activity).strClickButton = "rvVideoList";
                    ((MainActivity)activity).showInterstitialAd();
                }else if(activity instanceof VideoListByCatActivity){
                    ((VideoListByCatActivity)activity).clickPosition = getAdapterPosition();
                    ((VideoListByCatActivity)activity).showInterstitialAd();
                }else if(activity instanceof SearchActivity){
                    ((SearchActivity)activity).clickPosition = getAdapterPosition();
                    ((SearchActivity)activity).showInterstitialAd();
                }else if(activity instanceof FavouriteVideoListActivity){
                    ((FavouriteVideoListActivity)activity).clickPosition = getAdapterPosition();
                    ((FavouriteVideoListActivity)activity).showInterstitialAd();

                }
            }
        }
    }

    /**
     * The quote's author is sent as the "CatID" extra and its text as "CatName". These are the
     * keys QuotesListActivity receives.
     */
    private void openQuotesCategory(Quotes quotes, View viewButton) {
        Globals.playSound(activity, R.raw.button_tap);
        Intent intent = new Intent(activity, QuotesListActivity.class);
        // Activities above an existing QuotesListActivity are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CatID", quotes.getAuthor());
        intent.putExtra("CatName", quotes.getText());
        activity.startActivity(intent);

    }

    /**
     * Each tap moves this card to the next background in the sequence kept by the adapter-wide
     * counters. From a fresh adapter the taps give img2, colorList[1], img3, the gradient at index
     * 1, img4, colorList[2], and so on; tapping a different card continues the same sequence. Each
     * branch also records its choice on the Quotes item: a kind name through setFileName, plus
     * values through setViewCount, setFontSize and setBackgroundColor. editQuote later serializes
     * these fields.
     */
    private void cycleQuoteBackground(QuoteItemBaseBinding binding, Quotes quotes, View v) {
        Globals.playSound(activity,R.raw.button_tap);
        if (useImageBackground == 0) {
            int[] mImages = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8, R.drawable.img9, R.drawable.img10, R.drawable.img11, R.drawable.img12, R.drawable.img13, R.drawable.img14, R.drawable.img15, R.drawable.img16, R.drawable.img17, R.drawable.img18, R.drawable.img19, R.drawable.img20, R.drawable.img21, R.drawable.img22, R.drawable.img23, R.drawable.img24, R.drawable.img25, R.drawable.img26, R.drawable.img27, R.drawable.img28, R.drawable.img29, R.drawable.img30, R.drawable.img31};
            // The modulo keeps the index inside the 31-entry array. imageIndex 31 gives 0 (img1)
            // and imageIndex 32 wraps to 1 (img2).
            int imgIndex = imageIndex % 31;
            binding.quoteCanvas.setBackgroundResource(mImages[imgIndex]);
            // MULTIPLY can only darken or keep each channel of the image. This keeps the white
            // text and watermark set below readable on any of the images.
            binding.quoteCanvas.getBackground().setColorFilter(-12501185, PorterDuff.Mode.MULTIPLY);

            // For an image background, setViewCount stores the drawable resource id, and
            // setFontSize and setBackgroundColor store fixed colors. Together they describe the
            // look that CreateQuoteActivity receives through editQuote.
            quotes.setViewCount(mImages[imgIndex]);
            quotes.setFileName("image");
            quotes.setFontSize(0xff555555);
            quotes.setBackgroundColor(Color.WHITE);

            binding.quoteText.setTextColor(Color.WHITE);
            // Below API 21 the quote text keeps whatever background it already had, while its text
            // color still changes.
            if (Build.VERSION.SDK_INT >= 21) {
                binding.quoteText.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote, null));
            }

            binding.watermarkText.setTextColor(Color.WHITE);
            imageIndex++;
            useImageBackground = 1;
        } else {
            if (!colorApplied) {
                // Worked example: with 40 colors and colorIndex 33, index is 33, which is in the
                // dark-text list below. With colorIndex 34, index is 34 and the text is white.
                // Indices above 1002 are never in the list, so they always get white text.
                int index = colorIndex % colorList.size();
                binding.quoteCanvas.setBackgroundColor(colorList.get(index));

                quotes.setViewCount(colorList.get(index));
                quotes.setFileName("color");
                quotes.setFontSize(0);

                // The listed palette positions get dark text instead of white
                if (index != 16 && index != 33 && index != 50 && index != 67 && index != 84 && index != 101 && index != 118 && index != 135 && index != 152 && index != 169 && index != 186 && index != 203 && index != 220 && index != 237 && index != 254 && index != 271 && index != 288 && index != 305 && index != 322 && index != 339 && index != 356 && index != 373 && index != 390 && index != 407 && index != 424 && index != 441 && index != 458 && index != 475 && index != 492 && index != 509 && index != 526 && index != 543 && index != 560 && index != 577 && index != 594 && index != 611 && index != 628 && index != 645 && index != 662 && index != 679 && index != 696 && index != 713 && index != 730 && index != 747 && index != 764 && index != 781 && index != 798 && index != 815 && index != 832 && index != 849 && index != 866 && index != 883 && index != 900 && index != 917 && index != 934 && index != 951 && index != 968 && index != 985 && index != 1002) {
                    // The white-text look is recorded on the quote as setBackgroundColor(WHITE);
                    // the dark branch records #333333 the same way.
                    binding.quoteText.setTextColor(Color.WHITE);
                    if (Build.VERSION.SDK_INT >= 21) {
                        binding.quoteText.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote, null));
                    }

                    binding.watermarkText.setTextColor(Color.WHITE);
                    quotes.setBackgroundColor(Color.WHITE);
                } else {
                    binding.quoteText.setTextColor(Color.parseColor("#333333"));
                    if (Build.VERSION.SDK_INT >= 21) {
                        binding.quoteText.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.ic_quote_dark, null));
                    }

                    quotes.setBackgroundColor(Color.parseColor("#333333"));
                    binding.watermarkText.setTextColor(Color.BLACK);
                }

                colorIndex++;
                colorApplied = true;
            } else {
                // StyleConfig.gradientColorList must be non-empty for this modulo. gIndex is kept
                // in quotes.gradientIndex next to the drawable stored in StyleConfig.gradientBackground.
                int gIndex = gradientIndex % StyleConfig.gradientColorList.size();
                // A new drawable is built on every gradient turn, so each card owns its own
                // instance.
                GradientBackgroundDrawable drawable = new GradientBackgroundDrawable(StyleConfig.gradientColorList.get(gIndex));
                binding.quoteCanvas.setBackground(drawable);
                binding.quoteText.setTextColor(Color.WHITE);
                if (Build.VERSION.SDK_INT >= 21) {
                    binding.quoteText.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote, null));
                }

                binding.watermarkText.setTextColor(Color.WHITE);
                // StyleConfig.gradientBackground is static, so it always holds the drawable from
                // the most recent gradient tap on any card.
                StyleConfig.gradientBackground = drawable;
                quotes.setFileName("gradient");
                quotes.setBackgroundColor(Color.WHITE);
                quotes.setFontSize(0);
                quotes.gradientIndex = gIndex;
                gradientIndex++;
                colorApplied = false;
            }

            // After a color or gradient turn, the next tap on any card applies an image again.
            useImageBackground = 0;
        }

        // The canvas has just changed, so any earlier "Saved" state no longer matches it and the
        // save control goes back to its unsaved look.
        binding.downloadIcon.setImageResource(R.drawable.ic_file_download);
        binding.saveLabel.setText("Save");
    }

    /**
     * The whole Quotes object, including the background fields set in onBindViewHolder and
     * cycleQuoteBackground, travels to CreateQuoteActivity as a JSON string in the "quote" extra.
     * The static StyleConfig.isReady flag is set before the activity starts.
     */
    private void editQuote(Quotes quotes, View v) {
        Globals.playSound(activity,R.raw.button_tap);
        StyleConfig.isReady = true;
        Globals.logFirebaseEvent(activity,"boo_quotes_edit");
        Intent intent = new Intent(activity, CreateQuoteActivity.class);

        Gson gson = new Gson();
        intent.putExtra("quote",gson.toJson(quotes));

        activity.startActivity(intent);

    }

    /**
     * Holds only the binding. Every listener is attached in onBindViewHolder, so each bind
     * replaces the listeners from any earlier item.
     */
    class QuoteViewHolder extends RecyclerView.ViewHolder {
        QuoteItemBaseBinding binding;

        QuoteViewHolder(QuoteItemBaseBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;

        }

    }

    /**
     * Registers each asset view with the NativeAdView once, when the holder is created.
     * populateAdmobView later gets the same views back through the NativeAdView getters, so these
     * ids must exist in row_video_list_native_ad.
     */
    class AdViewHolder extends RecyclerView.ViewHolder{
        NativeAdView nativeAdView;
        RelativeLayout noAdLayout;
        CardView thumbCard;
        RelativeLayout adRoot;

        AdViewHolder(View itemView) {
            super(itemView);
            nativeAdView = (NativeAdView) itemView.findViewById(R.id.ad_view);
            noAdLayout = (RelativeLayout) itemView.findViewById(R.id.rlNoadView);
            thumbCard = (CardView) itemView.findViewById(R.id.cv_video_thumb);
            adRoot = (RelativeLayout) itemView.findViewById(R.id.rladView);
            nativeAdView.setMediaView((MediaView) itemView.findViewById(R.id.ad_media));
            nativeAdView.setHeadlineView(itemView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(itemView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(itemView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(itemView.findViewById(R.id.ad_icon));
            nativeAdView.setPriceView(itemView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(itemView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(itemView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(itemView.findViewById(R.id.ad_advertiser));
        }
    }

    /**
     * itemContainer is resized and shown on every bind. The rest of the binding is filled by
     * bindFbNativeAd.
     */
    class FbAdViewHolder extends RecyclerView.ViewHolder {
        NativeAdContentBinding binding;
        RelativeLayout itemContainer;
        RelativeLayout adRoot;

        FbAdViewHolder(NativeAdContentBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            itemContainer = this.binding.mediaContainer;
            adRoot = this.binding.adOverlayLayout;
        }
    }

    /**
     * The nested list, progress view and permission prompts in this row are all set up in
     * onBindViewHolder.
     */
    class WhatsAppStatusViewHolder extends RecyclerView.ViewHolder{
        StatusDownloaderBinding binding;

        WhatsAppStatusViewHolder(StatusDownloaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;


        }
    }

    /**
     * items must not be null here.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example mapping: a ModelVideoList whose type equals Globals.nativeAdKey gives 2, one equal
     * to Globals.nativeAdFbKey gives 3, and one with a null or other type gives 1. WhatsAppStatus
     * gives 4 and Quotes gives 6. A null entry or any other class falls through to 2.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if(item instanceof ModelVideoList){
            ModelVideoList model = (ModelVideoList) items.get(position);
            if(model.getType()!=null){
                if (model.getType().equals(Globals.nativeAdKey)) {
                    return viewTypeAdmob;
                }else if (model.getType().equals(Globals.nativeAdFbKey)) {
                    return viewTypeFbAd;
                }
            }
            return viewTypeVideo;
        }else if(item instanceof WhatsAppStatus){
            return viewTypeWhatsApp;
        }else if(item instanceof Quotes){
            return viewTypeQuote;
        }
        return viewTypeAdmob;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            VideoThumbBinding videoThumbBinding = videoViewHolder.binding;
            if (items.get(position) != null  && items.get(position) instanceof ModelVideoList) {
                final ModelVideoList video = (ModelVideoList) items.get(position);

                // Tile width is half the screen minus 30 dp. For example, a 1080 px wide screen at
                // density 3 gives 540 - 90 = 450 px.
                Resources system = Resources.getSystem();
                int screenWidth = system.getDisplayMetrics().widthPixels;
                int itemWidth = (screenWidth / 2) - dpToPx(30);

                // Only position 0 stores the width. Every tile uses the same formula, so the value
                // is the same for all of them.
                if (position == 0) {
                    final int width = itemWidth;

                    thumbWidth = width;
                }

                // Copies the current constraints, fixes the thumbnail at 9:16, and applies them
                // back. This uses the same ratio that ad rows use when they size themselves from
                // thumbWidth.
                final ConstraintSet set = new ConstraintSet();
                ConstraintLayout constraintLayout = videoThumbBinding.clThumb;
                set.clone(constraintLayout);
                ImageView imageView1 = videoThumbBinding.ivThumb;
                set.setDimensionRatio(imageView1.getId(), "9:16");
                set.applyTo(constraintLayout);


                if (position == 0) {

                    videoThumbBinding.clThumb.post(new Runnable() {
                        @Override
                        public void run() {

                        }
                    });
                }

                videoThumbBinding.tvVideoName.setText(video.getTitle());

                // Hot takes precedence over New. When neither is set the badge is GONE, so it
                // takes no space.
                if(video.isHot()){
                    videoThumbBinding.tvNewHot.setVisibility(View.VISIBLE);
                    videoThumbBinding.tvNewHot.setBackgroundResource(R.drawable.bg_hot);
                    videoThumbBinding.tvNewHot.setText("Hot");

                }else if(video.isNew()){
                    videoThumbBinding.tvNewHot.setVisibility(View.VISIBLE);
                    videoThumbBinding.tvNewHot.setBackgroundResource(R.drawable.bg_new);
                    videoThumbBinding.tvNewHot.setText("New");

                }else {
                    videoThumbBinding.tvNewHot.setVisibility(View.GONE);

                }

                // Only premium level 1 shows the animated crown; every other level hides it.
                if (video.getPremiumLevel() == 1) {
                    videoThumbBinding.ivPremium.setVisibility(View.VISIBLE);
                    videoThumbBinding.ivPremium.setAnimation(R.raw.crown_icon2);
                }else {
                    videoThumbBinding.ivPremium.setVisibility(View.GONE);
                }

                // Read on every bind because holders are reused. Otherwise a recycled tile would
                // show the favourite state of its previous video.
                if (Globals.isVideoLiked(activity, video.getVideoId())){
                    videoThumbBinding.ivFavourite.setImageResource(R.drawable.ic_favorite_red);
                }else {
                    videoThumbBinding.ivFavourite.setImageResource(R.drawable.ic_favorite_border_white);
                }

                // The liked state is checked again at tap time instead of being captured at bind
                // time. Repeated taps therefore alternate correctly between adding and removing
                // the video.
                videoThumbBinding.ivFavourite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Globals.playSound(activity,R.raw.water);
                        if (Globals.isVideoLiked(activity, video.getVideoId())){
                            AppPreferences.removeLikedVideo(activity, video.getVideoId());
                            videoThumbBinding.ivFavourite.setImageResource(R.drawable.ic_favorite_border_white);

                        }else {
                            AppPreferences.addLikedVideo(activity, video.getVideoId());
                            videoThumbBinding.ivFavourite.setImageResource(R.drawable.ic_favorite_red);

                        }
                    }
                });


                // Notification videos load getVideoThumbUrl and others load getThumbUrl, cached on
                // disk in both original and transformed form. Any exception thrown while building
                // or starting the request is ignored, and the ImageView keeps whatever it showed
                // before.
                try {
                    RequestBuilder rBuilder = (RequestBuilder) com.bumptech.glide.Glide.with(activity).load(
                            video.isNotificationVideo() ? video.getVideoThumbUrl() : video.getThumbUrl())
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);


                    rBuilder.into(videoThumbBinding.ivThumb);
                } catch (Exception e) {
                }
            }

        }else if (holder instanceof WhatsAppStatusViewHolder) {
            WhatsAppStatusViewHolder whatsAppStatusViewHolder = (WhatsAppStatusViewHolder) holder;
            StatusDownloaderBinding statusDownloaderBinding =  whatsAppStatusViewHolder.binding;
            if (items.get(position) != null  && items.get(position) instanceof WhatsAppStatus) {
                final WhatsAppStatus video = (WhatsAppStatus) items.get(position);


                // A new layout manager and ModelSDAdapter are built on every bind. Attaching them
                // is posted to the nested list and then passed through runOnUiThread to
                // AdapterSetupRunnable, so it happens after this bind returns.
                final CustomLinearLayoutManager rvLayout = new CustomLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
                ModelSDAdapter modelAdapter = new ModelSDAdapter(video.statuses, activity);

                statusDownloaderBinding.rvStatusSaver.post(new LayoutSetupRunnable(this,statusDownloaderBinding,rvLayout,modelAdapter));

                // For a MainActivity host the row has four states: a loading flag shows only the
                // progress view; below API 30 without storage permissions it shows the storage
                // prompt; below API 30 with them, or from API 30 with Globals.hasUriPermission, it
                // shows the list; and otherwise it shows the scoped-storage prompt. The else-if
                // needs no separate permission check below API 30, because the branch before it
                // has already handled that case.
                if(activity instanceof MainActivity){

                    if (((MainActivity)activity).isWhatsAppstutusLoading) {
                        statusDownloaderBinding.progressNewStory.setVisibility(View.VISIBLE);
                        statusDownloaderBinding.llNoStatus.setVisibility(View.GONE);
                        statusDownloaderBinding.rvStatusSaver.setVisibility(View.GONE);
                        statusDownloaderBinding.tvSeeAll.setVisibility(View.GONE);
                        statusDownloaderBinding.llStoragePermission.setVisibility(View.GONE);
                        statusDownloaderBinding.llScopeStoragePermission.setVisibility(View.GONE);

                    } else {
                        if (Build.VERSION.SDK_INT < 30 && !this.hasPermissions(AppUtils.getStoragePermissions())) {
                            statusDownloaderBinding.llStoragePermission.setVisibility(View.VISIBLE);
                            statusDownloaderBinding.rvStatusSaver.setVisibility(View.GONE);
                            statusDownloaderBinding.tvSeeAll.setVisibility(View.GONE);

                        } else if (Build.VERSION.SDK_INT < 30 || Globals.hasUriPermission(activity, Globals.whatsAppStatusPath)) {


                            // Re-enables the open button, which the cvGoWa handler disables while
                            // a permission request is pending.
                            statusDownloaderBinding.cvGoWa.setEnabled(true);


                            statusDownloaderBinding.progressNewStory.setVisibility(View.GONE);
                            statusDownloaderBinding.rvStatusSaver.setVisibility(View.VISIBLE);
                            statusDownloaderBinding.llStoragePermission.setVisibility(View.GONE);
                            statusDownloaderBinding.llScopeStoragePermission.setVisibility(View.GONE);
                            // The host's loading flag is cleared only when statuses is non-empty.
                            // With null or empty statuses the list stays visible and the
                            // llNoStatus view is shown alongside it.
                            if (video.statuses != null && !video.statuses.isEmpty()) {
                                statusDownloaderBinding.llNoStatus.setVisibility(View.GONE);
                                statusDownloaderBinding.tvSeeAll.setVisibility(View.VISIBLE);
                                ((MainActivity)activity).isWhatsAppstutusLoading = false;

                            } else {
                                statusDownloaderBinding.tvSeeAll.setVisibility(View.GONE);
                                statusDownloaderBinding.llNoStatus.setVisibility(View.VISIBLE);

                            }

                        } else {
                            statusDownloaderBinding.llScopeStoragePermission.setVisibility(View.VISIBLE);
                            statusDownloaderBinding.rvStatusSaver.setVisibility(View.GONE);
                            statusDownloaderBinding.tvSeeAll.setVisibility(View.GONE);

                        }


                    }

                }

                // Same states as the MainActivity block, driven by this host's own flag. For a
                // host of any other type neither block runs, and the row keeps the visibility set
                // in its layout.
                if(activity instanceof VideoListByCatActivity){

                    if (((VideoListByCatActivity)activity).isWhatsAppstutusLoading) {
                        statusDownloaderBinding.progressNewStory.setVisibility(View.VISIBLE);
                        statusDownloaderBinding.llNoStatus.setVisibility(View.GONE);
                        statusDownloaderBinding.rvStatusSaver.setVisibility(View.GONE);
                        statusDownloaderBinding.tvSeeAll.setVisibility(View.GONE);
                        statusDownloaderBinding.llStoragePermission.setVisibility(View.GONE);
                        statusDownloaderBinding.llScopeStoragePermission.setVisibility(View.GONE);

                    } else {
                        if (Build.VERSION.SDK_INT < 30 && !this.hasPermissions(AppUtils.getStoragePermissions())) {
                            statusDownloaderBinding.llStoragePermission.setVisibility(View.VISIBLE);
                            statusDownloaderBinding.rvStatusSaver.setVisibility(View.GONE);
                            statusDownloaderBinding.tvSeeAll.setVisibility(View.GONE);

                        } else if (Build.VERSION.SDK_INT < 30 || Globals.hasUriPermission(activity, Globals.whatsAppStatusPath)) {


                            statusDownloaderBinding.cvGoWa.setEnabled(true);


                            statusDownloaderBinding.progressNewStory.setVisibility(View.GONE);
                            statusDownloaderBinding.rvStatusSaver.setVisibility(View.VISIBLE);
                            statusDownloaderBinding.llStoragePermission.setVisibility(View.GONE);
                            statusDownloaderBinding.llScopeStoragePermission.setVisibility(View.GONE);
                            if (video.statuses != null && !video.statuses.isEmpty()) {
                                statusDownloaderBinding.llNoStatus.setVisibility(View.GONE);
                                statusDownloaderBinding.tvSeeAll.setVisibility(View.VISIBLE);
                                ((VideoListByCatActivity)activity).isWhatsAppstutusLoading = false;

                            } else {
                                statusDownloaderBinding.tvSeeAll.setVisibility(View.GONE);
                                statusDownloaderBinding.llNoStatus.setVisibility(View.VISIBLE);

                            }

                        } else {
                            statusDownloaderBinding.llScopeStoragePermission.setVisibility(View.VISIBLE);
                            statusDownloaderBinding.rvStatusSaver.setVisibility(View.GONE);
                            statusDownloaderBinding.tvSeeAll.setVisibility(View.GONE);

                        }


                    }
                }

                statusDownloaderBinding.tvSeeAll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(activity, DashboardSDActivity.class);
                        activity.startActivity(intent);
                    }
                });
                // Below API 30 without storage permissions, the button is disabled and the host
                // records "gowa": MainActivity in strClickButton, VideoListByCatActivity in
                // mClickButton. Then permissions are requested with code 1234. Otherwise the
                // package is launched directly through openWhatsApp.
                statusDownloaderBinding.cvGoWa.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View v){
                        Globals.playSound(activity,R.raw.button_tap);



                        if (Build.VERSION.SDK_INT < 30 && !HomeListAdapter.this.hasPermissions(AppUtils.getStoragePermissions())) {
                            statusDownloaderBinding.cvGoWa.setEnabled(false);
                            if(activity instanceof MainActivity){
                                ((MainActivity)activity).strClickButton = "gowa";
                            }else if(activity instanceof VideoListByCatActivity){
                                ((VideoListByCatActivity)activity).mClickButton = "gowa";

                            }
                            ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
                        } else {
                            openWhatsApp();
                        }


                    }
                });
                statusDownloaderBinding.cvGrantScopeStoragePermission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionCallback.grantScopeStoragePermission();
                    }
                });
                statusDownloaderBinding.cvGrantStoragePermission.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        permissionCallback.grantStoragePermission();
                    }
                });
            }

        }else if (holder instanceof QuoteViewHolder) {
            // Resets the quote's recorded style to the defaults on every bind: black through
            // setViewCount, file name "color", 0 and white. editQuote therefore sends these values
            // until the canvas is tapped.
            QuoteViewHolder quoteViewHolder = (QuoteViewHolder) holder;
            QuoteItemBaseBinding quoteLayoutBinding = quoteViewHolder.binding;
            if (items.get(position) != null  && items.get(position) instanceof Quotes) {
                final Quotes quotes = (Quotes) items.get(position);
                quotes.setViewCount(activity.getResources().getColor(R.color.black));
                quotes.setFileName("color");
                quotes.setFontSize(0);
                quotes.setBackgroundColor(Color.WHITE);
                activity.getResources().getIdentifier(activity.getPackageName()+":drawable/category"+quotes.getAuthor(), null, null);
                // The displayed text comes from getImageUrl, which the copy and share-as-text
                // handlers also use.
                quoteLayoutBinding.quoteText.setText(quotes.getImageUrl());
                if (Build.VERSION.SDK_INT >= 21) {
                    quoteLayoutBinding.quoteText.setBackgroundDrawable(VectorDrawableCompat.create(activity.getResources(), R.drawable.white_quote, null));
                }

                quoteLayoutBinding.categoryLayout.setOnClickListener(view -> openQuotesCategory(quotes, view));
                // The larger click area just replays a click on categoryLayout, so both areas run
                // openQuotesCategory.
                quoteLayoutBinding.categoryClickArea.setOnClickListener(view -> quoteLayoutBinding.categoryLayout.performClick());
                // Transient state on the canvas also marks its ancestors. RecyclerView does not
                // recycle an item view with transient state unless onFailedToRecycleView returns
                // true, and this adapter does not override it, so the card keeps the background it
                // was cycled to.
                quoteLayoutBinding.quoteCanvas.setHasTransientState(true);
                quoteLayoutBinding.quoteCanvas.setOnClickListener(view -> cycleQuoteBackground(quoteLayoutBinding, quotes, view));

                // The watermark is shown only while the canvas is captured. On a successful save
                // it is hidden again and the control switches to "Saved". If saveViewAsImage
                // returns false, the watermark stays visible and the label is unchanged. Without
                // permission, code 1234 is requested and nothing retries the save, so the user has
                // to tap again.
                quoteLayoutBinding.saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                        public void onClick(View v) {
                            Globals.playSound(activity,R.raw.water);
                            Globals.logFirebaseEvent(activity,"boo_quotes_save");
                            StyleConfig.isReady = true;
                            if (HomeListAdapter.this.hasPermissions(AppUtils.getStoragePermissions())) {
                                quoteLayoutBinding.watermarkText.setVisibility(View.VISIBLE);
                                if(QuoteImageSaver.saveViewAsImage(activity, quoteLayoutBinding.quoteCanvas, quotes.getQuoteId() + ".jpg")){
                                    quoteLayoutBinding.downloadIcon.setImageResource(R.drawable.ic_check_true);
                                    quoteLayoutBinding.saveLabel.setText("Saved");
                                    quoteLayoutBinding.watermarkText.setVisibility(View.INVISIBLE);
                                }

                            } else {
                                ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
                            }

                        }

                    });
                quoteLayoutBinding.copyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Globals.playSound(activity,R.raw.water);
                        Globals.logFirebaseEvent(activity,"boo_quotes_copy");
                        StyleConfig.isReady = true;
                        // getSystemService may return null, so the clip is only set when a
                        // clipboard exists. The toast is shown either way.
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("quote", quotes.getImageUrl());
                        if (clipboard != null) {
                            clipboard.setPrimaryClip(clip);
                        }
                        Toast.makeText(activity, "Copy to clip board", Toast.LENGTH_SHORT).show();
                    }

                });
                quoteLayoutBinding.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Globals.logFirebaseEvent(activity,"boo_quotes_share");

                        // Menu item id 1 shares the text and id 2 shares the canvas as an image.
                        // The listener returns false for both.
                        PopupMenu popupMenu = new PopupMenu(activity, quoteLayoutBinding.shareButton);
                        popupMenu.getMenu().add(1, 1, 1, "As Text");
                        popupMenu.getMenu().add(1, 2, 2, "As Image");
                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case 1:
                                        StyleConfig.isReady = true;
                                        shareText(quotes.getImageUrl());
                                        break;
                                    case 2:
                                        StyleConfig.isReady = true;
                                        // The watermark is made visible before shareImage captures
                                        // the canvas synchronously, then hidden whether or not
                                        // permission was granted. The card shows "Saved" because
                                        // shareImage also passes the file to
                                        // QuoteImageSaver.saveToGallery.
                                        quoteLayoutBinding.watermarkText.setVisibility(View.VISIBLE);
                                        if (HomeListAdapter.this.hasPermissions(AppUtils.getStoragePermissions())) {
                                            shareImage(quoteLayoutBinding.quoteCanvas);
                                            quoteLayoutBinding.downloadIcon.setImageResource(R.drawable.ic_check_true);
                                            quoteLayoutBinding.saveLabel.setText("Saved");
                                        } else {
                                            ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
                                        }
                                        quoteLayoutBinding.watermarkText.setVisibility(View.INVISIBLE);

                                        break;

                                }
                                return false;
                            }
                        });
                        popupMenu.show();
                    }

                });
                quoteLayoutBinding.editButton.setOnClickListener(view -> editQuote(quotes, view));

                quoteLayoutBinding.openAllButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Globals.playSound(activity,R.raw.button_tap);
                        Intent intent = new Intent(activity, QuotesMainActivity.class);
                        activity.startActivity(intent);
                    }

                });


            }

        }else if (holder instanceof AdViewHolder) {
            // Ad cards copy the video tile size from thumbWidth at 9:16. For example, 450 gives
            // 450 x 800, since 450 * 16 / 9 is 800 in integer math. The margins are raw pixels,
            // not dp.
            final int width = thumbWidth;
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, width * 16 / 9);
            param.setMargins(10, 10, 10, 10);
            AdViewHolder adViewHolder = (AdViewHolder) holder;
            adViewHolder.thumbCard.setLayoutParams(param);
            // A non-null entry is cast to ModelVideoList, and its ad is shown. A null entry shows
            // the no-ad view, and a MainActivity host is asked to remove that position; any
            // exception from that call is ignored.
            if(items.get(position) != null){
                ModelVideoList item = (ModelVideoList) items.get(position);
                populateAdmobView(item.getNativeAd(),adViewHolder.nativeAdView);
                adViewHolder.adRoot.setVisibility(View.VISIBLE);
                adViewHolder.noAdLayout.setVisibility(View.GONE);
            }else{
                adViewHolder.adRoot.setVisibility(View.GONE);
                adViewHolder.noAdLayout.setVisibility(View.VISIBLE);
                try {
                    if(activity instanceof MainActivity){
                        ((MainActivity)activity).removeItem(position);
                    }
                }catch (Exception e){}
            }
        }else if (holder instanceof FbAdViewHolder) {
            // The entry is cast to ModelVideoList without a check. If getNativeAdFb returns null,
            // bindFbNativeAd does nothing, but the container is still sized and shown.
            FbAdViewHolder adHolder = (FbAdViewHolder)holder;
            NativeAdContentBinding nativeAdContentBinding = adHolder.binding;
            ModelVideoList video = (ModelVideoList) items.get(position);
            NativeAd nativeAd = video.getNativeAdFb();
            final int width = thumbWidth;
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(width, width * 16 / 9);
            adHolder.itemContainer.setLayoutParams(param);
            adHolder.itemContainer.setVisibility(View.VISIBLE);
            bindFbNativeAd(nativeAd, nativeAdContentBinding);
        }
    }

    /**
     * Each layout is inflated with the activity's inflater and attachToRoot false, so RecyclerView
     * can attach it itself. Type 2, and any code not matched above, gets the AdMob layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == viewTypeVideo) {
            VideoThumbBinding videoThumbBinding =  DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_layout_video_list,
                  viewGroup,false);
            return new VideoViewHolder(videoThumbBinding);

        }else if (viewType == viewTypeFbAd) {
            NativeAdContentBinding nativeAdBinding =  DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_video_list_fb_native_ad,
                    viewGroup,false);
            return new FbAdViewHolder(nativeAdBinding);

        }else if (viewType== viewTypeWhatsApp) {
            StatusDownloaderBinding statusDownloaderBinding =  DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_whatsapp_status_saver,
                    viewGroup,false);
            return new WhatsAppStatusViewHolder(statusDownloaderBinding);
        }else if (viewType== viewTypeQuote) {
            QuoteItemBaseBinding quoteLayoutBinding =  DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_quote_of_the_day,
                    viewGroup,false);
            return new QuoteViewHolder(quoteLayoutBinding);
        }
        GoogleAdBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_video_list_native_ad,
                viewGroup,false);
        return new AdViewHolder(itemBinding.getRoot());
    }


    /**
     * Draws the view at its current size onto a new ARGB_8888 bitmap. The view must already be
     * laid out, because a zero width or height makes createBitmap throw IllegalArgumentException.
     */
    private static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Sets the full text first, then waits for layout through post, because getLineCount and
     * getLayout only have values once the text has been measured. Longer text is cut to two lines
     * with a white, bold-italic " ..." appended; style 3 is Typeface.BOLD_ITALIC. Any exception
     * inside the posted task is ignored.
     */
    private void setEllipsizedText(TextView textView, String str) {
        textView.setText(str);
        textView.setTextColor(ContextCompat.getColor(activity, R.color.white));
        textView.post(new Runnable() {
            public void run() {
                try {
                    String substring = str;
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(" ...");
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.white)), 0, spannableStringBuilder.length(), 0);
                    spannableStringBuilder.setSpan(new StyleSpan(3), 0, spannableStringBuilder.length(), 33);
                    if (textView.getLineCount() > 2) {
                        // Cut after the second line and append the ellipsis
                        int lineEnd = textView.getLayout().getLineEnd(1);
                        if (lineEnd > 5) {
                            lineEnd -= 4;
                        }
                        SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                        spannableStringBuilder2.append(new SpannableString(textView.getText().toString().substring(0, lineEnd)));
                        spannableStringBuilder2.append(spannableStringBuilder);
                        textView.setText(spannableStringBuilder2, TextView.BufferType.SPANNABLE);
                    } else if (textView.getLineCount() < 2) {
                        textView.setText(str);
                    } else {
                        textView.setText(substring);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    
    /**
     * Fills each asset the ad provides and hides the views for null icon, price, store, rating and
     * advertiser. setNativeAd is called last, after the views are filled. An exception at any
     * step, such as a getter returning a view of the wrong class, skips every later step,
     * including setNativeAd.
     */
    private void populateAdmobView(com.google.android.gms.ads.nativead.NativeAd nativeAd2, NativeAdView nativeAdView) {
        try {
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd2.getHeadline());
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAd2.getCallToAction());
            if (!(nativeAd2.getBody() == null || nativeAdView.getBodyView() == null)) {
                setEllipsizedText((TextView) nativeAdView.getBodyView(), nativeAd2.getBody());
                nativeAdView.getBodyView().setVisibility(View.GONE);
            }
            com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd2.getIcon();
            if (nativeAd2.getMediaContent() != null) {
                nativeAdView.getMediaView().setMediaContent(nativeAd2.getMediaContent());
            }
            if (icon == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd2.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(View.GONE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd2.getPrice());
            }
            if (nativeAd2.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(View.GONE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd2.getStore());
            }
            if (nativeAd2.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(Float.parseFloat(nativeAd2.getStarRating() + ""));
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }
            if (nativeAd2.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd2.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
            nativeAdView.setNativeAd(nativeAd2);
        } catch (Exception e) {
        }
    }

    /**
     * unregisterView runs first because a recycled holder may still be registered to an earlier
     * ad. The header's children are replaced with a new AdOptionsView. Only the social-context and
     * call-to-action views are passed as clickable views, together with the footer, icon and media
     * views.
     */
    private void bindFbNativeAd(NativeAd nativeAd, NativeAdContentBinding nativeAdContentBinding) {
        if (nativeAd != null) {
            nativeAd.unregisterView();
            AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdContentBinding.nativeAdLayout);
            nativeAdContentBinding.headerLayout.removeAllViews();
            nativeAdContentBinding.headerLayout.addView(adOptionsView, 0);
            nativeAdContentBinding.adSocialContext.setText(nativeAd.getAdvertiserName());
            nativeAdContentBinding.adTitle.setText(nativeAd.getAdBodyText());
            nativeAdContentBinding.adSponsored.setText(nativeAd.getAdSocialContext());
            nativeAdContentBinding.adCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdContentBinding.adCallToAction.setText(nativeAd.getAdCallToAction());
            nativeAdContentBinding.adBody.setText(nativeAd.getSponsoredTranslation());
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(nativeAdContentBinding.adSocialContext);
            arrayList.add(nativeAdContentBinding.adCallToAction);
            nativeAd.registerViewForInteraction(nativeAdContentBinding.adFooterLayout, nativeAdContentBinding.adIconView, nativeAdContentBinding.adMediaView, arrayList);
            nativeAdContentBinding.adFooterLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * getLaunchIntentForPackage returns null when the package has no launcher entry, or from API
     * 30 when it is not visible to this app. Throwing NameNotFoundException routes that case into
     * the same catch. AppOpenManager.isStartAdEnabled is cleared only when an intent was found,
     * just before starting it.
     */
    public void openWhatsApp() {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent = null;
        try {
            intent = packageManager.getLaunchIntentForPackage("com.whatsapp");

            if (intent == null) {
                throw new PackageManager.NameNotFoundException();
            }
            intent.addCategory("android.intent.category.LAUNCHER");
            AppOpenManager.isStartAdEnabled = false;
            activity.startActivity(intent);

        } catch (PackageManager.NameNotFoundException e) {
            // WhatsApp is not installed
        }
    }

    /**
     * Writes the captured view as a PNG named after the current time in milliseconds into
     * FacebookSdk.getCacheDir(). The file is shared through a FileProvider URI whose authority is
     * the package name plus ".provider", so that authority has to be declared for this to work.
     * The file is passed to saveToGallery after the chooser starts. Every exception is only
     * printed, so a failed capture or write shares nothing.
     */
    public void shareImage(View view) {
        try {
            Bitmap bitmap = captureView(view);
            File BOOLifePath = new File(FacebookSdk.getCacheDir(), System.currentTimeMillis() + ".png");
            FileOutputStream fileOutputStream = new FileOutputStream(BOOLifePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            BOOLifePath.setReadable(true, false);

            Intent intent = new Intent("android.intent.action.SEND");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".provider", BOOLifePath));

            intent.putExtra(Intent.EXTRA_TEXT, this.activity.getString(R.string.share_text_quote));
            intent.setType("image/*");
            Activity activity = this.activity;
            activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.app_name)), 100);
            QuoteImageSaver.saveToGallery(activity, BOOLifePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses request code 100, the same code as shareImage, so the activity cannot tell the two
     * results apart by code alone.
     */
    public void shareText(String shareMessage) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareMessage);
        activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)),100);
    }




}

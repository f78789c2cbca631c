/*
 * Shows Instagram media decoded from a JSON intent extra in a horizontal pager, playing the video
 * or loading the image for the page in view. When the extra is a story Item, the first page gets
 * save, share and repost buttons. Save builds DownloadItem records, and startDownload queues the
 * missing files on FileDownloader behind a non-cancelable dialog. DownloadCallback,
 * ProgressTicker, SuccessHandler and ProgressFinisher then drive its progress bar and completion
 * through shared one-element arrays. Interstitial, banner and native ads load around this, gated
 * by AppPreferences; a timer preloads the play interstitial that a back press may show before
 * finish.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.adapter.StoryPreviewAdapter;
import com.example.videomaster.databinding.ActivityPreviewBinding;
import com.example.videomaster.databinding.DialogDownloadBinding;
import com.example.videomaster.db.DownloadItem;
import com.example.videomaster.db.StoryDownloadDb;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.graph.ShortcodeMedia;
import com.example.videomaster.graph.StoryDetails.Item;
import com.example.videomaster.graph.StoryDetails.User;
import com.example.videomaster.graph.feed.Node;
import com.example.videomaster.graph.igtv.IgtvNode;
import com.example.videomaster.helper.FileNameUtils;
import com.example.videomaster.model.DownloadInfo;
import com.example.videomaster.model.MediaItem;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.MediaFileUtils;
import com.example.videomaster.utils.PagerLayoutManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class PreviewActivity extends AppCompatActivity {

    /**
     * Status codes handed to DownloadListener.onDownloadResult; DownloadCallback compares against
     * the literals 0, -1 and 100 rather than these names, so both places must change together.
     */
    public static final int CODE_DOWNLOAD_CANCELED = 100;
    public static final int CODE_DOWNLOAD_FAILED = -1;
    public static final int CODE_OK = 0;
    /**
     * Sent as the User-Agent header on every FileDownloader request that startDownload creates.
     */
    public static final String USER_AGENT = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.1.2)  Gecko/20090803 Fedora/3.5.2-2.fc11 Firefox/3.5.2";
    public ActivityPreviewBinding mBinding;
    /**
     * Backing list of the pager adapter; onCreate creates the adapter while this is still empty,
     * then appends one MediaItem per post or sidecar child and calls notifyItemRangeInserted.
     */
    ArrayList<MediaItem> mediaItems = new ArrayList<>();
    /**
     * Assigned to this as the first step of onCreate, before initDownloadDialog, because nearly
     * every helper and ad listener uses it as its context.
     */
    Activity activity;
    StoryPreviewAdapter storyPagerAdapter;
    /**
     * Built once in initDownloadDialog; ProgressTicker, ProgressUpdater, SuccessHandler and
     * ProgressFinisher write its progress bar, and its ad containers receive whichever native ad
     * is loaded.
     */
    DialogDownloadBinding dialogBinding;
    Dialog downloadDialog;
    /**
     * Inflated in onInitComplete only when the Google native network is chosen; it must exist
     * before loadGoogleNativeAd, since populateAdView fills it once the ad arrives.
     */
    UnifiedNativeAdView googleNativeAdView;
    /**
     * Set by onGoogleNativeAdLoaded; while it is null, the dialog code skips adding
     * googleNativeAdView.
     */
    UnifiedNativeAd googleNativeAd;
    User user;
    Node node;
    IgtvNode igtvNode;
    ShortcodeMedia shortcodeMedia;
    /**
     * Non-null only when onCreate parsed the Item extra; onInitComplete wires the save, share and
     * repost buttons only in that case, and onRequestPermissionsResult reads it to rebuild the
     * download.
     */
    Item item;
    String shareUrl;
    /**
     * Empty unless the first caption edge of a Node or ShortcodeMedia supplies a value; passed to
     * the adapter constructor.
     */
    String thumbnail = "";
    String thumbnailUrl;
    String mediaUrl;
    /**
     * loadShareInterstitial recreates the share interstitials and onActivityResult shows them;
     * showPlayInterstitial recreates the play pair below and showInterstitialAd shows them.
     */
    private com.google.android.gms.ads.InterstitialAd shareInterstitial;
    private com.google.android.gms.ads.InterstitialAd playInterstitial;
    private InterstitialAd shareFbInterstitial;
    private InterstitialAd playFbInterstitial;
    private NativeAd fbNativeAd;
    /**
     * Index of the page whose media was last started; onPageSelected acts only when the new
     * position differs, and onInitComplete sets it to 0 for the first page.
     */
    public int mCurrentPosition;
    /**
     * Created in startPlayTimer only when ads are enabled, so onDestroy null-checks it before
     * cancel.
     */
    private Timer playTimer;
    private AdView bannerAdView;
    private com.google.android.gms.ads.nativead.NativeAd templateNativeAd;
    /**
     * Created in initDownloadDialog; saveExistingFiles inserts a DownloadItem into it for each
     * item whose file is on disk.
     */
    private StoryDownloadDb downloadHelper;
    /**
     * Records which button ("saveitem", "shareitem" or "repostitem") asked for storage permission;
     * after a grant, onRequestPermissionsResult resumes only "saveitem", so share and repost need
     * another tap.
     */
    private String pendingAction = "";
    /**
     * The timer task sets this so the play interstitial is loaded at most once. showInterstitialAd
     * resets it after showing, and a failed load resets it too, which lets the timer load the next
     * one.
     */
    private boolean playAdShown = false;
    /**
     * True between onPause and onResume, and also after showInterstitialAd calls onPause directly;
     * while it is true, the timer task loads nothing and showInterstitialAd shows nothing.
     */
    private boolean paused = false;
    private boolean downloadStarted = false;
    public PagerLayoutManager pagerLayoutManager;
    private boolean downloadCancelled = false;
    /**
     * Set to "back" by onBackPressed; goNextScreen finishes the activity only while it holds that
     * value, and clears it when it does.
     */
    private String nextAction = "";
    /**
     * Runs on the Timer thread every 500 ms; once the ad interval has nearly passed, it starts
     * loading the play interstitial, which is the ad showInterstitialAd shows on a back press.
     */
    private TimerTask playTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.getAdShow(activity)) {
                // Example: with an ad duration of 30000 ms, more than 20500 ms must have passed
                // since the last ad was shown; showInterstitialAd uses the same threshold.
                if (((System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity)) > (AppPreferences.getAdDuration(activity) - 9500) && !playAdShown && !paused)) {
                    // Set before the load is posted, so the next tick 500 ms later does not start
                    // a second load while this one is pending.
                    playAdShown = true;
                    showPlayInterstitial();
                }
            }
        }
    };


    /**
     * Runs inside onCreate before setContentView, so mBinding is still null here; only the
     * banner's listener callbacks, not this call chain, read it.
     */
    private void initDownloadDialog() {
        downloadHelper = new StoryDownloadDb(activity);
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_download_file, null, false);
        downloadDialog = new Dialog(activity, R.style.DownloadDialog);
        // Not cancelable, so the back key and outside taps leave it open; it closes through the
        // dismiss calls in cancelDownloads, startDownload, SuccessHandler and ProgressFinisher.
        downloadDialog.setCancelable(false);
        downloadDialog.setContentView(dialogBinding.getRoot());
        // The timer and the banner start here, before the content view exists.
        startPlayTimer();
    }

    /**
     * Height in physical pixels of the default display; loadTemplateAd compares it with 1280 to
     * choose a template layout.
     */
    private int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * The lookup throws NameNotFoundException for an absent package, so the first catch falls
     * through to the second package name; true means either one is installed. Gates the Facebook
     * native ad and play interstitial paths.
     */
    private boolean isFacebookInstalled() {
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException exception) {
            try {
                activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception exc) {
                return false;
            }
        }
    }

    /**
     * Returns true without checking below API 23, when activity or permissions is null, or for an
     * empty list; otherwise the first permission whose check result is not 0 makes it false.
     */
    private boolean hasPermissions(String... permissions) {
        if (!(Build.VERSION.SDK_INT < 23 || activity == null || permissions == null)) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Clears window flag 16 on the UI thread; it is called when a download succeeds, fails or is
     * cancelled, and when startDownload finds nothing to fetch. runOnUiThread runs the body at
     * once when already on the UI thread.
     */
    final void restoreWindowFlags() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    StoryPreviewAdapter.ViewHolder holder = (StoryPreviewAdapter.ViewHolder) mBinding.recyclerView.findViewHolderForLayoutPosition(0);
                    Window window = getWindow();
                    window.clearFlags(16);
                }
            });
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Binds each asset view by id, then fills each optional asset or hides its view when the ad
     * lacks it. The headline is read unconditionally, so googleNativeAd must be set first;
     * setNativeAd comes last, after every view is registered and filled.
     */
    private void populateAdView(UnifiedNativeAdView adView) {
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(googleNativeAd.getHeadline());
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
        if (googleNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(googleNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (googleNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(googleNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(googleNativeAd);
    }

    /**
     * Inserts into the download database each item whose file is on disk. A mediaUrl containing a
     * comma marks a multi-file item whose filePath holds comma-separated paths; an exception there
     * is swallowed and that item is skipped.
     */
    final void saveExistingFiles(List<DownloadItem> downloadItems) {
        for (int counter = 0; counter < downloadItems.size(); counter++) {
            if (downloadItems.get(counter).getMediaUrl().contains(",")) {
                try {
                    String[] imagesUrls = downloadItems.get(counter).getFilePath().split(",");
                    if (imagesUrls.length > 0) {
                        // Becomes true once any single listed path exists, so one file on disk is
                        // enough: for filePath "a.jpg,b.jpg" with only b.jpg present, the item is
                        // still inserted. Empty entries between doubled commas are skipped.
                        boolean allFilesExist = false;
                        for (int index = 0; index < imagesUrls.length; index++) {
                            if (imagesUrls[index] != null && !imagesUrls[index].isEmpty()) {
                                File existingFile = new File(imagesUrls[index]);
                                if (existingFile.exists()) {
                                    allFilesExist = true;
                                }
                            }
                        }
                        if (allFilesExist) {
                            downloadHelper.insertDownload(downloadItems.get(counter));
                        }
                    }
                } catch (Exception exc) {
                }
            } else {
                File existingFile = new File(downloadItems.get(counter).getFilePath());
                if (existingFile.exists()) {
                    downloadHelper.insertDownload(downloadItems.get(counter));
                }
            }
        }
    }

    /**
     * The field is assigned before populateAdView because that method reads googleNativeAd rather
     * than taking a parameter.
     */
    private void onGoogleNativeAdLoaded(UnifiedNativeAd nativeAd) {
        googleNativeAd = nativeAd;
        populateAdView(googleNativeAdView);
    }

    /**
     * Applies the default style set, then the ad, to the template view that loadTemplateAd
     * configured.
     */
    private void onTemplateAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        templateNativeAd = nativeAd;
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        mBinding.nativeTemplate.setStyles(styles);
        mBinding.nativeTemplate.setNativeAd(templateNativeAd);
    }

    /**
     * Needs playFbInterstitial created by showPlayInterstitial. Closing the ad continues the
     * back-press path through goNextScreen; a load error clears playAdShown so a later timer tick
     * retries.
     */
    private void loadPlayFbInterstitial() {
        InterstitialAd.InterstitialAdLoadConfigBuilder loadConfigBuilder = playFbInterstitial.buildLoadAdConfig();
        loadConfigBuilder.withAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                AppOpenManager.isFullScreenAdShowing = false;
                goNextScreen();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                playAdShown = false;
            }

        });
        playFbInterstitial.loadAd(loadConfigBuilder.build());
    }

    /**
     * Same flow for the Google interstitial: closing it calls goNextScreen, and a failed load
     * clears playAdShown so the timer retries on a later tick.
     */
    private void loadPlayGoogleInterstitial() {
        AdRequest request = new AdRequest.Builder().build();
        playInterstitial.loadAd(request);
        playInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppOpenManager.isFullScreenAdShowing = false;
                goNextScreen();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                playAdShown = false;
            }
        });
    }

    /**
     * Attaches only the listener; loadShareInterstitial posts this to the UI thread and starts the
     * load itself. Closing the ad clears the full-screen flag that onActivityResult set.
     */
    private void loadShareGoogleInterstitial() {
        shareInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppOpenManager.isFullScreenAdShowing = false;
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Dismissing the dialog triggers the dismiss listener set in startDownload, which resumes
     * video; each task still running in this call's list is then cancelled, and any exception in
     * the loop is swallowed.
     */
    private void cancelDownloads(List downloadRequests, View view) {
        downloadCancelled = false;
        downloadDialog.dismiss();
        try {
            for (int counter = 0; counter < downloadRequests.size(); counter++) {
                if (((BaseDownloadTask) downloadRequests.get(counter)).isRunning()) {
                    ((BaseDownloadTask) downloadRequests.get(counter)).cancel();
                }
            }
        } catch (Exception exc) {
        }
    }

    /**
     * Requests a Google native ad with unmuted video. If the download dialog is open when the ad
     * loads, the listener attaches the ad there; if not, startDownload attaches it when it opens
     * the dialog, so whichever happens last does the attach.
     */
    private void loadGoogleNativeAd() {
        MobileAds.initialize(activity, activity.getString(R.string.app_id));
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.native_download));
        builder.forUnifiedNativeAd(ad -> onGoogleNativeAdLoaded(ad));
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions options = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        builder.withNativeAdOptions(options);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Every guard must pass: dialog built and showing, and ads not removed; the native
                // network preference and an installed Facebook app then decide which ad is placed.
                if (dialogBinding != null) {
                    if (downloadDialog != null) {
                        if (downloadDialog.isShowing()) {
                            if (!AppPreferences.getRemoveAds(activity)) {
                                if (AppPreferences.getNativeAdNetworkFB(activity) && isFacebookInstalled()) {
                                    if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                                        inflateFbNativeAd(fbNativeAd, dialogBinding);
                                    }
                                } else {
                                    if (googleNativeAdView != null) {
                                        // A View can have only one parent and addView throws if it
                                        // already has one, so the view is detached first; this
                                        // lets the same view be attached again on later downloads.
                                        if (googleNativeAdView.getParent() != null) {
                                            ((ViewGroup) googleNativeAdView.getParent()).removeView(googleNativeAdView);
                                        }
                                        // The container gets the view only once an ad has filled
                                        // it.
                                        if (googleNativeAd != null) {
                                            dialogBinding.nativeAdContainer.addView(googleNativeAdView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        };
        builder.withAdListener(adListener);
        AdRequest adRequest = new AdRequest.Builder().build();
        builder.build().loadAd(adRequest);
    }

    /**
     * Without a Facebook app installed, no Facebook native ad is created and the dialog shows
     * none. Its onAdLoaded repeats the attach logic of loadGoogleNativeAd, so an ad that arrives
     * while the dialog is open still appears.
     */
    private void loadFbNativeAd() {
        if (isFacebookInstalled()) {
            fbNativeAd = new NativeAd(activity, activity.getResources().getString(R.string.fb_download_native));
            NativeAdBase.NativeAdLoadConfigBuilder loadAdConfig = fbNativeAd.buildLoadAdConfig();
            loadAdConfig.withAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    if (dialogBinding != null) {
                        if (downloadDialog != null) {
                            if (downloadDialog.isShowing()) {
                                if (!AppPreferences.getRemoveAds(activity)) {
                                    if(AppPreferences.getNativeAdNetworkFB(activity) && isFacebookInstalled()) {
                                        if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                                            inflateFbNativeAd(fbNativeAd, dialogBinding);
                                        }
                                    } else {
                                        if (googleNativeAdView != null) {
                                            if (googleNativeAdView.getParent() != null) {
                                                ((ViewGroup) googleNativeAdView.getParent()).removeView(googleNativeAdView);
                                            }
                                            if (googleNativeAd != null) {
                                                dialogBinding.nativeAdContainer.addView(googleNativeAdView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            });
            fbNativeAd.loadAd(loadAdConfig.build());
        }
    }

    /**
     * Fallback when the banner fails. Heights above 1280 px use the full-media template and all
     * others the 70 template; for example, 1920 gets the media template and exactly 1280 gets the
     * 70 one. A failed load hides the template, a successful one shows it and hides the
     * placeholder.
     */
    private void loadTemplateAd() {
        int screenHeight = getScreenHeight();
        Log.i("AdSize>>>", screenHeight + "");
        if (screenHeight > 1280) {
            mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
        } else {
            mBinding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.gl_native_banner_insta_user_story));
        builder.forNativeAd(ad -> onTemplateAdLoaded(ad));
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError err) {
                super.onAdFailedToLoad(err);
                mBinding.nativeTemplate.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.nativeTemplate.setVisibility(View.VISIBLE);
                mBinding.adPlaceholder.setVisibility(View.GONE);
            }
        };
        builder.withAdListener(adListener);
        AdRequest adRequest = new AdRequest.Builder().build();
        builder.build().loadAd(adRequest);
    }

    /**
     * Called from the timer thread. Facebook is used only when its interstitial network is
     * preferred and an app is installed, otherwise Google. The ad object is created on the calling
     * thread and the load is posted to the UI thread; each call replaces the previous instance.
     */
    private void showPlayInterstitial() {
        Runnable interstitial;
        if (AppPreferences.getInterAdNetworkFB(activity) && isFacebookInstalled()) {
            playFbInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_video_play_inter));
            interstitial = () -> loadPlayFbInterstitial();
        } else {
            playInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            playInterstitial.setAdUnitId(getString(R.string.gl_video_play_inter));
            interstitial = () -> loadPlayGoogleInterstitial();
        }
        runOnUiThread(interstitial);
    }

    /**
     * Smart banner on a grey background. A loaded banner replaces the placeholder in
     * bannerContainer; a failed one empties the container and falls back to loadTemplateAd.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView = new AdView(activity);
        bannerAdView.setAdUnitId(getString(R.string.gl_insta_user_story_banner));
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.loadAd(adRequest);
        bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError err) {
                super.onAdFailedToLoad(err);
                mBinding.bannerContainer.removeAllViews();
                loadTemplateAd();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mBinding.adPlaceholder.setVisibility(View.GONE);
                mBinding.bannerContainer.removeAllViews();
                mBinding.bannerContainer.addView(bannerAdView);
            }
        };
        bannerAdView.setAdListener(adListener);
    }

    /**
     * Fixed delay and period of 500 ms. No timer or banner exists when ads are disabled.
     * onDestroy cancels the timer.
     */
    private void startPlayTimer() {
        if (AppPreferences.getAdShow(activity)) {
            playTimer = new Timer("PlayVideoActivity");
            playTimer.schedule(playTimerTask, 500, 500);
            loadBannerAd();
        }
    }

    /**
     * Renders a loaded Facebook native ad into the dialog's fbAdContainer. unregisterView comes
     * first because this can run more than once for the same ad, from its load listener and from
     * startDownload, and each run binds a new view.
     */
    private void inflateFbNativeAd(NativeAd ad, DialogDownloadBinding binding) {
        ad.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without attaching, then added after removeAllViews, so the container never
        // holds two copies.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.layout_native_fb_download, binding.fbAdContainer, false);
        binding.fbAdContainer.removeAllViews();
        binding.fbAdContainer.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.native_ad_unit);
        LinearLayout adOptionsContainer = adView.findViewById(R.id.ad_choices_container);

        AdOptionsView adOptionsView = new AdOptionsView(activity, ad, binding.fbAdContainer);
        adOptionsContainer.removeAllViews();
        adOptionsContainer.addView(adOptionsView, 0);

        com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE keeps the button's space in the layout when there is no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button take clicks; the media and icon views are
        // passed to registerViewForInteraction separately.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
        adChoicesContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the save icon, then queues only files not yet on disk. For example, mediaUrl "u1,u2"
     * with filePath "p1,p2" where p1 exists queues only u2 to p2, and imagesList becomes [u2]. The
     * URL and path at the same index are paired, so both lists must be in the same order.
     */
    private void startDownload(List<DownloadItem> downloadItems, ImageView downloadIcon, ImageView shareIcon, ImageView repostIcon) {
        List imagesList;
        List downloadRequests;
        downloadIcon.setVisibility(View.GONE);
        downloadRequests = new ArrayList();
        imagesList = new ArrayList();
        for (int counter = 0; counter < downloadItems.size(); counter++) {
            if (downloadItems.get(counter).getMediaUrl().contains(",")) {
                try {
                    String[] imagesUrls = downloadItems.get(counter).getMediaUrl().split(",");
                    String[] imagesFiles = downloadItems.get(counter).getFilePath().split(",");
                    if (imagesUrls.length > 0 && imagesFiles.length > 0) {
                        for (int index = 0; index < imagesUrls.length; index++) {
                            // A path list shorter than the URL list throws at the first unmatched
                            // index; the catch keeps the requests already added and drops the rest
                            // of that item.
                            if (imagesUrls[index] != null && !imagesUrls[index].isEmpty()) {
                                File downloadFile = new File(imagesFiles[index]);
                                if (!downloadFile.exists()) {
                                    imagesList.add(imagesUrls[index]);
                                    downloadRequests.add(FileDownloader.getImpl()
                                            .create(imagesUrls[index])
                                            .setPath(imagesFiles[index])
                                            .addHeader("User-Agent", USER_AGENT));
                                }
                            }
                        }
                    }
                } catch (Exception exc) {
                }
            } else {
                File downloadFile = new File(downloadItems.get(counter).getFilePath());
                if (!downloadFile.exists()) {
                    imagesList.add(downloadItems.get(counter).getMediaUrl());
                    downloadRequests.add(FileDownloader.getImpl()
                            .create(downloadItems.get(counter).getMediaUrl())
                            .setPath(downloadItems.get(counter).getFilePath())
                            .addHeader("User-Agent", USER_AGENT));
                }
            }
        }
        // Completion needs two things: a file finishing, which sets ready, and the five-second
        // tick, which sets finished. If a file completes at 2.5 s, the ticks at 3, 4 and 5 s add
        // 15, and the last tick's ProgressFinisher completes the download; if it completes after 5
        // s, SuccessHandler completes it instead.
        if (downloadRequests.size() > 0) {
            // One-element arrays let the ticker, callback and handler objects share mutable flags
            // by reference: downloadStatus becomes their ready and progressStatus their finished.
            boolean[] downloadStatus = new boolean[1];
            boolean[] progressStatus = new boolean[1];
            progressStatus[0] = false;
            downloadStatus[0] = false;
            for (int index = 0; index < 6; index++) {
                // A Handler built with no arguments uses the current thread's Looper, so this must
                // run on the UI thread, as the save click and the permission callback do.
                Handler progressHandler = new Handler();
                progressHandler.postDelayed(new ProgressTicker(this, downloadStatus, index, progressStatus, downloadItems, downloadIcon, repostIcon, shareIcon), index * 1000);
            }
            downloadDialog.show();
            downloadStarted = true;
            try {
                // Video pauses while the dialog is up; the dismiss listener resumes it on each
                // dismissal, whether from completion or cancel.
                GSYVideoManager.onPause();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            downloadDialog.setOnDismissListener((x) -> {
                try {
                    GSYVideoManager.onResume();
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            });
            // With ads removed, the dialog's ad area is hidden. Otherwise an already loaded native
            // ad is attached now, and one still loading attaches itself through its listener,
            // because the dialog is showing by then.
            if (!AppPreferences.getRemoveAds(activity)) {
                if (AppPreferences.getNativeAdNetworkFB(activity) && isFacebookInstalled()) {
                    if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                        inflateFbNativeAd(fbNativeAd, dialogBinding);
                    }
                } else {
                    if (googleNativeAdView != null) {
                        if (googleNativeAdView.getParent() != null) {
                            ((ViewGroup) googleNativeAdView.getParent()).removeView(googleNativeAdView);
                        }
                        if (googleNativeAd != null) {
                            dialogBinding.nativeAdContainer.addView(googleNativeAdView);
                        }
                    }
                }
            } else {
                dialogBinding.adLayout.setVisibility(View.GONE);
            }
            // Counts the files SuccessHandler handles after the ticker phase; compared with the
            // size of imagesList to detect the last file.
            int[] downloadCount = new int[1];
            downloadCount[0] = 0;
            DownloadCallback downloadCallback = new DownloadCallback(this, downloadStatus, progressStatus, downloadCount, imagesList, downloadItems, downloadIcon, repostIcon, shareIcon);
            // imagesList lets DownloadTask turn each task URL into an index; the new DownloadInfo
            // supplies the id passed as the first string argument of each callback.
            DownloadTask downloadTask = new DownloadTask(imagesList, downloadCallback, new DownloadInfo());
            FileDownloadQueueSet downloadQueue = new FileDownloadQueueSet(downloadTask);
            // Each task may be retried once.
            downloadQueue.setAutoRetryTimes(1);
            // downloadSequentially registers the tasks to run one after another; none of them runs
            // until start().
            downloadQueue.downloadSequentially(downloadRequests);
            downloadQueue.start();
            // Bound after start and capturing this call's request list, so a later download
            // rebinds the button to its own tasks.
            dialogBinding.btnCancel.setOnClickListener((x) -> cancelDownloads(downloadRequests, x));
        } else {
            // Every file already existed: show the saved state at once, record the items in the
            // database and clear the window flag, with no dialog or tickers.
            if (downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
            downloadIcon.setVisibility(View.VISIBLE);
            downloadIcon.setImageResource(R.drawable.insta_story_downloaded_file);
            repostIcon.setVisibility(View.VISIBLE);
            shareIcon.setVisibility(View.VISIBLE);
            saveExistingFiles(downloadItems);
            restoreWindowFlags();
        }
    }

    /**
     * Ends the screen only after a back press; the flag is cleared first, so a second call, such
     * as a late ad-close callback, does nothing. Reached directly from showInterstitialAd when no
     * ad is shown, or from a play interstitial's close listener.
     */
    private void goNextScreen() {
        if (nextAction.equalsIgnoreCase("back")) {
            nextAction = "";
            try {
                GSYVideoManager.releaseAllVideos();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
            finish();
        }
    }

    /**
     * Request code 100 marks a return from the share or repost chooser. If ads are on, a loaded
     * share interstitial is shown, the Google one checked before the Facebook one, with the
     * full-screen flag set just before show; the last-ad time is stored only when an ad was shown,
     * since the else branch returns first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (AppPreferences.getAdShow(activity)) {
                if (shareInterstitial != null && shareInterstitial.isLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    shareInterstitial.show();
                } else {
                    if (shareFbInterstitial != null && shareFbInterstitial.isAdLoaded()) {
                        AppOpenManager.isFullScreenAdShowing = true;
                        shareFbInterstitial.show();
                    } else {
                        return;
                    }
                }
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            }
        }
    }

    /**
     * Does not call super; leaving goes through showInterstitialAd, which either shows a play
     * interstitial whose close listener calls goNextScreen or calls goNextScreen at once.
     */
    @Override
    public void onBackPressed() {
        Globals.playSound(activity, R.raw.button_tap);
        nextAction = "back";
        showInterstitialAd();
    }

    /**
     * Order matters: activity is set before initDownloadDialog, and the adapter exists before
     * MediaItems are added. Node is checked first; IgtvNode and ShortcodeMedia are read only
     * without Node, and Item only when neither Node nor ShortcodeMedia is present.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        initDownloadDialog();
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_preview);

        if (getIntent().hasExtra("User")) {
            user = new Gson().fromJson(getIntent().getStringExtra("User"), User.class);
        }

        if (getIntent().hasExtra("Node")) {
            node = new Gson().fromJson(getIntent().getStringExtra("Node"), Node.class);
            shareUrl = "https://i.instagram.com/p/" + node.getShortcode();
            // Only the first caption edge is used, and only when one exists.
            if (node.getEdgeMediaToCaption().getEdges().size() > 0) {
                thumbnail = node.getEdgeMediaToCaption().getEdges().get(0).getNode().getDisplayUrl();
            }
        } else {
            if(getIntent().hasExtra("IgtvNode")) {
                igtvNode = new Gson().fromJson(getIntent().getStringExtra("IgtvNode"), IgtvNode.class);
                shareUrl = "https://i.instagram.com/p/" + igtvNode.getShortcode();
                igtvNode.getEdgeMediaToCaption();
            } else if (getIntent().hasExtra("ShortcodeMedia")) {
                shortcodeMedia = new Gson().fromJson(getIntent().getStringExtra("ShortcodeMedia"), ShortcodeMedia.class);
                shareUrl = "https://i.instagram.com/p/" + shortcodeMedia.getShortcode();
                if (shortcodeMedia.getEdgeMediaToCaption().getEdges().size() > 0) {
                    // Here thumbnail receives the caption's text rather than a display URL.
                    thumbnail = shortcodeMedia.getEdgeMediaToCaption().getEdges().get(0).getNode().getText();
                }
            }
        }

        pagerLayoutManager = new PagerLayoutManager(this);
        pagerLayoutManager.setItemPrefetchEnabled(true);
        // Horizontal paging: each MediaItem fills one page, and PagerLayoutManager reports page
        // changes to the listener set below.
        pagerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mBinding.recyclerView.setLayoutManager(pagerLayoutManager);
        storyPagerAdapter = new StoryPreviewAdapter(mediaItems, this, user, thumbnail);
        mBinding.recyclerView.setAdapter(storyPagerAdapter);

        if (getIntent().hasExtra("Node")) {
            // A "GraphSidecar" post becomes one MediaItem per child: the video URL for a video
            // child, otherwise its display URL; the thumbnail is the display URL in both cases.
            if ("GraphSidecar".equals(node.getTypeName())) {
                for (int i = 0; i < node.getEdgeSidecarToChildren().getEdges().size(); i++) {
                    boolean isVideo = node.getEdgeSidecarToChildren().getEdges().get(i).getNode().isVideo();
                    mediaUrl = isVideo ? node.getEdgeSidecarToChildren().getEdges().get(i).getNode().getVideoUrl() : node.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();
                    thumbnailUrl = node.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();

                    mediaItems.add(new MediaItem(mediaUrl, isVideo, thumbnailUrl));
                }
            } else {
                boolean isVideo = node.getIsVideo();
                mediaUrl = isVideo ? node.getVideoUrl() : node.getDisplayUrl();
                thumbnailUrl = node.getDisplayUrl();

                mediaItems.add(new MediaItem(mediaUrl, isVideo, thumbnailUrl));
            }
        } else if (getIntent().hasExtra("ShortcodeMedia")) {
            if ("GraphSidecar".equals(shortcodeMedia.getTypename())) {
                for (int i = 0; i < shortcodeMedia.getEdgeSidecarToChildren().getEdges().size(); i++) {
                    boolean isVideo = shortcodeMedia.getEdgeSidecarToChildren().getEdges().get(i).getNode().isVideo();
                    mediaUrl = isVideo ? shortcodeMedia.getEdgeSidecarToChildren().getEdges().get(i).getNode().getVideoUrl() : shortcodeMedia.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();
                    thumbnailUrl = shortcodeMedia.getEdgeSidecarToChildren().getEdges().get(i).getNode().getDisplayUrl();

                    mediaItems.add(new MediaItem(mediaUrl, isVideo, thumbnailUrl));
                }
            } else {
                boolean isVideo = shortcodeMedia.isVideo();
                mediaUrl = isVideo ? shortcodeMedia.getVideoUrl() : shortcodeMedia.getDisplayUrl();
                thumbnailUrl = shortcodeMedia.getDisplayUrl();

                mediaItems.add(new MediaItem(mediaUrl, isVideo, thumbnailUrl));
            }
        } else if (getIntent().hasExtra("Item")) {
            item = new Gson().fromJson(getIntent().getStringExtra("Item"), Item.class);
            shareUrl = "https://i.instagram.com/p/" + item.getCode();
            // Media type 1 yields an image page from the first image candidate, and type 2 a video
            // page from the first video version with the first image as thumbnail; any other type
            // adds no page.
            if (item.getMediaType() == 1) {
                shareUrl = item.getImageVersions().getCandidates().get(0).getUrl();
                mediaUrl = item.getImageVersions().getCandidates().get(0).getUrl();
                thumbnailUrl = mediaUrl;

                mediaItems.add(new MediaItem(mediaUrl, false, thumbnailUrl));
            } else if (item.getMediaType() == 2) {
                thumbnailUrl = item.getImageVersions().getCandidates().get(0).getUrl();
                mediaUrl = item.getVideoVersions().get(0).getUrl();

                mediaItems.add(new MediaItem(mediaUrl, true, thumbnailUrl));
            }
        } else if (getIntent().hasExtra("IgtvNode")) {
            boolean isVideo = igtvNode.isVideo();
            // For a video, mediaUrl is the post page link built from the shortcode, not a file
            // URL; an image uses the display URL for both fields.
            if (isVideo) {
                mediaUrl = "https://www.instagram.com/p/" + igtvNode.getShortcode();
                thumbnailUrl = igtvNode.getDisplayUrl();
            } else {
                mediaUrl = igtvNode.getDisplayUrl();
                thumbnailUrl = igtvNode.getDisplayUrl();
            }

            mediaItems.add(new MediaItem(mediaUrl, isVideo, thumbnailUrl));
        }
        storyPagerAdapter.notifyItemRangeInserted(storyPagerAdapter.getItemCount(), mediaItems.size());
        // PagerLayoutManager calls onInitComplete after the first layout, then onPageRelease and
        // onPageSelected as pages change.
        pagerLayoutManager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                int position = pagerLayoutManager.findLastVisibleItemPosition();
                Log.d("pagermCurrentPosition", " mCurrentPosition " + mCurrentPosition + " position " + position);
                // With no media nothing happens here, so an Item of another media type leaves the
                // screen without buttons.
                if (mediaItems.size() > 0) {
                    mCurrentPosition = 0;
                    if (mediaItems.get(0).isVideo) {
                        // instanceof is false for null, so this also covers a page not yet laid
                        // out.
                        if (mBinding.recyclerView.findViewHolderForLayoutPosition(0) instanceof StoryPreviewAdapter.ViewHolder) {
                            StoryPreviewAdapter.ViewHolder holder = (StoryPreviewAdapter.ViewHolder) mBinding.recyclerView.findViewHolderForLayoutPosition(0);
                            if (holder != null) {
                                holder.binding.videoPlayer.startPlayLogic();
                            }
                        }
                    } else {
                        StoryPreviewAdapter.ViewHolder holder = (StoryPreviewAdapter.ViewHolder) mBinding.recyclerView.findViewHolderForLayoutPosition(0);
                        if (holder != null) {
                            Glide.with(PreviewActivity.this).load(mediaItems.get(0).url).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imgPreview);
                        }
                    }

                    // The header fields come only from the Item's user; other extras leave them as
                    // laid out.
                    if (item != null) {
                        mBinding.txtFullName.setText(item.getUser().getFullName() + "");
                        mBinding.txtUsername.setText("@" + item.getUser().getUsername());

                        try {
                            Glide.with(PreviewActivity.this).load(item.getUser().getProfilePicUrl()).error(R.drawable.default_avatar_ad).placeholder(R.drawable.default_avatar_ad).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(mBinding.imgAvatar);
                        } catch (Exception exc) {
                            exc.printStackTrace();
                        }
                    }

                    StoryPreviewAdapter.ViewHolder holder = (StoryPreviewAdapter.ViewHolder) mBinding.recyclerView.findViewHolderForLayoutPosition(0);
                    // The buttons live on page 0's holder and exist only for an Item; if the
                    // holder is null at this moment, they stay unwired.
                    if (holder != null && item != null) {
                        // Downloads go under "Boo/Boo Insta" in the external storage root;
                        // onRequestPermissionsResult builds the same folder and path, and the two
                        // must stay identical so the existence check here matches the saved file.
                        final File outDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Boo" + File.separator + "Boo Insta");
                        if (!outDir.exists()) {
                            outDir.mkdirs();
                        }
                        final Item itemToSave = item;
                        String sourceUrl = "";
                        // Unlike onCreate, any type other than 1 counts as video here; missing
                        // lists leave the URL empty, and the save click then reports the story as
                        // not found.
                        if (itemToSave.getMediaType() == 1) {
                            if (itemToSave.getImageVersions() != null && itemToSave.getImageVersions().getCandidates() != null && itemToSave.getImageVersions().getCandidates().size() > 0) {
                                sourceUrl = itemToSave.getImageVersions().getCandidates().get(0).getUrl();
                            }
                        } else {
                            if (itemToSave.getVideoVersions() != null && itemToSave.getVideoVersions().size() > 0) {
                                sourceUrl = itemToSave.getVideoVersions().get(0).getUrl();
                            }
                        }
                        final String finalUrl = sourceUrl;
                        String filePath = MomentsActivity.getFilePath(String.valueOf(outDir), FileNameUtils.getFileName(finalUrl));
                        final File outFile = new File(filePath);
                        // File already saved: show the saved icon with share and repost, and drop
                        // the save click so it cannot download again.
                        if (outFile.exists()) {
                            holder.binding.imgSave.setImageResource(R.drawable.insta_story_downloaded_file);
                            holder.binding.imgSave.setVisibility(View.VISIBLE);
                            holder.binding.imgRepost.setVisibility(View.VISIBLE);
                            holder.binding.imgShare.setVisibility(View.VISIBLE);
                            holder.binding.imgSave.setOnClickListener(null);
                        } else {
                            // Preloads the dialog's native ad only when a download is possible.
                            // The native network preference picks the network, and loadFbNativeAd
                            // also requires an installed Facebook app.
                            if (AppPreferences.getAdShow(activity)) {
                                if (AppPreferences.getNativeAdNetworkFB(activity)) {
                                    loadFbNativeAd();
                                } else {
                                    // Inflated before loadGoogleNativeAd, because populateAdView
                                    // fills this view when the ad arrives.
                                    googleNativeAdView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.layout_native_google_download, null);
                                    loadGoogleNativeAd();
                                }
                            }
                            holder.binding.imgSave.setImageResource(R.drawable.ic_save);
                            holder.binding.imgRepost.setVisibility(View.GONE);
                            holder.binding.imgShare.setVisibility(View.GONE);
                            holder.binding.imgSave.setVisibility(View.VISIBLE);
                            // Without storage permission, records "saveitem" and requests code
                            // 1234; onRequestPermissionsResult then rebuilds the item and starts
                            // the download. With permission, one DownloadItem for this file goes
                            // to startDownload.
                            holder.binding.imgSave.setOnClickListener((v) -> {
                                        Globals.playSound(activity, R.raw.button_tap);
                                        ArrayList<DownloadItem> downloadItems = new ArrayList<>();
                                        if (finalUrl != null && !finalUrl.isEmpty()) {
                                            if (!hasPermissions(Globals.storagePermissions)) {
                                                pendingAction = "saveitem";
                                                ActivityCompat.requestPermissions(activity, Globals.storagePermissions, 1234);
                                                return;
                                            } else {
                                                DownloadItem downloadItem = new DownloadItem();
                                                downloadItem.setMediaUrl(finalUrl);
                                                downloadItem.setUsername(itemToSave.getUser().getUsername());
                                                downloadItem.setCaption("");
                                                downloadItem.setProfilePic(itemToSave.getUser().getProfilePicUrl());
                                                downloadItem.setFilePath(filePath);
                                                downloadItem.setSourceUrl(finalUrl);
                                                downloadItems.add(downloadItem);
                                            }
                                        }
                                        if (downloadItems.size() > 0) {
                                            startDownload(downloadItems, holder.binding.imgSave, holder.binding.imgShare, holder.binding.imgRepost);
                                        } else {
                                            Globals.showToast(activity, "Story Not Found..");
                                        }
                                    }
                            );
                        }
                        // Asks for permission if needed, otherwise shares only when the file
                        // exists. The share interstitial starts loading now, so it can be shown
                        // when the chooser returns to onActivityResult with code 100.
                        holder.binding.imgShare.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Globals.playSound(activity, R.raw.button_tap);
                                if (!hasPermissions(Globals.storagePermissions)) {
                                    pendingAction = "shareitem";
                                    ActivityCompat.requestPermissions(activity, Globals.storagePermissions, 1234);
                                } else if (outFile.exists()) {
                                    loadShareInterstitial();
                                    Intent intent = new Intent("android.intent.action.SEND");
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    String sub = "Sharing by " + activity.getResources().getString(R.string.app_name);
                                    intent.putExtra(Intent.EXTRA_SUBJECT, sub);
                                    String body = activity.getString(R.string.share_insta_post_text);
                                    intent.putExtra(Intent.EXTRA_TEXT, body);
                                    String ext = MediaFileUtils.getFileExtension(filePath);
                                    boolean isImage = Arrays.asList(MediaFileUtils.IMAGE_EXTENSIONS).contains(ext);
                                    intent.setType(isImage ? "image/*" : "video/*");
                                    File file = new File(filePath);
                                    // The authority must match a FileProvider declared in the
                                    // manifest, or getUriForFile throws.
                                    Uri apkURI = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                                    intent.putExtra(Intent.EXTRA_STREAM, apkURI);
                                    AppOpenManager.isStartAdEnabled = false;
                                    activity.startActivityForResult(Intent.createChooser(intent, activity.getResources().getString(R.string.app_name)), 100);
                                }
                            }
                        });

                        // Same permission and existence checks as share, but the intent targets
                        // the package com.instagram.android and carries no subject or text; it
                        // also returns through request code 100.
                        holder.binding.imgRepost.setOnClickListener((v) -> {
                                    Globals.playSound(activity, R.raw.button_tap);
                                    if (!hasPermissions(Globals.storagePermissions)) {
                                        pendingAction = "repostitem";
                                        ActivityCompat.requestPermissions(activity, Globals.storagePermissions, 1234);
                                    } else if (outFile.exists()) {
                                        loadShareInterstitial();
                                        String extension = MediaFileUtils.getFileExtension(filePath);
                                        boolean isImage = Arrays.asList(MediaFileUtils.IMAGE_EXTENSIONS).contains(extension);
                                        final Intent shareIntent = new Intent();
                                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        shareIntent.setAction(Intent.ACTION_SEND);
                                        shareIntent.setType(isImage ? "image/*" : "video/*");
                                        File file = new File(filePath);
                                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                                        shareIntent.setPackage("com.instagram.android");
                                        AppOpenManager.isStartAdEnabled = false;
                                        activity.startActivityForResult(Intent.createChooser(shareIntent, activity.getResources().getString(R.string.app_name)), 100);
                                    }
                                }
                        );
                    }
                }
                Log.d("pagermCurrentPosition", "after mCurrentPosition " + mCurrentPosition);
                Log.d("checkpager", "onInitComplete");
            }

            // Pauses the video of the page leaving view; image pages need nothing.
            @Override
            public void onPageRelease(boolean isNext, int position) {
                if (mediaItems.size() > 0) {
                    if (mediaItems.get(position).isVideo) {
                        if (mBinding.recyclerView.findViewHolderForLayoutPosition(position) instanceof StoryPreviewAdapter.ViewHolder) {
                            StoryPreviewAdapter.ViewHolder holder = (StoryPreviewAdapter.ViewHolder) mBinding.recyclerView.findViewHolderForLayoutPosition(position);
                            if (holder != null) {
                                holder.binding.videoPlayer.onVideoPause();
                            }
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean isBottom, int index) {
                Log.d("checkpager", "onPageSelected");
                // Ignores repeat reports for the current page; a new page is scrolled into place,
                // then its video is started or its image loaded.
                if (mCurrentPosition != position) {
                    mCurrentPosition = position;
                    if (mediaItems.size() > 0) {
                        mBinding.recyclerView.scrollToPosition(position);
                        if (mediaItems.get(position).isVideo) {
                            if (mBinding.recyclerView.findViewHolderForLayoutPosition(position) instanceof StoryPreviewAdapter.ViewHolder) {
                                StoryPreviewAdapter.ViewHolder holder = (StoryPreviewAdapter.ViewHolder) mBinding.recyclerView.findViewHolderForLayoutPosition(position);
                                if (holder != null) {
                                    holder.binding.videoPlayer.startPlayLogic();
                                }
                            }
                        } else {
                            StoryPreviewAdapter.ViewHolder holder = (StoryPreviewAdapter.ViewHolder) mBinding.recyclerView.findViewHolderForLayoutPosition(position);
                            if (holder != null) {
                                Glide.with(PreviewActivity.this).load(mediaItems.get(position).url).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.binding.imgPreview);
                            }
                        }
                    }
                }
            }
        });
        // The on-screen back button takes the same ad-checking path as the system back key.
        mBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer stops playTimerTask; the timer is null when ads were disabled at
        // start.
        if (playTimer != null) {
            playTimer.cancel();
        }
        try {
            GSYVideoManager.releaseAllVideos();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Blocks the timer's loads and showInterstitialAd until onResume clears it.
            paused = true;
            GSYVideoManager.onPause();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 1234 is the request code of all three buttons' permission requests. The permission is
        // checked again rather than read from grantResults.
        if (requestCode == 1234) {
            if (hasPermissions(Globals.storagePermissions)) {
                StoryPreviewAdapter.ViewHolder holder = (StoryPreviewAdapter.ViewHolder) mBinding.recyclerView.findViewHolderForLayoutPosition(0);
                if (holder != null) {
                    // Only a pending save resumes; the URL and file path are rebuilt by the same
                    // rules as in onInitComplete, so they match its existence check.
                    if (pendingAction.equalsIgnoreCase("saveitem")) {
                        final Item itemToSave = item;
                        ArrayList<DownloadItem> downloadItems = new ArrayList<>();
                        String sourceUrl = "";
                        if (itemToSave.getMediaType() == 1) {
                            if (itemToSave.getImageVersions() != null && itemToSave.getImageVersions().getCandidates() != null && itemToSave.getImageVersions().getCandidates().size() > 0) {
                                sourceUrl = itemToSave.getImageVersions().getCandidates().get(0).getUrl();
                            }
                        } else {
                            if (itemToSave.getVideoVersions() != null && itemToSave.getVideoVersions().size() > 0) {
                                sourceUrl = itemToSave.getVideoVersions().get(0).getUrl();
                            }
                        }
                        final String finalUrl = sourceUrl;
                        if (finalUrl != null && !finalUrl.isEmpty()) {
                            final File outDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Boo" + File.separator + "Boo Insta");
                            if (!outDir.exists()) {
                                outDir.mkdirs();
                            }
                            String filePath = MomentsActivity.getFilePath(String.valueOf(outDir), FileNameUtils.getFileName(finalUrl));
                            DownloadItem downloadItem = new DownloadItem();
                            downloadItem.setMediaUrl(finalUrl);
                            downloadItem.setUsername(itemToSave.getUser().getUsername());
                            downloadItem.setCaption("");
                            downloadItem.setProfilePic(itemToSave.getUser().getProfilePicUrl());
                            downloadItem.setFilePath(filePath);
                            downloadItem.setSourceUrl(finalUrl);
                            downloadItems.add(downloadItem);
                        }
                        if (downloadItems.size() > 0) {
                            startDownload(downloadItems, holder.binding.imgSave, holder.binding.imgShare, holder.binding.imgRepost);
                        } else {
                            Globals.showToast(this, "Story Not Found..");
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * The network is chosen by the preference alone. Each call builds a new instance that replaces
     * the previous one; onActivityResult checks the Google one first, then the Facebook one.
     */
    public void loadShareInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            try {
                shareFbInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_share_insta_saver_inter));
                InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = shareFbInterstitial.buildLoadAdConfig();
                AbstractAdListener listener = new AbstractAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        AppOpenManager.isFullScreenAdShowing = false;
                    }
                };
                loadAdConfig.withAdListener(listener);
                shareFbInterstitial.loadAd();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        } else {
            shareInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            shareInterstitial.setAdUnitId(getString(R.string.gl_share_insta_saver_inter));
            AdRequest adRequest = new AdRequest.Builder().build();
            // When called on the UI thread, as from the share and repost clicks, runOnUiThread
            // attaches the listener at once, before loadAd.
            runOnUiThread(() -> loadShareGoogleInterstitial());
            shareInterstitial.loadAd(adRequest);
        }
    }

    /**
     * Shows a loaded play interstitial when the ad interval has nearly passed, ads are not removed
     * and the screen is not paused; otherwise it goes straight to goNextScreen. Example: with a
     * duration of 15000 ms and 10000 ms since the last ad, 10000 > 5500, so a loaded ad is shown.
     */
    public void showInterstitialAd() {
        if ((System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity)) > (AppPreferences.getAdDuration(activity) - 9500) && !AppPreferences.getRemoveAds(activity) && !paused) {
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                if (playFbInterstitial != null && playFbInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    // Calling onPause pauses video and sets paused, so the timer stays idle until
                    // onResume runs.
                    onPause();
                    playFbInterstitial.show();
                    // Clearing playAdShown lets the timer load a new ad once the interval passes
                    // again; the return skips goNextScreen, which the close listener calls
                    // instead.
                    playAdShown = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    return;
                }
            } else {
                if (playInterstitial != null && playInterstitial.isLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    onPause();
                    playInterstitial.show();
                    playAdShown = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    return;
                }
            }
        }
        goNextScreen();
    }

    /**
     * DownloadTask passes arguments in this order: DownloadInfo id, the URL's index in the queued
     * list, the URL, and for progress a percentage.
     */
    public interface DownloadListener {
        void onProgressUpdate(String imageId, int totalImages, String imageLocation, int percentage);

        void onDownloadResult(int result, String imageId, int totalImages, String imageLocation);

        void onDownloadError(int errorCode);
    }

    /**
     * Adapts the queue's callbacks to DownloadListener. The index is the position of task.getUrl() in
     * urls, and indexOf gives -1 when it is not there.
     */
    public class DownloadTask extends FileDownloadListener {

        /**
         * Its id is the first string argument of every listener call.
         */
        DownloadInfo info;
        public DownloadListener listener;
        public List<String> urls;

        public DownloadTask(List<String> urlsList, PreviewActivity.DownloadListener downloadListener, DownloadInfo item) {
            listener = downloadListener;
            urls = urlsList;
            info = item;
        }

        /**
         * Reports status 0 with the finished URL; DownloadCallback turns it into a SuccessHandler.
         */
        @Override
        protected void completed(BaseDownloadTask task) {
            if (listener != null) {
                int index = urls.indexOf(task.getUrl());
                listener.onDownloadResult(CODE_OK, info.id, index, task.getUrl());
            }
        }

        /**
         * Any failure becomes onDownloadError with code -1, which DownloadCallback routes to
         * FailureHandlerAlt rather than FailureHandler.
         */
        @Override
        protected void error(BaseDownloadTask task, Throwable throwable) {
            if (listener != null) {
                int index = urls.indexOf(task.getUrl());
                listener.onDownloadError(CODE_DOWNLOAD_FAILED);
            }
        }

        /**
         * A paused task is reported as status 100, which DownloadCallback routes to CancelHandler.
         */
        @Override
        protected void paused(BaseDownloadTask task, int count, int total) {
            if (listener != null) {
                int index = urls.indexOf(task.getUrl());
                listener.onDownloadResult(CODE_DOWNLOAD_CANCELED, info.id, index, task.getUrl());
            }
        }

        @Override
        protected void pending(BaseDownloadTask task, int count, int total) {

        }

        /**
         * Each report reaches the dialog through DownloadCallback, ProgressHandler and
         * ProgressUpdater, which ignores values of 5 or less.
         */
        @Override
        protected void progress(BaseDownloadTask task, int count, int total) {
            if (listener != null) {
                int index = urls.indexOf(task.getUrl());
                // For example, 512 of 2048 gives 25. count * 100 is long arithmetic, so it does not
                // wrap. A total of 0 gives 0 or Integer.MAX_VALUE.
                listener.onProgressUpdate(info.id, index, task.getUrl(), (int) ((count * 100L) / (total * 1.0)));

            }
        }

        @Override
        protected void warn(BaseDownloadTask task) {

        }
    }
}

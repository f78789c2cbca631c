/*
 * Plays one video item passed in as JSON, lets the user download and unzip its zip package, and
 * then opens the video-making screen, with banner, native, interstitial and rewarded ads woven
 * through each step. onCreate parses the item, checks whether an unzipped output.mp4 already
 * exists, builds the ExoPlayer and the download dialog, and starts the ads. A download request
 * runs onDownloadRequested, which for premium items first requires a rewarded ad (or an
 * interstitial fallback), then startDownloadIfAllowed, startDownload, UnzipTask,
 * showInterstitialAd and goNextScreen. The nextAction string ("back", "rewardedadshow" or empty)
 * decides what goNextScreen does. The isPaused flag decides whether progress goes to a
 * notification and whether navigation waits for onResume through nextScreenPending. The player is
 * released on every pause and rebuilt in onResume from the saved position.
 */
package com.example.videomaster.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.example.videomaster.MyApplication;
import com.example.videomaster.databinding.ActivityPlayVideoBinding;
import com.example.videomaster.databinding.DialogDownloadBinding;
import com.example.videomaster.databinding.DialogLayoutPremiumBinding;
import com.example.videomaster.databinding.DialogSuccessRewardBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.ZipFileManager;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class PlayVideoActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate and used as the Context for ads, dialogs, preferences and permission
     * checks.
     */
    private Activity hostActivity;
    /**
     * Parsed from the "video_object" extra in onCreate, and again in onRetryClicked and
     * onNewIntent; the download, notification and favourite code reads it without checking for
     * null.
     */
    private ModelVideoList videoData;

    /**
     * Zip file name without its extension, filled by checkDownloadedVideo; it stays empty when the
     * name has no dot after the first character, and then output.mp4 is looked for directly in the
     * download directory.
     */
    private String videoFolderName = "";
    /**
     * Full path of the downloaded zip, set in startDownload before the download starts; UnzipTask
     * reads it and then deletes that file.
     */
    private String downloadPath;
    /**
     * Path of the unzipped output.mp4, set by checkDownloadedVideo; prepareMediaSource plays it
     * once isVideoDownloaded is true.
     */
    private String outputFilePath = "";

    /**
     * True from startDownloadIfAllowed until the download fails, is cancelled or the unzip ends;
     * while set, playPausePlayer refuses to resume playback and no second download starts.
     */
    private boolean isDownloading = false;
    /**
     * Set when the step after a download was due while the screen was paused; onResume consumes it
     * and runs the navigation then.
     */
    private boolean nextScreenPending = false;
    /**
     * Volatile because adTimerTask reads it on the Timer thread while lifecycle callbacks write it
     * on the UI thread.
     */
    private volatile boolean isPaused = false;
    private boolean isVideoDownloaded = false;
    /**
     * Becomes false when the user taps to pause; it keeps a rebuilt player paused and makes
     * onResume show the play icon.
     */
    private boolean shouldResumePlayback = true;
    /**
     * onCreate already calls initPlayer, so the first onResume skips it and only later resumes
     * rebuild the player released in onPause.
     */
    private boolean isFirstResume = true;
    /**
     * Set on STATE_READY and cleared in onPause; taps on the player are ignored until it is true
     * again.
     */
    private boolean isPlayerReady = false;
    /**
     * Set by the timer thread before it starts an interstitial load, so later ticks do not start
     * more loads; cleared when an interstitial is shown or fails to load.
     */
    private volatile boolean isInterstitialPending = false;

    /**
     * Saved by playPausePlayer(false) and releasePlayer, and restored with seekTo by
     * playPausePlayer(true); STATE_ENDED resets it to 0 so the video restarts from the beginning.
     */
    private long playbackPosition = 0;

    private DialogDownloadBinding downloadDialogBinding;
    private Dialog downloadDialog;
    private Dialog premiumDialog;
    private Timer adTimer;
    private ActivityPlayVideoBinding binding;
    private PlayerView playerView;
    private SimpleExoPlayer player;
    private MediaSource mediaSource;
    private DataSource.Factory dataSourceFactory;
    private AdsLoader adsLoader;
    private DialogLayoutPremiumBinding premiumDialogBinding;
    private NativeAd fbNativeAd;
    private AdView bannerAdView;
    /**
     * Google native ad shown in the download dialog; assigned in onNativeAdLoaded and destroyed on
     * download cancel and in onDestroy.
     */
    UnifiedNativeAd unifiedNativeAd;
    /**
     * Template native ad shown under the player after a failed banner load.
     */
    com.google.android.gms.ads.nativead.NativeAd pendingNativeAd;
    private InterstitialAd fbInterstitial;
    private com.google.android.gms.ads.InterstitialAd gmsInterstitial;
    NotificationManagerCompat notificationManager;
    NotificationCompat.Builder notificationBuilder;
    private RewardedAd rewardedAd;
    RewardedAdLoadCallback rewardedAdCallback;
    /**
     * Kept so that back press and download cancel can cancel a running unzip, and so
     * startDownloadIfAllowed can refuse to start while it runs.
     */
    private UnzipTask unzipTask;
    UnifiedNativeAdView unifiedNativeAdView;

    /**
     * Set by onUserEarnedReward and at the end of the reward animation; once true, a premium item
     * skips the unlock dialog in onDownloadRequested.
     */
    boolean isRewardEarned = false;
    /**
     * Handshake flag between the rewarded-ad load callbacks and the watch-ad button: whichever
     * side happens first sets it, and the side that finds it already true acts, either showing the
     * loaded ad or falling back to an interstitial.
     */
    boolean isRewardReady = false;
    /**
     * True when the screen was opened from a notification; it picks the analytics event name and
     * makes a back press open MainActivity when this is the only activity in the task.
     */
    boolean openedFromNotification = false;
    /**
     * Set in onResume when a navigation was pending but an app-open or full-screen ad was still on
     * screen; the next onResume then calls showInterstitialAd instead of goNextScreen.
     */
    private boolean showAdOnResume = false;
    /**
     * True while a fallback interstitial is loading; the 5 second check in
     * loadInterstitialOrFallback closes the premium dialog only while it is still true.
     */
    private boolean isRewardedAdLoading = false;
    /**
     * Selects the branch of goNextScreen: "back" finishes the screen, "rewardedadshow" shows the
     * reward success dialog, and any other value opens VideoMakingActivity.
     */
    String nextAction = "";

    /**
     * Keeps a reference to the loaded ad and hands it to the template view with the default style
     * set.
     */
    private void showTemplateNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        pendingNativeAd = nativeAd;

        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();

        binding.templateView.setStyles(styles);
        binding.templateView.setNativeAd(pendingNativeAd);
    }

    /**
     * Loads the preloaded Facebook interstitial for the normal flow; its dismissal clears the
     * full-screen flag, closes the premium dialog if it is open and continues through goNextScreen
     * with whatever nextAction holds, and a load error clears isInterstitialPending so the timer
     * can try again.
     */
    private void loadFacebookInterstitial() {
        InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = fbInterstitial.buildLoadAdConfig();
        loadAdConfig.withAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // The full-screen flag is cleared before navigating, because onResume defers
                // pending navigation while it is set.
                AppOpenManager.isFullScreenAdShowing = false;
                if (premiumDialog != null && premiumDialog.isShowing()) {
                    premiumDialog.dismiss();
                }
                goNextScreen();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                isInterstitialPending = false;
            }
        });
        fbInterstitial.loadAd(loadAdConfig.build());
    }

    /**
     * Google counterpart of loadFacebookInterstitial: the same close and failure handling, with
     * the listener attached right after the load request.
     */
    private void loadGmsInterstitial() {
        gmsInterstitial.loadAd(new AdRequest.Builder().build());
        gmsInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppOpenManager.isFullScreenAdShowing = false;
                if (premiumDialog != null && premiumDialog.isShowing()) {
                    premiumDialog.dismiss();
                }
                goNextScreen();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isInterstitialPending = false;
            }
        });
    }

    /**
     * Loads a separate Facebook interstitial used only to unlock a premium item; it is shown only
     * if the premium dialog is still open, and its dismissal sets "rewardedadshow" so goNextScreen
     * shows the reward dialog.
     */
    private void loadFacebookInterstitialAndShow(InterstitialAd interstitialAd) {
        InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = interstitialAd.buildLoadAdConfig();
        loadAdConfig.withAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isRewardedAdLoading = false;
                        // A closed dialog means the user cancelled or the 5 second timeout ran
                        // out, so the loaded ad is dropped without being shown.
                        if (premiumDialog != null && premiumDialog.isShowing()) {
                            AppOpenManager.isFullScreenAdShowing = true;
                            interstitialAd.show();
                        }
                    }
                });
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A load error clears the loading flag so the timeout does not act again,
                        // and closes the dialog without granting the reward.
                        isRewardedAdLoading = false;
                        if (premiumDialog != null && premiumDialog.isShowing()) {
                            premiumDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isRewardedAdLoading = false;
                        AppOpenManager.isFullScreenAdShowing = false;
                        // The unlock only happens while the dialog is still open, which ties the
                        // reward to an ad actually shown from this dialog.
                        if (premiumDialog != null && premiumDialog.isShowing()) {
                            premiumDialog.dismiss();
                            nextAction = "rewardedadshow";
                            goNextScreen();
                        }
                    }
                });
            }
        });
        // Set before the load starts so the 5 second check in loadInterstitialOrFallback sees a
        // load in progress.
        isRewardedAdLoading = true;
        interstitialAd.loadAd(loadAdConfig.build());
    }

    /**
     * Google counterpart of loadFacebookInterstitialAndShow. It uses the same dialog gating, and
     * the same unlock on close; a load failure only closes the dialog.
     */
    private void loadGmsInterstitialAndShow(com.google.android.gms.ads.InterstitialAd interstitial) {
        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("newinter ", "onAdClosed");
                        AppOpenManager.isFullScreenAdShowing = false;
                        if (premiumDialog != null && premiumDialog.isShowing()) {
                            premiumDialog.dismiss();
                            // Setting "rewardedadshow" right before goNextScreen makes it take the
                            // reward success branch rather than opening the next screen.
                            nextAction = "rewardedadshow";
                            goNextScreen();
                        }
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("newinter ", "onAdFailedToLoad");
                        isRewardedAdLoading = false;
                        if (premiumDialog != null && premiumDialog.isShowing()) {

                            premiumDialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The loading flag is cleared before the dialog check so the 5 second timeout does
                // not also dismiss the dialog after a successful load.
                isRewardedAdLoading = false;
                if (premiumDialog != null && premiumDialog.isShowing()) {
                    Log.e("newinter ", "onAdLoaded");
                    AppOpenManager.isFullScreenAdShowing = true;
                    interstitial.show();
                }
            }
        });
        isRewardedAdLoading = true;
        interstitial.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Chooses the URI to play and prepares the player with it: the unzipped local output.mp4 when
     * isVideoDownloaded is true, otherwise the remote URL read through the shared cache. Any
     * exception, including the unsupported-type error from the source builders, is caught and the
     * player keeps no new source.
     */
    private void prepareMediaSource() {
        try {
            if (videoData != null && videoData.getVideoUrl() != null) {

                // API levels above 20 stream getVideoUrl, older ones stream getCompressUrl; the
                // local file is used on both once it exists.
                if (Build.VERSION.SDK_INT > 20) {
                    if (!isVideoDownloaded) {
                        Uri parse = Uri.parse(videoData.getVideoUrl());
                        mediaSource = createCachedMediaSource(parse);
                    } else {
                        // The local file skips the cache, since it is already on the device.
                        Uri parse = Uri.parse(outputFilePath);
                        mediaSource = createMediaSource(parse);
                    }
                } else {
                    if (!isVideoDownloaded) {
                        Uri parse = Uri.parse(videoData.getCompressUrl());
                        mediaSource = createCachedMediaSource(parse);
                    } else {
                        Uri parse = Uri.parse(outputFilePath);
                        mediaSource = createMediaSource(parse);
                    }
                }

                // resetPosition false keeps the position set by the earlier seekTo in
                // playPausePlayer, so the new source resumes from the saved position.
                player.prepare(mediaSource, false, false);
            }
        } catch (Exception e) {
        }
    }

    private void releaseAdsOverlay() {
        // Releases the ads loader and clears the player overlay.
        if (adsLoader != null) {
            adsLoader.release();
            adsLoader = null;
            FrameLayout overlayFrameLayout = playerView.getOverlayFrameLayout();
            Objects.requireNonNull(overlayFrameLayout).removeAllViews();
        }
    }

    /**
     * Initializes the Google Mobile Ads SDK and loads a Google native ad for the download dialog.
     * The ad itself is bound into unifiedNativeAdView by onNativeAdLoaded; onAdLoaded only
     * attaches that view when the dialog is already showing and ads are not removed.
     */
    private void loadUnifiedNativeAd() {
        MobileAds.initialize(hostActivity, hostActivity.getString(R.string.app_id));
        AdLoader.Builder builder = new AdLoader.Builder(hostActivity, hostActivity.getString(R.string.native_download));
        builder.forUnifiedNativeAd(nativeAd -> {
            onNativeAdLoaded(nativeAd);
        });

        // The native ad's video starts with sound.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(false)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions)
                .build();

        builder.withNativeAdOptions(adOptions);

        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // If the dialog is not open yet, startDownload does the same attach when it opens
                // the dialog, so the ad is shown either way.
                if (downloadDialogBinding != null && downloadDialog != null && downloadDialog.isShowing() && !AppPreferences.getRemoveAds(hostActivity)) {
                    if (AppPreferences.getNativeAdNetworkFB(hostActivity) && isFacebookInstalled()) {
                        if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                            populateFacebookNativeAd(fbNativeAd, downloadDialogBinding);
                        }
                    } else {
                        if (unifiedNativeAdView != null) {
                            // A View may only have one parent, so the native view is detached from
                            // any earlier container before addView, which would otherwise throw.
                            if (unifiedNativeAdView.getParent() != null) {
                                ((ViewGroup) unifiedNativeAdView.getParent()).removeView(unifiedNativeAdView);
                            }
                            if (unifiedNativeAd != null) {
                                downloadDialogBinding.nativeAdContainer.addView(unifiedNativeAdView);
                            }
                        }
                    }
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a Facebook native ad for the download dialog, and only when a Facebook app is
     * installed; when it loads during an open dialog it is rendered by populateFacebookNativeAd.
     */
    private void loadFacebookNativeAd() {
        if (isFacebookInstalled()) {
            fbNativeAd = new NativeAd(hostActivity, getResources().getString(R.string.fb_download_native));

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

                    // The network is checked again here, so a preference change since loading
                    // sends this callback to the Google branch.
                    if (downloadDialogBinding != null && downloadDialog != null && downloadDialog.isShowing() && !AppPreferences.getRemoveAds(hostActivity)) {
                        if (AppPreferences.getNativeAdNetworkFB(hostActivity) && isFacebookInstalled()) {
                            if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                                populateFacebookNativeAd(fbNativeAd, downloadDialogBinding);
                            }
                        } else {
                            if (unifiedNativeAdView != null) {
                                if (unifiedNativeAdView.getParent() != null) {
                                    ((ViewGroup) unifiedNativeAdView.getParent()).removeView(unifiedNativeAdView);
                                }
                                if (unifiedNativeAd != null) {
                                    downloadDialogBinding.nativeAdContainer.addView(unifiedNativeAdView);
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
     * Loads the Google template native ad shown under the player, used after the banner fails.
     * Screens taller than 1280 pixels get the layout with the larger media area: a 1920 pixel
     * height picks gnt_template_view_100_media, while exactly 1280 picks gnt_template_view_70.
     */
    private void loadTemplateNativeAd() {
        if (getScreenHeight() > 1280) {
            binding.templateView.setTemplateType(R.layout.gnt_template_view_100_media);
        } else {
            binding.templateView.setTemplateType(R.layout.gnt_template_view_70);
        }

        AdLoader.Builder builder = new AdLoader.Builder(hostActivity, hostActivity.getString(R.string.native_play_video));
        builder.forNativeAd(nativeAd -> {
            showTemplateNativeAd(nativeAd);
        });

        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // On failure both the template and its surrounding ad layout are hidden, so no
                // empty space is left under the player.
                binding.templateView.setVisibility(View.GONE);
                binding.adLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.templateView.setVisibility(View.VISIBLE);
                binding.adLayout.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(hostActivity, "backed_banner_displayed");
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Called on the Timer thread by adTimerTask. It creates the interstitial for the chosen
     * network in the shared field and posts the actual load to the UI thread with runOnUiThread.
     */
    private void loadInterstitialAd() {
        Runnable runnable;
        // Facebook is used only when the preference asks for it and a Facebook app is installed;
        // otherwise the Google network is used.
        if (AppPreferences.getInterAdNetworkFB(hostActivity) && isFacebookInstalled()) {
            fbInterstitial = new InterstitialAd(hostActivity, getResources().getString(R.string.fb_video_play_inter));
            runnable = () -> loadFacebookInterstitial();
        } else {
            gmsInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            gmsInterstitial.setAdUnitId(getString(R.string.gl_video_play_inter));
            runnable = () -> loadGmsInterstitial();
        }

        runOnUiThread(runnable);
    }

    /**
     * Reward fallback for when the rewarded ad could not be used. Loads an interstitial and shows
     * it if the premium dialog is still open. Its dismissal unlocks the premium video through
     * goNextScreen with "rewardedadshow"; a load error or the 5 s timeout below only close the dialog.
     */
    private void loadInterstitialOrFallback() {
        Runnable runnable;
        // A fresh local ad object is created on every call, separate from the fields preloaded by
        // adTimerTask, so this load never disturbs the normal-flow interstitial.
        if (AppPreferences.getInterAdNetworkFB(hostActivity) && isFacebookInstalled()) {
            InterstitialAd interstitialAd = new InterstitialAd(hostActivity, getResources().getString(R.string.fb_video_play_inter));
            runnable = () -> loadFacebookInterstitialAndShow(interstitialAd);
        } else {
            Log.e("newinter ", "newinter");
            com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.gl_video_play_inter));
            runnable = () -> loadGmsInterstitialAndShow(interstitialAd);
        }

        runOnUiThread(runnable);

        // After 5000 ms, if the interstitial is still loading and the dialog is open, the dialog
        // closes and no reward is granted without the ad. The load and error callbacks clear isRewardedAdLoading, so a
        // load that has already finished does not trigger this.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Log.e("5secover ", "" + isRewardedAdLoading);

                        if (isRewardedAdLoading && premiumDialog != null && premiumDialog.isShowing()) {
                            premiumDialog.dismiss();
                        }
                    }
                });
            }
        }, 5 * 1000);
    }

    /**
     * Loads a Google rewarded ad for unlocking a premium item. Its callbacks work with the
     * watch-ad button through isRewardReady, so the ad is shown or the interstitial fallback runs
     * no matter whether the load or the tap comes first.
     */
    private void loadRewardedAd() {
        String adId = getString(R.string.gl_rewarded_premium);
        rewardedAd = new RewardedAd(this, adId);

        rewardedAdCallback = new RewardedAdLoadCallback() {
            @Override
            public void onRewardedAdLoaded() {
                // Ad successfully loaded.
                Log.e("onRewardedAdLoaded ", "Ad successfully loaded.");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        binding.progressBar.setVisibility(View.GONE);
                        // isRewardReady true here means the user already tapped the button and is
                        // waiting; otherwise the button shows the ad once tapped.
                        if (rewardedAd != null && rewardedAd.isLoaded() && isRewardReady) {

                            if (premiumDialog != null && premiumDialog.isShowing()) {
                                premiumDialog.dismiss();
                            }
                            // Reset so that no later callback or tap shows this ad a second time.
                            isRewardReady = false;

                            RewardedAdCallback adCallback = new RewardedAdCallback() {
                                @Override
                                public void onRewardedAdClosed() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The spent ad is dropped so a later tap on the button
                                            // cannot try to show it again.
                                            rewardedAd = null;
                                            AppOpenManager.isFullScreenAdShowing = false;
                                            // The item is unlocked only if onUserEarnedReward
                                            // fired before the close; closing early just returns
                                            // to the player, which resumed when the premium dialog
                                            // was dismissed.
                                            if (isRewardEarned) {
                                                nextAction = "rewardedadshow";
                                                goNextScreen();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onRewardedAdFailedToShow(com.google.android.gms.ads.AdError adError) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A rewarded ad that cannot be shown hands over to the
                                            // interstitial fallback, which unlocks only once shown.
                                            AppOpenManager.isFullScreenAdShowing = false;
                                            rewardedAd = null;
                                            nextAction = "rewardedadshow";
                                            showInterstitialAd();
                                        }
                                    });
                                }

                                @Override
                                public void onRewardedAdOpened() {

                                }

                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    isRewardEarned = true;
                                }
                            };

                            // The flag tells AppOpenManager and onResume that a full-screen ad is
                            // on screen, so pending navigation waits for it.
                            AppOpenManager.isFullScreenAdShowing = true;
                            rewardedAd.show(hostActivity, adCallback);
                        }
                    }
                });
            }

            @Override
            public void onRewardedAdFailedToLoad(LoadAdError adError) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAd = null;
                        // If the user is already waiting, the failure goes straight to the
                        // interstitial fallback; otherwise the flag is set so the later tap takes
                        // the fallback branch.
                        if (isRewardReady) {
                            isRewardReady = false;
                            binding.progressBar.setVisibility(View.GONE);
                            Log.e("onRewardedAdFailed", "Ad failed to load..");
                            nextAction = "rewardedadshow";
                            showInterstitialAd();
                        } else {
                            Log.e("onRewardedAdLoaded ", " isProceedReward");
                            isRewardReady = true;
                        }
                    }
                });
            }
        };

        rewardedAd.loadAd(new AdRequest.Builder().build(), rewardedAdCallback);
    }

    /**
     * The upstream network source factory comes from the application object and is shared by the
     * cached and uncached source builders.
     */
    private DataSource.Factory createDataSourceFactory() {
        return MyApplication.getInstance().buildDataSourceFactory(null);
    }

    /**
     * Loads a smart banner into the bottom ad area. On failure it clears the container, logs an
     * event and falls back to the template native ad; on success it replaces any earlier content
     * with the banner.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView = new AdView(hostActivity);
        bannerAdView.setAdUnitId(getString(R.string.gl_video_detail_banner));
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.loadAd(adRequest);
        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.adLayout.setVisibility(View.GONE);
                binding.bannerContainer.removeAllViews();
                Globals.logFirebaseEvent(hostActivity, "backed_banner_requested");
                loadTemplateNativeAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.bannerContainer.removeAllViews();
                binding.bannerContainer.addView(bannerAdView);
                binding.adLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds a source that reads through the application-wide cache, with dataSourceFactory as the
     * network source. The type is inferred from the URI: a path ending in .m3u8 gives an HLS
     * source, a plain file such as .mp4 falls to the progressive branch, and any other inferred
     * type throws IllegalStateException.
     */
    private MediaSource createCachedMediaSource(Uri mUri) {
        Cache cache = MyApplication.simpleCache;
        CacheDataSource.Factory cacheDataSourceFactory = new CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(dataSourceFactory);

        // A null override extension means the type comes from the URI path alone.
        int type = Util.inferContentType(mUri, null);
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(cacheDataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(MediaItem.fromUri(mUri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(cacheDataSourceFactory).createMediaSource(MediaItem.fromUri(mUri));
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Same type selection as createCachedMediaSource but reading through dataSourceFactory
     * directly; prepareMediaSource uses it for the unzipped local file.
     */
    private MediaSource createMediaSource(Uri mUri) {
        int type = Util.inferContentType(mUri, null);
        switch (type) {
            case C.TYPE_HLS:
                return new HlsMediaSource.Factory(dataSourceFactory)
                        .setAllowChunklessPreparation(true)
                        .createMediaSource(MediaItem.fromUri(mUri));
            case C.TYPE_OTHER:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mUri));
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Extracts the downloaded zip on a background thread. doInBackground returns null on success
     * and "Error" on any exception, and onPostExecute uses that value to choose the success or the
     * failure path.
     */
    @SuppressLint("StaticFieldLeak")
    private class UnzipTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {

            try {
                String zipFilePath = params[0];

                // Unzip the file
                ZipFileManager.unzip(zipFilePath, getDownloadDirectory(hostActivity));
            } catch (Exception e) {
                e.printStackTrace();
                return "Error";
            }
            return null;

        }

        @Override
        protected void onPostExecute(String result) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    isDownloading = false;

                    // The zip is deleted after every unzip attempt, successful or not, so a failed
                    // package has to be downloaded again.
                    File downloadedFile = new File(downloadPath);
                    downloadedFile.delete();

                    // A non-null result is the "Error" value returned by doInBackground.
                    if (result != null) {
                        if (Build.VERSION.SDK_INT >= 19) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The notification is updated only while the screen is
                                            // in the background; in the foreground it is
                                            // cancelled, because the dialog already shows the
                                            // outcome.
                                            if (isPaused) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    notificationBuilder.setSmallIcon(R.drawable.ic_close_2);
                                                } else {
                                                    notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                                                }
                                                notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                                                notificationBuilder.setOngoing(false);
                                                notificationBuilder.setAutoCancel(true);
                                                notificationBuilder.setContentTitle("Failed to Download");
                                                notificationBuilder.setContentText(videoData.getTitle());
                                                notificationBuilder.setProgress(0, 0, false);
                                                notificationManager.notify(videoData.getVideoId(), notificationBuilder.build());
                                            } else {
                                                notificationManager.cancel(videoData.getVideoId());
                                            }
                                        }
                                    });
                                }
                            }, 0);
                        }

                        Globals.showToast(hostActivity, "Failed to download!");
                    } else {

                        if (Build.VERSION.SDK_INT >= 19) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (isPaused) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                                    notificationBuilder.setSmallIcon(R.drawable.ic_baseline_check_24);
                                                } else {
                                                    notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                                                }
                                                notificationBuilder.setColor(getResources().getColor(R.color.green_dark));
                                                notificationBuilder.setOngoing(false);
                                                notificationBuilder.setAutoCancel(true);
                                                notificationBuilder.setContentTitle("Download Complete");
                                                notificationBuilder.setContentText(videoData.getTitle());
                                                notificationBuilder.setProgress(0, 0, false);
                                                notificationManager.notify(videoData.getVideoId(), notificationBuilder.build());
                                            } else {
                                                notificationManager.cancel(videoData.getVideoId());
                                            }
                                        }
                                    });
                                }
                            }, 0);
                        }

                        // The new local file is used the next time initPlayer prepares a source.
                        // In the foreground the flow moves on at once through showInterstitialAd;
                        // in the background onResume finishes it.
                        isVideoDownloaded = true;
                        if (!isPaused) {
                            nextScreenPending = false;
                            showInterstitialAd();
                        } else {
                            nextScreenPending = true;
                        }
                    }

                    // The finishing check avoids dismissing a dialog on an activity that is
                    // already going away.
                    if (downloadDialog != null && downloadDialog.isShowing() && !hostActivity.isFinishing()) {
                        downloadDialog.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Starts all ad work unless ads have been removed: the banner, a timer that checks every 500
     * ms (after a first 500 ms delay) whether to preload an interstitial, and, when the video is
     * not yet downloaded, a native ad for the download dialog from the preferred network.
     */
    @SuppressLint("InflateParams")
    private void initAds() {
        if (!AppPreferences.getRemoveAds(hostActivity)) {
            loadBannerAd();

            adTimer = new Timer("PlayVideoActivity");
            adTimer.schedule(adTimerTask, 500, 500);

            if (!isVideoDownloaded) {
                if (AppPreferences.getNativeAdNetworkFB(hostActivity)) {
                    loadFacebookNativeAd();
                } else {
                    // The Google native view is inflated here without a parent so that it can be
                    // attached to the dialog's container later.
                    unifiedNativeAdView = (UnifiedNativeAdView) hostActivity.getLayoutInflater().inflate(R.layout.layout_native_google_download, null);
                    loadUnifiedNativeAd();
                }
            }
        }
    }

    /**
     * Returns a notification builder for the given channel id. On Android O and later it first
     * registers a low-importance channel named after the app; registering an existing id again
     * does not create a duplicate channel.
     */
    private NotificationCompat.Builder createDownloadNotification(String id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(id, name, importance);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        return new NotificationCompat.Builder(this, id);
    }

    /**
     * Renders the Facebook native ad into the dialog's container: the layout is inflated, replaces
     * whatever was in the container, gets the AdChoices view at index 0, and has its text filled
     * from the ad. Only the title and call-to-action button are registered as clickable.
     */
    private void populateFacebookNativeAd(NativeAd nativeAd, DialogDownloadBinding binding) {
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(hostActivity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.layout_native_fb_download, binding.fbAdContainer, false);
        binding.fbAdContainer.removeAllViews();
        binding.fbAdContainer.addView(adView);

        // Add the AdOptionsView
        LinearLayout nativeAdUnit = adView.findViewById(R.id.native_ad_unit);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(hostActivity, nativeAd, binding.fbAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Without a call to action the button becomes invisible but still keeps its space in the
        // layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        nativeAdUnit.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the height of the default display in pixels, read from its DisplayMetrics.
     */
    private int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * Returns true if either of two Facebook app packages is installed. Every ad path uses it
     * together with the network preference to decide whether the Facebook network is used at all.
     */
    private boolean isFacebookInstalled() {
        try {
            hostActivity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        try {
            hostActivity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the zip directory inside app-internal storage, creating it if needed, with a
     * trailing separator so callers can append a file name directly, such as zip name "clip.zip"
     * giving that directory followed by "clip.zip".
     */
    private String getDownloadDirectory(Context context) {
        String rootPath = context.getFilesDir().getAbsolutePath() + File.separator
                + context.getResources().getString(R.string.zip_directory);
        File dir = new File(rootPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    // Preloads an interstitial shortly before the ad interval has elapsed.
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.getAdShow(hostActivity)) {
                // Preloads once the time since the last interstitial is within 9.5 s of the
                // configured interval: with a 60000 ms interval and the last ad at time T, loading
                // starts on the first tick after T + 50500 ms. isInterstitialPending stops the
                // next 500 ms ticks from starting more loads, and nothing loads while the screen
                // is paused.
                if (System.currentTimeMillis() - AppPreferences.getLastDateForAds(hostActivity) >
                        AppPreferences.getAdDuration(hostActivity) - 9500L && !isInterstitialPending && !isPaused) {
                    isInterstitialPending = true;
                    loadInterstitialAd();
                }
            }
        }
    };

    /**
     * Entry point for both download buttons. A premium item (premium level 1) that is not yet
     * unlocked gets the premium dialog with the rewarded-ad flow; any other item plays the tap
     * sound, asks for storage permissions if needed and starts the download.
     */
    private void onDownloadRequested() {
        Globals.logFirebaseEvent(hostActivity, "cv_create_video");
        if (videoData.getPremiumLevel() == 1 && !isRewardEarned) {
            // Earlier reward state is cleared so that a stale ad or flag from a previous attempt
            // cannot affect this dialog.
            rewardedAd = null;
            isRewardReady = false;
            loadRewardedAd();

            // Playback is paused while the dialog is up; onPremiumDialogDismissed resumes it
            // however the dialog closes.
            playPausePlayer(false);
            premiumDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity),
                    bellaren.videostatus.boo.R.layout.dialog_layout_premium, null, false);
            premiumDialog = new Dialog(hostActivity, R.style.MyAlertDialog);
            premiumDialog.setContentView(premiumDialogBinding.getRoot());
            // The dialog cannot be cancelled by back or an outside tap; only its buttons, the ad
            // callbacks or the timeout dismiss it.
            premiumDialog.setCancelable(false);
            premiumDialog.setOnDismissListener(di -> onPremiumDialogDismissed(di));

            premiumDialogBinding.watchAdButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Globals.isNetworkAvailable(hostActivity)) {
                        // The button is disabled after the first tap so repeated taps cannot start
                        // a second ad flow; a new dialog with an enabled button is built on the
                        // next request.
                        premiumDialogBinding.watchAdButton.setEnabled(false);

                        if (rewardedAd != null && rewardedAd.isLoaded()) {

                            premiumDialog.dismiss();
                            isRewardReady = false;

                            RewardedAdCallback adCallback = new RewardedAdCallback() {
                                @Override
                                public void onRewardedAdClosed() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rewardedAd = null;
                                            AppOpenManager.isFullScreenAdShowing = false;
                                            if (isRewardEarned) {
                                                nextAction = "rewardedadshow";
                                                goNextScreen();
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onRewardedAdFailedToShow(com.google.android.gms.ads.AdError adError) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AppOpenManager.isFullScreenAdShowing = false;
                                            rewardedAd = null;
                                            nextAction = "rewardedadshow";
                                            showInterstitialAd();
                                        }
                                    });
                                }

                                @Override
                                public void onRewardedAdOpened() {

                                }

                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    isRewardEarned = true;
                                }
                            };

                            AppOpenManager.isFullScreenAdShowing = true;
                            rewardedAd.show(hostActivity, adCallback);
                        } else if (isRewardReady) {
                            isRewardReady = false;
                            premiumDialogBinding.loadingView.bringToFront();
                            premiumDialogBinding.loadingView.setVisibility(View.VISIBLE);
                            binding.progressBar.setVisibility(View.GONE);
                            Log.e("onRewardedAdFailed", "Ad failed to load..");
                            nextAction = "rewardedadshow";
                            showInterstitialAd();
                        } else {
                            // Still loading: the flag tells onRewardedAdLoaded or
                            // onRewardedAdFailedToLoad that the user is waiting and should be
                            // served as soon as the load ends.
                            isRewardReady = true;
                            premiumDialogBinding.loadingView.setVisibility(View.VISIBLE);
                        }

                    } else {
                        Toast.makeText(hostActivity, "No internet connection!", Toast.LENGTH_SHORT).show();
                    }
                }
            });

            premiumDialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    binding.progressBar.setVisibility(View.GONE);
                    isRewardReady = false;
                    premiumDialog.dismiss();
                    // nextAction is cleared so no later ad callback treats the item as unlocked.
                    nextAction = "";
                }
            });

            premiumDialogBinding.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    binding.progressBar.setVisibility(View.GONE);
                    isRewardReady = false;
                    premiumDialog.dismiss();
                    nextAction = "";
                }
            });

            // A Dialog must not be shown on a finishing activity, so the show is skipped then.
            if (!isFinishing()) {
                premiumDialog.show();
            }

        } else {

            Globals.playSound(hostActivity, R.raw.button_tap);

            String[] permissions = Globals.storagePermissions;
            if (!hasStoragePermissions(permissions)) {
                // The request result arrives in onRequestPermissionsResult, which starts the
                // download if every permission is now granted.
                ActivityCompat.requestPermissions(hostActivity, permissions, 1234);
            } else if (!isDownloading) {
                startDownloadIfAllowed();
            }
        }
    }

    /**
     * Starts downloading the zip with PRDownloader into the download directory and shows the
     * progress dialog. It prepares a download notification that reopens this screen with the
     * item's JSON, pauses playback, attaches any loaded native ad to the dialog, and on completion
     * hands the file to UnzipTask; errors update the notification, show a toast and close the
     * dialog.
     */
    private void startDownload(String url, String fileName) {
        Intent intent = new Intent(this, getClass());
        String json = new Gson().toJson(videoData);
        intent.putExtra("video_object", json);
        intent.putExtra("isDownloadNotification", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The item id is the request code, so each video gets its own pending intent and
        // notification; FLAG_CANCEL_CURRENT replaces an older pending intent with the same id.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, videoData.getVideoId(),
                intent, PendingIntent.FLAG_CANCEL_CURRENT);

        String channelId = "downloader_channel";

        notificationManager = NotificationManagerCompat.from(this);
        notificationBuilder = createDownloadNotification(channelId);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download);
        notificationBuilder.setContentTitle("Downloading - " + videoData.getTitle());
        notificationBuilder.setContentText("0%");
        notificationBuilder.setProgress(100, 0, false);

        // The notification is posted only while the screen is in the background;
        // onDownloadProgress keeps it updated or cancels it.
        if (isPaused) {
            notificationManager.notify(videoData.getVideoId(), notificationBuilder.build());
        }

        // isDownloading is already true when this runs, so the player stays paused until the
        // download ends or is cancelled.
        playPausePlayer(false);
        if (!AppPreferences.getRemoveAds(hostActivity)) {
            if (AppPreferences.getNativeAdNetworkFB(hostActivity) && isFacebookInstalled()) {
                if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                    populateFacebookNativeAd(fbNativeAd, downloadDialogBinding);
                }
            } else {
                if (unifiedNativeAdView != null) {
                    if (unifiedNativeAdView.getParent() != null) {
                        ((ViewGroup) unifiedNativeAdView.getParent()).removeView(unifiedNativeAdView);
                    }
                    if (unifiedNativeAd != null) {
                        downloadDialogBinding.nativeAdContainer.addView(unifiedNativeAdView);
                    }
                }
            }
        } else {
            // With ads removed the dialog's ad area is hidden instead of filled.
            downloadDialogBinding.adLayout.setVisibility(View.GONE);
        }

        downloadDialog.show();
        // The on-screen download buttons are hidden while the dialog is up and shown again when it
        // closes for any reason.
        downloadDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                binding.downloadLayout.setVisibility(View.VISIBLE);
            }
        });
        binding.downloadLayout.setVisibility(View.GONE);
        // One second after opening, the bar is set to 5%, so it is not empty before the first
        // progress event; onDownloadProgress never writes values of 5 or below.
        new Handler().postDelayed(() -> setInitialProgress(), 1000);

        // Recorded before the download starts, because UnzipTask reads and deletes this path.
        downloadPath = getDownloadDirectory(hostActivity) + fileName;
        PRDownloader.download(url, getDownloadDirectory(hostActivity), fileName).build().
                setOnProgressListener(progress -> onDownloadProgress(progress)).
                start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        isDownloading = false;
                        try {
                            // The unzip runs in the background; its onPostExecute decides what
                            // happens next.
                            unzipTask = (UnzipTask) new UnzipTask().execute(downloadPath);
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isPaused) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        notificationBuilder.setSmallIcon(R.drawable.ic_close_2);
                                    } else {
                                        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                                    }
                                    notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
                                    notificationBuilder.setOngoing(false);
                                    notificationBuilder.setAutoCancel(true);
                                    notificationBuilder.setContentTitle("Failed to Download");
                                    notificationBuilder.setContentText(videoData.getTitle());
                                    notificationBuilder.setProgress(0, 0, false);
                                    notificationManager.notify(videoData.getVideoId(), notificationBuilder.build());
                                } else {
                                    // In the foreground every notification of the app is
                                    // cancelled, not only this item's.
                                    notificationManager.cancelAll();
                                }

                                playPausePlayer(true);
                                Globals.logFirebaseEvent(hostActivity, "boo_failed_to_download" + (openedFromNotification ? "_in_notification" : ""));
                                Toast.makeText(hostActivity, getString(R.string.download_error_msg), Toast.LENGTH_SHORT).show();
                                isDownloading = false;
                                if (downloadDialog != null && downloadDialog.isShowing()) {
                                    downloadDialog.dismiss();
                                }
                            }
                        });
                    }
                });

        // The cancel listener is set on each download, replacing the previous one.
        downloadDialogBinding.btnCancel.setOnClickListener(view -> onDownloadCancel(view));
    }

    /**
     * Returns false as soon as one permission is not granted. Below Android M, or when the
     * activity or the array is null, it returns true without checking, since those versions grant
     * permissions at install.
     */
    private boolean hasStoragePermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && hostActivity != null && permissions != null) {
            for (String perm : permissions) {
                if (ContextCompat.checkSelfPermission(hostActivity, perm) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Binds the Google native ad into the given view: it registers each asset view from the
     * layout, fills those whose asset exists and hides those whose asset is null, then calls
     * setNativeAd last, after every asset view is registered and filled.
     */
    private void populateUnifiedNativeAd(UnifiedNativeAdView adView) {
        // Set the media view.
        adView.setMediaView((com.google.android.gms.ads.formats.MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());

        if (unifiedNativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.GONE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.getBody());
        }

        if (unifiedNativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.GONE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
        }

        if (unifiedNativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    unifiedNativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.getPrice());
        }

        if (unifiedNativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.getStore());
        }

        if (unifiedNativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(unifiedNativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(unifiedNativeAd);
    }

    /**
     * Builds the ExoPlayer only when none exists (onPause releases it, so resumes rebuild it),
     * then always prepares a media source. The load control keeps at least 5 s and at most 50 s
     * buffered, starts playback after 1 s of buffer and after 5 s following a rebuffer.
     */
    private void initPlayer() {
        if (player == null) {

            DefaultLoadControl.Builder builder = new DefaultLoadControl.Builder();
            builder.setBufferDurationsMs(
                    5 * 1000, //Min buffer
                    50 * 1000, //Max buffer
                    1000,
                    5000);

            // Create the player.
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(hostActivity);
            // On API levels above 20 extension renderers are preferred over the platform decoders.
            if (Build.VERSION.SDK_INT > 20)
                renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER);

            SimpleExoPlayer.Builder build = new SimpleExoPlayer.Builder(
                    hostActivity,
                    renderersFactory);
            build.setLoadControl(builder.build());
            player = build.build();
            playerView.setPlayer(player);
            playerView.setBackgroundColor(Color.BLACK);
            // The built-in controls are off; a transparent click view toggles play and pause
            // through onPlayPauseClicked.
            playerView.setUseController(false);
            binding.playerClickView.setOnClickListener(view -> onPlayPauseClicked(view));

            player.addListener(new Player.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady,
                                                 int playbackState) {
                    // At the end of the video the position is reset to 0 and playback restarts, so
                    // the video loops unless a download is running.
                    if (playbackState == Player.STATE_ENDED) {
                        binding.progressBar.setVisibility(View.GONE);
                        playbackPosition = 0;
                        playPausePlayer(true);
                    } else if (playbackState == Player.STATE_BUFFERING) {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    } else if (playbackState == Player.STATE_READY) {
                        binding.progressBar.setVisibility(View.GONE);
                        if (shouldResumePlayback) {
                            binding.playIcon.setVisibility(View.GONE);
                        }
                        isPlayerReady = true;
                        playerView.setBackgroundColor(Color.BLACK);
                        // A player that becomes ready while the screen is paused or a download
                        // runs is held paused.
                        if (isPaused || isDownloading) {
                            playPausePlayer(false);
                        }
                    } else if (playbackState == Player.STATE_IDLE) {
                        playerView.setBackgroundColor(Color.BLACK);
                        binding.progressBar.setVisibility(View.GONE);
                    }
                }
            });

            // No autoplay while the reward flow is active, since the reward dialog pauses playback
            // itself.
            if (!nextAction.equalsIgnoreCase("rewardedadshow")) {
                playPausePlayer(true);
                // A user pause is kept across player rebuilds.
                if (!shouldResumePlayback) {
                    player.setPlayWhenReady(false);
                }
            }

        }
        // Runs on every call, so a rebuilt player gets a new source, and it picks the local file
        // once the download has finished.
        prepareMediaSource();
    }

    /**
     * Works out where the unzipped video would be and reports whether it exists. For zip
     * "clip.zip" the folder is "clip" and the path is the download directory followed by
     * clip/output.mp4; for "a.b.zip" the folder is "a.b". An item without a zip name returns false
     * and leaves outputFilePath unchanged.
     */
    private boolean checkDownloadedVideo() {
        if (videoData != null && videoData.getZip() != null &&
                !videoData.getZip().isEmpty()) {
            if (videoData.getZip().indexOf(".") > 0) {
                videoFolderName = videoData.getZip().substring(0,
                        videoData.getZip().lastIndexOf("."));
            }

            String outputPath = getDownloadDirectory(hostActivity) + videoFolderName
                    + File.separator + "output.mp4";
            File outputFile = new File(outputPath);
            outputFilePath = outputPath;
            return outputFile.exists();
        } else
            return false;
    }

    /**
     * Resumes playback whenever the premium dialog closes, whether by a button, an ad callback or
     * the timeout.
     */
    private void onPremiumDialogDismissed(DialogInterface dialog) {
        playPausePlayer(true);
    }

    /**
     * Performs the step chosen by nextAction. "back" finishes the screen, first opening
     * MainActivity when the screen came from a notification and is the task root, so the app is
     * not left without a screen. "rewardedadshow" shows the reward success animation, after which
     * the download starts. Anything else opens VideoMakingActivity, or defers to onResume while
     * paused.
     */
    private void goNextScreen() {
        if (nextAction.equalsIgnoreCase("back")) {
            nextAction = "";

            if (openedFromNotification && isTaskRoot()) {
                Intent intent = new Intent(hostActivity, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            finish();
        } else if (nextAction.equalsIgnoreCase("rewardedadshow")) {

            Globals.logFirebaseEvent(hostActivity, "boo_reward_premium_unlocked");

            // The premium dialog may still be open when the unlock came from an ad that did not
            // close it.
            if (premiumDialog != null && premiumDialog.isShowing()) {
                premiumDialog.dismiss();
            }

            DialogSuccessRewardBinding rewardDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity),
                    bellaren.videostatus.boo.R.layout.dialog_success_reward, null, false);
            Dialog rewardDialog = new Dialog(hostActivity, R.style.MyAlertDialog);
            rewardDialog.setContentView(rewardDialogBinding.getRoot());
            rewardDialog.setCancelable(true);
            // The close button gets no action; the dialog is cancelable, so back still closes it.
            rewardDialogBinding.closeButton.setOnClickListener(null);
            rewardDialogBinding.animationView.setAnimation(R.raw.reward_earn_anim);
            rewardDialogBinding.animationView.loop(false);
            rewardDialogBinding.animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    Log.e("Animation:", "start");
                    playPausePlayer(false);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Log.e("Animation:", "end");
                    try {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                rewardDialog.dismiss();
                                // nextAction is cleared before the download starts, so the later
                                // goNextScreen call after the unzip opens VideoMakingActivity
                                // instead of repeating the reward dialog.
                                nextAction = "";
                                // The item is marked unlocked here too, which covers the
                                // interstitial fallback where onUserEarnedReward never fires.
                                isRewardEarned = true;

                                String[] permissions = Globals.storagePermissions;
                                if (!hasStoragePermissions(permissions)) {
                                    ActivityCompat.requestPermissions(hostActivity, permissions, 1234);
                                } else if (!isDownloading) {
                                    startDownloadIfAllowed();
                                }

                            }
                        });

                    } catch (Exception e) {
                        e.toString();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    Log.e("Animation:", "cancel");
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    Log.e("Animation:", "repeat");
                }
            });

            if (!rewardDialog.isShowing()) {
                playPausePlayer(false);
                rewardDialog.show();
            }
        } else {
            // Navigation is deferred while paused; nextScreenPending makes onResume run it.
            if (!isPaused) {
                nextAction = "";
                // Download notifications are removed before leaving, since the item is now
                // unzipped.
                if (notificationManager != null) {
                    notificationManager.cancelAll();
                }
                Intent intent = new Intent(hostActivity, VideoMakingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The item travels as JSON together with a fromBackground flag; CLEAR_TOP drops
                // activities above an existing VideoMakingActivity.
                intent.putExtra("fromBackground", true);
                String videoJson = new Gson().toJson(videoData);
                intent.putExtra("video_object", videoJson);
                startActivity(intent);
                nextScreenPending = false;
            } else {
                nextScreenPending = true;
            }
        }
    }

    private void onDownloadButtonClicked(View view) {
        onDownloadRequested();
    }

    /**
     * Shows 5% as a starting value before the first progress event arrives.
     */
    private void setInitialProgress() {
        downloadDialogBinding.progressBar.setProgress(5);
    }

    /**
     * Converts the byte counts to a whole percentage with long arithmetic: 3000000 of 12000000
     * bytes gives 25. In the background the value also goes to the notification; in the foreground
     * every notification is cancelled on each event.
     */
    private void onDownloadProgress(Progress progress) {
        long p = (progress.currentBytes * 100) / progress.totalBytes;
        // Values of 5 or less are skipped so the initial 5% is not lowered.
        if (p > 5)
            downloadDialogBinding.progressBar.setProgress((int) p);

        //Set Progress to notification
        if (isPaused) {
            notificationBuilder.setContentText(p + "%");
            notificationBuilder.setProgress(100, (int) p, false);
            notificationManager.notify(videoData.getVideoId(), notificationBuilder.build());
        } else {
            notificationManager.cancelAll();
        }
    }

    /**
     * Cancels a download in progress: it closes the dialog, clears isDownloading before resuming
     * playback so playPausePlayer does not refuse, cancels every PRDownloader download and any
     * running unzip, and posts and then removes a cancel notification. A fresh native ad is loaded
     * for the next dialog.
     */
    private void onDownloadCancel(View view) {
        downloadDialog.dismiss();
        isDownloading = false;
        Toast.makeText(hostActivity, getString(R.string.download_cancel_msg),
                Toast.LENGTH_SHORT).show();

        playPausePlayer(true);
        PRDownloader.cancelAll();
        if (unzipTask != null) {
            // cancel(false) lets a running unzip finish, but a cancelled AsyncTask gets
            // onCancelled instead of onPostExecute, so its follow-up steps do not run.
            unzipTask.cancel(false);
        }

        binding.downloadLayout.setVisibility(View.VISIBLE);

        notificationBuilder.setOngoing(false);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentTitle("Downloading Cancel");
        notificationBuilder.setContentText(videoData.getTitle());
        notificationBuilder.setProgress(0, 0, false);
        notificationManager.notify(videoData.getVideoId(), notificationBuilder.build());
        notificationManager.cancel(videoData.getVideoId());

        if (!AppPreferences.getRemoveAds(hostActivity)) {
            // In the Facebook branch the method returns after the reload, so the Google ad is only
            // replaced when the Facebook branch did nothing.
            if (AppPreferences.getNativeAdNetworkFB(hostActivity) && isFacebookInstalled()) {
                if (fbNativeAd != null) {
                    fbNativeAd.destroy();
                    fbNativeAd = null;
                    loadFacebookNativeAd();
                    return;
                }
            }
            if (unifiedNativeAd != null) {
                unifiedNativeAd.destroy();
                unifiedNativeAd = null;
                loadUnifiedNativeAd();
            }
        }
    }

    /**
     * Toggles playback from a tap on the player, once it is ready. An ended video restarts from 0;
     * a playing video pauses and remembers that the user paused it; a paused one resumes.
     */
    private void onPlayPauseClicked(View view) {
        if (isPlayerReady && player != null) {
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                binding.playIcon.setVisibility(View.GONE);
                player.seekTo(0);
            } else {
                if (player.getPlayWhenReady()) {
                    playPausePlayer(false);
                    binding.playIcon.setVisibility(View.VISIBLE);
                    // The early return keeps shouldResumePlayback false, which the ready callback
                    // and onResume read to keep the player paused.
                    shouldResumePlayback = false;
                    return;
                }
                playPausePlayer(true);
                binding.playIcon.setVisibility(View.GONE);
            }
            shouldResumePlayback = true;
        }
    }

    private void onSecondDownloadClicked(View view) {
        onDownloadRequested();
    }

    /**
     * Retries after a missing connection by launching this activity again with CLEAR_TOP, passing
     * the item as JSON, or the original extras if the JSON cannot be parsed; without a network it
     * only shows the no-internet layout again.
     */
    private void onRetryClicked(View view) {
        Globals.playSound(hostActivity, R.raw.button_tap);
        binding.noInternetLayout.rootLayout.setVisibility(View.GONE);
        if (Globals.isNetworkAvailable(hostActivity)) {
            Intent intent = new Intent(hostActivity, PlayVideoActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            String videoJson = getIntent().getStringExtra("video_object");
            videoData = new Gson().fromJson(videoJson,
                    ModelVideoList.class);
            if (videoData != null) {
                String videoObjJson = new Gson().toJson(videoData);
                intent.putExtra("video_object", videoObjJson);
            } else {
                intent.putExtras(getIntent().getExtras());
            }

            startActivity(intent);
        } else {
            binding.noInternetLayout.rootLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the loaded Google native ad and binds it into the preinflated view; attaching the
     * view to the dialog happens elsewhere.
     */
    private void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Assign native ad object to the native view.
        unifiedNativeAd = nativeAd;
        populateUnifiedNativeAd(unifiedNativeAdView);
    }

    /**
     * Decides whether an interstitial goes before the next step. An ad is considered when ads are
     * not removed and either the interval is within 9.5 s of expiring (duration 30000 ms and last
     * ad 25000 ms ago: 25000 > 20500) or the reward flow is active. In the reward flow a loaded ad
     * is shown only while the premium dialog is open, and a missing one triggers
     * loadInterstitialOrFallback. In the normal flow a loaded ad is shown and its time saved, and
     * its close listener calls goNextScreen; with no loaded ad the method calls goNextScreen
     * directly.
     */
    private void showInterstitialAd() {
        long adTimeDiff = System.currentTimeMillis()
                - AppPreferences.getLastDateForAds(hostActivity);

        if (!AppPreferences.getRemoveAds(hostActivity) && adTimeDiff > AppPreferences.getAdDuration(hostActivity) - 9500L
                || !AppPreferences.getRemoveAds(hostActivity) && nextAction.equalsIgnoreCase("rewardedadshow")) {
            if (AppPreferences.getInterAdNetworkFB(hostActivity) && isFacebookInstalled()) {
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    if (nextAction.equalsIgnoreCase("rewardedadshow")) {
                        if (premiumDialog != null && premiumDialog.isShowing()) {
                            AppOpenManager.isFullScreenAdShowing = true;
                            fbInterstitial.show();
                            isInterstitialPending = false;
                            return;
                        } else {
                            // The premium dialog is closed, so the user left the unlock flow and
                            // nothing more happens.
                            return;
                        }
                    } else {
                        AppOpenManager.isFullScreenAdShowing = true;
                        fbInterstitial.show();
                        isInterstitialPending = false;
                        if (!nextAction.equalsIgnoreCase("rewardedadshow")) {
                            AppPreferences.setLastDateForAds(hostActivity,
                                    System.currentTimeMillis());
                        }
                        return;
                    }
                } else {
                    if (nextAction.equalsIgnoreCase("rewardedadshow")) {
                        loadInterstitialOrFallback();
                        return;
                    }
                }
            } else {
                if (gmsInterstitial != null && gmsInterstitial.isLoaded()) {
                    if (nextAction.equalsIgnoreCase("rewardedadshow")) {
                        if (premiumDialog != null && premiumDialog.isShowing()) {
                            AppOpenManager.isFullScreenAdShowing = true;
                            gmsInterstitial.show();
                            isInterstitialPending = false;
                            return;
                        } else {
                            return;
                        }
                    } else {
                        AppOpenManager.isFullScreenAdShowing = true;
                        gmsInterstitial.show();
                        isInterstitialPending = false;
                        // Saving the show time restarts the interval that adTimerTask and this
                        // method measure against.
                        AppPreferences.setLastDateForAds(hostActivity,
                                System.currentTimeMillis());
                        return;
                    }
                } else {
                    if (nextAction.equalsIgnoreCase("rewardedadshow")) {
                        loadInterstitialOrFallback();
                        return;
                    }
                }
            }
        } else {

            if (nextAction.equalsIgnoreCase("rewardedadshow")) {
                loadInterstitialOrFallback();
                return;
            }
        }
        goNextScreen();
    }

    /**
     * Back cancels any running unzip, interrupting it, and then goes through showInterstitialAd
     * with "back", so the screen finishes either at once or after an interstitial is closed.
     */
    @Override
    public void onBackPressed() {
        if (unzipTask != null) {
            unzipTask.cancel(true);
        }
        nextAction = "back";
        showInterstitialAd();
    }

    /**
     * Wires the screen up in order: dataSourceFactory is created first because the source builders
     * use it, the item is parsed, checkDownloadedVideo runs before initPlayer so the local file is
     * chosen when present, the reusable download dialog is built, and then ads start.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        dataSourceFactory = createDataSourceFactory();

        // The screen stays on while this activity is visible, so playback and downloads are not
        // cut off by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_play_video);

        if (getIntent().hasExtra("isDownloadNotification") && isTaskRoot()
                && videoData == null) {
            openedFromNotification = true;
        }
        String videoJson = getIntent().getStringExtra("video_object");
        videoData = new Gson().fromJson(videoJson,
                ModelVideoList.class);

        playerView = binding.playerView;

        // A push notification open logs an analytics event with the event name also used as
        // parameter key and value.
        if (getIntent().hasExtra("isNotification")) {
            openedFromNotification = getIntent().getBooleanExtra("isNotification", false);
            if (openedFromNotification) {
                Bundle params = new Bundle();
                String id = "boo_notification_click";
                params.putString(id, id);
                FirebaseAnalytics.getInstance(getApplicationContext())
                        .logEvent(id, params);
            }
        }

        binding.backButton.setOnClickListener(view -> onBackClicked(view));
        binding.downloadButton.setOnClickListener(view -> onDownloadButtonClicked(view));
        binding.premiumDownloadButton.setOnClickListener(view -> onSecondDownloadClicked(view));
        isVideoDownloaded = checkDownloadedVideo();
        initPlayer();

        // One download dialog is built here and reused for every download; it cannot be cancelled,
        // so only the cancel button and the download callbacks close it.
        downloadDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(hostActivity), R.layout.dialog_download_file,
                null, false);
        downloadDialog = new Dialog(hostActivity, R.style.DownloadDialog);
        downloadDialog.setCancelable(false);
        downloadDialog.setContentView(downloadDialogBinding.getRoot());

        initAds();

        // Without a network the no-internet overlay covers the screen, with a retry button.
        if (!Globals.isNetworkAvailable(hostActivity)) {
            binding.noInternetLayout.rootLayout.setVisibility(View.VISIBLE);
            binding.noInternetLayout.retryButton.setOnClickListener(view -> onRetryClicked(view));
        }

        if (videoData != null && videoData.getPremiumLevel() == 1) {
            binding.premiumDownloadButton.setVisibility(View.VISIBLE);
        } else {
            binding.premiumDownloadButton.setVisibility(View.GONE);
        }

        // The favourite button is visible in both branches; only the icon shows whether the item
        // is already liked.
        if (videoData != null && Globals.isVideoLiked(this, videoData.getVideoId())) {
            binding.favoriteButton.setVisibility(View.VISIBLE);
            binding.favoriteButton.setImageResource(R.drawable.ic_favorite_red);
        } else {
            binding.favoriteButton.setVisibility(View.VISIBLE);
            binding.favoriteButton.setImageResource(R.drawable.ic_favorite_border_red);
        }

        binding.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Globals.playSound(PlayVideoActivity.this, R.raw.water);

                // Each tap flips the liked state stored in preferences and swaps the icon to
                // match.
                if (Globals.isVideoLiked(PlayVideoActivity.this, videoData.getVideoId())) {

                    AppPreferences.removeLikedVideo(hostActivity, videoData.getVideoId());
                    binding.favoriteButton.setImageResource(R.drawable.ic_favorite_border_red);

                } else {

                    AppPreferences.addLikedVideo(hostActivity, videoData.getVideoId());
                    binding.favoriteButton.setImageResource(R.drawable.ic_favorite_red);

                }

            }
        });
    }

    /**
     * Cancels every PRDownloader download, releases the player and stops the ad timer, then
     * removes this item's notification and destroys the ads; exceptions in that cleanup, such as
     * from a null item, are ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("Player>>>", "onDestroy");
        PRDownloader.cancelAll();
        releasePlayer();
        if (adTimer != null) {
            adTimer.cancel();
        }
        try {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(videoData.getVideoId());
            if (unifiedNativeAd != null) {
                unifiedNativeAd.destroy();
                unifiedNativeAd = null;
            }
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            if (fbInterstitial != null) {
                fbInterstitial.destroy();
                fbInterstitial = null;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Receives the download notification's intent when this instance is already on top, because
     * that intent carries SINGLE_TOP and CLEAR_TOP; it adopts the item from the intent only when
     * none is loaded.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.hasExtra("isDownloadNotification") && isTaskRoot()
                && videoData == null) {
            openedFromNotification = true;

            if (intent.hasExtra("video_object")) {
                String videoJson = intent.getStringExtra("video_object");
                videoData = new Gson().fromJson(videoJson
                        , ModelVideoList.class);
            }
        }
    }

    /**
     * Releases the player, which saves the position, and sets isPaused, which sends download
     * progress to the notification and defers navigation until onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        releasePlayer();
        isPaused = true;
        isPlayerReady = false;

        if (bannerAdView != null)
            bannerAdView.pause();

        Log.i("Player>>>", "onPause");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. The download starts whenever every permission in
        // Globals.storagePermissions is now granted.
        if (hasStoragePermissions(Globals.storagePermissions) && !isDownloading)
            startDownloadIfAllowed();
    }

    /**
     * Clears isPaused, resumes the banner and runs any deferred navigation. If an app-open or
     * full-screen ad is still on screen, the navigation waits, and the next resume shows an
     * interstitial first. Every resume except the first rebuilds the player released in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        if (bannerAdView != null) {
            bannerAdView.resume();
        }

        binding.playIcon.setVisibility(View.GONE);

        if (nextScreenPending) {
            if (notificationManager != null) {
                notificationManager.cancelAll();
            }
            if (!AppOpenManager.isAdShowing && !AppOpenManager.isFullScreenAdShowing) {
                // nextAction is cleared, so the deferred goNextScreen takes the
                // VideoMakingActivity branch.
                nextAction = "";
                if (!showAdOnResume) {
                    goNextScreen();
                } else {
                    showInterstitialAd();
                }
            } else {
                showAdOnResume = true;
            }
        } else {
            // A player the user paused shows the play icon again after returning.
            if (!shouldResumePlayback) {
                binding.playIcon.setVisibility(View.VISIBLE);
            }
        }

        if (isFirstResume) {
            isFirstResume = false;
        } else {
            initPlayer();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Starts the download unless an unzip is still running. Without the video on disk it needs a
     * network and a zip URL and name, else it shows a toast and clears isDownloading. With the
     * video already on disk it skips the download: the reward flow goes to goNextScreen and the
     * normal flow to showInterstitialAd.
     */
    private void startDownloadIfAllowed() {
        if (unzipTask != null && unzipTask.getStatus() == AsyncTask.Status.RUNNING) {
            return;
        }
        if (!isVideoDownloaded) {
            if (Globals.isNetworkAvailable(hostActivity)) {
                // Set before startDownload so the playPausePlayer(false) inside it and every later
                // resume attempt keep the player paused.
                isDownloading = true;

                if (videoData != null) {
                    if (videoData.getZipUrl() != null && videoData.getZip() != null) {
                        startDownload(videoData.getZipUrl(), videoData.getZip());
                        return;
                    } else {
                        Log.e("videourl ", "null");
                    }
                } else {
                    Globals.logFirebaseEvent(hostActivity, "null_data_video");
                }

                isDownloading = false;
                Toast.makeText(hostActivity, "Failed to download", Toast.LENGTH_SHORT).show();
            } else {
                Globals.showToast(hostActivity, "No internet connection!");
            }
        } else {
            if (nextAction.equalsIgnoreCase("rewardedadshow")) {
                goNextScreen();
            } else {
                showInterstitialAd();
            }
        }
    }

    /**
     * The back button plays the tap sound and then behaves like the system back.
     */
    private void onBackClicked(View view) {
        Globals.playSound(hostActivity, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * Resuming seeks to the saved position first, which also restores the position after a
     * rebuild; it is refused while a download runs. Every other call saves the current position
     * and pauses.
     */
    public void playPausePlayer(boolean shouldPlay) {
        if (player != null) {
            if (shouldPlay && !isDownloading) {
                player.seekTo(playbackPosition);
                player.setPlayWhenReady(true);
            } else {
                playbackPosition = player.getCurrentPosition();
                player.setPlayWhenReady(false);
            }
            player.getPlaybackState();
        }
    }

    /**
     * Saves the position, releases the player and clears the source, so the next initPlayer builds
     * both again; any ads overlay is released as well.
     */
    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            player.release();
            player = null;
            mediaSource = null;
            Log.i("Player>>>", "Player released");
        }

        if (adsLoader != null) {
            releaseAdsOverlay();
        }
    }
}

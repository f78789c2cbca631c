/*
 * Shows one user's stories full screen with a segmented progress bar, offering save, share and
 * repost for each item. onCreate prepares the download dialog and its native ad, reads the user
 * from the intent and fetches the stories. The response fills storyList, computeDurations sizes
 * the segments and initViews shows the story at counter. Moving to another story starts the bar at
 * the new index, pauses it and calls startPreview, which restarts the bar once the image or video
 * is ready. Flags such as dialogShowing, videoBuffering and pendingResume keep the bar paused
 * while the dialog, buffering or an interstitial is in front.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.example.videomaster.db.DownloadItem;
import com.example.videomaster.db.StoryDownloadDb;
import com.example.videomaster.databinding.ActivityMomentsBinding;
import com.example.videomaster.databinding.DialogDownloadBinding;
import com.example.videomaster.model.DownloadInfo;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.graph.StoryDetails.Item;
import com.example.videomaster.graph.StoryDetails.StoryDetails;
import com.example.videomaster.graph.StoryDetails.User;
import com.example.videomaster.helper.FileNameUtils;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.MediaFileUtils;
import com.example.videomaster.utils.PlayerEventListener;
import com.example.videomaster.utils.VideoPlayerManager;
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
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoOptions;
import com.google.gson.Gson;

import com.downloader.PRDownloader;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bellaren.videostatus.boo.R;

public class MomentsActivity extends AppCompatActivity implements StoriesProgressView.StoriesListener, PlayerEventListener {


    private static final String TAG = MomentsActivity.class.getSimpleName();
    /**
     * Empty until getstory's response appends the fetched items; counter indexes into it, and the
     * touch, pause and resume code reads storyList.get(counter), so those paths expect at least
     * one item.
     */
    public List<Item> storyList = new ArrayList<>();
    /**
     * Taken from the "position" extra and sent back in every result: unchanged for forward exits
     * and close, minus 2 for backward exits. For example, position 5 returns 3 after a right swipe
     * or a back tap on the first story.
     */
    int position;
    /**
     * Counts onComplete calls; the third one closes the screen wherever counter is.
     */
    int completedCount = 0;
    /**
     * Index of the story on screen; onNext increments it, onPrev decrements it, and initViews
     * resets it to 0 when a multi-story list is too short for it.
     */
    public int counter = 0;
    public ActivityMomentsBinding mBinding;
    /**
     * Segment length in milliseconds per story, in storyList order; built by computeDurations
     * before initViews hands it to the progress bar.
     */
    private long[] durations;
    /**
     * True once the player's ready state has started the bar for the current video; cleared when
     * playback ends or the activity pauses, so the next ready state starts the bar again.
     */
    boolean videoPlaying = false;
    /**
     * True while the download dialog is open; delayed callbacks check it to pause the bar again
     * right after they start it.
     */
    boolean dialogShowing = false;
    /**
     * Set when a playing video starts buffering; resumeStory won't resume while it is set, leaving
     * the resume to the next ready state.
     */
    boolean videoBuffering = false;
    /**
     * Tells onResume to restart the current story; set by onPause and when a download starts, and
     * cleared by onResume once used.
     */
    boolean pendingResume = false;
    /**
     * Lets the first onResume after onCreate pass without restarting a story, since getstory's
     * response starts the first one.
     */
    boolean firstLaunch = true;
    /**
     * resumeStory does nothing while this is true; cancelDownloads sets it to false before
     * dismissing the dialog, so the dismissal resumes the story.
     */
    private boolean downloadCancelled = false;
    /**
     * Action waiting on the storage permission: "saveitem", "shareitem" or "repostitem";
     * onRequestPermissionsResult acts only on "saveitem".
     */
    String pendingAction = "";
    /**
     * Story item the pending action applies to, kept across the permission request.
     */
    Item currentItem;
    User user;
    Dialog downloadDialog;
    DialogDownloadBinding dialogBinding;
    private StoryDownloadDb downloadDb;
    UnifiedNativeAdView adView;
    /**
     * Set to this in onCreate before any other setup; helper tasks and callbacks use it as the
     * Context and as the target of runOnUiThread.
     */
    Activity activity;
    UnifiedNativeAd unifiedNativeAd;
    private com.google.android.gms.ads.InterstitialAd gmsInterstitial;
    private NativeAd fbNativeAd;
    private InterstitialAd fbInterstitial;
    /**
     * Created only when ads are enabled at launch; runs adTimerTask and is cancelled in onDestroy.
     */
    private Timer timer;

    /**
     * Builds the download dialog and starts loading a native ad for it from the network chosen in
     * AppPreferences. It needs activity to be set first, which onCreate does just before calling
     * it. The dialog is not cancelable, so a back press doesn't close it; the cancel button or the
     * end of a batch does. For the Google network the ad view is inflated now, so
     * onUnifiedAdLoaded has a view to fill.
     */
    private void setupDownloadDialog() {
        downloadDb = new StoryDownloadDb(activity);
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_download_file, null, false);
        downloadDialog = new Dialog(activity, R.style.DownloadDialog);
        downloadDialog.setCancelable(false);
        downloadDialog.setContentView(dialogBinding.getRoot());

        // With the Facebook network selected, adView stays null, so the Google placement branches
        // elsewhere add nothing.
        if (AppPreferences.getNativeAdNetworkFB(activity)) {
            loadFbNativeAd();
        } else {
            adView = (UnifiedNativeAdView) activity.getLayoutInflater()
                    .inflate(R.layout.layout_native_google_download, null);
            loadGmsNativeAd();
        }
    }

    /**
     * Returns true if either of the two package names is installed. getApplicationInfo throws
     * NameNotFoundException for a missing package, which falls through to the second check and
     * then to false.
     */
    private boolean isFacebookInstalled() {
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception ignored) {
                return false;
            }
        }
    }

    /**
     * Reads the user JSON and the list position from the launching intent. A parsed user fills the
     * header and starts getstory; without the "UserData" extra, or if it parses to null, nothing
     * is fetched and the screen stays empty. getstory is asynchronous, so position is already set
     * by the time its response starts the first story.
     */
    private void readIntentData() {
        VideoPlayerManager.getInstance(activity).stopPlayer();
        Intent intent1 = getIntent();
        if (getIntent() != null && intent1.hasExtra("UserData")) {
            user = new Gson().fromJson(getIntent().getStringExtra("UserData"), User.class);
            if (user != null) {
                mBinding.topLayout.setVisibility(View.VISIBLE);
                mBinding.tvFullName.setText("" + user.getFullName());
                mBinding.tvUsername.setText("@" + user.getUsername());
                try {
                    // The placeholder shows while the picture loads and on error; the catch only
                    // covers exceptions thrown while building the request.
                    Glide.with(this)
                            .load(user.getProfilePicUrl())
                            .thumbnail(0.1f)
                            .error(R.drawable.person_old)
                            .placeholder(R.drawable.person_old)
                            .circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(mBinding.ivProfile);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                getstory();
            }
        }
        if (intent1.hasExtra("position")) {
            position = getIntent().getIntExtra("position", 0);
        }
    }

    /**
     * Returns true below API 23, where permissions are granted at install, and when activity or
     * the array is null. Otherwise it returns false as soon as one permission is not granted (0 is
     * PERMISSION_GRANTED). An empty array returns true.
     */
    private boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT < 23 || activity == null || permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hides the loading overlay and clears FLAG_NOT_TOUCHABLE so the window takes touches again.
     * Posting through runOnUiThread lets it be called from any thread; on the UI thread it runs at
     * once.
     */
    final void hideLoading() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mBinding.loadingLayout.setVisibility(View.GONE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    long touchDownTime = 0;
    public float downX, downY;
    public float upX, upY;
    /**
     * A touch held longer than this many milliseconds counts as a long press, which suppresses the
     * tap action.
     */
    long holdThreshold = 500;
    /**
     * Minimum horizontal travel in pixels for a swipe to close the screen.
     */
    int swipeThreshold = 50;
    /**
     * Shared by the reverse and skip areas. ACTION_DOWN pauses the bar and any video; ACTION_UP
     * either exits on a horizontal swipe or resumes. Returning true on ACTION_UP consumes the
     * event so the view's click listener does not run. A 700 ms hold returns true and only
     * resumes, while a 200 ms tap returns false and the click moves to the previous or next story.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean isLongPress = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    Log.e(TAG, "onTouch: action down story pause " + counter);
                    downX = event.getX();
                    downY = event.getY();
                    touchDownTime = System.currentTimeMillis();
                    mBinding.storiesView.pause();
                    mBinding.topLayout.setVisibility(View.VISIBLE);
                    if (storyList.get(counter).getMediaType() == 2) {
                        try {
                            VideoPlayerManager.getInstance(MomentsActivity.this).pausePlayer();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    Log.e(TAG, "actionup story: resume");
                    upX = event.getX();
                    upY = event.getY();
                    long touchEndTime = System.currentTimeMillis();
                    float deltaX = downX - upX;
                    // A swipe counts only when horizontal travel beats vertical travel and exceeds
                    // swipeThreshold. deltaX is down minus up, so a finger moving right from x=100
                    // to x=300 gives -200, a right swipe that returns position - 2; a leftward
                    // move returns position.
                    if (Math.abs(deltaX) > Math.abs(downY - upY)) {
                        if ((Math.abs(deltaX) > swipeThreshold)) {
                            if (deltaX < 0) {
                                Log.e(TAG, "onTouch: right swipe ");
                                setResult(false, position - 2);
                                finish();
                                return true;
                            }
                            if (deltaX > 0) {
                                Log.e(TAG, "onTouch: left swipe ");
                                setResult(false, position);
                                finish();
                                return true;
                            }
                        }
                    }
                    mBinding.storiesView.resume();
                    mBinding.topLayout.setVisibility(View.VISIBLE);
                    if (storyList.get(counter).getMediaType() == 2) {
                        try {
                            VideoPlayerManager.getInstance(MomentsActivity.this).resumePlayer();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                    isLongPress = holdThreshold < touchEndTime - touchDownTime;
                    break;
                default:
                    break;
            }
            return isLongPress;
        }
    };

    /**
     * Configures the progress bar for the fetched list and shows the story at counter; getstory
     * calls it only after computeDurations. setStoriesCountWithDurations follows setStoriesCount
     * and supplies the per-segment lengths. Taps on the reverse and skip areas go to onPrevClick
     * and onNextClick, and the same areas get touchListener for hold-to-pause and swipes.
     */
    @SuppressLint("SetTextI18n")
    private void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mBinding.ivPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_video));
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            mBinding.topLayout.setBackgroundResource(R.drawable.ic_bg_shadow_top_simple);
        }


        Log.e(TAG, "initViews: ");
        mBinding.storiesView.setStoriesCount(storyList.size());
        mBinding.storiesView.setStoriesListener(this);
        if (durations != null)
            mBinding.storiesView.setStoriesCountWithDurations(durations);

        if (storyList.size() > 1) {

            // Only multi-story lists get an out-of-range counter reset to 0.
            if (storyList.size() <= counter)
                counter = 0;

            Log.e(TAG, "initViews: story start");

        }
        startPreview(counter);

        mBinding.reverseView.setOnClickListener(view -> onPrevClick(view));


        mBinding.skipView.setOnClickListener(view -> onNextClick(view));


        mBinding.reverseView.setOnTouchListener(touchListener);
        mBinding.skipView.setOnTouchListener(touchListener);


        mBinding.ivClose.setOnClickListener(view -> onCloseClick(view));
    }

    /**
     * Records in downloadDb each item whose file is now on disk. An item whose mediaUrl contains a
     * comma carries several comma-joined file paths and is recorded once if at least one of them
     * exists, with errors in that branch ignored. Any other item is recorded when its single file
     * path exists. Called when a batch finishes and when nothing needed downloading.
     */
    final void markDownloadedItems(List<DownloadItem> list) {
        for (int a = 0; a < list.size(); a++) {
            if (list.get(a).getMediaUrl().contains(",")) {
                try {
                    String[] url = list.get(a).getFilePath().split(",");

                    if (url.length > 0) {
                        boolean isdownloaded = false;
                        for (int b = 0; b < url.length; b++) {
                            if (url[b] != null && !url[b].isEmpty()) {
                                if (new File(url[b]).exists())
                                    isdownloaded = true;
                            }
                        }
                        if (isdownloaded) {
                            downloadDb.insertDownload(list.get(a));
                        }
                    }
                } catch (Exception ignored) {

                }
            } else {
                if (new File(list.get(a).getFilePath()).exists()) {
                    downloadDb.insertDownload(list.get(a));
                }
            }
        }
    }

    /**
     * On the first story, or when there is only one, a back tap leaves the screen with position -
     * 2, the same result as a right swipe; otherwise the bar steps back.
     */
    private void onPrevClick(View view) {
        if (storyList.size() == 1 || (counter - 1) == -1) {
            setResult(false, position - 2);
            finish();
        } else {
            mBinding.storiesView.reverse();
        }
    }

    /**
     * On the last story, or the only one, a forward tap leaves with position unchanged; otherwise
     * the bar skips to the next segment.
     */
    private void onNextClick(View view) {
        if (storyList.size() == 1 || (counter + 1) == storyList.size()) {
            setResult(false, position);
            finish();
        } else {
            mBinding.storiesView.skip();
        }
    }

    /**
     * Along with the back button, the close button is the exit that reports isclose as true.
     */
    private void onCloseClick(View view) {
        setResult(true, position);
        finish();
    }


    /**
     * Keeps the loaded Google ad and fills adView with it; the view is added to the dialog only
     * when a dialog opens or onAdLoaded finds one showing.
     */
    private void onUnifiedAdLoaded(UnifiedNativeAd mNativeAd) {
        unifiedNativeAd = mNativeAd;
        populateAdView(adView);
    }

    /**
     * Registers each asset view with the ad view, then fills the optional assets from
     * unifiedNativeAd, hiding any view whose asset is null. setNativeAd comes last, once every
     * asset view is registered and filled.
     */
    private void populateAdView(UnifiedNativeAdView adView) {
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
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
            ((ImageView) adView.getIconView()).setImageDrawable(unifiedNativeAd.getIcon().getDrawable());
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
            ((RatingBar) adView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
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
     * Loads a Facebook interstitial with a listener that, on dismissal, clears the full-screen
     * flag and calls onResume directly. showInterstitialAd called onPause before showing, so
     * pendingResume is set and the current story restarts. A load error clears adPending so
     * adTimerTask can try again on its next tick.
     */
    private void loadFbInterstitial() {
        com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder builder =
                fbInterstitial.buildLoadAdConfig();

        builder.withAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                AppOpenManager.isFullScreenAdShowing = false;
                onResume();
                goNextScreen();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                adPending = false;
            }

        });
        fbInterstitial.loadAd(builder.build());
    }

    /**
     * Google counterpart of loadFbInterstitial: closing the ad clears the full-screen flag and
     * restarts the story through onResume, and a failed load clears adPending for the next timer
     * tick.
     */
    private void loadGmsInterstitial() {
        gmsInterstitial.loadAd(new AdRequest.Builder().build());
        gmsInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppOpenManager.isFullScreenAdShowing = false;
                goNextScreen();
                onResume();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                adPending = false;
            }
        });

    }

    /**
     * Any dismissal, from cancel or from a finished batch, resumes the story through resumeStory.
     */
    private void onDialogDismiss(DialogInterface dialogInterface) {
        resumeStory();
    }

    /**
     * Runs from the dialog's cancel button for the batch built in downloadStories. Dismissing
     * first fires onDialogDismiss, which resumes the story. Each still-running task is then
     * cancelled, which reaches DownloadTaskListener.paused and so status 100. Any exception while
     * cancelling ends the loop silently.
     */
    private void cancelDownloads(List list, View v) {
        downloadCancelled = false;
        downloadDialog.dismiss();
        try {
            for (int a = 0; a < list.size(); a++) {
                if (((BaseDownloadTask) list.get(a)).isRunning()) {
                    ((BaseDownloadTask) list.get(a)).cancel();
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Wraps one story's URL and target path into a DownloadItem and hands it to downloadStories. A
     * null or empty URL, which startPreview passes for an item without media versions, ends in a
     * "Story Not Found.." toast instead.
     */
    private void saveStory(String url, Item item, String filePath, View v) {
        ArrayList<DownloadItem> stories = new ArrayList<>();
        // Without storage permission, the item and action are kept for onRequestPermissionsResult,
        // which saves it once permission is granted.
        if (url != null && !url.isEmpty()) {
            if (!hasPermissions(Globals.storagePermissions)) {
                pendingAction = "saveitem";
                currentItem = item;
                ActivityCompat.requestPermissions(activity, Globals.storagePermissions, 1234);
                return;
            } else {
                DownloadItem downloadItem = new DownloadItem();
                downloadItem.setUrl(url);
                downloadItem.setUsername(item.getUser().getUsername());
                downloadItem.setCaption("");
                downloadItem.setProfilePic(item.getUser().getProfilePicUrl());
                downloadItem.setFilePath(filePath);
                downloadItem.setMediaUrl(url);
                stories.add(downloadItem);
            }
        }
        if (stories.size() > 0) {
            downloadStories(stories, this.mBinding.ivSave, this.mBinding.ivShare, this.mBinding.ivRepost);
        } else {
            Globals.showToast(activity, "Story Not Found..");
        }
    }

    /**
     * Initializes Google Mobile Ads and loads a native ad whose video does not start muted;
     * forUnifiedNativeAd fills adView through onUnifiedAdLoaded. onAdLoaded places the ad only
     * when the download dialog is already showing and ads are not removed; if the dialog opens
     * later, downloadStories places it instead. The same placement code appears in loadFbNativeAd
     * and downloadStories, so a change has to be made in all three.
     */
    private void loadGmsNativeAd() {
        MobileAds.initialize(activity, activity.getString(R.string.app_id));
        AdLoader.Builder builder =
                new AdLoader.Builder(activity, activity.getString(R.string.native_download));

        builder.forUnifiedNativeAd(ad -> onUnifiedAdLoaded(ad));

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (dialogBinding == null || downloadDialog == null || !downloadDialog.isShowing() || AppPreferences.getRemoveAds(activity)) {
                    return;
                }

                if (AppPreferences.getNativeAdNetworkFB(activity) && isFacebookInstalled()) {
                    if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                        renderFbNativeAd(fbNativeAd, dialogBinding);
                    }

                } else {
                    // A view with a parent can't be added to another one, so adView is detached
                    // from any earlier dialog first; it is added only once an ad has filled it.
                    if (adView != null) {
                        if (adView.getParent() != null)
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        if (unifiedNativeAd != null)
                            dialogBinding.nativeAdContainer.addView(adView);
                    }
                }
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a Facebook native ad only when one of the packages checked by isFacebookInstalled is
     * present. Otherwise fbNativeAd stays null and, since adView is not inflated for this network,
     * the dialog shows no native ad.
     */
    private void loadFbNativeAd() {
        if (isFacebookInstalled()) {

            fbNativeAd = new NativeAd(activity, activity.getResources().getString(R.string.fb_download_native));
            NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder = fbNativeAd.buildLoadAdConfig();
            nativeAdLoadConfigBuilder.withAdListener(new NativeAdListener() {

                @Override
                public void onAdLoaded(Ad ad) {
                    // Same placement rule as the Google listener: render only into a dialog that
                    // is currently showing, with ads not removed.
                    if (dialogBinding == null || downloadDialog == null || !downloadDialog.isShowing() || AppPreferences.getRemoveAds(activity)) {
                        return;
                    }
                    if (AppPreferences.getNativeAdNetworkFB(activity) && isFacebookInstalled()) {
                        if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                            renderFbNativeAd(fbNativeAd, dialogBinding);
                        }
                    } else {
                        if (adView != null) {
                            if (adView.getParent() != null)
                                ((ViewGroup) adView.getParent()).removeView(adView);
                            if (unifiedNativeAd != null)
                                dialogBinding.nativeAdContainer.addView(adView);
                        }
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

                @Override
                public void onMediaDownloaded(Ad ad) {

                }
            });
            fbNativeAd.loadAd(nativeAdLoadConfigBuilder.build());
        }
    }

    /**
     * Runs on the Timer thread from adTimerTask. It creates a new interstitial object for the
     * configured network there, then posts the actual load to the UI thread.
     */
    private void loadInterstitialAd() {
        Runnable runnable;
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            fbInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_insta_story_inter));
            runnable = () -> loadFbInterstitial();
        } else {
            gmsInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            gmsInterstitial.setAdUnitId(getString(R.string.gl_insta_story_inter));
            runnable = () -> loadGmsInterstitial();
        }
        runOnUiThread(runnable);
    }

    /**
     * Called when the download dialog is dismissed. It clears dialogShowing and resumes the bar
     * and any video, unless a buffering video is pending; in that case the player's ready state in
     * onPlayStateChanged does the resume.
     */
    private void resumeStory() {
        if (!downloadCancelled) {
            dialogShowing = false;
            if (!videoBuffering) {
                Log.e(TAG, "resumeStory: dialog story resume");
                mBinding.storiesView.resume();
                if (storyList.get(counter).getMediaType() == 2) {
                    try {
                        VideoPlayerManager.getInstance(activity).resumePlayer();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Computed once per fetch, before initViews passes the array to the bar; a 12.5 s video
     * followed by a photo gives {12500, 5000}.
     */
    private void computeDurations() {
        durations = new long[storyList.size()];
        for (int a = 0; a < storyList.size(); a++) {
            durations[a] = getDuration(a, storyList.get(a).getMediaType());
            Log.e(TAG, "getIntentData: durations  " + durations[a]);
        }

    }

    /**
     * Starts adTimerTask after 500 ms and repeats it every 500 ms on the timer's own thread, but
     * only when ad showing is enabled at launch; the task rechecks the setting on each tick.
     */
    private void startStoryTimer() {
        if (AppPreferences.getAdShow(activity)) {
            timer = new Timer("MainActivity");
            timer.schedule(adTimerTask, 500, 500);
        }
    }

    /**
     * True from the start of an interstitial load until it is shown or fails, so the timer starts
     * one load at a time.
     */
    private boolean adPending = false;
    /**
     * Checked before loading and before showing; onResume resets it to false.
     */
    private boolean adBlocked = false;

    // Starts loading an interstitial shortly before the ad interval has passed
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.getAdShow(MomentsActivity.this)) {
                // A load starts once the time since the last interstitial is more than the
                // interval minus 9500 ms. With a 60000 ms interval, loading begins 50500 ms after
                // the last show. adPending blocks a second load until a show or a failed load
                // clears it.
                if ((System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity)) > (AppPreferences.getAdDuration(MomentsActivity.this) - 9500)) {
                    if (!adPending && !adBlocked) {
                        adPending = true;
                        loadInterstitialAd();
                    }
                }
            }
        }
    };

    /**
     * Called from startPreview each time a story is shown. It uses the same time threshold as
     * adTimerTask, so an ad becomes showable once enough time has passed and a load has finished;
     * an ad not yet loaded means no ad for this story. Before showing, it sets the full-screen
     * flag and calls onPause, so the bar and player stop and pendingResume is set for the restart
     * on dismissal. A show records the time, which pushes the next eligibility ahead. When no ad
     * is shown, goNextScreen runs instead.
     */
    public void showInterstitialAd() {
        if (!AppPreferences.getRemoveAds(activity)) {
            if ((System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity)) > (AppPreferences.getAdDuration(MomentsActivity.this) - 9500)) {
                if (!adBlocked) {
                    if (AppPreferences.getInterAdNetworkFB(activity)) {
                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            AppOpenManager.isFullScreenAdShowing = true;
                            onPause();
                            fbInterstitial.show();
                            adPending = false;
                            AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                            return;
                        }

                    } else {
                        if (gmsInterstitial != null && gmsInterstitial.isLoaded()) {
                            AppOpenManager.isFullScreenAdShowing = true;
                            onPause();
                            gmsInterstitial.show();
                            adPending = false;
                            AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                            return;
                        }
                    }
                }


            }
        }
        goNextScreen();
    }

    /**
     * Empty; runs after an interstitial closes or when none is shown.
     */
    private void goNextScreen() {
    }


    /**
     * Segment length in ms for the story at index: type 2 uses getVideoDuration() seconds times
     * 1000, falling back to 5000 if reading it throws; other types get 5000.
     */
    public long getDuration(int index, int type) {
        if (type == 2) {
            try {
                return (long) (1000 * storyList.get(index).getVideoDuration());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return 1000 * 5;
    }

    //region render fb native ad
    private void renderFbNativeAd(NativeAd fbNativeAd, DialogDownloadBinding dialogDownloadBinding) {
        // Releases any views registered by a previous render before inflating a fresh layout into
        // fbAdContainer; this can run for every batch that opens the dialog with a loaded ad.
        fbNativeAd.unregisterView();
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_native_fb_download, dialogDownloadBinding.fbAdContainer, false);
        dialogDownloadBinding.fbAdContainer.removeAllViews();
        dialogDownloadBinding.fbAdContainer.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // The ad choices view goes first in its container.
        AdOptionsView adOptionsView = new AdOptionsView(activity, fbNativeAd, dialogDownloadBinding.fbAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        LinearLayout adUnit = adView.findViewById(R.id.native_ad_unit);
        com.facebook.ads.MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        com.facebook.ads.MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // setting title txt
        nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
        nativeAdBody.setText(fbNativeAd.getAdBodyText());
        nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
        // The call-to-action button is set INVISIBLE rather than GONE when there is none, so the
        // layout keeps its space.
        nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
        sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

        // Only the title and call-to-action are registered as clickable; the media and icon views
        // are passed separately to registerViewForInteraction.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);


        fbNativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

        adUnit.setVisibility(View.VISIBLE);
    }
    //endregion

    //region Download
    private void downloadStories(List<DownloadItem> stories, ImageView widgetsaveicon, ImageView sharebtn, ImageView repostbtn) {
        // Turns the items into FileDownloader tasks for files not yet on disk, runs them one at a
        // time behind the download dialog, and reports through DownloadTaskListener and
        // DownloadCallbacks. The save icon is hidden now and shown again with the downloaded icon
        // once the whole batch is done, or at once when nothing needs downloading.
        widgetsaveicon.setVisibility(View.GONE);

        // downloadQueues and urls grow together, one entry per task, so urls.size() is the number
        // of completions DownloadCompleteTask waits for.
        final List downloadQueues = new ArrayList();
        final List<String> urls = new ArrayList<>();


        // This function change the stories image url list to file download list
        for (int a = 0; a < stories.size(); a++) {

            // Multiple story url comes, This string contains multiple url for
            // multiple stories
            if (stories.get(a).getMediaUrl().contains(",")) {
                try {

                    // Here, Split Url and filepath to download
                    String[] url = stories.get(a).getMediaUrl().split(",");
                    // Paths are matched to URLs by index; if there are fewer paths than URLs, the
                    // out-of-range access is caught below and the remaining URLs of that item are
                    // not queued.
                    String[] filepath = stories.get(a).getFilePath().split(",");

                    if (url.length > 0 && filepath.length > 0) {
                        for (int b = 0; b < url.length; b++) {
                            if (url[b] != null && !url[b].isEmpty()) {
                                // Files already on disk are not queued: with three URLs of which
                                // one exists, two tasks run and urls holds two entries.
                                if (!new File(filepath[b]).exists()) {
                                    urls.add(url[b]);
                                    downloadQueues.add(FileDownloader.getImpl()
                                            .create(url[b])
                                            .setPath(filepath[b])
                                            .addHeader("User-Agent",
                                                    "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.1.2)  Gecko/20090803 Fedora/3.5.2-2.fc11 Firefox/3.5.2"));
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                }
            } else {
                // Single-file item: queued only when its path does not exist yet.
                if (!new File(stories.get(a).getFilePath()).exists()) {

                    urls.add(stories.get(a).getMediaUrl());
                    downloadQueues.add(FileDownloader.getImpl()
                            .create(stories.get(a).getMediaUrl())
                            .setPath(stories.get(a).getFilePath())
                            .addHeader("User-Agent",
                                    "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.1.2)  Gecko/20090803 Fedora/3.5.2-2.fc11 Firefox/3.5.2"));
                }
            }
        }

        // There are downloads to run: the dialog opens and the bar and player pause, and
        // pendingResume makes a later onResume restart the story.
        if (downloadQueues.size() > 0) {
            downloadDialog.show();
            dialogShowing = true;
            pendingResume = true;

            // story hold pause kiya hai dialog dikahane se pahle
            mBinding.storiesView.pause();
            try {
                VideoPlayerManager.getInstance(activity).pausePlayer();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            // The dismiss listener is set for every batch; it resumes the story whether the dialog
            // closes from cancel or from completion.
            downloadDialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));

            // Places whichever native ad has already loaded; if none has, the ad listeners place
            // it when it arrives while the dialog is still showing.
            if (!AppPreferences.getRemoveAds(activity)) {
                if (AppPreferences.getNativeAdNetworkFB(activity) && isFacebookInstalled()) {
                    if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
                        renderFbNativeAd(fbNativeAd, dialogBinding);
                    }
                } else {
                    if (adView != null) {
                        if (adView.getParent() != null)
                            ((ViewGroup) adView.getParent()).removeView(adView);
                        if (unifiedNativeAd != null)
                            dialogBinding.nativeAdContainer.addView(adView);
                    }
                }
            } else {
                // With ads removed, the whole ad area is hidden.
                dialogBinding.adLayout.setVisibility(View.GONE);
            }

            // A one-element array so every DownloadCompleteTask for this batch increments the same
            // counter; it starts at 0 for each batch.
            final int[] doneCount = {0};
            // new DownloadInfo() supplies the fileName passed with every result and progress
            // event.
            DownloadTaskListener downloadTaskListener = new DownloadTaskListener(urls,
                    new DownloadCallbacks(this, doneCount, urls, stories, widgetsaveicon, repostbtn, sharebtn),
                    new DownloadInfo());
            FileDownloadQueueSet downloadQueueSet = new FileDownloadQueueSet(downloadTaskListener);
            // Each task is retried automatically once before its error is reported.
            downloadQueueSet.setAutoRetryTimes(1);
            // Sequential mode runs the tasks one after another in list order, so progress events
            // come from one file at a time and DownloadCompleteTask resets the bar to 0 between
            // files.
            downloadQueueSet.downloadSequentially(downloadQueues);
            downloadQueueSet.start();

            // Bound to this batch's task list; a later batch rebinds it.
            dialogBinding.btnCancel.setOnClickListener(v -> cancelDownloads(downloadQueues, v));

        } else {
            // Nothing to download, because every file exists or no item yielded a URL: show the
            // downloaded state right away and record the items whose files exist.
            if (downloadDialog.isShowing()) {
                downloadDialog.dismiss();
            }
            widgetsaveicon.setVisibility(View.VISIBLE);
            widgetsaveicon.setImageResource(R.drawable.insta_story_downloaded_file);

            repostbtn.setVisibility(View.VISIBLE);
            sharebtn.setVisibility(View.VISIBLE);

            markDownloadedItems(stories);
            hideLoading();
        }
    }

    /**
     * onResult status 0 means finished and 100 means cancelled. Failures arrive through onDownloadError
     * with -1.
     */
    public interface DownloadListener {
        void onProgress(String filename, int position, String filepath, int progress);

        void onResult(int status, String message, int position, String filepath);

        void onDownloadError(int error);
    }

    /**
     * Bridges FileDownloader's per-task callbacks to a DownloadListener. Each callback looks up
     * the task's position by URL in urls. Completion reports status 0 and pause reports 100 to
     * onResult, errors go to onDownloadError, and progress is turned into a whole percentage.
     * Every callback does nothing when listener is null.
     */
    public class DownloadTaskListener extends FileDownloadListener {
        public DownloadListener listener;
        public List<String> urls;
        DownloadInfo fileInfo;

        public DownloadTaskListener(List<String> list, DownloadListener downloadListener, DownloadInfo infoaboutmydownload) {
            listener = downloadListener;
            urls = list;
            fileInfo = infoaboutmydownload;
        }

        // Finished
        @Override
        protected void completed(BaseDownloadTask task) {
            if (listener != null) {
                // Position is the index of the task's getUrl() value in urls, or -1 when it is not
                // in the list.
                int position = urls.indexOf(task.getUrl());
                listener.onResult(0, fileInfo.fileName, position, task.getUrl());
            }
        }

        // Failed
        @Override
        protected void error(BaseDownloadTask task, Throwable throwable) {
            if (listener != null) {
                int position = urls.indexOf(task.getUrl());
                listener.onDownloadError(-1);
            }

        }

        @Override
        protected void pending(BaseDownloadTask task, int current, int total) {
        }

        // Progress as a percentage
        @Override
        protected void progress(BaseDownloadTask task, int current, int total) {
            if (listener != null) {
                int position = urls.indexOf(task.getUrl());
                DownloadListener downloadListener = listener;
                String fileName = fileInfo.fileName;
                String url = task.getUrl();
                // Percentage with truncation: 512000 of 2048000 bytes gives 25. A total of 0 gives
                // NaN (for 0/0) or infinity, which the int cast turns into 0 or Integer.MAX_VALUE.
                double d = (double) current * 100;
                double d2 = (double) total;
                Double.isNaN(d2);
                Double.isNaN(d);
                downloadListener.onProgress(fileName, position, url, (int) (d / (d2 * 1.0d)));
            }

        }

        @Override
        protected void warn(BaseDownloadTask task) {
        }

        // Cancelled
        @Override
        protected void paused(BaseDownloadTask task, int current, int total) {
            if (listener != null) {
                int position = urls.indexOf(task.getUrl());
                // Pause, which a cancel from the dialog produces, is reported as status 100, the
                // status DownloadCallbacks maps to DownloadCancelTask.
                listener.onResult(100, fileInfo.fileName, position, task.getUrl());
            }

        }
    }
    //endregion

    public RequestOptions getRquestOptions() {

        // Glide override size for story media: the display's width and height in pixels, each
        // passed through Globals.getScaledSize; dontAnimate turns off Glide's transition so the
        // image appears at once.
        WindowManager window=getWindowManager();
        Point mSize=new Point();
        window.getDefaultDisplay().getSize(mSize);
        int maxWidth=mSize.x;
        Globals.dpToPx(getDeviceHeight(this));
        int maxHeight = mSize.y;
        return new RequestOptions()
                .override(Globals.getScaledSize(maxWidth),
                        Globals.getScaledSize(maxHeight))
                .dontAnimate();
    }

    /**
     * Fetches the user's current stories with their primary key, the saved cookies and a fixed
     * user agent, and shows a toast when offline. A successful response with items appends them to
     * storyList; computeDurations then runs before initViews because initViews hands the durations
     * to the bar. An unsuccessful response or an empty list only hides the spinner.
     */
    public void getstory() {
        if (Globals.isNetworkAvailable(activity)) {
            mBinding.progressBar.setVisibility(View.VISIBLE);

            RetrofitClient.getClient()
                    .create(RetrofitInterfaces.class)
                    .getUserStories("" + user.getPrimaryKey(), AppPreferences.getInstaCookies(activity),
                            "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+")
                    .enqueue(new Callback<StoryDetails>() {
                        @Override
                        public void onFailure(Call<StoryDetails> call, Throwable throwable) {
                            // A cancelled call leaves the spinner as it is; other failures hide it
                            // and log the stack trace.
                            if (!call.isCanceled()) {
                                mBinding.progressBar.setVisibility(View.GONE);
                                Log.e("WebAPI>>>", Log.getStackTraceString(throwable));
                            }
                        }

                        @Override
                        public void onResponse(Call<StoryDetails> call, Response<StoryDetails> response) {
                            mBinding.progressBar.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                if (response.body().getItems().size() > 0) {
                                    mBinding.topLayout.setVisibility(View.VISIBLE);
                                    storyList.addAll(response.body().getItems());

                                }

                                if (storyList != null && storyList.size() > 0) {
                                    computeDurations();
                                    initViews();

                                }
                            }
                        }
                    });
        } else {
            Toast.makeText(activity, getResources().getString(R.string.no_internet_connection) + "",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Log.e(TAG, "onActivityResult: " + requestCode + " " + resultCode);
    }

    /**
     * Back closes with isclose true, like the close button, after playing the tap sound.
     */
    @Override
    public void onBackPressed() {
        Globals.playSound(this, R.raw.button_tap);
        setResult(true, position);
        finish();
        super.onBackPressed();
    }

    // Close after the third completion or once the last story has passed
    @Override
    public void onComplete() {
        Log.e(TAG, "onComplete: " + counter);
        completedCount++;
        // finish() doesn't stop this method, so when the third completion is also on the last
        // story, setResult and finish run twice with the same values.
        if (completedCount == 3) {
            setResult(false, position);
            finish();
        }
        if (counter >= storyList.size() - 1) {
            setResult(false, position);
            finish();
        } else {
            Log.e(TAG, "onComplete: story pause " + counter);
            mBinding.storiesView.pause();
        }

    }

    /**
     * Order matters: the binding must exist before anything touches mBinding, activity must be set
     * before setupDownloadDialog uses it as a Context, and readIntentData starts the fetch that
     * fills storyList. The ad timer starts last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_moments);
        activity = this;
        VideoPlayerManager.getInstance(this).stopPlayer();
        setupDownloadDialog();
        readIntentData();
        startStoryTimer();
    }

    public void onItemClickOnItem(Integer storiesComment) {

    }

    /**
     * StoriesProgressView callback for moving forward. With more than one story it stops any
     * video, starts the bar at the incremented counter and, 60 ms later, pauses it and calls
     * startPreview, which restarts it once the media is ready. A single-story list is ignored
     * here.
     */
    @Override
    public void onNext() {
        try {
            Log.e(TAG, "onNext: " + (counter + 1));
            if (storyList.size() > 1) {
                if (counter >= 0)
                    VideoPlayerManager.getInstance(this).stopPlayer();
                mBinding.storiesView.startStories(++counter);

                Log.e(TAG, "onNext: story start " + counter);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "run: onnext story pause " + counter);
                        mBinding.storiesView.pause();
                        startPreview(counter);
                    }
                }, 60);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks pendingResume so onResume restarts the current story, stops the player and pauses the
     * bar. For a video it also clears videoBuffering and videoPlaying, so the player's next ready
     * state starts the bar fresh. showInterstitialAd calls this directly before showing an ad.
     */
    @Override
    protected void onPause() {
        super.onPause();
        try {
            pendingResume = true;
            // With storyList still empty, this lookup throws and the catch skips the rest.
            if (storyList.get(counter).getMediaType() == 2) {
                videoBuffering = false;
                videoPlaying = false;
            }

            Log.e(TAG, "onPause: story pause " + counter);
            VideoPlayerManager.getInstance(this).stopPlayer();
            mBinding.storiesView.pause();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Receives the player's state numbers, labelled below, and keeps the bar in step with the
     * video. The first ready state for a story starts the bar; buffering during play pauses it and
     * the next ready state resumes it, unless the download dialog is open.
     */
    @Override
    public void onPlayStateChanged(int playbackState) {
        switch (playbackState) {
            // idle
            case 1:
                Log.e(TAG, "onPlayStateChanged: idle");
                break;

            // buffering
            case 2:
                Log.e(TAG, "onPlayerStateChanged: Buffering video.");
                // Buffering before the first ready state only shows the spinner, because the bar
                // has not started yet.
                if (videoPlaying) {
                    videoBuffering = true;
                    Log.e(TAG, "onPlayStateChanged: isvideorunning story pause " + counter);
                    mBinding.storiesView.pause();
                }
                mBinding.progressBar.setVisibility(View.VISIBLE);
                break;

            // ended
            case 4:
                Log.e(TAG, "onPlayerStateChanged: Video ended.");
                break;

            // ready
            case 3:
                Log.e(TAG, "onPlayerStateChanged: Ready to play.");
                mBinding.ivThumbnail.setVisibility(View.GONE);
                // First ready state for this story: start the bar at counter and mark the video
                // playing. If the dialog is open, the bar and player are paused again 60 ms later,
                // and videoBuffering is cleared so resumeStory resumes them on dismissal.
                if (counter < storyList.size() && !videoPlaying) {
                    Log.e(TAG, "onPlayStateChanged: video stae ready story start " + counter);
                    mBinding.storiesView.startStories(counter);
                    videoPlaying = true;
                    if (dialogShowing) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (dialogShowing) {
                                    Log.e(TAG, "run:video state ready dialogshowing story pause " + counter);
                                    mBinding.storiesView.pause();
                                    videoBuffering = false;
                                    VideoPlayerManager.getInstance(MomentsActivity.this).pausePlayer();
                                }
                            }
                        }, 60);
                    }

                }
                // Ready after buffering: resume the bar if no dialog is open; with the dialog
                // open, only clear videoBuffering so resumeStory can resume later.
                if (videoPlaying && videoBuffering && !dialogShowing) {
                    Log.e(TAG, "onPlayStateChanged: video story resume");
                    mBinding.storiesView.resume();
                    videoBuffering = false;
                } else {
                    if (dialogShowing) {
                        videoBuffering = false;
                    }
                }
                mBinding.progressBar.setVisibility(View.GONE);
                break;

            default:
                break;
        }

    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        if (error.getMessage() != null)
            Log.e(TAG, "onPlayerError: " + error.getMessage());
    }

    /**
     * Resets both video flags and stops the player, so a later ready state for another video
     * starts the bar again.
     */
    @Override
    public void onPlayingEnd() {
        Log.e(TAG, "onPlayingEnd: ");
        videoPlaying = false;
        videoBuffering = false;
        VideoPlayerManager.getInstance(this).stopPlayer();
    }

    /**
     * Mirror of onNext for moving back: it ignores the first story and single-story lists,
     * otherwise starts the bar at the decremented counter and, after 50 ms, pauses it and calls
     * startPreview.
     */
    @Override
    public void onPrev() {

        if (storyList.size() > 1) {
            if ((counter - 1) < 0)
                return;

            VideoPlayerManager.getInstance(this).stopPlayer();

            //get the previous story

            mBinding.storiesView.startStories(--counter);
            Log.e(TAG, "onPrev: story start " + counter);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mBinding.storiesView.pause();
                    Log.e(TAG, "run: onprev story pause " + counter);
                    startPreview(counter);
                }
            }, 50);
        }
    }

    /**
     * Continues a save after the storage permission request with code 1234, the code used by save,
     * share and repost. It acts only when permission is now granted and the pending action is
     * "saveitem"; a share or repost request waits for the user's next tap. The URL, folder and
     * file name are derived as in startPreview, so the target path matches the one startPreview
     * checks for an existing file.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1234 && hasPermissions(Globals.storagePermissions) && pendingAction.equalsIgnoreCase("saveitem")) {
            ArrayList<DownloadItem> groupModels1 = new ArrayList<>();
            String download_url = "";
            if (currentItem.getMediaType() == 1) {
                if (currentItem.getImageVersions() != null && currentItem.getImageVersions().getCandidates() != null
                        && currentItem.getImageVersions().getCandidates().size() > 0) {
                    download_url = currentItem.getImageVersions().getCandidates().get(0).getUrl();
                }
            } else {
                if (currentItem.getVideoVersions() != null && currentItem.getVideoVersions().size() > 0) {
                    download_url = currentItem.getVideoVersions().get(0).getUrl();
                }
            }
            if (download_url != null && !download_url.isEmpty()) {
                File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Boo" + File.separator + "Boo Insta");
                if (!root.exists()) {
                    root.mkdirs();
                }

                String filepath = getFilePath(String.valueOf(root), FileNameUtils.getFileName(download_url));

                DownloadItem downloadItem = new DownloadItem();
                downloadItem.setUrl(download_url);
                downloadItem.setUsername(currentItem.getUser().getUsername());
                downloadItem.setCaption("");
                downloadItem.setProfilePic(currentItem.getUser().getProfilePicUrl());
                downloadItem.setFilePath(filepath);
                downloadItem.setMediaUrl(download_url);
                groupModels1.add(downloadItem);
            }

            if (groupModels1.size() > 0) {
                downloadStories(groupModels1,
                        this.mBinding.ivSave, this.mBinding.ivShare, this.mBinding.ivRepost);
            } else {
                Globals.showToast(activity, "Story Not Found..");
            }

        }
    }

    /**
     * Screen height in density-independent pixels: 2340 px at density 3.0 gives 780.
     */
    public static int getDeviceHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (((float) displayMetrics.heightPixels) / displayMetrics.density);
    }

    /**
     * Stops the player and clears adBlocked. When pendingResume is set, this is not the first
     * resume and no full-screen ad is up, it restarts the current story with the same start, 60 ms
     * pause and startPreview sequence as onNext. firstLaunch is cleared after the first pass, so
     * only the resume that follows onCreate is skipped.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            VideoPlayerManager.getInstance(this).stopPlayer();
            adBlocked = false;

            if (pendingResume && !firstLaunch && !AppOpenManager.isFullScreenAdShowing) {
                pendingResume = false;
                if (storyList.size() > 0) {
                    Log.e(TAG, "onResume: story start " + counter);
                    mBinding.storiesView.startStories(counter);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.e(TAG, "run: resume story pause " + counter);
                            mBinding.storiesView.pause();
                            startPreview(counter);
                        }
                    }, 60);
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        if (firstLaunch) {
            firstLaunch = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            VideoPlayerManager.getInstance(this).stopPlayer();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Cancels the ad timer so adTimerTask stops, shuts down PRDownloader and the player with
     * errors logged, and releases the progress bar before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy: ");
        if (timer != null)
            timer.cancel();
        try {
            PRDownloader.cancelAll();
            PRDownloader.cleanUp(5);
            PRDownloader.shutDown();
            VideoPlayerManager.getInstance(this).stopPlayer();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        mBinding.storiesView.destroy();
        super.onDestroy();
    }

    /**
     * Result sent to the caller with result code 1344 and extras "position" and "isclose"; forward
     * exits and story completion send false, close and back send true.
     */
    public void setResult(boolean close, int position) {
        Log.e(TAG, "setResult: ");
        Intent intent = new Intent();
        intent.putExtra("position", position);
        intent.putExtra("isclose", close);
        setResult(1344, intent);

    }

    /**
     * Shows storyList[index] and wires its buttons; an out-of-range index is ignored. It picks the
     * media URL and maps it to a file under Boo/Boo Insta to choose between the downloaded state
     * and a save button, then loads the media. An image pauses the bar until Glide reports success
     * or failure, either of which starts the bar at counter. A video is started 1 s later, and the
     * player's ready state starts the bar. Each call ends by offering an interstitial through
     * showInterstitialAd.
     */
    @SuppressLint("SetTextI18n")
    public void startPreview(final int index) {

        if (index < storyList.size()) {
            Item item = storyList.get(index);
            mBinding.topLayout.setVisibility(View.VISIBLE);
            String download_url = "";
            // Type 1 uses the first image candidate and anything else the first video version;
            // with neither, download_url stays empty.
            if (item.getMediaType() == 1) {
                if (item.getImageVersions() != null && item.getImageVersions().getCandidates() != null
                        && item.getImageVersions().getCandidates().size() > 0) {
                    download_url = item.getImageVersions().getCandidates().get(0).getUrl();
                }
            } else {
                if (item.getVideoVersions() != null && item.getVideoVersions().size() > 0) {
                    download_url = item.getVideoVersions().get(0).getUrl();
                }
            }
            File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "Boo" + File.separator + "Boo Insta");
            if (!root.exists()) {
                root.mkdirs();
            }
            // The local path is built from the URL's file name; whether it exists decides the
            // saved state, and it is the file share and repost send.
            String filepath = getFilePath(String.valueOf(root), FileNameUtils.getFileName(download_url));
            final File file_exist = new File(filepath);

            if (file_exist.exists()) {
                mBinding.ivSave.setImageResource(R.drawable.insta_story_downloaded_file);
                mBinding.ivSave.setVisibility(View.VISIBLE);
                mBinding.ivRepost.setVisibility(View.VISIBLE);
                mBinding.ivShare.setVisibility(View.VISIBLE);
                // A downloaded story gets no save action.
                mBinding.ivSave.setOnClickListener(null);
            } else {
                mBinding.ivSave.setImageResource(R.drawable.ic_save);
                mBinding.ivRepost.setVisibility(View.GONE);
                mBinding.ivShare.setVisibility(View.GONE);
                mBinding.ivSave.setVisibility(View.VISIBLE);
                final String finalDownload_url = download_url;
                // Save downloads to the same path checked above.
                mBinding.ivSave.setOnClickListener(view -> saveStory(finalDownload_url, item, filepath, view));

            }
            String text = Globals.getTimeAgo(this,
                    storyList.get(index).getTakenAt());
            mBinding.tvTime.setText(text);

            if (storyList.get(index).getMediaType() == 1) {
                mBinding.videoLayout.setVisibility(View.GONE);
                mBinding.imageLayout.setVisibility(View.VISIBLE);
                mBinding.imageProgressBar.setVisibility(View.VISIBLE);
                Log.e(TAG, "startPreview: photo story pause " + index);
                // Image stories hold the bar until Glide finishes.
                mBinding.storiesView.pause();

                Log.e(TAG, "startPreview: photo  " + storyList.get(index).getImageVersions().getCandidates().get(0).getUrl());
                try {
                    Glide.with(this)
                            .load(download_url)
                            .listener(new RequestListener<Drawable>() {

                                @Override
                                public boolean onLoadFailed(GlideException exception, Object model,
                                                 Target<Drawable> target, boolean isFirstResource) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e(TAG, "onLoadFailed: image story start " + counter);
                                            // Failure also starts the bar at counter, so the
                                            // segment runs even without an image.
                                            mBinding.storiesView.startStories(counter);
                                            mBinding.imageLoading.setVisibility(View.GONE);
                                            // While the download dialog is open, the just-started
                                            // bar is paused again 50 ms later.
                                            if (dialogShowing) {
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.e(TAG, "run: fialed glide dialog showing story pause " + index);
                                                        mBinding.storiesView.pause();
                                                    }
                                                }, 50);
                                            }
                                            mBinding.imageProgressBar.setVisibility(View.GONE);
                                            Log.e(TAG, "onLoadFailed() returned: " + exception.getMessage());
                                        }
                                    });
                                    // Returning false lets Glide go on to apply the error drawable
                                    // to ivStory; the ready listener below does the same for the
                                    // loaded image.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model,
                                                 Target<Drawable> target, DataSource dataSource,
                                                 boolean isFirstResource) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Log.e(TAG, "onResourceReady: image story start " + counter);
                                            mBinding.storiesView.clearAnimation();
                                            mBinding.storiesView.startStories(counter);
                                            mBinding.imageLoading.setVisibility(View.GONE);

                                            if (dialogShowing) {
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Log.e(TAG, "run: resource ready glide  dialog showing story pause " + index);
                                                        mBinding.storiesView.pause();
                                                    }
                                                }, 50);
                                            }
                                            mBinding.imageProgressBar.setVisibility(View.GONE);
                                        }
                                    });

                                    return false;
                                }
                            })
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .apply(new RequestOptions().timeout(0))
                            .apply(getRquestOptions())
                            .into(mBinding.ivStory);
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            } else if (storyList.get(index).getMediaType() == 2) {
                mBinding.imageLayout.setVisibility(View.GONE);
                mBinding.videoLayout.setVisibility(View.VISIBLE);
                mBinding.progressBar.setVisibility(View.VISIBLE);
                if (download_url != null) {
                    Log.e(TAG, "startPreview: thumbnail video " + download_url);
                    // The thumbnail and spinner stay until the player's ready state hides them in
                    // onPlayStateChanged.
                    mBinding.ivThumbnail.setVisibility(View.VISIBLE);
                    int imageWidth = Globals.dpToPx(Globals.getScreenWidth(this));

                    WindowManager window=getWindowManager();
                    Point mSize=new Point();
                    window.getDefaultDisplay().getSize(mSize);
                    imageWidth = Globals.dpToPx(Globals.getScreenWidth(this));
                    try {
                        Glide.with(this)
                                .load(download_url)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(getRquestOptions())
                                .into(mBinding.ivThumbnail);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                try {
                    // Any earlier video is stopped before the player is attached to this story's
                    // URL.
                    VideoPlayerManager.getInstance(this).stopPlayer();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }

                int width = Globals.dpToPx(Globals.getScreenWidth(this));
                int maxHeight = Globals.dpToPx(Globals.getScreenHeight(this));
                int storyVideoWidth = storyList.get(index).getOriginalWidth();
                int storyVideoHeight = storyList.get(index).getOriginalHeight();
                // Scales the player view to the screen width while keeping the video's aspect
                // ratio in integer math: a 720x1280 video on a width of 1080 gives 1280 * 1080 /
                // 720 = 1920. An originalWidth of 0 throws ArithmeticException here.
                int imgeHeight = storyVideoHeight * width / storyVideoWidth;
                Log.e(TAG, "startPreview: expectedwidth: " + width + " height: " + imgeHeight);
                final ViewGroup.LayoutParams videoplayerviewparams = new FrameLayout.LayoutParams(width, imgeHeight);

                ((FrameLayout.LayoutParams) videoplayerviewparams).gravity = Gravity.CENTER_VERTICAL;

                mBinding.playerView.setLayoutParams(videoplayerviewparams);
                String finalDownload_url = download_url;
                    // After 1 s the shared player is attached to playerView, this activity becomes
                    // its listener so onPlayStateChanged receives its states, and the URL is
                    // prepared and played.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.playerView.setPlayer(VideoPlayerManager.getInstance(MomentsActivity.this).getPlayerView().getPlayer());
                            VideoPlayerManager.getInstance(MomentsActivity.this).setListener(MomentsActivity.this);
                            VideoPlayerManager.getInstance(MomentsActivity.this).prepare(finalDownload_url, MomentsActivity.this, false);
                            VideoPlayerManager.getInstance(MomentsActivity.this).play();
                        }
                    }, 1000);
            }
            mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasPermissions(Globals.storagePermissions)) {
                        if (file_exist.exists()) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            share.putExtra(Intent.EXTRA_SUBJECT, "Sharing by " + activity.getResources()
                                    .getString(R.string.app_name));
                            String mime = MediaFileUtils.getFileExtension(filepath);
                            share.setType(Arrays.asList(MediaFileUtils.IMAGE_EXTENSIONS).contains(mime) ? "image/*" : "video/*");
                            File file = new File(filepath);
                            // The authority packageName + ".provider" must match the FileProvider
                            // declared for the app, or getUriForFile throws
                            // IllegalArgumentException.
                            Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                            share.putExtra(Intent.EXTRA_STREAM, imageUri);
                            AppOpenManager.isStartAdEnabled = false;
                            activity.startActivityForResult(Intent.createChooser(share, activity.getResources()
                                    .getString(R.string.app_name)), 100);
                        }
                    } else {
                        pendingAction = "shareitem";
                        currentItem = item;
                        ActivityCompat.requestPermissions(activity, Globals.storagePermissions, 1234);
                    }
                }
            });
            // Same as share, but setPackage limits the intent to the single app package named
            // below.
            mBinding.ivRepost.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hasPermissions(Globals.storagePermissions)) {
                        if (file_exist.exists()) {
                            Intent intent = new Intent();
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction(Intent.ACTION_SEND);
                            String mime = MediaFileUtils.getFileExtension(filepath);
                            intent.setType(Arrays.asList(MediaFileUtils.IMAGE_EXTENSIONS).contains(mime) ? "image/*" : "video/*");
                            File file = new File(filepath);
                            Uri imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                            intent.setPackage("com.instagram.android");
                            AppOpenManager.isStartAdEnabled = false;
                            activity.startActivityForResult(Intent.createChooser(intent, activity.getResources()
                                    .getString(R.string.app_name)), 100);
                        }
                    } else {
                        pendingAction = "repostitem";
                        currentItem = item;
                        ActivityCompat.requestPermissions(activity, Globals.storagePermissions, 1234);
                    }
                }
            });

            // Every story shown gives showInterstitialAd a chance to show an ad; it decides
            // whether one appears.
            showInterstitialAd();

        }

    }

    /**
     * Joins a folder and file name into an absolute path: ("/sdcard/Boo/Boo Insta", "a.jpg") gives
     * "/sdcard/Boo/Boo Insta/a.jpg".
     */
    public static String getFilePath(String filepath, String newFileName) {
        return new File(filepath, newFileName).getAbsolutePath();
    }
}

/*
 * Shows a news item passed as a JSON intent extra: an image kept at the sent aspect ratio, header
 * and description text, a read-more row and a share action that captures the image view. A Timer
 * task polls every 500 ms on a background thread. Shortly before the ad interval elapses, it
 * requests one interstitial from AdMob or Facebook, depending on a preference. A back press sets
 * pendingAction to "back" and tries to show that ad. finishOnBack then runs at once when no ad is
 * shown, or later from the ad's dismissal callback. adRequested, paused and the ad references are
 * shared with the timer thread and the listener classes.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.databinding.PreviewBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.NewsFCMData;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.quotes.utils.QuoteImageSaver;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class NewsActivity extends AppCompatActivity {
    PreviewBinding binding;
    Activity activity;
    NewsFCMData newsData;

    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    /**
     * AdMobLoadCallback fills this on load and clears it on load failure. showInterstitialAd shows
     * it whenever it is non-null.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;

    /**
     * Built anew on each request when the Facebook network is chosen. It is shown only once
     * isAdLoaded reports true.
     */
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private Timer adTimer;
    /**
     * True from the moment the timer task asks for an ad until that ad is shown or fails to load,
     * so only one request is pending at a time. It is volatile because the timer thread reads and
     * writes it.
     */
    volatile boolean adRequested = false;
    /**
     * Written by onPause and onResume and read by the timer thread. While it is true, no ad is
     * requested or shown.
     */
    private volatile boolean paused = false;
    private boolean bannerEnabled = true;
    /**
     * onBackPressed sets this to "back". finishOnBack closes the screen only while it holds that
     * value, and sharing clears it.
     */
    private String pendingAction = "";
    private boolean sharing = false;



    /**
     * The retry overlay is shown only when no network is available at setup. Its button reruns
     * setup, data binding and the ad timer.
     */
    private void setupViews() {

        Globals.logFirebaseEvent(activity, "boo_news_notification_clicked");
        if (Globals.isNetworkAvailable(activity)) {
            binding.previewControls.rootLayout.setVisibility(View.GONE);
        } else {
            binding.previewControls.rootLayout.setVisibility(View.VISIBLE);
        }
        binding.previewControls.retryButton.setOnClickListener(this::onNotificationDismissed);

        binding.exportLayout.backButton.setOnClickListener(this::onBackButtonClicked);
    }

    /**
     * Parses the extra with Gson into NewsFCMData. If the extra is missing, yields no object or
     * has a null title, no view is filled and no click listener is set.
     */
    private void bindNewsData() {

        if (getIntent() != null && getIntent().hasExtra("newsfcmdata")) {
            newsData = new Gson().fromJson(getIntent().getStringExtra("newsfcmdata"), NewsFCMData.class);
            if (newsData != null) {
                String title = newsData.title;
                if (title != null) {
                    binding.exportLayout.titleText.setText(title);

                    // Keep the image at the width:height ratio sent with the news
                    ConstraintSet set = new ConstraintSet();
                    set.clone(binding.rootLayout);
                    // For imageWidth 1080 and imageHeight 1350 the ratio string is "1080:1350", so
                    // the image height follows its laid-out width.
                    set.setDimensionRatio(binding.playIcon.getId(), newsData.imageWidth + ":" + newsData.imageHeight);
                    set.applyTo(binding.rootLayout);


                    try {
                        // Glide keeps the image in its disk cache only, skipping the memory cache.
                        // The catch below ignores any exception, so binding goes on.
                        Glide.with(activity).load(newsData.imageUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(binding.playIcon);
                    } catch (Exception e) {
                    }
                    binding.subtitleText.setText(newsData.headerTitle);
                    binding.titleText.setText(newsData.newsDescription);

                    String link = newsData.viewMoreLink;
                    // The read-more row appears only when the link is non-empty. It passes the
                    // whole news object on as JSON under the same extra key.
                    if (link != null && !link.isEmpty()) {
                        binding.layoutTop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                Globals.playSound(activity, R.raw.button_tap);
                                Globals.logFirebaseEvent(activity, "boo_news_clicked_read_more");
                                Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                                intent.putExtra("newsfcmdata", new Gson().toJson(newsData));
                                startActivity(intent);
                            }

                        });

                        binding.layoutTop.setVisibility(View.VISIBLE);
                    } else {
                        binding.layoutTop.setVisibility(View.GONE);
                    }

                    binding.layoutBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Globals.playSound(activity, R.raw.button_tap);
                            Globals.logFirebaseEvent(activity, "boo_news_clicked_share");
                            // Shares the image view as drawn on screen, not the downloaded file.
                            shareImageFromView(binding.playIcon);

                        }
                    });


                }
            }
        }

    }

    /**
     * Acts only while a back press is pending. Clearing pendingAction first makes any later call
     * do nothing. When this screen is the task root, MainActivity is started and the task's
     * activities are finished before this one closes.
     */
    final void finishOnBack() {
        if (pendingAction.equalsIgnoreCase("back")) {
            pendingAction = "";
            if (isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
            }
            finish();
        }

    }

    /**
     * Hides the offline overlay, then reruns the same steps as onCreate. setupViews shows the
     * overlay again if the network is still down.
     */
    private void onNotificationDismissed(View view) {

        Globals.playSound(activity, R.raw.button_tap);
        binding.previewControls.rootLayout.setVisibility(View.GONE);

        setupViews();
        bindNewsData();

        startAdTimer();


    }

    private void onBackButtonClicked(View view) {

        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }


    /**
     * Keeps the native ad in a field and binds it to the template view with styles from a new
     * StylesHolder.
     */
    private void bindNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        TemplateStyles styles = new TemplateStyles.StylesHolder()
                .getStyles();
        binding.templateView.setStyles(styles);
        binding.templateView.setNativeAd(this.nativeAd);
    }

    /**
     * The listener goes in through the load config, so load errors and dismissal reach
     * FacebookAdListener.
     */
    private void loadFacebookInterstitial() {
        com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder
                interstitialAdConfig = facebookInterstitial.buildLoadAdConfig();
        interstitialAdConfig.withAdListener(new FacebookAdListener(this));
        facebookInterstitial.loadAd(interstitialAdConfig.build());
    }

    private void loadAdMobInterstitial(AdRequest adRequest) {
        // The ad unit id comes from a string resource. The result arrives in AdMobLoadCallback,
        // which stores it on this activity.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(NewsActivity.this,
                getString(R.string.gl_news_inter),
                adRequest, new AdMobLoadCallback(NewsActivity.this)
        );
    }


    private void loadNativeBanner() {
        // Takes the larger of the smart banner height and 50 dp in pixels. For example, if the
        // smart banner is 100 px and 50 dp is 131 px, the container gets 131 px.
        int bannerHeight = Math.max(AdSize.SMART_BANNER.getHeightInPixels(this), (int) AppUtils.dpToPx(50, this));

        binding.relativeLayout.getLayoutParams().height = bannerHeight;
        binding.templateView.setTemplateType(this);

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(activity, activity.getString(R.string.gl_native_banner_news));
        builder.forNativeAd(nativeAd -> bindNativeAd(nativeAd));

        // On success the native template replaces layoutStart. On failure the template is hidden
        // and layoutStart is left as it was.
        builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        binding.templateView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        binding.templateView.setVisibility(View.VISIBLE);
                        binding.layoutStart.setVisibility(View.GONE);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs on the timer thread. The Facebook ad object is built here, while both loads are posted
     * to the UI thread.
     */
    private void requestInterstitial() {

        if (AppPreferences.getInterAdNetworkFB(activity)) {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(activity, getResources().getString(R.string.fb_news_inter));
            runOnUiThread(() -> loadFacebookInterstitial());
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadAdMobInterstitial(adRequest));
        }
    }

    /**
     * Draws the view at its current laid-out size into a new bitmap. A view with zero width or
     * height makes createBitmap throw.
     */
    private static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The timer is created only once, so a retry starts no second polling thread, but the native
     * banner is requested again on each call. Nothing runs while the ad-show preference is off.
     */
    private void startAdTimer() {
        if (AppPreferences.getAdShow(activity)) {
            if (adTimer == null) {
                adTimer = new Timer("MainActivity");
                adTimer.schedule(adTimerTask, 500, 500);
            }

            loadNativeBanner();
        }
    }


    // Requests an interstitial once the ad interval is about to elapse, so it is ready on back press
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.getAdShow(NewsActivity.this)) {
                // Example: with an ad duration of 60000 ms the threshold is 50500 ms. The request
                // goes out on the first tick after 50.5 s have passed since the last shown ad.
                // showInterstitialAd uses the same threshold.
                long delta = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
                long extraTime = 9500L;
                if (delta > (AppPreferences.getAdDuration(NewsActivity.this) - extraTime)) {
                    // Skipped while a request is pending or the screen is paused. The flag is set
                    // before requesting, so later ticks do not request again.
                    if (!adRequested && !paused) {
                        adRequested = true;
                        requestInterstitial();
                    }
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onBackPressed() {
        Globals.playSound(activity, R.raw.button_tap);
        pendingAction = "back";
        showInterstitialAd();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // binding and activity must be set before setupViews, bindNewsData and startAdTimer, which
        // all use them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news);
        activity = this;
        setupViews();
        bindNewsData();
        startAdTimer();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps the timer task from requesting, and showInterstitialAd from showing, while the
        // screen is not in front.
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        if (adTimer != null) {
            // Cancelling stops further timer ticks once the activity is destroyed.
            adTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Writes the captured image as a PNG, named by the current milliseconds, into the cache
     * directory. It shares the file through a FileProvider URI with the header title and an
     * install line as text, then passes the file to QuoteImageSaver. Any exception is caught and
     * logged, and nothing is shared.
     */
    public void shareImageFromView(View view) {
        try {
            Bitmap bitmap = captureView(view);
            // Clears any pending back action, so finishOnBack does nothing until the next back
            // press.
            pendingAction = "";
            File cacheDir = getCacheDir();
            File imagePath = new File(cacheDir, System.currentTimeMillis() + ".png");
            FileOutputStream fos;

            fos = new FileOutputStream(imagePath);
            // The quality value 100 is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            imagePath.setReadable(true, false);

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // getUriForFile throws unless a FileProvider with the authority package name plus
            // ".provider" is declared and covers the cache directory. The catch below then handles
            // the exception.
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", imagePath));
            String msg = newsData.headerTitle + "\n\n\n*Install App:*\nhttps://install.example/app";
            share.putExtra(Intent.EXTRA_TEXT, msg);
            share.setType("image/*");
            sharing = true;
            // Request code 100. onActivityResult does nothing with the result.
            startActivityForResult(Intent.createChooser(share, getResources().getString(R.string.app_name)), 100);
            QuoteImageSaver.saveToGallery(activity, imagePath);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows an ad only if ads are not removed, the screen is not paused and more than the ad
     * duration minus 9500 ms has passed since the last ad. The chosen network's ad must also be
     * ready. Showing sets the shared full-screen flag, clears adRequested so the timer can fetch
     * the next ad, and records the new last-ad time.
     */
    public void showInterstitialAd() {

        boolean shown = false;
        long delta = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
        long extraTime = 9500L;
        if (!AppPreferences.getRemoveAds(activity)) {
            if (delta > (AppPreferences.getAdDuration(NewsActivity.this) - extraTime) && !paused) {
                if (AppPreferences.getInterAdNetworkFB(activity)) {
                    if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                        AppOpenManager.isFullScreenAdShowing = true;
                        facebookInterstitial.show();
                        shown = true;
                        adRequested = false;
                        AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    }
                } else {
                    if (adMobInterstitial != null) {
                        AppOpenManager.isFullScreenAdShowing = true;
                        adMobInterstitial.show(activity);
                        shown = true;
                        adRequested = false;
                        AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());


                    }
                }

            }
        }
        // With no ad shown, the back navigation completes now. With an ad, the dismissal callback
        // completes it.
        if (!shown) {
            finishOnBack();
        }
    }

}

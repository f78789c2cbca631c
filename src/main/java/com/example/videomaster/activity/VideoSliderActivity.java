/*
 * Shows a swipeable pager of video and native-ad pages and runs the screen's ads around it.
 * onCreate reads the item list, start index and flags from the launching intent, builds the pager,
 * and registers a receiver that rebinds the current ad page when a native ad loads. A background
 * Timer checks every 500 ms whether an interstitial is due and, if so, starts a Facebook or Google
 * load on the UI thread. A loaded ad is shown only on back press, through showInterstitialAd. Back
 * press sets isExiting first, so the activity finishes at once when no ad is shown, or from the
 * Google ad's dismiss callback.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import com.example.videomaster.adapter.VideoSliderAdapter;
import com.example.videomaster.databinding.SliderBinding;
import com.example.videomaster.fragments.FbAdFragment;
import com.example.videomaster.fragments.GoogleAdFragment;
import com.example.videomaster.fragments.VideoSliderFragment;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class VideoSliderActivity extends AppCompatActivity {

    /**
     * Index of the page on screen. It comes from the "Position" extra, is then updated by
     * onPageSelected, and is used to look up the current item and its fragment.
     */
    public int position = 0;
    /**
     * When true, back press broadcasts the deleted-image action before leaving.
     */
    public boolean flagDeletedImage = false;
    public boolean isFromDownloaded = false;
    /**
     * Starts true and is cleared by onPageSelected. It is read through isOnce().
     */
    public boolean isOnce = true;
    public boolean isRePost = true;
    public boolean isseekbar = true;
    Activity activity;
    BroadcastReceiver nativeLoadedReceiver;
    public VideoSliderAdapter adapterVideoSlider;
    public ArrayList<ModelSD> arrayList = new ArrayList<>();
    boolean isFromWAStatus;
    SliderBinding binding;
    /**
     * Written from the timer thread and from ad callbacks. While it is true, the timer starts no
     * new interstitial load.
     */
    volatile boolean isAdPending = false;
    /**
     * Set only by onBackPressed. finishIfExiting finishes the activity only when this is set.
     */
    private volatile boolean isExiting = false;
    /**
     * Set in onPause and cleared in onResume, so the timer requests no ads while the screen is
     * hidden.
     */
    private volatile boolean isPaused = false;
    private boolean adTimerEnabled = true;
    private Timer adTimer;
    /**
     * Runs on the Timer's own thread, not the UI thread, which is why the loads it triggers are
     * posted with runOnUiThread.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            // Skips the tick if ads are off, if too little time has passed since the last ad, or
            // if a load is pending or the screen is paused. Example: with a 30000 ms ad duration
            // and the last ad 20000 ms ago, 20000 <= 20500, so nothing is requested; at 21000 ms a
            // load starts.
            if (!AppPreferences.getAdShow(activity)
                    || (System.currentTimeMillis()
                    - AppPreferences.getLastDateForAds(activity)
                    <= AppPreferences.getAdDuration(activity) - 9500)
                    || isAdPending || isPaused) {
                return;
            }
            // Set before requesting so later ticks do not start a second load. It is cleared in
            // showInterstitialAd once an ad is shown, or when the load fails.
            isAdPending = true;
            requestInterstitialAd();
        }
    };
    private AdView adMobBannerView;
    private InterstitialAd facebookInterstitialAd;
    /**
     * Google interstitial stored by VideoSliderAppOpenLoadCallback on success and set to null on
     * failure. showInterstitialAd shows it whenever it is non-null.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd appOpenAd;

    /**
     * Shrinks and fades pages as they move away from the centre of the pager.
     */
    public class ScalePageTransformer implements ViewPager2.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            int pageWidth = page.getWidth();
            int pageHeight = page.getHeight();
            // Pages more than one page away from the centre are made fully transparent.
            if (position < -1 || position > 1) {
                page.setAlpha(0);
            } else {
                float minScale = 0.85f;
                // Scale falls linearly with distance but stops at 0.85; for example, position 0.1
                // gives 0.9, and position 0.5 gives 0.85.
                float scaleFactor = Math.max(minScale, 1 - Math.abs(position));
                float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                float horizMargin = pageWidth * (1 - scaleFactor) / 2;
                float translationX;
                // Pulls the shrunk page back toward the centre from whichever side it sits on, by
                // the horizontal margin less half the vertical one.
                if (position < 0) {
                    translationX = horizMargin - vertMargin / 2;
                } else {
                    translationX = -horizMargin + vertMargin / 2;
                }
                page.setTranslationX(translationX);
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Maps scale 0.85..1 onto alpha 0.5..1; scale 0.9 gives 0.5 + (0.05 / 0.15) * 0.5
                // ≈ 0.67.
                page.setAlpha(0.5f + (((scaleFactor - minScale) / (1 - minScale)) * (1f - 0.5f)));
            }
        }
    }

    /**
     * Called after an ad closes or when no ad is shown. It finishes only after a back press has
     * set isExiting.
     */
    final void finishIfExiting() {
        if (isExiting) {
            activity.finish();
        }
    }

    private void showNativeAd(NativeAd nativeAd) {
        // Applies a default TemplateStyles to the template before handing it the loaded native ad.
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.nativeTemplate.setStyles(styles);
        binding.nativeTemplate.setNativeAd(nativeAd);
    }

    private void loadFacebookInterstitial() {
        // Builds the load config on facebookInterstitialAd, so requestInterstitialAd must create
        // that object before posting this call.
        InterstitialAd.InterstitialAdLoadConfigBuilder interstitialLoadAdConfigBuilder = facebookInterstitialAd
                .buildLoadAdConfig();
        InterstitialAdListener adListener = new VideoSliderInterstitialDismissListener(this);
        interstitialLoadAdConfigBuilder.withAdListener(adListener);
        InterstitialAd.InterstitialLoadAdConfig interstitialLoadAdConfig = interstitialLoadAdConfigBuilder.build();
        facebookInterstitialAd.loadAd(interstitialLoadAdConfig);
    }

    private void loadAppOpenAd(AdRequest adRequest) {
        // Loads a Google interstitial. The callback stores it in appOpenAd, or on failure clears
        // appOpenAd and isAdPending.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,
                getString(R.string.gl_status_saver_inter),
                adRequest,
                new VideoSliderAppOpenLoadCallback(this));
    }

    private void loadFacebookBanner() {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(
                activity,
                getString(R.string.fb_banner12_video_slider_screen),
                AdSize.BANNER_HEIGHT_50);

        // The view is added before loading, but the container is made visible only in onAdLoaded;
        // a load error changes nothing.
        binding.bannerContainer.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                binding.bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        com.facebook.ads.AdView.AdViewLoadConfigBuilder adLoadConfigBuilder =
                adView.buildLoadAdConfig().withAdListener(adListener);
        adView.loadAd(adLoadConfigBuilder.build());

    }

    /**
     * Second step of the banner fallback chain. It is reached when the AdMob banner fails, and on
     * its own failure it hides the template and falls back to a Facebook banner.
     */
    private void loadNativeAd() {
        // The template type must be set before showNativeAd binds an ad to it.
        binding.nativeTemplate.setTemplateType(this);

        AdLoader.Builder nativeAdLoaderBuilder =
                new AdLoader.Builder(
                        activity,
                        activity.getString(R.string.native_my_videos))
                        .forNativeAd(this::showNativeAd)
                        .withAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                binding.nativeTemplate.setVisibility(View.GONE);
                                loadFacebookBanner();
                            }

                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                binding.nativeTemplate.setVisibility(View.VISIBLE);
                                Globals.logFirebaseEvent(activity, "backed_banner_displayed");
                                // Keeps the ad bar hidden if the page now on screen is itself a
                                // native-ad page. The catch also covers a position outside the
                                // list.
                                try {
                                    if (arrayList.size() > 0) {
                                        if (arrayList.get(position).getName().equals(Globals.nativeAdKey) || arrayList.get(position).getName().equals(Globals.nativeAdFbKey)) {
                                            binding.lladzone.setVisibility(View.INVISIBLE);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        });
        AdLoader adLoader = nativeAdLoaderBuilder.build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);

    }

    private void requestInterstitialAd() {
        // Runs on the timer thread. The ad object and request are built here, but each load is
        // posted to the UI thread.
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            // Each request creates a fresh Facebook interstitial, and showInterstitialAd checks
            // isAdLoaded on the latest one.
            facebookInterstitialAd = new InterstitialAd(activity, getResources().
                    getString(R.string.fb_status_saver_inter));
            runOnUiThread(this::loadFacebookInterstitial);

        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadAppOpenAd(adRequest));
        }
    }

    private void loadAdMobBanner() {
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        // Reserves at least 50 dp for the banner, even when the smart banner reports a smaller
        // height.
        int height = Math.max(adSize.getHeightInPixels(this), (int) AppUtils.dpToPx(50, this));
        binding.rlPlaceHolder.getLayoutParams().height = height;

        // The banner network preference picks Facebook or AdMob. An AdMob failure leads on to the
        // native ad and then to a Facebook banner.
        if (AppPreferences.getBannerAdNetworkFB(activity)) {

            loadFacebookBanner();

        } else {
            AdRequest adRequest = new AdRequest.Builder().build();

            adMobBannerView = new AdView(activity);
            adMobBannerView.setAdUnitId(getString(R.string.gl_my_video_list_banner));
            adMobBannerView.setAdSize(adSize);
            adMobBannerView.loadAd(adRequest);
            adMobBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Empties the zone and falls back to the native template.
                    binding.adZone.removeAllViews();
                    Globals.logFirebaseEvent(activity, "backed_banner_requested");
                    loadNativeAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Removes whatever the zone held before adding the banner, so only this banner
                    // is shown there.
                    binding.adZone.removeAllViews();
                    binding.adZone.addView(adMobBannerView);
                    try {
                        if (arrayList.size() > 0) {
                            if (arrayList.get(position).getName().equals(Globals.nativeAdKey) || arrayList.get(position).getName().equals(Globals.nativeAdFbKey)) {
                                binding.lladzone.setVisibility(View.INVISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    private void startAdTimer() {
        // With ads removed, neither the banner nor the timer starts, so no interstitial is ever
        // loaded.
        if (!AppPreferences.getRemoveAds(activity)) {
            loadAdMobBanner();
            adTimer = new Timer("VideoSliderActivity");
            // First tick after 500 ms, then one every 500 ms until onDestroy cancels the timer.
            adTimer.schedule(timerTask, 500, 500);
        }
    }

    public boolean isOnce() {
        return isOnce;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Broadcasts the deleted-image action only when flagDeletedImage was set.
        if (this.flagDeletedImage) {
            sendBroadcast(new Intent("com.status.fragment.Fragment_New.DeletedImage"));
        }
        try {
            // Releases the player of the current video page before leaving. Only items named
            // "download" or "whatsapp" are cast to VideoSliderFragment, and the catch covers a bad
            // index or cast.
            if (arrayList.size() > 0 && (arrayList.get(position).getName().equals("download") || arrayList.get(position).getName().equals("whatsapp"))) {
                VideoSliderFragment fragment = (VideoSliderFragment) getSupportFragmentManager().findFragmentByTag("f" + position);
                if (fragment != null) {
                    fragment.releasePlayer();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onBackPressed is not called, so isExiting must be set before showInterstitialAd.
        // Its paths that show no ad call finishIfExiting, and the Google ad's dismiss callback
        // does the same.
        isExiting = true;
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_slider);
        activity = VideoSliderActivity.this;

        // Items come either from the shared Globals.sliderItems or from the serialized
        // "VideoObject" extra. Every position lookup below reads this list.
        if (getIntent().getBooleanExtra("isGetFromStatic", false)) {
            arrayList = Globals.sliderItems;
        } else {
            // Unchecked cast: the extra must hold ModelSD items for the name lookups below.
            arrayList = (ArrayList) getIntent().getSerializableExtra("VideoObject");
        }
        // On the BR_NATIVE_LOADED1 broadcast, rebinds the current page to its model when that page
        // is a Google or Facebook native-ad item. The fragment type is chosen from the item name.
        nativeLoadedReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (arrayList.size() > 0) {
                        if (arrayList.get(position).getName().equals(Globals.nativeAdKey)) {

                            GoogleAdFragment fragment = (GoogleAdFragment) getSupportFragmentManager().findFragmentByTag("f" + position);
                            if (fragment != null) {
                                fragment.bindModel(arrayList.get(position));
                            }
                        } else if (arrayList.get(position).getName().equals(Globals.nativeAdFbKey)) {
                            FbAdFragment fragment = (FbAdFragment) getSupportFragmentManager().findFragmentByTag("f" + position);
                            if (fragment != null) {
                                fragment.bindModel(arrayList.get(position));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The receiver stays registered until onDestroy unregisters it.
        registerReceiver(nativeLoadedReceiver, new IntentFilter("com.example.videomaster.activity.BR_NATIVE_LOADED1"));
        isFromWAStatus = getIntent().getBooleanExtra("isFromWAStatus", false);
        // Defaults to 0 if the extra is missing.
        position = getIntent().getIntExtra("Position", 0);
        isFromDownloaded = getIntent().getBooleanExtra("isDownloadScreen", false);
        // isrepost and isseekbar keep their true defaults unless the intent carries them.
        if (getIntent().hasExtra("isrepost")) isRePost = getIntent().getBooleanExtra("isrepost", true);
        if (getIntent().hasExtra("isseekbar")) isseekbar = getIntent().getBooleanExtra("isseekbar", true);
        binding.viewPager.setPageTransformer(new ScalePageTransformer());

        // The adapter gets the same list object, so position indexes match pager pages.
        adapterVideoSlider = new VideoSliderAdapter(getSupportFragmentManager(), getLifecycle(), arrayList, isFromWAStatus);
        binding.viewPager.setAdapter(adapterVideoSlider);
        // false jumps straight to the start page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int currentPosition) {
                super.onPageSelected(currentPosition);
                position = currentPosition;
                isOnce = false;
                try {
                    if (arrayList.size() > 0) {
                        if (arrayList.get(position).getName().equals(Globals.nativeAdKey) || arrayList.get(position).getName().equals(Globals.nativeAdFbKey)) {
                            binding.lladzone.setVisibility(View.INVISIBLE);
                        } else {
                            binding.lladzone.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Started last, after the binding and list are set, because the banner and the timer use
        // them.
        startAdTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancelling stops further ticks; a tick already running may still finish.
        if (adTimer != null) {
            adTimer.cancel();
        }
        try {
            // Ad teardown errors are ignored, so the receiver is still unregistered below.
            if (facebookInterstitialAd != null) {
                facebookInterstitialAd.destroy();
            }
            if (adMobBannerView != null) {
                adMobBannerView.destroy();
            }
        } catch (Exception ignore) {
        }
        try {
            unregisterReceiver(nativeLoadedReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        isPaused = true;
        try {
            // Releases the current video page's player while the screen is paused; onResume
            // redisplays it with showItemAt.
            if (arrayList.size() > 0 && (arrayList.get(position).getName().equals("download") || arrayList.get(position).getName().equals("whatsapp"))) {
                VideoSliderFragment fragment = (VideoSliderFragment) getSupportFragmentManager().findFragmentByTag("f" + position);
                if (fragment != null) {
                    fragment.releasePlayer();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-enables the ad timer and redisplays the current video page.
        isPaused = false;
        try {
            if (arrayList.size() > 0 && (arrayList.get(position).getName().equals("download") || arrayList.get(position).getName().equals("whatsapp"))) {
                VideoSliderFragment fragment = (VideoSliderFragment) getSupportFragmentManager().findFragmentByTag("f" + position);
                if (fragment != null) {
                    fragment.showItemAt(position);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInterstitialAd() {
        // Milliseconds since the last interstitial, compared with the same threshold the timer
        // uses.
        long lastDateForAds = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);

        // When ads are removed or the gap is too short, no ad is shown, and the activity finishes
        // only if it is exiting.
        if (AppPreferences.getRemoveAds(activity)
                || lastDateForAds <= AppPreferences.getAdDuration(activity) - 9500) {
            finishIfExiting();
            return;
        }

        if (AppPreferences.getInterAdNetworkFB(activity)) {
            // A Facebook ad is shown only once loaded. Clearing isAdPending and saving the show
            // time restarts the gap the timer counts.
            if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
                AppOpenManager.isFullScreenAdShowing = true;
                facebookInterstitialAd.show();
                isAdPending = false;
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            } else {
                finishIfExiting();
            }
        } else {
            // The Google ad is shown whenever the load callback stored one. Its
            // AppOpenFullScreenCallback clears the shared flag and handles finishing.
            if (appOpenAd != null) {
                AppOpenManager.isFullScreenAdShowing = true;
                appOpenAd.show(activity);
                isAdPending = false;
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            } else {
                finishIfExiting();
            }
        }
    }
}

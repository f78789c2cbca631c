/*
 * Lists Instagram story trays fetched with the saved session cookies and places ads around that
 * list. getInstaStoryUserList fills instaStoryUserList in place, and TrayAdapter shares that list.
 * A Timer runs adTimerTask every 500 ms to preload a Facebook or AdMob interstitial once the time
 * since the last ad nears the configured interval, and isAdDisplayed stops it from loading twice.
 * Back presses set exitAction and go through showInterstitialAd, which either shows a loaded ad
 * and waits for it to close before leaving or calls goNextScreen directly. A banner is loaded at
 * start and replaced by a native template ad if it fails.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.adapter.TrayAdapter;
import com.example.videomaster.databinding.ActivityInstaStoryAllBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.graph.StoryModel;
import com.example.videomaster.graph.TrayModel;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bellaren.videostatus.boo.R;

public class InstaStoryAllActivity extends AppCompatActivity {

    /**
     * Shared with TrayAdapter by reference, so updates must change this list in place rather than
     * replace it.
     */
    public ArrayList<TrayModel> instaStoryUserList = new ArrayList<>();
    ActivityInstaStoryAllBinding binding;
    TrayAdapter trayAdapter;
    Activity activity;
    /**
     * Shown after an activity result with request code 100; loaded by loadShareInterstitial, as is
     * fbShareInterstitial.
     */
    private com.google.android.gms.ads.InterstitialAd homeAdMobInterstitial;
    private NativeAd nativeAd;
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private InterstitialAd fbInterstitial;
    private Timer refreshTimer;
    private InterstitialAd fbShareInterstitial;
    LinearLayoutManager layoutManager;
    /**
     * Written on the Timer thread and read on the main thread, hence volatile. It is true from the
     * start of a load until the load fails or the ad is shown, so the timer does not start another
     * load.
     */
    private volatile boolean isAdDisplayed = false;
    /**
     * Set in onPause and cleared in onResume; both the timer and showInterstitialAd hold back ads
     * while it is true.
     */
    private volatile boolean isPaused = false;
    /**
     * Holds "back" while a back press waits for an ad to close; goNextScreen acts only on that
     * value.
     */
    private String exitAction = "";
    private AdView bannerAdView;
    // Preloads an interstitial shortly before the ad interval elapses
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer thread every 500 ms. Preloading starts 9.5 s before the interval
            // ends: with a 60000 ms interval and the last ad 51000 ms ago, 51000 > 50500, so a
            // load begins.
            if (AppPreferences.getAdShow(InstaStoryAllActivity.this)) {
                long diff2 = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
                long ADS_SHOW_INTERVAL = AppPreferences.getAdDuration(InstaStoryAllActivity.this);
                if (diff2 > ADS_SHOW_INTERVAL - 9500) {
                    if (!isAdDisplayed && !isPaused) {
                        // Set before loading so that the next tick, 500 ms later, does not start a
                        // second load.
                        isAdDisplayed = true;
                        loadInterstitialAd();
                    }
                }
            }
        }
    };

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insta_story_all);
        activity = InstaStoryAllActivity.this;

        // setupUI builds the list and fetches the stories; startAdTimer then starts ad preloading
        // and the banner.
        setupUI();
        startAdTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, the timer starts no loads and showInterstitialAd shows nothing until
        // onResume.
        isPaused = true;
    }

    private void setupUI() {
        binding.toolbarLayout.titleText.setText("Stories");
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        binding.storyRecyclerView.setLayoutManager(layoutManager);
        // A fresh adapter is attached each time setupUI runs, always over the same list.
        trayAdapter = new TrayAdapter(instaStoryUserList, activity);
        binding.storyRecyclerView.setAdapter(trayAdapter);

        // Without a network only the retry layout is shown and nothing is fetched.
        if (!Globals.isNetworkAvailable(activity)) {
            binding.noInternetLayout.rootLayout.setVisibility(View.VISIBLE);
        } else {
            getInstaStoryUserList();

            binding.noInternetLayout.rootLayout.setVisibility(View.GONE);
        }

        binding.noInternetLayout.retryButton.setOnClickListener(this::onRefreshClick);
        binding.toolbarLayout.backButton.setOnClickListener(this::onBackClick);

    }

    private void startAdTimer() {
        if (AppPreferences.getAdShow(activity)) {
            // adTimerTask is a single TimerTask and can be scheduled only once, so no second timer
            // is created when retry calls this again.
            if (refreshTimer == null) {
                refreshTimer = new Timer("MainActivity");
                refreshTimer.schedule(adTimerTask, 500, 500);
            }
            // The banner is reloaded on each call; loadBannerAd destroys any previous banner
            // first.
            loadBannerAd();
        }
    }

    private void onRefreshClick(View view) {
        Globals.playSound(InstaStoryAllActivity.this, R.raw.button_tap);
        binding.noInternetLayout.rootLayout.setVisibility(View.GONE);
        // Retry rebuilds the UI, which checks the network again and fetches the stories if it is
        // back.
        setupUI();
        startAdTimer();
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Globals.playSound(InstaStoryAllActivity.this, R.raw.button_tap);
        // Leaving is deferred: goNextScreen finishes the activity either at once or after the
        // interstitial is dismissed.
        exitAction = "back";
        showInterstitialAd();
    }

    private void loadInterstitialAd() {
        // The ad object is created here on the Timer thread, while its load is posted to the main
        // thread.
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            fbInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_insta_story_all_inter));
            runOnUiThread(() -> loadFbInterstitialAd());
        } else {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(InstaStoryAllActivity.this);
            adMobInterstitial.setAdUnitId(getString(R.string.gl_insta_story_all_inter));
            runOnUiThread(() -> loadAdMobInterstitial());
        }
    }

    private void loadFbInterstitialAd() {

        // Dismissal completes a pending back navigation; a load error clears isAdDisplayed so that
        // a later tick can retry.
        InterstitialAd.InterstitialAdLoadConfigBuilder loadConfigBuilder = fbInterstitial.buildLoadAdConfig().withAdListener(new AbstractAdListener() {

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                AppOpenManager.isFullScreenAdShowing = false;
                goNextScreen();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                isAdDisplayed = false;
            }
        });

        fbInterstitial.loadAd(loadConfigBuilder.build());

    }

    private void loadAdMobInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The listener clears isAdDisplayed on a failed load so the timer can try again, and it
        // continues a pending back navigation when the ad closes.
        adMobInterstitial.loadAd(adRequest);
        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                isAdDisplayed = false;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppOpenManager.isFullScreenAdShowing = false;
                goNextScreen();
            }
        });
    }

    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Destroys the earlier banner so that a retry does not leave two banner views alive.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        bannerAdView = new AdView(activity);
        bannerAdView.setAdUnitId(getString(R.string.gl_insta_story_all_banner));
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.loadAd(adRequest);
        bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // On banner failure the container is emptied and a native template ad is requested
                // instead.
                binding.bannerContainer.removeAllViews();
                loadNativeBannerAd();
                Globals.logFirebaseEvent(activity, "backed_banner_requested");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The placeholder is hidden only once a real ad is ready to take its place.
                binding.adPlaceholder.setVisibility(View.GONE);
                binding.bannerContainer.removeAllViews();
                binding.bannerContainer.addView(bannerAdView);
            }
        });
    }

    private void loadNativeBannerAd() {
        int screenHeight = getScreenHeight();
        Log.i("AdSize>>>", "" + screenHeight);
        // The screen height in pixels picks the template: 1920 gets the larger media layout, while
        // exactly 1280 or less gets the smaller one.
        if (screenHeight > 1280) {
            binding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_100_media);
        } else {
            binding.nativeTemplate.setTemplateType(R.layout.gnt_template_view_70);
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.gl_native_banner_insta_story_all));
        // Each loaded native ad goes to applyNativeAd, which styles it and binds it to the
        // template.
        builder.forNativeAd(this::applyNativeAd);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.nativeTemplate.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.nativeTemplate.setVisibility(View.VISIBLE);
                binding.adPlaceholder.setVisibility(View.GONE);
                Globals.logFirebaseEvent(activity, "backed_banner_displayed");
            }
        }).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    private int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        return dm.heightPixels;
    }

    private void applyNativeAd(NativeAd unifiedNativeAd) {

        // The latest native ad replaces the stored one and is bound to the template with the
        // default styles.
        nativeAd = unifiedNativeAd;
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.nativeTemplate.setStyles(styles);
        binding.nativeTemplate.setNativeAd(nativeAd);
    }

    public void getInstaStoryUserList() {
        // Nothing is fetched without saved cookies, so a logged-out user sees an empty list.
        if (!AppPreferences.getInstaCookies(activity).isEmpty()) {

            if (Globals.isNetworkAvailable(activity)) {
                // Only Lollipop and later fetch the stories; older versions just hide the progress
                // bar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    RetrofitInterfaces retrofitInterfaces = RetrofitClient.getClient().create(RetrofitInterfaces.class);
                    String userAgent = "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+";
                    String cookies = AppPreferences.getInstaCookies(activity);

                    Call<StoryModel> call = retrofitInterfaces.getReelsTray(cookies, userAgent);
                    call.enqueue(new Callback<StoryModel>() {
                        @Override
                        public void onFailure(final Call<StoryModel> call, final Throwable t) {
                            // Callbacks move to the main thread before touching views; cancelled
                            // calls are not logged.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.progressBar.setVisibility(View.GONE);
                                    if (!call.isCanceled()) {
                                        Log.e("WebAPI>>>", Log.getStackTraceString(t));
                                    }
                                }
                            });
                        }

                        @Override
                        public void onResponse(final Call<StoryModel> call, final Response<StoryModel> response) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    binding.progressBar.setVisibility(View.GONE);
                                    //on below line we are checking if the response is successful or not.
                                    if (response.isSuccessful() && response.body() != null
                                            && response.body().getTray() != null
                                            && !AppPreferences.getInstaCookies(activity).isEmpty()) {
                                        // The cookie check above means a logout during the request
                                        // cannot fill the list. Clearing and refilling the shared
                                        // list in place lets notifyDataSetChanged show the new
                                        // trays.
                                        instaStoryUserList.clear();
                                        instaStoryUserList.addAll(response.body().getTray());
                                        trayAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    });
                } else {
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        }
    }

    private boolean isAppInstalled(String packageName) {
        PackageManager pm = getPackageManager();
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, and that
            // case returns false.
            pm.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void loadShareInterstitial() {
        // The Facebook interstitial is used only when that network is configured and the Facebook
        // app is installed; otherwise the AdMob home interstitial is loaded.
        if (AppPreferences.getInterAdNetworkFB(activity) && isAppInstalled("com.facebook.katana")) {
            try {
                fbShareInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_share_news_inter));
                fbShareInterstitial.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            homeAdMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            homeAdMobInterstitial.setAdUnitId(getString(R.string.gl_home_screen_inter));
            AdRequest adRequest = new AdRequest.Builder().build();
            homeAdMobInterstitial.loadAd(adRequest);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (AppPreferences.getAdShow(activity)) {
            //interstitial ads code begin
            if (requestCode == 100) {
                // For request code 100 the AdMob ad is shown if it is loaded, otherwise the
                // Facebook one. Either show records the current time, so the ad interval starts
                // again; no navigation follows these ads.
                if (homeAdMobInterstitial != null && homeAdMobInterstitial.isLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    homeAdMobInterstitial.show();
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                } else {
                    if (fbShareInterstitial != null && fbShareInterstitial.isAdLoaded()) {
                        fbShareInterstitial.show();
                        AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                        AppOpenManager.isFullScreenAdShowing = true;
                    }
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps adTimerTask from running after the activity is gone.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    public void showInterstitialAd() {

        long diff = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
        boolean isLock = AppPreferences.getRemoveAds(activity);
        long ADS_SHOW_INTERVAL = AppPreferences.getAdDuration(InstaStoryAllActivity.this);

        // An ad shows only when ads are not removed, the activity is not paused, and the same 9.5
        // s-early threshold as the timer is met; for example, a 30000 ms interval and a last ad
        // 25000 ms ago gives 25000 > 20500.
        if (!isLock && diff > ADS_SHOW_INTERVAL - 9500 && !isPaused) {
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    fbInterstitial.show();
                    // Clearing isAdDisplayed lets the timer preload the next ad once the new
                    // interval nears its end.
                    isAdDisplayed = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                } else {
                    // No loaded ad, so the screen is left at once instead of waiting.
                    goNextScreen();
                }
            } else {
                if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    adMobInterstitial.show();
                    isAdDisplayed = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                } else {
                    goNextScreen();
                }
            }
        } else {
            goNextScreen();
        }
    }

    private void goNextScreen() {
        // Only a pending back press leads anywhere; the value is reset so that a later ad close
        // does not finish the screen again.
        if (exitAction.equalsIgnoreCase("back")) {
            exitAction = "";
            // When this is the root of its task, MainActivity is started and the task's activities
            // are finished, so leaving does not close the app.
            if (isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
            }
            finish();
        }
    }
}

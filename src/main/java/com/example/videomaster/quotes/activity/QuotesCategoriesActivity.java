/*
 * Screen that hosts CategoriesFragment and manages banner and interstitial ads. If ads are
 * enabled, onCreate loads a banner and starts a 500 ms timer that preloads an interstitial as the
 * ad interval nears its end. Banner loads fall back from an AdMob banner to a native template,
 * then to a Facebook banner. Back presses store a pending action in strClickButton and call
 * showInterstitialAd. That method either shows a loaded ad, whose dismissal listener later runs
 * handleButtonAction, or runs the action at once. The listener classes share interstitialPending,
 * adMobInterstitial and handleButtonAction with this activity.
 */
package com.example.videomaster.quotes.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.example.videomaster.databinding.ActivityQuotesCategoriesBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.quotes.fragments.CategoriesFragment;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class QuotesCategoriesActivity extends AppCompatActivity {
    ActivityQuotesCategoriesBinding binding;
    /**
     * handleButtonAction opens the quote list only when both CatID and CatName are non-null.
     */
    public String CatID;
    public String CatName;

    private NativeAd nativeAd;


    /**
     * Keeps the timer from starting another interstitial load until one has been shown or a load
     * fails.
     */
    boolean interstitialPending = false;
    /**
     * Set in onPause and cleared in onResume; while true, the timer starts no loads and
     * showInterstitialAd shows nothing.
     */
    private boolean isPaused = false;
    private Timer adTimer;
    /**
     * Filled by AdMobInterstitialLoadCallback and cleared right after showing, so each loaded ad
     * is shown at most once.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    private InterstitialAd facebookInterstitial;

    /**
     * Names the pending action and is compared case-insensitively; it is reset before acting, so a
     * repeated call does nothing.
     */
    public String strClickButton = "";
    private AdView bannerAdView;

    Activity hostActivity;

    private void initViews() {
        this.hostActivity = this;

        binding.ivFirst.setOnClickListener(v -> onBackButtonClick(v));

        CategoriesFragment fragment = new CategoriesFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.framelayout2, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Runs either directly or from an ad dismissal listener: "back" finishes the screen,
     * "quotecategory" opens QuotesListActivity with CLEAR_TOP and both category extras, and any
     * other value does nothing.
     */
    final void handleButtonAction() {
        if (strClickButton.equalsIgnoreCase("back")) {
            strClickButton = "";
            finish();
        } else if (strClickButton.equalsIgnoreCase("quotecategory")) {
            strClickButton = "";
            strClickButton = "";
            if (CatID != null && CatName != null) {
                Intent intent = new Intent(hostActivity, QuotesListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CatID", CatID);
                intent.putExtra("CatName", CatName);
                hostActivity.startActivity(intent);
            }
        }
    }

    private void onBackButtonClick(View v) {
        Globals.playSound(hostActivity, R.raw.button_tap);
        strClickButton = "back";
        showInterstitialAd();
    }

    private void onNativeAdLoaded(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        final TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.templateView.setStyles(styles);
        binding.templateView.setNativeAd(this.nativeAd);
    }

    private void loadFacebookInterstitial() {
        InterstitialAd.InterstitialAdLoadConfigBuilder b = facebookInterstitial.buildLoadAdConfig();
        b.withAdListener(new FbInterstitialListener(this));
        facebookInterstitial.loadAd(b.build());
    }

    /**
     * The result goes to AdMobInterstitialLoadCallback, which stores the ad on this activity or
     * clears interstitialPending on failure.
     */
    private void loadAdMobInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.gl_quote_category_inter), adRequest,
                new AdMobInterstitialLoadCallback(this));
    }

    private void loadFacebookBanner() {
        // The view is added to llBottom at once, but the container is made visible only when an ad
        // loads; errors are ignored.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(hostActivity, getString(R.string.fb_banner13_quotes_common), AdSize.BANNER_HEIGHT_50);
        binding.llBottom.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                binding.llBottom.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        com.facebook.ads.AdView.AdViewLoadConfig adViewLoadConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
        adView.loadAd(adViewLoadConfig);
    }

    private void loadNativeBanner() {
        // The layout is inflated before the load, so setNativeAd finds its views when
        // onNativeAdLoaded runs.
        binding.templateView.setTemplateType(this);
        AdLoader.Builder builder = new AdLoader.Builder(hostActivity, hostActivity.getString(R.string.gl_native_banner_quote_category));
        builder.forNativeAd(loadedAd -> onNativeAdLoaded(loadedAd));

        com.google.android.gms.ads.AdListener adListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // On failure the template is hidden and the Facebook banner is tried as the last
                // fallback.
                binding.templateView.setVisibility(View.GONE);
                loadFacebookBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.templateView.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(hostActivity, "backed_banner_displayed");
            }
        };

        builder.withAdListener(adListener).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Called from the timer thread, so runOnUiThread moves the SDK load onto the main thread; each
     * call builds a new Facebook interstitial object.
     */
    private void loadInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(hostActivity)) {
            facebookInterstitial = new InterstitialAd(hostActivity, getResources().getString(R.string.fb_quote_category_inter));
            runOnUiThread(() -> loadFacebookInterstitial());
        } else {
            final AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadAdMobInterstitial(adRequest));
        }
    }

    /**
     * Reserves the banner slot height before loading: the larger of the banner height and 50 dp, so
     * the slot is never under 50 dp.
     */
    private void loadBannerAd() {
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        // Example: at density 2.0, 50 dp is 100 px, so a 64 px banner still gets a 100 px slot.
        int calculatedHeight = Math.max(adSize.getHeightInPixels(this), (int) AppUtils.dpToPx(50, this));
        binding.rlSecond.getLayoutParams().height = calculatedHeight;
        if (AppPreferences.getBannerAdNetworkFB(hostActivity)) {
            loadFacebookBanner();
        } else {
            final AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView = new AdView(hostActivity);
            bannerAdView.setAdUnitId(getString(R.string.gl_quote_category_banner));
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));
            // On success the banner replaces llTop's contents; on failure llTop is cleared and the
            // native banner is tried.
            bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    binding.llTop.removeAllViews();
                    loadNativeBanner();
                    Globals.logFirebaseEvent(hostActivity, "backed_banner_requested");
                }

                public void onAdLoaded() {
                    super.onAdLoaded();
                    binding.llTop.removeAllViews();
                    binding.llTop.addView(bannerAdView);
                }
            });
        }
    }

    private void startAdTimer() {
        if (AppPreferences.getAdShow(hostActivity)) {
            loadBannerAd();
            adTimer = new Timer("MainActivity");
            // First tick after 500 ms, then every 500 ms on the Timer's own background thread.
            adTimer.schedule(adTimerTask, 500L, 500L);
        }
    }

    private TimerTask adTimerTask = new TimerTask() {
        public void run() {
            if (AppPreferences.getAdShow(QuotesCategoriesActivity.this)) {
                long diff = System.currentTimeMillis() - AppPreferences.getLastDateForAds(hostActivity);
                // Loads begin 9500 ms before the ad interval ends: with a duration of 60000, a
                // load starts once 50500 ms have passed since the last shown ad.
                if (diff > AppPreferences.getAdDuration(
                        QuotesCategoriesActivity.this) - 9500 && !interstitialPending && !isPaused) {
                    // Set before loading so the next tick, 500 ms later, does not start a second
                    // load.
                    interstitialPending = true;
                    loadInterstitial();
                }
            }
        }
    };

    @Override
    public void onBackPressed() {
        // super is not called; finishing happens in handleButtonAction once any interstitial is
        // done.
        strClickButton = "back";
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuotesCategoriesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        startAdTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isPaused = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer thread, so no loads start after the activity is destroyed.
        if (adTimer != null) {
            adTimer.cancel();
        }
        super.onDestroy();
    }

    public void showInterstitialAd() {
        boolean adShown = false;
        // Uses the same interval test as the timer, so an ad is only shown once the interval is
        // within 9500 ms of ending.
        long diff = System.currentTimeMillis() - AppPreferences.getLastDateForAds(hostActivity);

        if (!AppPreferences.getRemoveAds(hostActivity) && diff > AppPreferences.getAdDuration(
                QuotesCategoriesActivity.this) - 9500 && !isPaused) {
            if (AppPreferences.getInterAdNetworkFB(hostActivity)) {
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    facebookInterstitial.show();
                    adShown = true;
                    interstitialPending = false;
                    // Recording the show time restarts the interval for both the timer and the
                    // next show attempt.
                    AppPreferences.setLastDateForAds(hostActivity, System.currentTimeMillis());
                }
            } else {
                if (adMobInterstitial != null) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    adMobInterstitial.show(hostActivity);
                    // The local reference is dropped after show; the callback set on the ad still
                    // reports dismissal.
                    adMobInterstitial = null;
                    adShown = true;
                    interstitialPending = false;
                    AppPreferences.setLastDateForAds(hostActivity, System.currentTimeMillis());
                }
            }
        }

        if (!adShown) {
            // With no ad shown, nothing else will run the pending action, so it runs here.
            handleButtonAction();
        }
    }
}

package com.example.videomaster.quotes.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.s;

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
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.g_2;
import com.google.android.gms.ads.k_2;

import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

/**
 * Shows the quote categories fragment plus banner and interstitial ads. Navigation queued in
 * strClickButton runs either right away when no interstitial is shown, or after the shown one is
 * dismissed.
 */
public class QuotesCategoriesActivity extends AppCompatActivity {
    ActivityQuotesCategoriesBinding binding;
    public String CatID;
    public String CatName;

    private com.google.android.gms.ads.nativead.a nativeAd;


    /**
     * Keeps the timer from starting another interstitial load until one has been shown.
     */
    private boolean interstitialPending = false;
    private boolean isPaused = false;
    private Timer adTimer;
    com.google.android.gms.ads.a0.a adMobInterstitial;
    private InterstitialAd facebookInterstitial;

    /**
     * Pending action, "back" or "quotecategory", consumed by handleButtonAction.
     */
    public String strClickButton = "";
    private AdView bannerAdView;

    Activity hostActivity;

    private void initViews() {
        this.hostActivity = this;

        binding.ivFirst.setOnClickListener(v -> onBackButtonClick(v));

        CategoriesFragment fragment = new CategoriesFragment();
        s fragmentTransaction = getSupportFragmentManager().m();
        fragmentTransaction.b(R.id.framelayout2, fragment);
        fragmentTransaction.j();
    }

    /**
     * Runs the pending action and clears it, so a later call with no pending action does nothing.
     * The category screen opens only when both CatID and CatName are set.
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

    private void onNativeAdLoaded(com.google.android.gms.ads.nativead.a nativeAd) {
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
     * The result arrives in AdMobInterstitialLoadCallback, which stores it in adMobInterstitial.
     */
    private void loadAdMobInterstitial(f_2 adRequest) {
        com.google.android.gms.ads.a0.a.a(this, getString(R.string.gl_quote_category_inter), adRequest,
                new AdMobInterstitialLoadCallback(this));
    }

    /**
     * The bottom container becomes visible only once this banner loads. Load errors leave it as
     * is.
     */
    private void loadFacebookBanner() {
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

    /**
     * Native fallback used when the AdMob banner fails, with a Facebook banner as the next
     * fallback. The template type is set first because setNativeAd does nothing without an
     * inflated layout.
     */
    private void loadNativeBanner() {
        binding.templateView.setTemplateType(this);
        com.google.android.gms.ads.e_2.a builder = new com.google.android.gms.ads.e_2.a(hostActivity, hostActivity.getString(R.string.gl_native_banner_quote_category));
        builder.c(loadedAd -> onNativeAdLoaded(loadedAd));

        c_2 adListener = new c_2() {
            @Override
            public void o(k_2 adError) {
                super.o(adError);
                binding.templateView.setVisibility(View.GONE);
                loadFacebookBanner();
            }

            @Override
            public void s() {
                super.s();
                binding.templateView.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(hostActivity, "backed_banner_displayed");
            }
        };

        builder.e(adListener).a().b(new f_2.a().c());
    }

    /**
     * Called from the timer thread, so the loads themselves are posted to the UI thread.
     */
    private void loadInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(hostActivity)) {
            facebookInterstitial = new InterstitialAd(hostActivity, getResources().getString(R.string.fb_quote_category_inter));
            runOnUiThread(() -> loadFacebookInterstitial());
        } else {
            final f_2 adRequest = new f_2.a().c();
            runOnUiThread(() -> loadAdMobInterstitial(adRequest));
        }
    }

    /**
     * Reserves the banner slot height before loading: the larger of adSize.b(this) and 50 dp, so
     * the slot is never under 50 dp.
     */
    private void loadBannerAd() {
        g_2 adSize = g_2.g;
        int calculatedHeight = Math.max(adSize.b(this), (int) AppUtils.dpToPx(50, this));
        binding.rlSecond.getLayoutParams().height = calculatedHeight;
        if (AppPreferences.getBannerAdNetworkFB(hostActivity)) {
            loadFacebookBanner();
        } else {
            final f_2 adRequest = new f_2.a().c();
            bannerAdView = new AdView(hostActivity);
            bannerAdView.setAdUnitId(getString(R.string.gl_quote_category_banner));
            bannerAdView.setAdSize(adSize);
            bannerAdView.b(adRequest);
            bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));
            // On failure the native banner takes over. On load the banner replaces whatever is in
            // llTop.
            bannerAdView.setAdListener(new c_2() {
                public void o(k_2 adError) {
                    super.o(adError);
                    binding.llTop.removeAllViews();
                    loadNativeBanner();
                    Globals.logFirebaseEvent(hostActivity, "backed_banner_requested");
                }

                public void s() {
                    super.s();
                    binding.llTop.removeAllViews();
                    binding.llTop.addView(bannerAdView);
                }
            });
        }
    }

    private void startAdTimer() {
        if (AppPreferences.getAdShow(hostActivity)) {
            loadBannerAd();
            // Runs on a background timer thread, first after 500 ms, then every 500 ms.
            adTimer = new Timer("MainActivity");
            adTimer.schedule(adTimerTask, 500L, 500L);
        }
    }

    /**
     * Starts loading an interstitial 9.5 s before the interval ends. For example, with a 30000 ms
     * interval loading begins 20500 ms after the last interstitial. Skipped while paused or while
     * a load is pending.
     */
    private TimerTask adTimerTask = new TimerTask() {
        public void run() {
            if (AppPreferences.getAdShow(QuotesCategoriesActivity.this)) {
                long diff = System.currentTimeMillis() - AppPreferences.getLastDateForAds(hostActivity);
                if (diff > AppPreferences.getAdDuration(
                        QuotesCategoriesActivity.this) - 9500 && !interstitialPending && !isPaused) {
                    interstitialPending = true;
                    loadInterstitial();
                }
            }
        }
    };

    /**
     * Back goes through the same interstitial gate as the on-screen back button.
     */
    @Override
    public void onBackPressed() {
        strClickButton = "back";
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQuotesCategoriesBinding.inflate(getLayoutInflater());
        setContentView(binding.p());
        initViews();
        startAdTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, both preloading and showing interstitials are blocked.
        this.isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.isPaused = false;
    }

    /**
     * Shows a loaded interstitial when ads are not turned off, the activity is in the foreground
     * and the interval less 9.5 s has passed. Otherwise the pending action runs at once. After a
     * shown ad, the action runs from its dismissal callback, and the recorded show time restarts
     * the timer's countdown.
     */
    public void showInterstitialAd() {
        boolean adShown = false;
        long diff = System.currentTimeMillis() - AppPreferences.getLastDateForAds(hostActivity);

        if (!AppPreferences.getRemoveAds(hostActivity) && diff > AppPreferences.getAdDuration(
                QuotesCategoriesActivity.this) - 9500 && !isPaused) {
            if (AppPreferences.getInterAdNetworkFB(hostActivity)) {
                if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    facebookInterstitial.show();
                    adShown = true;
                    interstitialPending = false;
                    AppPreferences.setLastDateForAds(hostActivity, System.currentTimeMillis());
                }
            } else {
                if (adMobInterstitial != null) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    adMobInterstitial.d(hostActivity);
                    adShown = true;
                    interstitialPending = false;
                    AppPreferences.setLastDateForAds(hostActivity, System.currentTimeMillis());
                }
            }
        }

        if (!adShown) {
            handleButtonAction();
        }
    }
}

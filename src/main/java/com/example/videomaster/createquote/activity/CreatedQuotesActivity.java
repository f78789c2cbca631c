/*
 * Hosts CreatedQuotesFragment with a list/grid toggle and puts an interstitial ad in front of back
 * navigation. A click stores its action in strClickButton and calls showInterstitialAd, which
 * either shows a loaded ad and leaves handleClickAction to the ad's dismiss listener, or calls
 * handleClickAction directly. A Timer started in onCreate checks every 500 ms whether enough time
 * has passed since the last ad, and if so it starts one interstitial load from Google Mobile Ads
 * or Facebook Audience Network, as AppPreferences selects. Banners fall back from a Google banner
 * to a native template and then to a Facebook banner; onDestroy stops the timer and destroys the
 * ad objects.
 */
package com.example.videomaster.createquote.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.databinding.CreatedQuotesBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.createquote.dialog.CreatedQuotesFragment;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.utils.MediaDeleter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class CreatedQuotesActivity extends AppCompatActivity {
    CreatedQuotesBinding binding;
    Activity activity;

    /**
     * Pending action for handleClickAction: "resume", "back" or "editquote", matched ignoring
     * case; any other value makes it do nothing.
     */
    public String strClickButton = "";
    public static int REQUEST_AD = 100;
    public String filename = "";

    private AdView adView;
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;
    /**
     * Volatile because the timer thread sets it while showInterstitialAd and the main-thread ad
     * callbacks clear it; while it is true, the timer starts no new load.
     */
    volatile boolean adRequested = false;
    private boolean adBlocked = false;
    private Timer refreshTimer;
    /**
     * Set by AdMobInterstitialCallback when a load succeeds, and cleared on failure and right
     * after the ad is shown.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    private InterstitialAd fbInterstitial;
    CreatedQuotesFragment quotesFragment;

    private void initViews(){
        activity = this;

        binding.leftIcon.setOnClickListener(this::onBackButtonClick);

        //Fragment
        quotesFragment = new CreatedQuotesFragment();
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(bellaren.videostatus.boo.R.id.framelayout2, quotesFragment);
        fragmentTransaction.commit();

        // GRID LAYOUT
        if (AppPreferences.getIsListViewMyQuotes(activity))
            binding.rightIcon.setImageResource(bellaren.videostatus.boo.R.drawable.ic_gridview);
        else
            binding.rightIcon.setImageResource(bellaren.videostatus.boo.R.drawable.ic_listview);
        // Each tap flips adapter.isGridLayout, swaps the icon, calls the matching fragment layout
        // method and stores the new isGridLayout value as the list-view preference; the icon
        // chosen at startup reads that same preference, so it matches after a restart.
        binding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quotesFragment.adapter.isGridLayout) {
                    binding.rightIcon.setImageResource(bellaren.videostatus.boo.R.drawable.ic_listview);
                    quotesFragment.adapter.isGridLayout = false;
                    quotesFragment.adapter.notifyDataSetChanged();
                    quotesFragment.setGridLayout();
                    AppPreferences.setIsListViewMyQuotes(activity, false);
                } else {
                    binding.rightIcon.setImageResource(bellaren.videostatus.boo.R.drawable.ic_gridview);
                    quotesFragment.adapter.isGridLayout = true;
                    quotesFragment.adapter.notifyDataSetChanged();
                    AppPreferences.setIsListViewMyQuotes(activity, true);
                    quotesFragment.setLinearLayout();

                }
            }
        });
    }

    /**
     * Runs the pending action once the ad step is over: "resume" only clears strClickButton,
     * "back" finishes the activity, and "editquote" opens CreateQuoteActivity in edit mode for
     * filename. It is called directly from showInterstitialAd when no ad is shown, and from the
     * dismiss listeners otherwise.
     */
    final void handleClickAction() {
        if (strClickButton.equalsIgnoreCase("resume"))
            strClickButton = "";
        else if (strClickButton.equalsIgnoreCase("back"))
            finish();
        else if (strClickButton.equalsIgnoreCase("editquote")) {
            // filename starts as an empty string, so this check passes unless it was set to null.
            if (filename != null) {
                Intent i1 = new Intent(activity, CreateQuoteActivity.class);
                i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i1.putExtra("isEdited", true);
                i1.putExtra("isFromHome", true);
                i1.putExtra("FileName", filename);
                i1.putExtra("From", "Created");
                activity.startActivity(i1);
            }
        }
    }

    private void onBackButtonClick(View view) {
        Globals.playSound(activity, bellaren.videostatus.boo.R.raw.button_tap);
        strClickButton = "back";
        showInterstitialAd();
    }

    /**
     * Does not call super: leaving goes through showInterstitialAd, and finish runs in
     * handleClickAction, either at once or after the ad is dismissed.
     */
    @Override
    public void onBackPressed() {
        strClickButton = "back";
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CreatedQuotesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initViews must come first, because it sets activity, which startAdTimer and the timer
        // task pass to AppPreferences.
        initViews();
        startAdTimer();
    }

    private void showNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd2) {
        nativeAd = nativeAd2;
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.adTemplate.setStyles(styles);
        binding.adTemplate.setNativeAd(nativeAd);
    }

    /**
     * Needs fbInterstitial to be a fresh object, which loadInterstitial creates just before this
     * runs; FbInterstitialListener receives the load error and the dismissal.
     */
    private void loadFbInterstitial() {
        InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfigBuilder = fbInterstitial.buildLoadAdConfig();
        loadAdConfigBuilder.withAdListener(new FbInterstitialListener(this));
        fbInterstitial.loadAd(loadAdConfigBuilder.build());
    }

    private void loadAdMobInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(bellaren.videostatus.boo.R.string.gl_created_quote_inter), adRequest, new AdMobInterstitialCallback(this));
    }

    private void loadFbBanner() {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, getString(bellaren.videostatus.boo.R.string.fb_banner13_quotes_common), AdSize.BANNER_HEIGHT_50);
        binding.contentLayout.addView(adView);

        com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // contentLayout is made visible only after the banner loads; on an error it is
                // left as it was.
                binding.contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build();

        adView.loadAd(loadAdConfig);
    }

    /**
     * Second banner step, used when the Google banner fails; if the native ad also fails, the
     * template is hidden and the Facebook banner is tried.
     */
    private void loadNativeBanner() {
        binding.adTemplate.setTemplateType(CreatedQuotesActivity.this);
        AdLoader adLoader = new AdLoader.Builder(activity, activity.getString(bellaren.videostatus.boo.R.string.gl_native_banner_quote_main)).forNativeAd(this::showNativeAd)
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    // Load failed: fall back to the Facebook banner
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        binding.adTemplate.setVisibility(View.GONE);
                        loadFbBanner();
                    }

                    // Load succeeded
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        binding.adTemplate.setVisibility(View.VISIBLE);
                        Globals.logFirebaseEvent(activity,"backed_banner_displayed");
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs on the timer thread, so the SDK load calls are posted to the UI thread. For Facebook
     * the new ad object is created first, and the old one is destroyed on the UI thread before the
     * new load starts.
     */
    private void loadInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            final InterstitialAd previousInterstitial = fbInterstitial;
            fbInterstitial = new InterstitialAd(activity, getResources().getString(bellaren.videostatus.boo.R.string.fb_created_quote_inter));
            runOnUiThread(() -> {
                if (previousInterstitial != null)
                    previousInterstitial.destroy();
                loadFbInterstitial();
            });
        } else {
            AdRequest adRequest1 = new AdRequest.Builder().build();
            runOnUiThread(() -> loadAdMobInterstitial(adRequest1));
        }
    }

    private void loadAdMobBanner() {
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        // Sets bottomRelativeLayout's height to the larger of the smart-banner height and 50 dp in
        // pixels: if the banner reports 100 px and 50 dp converts to 150 px, the layout gets 150
        // px.
        int adHeight = Math.max(adSize.getHeightInPixels(this), (int) AppUtils.dpToPx(50.0F, this));
        binding.bottomRelativeLayout.getLayoutParams().height = adHeight;

        // With the Facebook banner preference, the Google banner and its native fallback are
        // skipped.
        if (AppPreferences.getBannerAdNetworkFB(activity)) {
            loadFbBanner();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView = new AdView(activity);
            adView.setAdUnitId(getString(bellaren.videostatus.boo.R.string.gl_created_quote_banner));
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setBackgroundColor(Color.parseColor("#CCCCCC"));

            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                // Load failed: fall back to the native banner
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    binding.headerLayout.removeAllViews();
                    loadNativeBanner();
                    Globals.logFirebaseEvent(activity,"backed_banner_requested");
                }

                // Load succeeded
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The AdView is added to the header only after it loads, and replaces anything
                    // already there.
                    binding.headerLayout.removeAllViews();
                    binding.headerLayout.addView(adView);
                }
            });
        }
    }

    /**
     * When getAdShow is false nothing ad-related starts, neither timer nor banner, and
     * refreshTimer stays null, which onDestroy checks.
     */
    private void startAdTimer() {
        if (AppPreferences.getAdShow(activity)) {
            refreshTimer = new Timer("MainActivity");
            // The first check runs after 500 ms and then every 500 ms on the timer's background
            // thread.
            refreshTimer.schedule(adTimerTask, 500, 500);
            loadAdMobBanner();
        }
    }

    // Starts loading an interstitial shortly before the ad interval has elapsed
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            long currentMillis = System.currentTimeMillis();
            // This is checked again on every tick, so turning ads off stops new requests without
            // cancelling the timer.
            if (AppPreferences.getAdShow(CreatedQuotesActivity.this)) {
                // Starts loading 9.5 s before the interval ends. For a 60000 ms duration, loading
                // begins 50500 ms after the last ad. adRequested keeps it to one request until an
                // ad is shown or a load fails.
                if (currentMillis - AppPreferences.getLastDateForAds(activity) > (AppPreferences.getAdDuration(CreatedQuotesActivity.this) - 9500L) && !adRequested && !adBlocked) {
                    // Set before loading, so the next tick 500 ms later cannot start a second
                    // request while this one is pending.
                    adRequested = true;
                    loadInterstitial();
                }
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MediaDeleter carries the deleted file path in pendingFilePath and its list position in
        // pendingPosition.
        if (requestCode == MediaDeleter.requestCode && resultCode == RESULT_OK) {
            // Any exception in the steps below is caught and ignored, which leaves the list as it
            // was at that point.
            try {
                if (quotesFragment != null) {
                    File file1 = new File(MediaDeleter.pendingFilePath);
                    quotesFragment.adapter.scanMediaFile(activity, file1);
                    // The database delete has its own catch, so a failure there still removes the
                    // item from the list.
                    try {
                        QuotesDatabase database = new QuotesDatabase(activity);
                        database.deleteEditQuote(file1.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // pendingPosition is used as a list index, and the adapter is told about that
                    // same position.
                    quotesFragment.quotes.remove(MediaDeleter.pendingPosition);
                    quotesFragment.adapter.notifyItemRemoved(MediaDeleter.pendingPosition);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Decides whether to show an interstitial for the pending action. Each path either shows an
     * ad, leaving the action to its dismiss listener, or runs handleClickAction immediately.
     */
    public void showInterstitialAd() {
        // Uses the same threshold as the timer, so an ad may be shown as soon as one could have
        // been requested. With a 60000 ms duration and the last ad 50000 ms ago, 50000 > 50500 is
        // false and the action runs at once; at 51000 ms the test is true.
        boolean shouldShowAd = (System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity) > AppPreferences.getAdDuration(CreatedQuotesActivity.this) - 9500L);
        if (!AppPreferences.getRemoveAds(activity)) {
            if (shouldShowAd && !adBlocked) {
                if (AppPreferences.getInterAdNetworkFB(activity)) {
                    if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                        AppOpenManager.isFullScreenAdShowing = true;
                        fbInterstitial.show();
                        // Resetting adRequested and storing the current time as the last ad time
                        // restarts the interval, so the timer requests the next ad only after that
                        // interval passes again.
                        adRequested = false;
                        AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    } else {
                        handleClickAction();
                    }
                } else {
                    if (admobInterstitial != null) {
                        AppOpenManager.isFullScreenAdShowing = true;
                        admobInterstitial.show(activity);
                        // Cleared after show so a later call does not reuse this ad; the ad keeps
                        // its dismiss callback, which runs the action later.
                        admobInterstitial = null;
                        adRequested = false;
                        AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    } else {
                        handleClickAction();
                    }
                }
            } else {
                handleClickAction();
            }
        } else {
            handleClickAction();
        }
    }

    @Override
    protected void onDestroy() {
        if (refreshTimer != null)
            refreshTimer.cancel();
        if (fbInterstitial != null)
            fbInterstitial.destroy();
        if (adView != null)
            adView.destroy();
        if (nativeAd != null)
            nativeAd.destroy();
        // Facebook banners exist only as contentLayout children, so they are found and destroyed
        // here.
        for (int i = 0; i < binding.contentLayout.getChildCount(); i++) {
            View child = binding.contentLayout.getChildAt(i);
            if (child instanceof com.facebook.ads.AdView)
                ((com.facebook.ads.AdView) child).destroy();
        }
        super.onDestroy();
    }
}

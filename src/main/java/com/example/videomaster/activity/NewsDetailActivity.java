/*
 * Shows a news article in a WebView, with a progress bar and an offline retry panel, and runs
 * banner and interstitial ads around it. The article comes from a JSON intent extra. onCreate
 * builds the UI and starts a Timer that checks every 500 ms whether enough time has passed since
 * the last interstitial. When it has, the timer loads one from Facebook or AdMob, whichever the
 * preferences choose. A back press with no web history sets pendingAction and tries to show that
 * ad. handleBackResult then finishes the activity, either at once or when the Facebook ad is
 * dismissed. Banners fall back from AdMob to a native ad to a Facebook banner.
 */
package com.example.videomaster.activity;

import android.content.Context;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.example.videomaster.databinding.ActivityNewsDetailBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.MyBridge;
import com.example.videomaster.model.NewsFCMData;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class NewsDetailActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate before initUI and startAdTimer run, because both read it, as do the
     * timer task and the ad loaders.
     */
    Context context;
    ActivityNewsDetailBinding binding;
    private NewsFCMData newsData;
    private WebView webView;
    /**
     * Set in onPause and cleared in onResume. It is volatile because the timer thread reads it.
     * While it is true, no interstitial is requested or shown.
     */
    private volatile boolean paused = false;
    /**
     * Recreated on every Facebook request, and shown only once isAdLoaded reports true.
     */
    private com.facebook.ads.InterstitialAd facebookInterstitial;
    private AdView admobBannerView;
    private Timer adTimer;
    private NativeAd nativeAd;
    /**
     * Becomes true when the timer requests an interstitial. It returns to false when an AdMob load
     * fails, a Facebook error arrives, or showInterstitialAd displays an ad. While it is true the
     * timer requests nothing more.
     */
    volatile boolean adShowing = false;
    /**
     * Holds either an empty string or "back". handleBackResult consumes it, so an ad dismissal
     * with nothing pending does not close the screen.
     */
    private String pendingAction = "";
    /**
     * Set by AdmobInterstitialLoadCallback when a load succeeds and cleared when one fails.
     * showInterstitialAd shows it only when it is non-null.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    // Requests an interstitial once the configured interval (less a 9.5 s margin) has passed.
    private TimerTask adTimerTask = new TimerTask() {
        // Runs on the Timer's background thread every 500 ms. Example: with an ad duration of
        // 30000 ms, a request fires once more than 20500 ms have passed since the last shown
        // interstitial. showInterstitialAd applies the same test before showing.
        public void run() {
            if (!AppPreferences.getAdShow((Context) NewsDetailActivity.this))
                return;
            long currentInterval = System.currentTimeMillis() - AppPreferences.getLastDateForAds(context);
            boolean adToShow = currentInterval > AppPreferences.getAdDuration(NewsDetailActivity.this) - 9500;
            if (adToShow && !adShowing && !paused) {
                adShowing = true;
                requestInterstitial();
            }
        }
    };

    /**
     * Finishes the activity only when a back press is pending, clearing the marker first. It is
     * called both when no ad can be shown and after a Facebook ad is dismissed.
     */
    final void handleBackResult() {
        if (pendingAction.equalsIgnoreCase("back")) {
            pendingAction = "";
            finish();
        }
    }

    private void onBackButtonClick(View View) {
        Globals.playSound(context, R.raw.button_tap);
        finish();
    }

    /**
     * Hides the offline panel and rebuilds the page; initUI shows the panel again if the network
     * is still missing. startAdTimer keeps the existing timer but loads a fresh banner.
     */
    private void onRetryClick(View view) {
        Globals.playSound(context, R.raw.button_tap);
        binding.layoutToolbar.rootLayout.setVisibility(View.GONE);
        initUI();
        startAdTimer();
    }

    /**
     * Keeps a reference to the loaded native ad and gives it, with default template styles, to the
     * template view.
     */
    private void applyNativeAd(NativeAd unifiedNativeAd) {
        nativeAd = unifiedNativeAd;
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.nativeAdView.setStyles(styles);
        binding.nativeAdView.setNativeAd(nativeAd);

    }

    /**
     * Runs on the UI thread, posted by requestInterstitial. FbInterstitialListener reports
     * dismissal and errors back to this activity.
     */
    private void loadFacebookInterstitial() {
        InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfigBuilder = facebookInterstitial.buildLoadAdConfig();
        InterstitialAdListener listener = new FbInterstitialListener(this);
        loadAdConfigBuilder.withAdListener(listener);

        facebookInterstitial.loadAd(loadAdConfigBuilder.build());
    }

    /**
     * The callback either stores the loaded ad in admobInterstitial or clears adShowing on
     * failure.
     */
    private void loadAdmobInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this,
                getString(R.string.gl_news__detail_inter),
                adRequest,
                new AdmobInterstitialLoadCallback(this));
    }

    /**
     * Last step of the banner fallback chain. The view is added to bottomLayout at once, but the
     * layout becomes visible only when the ad loads; errors are ignored.
     */
    private void loadFacebookBanner() {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, getString(R.string.fb_banner1_common), AdSize.BANNER_HEIGHT_50);
        binding.bottomLayout.addView(adView);

        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, com.facebook.ads.AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };
        com.facebook.ads.AdView.AdViewLoadConfigBuilder loadAdConfigBuilder = adView.buildLoadAdConfig();
        loadAdConfigBuilder.withAdListener(adListener);
        adView.loadAd(loadAdConfigBuilder.build());
    }

    /**
     * Second step of the banner chain, reached when the AdMob banner fails. If this native ad also
     * fails, its view is hidden and the Facebook banner is tried.
     */
    private void loadNativeBanner() {
        binding.nativeAdView.setTemplateType(this);

        AdLoader builder = new AdLoader
                .Builder(context, context.getString(R.string.gl_native_banner_news))
                .forNativeAd(ad -> applyNativeAd(ad))
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        binding.nativeAdView.setVisibility(View.GONE);
                        loadFacebookBanner();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        binding.nativeAdView.setVisibility(View.VISIBLE);
                        Globals.logFirebaseEvent(context, "backed_banner_displayed");

                    }
                })
                .build();
        builder.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Called from the timer thread, so the loads themselves are posted to the UI thread. The
     * network is chosen from preferences on every call, and a Facebook request replaces any
     * earlier Facebook ad object.
     */
    private void requestInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(context)) {
            facebookInterstitial = new com.facebook.ads.InterstitialAd(
                    context, getResources().getString(R.string.fb_news__detail_inter));
            runOnUiThread(() -> loadFacebookInterstitial());

        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadAdmobInterstitial(adRequest));
        }
    }

    private void loadAdmobBanner() {
        com.google.android.gms.ads.AdSize adMobAdSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        // Reserves the taller of the smart banner height and 50 dp for leftPanel. Example: a
        // banner reporting 90 px while 50 dp converts to 100 px gives the panel 100 px.
        int bannerHeight = Math.max(adMobAdSize.getHeightInPixels(this), (int) AppUtils.dpToPx(50, this));
        ViewGroup.LayoutParams params1 = binding.leftPanel.getLayoutParams();
        params1.height = bannerHeight;
        // When Facebook is chosen, the AdMob and native steps are skipped entirely.
        if (AppPreferences.getBannerAdNetworkFB(context))
            loadFacebookBanner();
        else {
            AdRequest adRequest = new AdRequest.Builder().build();
            admobBannerView = new AdView(context);
            admobBannerView.setAdUnitId(getString(R.string.gl_news_detail_banner));
            admobBannerView.setAdSize(adMobAdSize);
            admobBannerView.loadAd(adRequest);
            admobBannerView.setBackgroundColor(Color.parseColor("#CCCCCC"));
            admobBannerView.setAdListener(new com.google.android.gms.ads.AdListener() {
                // Falls back to the native banner and clears any AdMob banner placed in topLayout
                // earlier.
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Globals.logFirebaseEvent(context, "backed_banner_requested");
                    loadNativeBanner();
                    binding.topLayout.removeAllViews();
                }

                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Clearing first lets a repeated load re-add the same banner view, because a
                    // view that already has a parent cannot be added again.
                    binding.topLayout.removeAllViews();
                    binding.topLayout.addView(admobBannerView);
                }
            });
        }
    }

    /**
     * Does nothing when ads are disabled. The null check creates the timer only once, so the
     * single adTimerTask is never scheduled twice, which Timer rejects. Later calls, such as from
     * retry, only reload the banner.
     */
    private void startAdTimer() {
        if (AppPreferences.getAdShow(context)) {
            if (adTimer == null) {
                adTimer = new Timer("MainActivity");
                adTimer.schedule(adTimerTask, 500L, 500L);
            }
            loadAdmobBanner();
        }
    }

    /**
     * Replaces the title with the host of the page currently loaded. A URL that cannot be parsed
     * leaves the title unchanged and only prints the stack trace.
     */
    public void getHostName() {
        try {
            URL url = new URL(binding.webView.getUrl());
            String domain = url.getHost();
            binding.titleText.setText(domain);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Also run again by retry. The offline panel reflects connectivity at the time of the call.
     * The page loads only when the intent carries the newsfcmdata JSON and it parses to a non-null
     * object; otherwise the WebView stays empty.
     */
    public void initUI() {
        setSupportActionBar(binding.toolbar);
        binding.backImage.setOnClickListener(this::onBackButtonClick);
        // Only API levels above Lollipop get the custom progress drawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            binding.progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.line_progressbar, null));
        }
        if (!Globals.isNetworkAvailable(context))
            binding.layoutToolbar.rootLayout.setVisibility(View.VISIBLE);
        else
            binding.layoutToolbar.rootLayout.setVisibility(View.GONE);

        binding.layoutToolbar.retryButton.setOnClickListener(this::onRetryClick);

        if (getIntent() != null && getIntent().hasExtra("newsfcmdata")) {
            newsData = new Gson().fromJson(getIntent().getStringExtra("newsfcmdata"), NewsFCMData.class);
            if (newsData != null) {
                binding.titleText.setText(newsData.title);
                webView = findViewById(R.id.webview);
                webView.clearHistory();
                webView.clearFormData();
                webView.clearCache(true);
                // JavaScript is enabled so the page can reach the MyBridge object registered under
                // the name bridge.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.addJavascriptInterface(new MyBridge(this), "bridge");
                webView.setWebChromeClient(new ProgressChromeClient());
                webView.setWebViewClient(new ErrorWebViewClient());
                webView.loadUrl(newsData.viewMoreLink);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Globals.playSound(context, R.raw.button_tap);

        // Back first walks the WebView history. Only when no history is left does it mark a
        // pending back and try an interstitial, which finishes the activity now or after the ad is
        // dismissed.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            pendingAction = "back";
            showInterstitialAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Keeps the display awake while the article is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = ActivityNewsDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        initUI();
        startAdTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops background interstitial requests once the activity is
        // destroyed.
        if (adTimer != null) {
            adTimer.cancel();
            adTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Uses the same elapsed-time test as the timer task. It goes straight to handleBackResult when
     * any of these holds: ads are removed, too little time has passed, the activity is paused, or
     * the chosen network has no ready ad.
     */
    public void showInterstitialAd() {
        long currentInterval = System.currentTimeMillis() - AppPreferences.getLastDateForAds(context);
        boolean adToShow = currentInterval > AppPreferences.getAdDuration(NewsDetailActivity.this) - 9500;
        if (AppPreferences.getRemoveAds(context) || !adToShow || paused) {
            handleBackResult();
            return;
        }
        if (AppPreferences.getInterAdNetworkFB(context)) {
            if (facebookInterstitial == null || !facebookInterstitial.isAdLoaded()) {
                handleBackResult();
                return;
            } else {
                // Tells AppOpenManager that a full-screen ad is up; FbInterstitialListener clears
                // the flag on dismissal.
                AppOpenManager.isFullScreenAdShowing = true;
                facebookInterstitial.show();
            }
        } else {
            if (admobInterstitial != null) {
                AppOpenManager.isFullScreenAdShowing = true;
                admobInterstitial.show(NewsDetailActivity.this);
            } else {
                handleBackResult();
                return;
            }
        }
        // Reached only after an ad was shown. Clearing adShowing lets the timer request again, and
        // resetting the timestamp restarts the interval, so the next request waits the ad duration
        // less 9500 ms.
        adShowing = false;
        AppPreferences.setLastDateForAds(context, System.currentTimeMillis());
    }

    /**
     * Every error callback refreshes the offline panel from current connectivity, so an error
     * while online hides the panel.
     */
    class ErrorWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (!Globals.isNetworkAvailable(context))
                binding.layoutToolbar.rootLayout.setVisibility(View.VISIBLE);
            else
                binding.layoutToolbar.rootLayout.setVisibility(View.GONE);
        }

        // Links inside the page are not followed.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (!Globals.isNetworkAvailable(context))
                binding.layoutToolbar.rootLayout.setVisibility(View.VISIBLE);
            else
                binding.layoutToolbar.rootLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The base implementation cancels the load, so a page with a certificate error is not
            // shown.
            super.onReceivedSslError(view, handler, error);
            if (!Globals.isNetworkAvailable(context))
                binding.layoutToolbar.rootLayout.setVisibility(View.VISIBLE);
            else
                binding.layoutToolbar.rootLayout.setVisibility(View.GONE);
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            getHostName();
            // The bar follows the WebView's own progress rather than newProgress. While it is
            // under 100 and a URL is set, the page is scrolled to the top; at 100 the bar is
            // hidden.
            binding.progressBar.setProgress(view.getProgress());
            if (binding.progressBar.getProgress() < 100 && view.getUrl() != null) {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.webView.scrollTo(0, 0);
            }
            if (view.getProgress() == 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else
                binding.progressBar.setVisibility(View.VISIBLE);
        }
    }
}

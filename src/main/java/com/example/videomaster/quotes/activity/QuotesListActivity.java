/*
 * Shows the quotes of one category in a RecyclerView and sends the back button and quote opening
 * through an optional interstitial ad before acting. A 500 ms timer preloads a Facebook or AdMob
 * interstitial once the time since the last ad nears the configured ad duration, and
 * showInterstitialAd later shows whichever ad is ready. The chosen action is kept in
 * strClickButton and seelctedquote and is run by handlePendingClick, either at once when no ad is
 * shown or from the ad callbacks after dismissal. Banners fall back from an AdMob banner to an
 * AdMob native template to a Facebook banner. A separate native ad is stored in listNativeAd for
 * the list.
 */
package com.example.videomaster.quotes.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.FabTemplateBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.quotes.adapter.QuotesAdapter2;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.quotes.utils.QuoteImageSaver;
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
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class QuotesListActivity extends AppCompatActivity {
    FabTemplateBinding binding;
    QuotesAdapter2 quotesAdapter;
    /**
     * Null until loadNativeAd's first native ad arrives; each later load replaces it.
     */
    public NativeAd listNativeAd;
    Activity activity;
    ArrayList<Object> quoteItems = new ArrayList<>();
    /**
     * Quote that a "quote" action opens in CreateQuoteActivity; while null that action does
     * nothing.
     */
    public Quotes seelctedquote;
    /**
     * Native ad last applied to the native banner template by applyNativeAd.
     */
    private NativeAd nativeAd;

    private Timer adTimer;
    /**
     * Set once a preload starts, so the timer doesn't request a new ad every 500 ms. It is cleared
     * when an ad is shown or a load fails.
     */
    boolean interstitialTriggered = false;
    /**
     * True between onPause and onResume; while set, the timer won't preload and showInterstitialAd
     * won't show an ad.
     */
    private boolean isPaused = false;
    /**
     * Rebuilt on every Facebook preload, so a new load replaces the previous ad object.
     */
    private InterstitialAd fbInterstitialAd;
    /**
     * Set by QuotesListInterstitialLoadCallback when a load succeeds, and cleared after showing so
     * each AdMob ad is shown once.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitialAd;
    private AdView bannerAdView;
    /**
     * Pending action, "back" or "quote" (compared ignoring case), run after the ad chance; empty
     * means nothing is pending.
     */
    public String strClickButton = "";

    private static final int ADMOB_TYPE = 0;

    // ─── Timer: check every 500ms, load the interstitial 9.5s before the ad interval elapses ───
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's background thread, which is why showInterstitial posts the
            // actual loads with runOnUiThread.
            if (!AppPreferences.getAdShow(QuotesListActivity.this)) return;
            long sinceLastAd = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
            // Example: with an ad duration of 60000 ms, triggerAt is 50500, so a tick 51000 ms
            // after the last ad starts a preload; showInterstitialAd uses the same threshold to
            // decide whether to show.
            long triggerAt   = AppPreferences.getAdDuration(QuotesListActivity.this) - 9500L;
            if (sinceLastAd > triggerAt && !interstitialTriggered && !isPaused) {
                // Set before the load starts so the following ticks skip until an ad is shown or a
                // load fails.
                interstitialTriggered = true;
                showInterstitial();
            }
        }
    };
    /**
     * Renders the view to a PNG in the cache directory, shares it through the FileProvider, then
     * also saves it to the gallery; any failure, including an unmeasured view, is only printed.
     */
    public void shareImageFromView(View view) {
        try {
            Bitmap bitmap = captureViewBitmap(view);

            // A timestamp name gives each share its own file, so an earlier image still being read
            // by another app isn't overwritten.
            File cachePath = new File(getCacheDir(), System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(cachePath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            cachePath.setReadable(true, false);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the package name plus ".provider" and has to match the provider
            // declared for the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", cachePath);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_quote));
            intent.setType("image/*");
            // Request code 100 is the same as for text shares; onActivityResult adds nothing to
            // it.
            this.startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.app_name)), 100);
            QuoteImageSaver.saveToGallery(activity, cachePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Shares the quote as plain text, with the app name as subject and chooser title.
     */
    public void shareQuote(String quote){
        Intent intent=new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT,quote);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.app_name)), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * "back" finishes the activity and "quote" opens CreateQuoteActivity with the quote as Gson
     * JSON under "quote". Any other value, including empty, does nothing. strClickButton is
     * cleared before acting, so a repeated call does nothing.
     */
    final void handlePendingClick() {
        if (strClickButton.equalsIgnoreCase("back")) {
            strClickButton = "";
            this.finish();
        } else if (strClickButton.equalsIgnoreCase("quote")) {
            strClickButton = "";
            // Only launch if a quote was actually selected
            if (seelctedquote != null) {
                Intent intent = new Intent(activity, CreateQuoteActivity.class);
                intent.putExtra("quote", new Gson().toJson(seelctedquote));
                activity.startActivity(intent);
            }
        }
    }

    /**
     * Same route as the system back key, plus a tap sound: record "back", then let
     * showInterstitialAd decide whether an ad comes first.
     */
    private void onBackButtonClicked(View view){
        playSound(R.raw.button_tap);
        strClickButton = "back";
        showInterstitialAd();
    }

    private void onScrollTopClicked(View view){
        playSound(R.raw.button_tap);
        binding.recyclerView.smoothScrollToPosition(0); // scroll to first item
    }

    /**
     * Stores the loaded ad and binds it to the native template with default styles.
     */
    private void applyNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd0) {
        nativeAd = nativeAd0;

        TemplateStyles styles = new TemplateStyles.StylesHolder()
                    .getStyles();

        binding.nativeTemplate.setStyles(styles);
        binding.nativeTemplate.setNativeAd(nativeAd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(QuotesListActivity.this, R.layout.activity_quotes_list);
        activity = this;

        // Requested before the adapter exists; its load callback checks quotesAdapter for null
        // because the ad may arrive first.
        loadNativeAd(this, ADMOB_TYPE);

        // CatID selects the quotes from QuotesDatabase; CatName is only shown as the title.
        String id = getIntent().getStringExtra("CatID");
        String name = getIntent().getStringExtra("CatName");
        binding.includedItem.titleText.setText(name);

        binding.includedItem.backButton.setOnClickListener(this::onBackButtonClicked);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);

        QuotesDatabase quotesDatabase = new QuotesDatabase(activity);

        quotesAdapter = new QuotesAdapter2(quoteItems, activity, null);
        binding.recyclerView.setAdapter(quotesAdapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The scroll-to-top button appears from the seventh item on (first visible index
                // above 5) and hides again nearer the top.
                if (layoutManager.findFirstVisibleItemPosition() > 5) {
                    binding.fab.show();
                } else {
                    binding.fab.hide();
                }
            }
        });

        // quoteItems is filled after the adapter is attached, so notifyDataSetChanged is needed to
        // show the rows.
        quoteItems.addAll(quotesDatabase.getQuotesByCategoryId(id));
        quotesAdapter.notifyDataSetChanged();
        binding.fab.setOnClickListener(this::onScrollTopClicked);

        // Started last because loadBannerAd uses the bound layout.
        startAdTimer();
    }
    // ─── Interstitial: FB or AdMob based on config ───
    private void loadFbInterstitial() {
        // Uses the ad object that showInterstitial created just before posting this call.
        InterstitialAd.InterstitialAdLoadConfigBuilder loadConfigBuilder = fbInterstitialAd.buildLoadAdConfig();
        loadConfigBuilder.withAdListener(new InterstitialDismissListener(QuotesListActivity.this));
        fbInterstitialAd.loadAd(loadConfigBuilder.build());
    }

    private void loadAdMobInterstitial(AdRequest adRequest1) {
        String adUnitId = getString(R.string.gl_quote_list_inter);
        // The result goes to QuotesListInterstitialLoadCallback, which stores it in
        // adMobInterstitialAd for showInterstitialAd.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(
                this,
                adUnitId,
                adRequest1,
                new QuotesListInterstitialLoadCallback(QuotesListActivity.this));
    }
    /**
     * Stores one native ad in listNativeAd and refreshes the adapter. A failed load leaves
     * listNativeAd unchanged.
     */
    private void loadNativeAd(Context context, Integer ADTYPE) {

        // Video native ads start muted and custom mute-this-ad reasons are requested.
        VideoOptions requestConfiguration = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(requestConfiguration).setRequestCustomMuteThisAd(true).build();

        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.gl_video_list_native));

        AdLoader adLoader = builder.withNativeAdOptions(adOptions).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                try {
                    // Any exception while storing the ad or refreshing the adapter is swallowed,
                    // so a failed refresh leaves the list as it was.
                    listNativeAd = unifiedNativeAd;
                    if (quotesAdapter != null) {
                        quotesAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        }).withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Plays only when sound is on; each tap gets its own player.
     */
    private void playSound(int raw) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, raw);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, raw);
                }
                mediaPlayer.start();
                // Releasing on completion frees each tap's player once its sound ends.
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Adds a Facebook banner to bottomLayout; the layout is made visible only after the ad loads,
     * and a load error leaves it as it was.
     */
    private void showFbBannerAd() {
        com.facebook.ads.AdView fbAdView = new com.facebook.ads.AdView(
                activity,
                getString(R.string.fb_banner13_quotes_common),
                AdSize.BANNER_HEIGHT_50
        );
        binding.bottomLayout.addView(fbAdView);
        fbAdView.loadAd(
                fbAdView.buildLoadAdConfig()
                        .withAdListener(new AdListener() {
                            @Override
                            public void onError(Ad ad, AdError adError) {
                                // Ad failed to load
                            }
                            @Override
                            public void onAdLoaded(Ad ad) {
                                // Ad loaded successfully
                                binding.bottomLayout.setVisibility(View.VISIBLE);
                            }
                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }
                        })
                        .build()
        );
    }
    /**
     * Second banner fallback: an AdMob native ad in the template, which is shown on load (and
     * logged) and hidden on failure before falling back to a Facebook banner.
     */
    private void showNativeBannerAd() {
        binding.nativeTemplate.setTemplateType(this);

        AdLoader.Builder builder =
                new AdLoader.Builder(activity, getString(R.string.gl_native_banner_quote_list));
        builder.forNativeAd(com.example.videomaster.quotes.activity.QuotesListActivity.this::applyNativeAd);

        builder.withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        binding.nativeTemplate.setVisibility(View.GONE);
                        showFbBannerAd();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        binding.nativeTemplate.setVisibility(View.VISIBLE);
                        Globals.logFirebaseEvent(activity, "backed_banner_displayed");
                    }
                }).build()
                .loadAd(new AdRequest.Builder().build());
    }
    /**
     * Called from the timer thread; the network preference decides which interstitial is
     * preloaded, and both loads are posted to the UI thread.
     */
    private void showInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            fbInterstitialAd = new InterstitialAd(activity, getResources().getString(R.string.fb_quote_list_inter));
            runOnUiThread(QuotesListActivity.this::loadFbInterstitial);
        } else {
            final AdRequest adRequest1 = new AdRequest.Builder().build();
            runOnUiThread(() -> loadAdMobInterstitial(adRequest1));
        }
    }
    private void loadBannerAd() {
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.SMART_BANNER;

        // adZone gets the larger of the banner height and 50 dp, so the slot is never shorter than
        // 50 dp.
        int height = Math.max(adSize.getHeightInPixels(this),
                (int) AppUtils.dpToPx(50.0F, this));

        binding.adZone.getLayoutParams().height = height;

        // With the Facebook preference set, the AdMob banner and native fallbacks are skipped
        // entirely.
        if (AppPreferences.getBannerAdNetworkFB(activity)) {
            showFbBannerAd();
        } else {
            final AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView = new AdView(this);
            String adUnitId = this.getString(R.string.gl_quote_list_banner);

            bannerAdView.setAdUnitId(adUnitId);
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));

            bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Clearing topLayout before the native fallback drops whatever was shown there
                    // before.
                    binding.topLayout.removeAllViews();
                    showNativeBannerAd();  // Native as first fallback
                    Globals.logFirebaseEvent(activity, "backed_banner_requested");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    // Clearing first keeps a later successful load from stacking a second copy of
                    // the banner.
                    binding.topLayout.removeAllViews();
                    binding.topLayout.addView(bannerAdView);
                }
            });
        }
    }

    /**
     * The view must already be laid out: a zero width or height makes createBitmap throw, and
     * shareImageFromView catches that.
     */
    private static Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
    // ─── Start Ad Timer ───
    private void startAdTimer() {
        // Loads the banner and starts polling for the interstitial preload
        if (AppPreferences.getAdShow(activity)) {
            loadBannerAd();
            // The first tick runs 500 ms after start, then every 500 ms until onDestroy cancels
            // the timer.
            adTimer = new Timer("MainActivity");
            adTimer.schedule(adTimerTask, 500, 500);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onDestroy() {
        // adTimer stays null when ads were off at creation, so there's nothing to cancel.
        if (adTimer != null) {
            // Cancelling stops the ticks, so no ad is loaded after the activity is gone.
            adTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        strClickButton = "back";
        showInterstitialAd();
    }
    /**
     * Either shows a ready interstitial or runs the pending action at once. An ad is shown only if
     * it has loaded, remove-ads is off, the activity isn't paused and the threshold has passed.
     * Example: with a 60000 ms duration and 40000 ms since the last ad, the threshold of 50500
     * isn't reached, so handlePendingClick runs directly. When an ad is shown, the action runs
     * from its dismiss callback instead.
     */
    public void showInterstitialAd() {
        long nowMillis = System.currentTimeMillis();
        long lastAdMillis = AppPreferences.getLastDateForAds(activity);

        long timeSinceLastAd = nowMillis - lastAdMillis;
        long thresholdMillis = AppPreferences.getAdDuration(this) - 9500L;

        boolean paused = AppPreferences.getRemoveAds(activity);
        boolean active = timeSinceLastAd > thresholdMillis;
        boolean present = !isPaused;

        if (paused || !active || !present) {
            // Don't show ad
            handlePendingClick();
            return; // Exit early
        }

        if (AppPreferences.getInterAdNetworkFB(activity)) {
            // Facebook interstitial
            if (fbInterstitialAd != null && fbInterstitialAd.isAdLoaded()) {
                // The flag stays true until a dismiss callback clears it.
                AppOpenManager.isFullScreenAdShowing = true;
                fbInterstitialAd.show();
                // Re-arms the timer so the next interstitial is preloaded for the following
                // interval.
                interstitialTriggered = false;
                // Recording the show time restarts the interval that both the timer and this
                // method measure.
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            } else {
                handlePendingClick();
            }
        } else {
            // AdMob interstitial
            if (adMobInterstitialAd != null) {
                AppOpenManager.isFullScreenAdShowing = true;
                adMobInterstitialAd.show(QuotesListActivity.this);
                // An AdMob interstitial can be shown only once, so the reference is dropped and
                // the timer loads a new one.
                adMobInterstitialAd = null;
                interstitialTriggered = false;
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
            } else {
                handlePendingClick();
            }
        }
    }
}

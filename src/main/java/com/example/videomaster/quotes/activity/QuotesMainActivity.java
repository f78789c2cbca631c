/*
 * Hosts a single-tab quotes screen and places an optional interstitial ad in front of each
 * navigation action. A caller sets strClickButton, and seelctedquote or CatID/CatName where
 * needed, then calls showInterstitialAd. That method either shows a ready Facebook or AdMob
 * interstitial and leaves navigation to the ad's listener, or calls navigateAfterAd at once. A 500
 * ms Timer preloads the next interstitial shortly before the ad interval runs out, and the
 * interstitialPending and paused flags keep loads from overlapping or running in the background. A
 * banner chain falls back from an AdMob banner to a native ad to a Facebook banner, and the
 * activity also shares quote text or rendered quote images.
 */
package com.example.videomaster.quotes.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.databinding.DrawerBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.quotes.adapter.TabPagerAdapter;
import com.example.videomaster.quotes.fragments.QuotesFragment;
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
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Objects;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class QuotesMainActivity extends AppCompatActivity {
    public TabPagerAdapter adapterHomeFragment;
    /**
     * Read only by navigateAfterAd for the "quotecategory" action, which does nothing if either
     * value is null.
     */
    public String CatID, CatName;
    DrawerBinding binding;
    SharedPreferences pref;
    String androidId = "";
    boolean refreshPending = false;
    BroadcastReceiver refreshReceiver;
    /**
     * Broadcast action that the receiver registered in onCreate listens for; on receipt it resets
     * the quotes in the first tab.
     */
    String removeAdsAction = "com.example.statusapp.BR_REMOVE_ADS";
    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when no such
     * resource id is found.
     */
    private int getStatusBarHeight(Activity activity) {
        int result = 0;
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = activity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    Activity activity;
    ActionBarDrawerToggle drawerToggle;
    /**
     * Set to null right after it is shown, so showInterstitialAd treats null as "no AdMob ad
     * ready" and never shows the same ad object twice.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    private InterstitialAd fbInterstitial;
    private Timer refreshTimer;
    /**
     * Set while a preload is in flight so the 500 ms timer does not start another; cleared when
     * an interstitial is shown or a load fails.
     */
    boolean interstitialPending = false;
    /**
     * True between onPause and onResume; while set, the timer starts no preload and
     * showInterstitialAd shows no ad.
     */
    private boolean paused = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through the ad gate, so finish() runs in navigateAfterAd, either now or
        // after an ad is dismissed.
        Globals.playSound(activity, R.raw.button_tap);
        strClickButton = "back";
        showInterstitialAd();
    }

    private NativeAd nativeBannerAd;
    private AdView bannerAdView;

    @Override
    @SuppressLint("HardwareIds")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quotes_main);

        activity = this;
        pref = getSharedPreferences("MP", Context.MODE_PRIVATE);
        androidId = Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams statusBar = new
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        }
        ArrayList<String> list = new ArrayList<>();
        list.add("Quotes");

        // The one-element title list gives the pager exactly one tab, and the receiver below
        // relies on that tab, at index 0, being a QuotesFragment.
        adapterHomeFragment = new TabPagerAdapter(getSupportFragmentManager(), list);
        binding.toolbar.viewPager.setAdapter(adapterHomeFragment);
        binding.toolbar.tabLayout.setupWithViewPager(binding.toolbar.viewPager);
        drawerToggle = new ActionBarDrawerToggle(activity, binding.drawerLayout
                , R.string.drawer_open, R.string.drawer_close);
        binding.drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();


        binding.toolbar.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                strClickButton = "back";
                showInterstitialAd();
            }
        });

        refreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshPending = true;
                // requireNonNull throws if the adapter has not yet created the fragment at
                // position 0 when the broadcast arrives.
                QuotesFragment quotesFragment = (QuotesFragment) adapterHomeFragment.getFragment(0);
                Objects.requireNonNull(quotesFragment).resetQuotes();
            }
        };
        // From API 33 an app-internal receiver must say so; targetSdk 34 makes the flag required.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(refreshReceiver, new IntentFilter(removeAdsAction), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(refreshReceiver, new IntentFilter(removeAdsAction));
        }


        TimeZone tz = TimeZone.getDefault();

        binding.toolbar.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Globals.playSound(activity, R.raw.button_tap);
                Intent intent = new Intent(activity, CreateQuoteActivity.class);
                startActivity(intent);
            }
        });

        // The preload timer and banner ads start only when AppPreferences.getAdShow is true;
        // otherwise both refreshTimer and bannerAdView stay null.
        startAdTimer();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Cancelling the timer stops the preload task from touching the destroyed activity,
            // and unregistering balances the registerReceiver call in onCreate; exceptions from
            // either call are caught.
            if (refreshTimer != null)
                refreshTimer.cancel();
            if (refreshReceiver != null)
                unregisterReceiver(refreshReceiver);

        } catch (Exception e) {

        }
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

    /**
     * Renders the view into a bitmap of its current size, so the view must already be laid out; a
     * zero width or height makes createBitmap throw, which shareImageFromView catches.
     */
    private static Bitmap captureView(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    public void shareImageFromView(View view) {
        Intent intent = null;
        try {
            Bitmap image = captureView(view);
            // The current time in milliseconds makes each PNG name in the cache directory distinct
            // between shares.
            File fileParent = new File(getCacheDir(), System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(fileParent);
            image.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            fileParent.setReadable(true, false);
            intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority is the package name plus ".provider" and must match a FileProvider
            // declared for the app, or getUriForFile throws and the share is skipped.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", fileParent));
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_text_quote));
            intent.setType("image/*");

            // Request code 100 gets no special handling, because onActivityResult only calls
            // super.
            startActivityForResult(Intent.createChooser(intent, this.getResources().getString(R.string.app_name)), 100);
            // The same cached PNG is also handed to the gallery saver right after the chooser is
            // launched.
            QuoteImageSaver.saveToGallery(activity, fileParent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void shareQuote(String quote) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, quote);
        startActivityForResult(Intent.createChooser(shareIntent, this.getResources().getString(R.string.app_name)), 100);
    }

    /**
     * Expected values are "back", "seeall", "quote" and "quotecategory", compared ignoring case;
     * navigateAfterAd resets the value to "" before acting, so the action cannot run twice.
     */
    public String strClickButton = "";
    public Quotes seelctedquote;

    public void showInterstitialAd() {
        // Milliseconds since the last shown ad; for example, with an ad duration of 30000 ms an ad
        // becomes eligible once more than 20500 ms have passed.
        long diff_inter = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
        if (!AppPreferences.getRemoveAds(activity) &&
                diff_inter > (AppPreferences.getAdDuration(activity) - 9500) && !paused) {
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                // A Facebook ad that is not yet loaded is skipped, and control falls through to
                // immediate navigation.
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    fbInterstitial.show();
                    interstitialPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    // Navigation is deferred to QuotesMainInterstitialDismissListener.
                    return;
                }
            } else if (admobInterstitial != null) {
                AppOpenManager.isFullScreenAdShowing = true;
                admobInterstitial.show(activity);
                admobInterstitial = null;
                interstitialPending = false;
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                // Navigation is deferred to QuotesMainFullScreenCallback.
                return;
            }
        }
        // Reached when ads are removed, the interval has not passed, the activity is paused, or no
        // interstitial is ready; navigation then happens without an ad.
        navigateAfterAd();


    }

    /**
     * Package-private and final so the ad listeners in this package can run the deferred action
     * once the interstitial closes.
     */
    final void navigateAfterAd() {
        if (strClickButton.equalsIgnoreCase("back")) {
            strClickButton = "";
            finish();
        } else if (strClickButton.equalsIgnoreCase("seeall")) {
            strClickButton = "";
            Intent intent = new Intent(activity, QuotesCategoriesActivity.class);
            activity.startActivity(intent);
        } else if (strClickButton.equalsIgnoreCase("quote")) {
            strClickButton = "";
            // The action has already been cleared, so a missing quote simply drops the tap.
            if (seelctedquote == null) {
                return;
            }
            Intent intent = new Intent(activity, CreateQuoteActivity.class);
            intent.putExtra("quote", new Gson().toJson(seelctedquote));
            activity.startActivity(intent);
        } else if (strClickButton.equalsIgnoreCase("quotecategory")) {
            strClickButton = "";
            if (CatID == null || CatName == null)
                return;

            Intent intent = new Intent(activity, QuotesListActivity.class);
            // CLEAR_TOP reuses an existing QuotesListActivity in the task instead of stacking a
            // second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("CatID", CatID);
            intent.putExtra("CatName", CatName);
            activity.startActivity(intent);
        }
    }

    /**
     * Keeps a reference to the loaded native ad and binds it to the template with the default
     * styles.
     */
    private void showNativeAd(NativeAd nativeBannerAd) {
        this.nativeBannerAd = nativeBannerAd;
        com.example.videomaster.nativeAdTemplates.TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.toolbar.nativeTemplate.setStyles(styles);
        binding.toolbar.nativeTemplate.setNativeAd(nativeBannerAd);
    }

    /**
     * Called from the Timer thread; runOnUiThread moves the actual ad loading onto the main
     * thread, and the network is chosen by the same preference that showInterstitialAd checks.
     */
    private void preloadInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            fbInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_quote_main_inter));
            runOnUiThread(this::loadFbInterstitial);
            return;
        } else {
            final AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadAdmobInterstitial(adRequest));
        }
    }

    private void loadFbInterstitial() {
        InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = fbInterstitial.buildLoadAdConfig();
        loadAdConfig.withAdListener(new QuotesMainInterstitialDismissListener(this));
        fbInterstitial.loadAd(loadAdConfig.build());
    }

    private void loadAdmobInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.gl_quote_main_inter), adRequest,
                new QuotesMainInterstitialLoadCallback(this));
    }


    // Preloads an interstitial shortly before the ad interval elapses
    private TimerTask refreshTimerTask = new TimerTask() {
        @Override
        public void run() {
            // The preload uses getAdShow with the same "duration minus 9500 ms" threshold as
            // showInterstitialAd, so loading starts about when an ad becomes showable.
            boolean isSuccess = AppPreferences.getAdShow(activity) && System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity) > (AppPreferences.getAdDuration(activity) - 9500);
            if (isSuccess && !interstitialPending && !paused) {
                // Set before loading so that later ticks skip this block until a show or a load
                // failure clears it.
                interstitialPending = true;
                preloadInterstitial();
            }
        }
    };

    /**
     * Plays a short sound only when sound is enabled; each call creates its own player, which
     * releases itself on completion.
     */
    private void playSound(int soundID) {
        if (!AppPreferences.getIsSoundOn(activity)) {
            return;
        }
        MediaPlayer mp = MediaPlayer.create(activity, soundID);
        try {
            if (mp.isPlaying()) {
                mp.stop();
                mp.release();
                mp = MediaPlayer.create(activity, soundID);
            }
            mp.start();
            mp.setOnCompletionListener(MediaPlayer::release);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadBannerAd() {
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        // Reserves at least 50 dp for the banner so content does not jump when the ad arrives; at
        // density 2.0 that is at least 100 px.
        int adHeight = Math.max(adSize.getHeightInPixels(this), (int) AppUtils.dpToPx(50, this));
        binding.toolbar.emptyLayout.getLayoutParams().height = adHeight;
        if (AppPreferences.getBannerAdNetworkFB(activity)) {
            loadFbBanner();
        } else {
            final AdRequest request = new AdRequest.Builder().build();
            bannerAdView = new AdView(activity);
            bannerAdView.setAdUnitId(getString(R.string.gl_quote_main_banner));
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(request);
            bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));
            bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // First fallback: an AdMob banner failure clears the top slot and tries a
                    // native ad instead.
                    binding.toolbar.topLayout.removeAllViews();
                    loadNativeBanner();
                    Globals.logFirebaseEvent(activity, "backed_banner_requested");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    binding.toolbar.topLayout.removeAllViews();
                    binding.toolbar.topLayout.addView(bannerAdView);

                }
            });
        }

    }

    /**
     * Second level of the banner chain, reached only after the AdMob banner fails; its own failure
     * hides the template and moves on to the Facebook banner.
     */
    private void loadNativeBanner() {
        binding.toolbar.nativeTemplate.setTemplateType(this);
        AdLoader.Builder b = new AdLoader.Builder(activity,
                activity.getString(R.string.gl_native_banner_quote_main));
        b.forNativeAd(this::showNativeAd);
        b.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.toolbar.nativeTemplate.setVisibility(View.GONE);
                loadFbBanner();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.toolbar.nativeTemplate.setVisibility(View.VISIBLE);

                Globals.logFirebaseEvent(activity, "backed_banner_displayed");
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }


    /**
     * Last level of the banner chain: the Facebook banner is added to tabContainer and made
     * visible only on load, and a load error leads to no further fallback.
     */
    private void loadFbBanner() {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, getString(R.string.fb_banner13_quotes_common), AdSize.BANNER_HEIGHT_50);
        binding.toolbar.tabContainer.addView(adView);
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                binding.toolbar.tabContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }

    /**
     * The first check runs after 500 ms and then every 500 ms on the Timer's background thread,
     * while banner loading starts right away.
     */
    private void startAdTimer() {
        if (AppPreferences.getAdShow(activity)) {
            refreshTimer = new Timer("MainActivity");
            refreshTimer.schedule(refreshTimerTask, 500, 500);
            loadBannerAd();
        }
    }
}

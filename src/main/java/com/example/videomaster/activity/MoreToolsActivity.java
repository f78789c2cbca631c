/*
 * Shows a screen of extra tools: a horizontal preview of saved statuses read by WaStatusesLoader,
 * shortcuts to the quote screens and to an app URL from preferences, and a launcher for the
 * com.whatsapp package. Access to the statuses depends on API level. Below 30 it needs runtime
 * storage permissions; from 30 on it needs a persisted tree URI picked through the document
 * picker. initViews shows the matching prompt, and onResume reloads the list once access exists.
 * Most navigation goes through pendingAction: a click stores an action key, showInterstitialAd
 * shows a loaded ad if the cooldown has passed, and handlePendingAction runs the key either at
 * once or when the ad is dismissed.
 */
package com.example.videomaster.activity;

import static android.provider.DocumentsContract.EXTRA_INITIAL_URI;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.videomaster.adapter.ModelSDAdapter;
import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.activity.CreatedQuotesActivity;
import com.example.videomaster.databinding.NativeAdScrollBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.quotes.activity.QuotesMainActivity;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.utils.CustomLinearLayoutManager;
import com.example.videomaster.utils.WaStatusesLoader;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import bellaren.videostatus.boo.R;

public class MoreToolsActivity extends AppCompatActivity {

    private NativeAdScrollBinding binding;
    private Activity activity;
    private CustomLinearLayoutManager layoutManager;
    private ModelSDAdapter adapter;
    /**
     * Shared by reference with the adapter: loadStatuses clears and refills this same list, so the
     * adapter sees new statuses after a notify without being rebuilt.
     */
    public ArrayList<ModelSD> arrayList = new ArrayList<>();
    WaStatusesLoader loader;
    /**
     * Set to "whatsapp" when the app is launched and reset to empty in onResume; this class only
     * writes it.
     */
    String launchedPackage = "";
    /**
     * Holds the loaded AdMob interstitial. It stays null until a load succeeds and is set back to
     * null on a failed load; showInterstitialAd uses it when the Facebook network preference is
     * off.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd appOpenAd;
    /**
     * Facebook interstitial, created anew by each requestInterstitial call while the Facebook
     * interstitial preference is on.
     */
    private InterstitialAd interstitialAd;

    // Ad related variables
    private NativeAd nativeAd;
    private Timer timer;
    /**
     * True while a timer-started request is outstanding. The 500 ms timer checks it so it issues
     * no second request until the ad is shown or the load fails.
     */
    private boolean interstitialPending = false;
    /**
     * When true, both the timer and showInterstitialAd skip ads; this class only reads it.
     */
    private boolean adDisabled = false;
    private final int maxDelayMillis = 9999;
    /**
     * Key of the navigation to run after an interstitial. An empty or unknown key makes
     * handlePendingAction do nothing.
     */
    private String pendingAction = "";

    /**
     * Must run after onCreate has set binding and activity. It wires the list, picks the
     * permission prompt for this API level and attaches every click handler.
     */
    private void initViews() {
        layoutManager = new CustomLinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        adapter = new ModelSDAdapter(arrayList, activity);
        // post queues the work on the view's message queue, so the adapter is attached after the
        // current pass. The inner runOnUiThread runs at once, since posted code is already on the
        // UI thread. The adapter field itself is assigned right away, so loader callbacks can
        // notify it before it is attached.
        binding.rvList.post(() -> runOnUiThread(() -> {
            binding.rvList.setLayoutManager(layoutManager);
            binding.rvList.setAdapter(adapter);
        }));

        if (!AppPreferences.getInstaVisible(activity)) binding.cvFourth.setVisibility(View.GONE);
        // Without access, one of two prompt views is shown: llSix below API 30 when runtime
        // storage permissions are missing, llFive from API 30 on when no URI permission is held
        // for the statuses path. Either case hides the list and its title.
        if (Build.VERSION.SDK_INT < 30 && !hasPermissions(AppUtils.getStoragePermissions())) {
            binding.llSix.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 30 && !Globals.hasUriPermission(activity, Globals.whatsAppStatusPath)) {
            binding.llFive.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.GONE);
        }

        binding.cvSecond.setOnClickListener(view -> grantScopeStoragePermission());
        binding.cvThird.setOnClickListener(view -> grantStoragePermission());

        binding.toolbarInclude.titleText.setText("More Tools");
        binding.toolbarInclude.backButton.setOnClickListener(this::onBackClick);

        // The title opens DashboardSDActivity only through the ad flow: the key is stored first,
        // then showInterstitialAd decides whether an ad comes before it.
        binding.tvTitle.setOnClickListener(v -> {
            Globals.playSound(activity, R.raw.button_tap);

            // Set pending action and show interstitial ad
            pendingAction = "whatsappstatussaver";
            showInterstitialAd();
        });

        binding.llSeven.setOnClickListener(v -> {
            Globals.playSound(activity, R.raw.button_tap);
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(AppPreferences.getInstaAppUrl(activity)));
            startActivity(viewIntent);
        });
        // Both handlers log their own event and then reuse llSeven's handler through Clicked, so
        // they open the same URL.
        binding.llEight.setOnClickListener(v -> {
            Clicked("boo_clicked_reels");
        });
        binding.llNine.setOnClickListener(v -> {
            Clicked("boo_clicked_story");
        });
        binding.llFour.setOnClickListener(this::onQuotesClick);
        binding.llTwo.setOnClickListener(this::onCreateQuoteClick);
        binding.llOne.setOnClickListener(this::onSavedQuotesClick);

        binding.cvFirst.setOnClickListener(view -> {
            Globals.playSound(activity, R.raw.button_tap);
            openWhatsApp();
        });

        // Checked once here. cvFifth is not updated if the package is installed or removed while
        // the screen stays open.
        if (!isWhatsAppInstalled()) binding.cvFifth.setVisibility(View.GONE);
        else binding.cvFifth.setVisibility(View.VISIBLE);
    }

    /**
     * The NameNotFoundException thrown by getApplicationInfo serves as the not-installed signal.
     */
    private boolean isWhatsAppInstalled() {
        PackageManager pm = activity.getPackageManager();
        try {
            pm.getApplicationInfo("com.whatsapp", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Loads only when the package is installed and the access for this API level is present. For
     * example, on API 29 with the package installed but permissions denied, nothing loads and the
     * prompt stays.
     */
    private void loadStatusesIfPermitted() {
        boolean accessGranted = false;
        if (Build.VERSION.SDK_INT < 30) {
            if (isWhatsAppInstalled() && hasPermissions(AppUtils.getStoragePermissions())) accessGranted = true;
        } else {
            if (isWhatsAppInstalled() && Globals.hasUriPermission(this, Globals.whatsAppStatusPath)) accessGranted = true;
        }
        if (accessGranted) loadStatuses();
    }

    /**
     * Each call builds a new WaStatusesLoader and keeps it in loader, so onPause can detach the
     * listener later.
     */
    private void loadStatuses() {
        loader = new WaStatusesLoader(activity, new WaStatusesLoader.RefreshListener() {
            @Override
            public void onLoadStarted() {
                // The list is emptied and the adapter notified before any result arrives, so old
                // items are not shown under the shimmer. Both prompts and llThree are hidden while
                // loading.
                arrayList.clear();
                if (adapter != null) adapter.notifyDataSetChanged();
                binding.shimmerLoading.setVisibility(View.VISIBLE);
                binding.llThree.setVisibility(View.GONE);
                binding.rvList.setVisibility(View.GONE);
                binding.tvTitle.setVisibility(View.GONE);
                binding.llSix.setVisibility(View.GONE);
                binding.llFive.setVisibility(View.GONE);
            }

            @Override
            public void onStatusesLoaded(ArrayList<ModelSD> statuses) {
                if (activity != null) {
                    // Results are applied on the UI thread. With at least one status the list
                    // contents are replaced in place and the title shown; with none, llThree is
                    // shown instead of the list.
                    runOnUiThread(() -> {
                        binding.shimmerLoading.setVisibility(View.GONE);
                        binding.llSix.setVisibility(View.GONE);
                        binding.llFive.setVisibility(View.GONE);
                        if (statuses.size() > 0) {
                            binding.llThree.setVisibility(View.GONE);
                            binding.tvTitle.setVisibility(View.VISIBLE);
                            binding.rvList.setVisibility(View.VISIBLE);
                            arrayList.clear();
                            arrayList.addAll(statuses);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.notifyDataSetChanged();
                            binding.llThree.setVisibility(View.VISIBLE);
                            binding.tvTitle.setVisibility(View.GONE);
                            binding.rvList.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
    }

    /**
     * Runs when an interstitial is dismissed, or at once when showInterstitialAd showed none. Each
     * branch clears the key before navigating, so a repeated call does nothing.
     */
    final void handlePendingAction() {
        if (pendingAction.equalsIgnoreCase("back")) {
            pendingAction = "";
            // When this is the task root, MainActivity is started and finishAffinity is called, so
            // going back still lands on a screen of the app. finish then closes this one in either
            // case.
            if (isTaskRoot()) {
                startActivity(new Intent(this, MainActivity.class));
                finishAffinity();
            }
            finish();
        } else if (pendingAction.equalsIgnoreCase("whatsappstatussaver")) {
            pendingAction = "";
            Intent statusIntent = new Intent(activity, DashboardSDActivity.class);
            activity.startActivity(statusIntent);
        } else if (pendingAction.equalsIgnoreCase("quotes")) {
            pendingAction = "";
            Intent intent = new Intent(activity, QuotesMainActivity.class);
            startActivity(intent);
        } else if (pendingAction.equalsIgnoreCase("created_quotes")) {
            pendingAction = "";
            Intent intent = new Intent(activity, CreatedQuotesActivity.class);
            startActivity(intent);
        } else if (pendingAction.equalsIgnoreCase("create_quote")) {
            pendingAction = "";
            Intent intent = new Intent(activity, CreateQuoteActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Returns false at the first permission that is not granted. It returns true below API 23,
     * when activity is null, and when the array is null or empty; for example, with two
     * permissions where the second is denied, it returns false on the second.
     */
    private boolean hasPermissions(String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Routes the toolbar button through onBackPressed, so it gets the same ad-then-back flow as
     * the system back key.
     */
    private void onBackClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * The three quote handlers share one pattern: tap sound, an analytics event, then a key stored
     * in pendingAction before the ad flow runs.
     */
    private void onQuotesClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        Globals.logFirebaseEvent(activity, "boo_clicked_quotes");

        // Set pending action for quotes
        pendingAction = "quotes";
        showInterstitialAd();
    }

    private void onCreateQuoteClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        Globals.logFirebaseEvent(activity, "boo_clicked_create_quote");

        pendingAction = "create_quote";
        showInterstitialAd();
    }

    private void onSavedQuotesClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        Globals.logFirebaseEvent(activity, "boo_clicked_saved_quotes");

        pendingAction = "created_quotes";
        showInterstitialAd();
    }

    /**
     * Logs the given event, then runs llSeven's click listener at once through performClick. That
     * listener plays the tap sound and opens the URL.
     */
    private void Clicked(String event) {
        Globals.logFirebaseEvent(activity, event);
        binding.llSeven.performClick();
    }

    /**
     * Keeps the ad in the nativeAd field and applies the default TemplateStyles before binding the
     * ad to the template view.
     */
    private void showNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.nativeAdTemplate.setStyles(styles);
        binding.nativeAdTemplate.setNativeAd(this.nativeAd);
    }

    /**
     * Expects interstitialAd to have just been set by requestInterstitial. On dismissal it clears
     * AppOpenManager's full-screen flag and runs the pending action, so navigation waits until the
     * ad closes. On error it clears interstitialPending, so the next timer tick can retry.
     */
    private void loadInterstitial() {
        InterstitialAd.InterstitialAdLoadConfigBuilder buildLoadAdConfig = interstitialAd.buildLoadAdConfig();
        buildLoadAdConfig.withAdListener(new AbstractAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                AppOpenManager.isFullScreenAdShowing = false;

                // When interstitial dismissed, handle pending action
                handlePendingAction();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                interstitialPending = false;
            }

        });
        interstitialAd.loadAd(buildLoadAdConfig.build());
    }

    private void loadAdMobInterstitial(AdRequest adRequest) {
        // The dismissal callback is attached as soon as the ad loads, so closing it later runs the
        // pending action. A failed load nulls the field and clears interstitialPending, so the
        // timer retries.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.gl_quote_main_inter), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd openAd) {
                MoreToolsActivity.this.appOpenAd = openAd;
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent();
                        AppOpenManager.isFullScreenAdShowing = false;
                        handlePendingAction();
                    }
                });
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                appOpenAd = null;
                interstitialPending = false;
            }
        });
    }

    /**
     * Clears AppOpenManager.isStartAdEnabled and records the launch before starting the package's
     * launcher activity. When no launch intent exists, a NameNotFoundException is thrown and
     * caught right here, so the tap does nothing.
     */
    private void openWhatsApp() {
        PackageManager packageManager = activity.getPackageManager();
        Intent intent;
        try {
            intent = packageManager.getLaunchIntentForPackage("com.whatsapp");
            if (intent != null) {
                intent.addCategory("android.intent.category.LAUNCHER");
                AppOpenManager.isStartAdEnabled = false;
                launchedPackage = "whatsapp";
                startActivity(intent);
                return;
            }
            throw new PackageManager.NameNotFoundException();
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * The view is added to llFooter before loading, but llFooter is made visible only once an ad
     * loads. Errors, clicks and impressions are not handled.
     */
    private void loadFacebookBanner() {
        AdView adView = new AdView(activity, getString(R.string.fb_banner7_more_tools_screen), AdSize.BANNER_HEIGHT_50);
        binding.llFooter.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                binding.llFooter.setVisibility(View.VISIBLE);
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
        };
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
    }

    /**
     * Second step of the banner fallback chain: AdMob banner, then this native ad, then a Facebook
     * banner. If this load fails, the template is hidden and the Facebook banner is tried.
     */
    private void loadNativeAd() {
        binding.nativeAdTemplate.setTemplateType(this);
        AdLoader.Builder nativeAdLoaderBuilder = new AdLoader.Builder(this, getString(R.string.gl_native_banner_quote_main));
        nativeAdLoaderBuilder.forNativeAd(MoreToolsActivity.this::showNativeAd);
        nativeAdLoaderBuilder.withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                binding.nativeAdTemplate.setVisibility(View.GONE);
                loadFacebookBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.nativeAdTemplate.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(activity, "backed_banner_displayed");
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Called from the Timer's background thread, so the actual load is posted to the UI thread.
     * The Facebook preference picks the network for this request.
     */
    private void requestInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            interstitialAd = new InterstitialAd(activity, getResources().getString(R.string.fb_quote_main_inter));
            runOnUiThread(this::loadInterstitial);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadAdMobInterstitial(adRequest));
        }
    }

    /**
     * Reserves the banner height before any ad arrives, as the larger of SMART_BANNER's pixel
     * height and 50 dp. For example, at density 2.0, 50 dp is 100 px, and a SMART_BANNER height of
     * 126 px would win.
     */
    private void loadBannerAd() {
        com.google.android.gms.ads.AdSize admobAdSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        int bannerHeightNative = Math.max(admobAdSize.getHeightInPixels(this), (int) AppUtils.dpToPx(50.0F, this));
        binding.rlBanner.getLayoutParams().height = bannerHeightNative;
        if (AppPreferences.getBannerAdNetworkFB(activity))
            loadFacebookBanner();
        else {
            AdRequest adRequest = new AdRequest.Builder().build();
            com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
            adView.setAdUnitId(getString(R.string.gl_quote_main_banner));
            adView.setAdSize(admobAdSize);
            adView.loadAd(adRequest);
            // Both outcomes clear llHeader first, so it holds at most the one AdMob view. A
            // failure logs an event and moves on to the native ad.
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    binding.llHeader.removeAllViews();
                    Globals.logFirebaseEvent(activity, "backed_banner_requested");
                    loadNativeAd();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    binding.llHeader.removeAllViews();
                    binding.llHeader.addView(adView);
                }
            });
        }
    }

    @SuppressLint("WrongConstant")
    private void openStatusFolderPicker() {
        AppOpenManager.isStartAdEnabled = false;
        StorageManager manager = (StorageManager) getApplication().getSystemService(Context.STORAGE_SERVICE);
        Intent intent;
        String initUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = manager.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            String uri = intent.getParcelableExtra(EXTRA_INITIAL_URI).toString();
            String current_uri = uri.replace("/root/", "/document/");
            intent.putExtra(EXTRA_INITIAL_URI, Uri.parse("$replace%3A$B2"));
            initUri = current_uri + "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        } else {
            intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
            initUri = "content://com.android.externalstorage.documents/document/primary%3A$B2";
        }
        // putExtra replaces any value already stored under EXTRA_INITIAL_URI, so initUri is the
        // location the picker receives.
        intent.putExtra(EXTRA_INITIAL_URI, Uri.parse(initUri));
        // Read, write, persistable and prefix grants are requested, so onActivityResult can
        // persist access to the chosen tree and everything under it.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        startActivityForResult(intent, Globals.permissionRequestCode);
    }

    /**
     * Does nothing when the remove-ads preference is set. Otherwise it loads a banner and starts a
     * timer on its own thread, first firing after 500 ms and then every 500 ms until onDestroy
     * cancels it.
     */
    private void startAdTimer() {
        if (!AppPreferences.getRemoveAds(activity)) {
            loadBannerAd();
            timer = new Timer("PlayVideoActivity");
            timer.schedule(adTimerTask, 500L, 500L);
        }
    }

    /**
     * Uses the same cooldown threshold as showInterstitialAd. With an ad duration of 30000 ms the
     * threshold is 20500 ms: an ad shown 21000 ms ago allows a request, one shown 20000 ms ago
     * does not.
     */
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.getAdShow(activity) &&
                    (System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity)) > AppPreferences.getAdDuration(activity) - 9500L) {
                // The timer fires every 500 ms, and this flag keeps it to one request. The flag is
                // cleared when an ad is shown or a load fails.
                if (!interstitialPending && !adDisabled) {
                    interstitialPending = true;
                    requestInterstitial();
                }
            }
        }
    };

    public void grantScopeStoragePermission() {
        openStatusFolderPicker();
    }

    /**
     * Request code 1234 is the one onRequestPermissionsResult matches.
     */
    public void grantStoragePermission() {
        ActivityCompat.requestPermissions(activity, AppUtils.getStoragePermissions(), 1234);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Globals.permissionRequestCode && resultCode == Activity.RESULT_OK) {
            Uri treeUri = data.getData();
            getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            AppPreferences.setWAUri(this, treeUri.toString());
        }
    }

    @Override
    public void onBackPressed() {
        pendingAction = "back";
        showInterstitialAd();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_tools);
        activity = this;
        initViews();

        startAdTimer();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (loader != null) loader.setRefreshListener(null);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer before destruction so adTimerTask stops firing for this screen.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1234) {
            AppOpenManager.isStartAdEnabled = true;
            boolean allPermissionsGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
            if (allPermissionsGranted) {
                if (hasPermissions(AppUtils.getStoragePermissions())) loadStatusesIfPermitted();
                if (pendingAction.equals("grid") || pendingAction.equals("quotes") ||
                        pendingAction.equals("history") || pendingAction.equals("created_quotes") ||
                        pendingAction.equals("create_quote"))
                    showInterstitialAd();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isWhatsAppInstalled()) {
            launchedPackage = "";
            loadStatusesIfPermitted();
        }
    }

    /**
     * Syncs the list, title and llThree visibility with the adapter's item count. It needs
     * initViews to have created the adapter and layout manager.
     */
    public void refreshList() {
        adapter.notifyDataSetChanged();
        layoutManager.requestLayout();
        if (adapter.getItemCount() == 0) {
            binding.llThree.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.GONE);
        } else {
            binding.llThree.setVisibility(View.GONE);
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * currentTime is the time elapsed since the last ad. An ad is shown only if ads are not
     * removed, adDisabled is false, the loaded ad for the chosen network exists, and the elapsed
     * time exceeds the duration minus 9500 ms. The last-ad time is saved only when an ad is shown,
     * so the cooldown counts from the last display. Otherwise the pending action runs at once.
     */
    public void showInterstitialAd() {
        long currentTime = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
        boolean adShown = false;

        if (!AppPreferences.getRemoveAds(activity) && currentTime > (AppPreferences.getAdDuration(this) - 9500L) && !adDisabled) {
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    interstitialAd.show();
                    interstitialPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    adShown = true;
                }
            } else if (appOpenAd != null) {
                AppOpenManager.isFullScreenAdShowing = true;
                appOpenAd.show(activity);
                interstitialPending = false;
                AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                adShown = true;
            }
        }

        if (!adShown) {
            // If no ad was shown, proceed with the action
            handlePendingAction();
        }
    }

}

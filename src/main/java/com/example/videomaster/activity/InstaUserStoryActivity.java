/*
 * Shows one user's story items in a three-column grid and surrounds that screen with ads. The user
 * arrives as JSON in the launching Intent, and the items are fetched over Retrofit. A background
 * Timer ticks every 500 ms. Once enough time has passed since the last full-screen ad, each tick
 * loads an interstitial from the Facebook or the Google network, whichever a stored preference
 * selects. A back press records the pending action "back" and calls showInterstitialAd;
 * goNextScreen finishes the screen either at once, when no ad can be shown, or after the shown ad
 * is dismissed. The flags interstitialPending and isPaused are shared between the timer thread and
 * the main thread.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.adapter.StoryAdapter;
import com.example.videomaster.databinding.ActivityStoryHighlightBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.graph.StoryDetails.Item;
import com.example.videomaster.graph.StoryDetails.StoryDetails;
import com.example.videomaster.graph.StoryDetails.User;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bellaren.videostatus.boo.R;

/**
 * Lists the stories for the user passed in the Intent and drives the banner, native and
 * interstitial ads around that list.
 */
public class InstaUserStoryActivity extends AppCompatActivity {

    /**
     * Set to this at the start of onCreate, before the timer or any ad code runs, and used as the
     * Context for preferences, ads and toasts.
     */
    Activity hostActivity;
    ActivityStoryHighlightBinding binding;
    /**
     * Shared with StoryAdapter; getstory appends fetched items here and then notifies the adapter,
     * so this list is never replaced.
     */
    ArrayList<Item> storyItems = new ArrayList<>();
    private User storyUser;

    private AdView bannerAdView;
    private com.google.android.gms.ads.InterstitialAd admobInterstitial, admobResultInterstitial;
    private InterstitialAd fbInterstitial, fbResultInterstitial;
    private NativeAd nativeAd;
    /**
     * Volatile because the timer thread reads both flags and writes interstitialPending, while the
     * main thread writes isPaused and clears interstitialPending.
     */
    private volatile boolean interstitialPending = false, isPaused = false;
    /**
     * Empty means nothing is waiting; onBackPressed sets "back", and goNextScreen consumes it with
     * a case-insensitive compare.
     */
    private String pendingAction = "";

    /**
     * Created at most once by startAdTimer and cancelled in onDestroy.
     */
    private Timer adTimer;
    private StoryAdapter storyAdapter;
    // Starts loading an interstitial once the minimum interval since the last one has passed
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.getAdShow(InstaUserStoryActivity.this)) {
                long timeInterval = System.currentTimeMillis() - AppPreferences.getLastDateForAds(hostActivity);
                // Worked example: if getAdDuration returns 30000, a load starts once more than
                // 20500 ms have passed since the last recorded ad. showInterstitialAd applies the
                // same threshold.
                if (timeInterval > AppPreferences.getAdDuration(InstaUserStoryActivity.this) - 9500) {
                    // interstitialPending keeps this task, which fires every 500 ms, from starting
                    // a second load while one is outstanding. showInterstitialAd clears it after an
                    // ad is shown, and the load listeners clear it when a load fails.
                    if (!interstitialPending) {
                        if (!isPaused) {
                            interstitialPending = true;
                            loadAndShowInterstitial();
                        }
                    }
                }
            }
        }
    };

    /**
     * Runs on the timer thread. It builds a fresh ad object for the network the preference
     * selects, replacing any earlier one, and posts the load to the UI thread through
     * runOnUiThread. The preference is read on every call, so a change takes effect on the next
     * load.
     */
    private void loadAndShowInterstitial() {

        if (AppPreferences.getInterAdNetworkFB(hostActivity)) {

            fbInterstitial = new InterstitialAd(hostActivity, getResources().getString(R.string.fb_news_insta_user_story_inter));

            runOnUiThread(() -> loadFacebookInterstitial());

        } else {

            admobInterstitial = new com.google.android.gms.ads.InterstitialAd(InstaUserStoryActivity.this);
            admobInterstitial.setAdUnitId(getString(R.string.gl_insta_user_story_inter));
            runOnUiThread(() -> loadAdmobInterstitial());
        }
    }

    /**
     * Each call creates a new smart banner. On success the placeholder is hidden and the banner
     * replaces whatever the container held. On failure the container is emptied, the native
     * template fallback is loaded and a Firebase event is logged.
     */
    private void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView = new AdView(hostActivity);
        bannerAdView.setAdUnitId(getString(R.string.gl_insta_user_story_banner));
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.loadAd(adRequest);
        bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);

                binding.bannerContainer.removeAllViews();
                loadNativeBanner();
                Globals.logFirebaseEvent(hostActivity, "backed_banner_requested");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.adPlaceholder.setVisibility(View.GONE);
                binding.bannerContainer.removeAllViews();
                binding.bannerContainer.addView(bannerAdView);
            }
        });
    }

    /**
     * The null check keeps a single timer. It also keeps adTimerTask from being scheduled twice,
     * because a TimerTask instance can be scheduled only once and Timer throws
     * IllegalStateException otherwise. The banner is still requested on every call.
     */
    private void startAdTimer() {
        if (AppPreferences.getAdShow(hostActivity)) {
            if (adTimer == null) {
                adTimer = new Timer("MainActivity");
                adTimer.schedule(adTimerTask, 500, 500);
            }
            loadBannerAd();
        }
    }

    /**
     * Acts only when "back" is pending, and clears it first so a later ad callback does nothing.
     * When this activity is the task root, MainActivity is started and finishAffinity closes the
     * task, so the user lands on the main screen rather than leaving the app.
     */
    private void goNextScreen() {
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
     * Returns the default display's height in pixels, which loadNativeBanner uses to pick a
     * template.
     */
    private int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Keeps the loaded ad in a field and applies the default template styles before binding it to
     * the view.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();

        binding.nativeTemplateView.setStyles(styles);
        binding.nativeTemplateView.setNativeAd(this.nativeAd);

    }

    /**
     * Dismissal clears the full-screen flag that showInterstitialAd set and carries out the
     * pending navigation. An error clears interstitialPending so the next timer tick can start
     * another load.
     */
    private void loadFacebookInterstitial() {

        InterstitialAd.InterstitialAdLoadConfigBuilder interstitialAdConfig = fbInterstitial.buildLoadAdConfig();
        interstitialAdConfig.withAdListener(new AbstractAdListener() {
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
                interstitialPending = false;
            }
        });
        fbInterstitial.loadAd(interstitialAdConfig.build());
    }

    /**
     * Mirrors the Facebook path: closing the ad clears the full-screen flag and continues to
     * goNextScreen, and a failed load clears interstitialPending so the timer retries.
     */
    private void loadAdmobInterstitial() {

        admobInterstitial.loadAd(new AdRequest.Builder().build());
        admobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppOpenManager.isFullScreenAdShowing = false;
                goNextScreen();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                interstitialPending = false;
            }
        });
    }

    private void loadNativeBanner() {
        int size = getScreenHeight();
        Log.i("AdSize>>>", "" + size);
        // Worked example: a 1920 px tall screen gets the template with media, while a screen of
        // exactly 1280 px gets the 70 template.
        if (size > 1280) {
            binding.nativeTemplateView.setTemplateType(R.layout.gnt_template_view_100_media);
        } else {
            binding.nativeTemplateView.setTemplateType(R.layout.gnt_template_view_70);
        }
        AdLoader.Builder builder = new AdLoader.Builder(hostActivity, hostActivity.getString(R.string.gl_native_banner_insta_user_story));

        // The ad itself goes to populateNativeAd; the listener only toggles visibility and logs
        // the fallback being displayed.
        builder.forNativeAd(this::populateNativeAd)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        binding.nativeTemplateView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        binding.nativeTemplateView.setVisibility(View.VISIBLE);
                        binding.adPlaceholder.setVisibility(View.GONE);
                        Globals.logFirebaseEvent(hostActivity, "backed_banner_displayed");
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Does nothing but show a toast when the network is unavailable, and only sends the request on
     * API 21 or higher. The user's primary key as a string, the stored cookies and a fixed
     * user-agent string are passed to getUserStories. Both callbacks post to the UI thread and
     * hide the progress bar, except that a cancelled call leaves the views untouched.
     */
    public void getstory() {
        if (Globals.isNetworkAvailable(hostActivity)) {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.progressBar.setVisibility(View.VISIBLE);
                RetrofitClient.getClient().create(RetrofitInterfaces.class)
                        .getUserStories("" + storyUser.getPrimaryKey(), AppPreferences.getInstaCookies(hostActivity), "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+")
                        .enqueue(new Callback<StoryDetails>() {
                            @Override
                            public void onFailure(Call<StoryDetails> call, Throwable th) {

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        if (!call.isCanceled()) {
                                            binding.progressBar.setVisibility(View.GONE);
                                            Log.e("WebAPI>>>", Log.getStackTraceString(th));

                                        }
                                    }
                                });


                            }

                            @Override
                            public void onResponse(Call<StoryDetails> call, final Response<StoryDetails> response) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        binding.progressBar.setVisibility(View.GONE);

                                        // An empty body or a non-success code shows the "No
                                        // stories Found" toast.
                                        if (response != null && response.body() != null && response.isSuccessful()) {
                                            // A successful response with zero items changes
                                            // nothing and shows no toast.
                                            if (response.body().getItems().size() > 0) {
                                                storyItems.addAll(response.body().getItems());
                                                storyAdapter.notifyDataSetChanged();

                                            }
                                        } else {
                                            Toast.makeText(hostActivity, "No stories Found", Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                });

                            }

                        });
            }


        } else {
            Toast.makeText(hostActivity, "" + getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request code 100, when ads are enabled, shows whichever result interstitial is
        // loaded, checking the Google one first. It then marks a full-screen ad as showing and
        // records the time.
        if (requestCode == 100) {
            if (AppPreferences.getAdShow(hostActivity)) {

                if (admobResultInterstitial != null && admobResultInterstitial.isLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    admobResultInterstitial.show();
                    AppPreferences.setLastDateForAds(hostActivity, System.currentTimeMillis());
                } else {
                    if (fbResultInterstitial != null && fbResultInterstitial.isAdLoaded()) {
                        AppOpenManager.isFullScreenAdShowing = true;
                        AppPreferences.setLastDateForAds(hostActivity, System.currentTimeMillis());
                        fbResultInterstitial.show();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        Globals.playSound(hostActivity, R.raw.button_tap);
        pendingAction = "back";
        showInterstitialAd();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        // Starts the ad timer and requests the banner before the content view and binding exist;
        // the banner listener uses binding only once a load completes.
        startAdTimer();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story_highlight);

        // The "UserData" extra is decoded with Gson into a User. The name and handle are filled
        // in, and Glide loads the avatar as a circle with a 10% thumbnail. The three-column grid
        // and its adapter are set up before getstory, because the fetch callback notifies that
        // adapter.
        if (getIntent() != null) {
            if (getIntent().hasExtra("UserData")) {
                storyUser = new Gson().fromJson(getIntent().getStringExtra("UserData"), User.class);
                if (storyUser != null) {
                    binding.txtFullName.setText("" + storyUser.getFullName());
                    binding.txtUsername.setText("@" + storyUser.getUsername());
                    try {
                        Glide.with(this).load(storyUser.getProfilePicUrl()).thumbnail(.1f)
                                .error(R.drawable.default_avatar_ad).placeholder(R.drawable.default_avatar_ad).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgProfile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // GridLayoutManager extends LinearLayoutManager, so it can be held as one; the
                    // grid lays out three columns vertically.
                    LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
                    binding.rvStories.setLayoutManager(linearLayoutManager);
                    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    storyAdapter = new StoryAdapter(storyItems, this, storyUser);
                    binding.rvStories.setAdapter(storyAdapter);
                    getstory();
                }

            }
        }

        // storyUser is replaced by the user decoded from the "node" extra. When that extra is
        // absent, Gson returns null for the null string and the name set above stays.
        storyUser = new Gson().fromJson(getIntent().getStringExtra("node"), User.class);
        if (storyUser != null) {
            binding.txtFullName.setText(storyUser.getFullName());
        }
        // The on-screen back arrow goes through onBackPressed, so it follows the same
        // ad-then-navigate path as the system back button.
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(this, 3);
        binding.rvStories.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // While paused, the timer starts no loads and showInterstitialAd navigates without showing
        // an ad.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adTimer != null) {
            // Stops further timer ticks once the activity is destroyed.
            adTimer.cancel();
        }
    }

    /**
     * Navigates directly when ads are removed, when too little time has passed since the last ad,
     * or while paused. Otherwise it shows the loaded interstitial of the selected network, or
     * navigates if none is loaded. After an ad is shown it sets the full-screen flag, clears
     * interstitialPending so the timer can load the next one, and records the time; navigation
     * then waits for the dismissal callback.
     */
    public void showInterstitialAd() {
        long timeInterval = System.currentTimeMillis() - AppPreferences.getLastDateForAds(hostActivity);
        if (!AppPreferences.getRemoveAds(hostActivity)) {
            // Same threshold as the timer. With a 30000 ms duration, an ad may be shown once more
            // than 20500 ms have passed since the last one.
            if (timeInterval > AppPreferences.getAdDuration(this) - 9500) {
                if (!isPaused) {

                    if (AppPreferences.getInterAdNetworkFB(hostActivity)) {

                        if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                            AppOpenManager.isFullScreenAdShowing = true;
                            fbInterstitial.show();
                            interstitialPending = false;
                            AppPreferences.setLastDateForAds(hostActivity, System.currentTimeMillis());
                        } else {
                            goNextScreen();
                        }
                    } else {

                        if (admobInterstitial != null && admobInterstitial.isLoaded()) {
                            AppOpenManager.isFullScreenAdShowing = true;
                            admobInterstitial.show();
                            interstitialPending = false;
                            AppPreferences.setLastDateForAds(hostActivity, System.currentTimeMillis());
                        } else {
                            goNextScreen();
                        }
                    }
                } else {
                    goNextScreen();
                }
            } else {
                goNextScreen();
            }
        } else {
            goNextScreen();
        }
    }
}

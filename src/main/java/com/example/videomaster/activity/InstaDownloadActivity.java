/*
 * Hosts a screen that embeds the FileNameUtils fragment, shows the logged-in Instagram profile and
 * runs navigation through interstitial ads. onCreate inflates the binding, wires the views and the
 * login broadcast receiver, and refreshes the login header. It then starts a 500 ms background
 * timer that preloads a Facebook or AdMob interstitial once the ad cooldown stored in
 * AppPreferences is nearly over. Back presses and file opens go through showInterstitialAd, which
 * either shows a loaded ad and leaves goNextScreen to the ad's close callback, or calls
 * goNextScreen at once. Login state lives in AppPreferences and is fetched from the network when a
 * cookie is stored but no username is cached.
 */
package com.example.videomaster.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.databinding.InstaDownloadBinding;
import com.example.videomaster.db.DownloadItem;
import com.example.videomaster.fragment.FileNameUtils;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.model.User;
import com.example.videomaster.model.UserMain;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

import bellaren.videostatus.boo.R;

public class InstaDownloadActivity extends AppCompatActivity {
    Activity activity;
    /**
     * Set to "back" by onBackPressed; goNextScreen checks it first and clears it, so a back
     * request wins over a pending file open.
     */
    public String mClickButton = "";
    /**
     * goNextScreen acts on "OpenFile" only when mClickButton is not "back", and clears it before
     * opening the slider; nothing in this class sets it.
     */
    public String strClickButton = "";
    FileNameUtils downloadFragment;
    /**
     * Static, so the count is shared by every instance of this activity in the process.
     */
    public static int selectedCount = 0;
    /**
     * Default slider position; goNextScreen replaces it with the index of the slide whose file
     * path matches clickPath, ignoring case.
     */
    public int clickPosition;
    /**
     * Must be non-null when an "OpenFile" request is handled, because goNextScreen calls
     * equalsIgnoreCase on it.
     */
    public String clickPath;
    public ArrayList<DownloadItem> selectedArrayList= new ArrayList<>();
    InstaDownloadBinding binding;
    private NativeAd nativeAd;


    private AdView bannerAdView;

    com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    com.google.android.gms.ads.InterstitialAd shareAdMobInterstitial;
    private InterstitialAd fbInterstitial;
    private InterstitialAd fbShareInterstitial;

    private BroadcastReceiver loginReceiver;
    private RequestQueue requestQueue;

    // Ads timer
    private Timer adTimer;
    /**
     * Written on the main thread by onPause and onResume and read by the timer thread; volatile
     * makes each change visible to that thread.
     */
    public volatile boolean isOnPause = false;
    /**
     * Set when the timer starts a load and cleared in showInterstitialAd once an ad is actually
     * shown, or when a load fails, so the timer starts at most one load per ad cycle.
     */
    private volatile boolean adPending = false;
    /**
     * Runs every 500 ms on the Timer's background thread. With an ad duration of 30000 ms the
     * threshold is 20500 ms, so a load starts once more than 20500 ms have passed since the last
     * shown ad, provided no load is pending and the screen is not paused.
     */
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            if (AppPreferences.getAdShow(InstaDownloadActivity.this)) {
                if (System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity)  > (AppPreferences.getAdDuration(InstaDownloadActivity.this) - 9500)
                        && adPending == false && isOnPause == false) {
                    // Set before loading so the next tick, 500 ms later, does not start a second
                    // load while this one is in flight.
                    adPending = true;
                    loadInterstitial();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        binding = InstaDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
        // Runs after setupViews because the login refresh may update downloadFragment, which
        // setupViews creates.
        setLoginStatus();

        // Started last; when the ad-show preference is off, no timer and no banner are created.
        startAdTimer();
    }

    /**
     * Used only as a fallback when the banner fails: requests an AdMob native ad into the template
     * view and hides both ad containers if that load fails too.
     */
    private void loadNativeBannerAd() {
        int adSize = getScreenHeight();
        Log.i("AdSize>>>", "" + adSize);
        // Example: a 1920 px tall screen gets the 100_media template and a 1280 px one gets the 70
        // template, since the test is strictly greater.
        if (adSize > 1280) {
            binding.templateView.setTemplateType(R.layout.gnt_template_view_100_media);
        } else {
            binding.templateView.setTemplateType(R.layout.gnt_template_view_70);
        }
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.gl_native_banner_insta_saver));
        builder.forNativeAd(unifiedNativeAd -> {
            bindNativeAd(unifiedNativeAd);
        }).withAdListener(new AdListener() {
                   @Override
                   public void onAdFailedToLoad(LoadAdError loadAdError) {
                       super.onAdFailedToLoad(loadAdError);
                       binding.templateView.setVisibility(View.GONE);
                       binding.adLayout.setVisibility(View.GONE);
                   }

                   @Override
                   public void onAdLoaded() {
                       super.onAdLoaded();

                       binding.templateView.setVisibility(View.VISIBLE);
                       binding.adLayout.setVisibility(View.VISIBLE);

                       Globals.logFirebaseEvent(activity,"backed_banner_displayed");
                   }
               }

        ).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Called from the timer thread, so only the ad object is created here and the load is posted
     * to the UI thread. The network is chosen from the preference on every call, and the previous
     * ad object is replaced.
     */
    private void loadInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            fbInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_insta_saver_inter));
            runOnUiThread(() -> {
                loadFbInterstitial();
            });

        } else {
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            adMobInterstitial.setAdUnitId(getString(R.string.gl_insta_saver_inter));
            runOnUiThread(() -> {
            loadAdMobInterstitial();
            });
        }
    }

    /**
     * Requests a smart banner. On success it replaces the container's contents; on failure it
     * clears the container, logs the event and falls back to loadNativeBannerAd.
     */
    private void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();

        bannerAdView = new AdView(activity);
        bannerAdView.setAdUnitId(getString(R.string.gl_insta_saver_banner));
        bannerAdView.setAdSize(AdSize.SMART_BANNER);
        bannerAdView.loadAd(adRequest);
        bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                binding.adLayout.setVisibility(View.GONE);
                binding.bannerContainer.removeAllViews();

                Globals.logFirebaseEvent(activity,"backed_banner_requested");

                loadNativeBannerAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.adLayout.setVisibility(View.VISIBLE);
                binding.bannerContainer.removeAllViews();
                binding.bannerContainer.addView(bannerAdView);
            }
        });
    }

    /**
     * When ads are off, adTimer stays null, which onDestroy checks before cancelling. The first
     * tick runs 500 ms after start.
     */
    private void startAdTimer() {
        if (AppPreferences.getAdShow(activity)) {
            adTimer = new Timer("MainActivity");
            adTimer.schedule(adTimerTask, 500, 500);

            loadBannerAd();
        }
    }

    private void setupViews() {
        setSupportActionBar(binding.toolbar);
        binding.ivBack.setOnClickListener(this::onBackClicked);
        binding.llProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(InstaDownloadActivity.this, InstaProfileActivity.class));
            }
        });
        // Kept in a field because goNextScreen, onActivityResult, the login receiver and the
        // profile fetch all reach into this fragment.
        downloadFragment=new FileNameUtils();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(binding.fragmentContainer.getId(), downloadFragment);
        transaction.commit();

        binding.btnOpenInstagram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Clears the shared AppOpenManager flag before leaving the app; onResume
                    // clears it again on return.
                    AppOpenManager.isStartAdEnabled = false;
                    Intent i = getPackageManager()
                            .getLaunchIntentForPackage("com.instagram.android");
                    startActivity(i);

                } catch (Exception e) {
                    // Reached when launching the app throws, for example when
                    // getLaunchIntentForPackage returns null because the app is not installed. It
                    // falls back to a VIEW intent for the website, then to a toast when no app can
                    // handle that.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://instagram.com/")));
                    } catch (Exception ex) {
                        Globals.showToast(activity,"No Applciation Found To Open Instagram");
                    }
                }
            }
        });
        loginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only broadcasts carrying an isLogin extra refresh the header and the fragment
                // list. The broadcast sent by getInstaLoginUserDetail carries isUsername instead,
                // so it does not set off another refresh here.
                if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("com.example.videomaster.BR_INSTA_LOGIN")) {
                    if (intent.hasExtra("isLogin")) {
                        boolean isLogin = intent.getBooleanExtra("isLogin", false);
                        setLoginStatus();
                        downloadFragment.refreshData();
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.videomaster.BR_INSTA_LOGIN");
        // Registered here and unregistered in onDestroy, where any failure to unregister is
        // swallowed.
        registerReceiver(loginReceiver, filter);

    }

    /**
     * Returns the default display's height in pixels from DisplayMetrics, which sets the native
     * template size.
     */
    private int getScreenHeight() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    /**
     * Routes the toolbar back arrow through onBackPressed so it also plays the tap sound and may
     * show an interstitial first.
     */
    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Keeps the native ad in a field and hands it to the template view with default styles.
     */
    private void bindNativeAd(NativeAd ad) {
        nativeAd = ad;
        TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.templateView.setStyles(styles);
        binding.templateView.setNativeAd(nativeAd);
    }

    /**
     * Unlike the back-screen listeners, closing the share ad only clears the full-screen flag and
     * does not navigate.
     */
    private void setShareAdListener() {
        shareAdMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                AppOpenManager.isFullScreenAdShowing = false;

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    /**
     * Dismissing this ad clears the full-screen flag and runs goNextScreen, which carries out the
     * navigation that showInterstitialAd held back. An error clears adPending so the timer can
     * start another load.
     */
    private void loadFbInterstitial() {
        InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = fbInterstitial.buildLoadAdConfig();

        AbstractAdListener backScreenAdListener = new AbstractAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                AppOpenManager.isFullScreenAdShowing = false;

                goNextScreen();

            }
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                adPending = false;
            }
        };
        loadAdConfig.withAdListener(backScreenAdListener);

        fbInterstitial.loadAd(loadAdConfig.build());
    }

    /**
     * AdMob counterpart of loadFbInterstitial: a failed load clears adPending, and closing the ad
     * clears the full-screen flag and runs goNextScreen.
     */
    private void loadAdMobInterstitial() {

        AdRequest adMobRequest = new AdRequest.Builder().build();
        adMobInterstitial.loadAd(adMobRequest);

        adMobInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adPending = false;
            }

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
        });
    }

    /**
     * Does nothing offline. On Lollipop and later it uses Retrofit; on older releases it sends a
     * Volley GET with the stored cookie. Both paths store full name, username and picture URL in
     * AppPreferences only when status is ok and a user is present, then load the picture as a
     * circle. Failures are ignored.
     */
    public void getInstaLoginUserDetail(){
        if (Globals.isNetworkAvailable(activity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RetrofitInterfaces retrofitAPI = RetrofitClient.getClient().create(RetrofitInterfaces.class);
                Call<UserMain> call = retrofitAPI.getUserInfo(AppPreferences.getInstaUserId(activity),AppPreferences.getInstaCookies(activity),"Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+");
                call.enqueue(new Callback<UserMain>() {
                    @Override
                    public void onFailure(Call<UserMain> call, Throwable t) {

                    }

                    @Override
                    public void onResponse(Call<UserMain> call, retrofit2.Response<UserMain> response) {
                        if (response.body() != null) {
                            // Compared case-sensitively here, while the Volley path ignores case.
                            if (response.body().getStatus().equals("ok")) {
                                User user=response.body().getUser();
                                if(user!=null){
                                    AppPreferences.setInstaFullName(activity,user.getFullName());
                                    AppPreferences.setInstaLoginUsername(activity,user.getUsername());
                                    AppPreferences.setInstaProfilePic(activity,user.getProfilePicUrl());
                                    try{
                                        RequestBuilder requestBuilder = Glide.with(activity)
                                                .load(AppPreferences.getInstaProfilePic(activity)).format(DecodeFormat.PREFER_RGB_565)
                                                .placeholder(R.drawable.ic_person)
                                                .error(R.drawable.ic_person).circleCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                                        requestBuilder.into(binding.ivProfile);
                                    }catch (Exception e){
                                    }
                                    // Only this Retrofit path broadcasts and toggles the
                                    // fragment's user layout; the Volley path only updates
                                    // preferences and the picture.
                                    Intent intentResult = new Intent("com.example.videomaster.BR_INSTA_LOGIN");
                                    intentResult.putExtra("isUsername", true);
                                    sendBroadcast(intentResult);
                                    if(downloadFragment!=null) {
                                        if (!AppPreferences.getInstaLoginUsername(activity).isEmpty()) {
                                            downloadFragment.binding.userLayout.setVisibility(View.VISIBLE);
                                        } else {
                                            downloadFragment.binding.userLayout.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }

                        }
                    }
                });
            }else {
                String url = "https://i.instagram.com/api/v1/users/" + AppPreferences.getInstaUserId(activity) + "/info";

                StringRequest stringRequest = new StringRequest(StringRequest.Method.GET, url, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (response != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                if (jsonObject.has("status") && jsonObject.getString("status").equalsIgnoreCase("ok")) {
                                    Gson gson = new Gson();
                                    User user = gson.fromJson(response, UserMain.class).getUser();

                                    if (user != null) {
                                        AppPreferences.setInstaFullName(activity,user.getFullName());
                                        AppPreferences.setInstaLoginUsername(activity,user.getUsername());
                                        AppPreferences.setInstaProfilePic(activity,user.getProfilePicUrl());

                                        RequestBuilder requestBuilder = Glide.with(activity)
                                                .load(AppPreferences.getInstaProfilePic(activity)).format(DecodeFormat.PREFER_RGB_565)
                                                .placeholder(R.drawable.ic_person)
                                                .error(R.drawable.ic_person).circleCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                                        requestBuilder.into(binding.ivProfile);
                                    }
                                }
                            }catch (Exception e){

                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }) {
                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        return super.parseNetworkResponse(response);
                    }

                    @Override
                    public Map<String, String> getHeaders() {
                        Map<String, String> headers = new HashMap<>();
                        // The Cookie header is sent only when a cookie is stored; an empty
                        // preference yields an empty header map.
                        if (!AppPreferences.getInstaCookies(activity).isEmpty()) {
                            headers.put("Cookie", AppPreferences.getInstaCookies(activity));
                        }
                        return headers;
                    }
                };

                // The queue is created once, reused for later calls and stopped in onDestroy.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(getApplicationContext());
                }
                requestQueue.add(stringRequest);
            }
        }
    }

    /**
     * Runs the navigation that ad callbacks defer. "back" finishes the activity. "OpenFile" builds
     * a ModelSD list from the fragment's items and opens VideoSliderActivity at the entry that
     * matches clickPath.
     */
    public void goNextScreen() {
        if (mClickButton.equalsIgnoreCase("back")) {
            mClickButton = "";
            activity.finish();
        } else if (strClickButton.equalsIgnoreCase("OpenFile")) {
            strClickButton = "";


            Intent intent = new Intent(activity, VideoSliderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("Position", clickPosition);

            ArrayList<ModelSD> modelSDS = new ArrayList<>();

            intent.putExtra("isDownloadScreen", true);
            for (int i = 0; i < downloadFragment.items.size(); i++) {
                // A non-null tab background selects the grouped layout: every non-null media entry
                // that has a path becomes its own slide, taking its parent's caption, duration and
                // size. Example: item A has two media and item B has one; if clickPath is B's
                // media, Position becomes 2.
                if (downloadFragment.binding.groupTab.getBackground() != null) {

                    try {
                        ArrayList<DownloadItem> downloadItemList = downloadFragment.items.get(i).getMediaList();
                        if (downloadItemList != null && downloadItemList.size() > 0) {
                            for (int j = 0; j < downloadItemList.size(); j++) {
                                if (downloadItemList.get(j) != null && downloadItemList.get(j).getFilePath() != null) {
                                    ModelSD modelSD = new ModelSD("insta", downloadFragment.items.get(i).getCaption(), downloadItemList.get(j).getFilePath(), downloadFragment.items.get(i).getDuration(),downloadFragment.items.get(i).getSize());
                                    modelSD.setVisible(downloadFragment.items.get(i).isVideo());
                                    modelSDS.add(modelSD);

                                    if(clickPath.equalsIgnoreCase(downloadItemList.get(j).getFilePath())) {
                                        intent.putExtra("Position", modelSDS.size()-1);
                                    }

                                }

                            }
                        }
                    }catch (Exception e){}

                }  else {
                    // Otherwise each item becomes one slide, using the item's own file path.
                    ModelSD modelSD = new ModelSD("insta", downloadFragment.items.get(i).getCaption(), downloadFragment.items.get(i).getFilePath(), downloadFragment.items.get(i).getDuration(),downloadFragment.items.get(i).getSize());
                    modelSD.setVisible(downloadFragment.items.get(i).isVideo());
                    modelSDS.add(modelSD);
                    if(clickPath.equalsIgnoreCase(downloadFragment.items.get(i).getFilePath())) {
                        intent.putExtra("Position", modelSDS.size()-1);
                    }
                }
            }

            intent.putExtra("VideoObject", modelSDS);
            startActivity(intent);


        }
    }

    /**
     * Request code 100 shows the share interstitial if one is loaded, trying AdMob before
     * Facebook, and records the ad time. Any other result is forwarded to the fragment.
     */
    @Override
    protected void onActivityResult(int rC, int resC, Intent data) {
        super.onActivityResult(rC, resC, data);
        if (rC == 100) {
            if (AppPreferences.getAdShow(activity)) {
                if (shareAdMobInterstitial != null && shareAdMobInterstitial.isLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    shareAdMobInterstitial.show();

                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                } else if (fbShareInterstitial != null && fbShareInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    fbShareInterstitial.show();
                }
            }

        } else {
            downloadFragment.onActivityResult(rC, resC, data);
        }

    }

    /**
     * Only marks the request; the finish happens in goNextScreen, either at once or after the
     * interstitial closes.
     */
    @Override
    public void onBackPressed() {
        Globals.playSound(activity, R.raw.button_tap);
        mClickButton = "back";
        showInterstitialAd();

    }

    /**
     * Cancels the timer so the task stops running, stops pending Volley requests and unregisters
     * the login receiver.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        try{
            unregisterReceiver(loginReceiver);
        }catch (Exception e){

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOnPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppOpenManager.isStartAdEnabled = false;
        isOnPause = false;
    }

    /**
     * Loads the share interstitial on whichever network the preference selects; onActivityResult
     * shows it for request code 100.
     */
    public void loadShareInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            try {
                fbShareInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_share_insta_saver_inter));
                InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = fbShareInterstitial.buildLoadAdConfig();
                AbstractAdListener backScreenAdListener = new AbstractAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        super.onInterstitialDisplayed(ad);

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        AppOpenManager.isFullScreenAdShowing = false;
                    }
                };
                loadAdConfig.withAdListener(backScreenAdListener);
                fbShareInterstitial.loadAd(loadAdConfig.build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            shareAdMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
            shareAdMobInterstitial.setAdUnitId(getString(R.string.gl_share_insta_saver_inter));
            AdRequest adRequest = new AdRequest.Builder().build();
            // runOnUiThread runs the lambda at once when called on the UI thread and otherwise
            // posts it to that thread.
            runOnUiThread(() -> {
                setShareAdListener();
            });

            shareAdMobInterstitial.loadAd(adRequest);
        }
    }

    /**
     * Hides the profile button when no cookie is stored. With a cookie, a cached username means
     * the stored picture is loaded; without one, the details are fetched from the network first.
     */
    public void setLoginStatus(){
        if(binding!=null){
            if(AppPreferences.getInstaCookies(this).isEmpty()){
                binding.llProfile.setVisibility(View.GONE);
            }else{
                binding.llProfile.setVisibility(View.VISIBLE);
                if (!AppPreferences.getInstaLoginUsername(activity).isEmpty()) {
                    try{
                        RequestBuilder requestBuilder = Glide.with(activity)
                                .load(AppPreferences.getInstaProfilePic(activity)).format(DecodeFormat.PREFER_RGB_565)
                                .placeholder(R.drawable.ic_person)
                                .error(R.drawable.ic_person).circleCrop().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);

                        requestBuilder.into(binding.ivProfile);
                    }catch (Exception e){
                    }
                } else {
                    getInstaLoginUserDetail();
                }
            }

        }
    }
    /**
     * Example with a 60000 ms ad duration: if the last ad was 40000 ms ago, 40000 <= 50500, so
     * navigation happens at once. After 51000 ms a loaded ad is shown and navigation waits for its
     * close callback. Ads are also skipped when removed by preference, while paused, or when
     * nothing is loaded.
     */
    public void showInterstitialAd(){
        if (System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity) <= (AppPreferences.getAdDuration(this) - 9500)
                || AppPreferences.getRemoveAds(activity)
                || isOnPause
        ) { // not to show ad
            goNextScreen();
        } else {
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    fbInterstitial.show();
                    adPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                } else {
                    goNextScreen();
                }
            } else {
                if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    adMobInterstitial.show();
                    adPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                } else {
                    goNextScreen();
                }
            }
        }
    }
}

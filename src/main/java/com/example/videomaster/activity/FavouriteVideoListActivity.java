/*
 * Shows the user's liked videos in a two-column grid mixed with native ad slots, with banner and
 * interstitial ads around it. The liked ids from AppPreferences are sent to the server, using
 * Retrofit from Lollipop on and a Volley POST below it. The returned templates are put back into
 * liked order and appended to items, where an ad slot follows each Globals.adInterval-th entry. A
 * slot built before any native ad is loaded keeps its index in pendingPositions until an AdMob or
 * Facebook batch arrives to fill it. A background timer preloads an interstitial;
 * showInterstitialAd shows it before openVideoScroll either finishes the screen or hands a copy of
 * items to VideoScrollActivity, which reports back through a broadcast receiver. The network
 * callbacks, the scroll listener and the timer all read and write the flags isLoading,
 * isLoadingMore, isResetPending, isAdPending and isPaused, which decide when a new request or ad
 * load may start.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.videomaster.adapter.HomeListAdapter;
import com.example.videomaster.databinding.MainScreenBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.model.Model_Video_List;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.utils.VideoHelper;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import bellaren.videostatus.boo.R;
import bellaren.videostatus.boo.Secrets;

/**
 * Implements HomeListAdapter.PermissionCallback so the adapter can call back into this screen;
 * both permission methods are empty here.
 */
public class FavouriteVideoListActivity extends AppCompatActivity implements HomeListAdapter.PermissionCallback {
    MainScreenBinding binding;
    Activity activity;
    private HomeListAdapter adapter;
    private GridLayoutManager layoutManager;
    private Call<Model_Video_List> videoListCall;
    /**
     * The single list behind the adapter, holding ModelVideoList rows for both videos and ad
     * slots; pendingPositions, clickPosition and every adapter notification index into it.
     */
    private ArrayList<Object> items = new ArrayList<>();
    /**
     * Read by the scroll listener: while set, load-more is blocked and the list is rebuilt once
     * the grid is back at its first item; successful responses clear it.
     */
    private boolean isResetPending = false;
    /**
     * isLoadingMore is set by the scroll listener before it asks for more and decides whether a
     * failure ends quietly or shows the error view; all three flags must allow it before that
     * scroll request starts.
     */
    private boolean isLoading = false, isLoadingMore = false, canLoadMore = false;

    /**
     * Index into items of the row to open or redraw; onResume and openVideoScroll both check that
     * it is below items.size() before using it.
     */
    public int clickPosition = 0;
    /**
     * Set by the timer task so that only one interstitial load starts at a time. It is cleared
     * after an ad is actually shown or when a load fails.
     */
    boolean isAdPending = false;
    /**
     * isExiting makes openVideoScroll finish the activity instead of opening the player; isPaused
     * stops the timer from starting interstitial loads while the screen is in the background.
     */
    private boolean isExiting = false, isPaused = false;
    /**
     * When it equals "resume" in any letter case, openVideoScroll clears it and navigates nowhere.
     */
    String pendingAction = "";
    /**
     * Set when an AdMob native batch fails; from then on addAdItem builds Facebook slots whatever
     * the network preference, until resetState clears it.
     */
    boolean forceFacebookAds = false;
    /**
     * Set by InterstitialLoadCallback on a successful load and set to null again right after
     * show(), so a non-null value means an unused ad is ready.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    private InterstitialAd fbInterstitial;
    private AdView bannerAdView;
    private Timer timer;
    private RequestQueue requestQueue;
    private TimerTask autoAdTask = new TimerTask() {
        @Override
        public void run() {
            // Runs every 500 ms on the Timer's own thread. With an ad duration of 30000 ms it
            // starts a load once more than 20500 ms have passed since the last shown ad, provided
            // ads are on and the screen is not paused.
            if (AppPreferences.getAdShow(activity) && System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity) > AppPreferences.getAdDuration(activity) - 9500 && !isAdPending && !isPaused) {
                isAdPending = true;
                loadInterstitial();
            }
        }
    };

    /**
     * Registered in onCreate for the same action name that openVideoScroll passes to
     * VideoScrollActivity, and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver;
    /**
     * Attached to the title text by showErrorView; hides the content, shows the main progress bar
     * and asks for the favourites again.
     */
    private void onFavoritesTabClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.contentLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        loadFavorites();
    }

    /**
     * Retry button of the footer error view: hides that view, shows the secondary progress bar,
     * then requests the favourites and a fresh native ad batch.
     */
    private void onRetryClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.includedFooterBinding.rootLayout.setVisibility(View.GONE);
        setLoading(true);
        loadFavorites();
        loadNativeAds();
    }

    /**
     * Bound to the secondary floating button; it only plays the tap sound.
     */
    private void onPlainTapClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
    }

    private void onScrollToTopClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.recyclerView.smoothScrollToPosition(0);
    }

    /**
     * Swipe-to-refresh handler: the list is emptied and the adapter told before the reload, so the
     * response is appended to an empty list rather than after the old rows. Ad cursors and
     * pendingPositions are left as they are, whereas resetList clears them.
     */
    private void onRefresh() {
        items.clear();
        adapter.notifyDataSetChanged();
        loadFavorites();
    }

    private void onBackClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    // NATIVE ADS
    List<Integer> pendingPositions = new ArrayList<>();
    AdLoader nativeAdLoader;
    /**
     * nativeAdIndex cycles through adMobNativeAds when a slot takes an ad at once, while
     * adMobAdIndex is a separate cursor used only when filling queued slots; fbAdIndex serves both
     * paths for Facebook ads.
     */
    int nativeAdIndex = 0;
    List<com.google.android.gms.ads.nativead.NativeAd> adMobNativeAds = new ArrayList<>();
    int adMobAdIndex = 0;
    List<NativeAd> fbNativeAds = new ArrayList<>();
    int fbAdIndex = 0;

    /**
     * Called by the AdLoader for the bottom native banner; applies default template styles before
     * handing the ad to the template view.
     */
    private void bindAdMobNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        final TemplateStyles styles = new TemplateStyles.StylesHolder().getStyles();
        binding.nativeAdView.setStyles(styles);
        binding.nativeAdView.setNativeAd(nativeAd);
    }

    /**
     * Second step of the banner fallback, reached when the AdMob banner fails: a native ad in the
     * template view, and if that fails as well, a Facebook banner.
     */
    private void loadAdMobNativeBanner() {
        binding.nativeAdView.setTemplateType(this);
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.native_favorites_bottom));
        builder.forNativeAd(this::bindAdMobNativeAd);

        com.google.android.gms.ads.AdListener listener = new com.google.android.gms.ads.AdListener() {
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
                Globals.logFirebaseEvent(activity, "backed_banner_displayed");
            }
        };

        AdLoader adLoader = builder.withAdListener(listener).build();
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Last step of the fallback, or the first when the Facebook banner network is preferred. The
     * view is added to bottomLayout at once, but the layout is made visible only on a successful
     * load; errors are ignored, so nothing further is tried.
     */
    private void loadFacebookBanner() {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity, activity.getString(R.string.fb_banner1_common), AdSize.BANNER_HEIGHT_50);

        binding.bottomLayout.addView(adView);

        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) { }

            @Override
            public void onAdLoaded(Ad ad) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onLoggingImpression(Ad ad) { }
        }).build());
    }

    /**
     * Called from the timer thread: the Facebook ad object is built here, but each load is posted
     * to the UI thread. The network used depends only on the interstitial network preference.
     */
    private void loadInterstitial() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            fbInterstitial = new InterstitialAd(activity, getResources().getString(R.string.fb_favorites_inter));
            runOnUiThread(() -> loadFbInterstitial());
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadAdMobInterstitial(adRequest));
        }
    }

    /**
     * The result arrives in InterstitialLoadCallback, which stores the ad in adMobInterstitial or
     * clears isAdPending on failure.
     */
    private void loadAdMobInterstitial(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(FavouriteVideoListActivity.this, getString(R.string.gl_favorites_inter), adRequest, new InterstitialLoadCallback(FavouriteVideoListActivity.this));
    }

    /**
     * Load and dismiss events go to FavouriteInterstitialDismissListener; showInterstitialAd later
     * checks isAdLoaded() on fbInterstitial instead of a stored loaded ad.
     */
    private void loadFbInterstitial() {
        InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = fbInterstitial.buildLoadAdConfig();
        loadAdConfig.withAdListener(new FavouriteInterstitialDismissListener(this));
        fbInterstitial.loadAd(loadAdConfig.build());
    }

    /**
     * The banner height is reserved first: overlayLayout gets the larger of the smart banner
     * height and 50 dp, so if the banner measured 120 px and 50 dp were 150 px, the layout would
     * get 150 px.
     */
    private void loadBannerAd() {
        final com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        final int height = Math.max(adSize.getHeightInPixels(this), (int) AppUtils.dpToPx(50, this));
        binding.overlayLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));

        if (AppPreferences.getBannerAdNetworkFB(activity)) {
            loadFacebookBanner();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView = new AdView(activity);
            bannerAdView.setAdUnitId(getString(R.string.gl_favorites_banner));
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(adRequest);
            // On failure the top slot is emptied and the native banner tried next; on success the
            // banner view is put into topLayout, replacing whatever was there.
            bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    binding.topLayout.removeAllViews();
                    loadAdMobNativeBanner();

                    Globals.logFirebaseEvent(activity, "backed_banner_requested");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    binding.topLayout.removeAllViews();
                    binding.topLayout.addView(bannerAdView);
                }
            });
        }
    }

    /**
     * Rewinds all three ad cursors, drops queued slots and returns to the preferred native
     * network; resetList calls it right before clearing items, because old queued indexes would
     * otherwise point into the new list.
     */
    private void resetState() {
        nativeAdIndex = adMobAdIndex = fbAdIndex = 0;
        pendingPositions.clear();
        forceFacebookAds = false;
    }

    /**
     * When ads are removed nothing here runs: no banner and no timer, so autoAdTask is never
     * scheduled. Otherwise the first tick comes 500 ms after start.
     */
    private void startAdTimer() {
        if (!AppPreferences.getRemoveAds(activity)) {
            loadBannerAd();

            timer = new Timer("VideoByCatActivity");
            timer.schedule(autoAdTask, 500, 500);
        }
    }

    /**
     * Picks the view to reveal: contentLayout while loading more; otherwise the footer layout for
     * false (no network) or the nativeAdBinding layout for true (failed or rejected request). Both
     * retry listeners and the title listener are attached again on every call.
     */
    @SuppressLint("SetTextI18n")
    private void showErrorView(boolean returnAlternateView) {
        View errorView = !isLoadingMore ? (!returnAlternateView ? binding.includedFooterBinding.rootLayout : binding.nativeAdBinding.rootLayout) : binding.contentLayout;
        errorView.setVisibility(View.VISIBLE);

        binding.includedFooterBinding.retryButton.setOnClickListener(this::onRetryClick);
        binding.nativeAdBinding.retryButton.setOnClickListener(this::onAltRetryClick);
        binding.titleText.setOnClickListener(this::onFavoritesTabClick);
    }

    /**
     * Same as onRetryClick, but for the error view inside nativeAdBinding.
     */
    private void onAltRetryClick(View view) {
        Globals.playSound(activity, R.raw.button_tap);

        binding.nativeAdBinding.rootLayout.setVisibility(View.GONE);
        setLoading(true);
        loadFavorites();
        loadNativeAds();
    }

    /**
     * Returns the ad at nativeAdIndex and advances the cursor with wrap-around: with 3 ads it goes
     * 0, 1, 2, 0. The caller must make sure the list is not empty.
     */
    private com.google.android.gms.ads.nativead.NativeAd getUnifiedNativeAd() {
        com.google.android.gms.ads.nativead.NativeAd ad = adMobNativeAds.get(nativeAdIndex);

        nativeAdIndex = (nativeAdIndex < adMobNativeAds.size() - 1) ? nativeAdIndex + 1 : 0;
        return ad;
    }

    /**
     * Same round-robin as getUnifiedNativeAd, over fbNativeAds with fbAdIndex.
     */
    private NativeAd nextFbNativeAd() {
        NativeAd ad = fbNativeAds.get(fbAdIndex);

        fbAdIndex = (fbAdIndex < fbNativeAds.size() - 1) ? fbAdIndex + 1 : 0;
        return ad;
    }

    /**
     * Appends one ad slot; position is the index the slot is about to take. The condition reads
     * (Facebook preferred and installed) or forceFacebookAds. A slot takes a ready ad when one
     * exists; otherwise it is added with a null ad and its position is queued for the fill
     * methods.
     */
    private void addAdItem(Integer position) {
        ModelVideoList item;
        if (AppPreferences.getNativeAdNetworkFB(activity) && getInstalled() || forceFacebookAds) {
            item = new ModelVideoList();
            item.setType(Globals.nativeAdFbKey);
            if (!fbNativeAds.isEmpty()) {
                item.setNativeAdFb(nextFbNativeAd());

                items.add(item);
            } else {
                item.setNativeAdFb(null);
                items.add(item);

                pendingPositions.add(position);
            }
        } else {
            item = new ModelVideoList();
            item.setType(Globals.nativeAdKey);

            // isLoading() is reached only when adMobNativeAds is non-empty, and only
            // nativeAdLoader's callback fills that list, so the loader is set by then. While a
            // batch is still arriving, slots are queued instead of taking from a partial list.
            if (!adMobNativeAds.isEmpty() && !nativeAdLoader.isLoading()) {
                item.setNativeAd(getUnifiedNativeAd());

                items.add(item);
            } else {
                item.setNativeAd(null);
                items.add(item);

                pendingPositions.add(position);
            }
        }
    }

    /**
     * Rebuilds the server's templates in the order of the stored liked ids, then reverses it. For
     * liked ids [3, 8, 5] with templates for 5 and 3, matching gives [3, 5] and the result is [5,
     * 3]; id 8 has no template and is skipped. A liked id stored twice yields its template twice.
     */
    private void orderFavorites(List<ModelVideoList> task) {
        List<ModelVideoList> order_task = new ArrayList<>();
        List<Integer> likedVideos = AppPreferences.getLikedVideos(FavouriteVideoListActivity.this);
        try {
            for (int j, i = 0; i < likedVideos.size(); i++) {
                for (j = 0; j < task.size(); j++) {
                    if (task.get(j).getVideoId() == likedVideos.get(i)) {
                        order_task.add(task.get(j));
                        break;
                    }
                }
            }
        } catch (Exception ignore) { }

        Collections.reverse(order_task);

        appendItems(new ArrayList<>(order_task));
    }

    /**
     * Ad entries count toward items.size(). For example, if adInterval were 2: videos at 0
     * and 1, an ad at 2, a video at 3, an ad at 4, and so on.
     */
    void appendItems(List<Object> list) {
        // start marks the first new index, so a single range notification covers both the videos
        // and the ad slots added below.
        int start = items.size();
        for (Object object : list) {
            items.add(object);
            if (!(items.size() <= 0) && items.size() % Globals.adInterval == 0) {
                // items.size() at this point is the index the ad slot will take, which is the
                // position addAdItem records for later filling.
                addAdItem(items.size());
            }
        }
        adapter.notifyItemRangeInserted(start, items.size() - start);
    }

    /**
     * Replaces every queued slot with a new ad item, cycling adMobAdIndex: with 2 ads, slots [4,
     * 9, 14] and the cursor at 0, they get ads 0, 1, 0. A slot that throws, for example because no
     * ads are loaded, is skipped, and the queue is cleared anyway, so that slot keeps its null ad.
     */
    private void fillAdMobPlaceholders() {
        for (Integer value : pendingPositions) {
            int position = value;
            try {
                ModelVideoList item = new ModelVideoList();
                item.setType(Globals.nativeAdKey);
                item.setNativeAd(adMobNativeAds.get(adMobAdIndex));

                items.set(position, item);
                adMobAdIndex = (adMobAdIndex < adMobNativeAds.size() - 1) ? adMobAdIndex + 1 : 0;
                adapter.notifyItemChanged(position);
            } catch (Exception ignore) { }
        }
        pendingPositions.clear();
    }

    /**
     * Facebook counterpart of fillAdMobPlaceholders; it shares fbAdIndex with nextFbNativeAd, so
     * slots filled here continue the same rotation.
     */
    private void fillFbPlaceholders() {
        for (Integer value : pendingPositions) {
            int pos = value;
            try {
                ModelVideoList item = new ModelVideoList();
                item.setType(Globals.nativeAdFbKey);
                item.setNativeAdFb(fbNativeAds.get(fbAdIndex));

                items.set(pos, item);
                fbAdIndex = (fbAdIndex < fbNativeAds.size() - 1) ? fbAdIndex + 1 : 0;
                adapter.notifyItemChanged(pos);
            } catch (Exception ignore) { }
        }
        pendingPositions.clear();
    }

    /**
     * Sends the request for every liked id and passes a successful result to orderFavorites, which
     * appends it. Before any request there are three cases: no network shows the footer error
     * view, no liked ids shows the header card, and otherwise a request is sent.
     */
    private void loadFavorites() {
        if (Globals.isNetworkAvailable(activity)) {
            if (AppPreferences.getLikedVideos(FavouriteVideoListActivity.this) != null && AppPreferences.getLikedVideos(FavouriteVideoListActivity.this).size() > 0) {
                // Ids are joined with commas, so [12, 7, 40] becomes "12,7,40".
                String ids = "";
                for (int i = 0; i < AppPreferences.getLikedVideos(FavouriteVideoListActivity.this).size(); i++) {
                    if (i == 0) {
                        ids = ids + AppPreferences.getLikedVideos(FavouriteVideoListActivity.this).get(i);
                    } else {
                        ids = ids + "," + AppPreferences.getLikedVideos(FavouriteVideoListActivity.this).get(i);
                    }
                }

                // Retrofit is used from Lollipop on; older devices take the Volley branch below,
                // whose callbacks give the same outcomes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    RetrofitInterfaces apiInterface = RetrofitClient.getApiClient(activity).create(RetrofitInterfaces.class);

                    // Cancelling the earlier call leaves only the latest request able to append,
                    // and onFailure ignores cancelled calls, so the cancel does not bring up the
                    // error view.
                    if (videoListCall != null) {
                        videoListCall.cancel();
                    }
                    videoListCall = apiInterface.getFavoriteTemplates(ids, getString(R.string.app_name_for_api), AppPreferences.getCountryName(activity), new Secrets().getbearer(getPackageName()));
                    videoListCall.enqueue(new Callback<Model_Video_List>() {
                        @Override
                        public void onResponse(Call<Model_Video_List> call, Response<Model_Video_List> response) {
                            if (binding.swipeRefresh.isRefreshing()) {
                                binding.swipeRefresh.setRefreshing(false);
                            }
                            // Success needs a body with status true; anything else, including an
                            // HTTP error where Retrofit gives no body, takes the error branch.
                            if (response.body() != null && response.body().isStatus()) {
                                orderFavorites(response.body().getData().getTemplates());

                                setLoading(false);
                                isLoading = isLoadingMore = false;
                                if (isResetPending) {
                                    isResetPending = false;
                                }
                            } else {
                                if (binding.swipeRefresh.isRefreshing()) {
                                    binding.swipeRefresh.setRefreshing(false);
                                }
                                // A failed load-more only clears its flag and keeps the rows
                                // already shown; a failed first load shows the error view.
                                if (isLoadingMore) {
                                    isLoadingMore = false;
                                } else {
                                    showErrorView(true);
                                }
                                isLoading = false;
                                setLoading(false);
                            }
                        }

                        @Override
                        public void onFailure(Call<Model_Video_List> call, Throwable t) {
                            if (!call.isCanceled()) {
                                if (binding.swipeRefresh.isRefreshing()) {
                                    binding.swipeRefresh.setRefreshing(false);
                                }
                                isLoading = false;
                                setLoading(false);
                                if (isLoadingMore) {
                                    isLoadingMore = false;
                                } else {
                                    showErrorView(true);
                                }
                            }
                        }
                    });
                } else {
                    final String finalIds = ids;
                    // Volley method 1 is POST. The ids, app name and country go as form
                    // parameters, and the Authorization header is taken from Secrets, as in the
                    // Retrofit call.
                    StringRequest stringRequest = new StringRequest(1, new Secrets().getbaseUrl(getPackageName()) + "/api/sechs/get-favorite-templates", this::onFavoritesResponse, this::onFavoritesError) {
                        @Override
                        protected Map<String, String> getParams() {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("favorite_template_ids", finalIds);
                            params.put("app_name", getString(R.string.app_name_for_api));
                            params.put("county", AppPreferences.getCountryName(activity));

                            return params;
                        }

                        @Override
                        public Map<String, String> getHeaders() {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("Authorization", new Secrets().getbearer(getPackageName()));
                            return params;
                        }
                    };

                    // The queue is created on first use and reused; onDestroy stops it.
                    if (requestQueue == null) {
                        requestQueue = Volley.newRequestQueue(activity);
                    }
                    requestQueue.add(stringRequest);
                }
            } else {
                // No liked ids: no request is made, and the header card is shown instead.
                if (binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }
                setLoading(false);
                binding.includedHeaderBinding.contentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // No network: the footer error view is shown, or contentLayout while loading more.
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
            setLoading(false);
            isLoading = false;
            showErrorView(false);
        }
    }

    /**
     * Called by the receiver for broadcasts of type 2.
     */
    public void loadMoreIfApplicable() {}

    /**
     * Starts over from an empty list: shows the secondary progress bar unless already loading,
     * rewinds ad state, clears items and reloads. The scroll listener calls it once the grid is at
     * the top while a reset is pending.
     */
    private void resetList() {
        try {
            if (!isLoading) {
                setLoading(true);
            }
            resetState();
            items.clear();
            adapter.notifyDataSetChanged();

            loadFavorites();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * true shows only the secondary progress bar; false hides both it and the main bar that
     * onFavoritesTabClick and the load-more path show.
     */
    private void setLoading(boolean value) {
        if (value) {
            binding.progressBarSecondary.setVisibility(View.VISIBLE);
        } else {
            binding.progressBarSecondary.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * The body is read once with org.json to check "status", and parsed with Gson only on success.
     * A JSONException is handled the same way as a request error.
     */
    private void onFavoritesResponse(String s) {
        try {
            if (binding.swipeRefresh.isRefreshing()) {
                binding.swipeRefresh.setRefreshing(false);
            }
            JSONObject jsonObj = new JSONObject(s);
            if (jsonObj.getBoolean("status")) {
                Model_Video_List data = new Gson().fromJson(s, Model_Video_List.class);
                orderFavorites(data.getData().getTemplates());

                setLoading(false);
                isLoading = isLoadingMore = false;
                if (isResetPending) {
                    isResetPending = false;
                }
            } else {
                if (binding.swipeRefresh.isRefreshing()) {
                    binding.swipeRefresh.setRefreshing(false);
                }

                if (isLoadingMore) {
                    isLoadingMore = false;
                } else {
                    showErrorView(true);
                }
                isLoading = false;
                setLoading(false);
            }
        } catch (JSONException e) {
            // Sending the parse failure through onFavoritesError keeps the spinner, flag and
            // error-view handling in one place.
            onFavoritesError(new VolleyError(e));
        }
    }

    /**
     * Shared failure path for the Volley request: stops the refresh spinner and progress, then
     * either ends a load-more quietly or shows the error view.
     */
    private void onFavoritesError(VolleyError volleyError) {
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
        isLoading = false;
        setLoading(false);

        if (isLoadingMore) {
            isLoadingMore = false;
        } else {
            showErrorView(true);
        }
    }

    /**
     * Looks up two package names in turn and returns true if either is installed; any failure in
     * the second lookup counts as not installed.
     */
    private Boolean getInstalled() {
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception ignore) { }
        }
        return false;
    }

    /**
     * Requests up to 3 AdMob native ads, with video starting muted, after destroying and dropping
     * the previous batch. Each ad is appended as it arrives, and the queued slots are filled once
     * the loader reports it is no longer loading, so they draw from the whole batch.
     */
    public void LoadMultipleNativeAds() {
        try {
            for (com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd : adMobNativeAds) {
                unifiedNativeAd.destroy();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        adMobNativeAds.clear();

        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setRequestCustomMuteThisAd(true).build();

        nativeAdLoader = (new AdLoader.Builder(this, getResources().getString(R.string.gl_video_list_native)))
                .withNativeAdOptions(adOptions)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                        adMobNativeAds.add(unifiedNativeAd);

                        if (!nativeAdLoader.isLoading()) {
                            fillAdMobPlaceholders();
                        }
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);

                        // A failure switches every later slot to Facebook ads and requests a
                        // Facebook batch, which also fills the slots still queued.
                        forceFacebookAds = true;
                        LoadMultipleNativeAdsFB();
                    }
                })
                .build();

        nativeAdLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    /**
     * Loads a batch of 3 Facebook native ads after destroying the previous ones. When they arrive
     * every unique ad is taken from the manager and the queued slots are filled; errors are
     * ignored, so queued slots wait for a later batch.
     */
    public void LoadMultipleNativeAdsFB() {
        try {
            for (NativeAd nativeAd : fbNativeAds) {
                nativeAd.destroy();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        fbNativeAds.clear();

        NativeAdsManager manager = new NativeAdsManager(activity, activity.getResources().getString(R.string.fb_video_list_native), 3);
        manager.loadAds();
        manager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
                    fbNativeAds.add(manager.nextNativeAd());
                }
                fillFbPlaceholders();
            }
            @Override
            public void onAdError(AdError adError) { }
        });
    }

    /**
     * Picks the first native network the same way addAdItem does without the forced flag: Facebook
     * only if it is preferred and one of the two packages is installed.
     */
    private void loadNativeAds() {
        if (AppPreferences.getNativeAdNetworkFB(activity) && getInstalled()) {
            LoadMultipleNativeAdsFB();
        } else {
            LoadMultipleNativeAds();
        }
    }
    // END NATIVE ADS

    @Override
    public void grantScopeStoragePermission() { }

    /**
     * Like grantScopeStoragePermission, an empty HomeListAdapter.PermissionCallback method; this
     * screen takes no action on either request.
     */
    @Override
    public void grantStoragePermission() { }

    /**
     * Back does not finish directly: isExiting is set first, so openVideoScroll calls finish(),
     * whether it runs at once when no ad is shown or from InterstitialDismissCallback after an
     * AdMob ad closes.
     */
    @Override
    public void onBackPressed() {
        isExiting = true;
        showInterstitialAd();
    }

    /**
     * The adapter and grid are set up before loadFavorites because appendItems notifies the
     * adapter when a response arrives. Native ads are requested last, and slots appended before
     * they arrive are queued and filled later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favourite_video_list);
        activity = this;

        binding.includedToolbarBinding.titleText.setText("Favorites");
        binding.includedToolbarBinding.backButton.setOnClickListener(this::onBackClick);

        layoutManager = new GridLayoutManager(activity, 2);
        adapter = new HomeListAdapter(items, activity, this);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // On each scroll: the scroll-to-top button shows once the first visible item is past index
        // 5, the list restarts at the top if a reset is pending, and more is requested when the
        // last visible item is within the last five; with 20 items that is from index 15.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                if (firstVisibleItem > 5) {
                    binding.fabPrimary.show();
                } else {
                    binding.fabPrimary.hide();
                }

                if (firstVisibleItem == 0 && isResetPending) {
                    resetList();
                }

                if (lastVisibleItem > (adapter.getItemCount() - 6) && !isResetPending && !isLoadingMore && !isLoading && canLoadMore) {
                    // isLoadingMore is set before the request so later scroll events do not start
                    // another, and so a failure ends quietly instead of showing the error view.
                    isLoadingMore = true;
                    binding.progressBar.setVisibility(View.VISIBLE);

                    loadFavorites();
                }
            }
        });

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorPrimary));
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh);
        binding.fabPrimary.setOnClickListener(this::onScrollToTopClick);
        binding.fabSecondary.setOnClickListener(this::onPlainTapClick);

        startAdTimer();
        loadFavorites();

        binding.includedHeaderBinding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Globals.playSound(FavouriteVideoListActivity.this, R.raw.button_tap);
                onBackPressed();
            }
        });

        // Handles messages from VideoScrollActivity by their int "type" extra: 1 redraws the
        // item's row, 2 calls loadMoreIfApplicable and 3 scrolls to the item. Types 1 and 3 carry
        // the item as JSON in "data"; any other value, including a missing extra read as -1, is
        // ignored.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int actionType = intent.getIntExtra("type", -1);
                if (actionType == 1) {
                    Gson gson = new Gson();
                    Type dataType = new TypeToken<ModelVideoList>() { }.getType();
                    String data = intent.getStringExtra("data");
                    ModelVideoList item = gson.fromJson(data, dataType);
                    onLikeClick(item);
                } else if (actionType == 2) {
                    loadMoreIfApplicable();
                } else if (actionType == 3) {
                    Gson gson = new Gson();
                    Type dataType = new TypeToken<ModelVideoList>() { }.getType();
                    String data = intent.getStringExtra("data");
                    ModelVideoList item = gson.fromJson(data, dataType);
                    onDFDismiss(item, false);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter("listeners_FavouriteVideoListActivity");
        // From Android 13 on, the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(receiver, intentFilter);

        loadNativeAds();
    }

    /**
     * Scrolls to the item's index in items, or to one row before it when status is true; the index
     * comes from VideoHelper.indexOfItem.
     */
    public void onDFDismiss(ModelVideoList item, boolean status) {
        if (status) {
            binding.recyclerView.scrollToPosition(VideoHelper.indexOfItem(items, item) - 1);
        } else {
            binding.recyclerView.scrollToPosition(VideoHelper.indexOfItem(items, item));
        }
    }

    /**
     * Stops the timer so autoAdTask no longer runs, stops the Volley queue, then releases the
     * receiver and the ad objects. The three try blocks are separate, so a failure while
     * destroying one group does not skip the others.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }

        try {
            unregisterReceiver(receiver);
            if (bannerAdView != null) {
                bannerAdView.destroy();
            }
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    ((com.google.android.gms.ads.nativead.NativeAd) items.get(i)).destroy();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }
            if (fbInterstitial != null) {
                fbInterstitial.destroy();
            }

        } catch (Exception ignore) {}

        try {
            for (com.google.android.gms.ads.nativead.NativeAd na : adMobNativeAds) {
                if (na != null) {
                    na.destroy();
                }
            }
        } catch (Exception ignore) { }

        try {
            for (NativeAd na : fbNativeAds) {
                if (na != null) {
                    na.destroy();
                }
            }
        } catch (Exception ignore) { }
    }

    /**
     * Redraws the row holding item; any error, such as a failed lookup of its index, is ignored.
     */
    public void onLikeClick(ModelVideoList item) {
        try {
            if (adapter != null) {
                adapter.notifyItemChanged(VideoHelper.indexOfItem(items, item));
            }
        } catch (Exception ignore) { }
    }

    /**
     * Pausing the banner and setting isPaused stops the timer from starting interstitial loads
     * while the screen is not in front.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        isPaused = true;
    }

    /**
     * Resumes the banner, lets the timer run again and redraws the row at clickPosition when it is
     * still in range.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
        isPaused = false;

        try {
            if (adapter != null) {
                if (clickPosition < items.size()) {
                    adapter.notifyItemChanged(clickPosition);
                }
            }
        } catch (Exception ignore) {}
        pendingAction.isEmpty();
    }

    /**
     * Continuation after the interstitial step. When exiting, the activity finishes; a pending
     * "resume" action is consumed without navigating; otherwise the row at clickPosition, if in
     * range and a ModelVideoList, opens in VideoScrollActivity.
     */
    final void openVideoScroll() {
        if (isExiting) {
            activity.finish();
        } else {
            if (pendingAction.equalsIgnoreCase("resume")) {
                pendingAction = "";
            } else {
                if (clickPosition < items.size()) {
                    if (items.get(clickPosition) instanceof ModelVideoList) {
                        ModelVideoList item = (ModelVideoList) items.get(clickPosition);
                        if (item != null) {
                            // A snapshot of items is copied into the shared AppUtils.items list,
                            // and currentPos is the item's index in that snapshot; the "listeners"
                            // extra is the broadcast action registered in onCreate, so the player
                            // can send messages back.
                            ArrayList<Object> result = new ArrayList<>(items);
                            // The snapshot size and current time are recorded in Crashlytics and
                            // in an Analytics event before the screen opens.
                            FirebaseCrashlytics.getInstance().setCustomKey("DFVideoScroll_IOBEx_Favo_getArrayList().size()", result.size() + " " + Calendar.getInstance().getTime());

                            Bundle bundle = new Bundle();
                            bundle.putString("action", "From Favo " + Calendar.getInstance().getTime());
                            FirebaseAnalytics.getInstance(this).logEvent("DFVideoScroll_IOBEx", bundle);

                            final Intent intent = new Intent(this, VideoScrollActivity.class);
                            AppUtils.items.clear();
                            AppUtils.items.addAll(result);
                            intent.putExtra("currentPos", VideoHelper.indexOfItem(result, item));
                            intent.putExtra("fromWhere", "FavouriteVideoListActivity");
                            intent.putExtra("listeners", "listeners_FavouriteVideoListActivity");
                            startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows a preloaded interstitial when ads are not removed and more than the ad duration minus
     * 9500 ms has passed since the last one; otherwise, or when no ad is ready, it goes straight
     * to openVideoScroll. After a show, isAdPending is cleared so the timer may preload the next
     * ad, and the stored time restarts the interval.
     */
    public void showInterstitialAd() {
        long lastClickTime = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);

        if (!AppPreferences.getRemoveAds(activity) && lastClickTime > AppPreferences.getAdDuration(activity) - 9500) {
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;

                    fbInterstitial.show();
                    isAdPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                } else {
                    openVideoScroll();
                }
            } else {
                if (adMobInterstitial != null) {
                    AppOpenManager.isFullScreenAdShowing = true;

                    adMobInterstitial.show(activity);
                    // The AdMob ad is dropped after show(), so the next show needs a new load from
                    // the timer.
                    adMobInterstitial = null;
                    isAdPending = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                } else {
                    openVideoScroll();
                }
            }
        } else {
            openVideoScroll();
        }
    }

    /**
     * Defers the work until the RecyclerView's posted queue runs, then to the UI thread; a
     * position of -1 or one past the end of items is ignored.
     */
    public void removeItem(Integer position) {
        try {
            binding.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (position != -1) {
                                if (position < items.size()) {
                                    Object item = items.get(position);
                                }
                            }
                        }
                    });
                }
            });
        } catch (Exception ignore) { }
    }

}

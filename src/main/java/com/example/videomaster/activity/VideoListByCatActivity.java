/*
 * Shows a paged two-column grid of videos for the category passed in the intent, fetched with
 * Retrofit (or Volley below Lollipop), and mixes native ad rows, a quote row and a status row into
 * the one arrayList that HomeListAdapter renders. Every page request sends the ids already loaded,
 * and the scroll listener, the listeners broadcast and the retry buttons all go through
 * fetchVideosFor, guarded by the isLoading, isSorting, isRefreshing and isLastPageReach flags. A
 * 500 ms Timer preloads an interstitial near the end of each ad interval. Back presses and other
 * callers of showInterstitialAd continue in proceedAfterAd, which either finishes the screen or
 * opens VideoScrollActivity with a filtered copy of the list in AppUtils.items. Native ads load in
 * batches of 3, and ad rows created before a batch arrives are remembered by index and filled in
 * later.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.videomaster.adapter.HomeListAdapter;
import com.example.videomaster.databinding.ShareOptionsGridBinding;
import com.example.videomaster.databinding.VideoListBaseBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.model.Model_Video_List;
import com.example.videomaster.model.WhatsAppStatus;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.utils.AppOpenManager;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.utils.VideoHelper;
import com.example.videomaster.utils.WaStatusesLoader;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.CustomKeysAndValues;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import bellaren.videostatus.boo.R;
import bellaren.videostatus.boo.Secrets;

public class VideoListByCatActivity extends AppCompatActivity implements HomeListAdapter.PermissionCallback {

    /**
     * Two-column grid manager, kept as a field because the scroll listener and sortBy read its
     * visible positions.
     */
    private GridLayoutManager layoutManager;
    /**
     * The single row list handed to the adapter at creation and changed in place, followed by
     * notify calls. It holds video items, ad rows wrapped in ModelVideoList, Quotes and
     * WhatsAppStatus objects. Indexes into it are stored in remainingAds and clickPosition, so a
     * rebuild must go through resetDFPagination.
     */
    private ArrayList<Object> arrayList = new ArrayList<>();
    /**
     * True from sortBy until a page arrives successfully. While set, the scroll listener's
     * position-0 branch triggers resetList and paging is blocked.
     */
    private boolean isSorting = false;
    /**
     * Set by pull-to-refresh and cleared by every response path. It blocks paging and stops
     * resetList from showing the full-screen spinner.
     */
    private boolean isRefreshing = false;
    /**
     * True while a next-page request is running. Response handlers read it to tell a failed next
     * page (hide the spinner only) from a failed first load (show an error layout).
     */
    private boolean isLoading = false;
    private HomeListAdapter adapter;
    /**
     * Starts true, so neither the scroll listener nor loadMoreIfApplicable asks for a page until a
     * successful response recomputes it. Failures leave it unchanged.
     */
    private boolean isLastPageReach = true;
    private int categoryID = 0;
    /**
     * Sort key sent to the server as sort_by. The dialog sets it to "random", "popular", "newest"
     * or "oldest", and it also picks which dialog card is highlighted.
     */
    public String mSortBy = "random";
    /**
     * Zero until the first successful response sets it from the server's page size. It is then
     * kept for the life of the screen and used in the last-page test.
     */
    private int perPageItem = 0;
    /**
     * Ids of every video loaded since the last reset, joined by getVideoIds and sent with each
     * next-page request.
     */
    private ArrayList<Integer> videoIds = new ArrayList<>();
    /**
     * The latest Retrofit call. fetchVideosFor cancels it before starting another, and onFailure
     * ignores cancelled calls, so a superseded request cannot clear the flags of the new one.
     */
    private Call<Model_Video_List> videoListCall;
    VideoListBaseBinding binding;
    /**
     * Index in arrayList of the item whose tap leads to proceedAfterAd. onResume redraws that row,
     * and -1 skips navigation.
     */
    public int clickPosition = 0;
    /**
     * Written from the Timer thread, the UI thread and ad callbacks, hence volatile. It stays true
     * from the start of an interstitial load until the ad is shown or fails to load.
     */
    private volatile boolean adLoadPending = false;
    /**
     * Set only in onBackPressed. It makes proceedAfterAd finish the activity instead of opening
     * the player.
     */
    private boolean isGoingToFinish = false;
    /**
     * Read on the Timer thread to stop interstitial loads while the screen is paused.
     */
    private volatile boolean isPause = false;
    com.google.android.gms.ads.interstitial.InterstitialAd interstitialAdmob;
    private InterstitialAd interstitialFb;
    private AdView adView;
    private Timer adTimer;
    private BroadcastReceiver mReceiver;
    private BroadcastReceiver listenersReceiver;
    private RequestQueue requestQueue;
    /**
     * The value "resume" makes proceedAfterAd do nothing but clear it. The value "gowa" makes an
     * empty status load call adapter.openWhatsApp.
     */
    public String mClickButton = "";
    /**
     * Statuses gathered by the loader. A WhatsAppStatus row receives this list when
     * addQuoteOrWaStatus creates it.
     */
    private ArrayList<ModelSD> statusList = new ArrayList<>();
    FirebaseAnalytics mFirebaseAnalytics;
    Activity mContext;
    public boolean isInstaStoryFailToload = false;
    public boolean isInstaStoryLoading = false;
    /**
     * True between the loader's onLoadStarted and onStatusesLoaded. The status row at index 10 is
     * redrawn at both points so it can reflect the change.
     */
    public boolean isWhatsAppstutusLoading = false;

    /**
     * Admob batch loader. addNativeAd checks isLoading so rows are not given ads from a batch that
     * is still arriving.
     */
    AdLoader nativeAdLoader;
    /**
     * Status loader from initWhatsAppLoader. onPause detaches its listener.
     */
    WaStatusesLoader loader;
    /**
     * Set when the Admob batch fails. From then on addNativeAd builds FB ad rows whatever the
     * preference says.
     */
    boolean admobAdsIsFailed = false;

    //region =============================================================================== onCreate
    ///region => onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_list_by_cat);
        // Activity reference used as the context for preferences, ads, dialogs and package lookups
        // throughout.
        mContext = this;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Category id sent with every request. It defaults to 0 when the extra is missing.
        categoryID = getIntent().getIntExtra("CatID", 0);
        String catName = getIntent().getStringExtra("CatName");
        mSortBy = getIntent().getStringExtra("SortBy");
        binding.toolbarMain.titleText.setText(catName);
        // The toolbar back button goes through onBackPressed, so leaving may first show an
        // interstitial.
        binding.toolbarMain.backButton.setOnClickListener(view -> onBackClick(view));
        ///region => Layout Manager
        layoutManager = new GridLayoutManager(this, 2);
        // The lookup runs only at layout time, after the adapter is assigned below, so referring
        // to adapter here is fine.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Rows with view types 4, 5 or 6 span both columns. All other rows take one
                // column, giving two videos per row.
                return adapter.getItemViewType(position) == 4 || adapter.getItemViewType(position) == 5 || adapter.getItemViewType(position) == 6 ? 2 : 1;
            }
        });
        ///endregion

        adapter = new HomeListAdapter(arrayList, mContext, this);
        binding.rvVideoList.setLayoutManager(layoutManager);
        binding.rvVideoList.setAdapter(adapter);
        /// region -> RecyclerView Scroll Listener
        binding.rvVideoList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = adapter.getItemCount();
                // The scroll-to-top button appears once the first visible row is at index 6 or
                // later.
                if (firstItemPosition > 5) {
                    binding.fab.show();
                } else
                    binding.fab.hide();
                // Finishes a sort started in sortBy. sortBy scrolls to position 0, and the reset
                // happens once the list actually gets there.
                if (firstItemPosition == 0) {
                    if (isSorting) {
                        Bundle bundle = new Bundle();
                        bundle.putString("actionCat", "onScrolled > resetList");
                        mFirebaseAnalytics.logEvent("fillAdInRemainPos", bundle);
                        resetList();
                    }
                }
                // With 40 items, the next page is requested once position 35 is visible. The flags
                // stop a second request while one is running, while sorting or refreshing, and
                // after the last page.
                if (lastVisiblePosition > totalItemCount - 6) {
                    if (!isSorting && !isLoading && !isRefreshing && !isLastPageReach) {
                        isLoading = true;
                        binding.pbLoadMore.setVisibility(View.VISIBLE);
                        // Passing false means the new page is not copied into AppUtils.items and
                        // no refresh broadcast is sent.
                        fetchVideosFor(mSortBy, getVideoIds(), false);
                    }
                }
            }
        });
        ///endregion
        binding.swipeVideoList.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // Pull-to-refresh clears the list and requests the first page again.
        binding.swipeVideoList.setOnRefreshListener(() -> onRefreshSwipe());
        binding.fab.setOnClickListener(view -> onScrollTopClick(view));
        binding.fabSort.setOnClickListener(view -> onSortClick(view));

        ///region ->  Startup Timer Execution
        startTimer();
        ///endregion
        ///region => Call Web Service
        fetchVideosFor(mSortBy, "", false);
        ///endregion
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.videomaster.BROADCAST_REMOVE_ADS");
        // From API 33 a runtime receiver must state whether it is exported. RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(mReceiver, intentFilter);
        // Handles messages sent on the action name that proceedAfterAd passes to
        // VideoScrollActivity. Type 1 redraws a liked item, type 2 loads another page and copies
        // it across, and type 3 scrolls the grid to an item.
        listenersReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int type = intent.getIntExtra("type", -1);
                if (type == 1) {
                    Gson gson = new Gson();
                    Type type1 = new TypeToken<ModelVideoList>() {
                    }.getType();
                    // The item arrives as JSON, so it is a new instance and is located in
                    // arrayList through VideoHelper.indexOfItem.
                    ModelVideoList videoList = gson.fromJson(intent.getStringExtra("data"), type1);
                    onLikeClick(videoList);

                } else if (type == 2) {
                    loadMoreIfApplicable();
                } else if (type == 3) {
                    Gson gson = new Gson();
                    Type type1 = new TypeToken<ModelVideoList>() {
                    }.getType();
                    ModelVideoList item = gson.fromJson(intent.getStringExtra("data"), type1);
                    onDFDismiss(item, false);
                }
            }
        };
        // Registered under the same action string that proceedAfterAd puts in the "listeners"
        // extra, so both must change together.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(listenersReceiver, new IntentFilter("listeners_VideoListByCatActivity"), Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(listenersReceiver, new IntentFilter("listeners_VideoListByCatActivity"));
        ///region => Load Ads
        loadNativeAds();
        ///endregion

    }

    /**
     * With isLast the grid scrolls one row earlier than the item. The receiver in this class
     * always passes false.
     */
    public void onDFDismiss(ModelVideoList item, boolean isLast) {
        if (isLast)
            binding.rvVideoList.scrollToPosition(VideoHelper.indexOfItem(arrayList, item) - 1);
        else
            binding.rvVideoList.scrollToPosition(VideoHelper.indexOfItem(arrayList, item));
    }

    /**
     * Redraws the row of the liked item. Any exception, such as an index that is out of range, is
     * swallowed.
     */
    public void onLikeClick(ModelVideoList videoList) {
        try {
            if (adapter != null)
                adapter.notifyItemChanged(VideoHelper.indexOfItem(arrayList, videoList));
        } catch (Exception e) {

        }
    }

    /**
     * Same guards as the scroll listener, but it passes true, so the new page is also copied into
     * AppUtils.items and the refresh broadcast is sent.
     */
    public void loadMoreIfApplicable() {
        if (!isSorting && !isLoading && !isRefreshing && !isLastPageReach) {
            isLoading = true;
            binding.pbLoadMore.setVisibility(View.VISIBLE);
            fetchVideosFor(mSortBy, getVideoIds(), true);
        }
    }

    /**
     * FB is used only when the preference selects it and one of the two checked packages is
     * installed. Otherwise Admob is tried, and it falls back to FB if it fails.
     */
    private void loadNativeAds() {
        if (AppPreferences.getNativeAdNetworkFB(mContext) && getInstalled()) {
            LoadMultipleNativeAdsFB();
        } else {
            LoadMultipleNativeAds();
        }
    }

    private void onBackClick(View view) {
        Globals.playSound(mContext, R.raw.button_tap);
        onBackPressed();
    }

    /**
     * isRefreshing is set before the fetch, so the scroll listener cannot page while the list is
     * empty. resetDFPagination comes first so stale ad indexes are dropped with the rows.
     */
    private void onRefreshSwipe() {
        resetDFPagination();
        arrayList.clear();
        videoIds.clear();
        adapter.notifyDataSetChanged();
        isRefreshing = true;
        fetchVideosFor(mSortBy, "", false);
    }

    //endregion

    @Override
    protected void onPause() {
        // isPause stops the timer from starting interstitial loads in the background. Detaching
        // the loader's listener stops status callbacks from reaching this paused screen.
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        isPause = true;
        if (loader != null) {
            loader.setRefreshListener(null);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        isPause = false;
        try {
            // The bounds check guards against the list having shrunk, for example after a refresh,
            // while another screen was open.
            if (adapter != null && clickPosition < arrayList.size()) {
                adapter.notifyItemChanged(clickPosition);
            }
        } catch (Exception ignored) {
        }
        // Statuses are checked again on every resume, so a permission granted elsewhere takes
        // effect without restarting the screen.
        checkStorageAndLoadStatuses();
    }

    public void removeItem(Integer position) {
        try {
            binding.rvVideoList.post(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (position != -1) {
                                    if (position < arrayList.size()) {
                                        Object nativeAd = arrayList.get(position);
                                    }
                                }
                            } catch (Exception ignore) {
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        // The timer is cancelled first so no interstitial load starts during teardown. Each
        // cleanup group sits in its own try so one failure does not skip the rest.
        super.onDestroy();
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (requestQueue != null) {
            // Stops the Volley queue created lazily for pre-Lollipop requests.
            requestQueue.stop();
        }
        try {
            unregisterReceiver(listenersReceiver);
            if (adView != null) {
                adView.destroy();
            }
            if (interstitialFb != null) {
                interstitialFb.destroy();
            }
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    ((com.google.android.gms.ads.nativead.NativeAd) arrayList.get(i)).destroy();
                } else if (arrayList.get(i) instanceof NativeAd) {
                    ((NativeAd) arrayList.get(i)).destroy();
                }
            }
        } catch (Exception ignored) {
        }
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception ignored) {
        }
        try {
            // Destroys every ad in both pools, including ads that were never placed in a row.
            for (com.google.android.gms.ads.nativead.NativeAd nativeAd : nativeAds) {
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
            }
        } catch (Exception ignored) {
        }
        try {
            for (NativeAd nativeAd : nativeAdsfb) {
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
            }
        } catch (Exception ignored) {
        }
    }


    ///region => Interstitial Ads Methods
    //region OF ADS
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            long timeDifference = (System.currentTimeMillis() - AppPreferences.getLastDateForAds(mContext));
            // Runs every 500 ms on the Timer thread. Loading starts 9500 ms before the ad interval
            // ends, so with a duration of 60000 ms a load begins once 50500 ms have passed since
            // the last shown ad. showInterstitialAd uses the same threshold. adLoadPending
            // latches, so only one load starts per interval, and it is cleared when an ad is
            // shown or the load fails. isPause blocks loads while the screen is in the background.
            if (AppPreferences.getAdShow(mContext) && (timeDifference > (AppPreferences.getAdDuration(mContext) - 9500L)) && !adLoadPending && !isPause) {
                adLoadPending = true;
                loadInterstitialAd();
            }
        }
    };

    /**
     * Runs on the Timer thread. The load calls are posted to the UI thread, and the FB listener
     * and Admob callback later clear adLoadPending on failure.
     */
    private void loadInterstitialAd() {
        if (AppPreferences.getInterAdNetworkFB(mContext)) {
            interstitialFb = new InterstitialAd(mContext, getResources().getString(R.string.fb_list_by_cat_inter));
            runOnUiThread(() -> {
                InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = interstitialFb.buildLoadAdConfig();
                // The listener holds this activity so that dismissal can continue in
                // proceedAfterAd.
                loadAdConfig.withAdListener(new InterstitialFbListener(this));
                interstitialFb.loadAd(loadAdConfig.build());
            });
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadInterstitialAdmob(adRequest));
        }
    }

    /**
     * The Admob interstitial is stored in onAdLoaded and used once by showInterstitialAd.
     */
    private void loadInterstitialAdmob(AdRequest adRequest) {
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.gl_list_by_cat_inter), adRequest,
                new InterstitialAdmobCallback(this));
    }

    /**
     * The placeholder is sized to the larger of the smart banner's height and 50 dp, so the layout
     * does not jump when the banner arrives. The fallback chain is Admob banner, then Admob native
     * template, then FB banner, or straight to FB when the preference selects it.
     */
    private void loadBannerAd() {
        com.google.android.gms.ads.AdSize adSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        int adHeight = Math.max(adSize.getHeightInPixels(this), (int) AppUtils.dpToPx(50.0F, this));
        binding.rlPlaceHolder.getLayoutParams().height = adHeight;
        if (AppPreferences.getBannerAdNetworkFB(mContext)) {
            loadFbBannerAd();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The banner is attached to adZone only in onAdLoaded, and a failure clears adZone
            // before the fallback is tried.
            adView = new AdView(mContext);
            adView.setAdUnitId(getString(R.string.gl_list_by_cat_banner));
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                    binding.adZone.removeAllViews();
                    Globals.logFirebaseEvent(mContext, "backed_banner_requested");
                    loadAdmobBannerFallback();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    binding.adZone.removeAllViews();
                    binding.adZone.addView(adView);
                }
            });
        }
    }

    private void loadAdmobBannerFallback() {
        // The native template stays hidden until an ad loads and is hidden again if loading fails.
        binding.nativeTemplate.setTemplateType(this);
        AdLoader nativeAdLoader = new AdLoader.Builder(mContext, mContext.getString(R.string.native_video_by_cat))
                .forNativeAd(this::bindAdmobNativeAd)
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // The last fallback is the FB banner.
                        binding.nativeTemplate.setVisibility(View.GONE);
                        loadFbBannerAd();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        binding.nativeTemplate.setVisibility(View.VISIBLE);
                        Globals.logFirebaseEvent(mContext, "backed_banner_displayed");
                    }
                })
                .build();
        nativeAdLoader.loadAd(new AdRequest.Builder().build());
    }

    private void bindAdmobNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        // Styles are applied before the ad is bound so the template draws with them.
        TemplateStyles templateStyles = new TemplateStyles.StylesHolder().getStyles();
        binding.nativeTemplate.setStyles(templateStyles);
        binding.nativeTemplate.setNativeAd(nativeAd);
    }

    private void loadFbBannerAd() {
        com.facebook.ads.AdView bannerAdFb = new com.facebook.ads.AdView(mContext, getString(R.string.fb_banner9_video_cate_screen), AdSize.BANNER_HEIGHT_50);
        // The view is added at once, but the container becomes visible only when an ad loads.
        // Errors leave it as it was.
        binding.bannerContainer.addView(bannerAdFb);
        com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = bannerAdFb.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                binding.bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build();
        bannerAdFb.loadAd(loadAdConfig);
    }

    /**
     * An ad is shown only when ads are not removed and the interval is nearly over, using the same
     * 9500 ms lead as the timer. In every other case, and when no loaded ad exists, proceedAfterAd
     * runs at once. When an ad is shown, proceedAfterAd runs later from its dismiss callback.
     */
    public void showInterstitialAd() {
        long timeDifference = (System.currentTimeMillis() - AppPreferences.getLastDateForAds(mContext));
        if (!AppPreferences.getRemoveAds(mContext) && (timeDifference > (AppPreferences.getAdDuration(mContext) - 9500L))) {
            if (AppPreferences.getInterAdNetworkFB(mContext)) {
                if (interstitialFb != null) {
                    if (interstitialFb.isAdLoaded()) {
                        // The flag is set before show() and cleared in both dismiss callbacks.
                        // Saving the time restarts the ad interval, and clearing adLoadPending
                        // lets the timer load the next ad.
                        AppOpenManager.isFullScreenAdShowing = true;
                        interstitialFb.show();
                        adLoadPending = false;
                        AppPreferences.setLastDateForAds(mContext, System.currentTimeMillis());
                    } else {
                        proceedAfterAd();
                    }
                } else {
                    proceedAfterAd();
                }
            } else {
                if (interstitialAdmob != null) {
                    // An Admob interstitial can be shown only once, so the reference is cleared
                    // and the timer loads a fresh one in the next interval.
                    AppOpenManager.isFullScreenAdShowing = true;
                    interstitialAdmob.show(mContext);
                    interstitialAdmob = null;
                    adLoadPending = false;
                    AppPreferences.setLastDateForAds(mContext, System.currentTimeMillis());
                } else {
                    proceedAfterAd();
                }
            }
        } else {
            proceedAfterAd();
        }
    }

    /**
     * Three outcomes. After a back press it finishes the activity. With mClickButton "resume" it
     * only clears that value. Otherwise, if clickPosition points at a video item, it opens
     * VideoScrollActivity at that video.
     */
    final void proceedAfterAd() {
        if (!isGoingToFinish) {
            if (mClickButton.equalsIgnoreCase("resume")) {
                mClickButton = "";
            } else {
                if (clickPosition != -1 && clickPosition < arrayList.size()) {
                    if (arrayList.get(clickPosition) instanceof ModelVideoList) {
                        ModelVideoList videoList = (ModelVideoList) arrayList.get(clickPosition);
                        if (videoList != null) {

                            // A copy is filtered, so arrayList and the adapter stay unchanged. The
                            // start index is looked up again in the filtered list because
                            // filtering can shift positions.
                            ArrayList<Object> modifiedList = VideoHelper.filterStories(new ArrayList<>(arrayList));
                            FirebaseCrashlytics.getInstance().setCustomKey("DFVideoScroll_IOBEx_Cate_getArrayList().size()", modifiedList.size() + " " + Calendar.getInstance().getTime());
                            Bundle bundle = new Bundle();
                            bundle.putString("action", "From Cate " + Calendar.getInstance().getTime());
                            FirebaseAnalytics.getInstance(VideoListByCatActivity.this).logEvent("DFVideoScroll_IOBEx", bundle);
                            Intent intent = new Intent(VideoListByCatActivity.this, VideoScrollActivity.class);
                            // The list reaches VideoScrollActivity through the static
                            // AppUtils.items, not the intent, so it is cleared and refilled right
                            // before the start.
                            AppUtils.items.clear();
                            AppUtils.items.addAll(modifiedList);
                            intent.putExtra("currentPos", VideoHelper.indexOfItem(modifiedList, videoList));
                            intent.putExtra("fromWhere", "VideoListByCatActivity");
                            // These two action names must match the refresh broadcast sent in
                            // addDataWithNativeAd and the receiver registered in onCreate.
                            intent.putExtra("onRefresh", "onRefresh_VideoListByCatActivity");
                            intent.putExtra("listeners", "listeners_VideoListByCatActivity");
                            startActivity(intent);
                        }
                    }
                }
            }
        } else {
            mContext.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called. The screen closes only through the finish in proceedAfterAd, after
        // an ad is dismissed or when none is shown.
        isGoingToFinish = true;
        showInterstitialAd();
    }

    /**
     * A static nested class holding an explicit activity reference instead of an anonymous inner
     * class.
     */
    private static class InterstitialFbListener extends AbstractAdListener {
        final VideoListByCatActivity activity;

        InterstitialFbListener(VideoListByCatActivity homeActivity) {
            activity = homeActivity;
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            super.onInterstitialDismissed(ad);
            // Clears the flag raised before show so app-open ads can resume, then continues the
            // pending navigation or finish.
            AppOpenManager.isFullScreenAdShowing = false;
            activity.proceedAfterAd();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            super.onError(ad, adError);
            // A failed load frees the timer to try again on its next 500 ms tick if the interval
            // is still over.
            activity.adLoadPending = false;
        }
    }

    private static class InterstitialAdmobCallback extends InterstitialAdLoadCallback {
        final VideoListByCatActivity activity;

        InterstitialAdmobCallback(VideoListByCatActivity homeActivity) {
            activity = homeActivity;
        }

        @Override
        public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
            activity.interstitialAdmob = ad;
            // The dismiss callback reaches the activity through this load callback.
            activity.interstitialAdmob.setFullScreenContentCallback(new InterstitialAdmobDismissCallback(this));
        }

        @Override
        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
            activity.interstitialAdmob = null;
            // A failed load leaves no ad, so showInterstitialAd falls straight through to
            // proceedAfterAd, and the timer may retry.
            activity.adLoadPending = false;
        }
    }

    private static class InterstitialAdmobDismissCallback extends FullScreenContentCallback {
        final InterstitialAdmobCallback callback;

        InterstitialAdmobDismissCallback(InterstitialAdmobCallback interstitialAdmobCallback) {
            callback = interstitialAdmobCallback;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            AppOpenManager.isFullScreenAdShowing = false;
            callback.activity.proceedAfterAd();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            // A failure to show is handled as a dismissal so the flag is cleared and navigation
            // still happens.
            onAdDismissedFullScreenContent();
        }
    }


    private void startTimer() {
        // With ads removed, neither the banner nor the timer is started, and adTimer stays null.
        // The timer's first run is after 500 ms, then every 500 ms.
        if (!AppPreferences.getRemoveAds(mContext)) {
            loadBannerAd();
            adTimer = new Timer("VideoByCatActivity");
            adTimer.schedule(adTimerTask, 500L, 500L);
        }
    }

    //endregion

    private Boolean getInstalled() {
        // Returns true when either of the two package names is found. Any error on the second
        // lookup counts as not installed.
        try {
            mContext.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                mContext.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception ex) {
                return false;
            }
        }
    }
    ///endregion

    ///region => Native Ads Code
    List<com.google.android.gms.ads.nativead.NativeAd> nativeAds = new ArrayList<>();
    /**
     * Round-robin cursor shared by getUnifiedNativeAd and nextNativeAd for rows built while ads
     * are ready. With 3 ads it yields 0, 1, 2, 0, and so on.
     */
    int lastNativeAdPosition = 0;
    /**
     * Separate round-robin cursor used only when Admob ads are filled into pending rows.
     */
    int lastRemainFetchedAdPos = 0;
    /**
     * The caller must check that the pool is not empty, or get throws.
     */
    private com.google.android.gms.ads.nativead.NativeAd getUnifiedNativeAd() {
        com.google.android.gms.ads.nativead.NativeAd nativeAd = nativeAds.get(lastNativeAdPosition);
        lastNativeAdPosition = lastNativeAdPosition < nativeAds.size() - 1 ? (lastNativeAdPosition + 1) : 0;
        return nativeAd;
    }

    /**
     * FB native ad pool, filled by LoadMultipleNativeAdsFB and destroyed in onDestroy.
     */
    List<NativeAd> nativeAdsfb = new ArrayList<>();
    int lastRemainFetchedAdPosFb = 0;

    /**
     * Same rotation as getUnifiedNativeAd over the FB pool, and the caller must again check that
     * it is not empty.
     */
    private NativeAd nextNativeAd() {
        NativeAd nativeAd = nativeAdsfb.get(lastNativeAdPosition);
        lastNativeAdPosition = lastNativeAdPosition < nativeAdsfb.size() - 1 ? (lastNativeAdPosition + 1) : 0;
        return nativeAd;
    }

    void resetDFPagination() {
        // This is called whenever the list is rebuilt. Specials restart at the first slot, and
        // both fill cursors and the shared cursor restart at the first ad. Pending indexes from
        // the old list are dropped.
        specialCounter = 0;
        lastRemainFetchedAdPos = 0;
        lastRemainFetchedAdPosFb = 0;
        lastNativeAdPosition = 0;
        remainingAds.clear();
    }

    /**
     * Old FB ads are destroyed and the pool emptied before a new batch of up to 3 is requested. On
     * success the pool is refilled and pending rows are filled. On error the pool stays empty and
     * the rows stay placeholders.
     */
    public void LoadMultipleNativeAdsFB() {

        try {
            for (NativeAd nativeAd : nativeAdsfb) {
                nativeAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        nativeAdsfb.clear();

        final NativeAdsManager manager = new NativeAdsManager(mContext, mContext.getResources().getString(R.string.fb_video_list_native), 3);
        manager.loadAds();
        manager.setListener(new NativeAdsManager.Listener() {

            // Called when the ads have finished loading.
            @Override
            public void onAdsLoaded() {

                // The manager may return fewer unique ads than requested, so the count comes from
                // the manager and not from the requested 3.
                for (int i = 0; i < manager.getUniqueNativeAdCount(); i++) {
                    nativeAdsfb.add(manager.nextNativeAd());
                }
                fillRemainingAdsFb();
            }

            // Called when there is an error loading ads.
            @Override
            public void onAdError(AdError error) {
            }
        });
    }

    ///region => Load multiple native ads
    public void LoadMultipleNativeAds() {
        // Logs that a new Admob batch was requested, using the same event name as the other
        // fill-related logs.
        Bundle bundle = new Bundle();
        bundle.putString("actionCat", "LoadMultipleNativeAds()");
        mFirebaseAnalytics.logEvent("fillAdInRemainPos", bundle);

        // Old ads are destroyed and the pool cleared so a retry does not keep stale ads.
        try {
            for (com.google.android.gms.ads.nativead.NativeAd nativeAd : nativeAds) {
                nativeAd.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        nativeAds.clear();
        // Video native ads start muted, and the custom mute option is requested with them.
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setRequestCustomMuteThisAd(true)
                .build();
        nativeAdLoader = new AdLoader.Builder(this, getResources().getString(R.string.gl_video_list_native))
                .withNativeAdOptions(adOptions)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
                        nativeAds.add(ad);
                        // This callback fires once per ad, so pending rows are filled only when
                        // the loader reports that the whole batch has finished. With 3 ads, the
                        // first two are only stored and the third triggers the fill.
                        if (!nativeAdLoader.isLoading()) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("actionCat", "NativeAd loaded > fillAdInRemainPos()");
                            bundle1.putInt("arrayList SizeCat", arrayList.size());
                            mFirebaseAnalytics.logEvent("fillAdInRemainPos", bundle1);
                            fillRemainingAdsAdmob();
                        }
                    }
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        // The flag switches later rows to FB, and the FB pool is requested so the
                        // pending rows can still be filled.
                        admobAdsIsFailed = true;
                        LoadMultipleNativeAdsFB();
                    }
                })
                .build();
        // Load the Native Ads using the Ad Request object
        nativeAdLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    ///endregion

    void addDataWithNativeAd(List<Object> tempFetchedData, boolean shouldUpdate) {
        Bundle bundle = new Bundle();
        bundle.putString("actionCat", "addDataWithNativeAd()");
        bundle.putInt("arrayList SizeCat", arrayList.size());
        mFirebaseAnalytics.logEvent("fillAdInRemainPos", bundle);
        int startSize = arrayList.size();
        for (int i = 0; i < tempFetchedData.size(); i++) {
            Object videoList = tempFetchedData.get(i);
            arrayList.add(videoList);
            if (arrayList.size() > 0 && (arrayList.size() % Globals.adInterval == 0)) {
                addNativeAd(arrayList.size());
            }
            if (arrayList.size() == 10 || arrayList.size() == 21 || arrayList.size() == 32) {
                addQuoteOrWaStatus();
            }
        }
        // One range notification covers the videos and every ad and special row inserted in this
        // call.
        adapter.notifyItemRangeInserted(startSize, arrayList.size() - startSize);

        if (shouldUpdate) {
            // Only the load-more path sets shouldUpdate. It refreshes the shared list and sends
            // the refresh action whose name proceedAfterAd gave to VideoScrollActivity.
            ArrayList<Object> modifiedList = VideoHelper.filterStories(new ArrayList<>(arrayList));
            AppUtils.items.clear();
            AppUtils.items.addAll(modifiedList);
            sendBroadcast(new Intent("onRefresh_VideoListByCatActivity"));
        }
    }

    /**
     * Tracks which special row comes next. With the com.whatsapp package present, a status row
     * goes at 10 and a quote at 21. Without it, a quote goes at 10 and the counter jumps to 2, so
     * later sizes add nothing.
     */
    int specialCounter = 0;
    /**
     * Indexes of ad rows still without an ad. They stay valid only until the list is rebuilt,
     * which is why resetDFPagination clears them.
     */
    List<Integer> remainingAds = new ArrayList<>();

    // Adds an ad placeholder; positions still without an ad are remembered for later filling
    void addNativeAd(Integer i) {
        ModelVideoList nativeAd = new ModelVideoList();
        // Java evaluates this as (FB preferred and installed) or Admob failed.
        if (AppPreferences.getNativeAdNetworkFB(mContext) && getInstalled() || admobAdsIsFailed) {
            nativeAd.setType(Globals.nativeAdFbKey);
            if (!nativeAdsfb.isEmpty()) {
                nativeAd.setNativeAdFb(nextNativeAd());
                arrayList.add(nativeAd);
                return;
            }
            nativeAd.setNativeAdFb(null);
        } else {
            nativeAd.setType(Globals.nativeAdKey);
            // Admob ads are handed out only after the whole batch has finished loading. Otherwise
            // the row waits as a placeholder.
            if (!nativeAds.isEmpty() && !nativeAdLoader.isLoading()) {
                nativeAd.setNativeAd(getUnifiedNativeAd());
                arrayList.add(nativeAd);
                return;
            }
            nativeAd.setNativeAd(null);
        }
        arrayList.add(nativeAd);
        remainingAds.add(i);
    }

    /**
     * Adds at most one row per call, guided by specialCounter. Once the counter reaches 2 this
     * method adds nothing.
     */
    void addQuoteOrWaStatus() {
        if (specialCounter == 0) {
            if (!isWhatsAppInstalled()) {
                QuotesDatabase db = new QuotesDatabase(mContext);
                // The quote shown is whichever id is saved in preferences, read from the local
                // quotes database.
                Quotes mQuote = db.getQuoteById(AppPreferences.getQuoteID(mContext));
                arrayList.add(mQuote);
                specialCounter += 2;
            } else {
                WhatsAppStatus quotes1 = new WhatsAppStatus(statusList);
                arrayList.add(quotes1);
                specialCounter += 1;
            }
        } else if (specialCounter == 1) {
            QuotesDatabase db = new QuotesDatabase(mContext);
            Quotes mQuote = db.getQuoteById(AppPreferences.getQuoteID(mContext));
            arrayList.add(mQuote);
            specialCounter++;
        }
    }

    /**
     * Swaps each pending placeholder for a new Admob ad row, rotating through the pool. With
     * pending indexes 5 and 11, a pool of 3 and cursor 0, row 5 gets ad 0, row 11 gets ad 1, and
     * the cursor ends at 2.
     */
    void fillRemainingAdsAdmob() {
        for (int i : remainingAds) {
            try {
                ModelVideoList nativeAd = new ModelVideoList();
                nativeAd.setType(Globals.nativeAdKey);
                nativeAd.setNativeAd(nativeAds.get(lastRemainFetchedAdPos));
                // set replaces the row in place, so positions and the adapter's item count are
                // unchanged and a single change notification is enough.
                arrayList.set(i, nativeAd);
                if (lastRemainFetchedAdPos < nativeAds.size() - 1) {
                    lastRemainFetchedAdPos++;
                } else {
                    lastRemainFetchedAdPos = 0;
                }
                adapter.notifyItemChanged(i);

            } catch (Exception e) {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(e);
                CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                        .putInt("fillAdInRemainPos arrayList=", arrayList.size())
                        .putInt("fillAdInRemainPos nativeAds=", nativeAds.size())
                        .putInt("fillAdInRemainPos lastRemainFetchedAdPos=", lastRemainFetchedAdPos)
                        .build();
                crashlytics.setCustomKeys(customKeysAndValues);
            }
        }
        // Cleared even after failures, so an index that could not be filled is not retried.
        remainingAds.clear();
    }

    /**
     * Same as fillRemainingAdsAdmob but takes from the FB pool with its own cursor.
     */
    void fillRemainingAdsFb() {
        for (int i : remainingAds) {
            try {
                ModelVideoList nativeAd = new ModelVideoList();
                nativeAd.setType(Globals.nativeAdFbKey);
                // get throws when the FB pool is empty, which the catch below records.
                nativeAd.setNativeAdFb(nativeAdsfb.get(lastRemainFetchedAdPosFb));
                arrayList.set(i, nativeAd);
                if (lastRemainFetchedAdPosFb < nativeAdsfb.size() - 1) {
                    lastRemainFetchedAdPosFb++;
                } else {
                    lastRemainFetchedAdPosFb = 0;
                }
                adapter.notifyItemChanged(i);
            } catch (Exception e) {

                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.recordException(e);
                CustomKeysAndValues customKeysAndValues = new CustomKeysAndValues.Builder()
                        .putInt("fillAdInRemainPosFB arrayList=", arrayList.size())
                        .putInt("fillAdInRemainPosFB nativeAds=", nativeAdsfb.size())
                        .putInt("fillAdInRemainPosFB lastRemainFetchedAdPos=", lastRemainFetchedAdPosFb)
                        .build();
                crashlytics.setCustomKeys(customKeysAndValues);
            }
        }
        remainingAds.clear();
    }

    ///endregion

    private void resetList() {
        try {
            if (!isRefreshing) {
                binding.pbLoading.setVisibility(View.VISIBLE);
            }
            resetDFPagination();
            arrayList.clear();
            videoIds.clear();
            adapter.notifyDataSetChanged();
            checkStorageAndLoadStatuses();
            fetchVideosFor(mSortBy, "", false);
        } catch (Exception ignore) {
        }
    }

    ///region -> sortBy
    private void sortBy() {
        // Error layouts are hidden so the fresh list is visible while sorting.
        if (binding.layoutNoInternet.rootLayout.getVisibility() == View.VISIBLE) {
            binding.layoutNoInternet.rootLayout.setVisibility(View.GONE);
        }
        if (binding.layoutConnectionProblem.rootLayout.getVisibility() == View.VISIBLE) {
            binding.layoutConnectionProblem.rootLayout.setVisibility(View.GONE);
        }
        isSorting = true;
        if (arrayList.size() > 0) {
            // When the first completely visible position is above 0, the list scrolls to the top and the scroll listener's position
            // 0 branch calls resetList. Otherwise the reset happens right away.
            if (layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                binding.rvVideoList.scrollToPosition(0);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("actionCat", "sortBy > resetList");
                mFirebaseAnalytics.logEvent("fillAdInRemainPos", bundle);
                resetList();
            }
        } else {
            resetList();
        }


    }
    ///endregion

    ///region => Create Options Menu
    private void onSortRandomClick(Dialog dialog, View v) {
        Globals.playSound(mContext, R.raw.button_tap);
        dialog.dismiss();
        mSortBy = "random";
        sortBy();
    }

    private void onSortPopularClick(Dialog dialog, View v) {
        Globals.playSound(mContext, R.raw.button_tap);
        dialog.dismiss();
        mSortBy = "popular";
        sortBy();
    }

    private void onSortNewestClick(Dialog dialog, View v) {
        Globals.playSound(mContext, R.raw.button_tap);
        dialog.dismiss();
        mSortBy = "newest";
        sortBy();
    }

    private void onSortOldestClick(Dialog dialog, View v) {
        Globals.playSound(mContext, R.raw.button_tap);
        dialog.dismiss();
        mSortBy = "oldest";
        sortBy();
    }

    /**
     * This local binding shadows the activity's binding field. The cards map to newest, oldest,
     * popular and random in the order first, second, third, fourth. The selected card gets the
     * primary background, a white icon and a primary label, and an unknown sort key leaves the
     * layout's default colors.
     */
    private void showSortDialog() {

        ShareOptionsGridBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_layout_sortby_list, null, false);
        Dialog dialog = new Dialog(mContext, R.style.MyAlertDialog);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        // A tap on the surrounding frame closes the dialog.
        binding.optionsFrame.setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Setting even a null listener makes the row clickable, so taps between the cards are
        // consumed and do not reach the frame's dismiss handler.
        binding.optionsRow.setOnClickListener(null);

        if (mSortBy.equalsIgnoreCase("popular")) {
            binding.firstCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.secondCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.thirdCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            binding.fourthCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.firstLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.secondLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.thirdLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            binding.fourthLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.firstIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
            binding.secondIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
            binding.thirdIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
            binding.fourthIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
        } else if (mSortBy.equalsIgnoreCase("newest")) {
            binding.firstCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            binding.secondCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.thirdCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.fourthCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.firstLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            binding.secondLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.thirdLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.fourthLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.firstIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
            binding.secondIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
            binding.thirdIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
            binding.fourthIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
        } else if (mSortBy.equalsIgnoreCase("oldest")) {
            binding.firstCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.secondCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            binding.thirdCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.fourthCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.firstLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.secondLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            binding.thirdLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.fourthLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.firstIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
            binding.secondIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
            binding.thirdIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
            binding.fourthIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
        } else if (mSortBy.equalsIgnoreCase("random")) {
            binding.firstCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.secondCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.thirdCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            binding.fourthCard.setCardBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            binding.firstLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.secondLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.thirdLabel.setTextColor(ContextCompat.getColor(mContext, R.color.black_light));
            binding.fourthLabel.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
            binding.firstIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
            binding.secondIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
            binding.thirdIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.black_light));
            binding.fourthIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white));
        }
        binding.thirdCard.setOnClickListener(v -> onSortPopularClick(dialog, v));
        binding.firstCard.setOnClickListener(v -> onSortNewestClick(dialog, v));
        binding.secondCard.setOnClickListener(v -> onSortOldestClick(dialog, v));
        binding.fourthCard.setOnClickListener(v -> onSortRandomClick(dialog, v));
    }
    ///endregion

    private void onShowEmptyClick(View view) {
        Globals.playSound(mContext, R.raw.button_tap);
        binding.layoutTryMore.setVisibility(View.GONE);
        binding.pbLoadMore.setVisibility(View.VISIBLE);
        fetchVideosFor(mSortBy, getVideoIds(), false);
    }

    private void onScrollTopClick(View view) {
        Globals.playSound(mContext, R.raw.button_tap);
        binding.rvVideoList.smoothScrollToPosition(0);
    }

    private void onSortClick(View view) {
        Globals.playSound(mContext, R.raw.button_tap);
        showSortDialog();
    }

    ///region ->Call when retry clicked
    private void onRetryClick(View view) {
        Globals.playSound(mContext, R.raw.button_tap);
        isLoading = false;
        binding.layoutNoInternet.rootLayout.setVisibility(View.GONE);
        binding.pbLoading.setVisibility(View.VISIBLE);
        fetchVideosFor(mSortBy, "", false);
        loadNativeAds();
    }

    /**
     * Retry from the connection-problem layout, which reloads the first page and the native ads.
     */
    private void onRetryFbClick(View view) {
        Globals.playSound(mContext, R.raw.button_tap);
        binding.layoutConnectionProblem.rootLayout.setVisibility(View.GONE);
        binding.pbLoading.setVisibility(View.VISIBLE);
        fetchVideosFor(mSortBy, "", false);
        loadNativeAds();
    }
    ///endregion

    private boolean isWhatsAppInstalled() {
        boolean isWhatsappInstalled = false;
        try {
            mContext.getPackageManager().getApplicationInfo("com.whatsapp", 0);
            isWhatsappInstalled = true;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return isWhatsappInstalled;
    }

    /**
     * ArrayList.toString gives "[12, 45, 7]", so stripping the brackets sends "12, 45, 7". An
     * empty list gives "".
     */
    private String getVideoIds() {
        if (!videoIds.isEmpty()) {
            return videoIds.toString().replace("[", "").replace("]", "").trim();
        }
        return "";
    }

    /**
     * Below Android 11 the loader needs the runtime storage permissions. From Android 11 it needs
     * a persisted URI grant for the status folder, obtained through requestStorageAccess.
     */
    private void checkStorageAndLoadStatuses() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (isWhatsAppInstalled()) {
                if (hasPermissions(AppUtils.getStoragePermissions())) {
                    initWhatsAppLoader();
                }
            }
        } else if (isWhatsAppInstalled()) {
            if (Globals.hasUriPermission(this, Globals.whatsAppStatusPath)) {
                initWhatsAppLoader();
            }
        }
    }

    private void initWhatsAppLoader() {
        // A new loader replaces any earlier one each time this runs.
        loader = new WaStatusesLoader(mContext, new WaStatusesLoader.RefreshListener() {
            @Override
            public void onStatusesLoaded(ArrayList<ModelSD> arrayList) {
                if (mContext != null) {
                    // Posted to the UI thread because the loader may report from another thread
                    // and the handler touches the adapter.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (arrayList.size() > 0) {
                                mClickButton = "";
                                statusList.addAll(arrayList);
                                isWhatsAppstutusLoading = false;
                                // Index 10 holds the first special row, so it is redrawn only when
                                // that row is the status row.
                                if (VideoListByCatActivity.this.arrayList.size() >= 11) {
                                    Object object = VideoListByCatActivity.this.arrayList.get(10);
                                    if (object instanceof WhatsAppStatus) {
                                        adapter.notifyItemChanged(10);
                                    }
                                }
                            } else {
                                isWhatsAppstutusLoading = false;
                                if (VideoListByCatActivity.this.arrayList.size() >= 11) {
                                    Object object = VideoListByCatActivity.this.arrayList.get(10);
                                    if (object instanceof WhatsAppStatus) {
                                        adapter.notifyItemChanged(10);
                                    }
                                }
                                // An empty result after the user tapped the status row opens
                                // WhatsApp through the adapter.
                                if (mClickButton.equalsIgnoreCase("gowa")) {
                                    mClickButton = "";
                                    adapter.openWhatsApp();
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onLoadStarted() {
                // Clears old statuses before a new load so the row does not mix old and new
                // results.
                statusList.clear();
                isWhatsAppstutusLoading = true;
                if (arrayList.size() >= 11) {
                    Object object = arrayList.get(10);
                    if (object instanceof WhatsAppStatus) {
                        adapter.notifyItemChanged(10);
                    }
                }
            }

        });
    }


    //region->> Fetch videos
    private void fetchVideosFor(String sortType, String loadedIds, boolean isAppendList) {
        // Offline requests never reach the network and go straight to the no-internet state.
        if (Globals.isNetworkAvailable(mContext)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                RetrofitInterfaces apiInterface = RetrofitClient.getApiClient(mContext).create(RetrofitInterfaces.class);
                // Cancelling the earlier call makes its onFailure see isCanceled and return
                // without touching any flags.
                if (videoListCall != null) {
                    videoListCall.cancel();
                }
                videoListCall = apiInterface.getCategoryTemplatesPage(sortType, categoryID, loadedIds, getString(R.string.app_name_for_api),
                        AppPreferences.getCountryName(mContext), new Secrets().getbearer(getPackageName()));
                videoListCall.enqueue(new Callback<Model_Video_List>() {

                    @Override
                    public void onResponse(@NonNull Call<Model_Video_List> call, @NonNull Response<Model_Video_List> response) {
                        if (binding.swipeVideoList.isRefreshing()) {
                            binding.swipeVideoList.setRefreshing(false);
                        }
                        // On success the page is appended and the last-page flag is recomputed.
                        // With a page size of 20, 20 or 40 items leave paging open, while 19 or 0
                        // items mark the last page.
                        if (response.body() != null && response.body().isStatus()) {
                            addDataWithNativeAd(new ArrayList<>(response.body().getData().getTemplates()), isAppendList);
                            if (perPageItem == 0) {
                                // The page size comes as a string and is read only once.
                                perPageItem = Integer.parseInt(response.body().getData().getPageSize());
                            }
                            isLastPageReach = !(response.body().getData().getTemplates().size() > (perPageItem - 1));
                            if (response.body().getData().getTemplates().size() % perPageItem != 0) {
                                isLastPageReach = true;
                            }
                            for (ModelVideoList videoList : response.body().getData().getTemplates()) {
                                // Every loaded id is recorded so the next request can tell the
                                // server which videos to skip.
                                videoIds.add(Integer.valueOf(videoList.getVideoId()));
                            }
                            setLoading(false);
                            isRefreshing = false;
                            isLoading = false;
                            if (isSorting) {
                                isSorting = false;
                            }
                        } else {
                            if (binding.swipeVideoList.isRefreshing()) {
                                binding.swipeVideoList.setRefreshing(false);
                            }
                            // A failed next page only hides its spinner. A failed first load shows
                            // the connection-problem layout.
                            if (isLoading) {
                                isLoading = false;
                            } else {

                                showEmptyState(true);
                            }
                            isRefreshing = false;
                            setLoading(false);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<Model_Video_List> call, @NonNull Throwable t) {
                        // Cancelled calls come from a newer request and are ignored.
                        if (!call.isCanceled()) {
                            if (binding.swipeVideoList.isRefreshing()) {
                                binding.swipeVideoList.setRefreshing(false);
                            }
                            isRefreshing = false;
                            setLoading(false);
                            if (isLoading) {
                                isLoading = false;
                            } else {
                                showEmptyState(true);
                            }
                        }
                    }
                });
            } else {
                // Pre-Lollipop path. It POSTs the same fields as form parameters and shares
                // handleResponse and handleError with nothing else.
                StringRequest request = new StringRequest(Request.Method.POST, new Secrets().getbaseUrl(getPackageName()) + "/api/sechs/get-cat-templates-pagination", response -> {
                    handleResponse(isAppendList, response);
                }, error -> {
                    handleError(error);
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("sort_by", sortType);
                        params.put("cat_id", String.valueOf(categoryID));
                        params.put("video_loaded_ids", loadedIds);
                        params.put("app_name", getString(R.string.app_name_for_api));
                        params.put("county", AppPreferences.getCountryName(mContext));
                        return params;
                    }

                    @Override
                    public Map<String, String> getHeaders() {

                        HashMap<String, String> params = new HashMap<>();
                        // The bearer value comes from Secrets on each request.
                        params.put("Authorization", new Secrets().getbearer(getPackageName()));
                        return params;
                    }
                };
                // The queue is created on first use and stopped in onDestroy.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(mContext);
                }
                requestQueue.add(request);
            }
        } else {
            // With isLoading still set, showEmptyState shows the load-more retry unless the
            // no-internet layout is already visible.
            if (binding.swipeVideoList.isRefreshing()) {
                binding.swipeVideoList.setRefreshing(false);
            }
            setLoading(false);
            isRefreshing = false;
            showEmptyState(false);
        }
    }


    /**
     * The Volley counterpart of the Retrofit onResponse, with the same paging and last-page rules.
     */
    private void handleResponse(boolean isAppendList, String response) {
        try {
            if (binding.swipeVideoList.isRefreshing()) {
                binding.swipeVideoList.setRefreshing(false);
            }

            JSONObject obj = new JSONObject(response);
            // The status flag is read with org.json before the full Gson parse. A JSONException
            // is handled like a request error.
            if (obj.getBoolean("status")) {
                Model_Video_List videoByCatLisModel = new Gson().fromJson(response, Model_Video_List.class);
                addDataWithNativeAd(new ArrayList<>(videoByCatLisModel.getData().getTemplates()), isAppendList);
                if (perPageItem == 0) {
                    perPageItem = Integer.parseInt(videoByCatLisModel.getData().getPageSize());
                }
                isLastPageReach = !(videoByCatLisModel.getData().getTemplates().size() > (perPageItem - 1));
                if (videoByCatLisModel.getData().getTemplates().size() % perPageItem != 0) {
                    isLastPageReach = true;
                }
                for (ModelVideoList videoList : videoByCatLisModel.getData().getTemplates()) {
                    videoIds.add(Integer.valueOf(videoList.getVideoId()));
                }
                setLoading(false);
                isRefreshing = false;
                isLoading = false;
                if (isSorting) {
                    isSorting = false;
                }
            } else {
                if (binding.swipeVideoList.isRefreshing()) {
                    binding.swipeVideoList.setRefreshing(false);
                }
                if (isLoading) {
                    isLoading = false;
                } else {
                    showEmptyState(true);
                }
                isRefreshing = false;
                setLoading(false);
            }

        } catch (JSONException ignore) {
            handleError(null);
        }

    }


    /**
     * Volley failures follow the same rules as Retrofit failures. A failed next page clears
     * isLoading, and anything else shows the connection-problem layout.
     */
    private void handleError(VolleyError error) {
        if (binding.swipeVideoList.isRefreshing()) {
            binding.swipeVideoList.setRefreshing(false);
        }
        isRefreshing = false;
        setLoading(false);
        if (isLoading) {
            isLoading = false;
        } else {
            showEmptyState(true);
        }
    }
    ///endregion

    ///region ->Update Empty State Visibility
    @SuppressLint("SetTextI18n")
    private void showEmptyState(boolean serverFailure) {
        if (!isLoading) {
            if (!serverFailure) {
                binding.layoutNoInternet.rootLayout.setVisibility(View.VISIBLE);
            } else {
                binding.layoutConnectionProblem.rootLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.layoutNoInternet.rootLayout.getVisibility() == View.VISIBLE) {
                binding.layoutTryMore.setVisibility(View.GONE);
            } else {
                binding.layoutTryMore.setVisibility(View.VISIBLE);
            }
        }
        binding.layoutNoInternet.retryButton.setOnClickListener(this::onRetryClick);
        binding.layoutConnectionProblem.retryButton.setOnClickListener(this::onRetryFbClick);
        binding.tvRetryMore.setOnClickListener(this::onShowEmptyClick);
    }

    /**
     * Passing true shows the first-load spinner. Passing false hides both spinners, and every call
     * in this class passes false.
     */
    private void setLoading(boolean toLoadFirstTime) {
        if (toLoadFirstTime) {
            binding.pbLoading.setVisibility(View.VISIBLE);
        } else {
            binding.pbLoading.setVisibility(View.GONE);
            binding.pbLoadMore.setVisibility(View.GONE);

        }
    }

    ///endregion

    @Override
    public void grantStoragePermission() {

        // Request code 1234 is matched in onRequestPermissionsResult to reload statuses.
        ActivityCompat.requestPermissions(mContext, AppUtils.getStoragePermissions(), 1234);
    }

    @Override
    public void grantScopeStoragePermission() {

        // Used from Android 11, where status files are reached through a document tree grant.
        requestStorageAccess();
    }

    private boolean hasPermissions(String... permissions) {
        // Before Android M permissions are granted at install, so the check is skipped. A null
        // context or array also counts as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mContext == null || permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("WrongConstant")
    private void requestStorageAccess() {
        AppOpenManager.isStartAdEnabled = false;
        StorageManager sm = (StorageManager) getApplication().getSystemService(Context.STORAGE_SERVICE);
        Intent intent;
        String relativePath = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            String scheme = intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString().replace("/root/", "/document/");
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse("$replace%3A$B2"));
            relativePath = scheme + "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            relativePath = "content://com.android.externalstorage.documents/document/primary%3A$B2";
        }
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, Uri.parse(relativePath));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);

        startActivityForResult(intent, Globals.permissionRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Globals.permissionRequestCode && resultCode == Activity.RESULT_OK) {
            Uri treeUri = data.getData();
            getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            AppPreferences.setWAUri(this, treeUri.toString());
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1234 && hasPermissions(AppUtils.getStoragePermissions())) {
            checkStorageAndLoadStatuses();
        }
    }

}

/*
 * Runs a video search screen with two lists: suggestions filtered from keywords passed in the
 * launch intent, and a two-column grid of paged results fetched from a server, with native ad
 * entries placed among the results. getData sends the request through Retrofit on Lollipop and up
 * or Volley below, and each response goes to appendListAndFormatPositions, which adds videos and
 * ad slots to the items list backing the grid adapter. Ad slots that have no ad yet are recorded
 * in pendingAdPositions and filled when a native ad batch arrives. A timer preloads an
 * interstitial, and showInterstitialAd shows it if one is ready and due before openNextScreen
 * opens the video pager or, after back, finishes the activity. The page, isLoading and
 * hasMorePages fields control paging.
 */
package com.example.videomaster.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.videomaster.adapter.HomeListAdapter;
import com.example.videomaster.adapter.SearchSuggestionAdapter;
import com.example.videomaster.databinding.SearchScreenBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.model.Model_Search;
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
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONException;
import org.json.JSONObject;

import bellaren.videostatus.boo.R;
import bellaren.videostatus.boo.Secrets;

public class SearchActivity extends AppCompatActivity implements HomeListAdapter.PermissionCallback {
    /**
     * Starts as the "SearchText" intent extra, is replaced by each submitted non-empty query and
     * is cleared when the search view closes; getData and every retry path request this text.
     */
    public String searchText = "";
    /**
     * Assigned by LoadMultipleNativeAds; addNativeAd and the per-ad load listener ask it whether
     * its batch is still loading.
     */
    AdLoader nativeAdLoader;
    private Activity activity;
    private SearchScreenBinding binding;
    /**
     * Backs gridAdapter, so every change here must be followed by an adapter notify; holds result
     * objects plus ModelVideoList ad entries, and pendingAdPositions, clickPosition and the scroll
     * listener all index into it.
     */
    private ArrayList<Object> items = new ArrayList<>();
    private HomeListAdapter gridAdapter;
    /**
     * Filled once in onCreate from the JSON "SearchList" extra and never changed; filterSearchList
     * builds suggestions from it.
     */
    private ArrayList<String> arrSearchKeywords = new ArrayList<>();
    private SearchSuggestionAdapter searchAdapter;
    /**
     * Index into items that openNextScreen opens; openNextScreen does no range check, so it must
     * be below items.size() when that runs, while onResume checks the range before redrawing that
     * cell.
     */
    public int clickPosition = 0;
    private InterstitialAd interstitialAd;
    private AdView adView;
    /**
     * Created only when ads are not removed, so onDestroy checks it for null before cancelling.
     */
    private Timer mTimer;
    private RequestQueue requestQueue;
    private BroadcastReceiver likeBroadcastReceiver;
    /**
     * One-based page number sent with every request; incremented before a load-more request and
     * reset to 1 by resetList.
     */
    private int page = 1;
    /**
     * True while a next-page request is in flight; the response callbacks also read it to show
     * error or no-result UI only for a first-page request.
     */
    private boolean isLoading = false;
    /**
     * Derived from each response's size against pageSize; load-more is only started while it is
     * true.
     */
    private boolean hasMorePages = false;
    /**
     * Zero until the first successful response, which sets it once from the server's page size;
     * resetList does not clear it.
     */
    private int pageSize = 0;
    /**
     * Set when the timer starts loading an interstitial and cleared when one is shown or the load
     * fails, so at most one load is outstanding.
     */
    volatile boolean isAdRequested = false;
    /**
     * True from onPause to onResume; the timer thread reads it, hence volatile, and requests no
     * interstitial while the screen is paused.
     */
    private volatile boolean isPausedAd = false;
    /**
     * Set by onBackPressed so that openNextScreen finishes the activity instead of opening a
     * video.
     */
    private boolean isBackedPressed = false;
    /**
     * Most recent Retrofit call; it is cancelled before a new one starts so only the latest search
     * can update the list.
     */
    private Call<Model_Search> call;
    /**
     * When it equals "resume" ignoring case, openNextScreen clears it and returns once without
     * navigating.
     */
    String isClosePress = "";

    /**
     * Handles the footer retry shown when no network was available: hides it, shows the spinner,
     * refetches the current page and reloads native ads.
     */
    private void retryListener(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.includedFooterBinding.rootLayout.setVisibility(View.GONE);
        setLoading(true);
        getData(searchText, false);
        loadNativeAds();
    }

    /**
     * Same retry for the layout shown after a failed Retrofit request; the page number is not
     * reset, so the same page is asked for again.
     */
    private void secondRetryListener(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.nativeAdBinding.rootLayout.setVisibility(View.GONE);
        setLoading(true);
        getData(searchText, false);
        loadNativeAds();
    }

    /**
     * Adds a banner to bottomLayout and makes that layout visible only once an ad loads; load
     * errors are ignored. It is the banner path when the FB banner preference is set, and the last
     * fallback after an AdMob native ad fails.
     */
    private void loadFbBanner() {
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(activity,
                getString(R.string.fb_banner1_common), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        binding.bottomLayout.addView(adView);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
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
        com.facebook.ads.AdView.AdViewLoadConfig loadAdConfig = adView.buildLoadAdConfig().withAdListener(adListener).build();
        adView.loadAd(loadAdConfig);
    }

    /**
     * Fallback for a failed top AdMob banner: loads one AdMob native ad into nativeAdView with
     * default template styles, and on failure hides that view and falls back to the FB banner.
     */
    private void loadNativeAdForList() {
        binding.nativeAdView.setTemplateType(this);
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.native_search_list));
        builder.forNativeAd(this::applyStyleAndShowAd);
        com.google.android.gms.ads.AdListener adMobListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                binding.nativeAdView.setVisibility(View.GONE);
                loadFbBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                binding.nativeAdView.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(activity, "backed_banner_displayed");
            }
        };
        builder.withAdListener(adMobListener).build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Called from the timer thread, so each ad SDK load is posted to the UI thread; the FB
     * interstitial object is created here and loaded in showFbAdOnLoad.
     */
    private void loadAd() {
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            interstitialAd = new InterstitialAd(activity, getResources().getString(R.string.fb_search_list_inter));
            runOnUiThread(() -> showFbAdOnLoad());
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadAdMobAd(adRequest));
        }
    }

    private void loadBanner() {
        AdSize adSize = AdSize.SMART_BANNER;
        // Reserves the larger of the smart banner height and 50dp, e.g. a reported height of 126
        // px against 50dp = 150 px at density 3 gives an overlay of 150 px.
        int mAdSize = Math.max(adSize.getHeightInPixels(this), (int) AppUtils.dpToPx(50.0F, this));
        binding.overlayLayout.getLayoutParams().height = mAdSize;
        if (AppPreferences.getBannerAdNetworkFB(activity)) {
            loadFbBanner();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView = new AdView(activity);
            adView.setAdUnitId(getString(R.string.gl_search_list_banner));
            adView.setAdSize(adSize);
            adView.loadAd(adRequest);
            adView.setBackgroundColor(Color.parseColor("#CCCCCC"));
            adView.setAdListener(new com.google.android.gms.ads.AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // Clears topLayout, logs the fallback request and tries a native ad in its
                    // place.
                    binding.topLayout.removeAllViews();
                    Globals.logFirebaseEvent(activity, "backed_banner_requested");
                    loadNativeAdForList();
                }
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Removing existing children first leaves the loaded banner as topLayout's
                    // only child.
                    binding.topLayout.removeAllViews();
                    binding.topLayout.addView(adView);
                }
            });
        }
    }

    /**
     * Needed before a new search clears items: old pending positions would point into the new
     * list, and the rotation restarts at the first ad on the preferred network.
     */
    private void resetAdIndexes() {
        gmsAdIndex = 0;
        fbAdIndex = 0;
        adIndex = 0;
        pendingAdPositions.clear();
        useFbFallbackAds = false;
    }

    /**
     * Binds the suggestion list and styles the SearchView's internal text field and close icon,
     * found by their appcompat ids. The local searchText hides the field of the same name, so the
     * field is reached through this or SearchActivity.this.
     */
    private void setupSearch() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        searchAdapter = new SearchSuggestionAdapter(arrSearchKeywords, activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(searchAdapter);
        // Caps the search view at the screen width minus 56dp.
        binding.searchView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - Globals.dpToPx(56.0));
        AutoCompleteTextView searchText = binding.searchView.findViewById(R.id.search_src_text);
        try {
            searchText.setTextColor(ContextCompat.getColor(activity, R.color.black_light));
        } catch (Exception ignored) {}
        ImageView searchClose = binding.searchView.findViewById(R.id.search_close_btn);
        searchClose.setColorFilter(ContextCompat.getColor(activity, R.color.black_light), PorterDuff.Mode.SRC_ATOP);
        binding.searchView.setQuery(this.searchText, false);
        binding.searchView.setIconified(false);
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // A non-empty submit replaces searchText and reloads from page 1; returning false
                // keeps SearchView's default submit handling.
                if (query.length() > 0) {
                    SearchActivity.this.searchText = query;
                    binding.recyclerView.setVisibility(View.GONE);
                    resetList();
                }
                return false;
            }
            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke refilters suggestions; an empty query just hides the suggestion
                // list.
                if (query.length() > 0) {
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    filterSearchList(query);
                } else {
                    binding.recyclerView.setVisibility(View.GONE);
                }
                return false;
            }
        });
        // Clears only the stored text and does not reload results; returning false lets the view
        // clear itself as usual.
        binding.searchView.setOnCloseListener(() -> {
            if (!TextUtils.isEmpty(this.searchText)) {
                this.searchText = "";
            }
            return false;
        });
    }

    private void startAdTimer() {
        // Both the banner and the interstitial timer are skipped when ads are removed; the task
        // first runs after 500 ms and then every 500 ms.
        if (!AppPreferences.getRemoveAds(activity)) {
            loadBanner();
            mTimer = new Timer("VideoByCatActivity");
            mTimer.schedule(mTimerTask, 500L, 500L);
        }
    }

    /**
     * false means getData found no network and shows the footer retry, true means a request failed
     * and shows the other retry layout; if a next-page load is in flight, emptyLayout is shown
     * instead. All three retry listeners are rebound on each call.
     */
    @SuppressLint({"SetTextI18n"})
    private void showRetryOnError(boolean isNetworkError) {
        if (!isLoading) {
            if (!isNetworkError) {
                binding.includedFooterBinding.rootLayout.setVisibility(View.VISIBLE);
            } else {
                binding.nativeAdBinding.rootLayout.setVisibility(View.VISIBLE);
            }
        } else {
            binding.emptyLayout.setVisibility(View.VISIBLE);
        }
        binding.includedFooterBinding.retryButton.setOnClickListener(this::retryListener);
        binding.nativeAdBinding.retryButton.setOnClickListener(this::secondRetryListener);
        binding.subtitleText.setOnClickListener(this::noResultRetryListener);
    }

    private void updateNoResult(String query) {
        binding.contentLayout.setVisibility(View.VISIBLE);
        // The query is HTML-encoded before embedding, so input such as a<b is shown literally as
        // a<b rather than being read as markup; a null query becomes the text "null" through
        // String.valueOf.
        String htmlText = "<html>" +
                "<body>" +
                "<p>" +
                ("No result found for term <span style=\"color:#00C56A\"><b>" + TextUtils.htmlEncode(String.valueOf(query)) + "</b></span> please try again with different search term.") +
                "</p>" +
                "</body>" +
                "</html>";
        // The flag overload of fromHtml needs API 24; older devices use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.titleText.setText(Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT));
        } else {
            binding.titleText.setText(Html.fromHtml(htmlText));
        }
    }

    /**
     * Case-insensitive substring match that skips null keywords, e.g. "Dan" matches "dance" and
     * "Birthday Dance". With matches, it hides the no-result content and shows the suggestions and
     * grid; with none, it hides both lists and shows the no-result message for the typed text
     * before anything is submitted.
     */
    private void filterSearchList(String query) {
        ArrayList<String> filteredKeywords = new ArrayList<>();
        for (String keyword : arrSearchKeywords) {
            if (keyword != null) {
                if (keyword.toLowerCase().contains(query.toLowerCase())) {
                    filteredKeywords.add(keyword);
                }
            }
        }
        if (filteredKeywords.size() > 0) {
            binding.contentLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.recyclerViewSecondary.setVisibility(View.VISIBLE);
            searchAdapter.updateSuggestions(filteredKeywords, query);
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.recyclerViewSecondary.setVisibility(View.GONE);
            updateNoResult(query);
        }
    }

    /**
     * Indexes into items of ad entries added with a null ad; setGmsNativeAd or setFbNativeAd fills
     * and then clears them.
     */
    List<Integer> pendingAdPositions = new ArrayList<>();
    /**
     * Rotation counter used by getUnifiedNativeAd.
     */
    int adIndex = 0;
    /**
     * The current AdMob native ad batch; destroyed and cleared before each new batch is requested.
     */
    List<com.google.android.gms.ads.nativead.NativeAd> arrNativeAds = new ArrayList<>();
    /**
     * Rotation counters used when filling pending placeholders, one per ad network. getFbNativeAd
     * uses fbAdIndex as well.
     */
    int gmsAdIndex = 0;
    /**
     * The current FB native ad batch, handled the same way as arrNativeAds.
     */
    List<NativeAd> arrFbNativeAds = new ArrayList<>();
    int fbAdIndex = 0;

    // Adds a native ad entry; if no ad is ready yet, the slot is remembered and filled once ads load.
    private void addNativeAd(Integer position) {
        ModelVideoList v;
        if ((AppPreferences.getNativeAdNetworkFB(activity) && getInstalled()) || useFbFallbackAds) {
            v = new ModelVideoList();
            v.setType(Globals.nativeAdFbKey);
            if (!arrFbNativeAds.isEmpty()) {
                v.setNativeAdFb(getFbNativeAd());
                items.add(v);
            } else {
                v.setNativeAdFb(null);
                items.add(v);
                pendingAdPositions.add(position);
            }
        } else {
            v = new ModelVideoList();
            v.setType(Globals.nativeAdKey);
            if (!arrNativeAds.isEmpty() && !nativeAdLoader.isLoading()) {
                v.setNativeAd(getUnifiedNativeAd());
                items.add(v);
            } else {
                v.setNativeAd(null);
                items.add(v);
                pendingAdPositions.add(position);
            }
        }
    }

    /**
     * Replaces each placeholder with a new entry holding the next ad in rotation, e.g. 3 ads and 4
     * pending slots get ads 0, 1, 2, 0. An exception at one position skips that slot, and the
     * pending list is cleared afterwards either way.
     */
    private void setGmsNativeAd() {
        for (int mPosition : pendingAdPositions) {
            try {
                ModelVideoList native_ad = new ModelVideoList();
                native_ad.setType(Globals.nativeAdKey);
                native_ad.setNativeAd(arrNativeAds.get(gmsAdIndex));
                items.set(mPosition, native_ad);
                if (gmsAdIndex < arrNativeAds.size() - 1)
                    gmsAdIndex += 1;
                else gmsAdIndex = 0;
                gridAdapter.notifyItemChanged(mPosition);
            } catch (Exception e) {
            }
        }
        pendingAdPositions.clear();
    }

    /**
     * FB counterpart of setGmsNativeAd; it shares fbAdIndex with getFbNativeAd, so direct and
     * deferred FB entries continue one rotation.
     */
    private void setFbNativeAd() {
        for (final int mPosition : pendingAdPositions) {
            try {
                ModelVideoList native_ad = new ModelVideoList();
                native_ad.setType(Globals.nativeAdFbKey);
                native_ad.setNativeAdFb(arrFbNativeAds.get(fbAdIndex));
                items.set(mPosition, native_ad);
                if (fbAdIndex < arrFbNativeAds.size() - 1)
                    fbAdIndex += 1;
                else fbAdIndex = 0;
                gridAdapter.notifyItemChanged(mPosition);
            } catch (Exception e) {
            }
        }
        pendingAdPositions.clear();
    }

    /**
     * Round-robin pick that needs a non-empty list, which addNativeAd checks first; with 3 ads and
     * fbAdIndex 2 it returns ad 2 and wraps the index to 0.
     */
    private NativeAd getFbNativeAd() {
        NativeAd native_ads = arrFbNativeAds.get(fbAdIndex);
        if (fbAdIndex < arrFbNativeAds.size() - 1) {
            fbAdIndex += 1;
        } else {
            fbAdIndex = 0;
        }
        return native_ads;
    }

    /**
     * Always requests the page held in the page field; isPaging only decides whether
     * appendListAndFormatPositions refreshes the shared pager list and sends the refresh
     * broadcast.
     */
    private void getData(final String searchText, final boolean isPaging) {
        if (!Globals.isNetworkAvailable(activity)) {
            setLoading(false);
            showRetryOnError(false);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            RetrofitInterfaces request = RetrofitClient.getApiClient(activity).create(RetrofitInterfaces.class);
            // Cancelling the earlier call keeps a slow older response from appending to a list
            // that was reset for a new query.
            if (call != null) call.cancel();
            call = request.searchTemplates(searchText, page, getResources().getString(R.string.app_name_for_api), AppPreferences.getCountryName(activity), new Secrets().getbearer(getPackageName()));
            call.enqueue(new Callback<Model_Search>() {
                @Override
                public void onFailure(Call<Model_Search> call, Throwable t) {
                    // Cancelled calls are ignored because a newer request has replaced them.
                    if (!call.isCanceled()) {
                        // Error UI appears only for a first-page request; a failed next page only
                        // ends loading.
                        if (!SearchActivity.this.isLoading) {
                            showRetryOnError(true);
                        }
                        setLoading(false);
                        isLoading = false;
                    }
                }
                @Override
                public void onResponse(Call<Model_Search> _call, Response<Model_Search> response) {
                    // A missing body or a false status counts as no results, and the message is
                    // shown only for a first-page request.
                    if (response.body() != null && response.body().isStatus()) {
                        Globals.logFirebaseEvent(activity, "searched");
                        ArrayList<Object> videoLists = new ArrayList<>(response.body().getVideos());
                        appendListAndFormatPositions(videoLists, isPaging);
                        if (pageSize == 0) pageSize = Integer.parseInt(response.body().getPageSize());
                        // With pageSize 20: 20 videos gives 20 > 19 and 20 % 20 == 0, so more
                        // pages; 15 gives false; 0 gives 0 > 19 false.
                        hasMorePages = response.body().getVideos().size() > pageSize - 1;
                        if(response.body().getVideos().size()%pageSize!=0)hasMorePages = false;
                        setLoading(false);
                        isLoading = false;
                    } else {
                        if (!isLoading) {
                            updateNoResult(searchText);
                        }
                        setLoading(false);
                        isLoading = false;
                    }
                }
            });
        } else {
            // Volley method 1 is POST, so getParams becomes the form body. The status is read with
            // JSONObject before Gson builds the full model.
            StringRequest request = new StringRequest(1, new Secrets().getbaseUrl(getPackageName()) + "/api/sechs/search", response -> {
                // A response that does not parse as JSON is handled like a request error.
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    boolean success = jsonObject.getBoolean("status");
                    if (success) {
                        Gson gson = new Gson();
                        Model_Search callBack = gson.fromJson(response, Model_Search.class);
                        ArrayList<Object> videoLists = new ArrayList<>(callBack.getVideos());
                        appendListAndFormatPositions(videoLists, isPaging);
                        if (pageSize == 0) pageSize = Integer.parseInt(callBack.getPageSize());
                        hasMorePages = callBack.getVideos().size() > pageSize - 1;
                        if(callBack.getVideos().size()%pageSize!=0)hasMorePages = false;
                        setLoading(false);
                        isLoading = false;
                    } else {
                        if (!isLoading) {
                            updateNoResult(searchText);
                        }
                        setLoading(false);
                        isLoading = false;
                    }
                } catch (JSONException e) {
                    // setLoading does not touch the isLoading field, so calling it before the
                    // check does not change which UI appears.
                    setLoading(false);
                    if (!isLoading) {
                        updateNoResult(searchText);
                    }
                    isLoading = false;
                }
            }, error -> {
                setLoading(false);
                if (!isLoading) {
                    updateNoResult(searchText);
                }
                isLoading = false;
            }) {
                @Override
                public Map<String, String> getHeaders() {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Authorization", new Secrets().getbearer(getPackageName()));
                    return headers;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();
                    params.put("string", searchText);
                    params.put("page", page + "");
                    params.put("app_name", getString(R.string.app_name_for_api));
                    params.put("county", AppPreferences.getCountryName(activity));
                    return params;
                }
            };
            // The queue is created on first use, reused for later pages and stopped in onDestroy.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(activity);
            }
            requestQueue.add(request);
        }
    }

    /**
     * Reached directly from showInterstitialAd when no ad is shown, or after an interstitial
     * closes. It finishes the activity after back; otherwise it opens the pager on the clicked
     * item.
     */
    final void openNextScreen() {
        if (!isBackedPressed) {
            if (isClosePress.equalsIgnoreCase("resume")) {
                isClosePress = "";
                return;
            }
            if (items.get(clickPosition) != null && items.get(clickPosition) instanceof ModelVideoList) {
                ModelVideoList item = (ModelVideoList) items.get(clickPosition);
                if (item != null) {
                    // The pager gets a filtered copy, so currentPos is looked up in that copy and
                    // not in items, whose indexes can differ once entries are filtered out.
                    ArrayList<Object> filteredItems = VideoHelper.filterStories(new ArrayList<>(items));
                    // Records the list size and time in Crashlytics and Analytics before the
                    // shared list is replaced.
                    FirebaseCrashlytics.getInstance().setCustomKey("DFVideoScroll_IOBEx_Search_getArrayList().size()", filteredItems.size() + " " + Calendar.getInstance().getTime());
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "From Search " + Calendar.getInstance().getTime());
                    FirebaseAnalytics.getInstance(this).logEvent("DFVideoScroll_IOBEx", bundle);
                    Intent singleVideoIntent = new Intent(this, VideoScrollActivity.class);
                    AppUtils.items.clear();
                    AppUtils.items.addAll(filteredItems);
                    singleVideoIntent.putExtra("currentPos", VideoHelper.indexOfItem(filteredItems, item));
                    // The two action names match the refresh broadcast sent by
                    // appendListAndFormatPositions and the filter of likeBroadcastReceiver,
                    // linking the pager back to this screen.
                    singleVideoIntent.putExtra("fromWhere", "SearchActivity");
                    singleVideoIntent.putExtra("onRefresh", "onRefresh_SearchActivity");
                    singleVideoIntent.putExtra("listeners", "listeners_SearchActivity");
                    startActivity(singleVideoIntent);
                }
            }
        } else {
            this.activity.finish();
        }
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an absent package, so each of two
     * package names is tried in turn; any failure on the second counts as not installed.
     */
    private Boolean getInstalled() {
        try {
            activity.getPackageManager().getApplicationInfo("com.facebook.katana", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            try {
                activity.getPackageManager().getApplicationInfo("com.facebook.lite", 0);
                return true;
            } catch (Exception e1) {
                return false;
            }
        }
    }

    /**
     * Uses adIndex, kept apart from gmsAdIndex, so directly assigned and deferred AdMob entries
     * rotate independently; with 3 ads and index 2 it returns ad 2 and resets the index to 0.
     */
    private com.google.android.gms.ads.nativead.NativeAd getUnifiedNativeAd() {
        com.google.android.gms.ads.nativead.NativeAd native_ads = arrNativeAds.get(adIndex);
        if (adIndex < arrNativeAds.size() - 1) {
            adIndex += 1;
        } else {
            adIndex = 0;
        }
        return native_ads;
    }

    private void applyStyleAndShowAd(com.google.android.gms.ads.nativead.NativeAd mNativeAd) {
        TemplateStyles template = new TemplateStyles.StylesHolder().getStyles();
        binding.nativeAdView.setStyles(template);
        binding.nativeAdView.setNativeAd(mNativeAd);
    }

    private void showFbAdOnLoad() {
        // The listener gets this activity; the load is started on the UI thread by loadAd.
        com.facebook.ads.InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfigBuilder = interstitialAd.buildLoadAdConfig();
        loadAdConfigBuilder.withAdListener(new SearchInterstitialDismissListener(this));
        interstitialAd.loadAd(loadAdConfigBuilder.build());
    }

    /**
     * The parameter hides the isLoading field, so only the spinners change: true shows the
     * secondary spinner, false hides both.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            binding.progressBarSecondary.setVisibility(View.VISIBLE);
        } else {
            binding.progressBarSecondary.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.GONE);
        }
    }

    private void loadAdMobAd(AdRequest adRequest) {
        // Static AdMob interstitial load; the result goes to a SearchAdmobLoadCallback holding
        // this activity.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(this, getString(R.string.gl_search_liat_inter),
                adRequest, new SearchAdmobLoadCallback(this));
    }

    /**
     * Chooses the network once per call; an AdMob failure later switches to FB through
     * useFbFallbackAds.
     */
    private void loadNativeAds() {
        if (AppPreferences.getNativeAdNetworkFB(activity) && getInstalled()) {
            LoadMultipleNativeAdsFB();
        } else {
            LoadMultipleNativeAds();
        }
    }

    /**
     * Set when the AdMob native batch fails so addNativeAd creates FB entries; only resetAdIndexes
     * clears it, on a new search.
     */
    boolean useFbFallbackAds = false;

    /**
     * Destroys the previous batch, then asks for 3 ads that start muted and allow custom mute.
     * Each delivered ad is appended, and pending placeholders are filled once the loader reports
     * it has finished.
     */
    public void LoadMultipleNativeAds() {
        try {
            for (com.google.android.gms.ads.nativead.NativeAd ad : arrNativeAds) {
                ad.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        arrNativeAds.clear();
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        com.google.android.gms.ads.formats.NativeAdOptions adOptions = new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setRequestCustomMuteThisAd(true)
                .build();
        AdLoader.Builder nativeAdBuilder = new AdLoader.Builder(this, getResources().getString(R.string.gl_video_list_native));
        nativeAdBuilder.withNativeAdOptions(adOptions);
        nativeAdBuilder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
                arrNativeAds.add(ad);
                if (!nativeAdLoader.isLoading()) {
                    setGmsNativeAd();
                }
            }
        });
        com.google.android.gms.ads.AdListener adMobListener = new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // Any AdMob failure switches this search to FB entries and requests an FB batch.
                useFbFallbackAds = true;
                LoadMultipleNativeAdsFB();
            }
        };
        nativeAdLoader = nativeAdBuilder.withAdListener(adMobListener).build();
        nativeAdLoader.loadAds(new AdRequest.Builder().build(), 3);
    }

    public void LoadMultipleNativeAdsFB() {
        try {
            for (NativeAd ad : arrFbNativeAds) {
                ad.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        arrFbNativeAds.clear();
        // Requests up to 3 FB native ads; onAdsLoaded takes every unique ad and fills the pending
        // placeholders, while onAdError leaves them empty.
        NativeAdsManager adsManager = new NativeAdsManager(activity, activity.getResources().getString(R.string.fb_video_list_native), 3);
        adsManager.loadAds();
        adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdError(AdError adError) {
            }
            @Override
            public void onAdsLoaded() {
                for (int i = 0; i < adsManager.getUniqueNativeAdCount(); i++) {
                    NativeAd native_ads = adsManager.nextNativeAd();
                    arrFbNativeAds.add(native_ads);
                }
                setFbNativeAd();
            }
        });
    }

    // Appends results, inserting a native ad slot after every adInterval items.
    void appendListAndFormatPositions(List<Object> videoLists, boolean isPaging) {
        // The ad entry counts toward the size. With adInterval 4, the first ad takes index 4
        // after four videos, and the next takes index 8 after three more.
        int start = items.size();
        for (Object item : videoLists) {
            items.add(item);
            if (items.size() > 0 && items.size() % Globals.adInterval == 0) {
                addNativeAd(items.size());
            }
        }
        // The inserted range covers both videos and ad entries, starting at the old size.
        gridAdapter.notifyItemRangeInserted(start, items.size() - start);
        // A page asked for by the pager replaces the shared list with a filtered copy and
        // broadcasts so the pager can pick up the new items.
        if (isPaging) {
            ArrayList<Object> filteredItems = VideoHelper.filterStories(new ArrayList<>(items));
            AppUtils.items.clear();
            AppUtils.items.addAll(filteredItems);
            sendBroadcast(new Intent("onRefresh_SearchActivity"));
        }
    }

    // Requests an interstitial shortly before the ad interval elapses.
    private TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the timer thread. With an ad duration of 60000 ms, a request starts once
            // 50500 ms have passed since the last ad; isAdRequested keeps it to one request until
            // an ad is shown or the load fails.
            if (AppPreferences.getAdShow(activity) && (System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity)) > (AppPreferences.getAdDuration(activity) - 9500L) && (!isAdRequested) && (!isPausedAd)) {
                isAdRequested = true;
                loadAd();
            }
        }
    };

    /**
     * AdMob interstitial that showInterstitialAd shows only when non-null and then clears, so each
     * ad is shown once.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd mAppOpenAd;

    /**
     * HomeListAdapter.PermissionCallback requires these; this screen takes no action on them.
     */
    @Override
    public void grantStoragePermission() {
    }

    @Override
    public void grantScopeStoragePermission() {
    }

    /**
     * Hides only the suggestion list; results and searchText stay unchanged.
     */
    public void closeSearch() {
        binding.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Entry for broadcast type 2 from the pager; passes isPaging true so the pager's list is
     * refreshed, unlike the scroll listener.
     */
    public void loadMoreIfApplicable() {
        if (!isLoading && hasMorePages) {
            isLoading = true;
            page += 1;
            binding.progressBar.setVisibility(View.VISIBLE);
            getData(searchText, true);
        }
    }

    /**
     * Does not call super: the activity ends through openNextScreen, right away or after the
     * interstitial closes.
     */
    @Override
    public void onBackPressed() {
        isBackedPressed = true;
        showInterstitialAd();
    }

    /**
     * The layout is bound before any view access, and the keyword list is read before setupSearch
     * builds suggestions from it. The first page request and native ad loads start here, while the
     * broadcast receiver is registered in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        activity = this;
        searchText = getIntent().getStringExtra("SearchText");
        final String arrSearchList = getIntent().getStringExtra("SearchList");
        Type searchListType = new TypeToken<ArrayList<String>>() {
        }.getType();
        arrSearchKeywords.addAll(new Gson().fromJson(arrSearchList, searchListType));
        binding.backIcon.setOnClickListener(this::backButtonListener);
        // Two-column grid. Placeholder spacing follows Globals.adInterval, not this 2.
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        gridAdapter = new HomeListAdapter(items, activity, this);
        binding.recyclerViewSecondary.setLayoutManager(layoutManager);
        binding.recyclerViewSecondary.setAdapter(gridAdapter);
        // Shows the scroll-to-top button once the first visible position is past 5 and requests
        // the next page when the last visible position is within the last 5, e.g. with 24 entries
        // at position 19.
        binding.recyclerViewSecondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if (pastVisibleItems > 5) {
                    binding.fab.show();
                } else {
                    binding.fab.hide();
                }
                if (lastVisiblePosition > (gridAdapter.getItemCount() - 6)) {
                    if (!isLoading && hasMorePages) {
                        isLoading = true;
                        page += 1;
                        binding.progressBar.setVisibility(View.VISIBLE);
                        getData(searchText, false);
                    }
                }
            }
        });
        binding.fab.setOnClickListener(this::scrollTopListener);
        startAdTimer();
        getData(searchText, false);
        setupSearch();
        // Handles broadcasts from the pager: type 1 redraws a liked item sent as JSON, type 2
        // loads more, type 3 scrolls to the item the pager closed on; other values are ignored.
        likeBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int type = intent.getIntExtra("type", -1);
                if (type == 1) {
                    Gson gson = new Gson();
                    Type mType = new TypeToken<ModelVideoList>() {
                    }.getType();
                    ModelVideoList item = gson.fromJson(intent.getStringExtra("data"), mType);
                    onLikeClick(item);
                } else if (type == 2) {
                    loadMoreIfApplicable();
                } else if (type == 3) {
                    Gson gson = new Gson();
                    Type mType = new TypeToken<ModelVideoList>() {
                    }.getType();
                    ModelVideoList item = gson.fromJson(intent.getStringExtra("data"), mType);
                    onDFDismiss(item, false);
                }
            }
        };
        loadNativeAds();
    }

    private void backButtonListener(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        onBackPressed();
    }

    private void scrollTopListener(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.recyclerViewSecondary.smoothScrollToPosition(0);
    }

    /**
     * Retry on the no-result subtitle: hides emptyLayout and refetches the current page without
     * resetting it.
     */
    private void noResultRetryListener(View view) {
        Globals.playSound(activity, R.raw.button_tap);
        binding.emptyLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.VISIBLE);
        getData(searchText, false);
    }

    /**
     * previous true scrolls to the position one before the item's index in items.
     */
    public void onDFDismiss(ModelVideoList item, boolean previous) {
        if (previous) {
            binding.recyclerViewSecondary.scrollToPosition(VideoHelper.indexOfItem(items, item) - 1);
        } else {
            binding.recyclerViewSecondary.scrollToPosition(VideoHelper.indexOfItem(items, item));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so no new ad load starts while the activity is being
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // unregisterReceiver throws if the receiver is not registered; each cleanup group has its
        // own try so one failure does not skip the rest.
        try {
            unregisterReceiver(likeBroadcastReceiver);
            if (adView != null) {
                adView.destroy();
            }
            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof com.google.android.gms.ads.nativead.NativeAd) {
                    ((com.google.android.gms.ads.nativead.NativeAd) items.get(i)).destroy();
                } else if (items.get(i) instanceof NativeAd) {
                    ((NativeAd) items.get(i)).destroy();
                }
            }
        } catch (Exception e) {
        }
        try {
            for (com.google.android.gms.ads.nativead.NativeAd ad : arrNativeAds) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        } catch (Exception e) {
        }
        try {
            for (NativeAd ad : arrFbNativeAds) {
                if (ad != null) {
                    ad.destroy();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Redraws the cell of the matching item so its like state is shown again; errors from the
     * lookup or the notify are swallowed.
     */
    public void onLikeClick(ModelVideoList item) {
        try {
            if (gridAdapter != null)
                gridAdapter.notifyItemChanged(VideoHelper.indexOfItem(items, item));
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
        // Stops the timer from requesting ads while the screen is in the background.
        isPausedAd = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here, replacing any earlier registration, and unregistered in onDestroy.
        try { unregisterReceiver(likeBroadcastReceiver); } catch (IllegalArgumentException ignored) {}
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) registerReceiver(likeBroadcastReceiver, new IntentFilter("listeners_SearchActivity"), Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(likeBroadcastReceiver, new IntentFilter("listeners_SearchActivity"));
        if (adView != null) {
            adView.resume();
        }
        isPausedAd = false;
        try {
            // Redraws the cell last opened, with a range check because items may have been reset.
            if (gridAdapter != null && clickPosition < items.size()) {
                gridAdapter.notifyItemChanged(clickPosition);
            }
        } catch (Exception e) {
        }
        isClosePress.isEmpty();
    }

    public void removeItem(final Integer position) {
        try {
            binding.recyclerViewSecondary.post(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (position != -1) {
                                if (position < items.size()) {
                                    items.get(position);
                                }
                            }
                        }
                    });
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Ad state is reset before items is cleared so pending positions never refer to the new list;
     * the adapter is notified before the first page is fetched again.
     */
    public void resetList() {
        try {
            page = 1;
            isLoading = false;
            hasMorePages = false;
            resetAdIndexes();
            items.clear();
            gridAdapter.notifyDataSetChanged();
            setLoading(true);
            getData(searchText, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the stored text in the search view without submitting it and hides the suggestion list.
     */
    public void setSearchText() {
        binding.searchView.setQuery(searchText, false);
        binding.searchView.clearFocus();
        binding.recyclerView.setVisibility(View.GONE);
    }

    /**
     * Uses the same timing rule as the timer task and the network chosen in preferences; when an
     * ad is shown it records the time and clears isAdRequested so the timer may preload the next
     * one, and navigation waits for the ad to close. Otherwise it goes straight to openNextScreen.
     */
    public void showInterstitialAd() {
        long getLastTime = System.currentTimeMillis() - AppPreferences.getLastDateForAds(activity);
        if (!AppPreferences.getRemoveAds(activity) && getLastTime > (AppPreferences.getAdDuration(activity) - 9500L)) {
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    interstitialAd.show();
                    isAdRequested = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    return;
                }
            } else {
                if (mAppOpenAd != null) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    mAppOpenAd.show(activity);
                    mAppOpenAd = null;
                    isAdRequested = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    return;
                }
            }
        }
        openNextScreen();
    }
}

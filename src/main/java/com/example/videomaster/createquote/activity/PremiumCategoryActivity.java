/*
 * Shows three tabs (Categories, Starred, Used) in a ViewPager. openPremiumImageList opens a
 * full-screen dialog whose premium image list is fetched page by page: through Retrofit on API 21
 * and above, and through a Volley POST below that. Scrolling near the end requests the next page.
 * The shared paging fields (premiumImages, lastItemIndex, pageID, hasMorePages, isLoadingMore) are
 * reset when the dialog closes. A successful UCrop result records the image id, broadcasts the
 * cropped Uri and then leaves the way Back does. Every exit passes through showInterstitialAd,
 * which may show an interstitial that a 500 ms timer preloaded. It then finishes, either directly
 * or from the ad's dismissal callback, through finishOrContinue.
 */
package com.example.videomaster.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.videomaster.createquote.model.ModelPremiumImageList;
import com.example.videomaster.createquote.model.Model_Premium_Image_List;
import com.example.videomaster.databinding.CustomTabBindingBase;
import com.example.videomaster.databinding.ItemEditBinding;
import com.example.videomaster.databinding.MainBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.nativeAdTemplates.TemplateStyles;
import com.example.videomaster.premium.adapter.CustomTabPagerAdapter;
import com.example.videomaster.premium.adapter.PremiumImageAdapter;
import com.example.videomaster.createquote.dialog.StarredPremiumFragment;
import com.example.videomaster.createquote.dialog.UsedPremiumFragment;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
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
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import retrofit2.Call;
import retrofit2.Callback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import bellaren.videostatus.boo.R;
import bellaren.videostatus.boo.Secrets;

public class PremiumCategoryActivity extends AppCompatActivity {

    /**
     * Assigned to this in onCreate before anything else uses it; the timer task, the ad loaders
     * and the preference calls use it as the Context.
     */
    Activity activity;
    /**
     * Captured in onCreate; loadPremiumImages compares it with LOLLIPOP (21) to choose between
     * Retrofit and Volley.
     */
    public int SDK;
    /**
     * Read from ANDROID_ID in onCreate and sent as device_id with every image request.
     */
    private String deviceId;

    /**
     * Created in setupScrollPaging; it reads whichever of the two layout managers below matches
     * imageListAdapter.useQuoteLayout.
     */
    RecyclerView.OnScrollListener scrollListener;
    StaggeredGridLayoutManager staggeredLayoutManager;
    LinearLayoutManager linearLayoutManager;

    MainBinding mainBinding;
    /**
     * dialogBinding and dialog stay null until the first openPremiumImageList call, and
     * setLoading, showPopup and the bottom ad loaders dereference them.
     */
    ItemEditBinding dialogBinding;
    Dialog dialog;

    CustomTabPagerAdapter pagerAdapter;

    /**
     * Backing list shared with imageListAdapter; successful responses append to it and the
     * dialog's dismiss listener clears it.
     */
    ArrayList<ModelPremiumImageList> premiumImages = new ArrayList<>();
    PremiumImageAdapter imageListAdapter;

    /**
     * Last selected tab index, 0 to 2; onActivityResult and refreshStared use it to decide which
     * adapter holds the relevant selection.
     */
    public int tabPos = 0;
    /**
     * Category of the open dialog, reused by scroll paging and by both retry buttons.
     */
    public int catID;

    /**
     * Size of premiumImages before the latest append, used as the start of the range passed to
     * notifyItemRangeInserted.
     */
    int lastItemIndex = 0;
    /**
     * Page to request; it starts at 1, scroll paging increments it before each request, and
     * dismissal resets it to 1.
     */
    public int pageID = 1;
    /**
     * True while a page after the first is in flight; it blocks further paging and makes showPopup
     * choose the inline retry instead of the full error view.
     */
    boolean isLoadingMore = false;
    /**
     * Whether scrolling may request another page; it is recomputed from the list size after each
     * successful response.
     */
    boolean hasMorePages = false;

    /**
     * True only while the image dialog is open; responses that arrive after dismissal are ignored,
     * so they cannot refill the cleared list.
     */
    boolean isListOpen = false;


    /**
     * Its isListView key stores the last chosen list or grid layout, written by both the tab
     * toggle and the dialog toggle.
     */
    SharedPreferences prefs;

    /**
     * Header AdMob banner; it is added to headerLayout only once it has loaded.
     */
    private AdView bannerAdView;
    private NativeAd nativeAd;
    /**
     * Created only when ads are enabled and not removed; onDestroy cancels it.
     */
    private Timer adTimer;
    /**
     * Volley queue created on the first pre-21 request and reused afterwards; onDestroy stops it.
     */
    private RequestQueue requestQueue;
    /**
     * Set by AdMobInterstitialLoadCallback; set back to null after it is shown or when a load
     * fails.
     */
    com.google.android.gms.ads.interstitial.InterstitialAd adMobInterstitial;
    /**
     * A new instance is created on every loadInterstitial call that chooses the com.facebook.ads
     * network.
     */
    private InterstitialAd fbInterstitial;
    /**
     * Sent on dialog dismissal when the adapter reports a changed star.
     */
    private String starBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_STAR";
    /**
     * Sent after a successful crop, with the cropped Uri in the Image_Uri extra.
     */
    private String cropBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_CROP";

    /**
     * Kept in step by onPause and onResume; both the timer task and showInterstitialAd do nothing
     * ad-related while it is true.
     */
    private boolean isPaused = false;
    boolean isAdShown = false;

    // Preloads an interstitial shortly before the ad interval has elapsed
    private TimerTask adTimerTask = new TimerTask() {
        @Override
        public void run() {
            // This check repeats every 500 ms on the Timer's own thread, not the UI thread.
            if (AppPreferences.getAdShow(PremiumCategoryActivity.this)) {
                long currentTime = System.currentTimeMillis();
                long adStartTime = AppPreferences.getLastDateForAds(activity);
                // The same threshold that showInterstitialAd checks. With an ad duration of 60000
                // ms, a load starts once more than 50500 ms have passed since the last ad was
                // shown.
                if (currentTime - adStartTime > AppPreferences.getAdDuration(PremiumCategoryActivity.this) - 9500L) {
                    // isAdShown is cleared in showInterstitialAd or when a load fails, so later
                    // ticks start no new load while one is outstanding.
                    if (!isAdShown && !isPaused) {
                        isAdShown = true;
                        // loadInterstitial posts the actual ad request to the UI thread with
                        // runOnUiThread.
                        loadInterstitial();
                    }
                }
            }
        }
    };

    /**
     * Records the id through AppPreferences.addUsedQuote; onActivityResult calls it with the id of
     * the image that was just cropped.
     */
    private void saveCategoryId(int catId) {
        AppPreferences.addUsedQuote(activity, catId);
    }

    @SuppressLint({"HardwareIds", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE blocks screenshots and screen recording of this window and hides its content
        // in the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        mainBinding = DataBindingUtil.setContentView(this, R.layout.activity_premium_category);
        activity = this;
        // Must come after setContentView and after activity is assigned: startAdTimer reads
        // preferences through activity and loadTopBanner resizes mainBinding.rlPlaceHolder.
        startAdTimer();
        SDK = Build.VERSION.SDK_INT;
        prefs = getSharedPreferences("MP", MODE_PRIVATE);
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        mainBinding.titleText.setText("Online Images");
        mainBinding.logoImage.setOnClickListener(v -> onBackClick(v));

        ArrayList<String> titleModels = new ArrayList<>();
        titleModels.add("Categories");
        titleModels.add("Starred");
        titleModels.add("Used");
        pagerAdapter = new CustomTabPagerAdapter(getSupportFragmentManager(), titleModels);
        mainBinding.viewPager.setAdapter(pagerAdapter);
        // With three pages, an offscreen limit of 3 keeps every tab's fragment attached while the
        // pager is shown.
        mainBinding.viewPager.setOffscreenPageLimit(3);
        mainBinding.tabLayout.setupWithViewPager(mainBinding.viewPager);
        // Runs after setupWithViewPager because that call creates the tabs that getTabAt(i)
        // returns.
        setupTabIcons(activity, mainBinding.viewPager, mainBinding.tabLayout);
        mainBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                pagerAdapter.setTabSelectedStyle(activity, mainBinding.tabLayout, tab.getPosition());
                // The Categories tab has no layout toggle, so the menu icon is hidden there.
                if (tab.getPosition() == 0) {
                    mainBinding.menuImage.setVisibility(View.GONE);
                } else {
                    mainBinding.menuImage.setVisibility(View.VISIBLE);
                }
                tabPos = tab.getPosition();
                if (tab.getPosition() == 1) {
                    // The casts assume that tab 1 holds a StarredPremiumFragment and tab 2 a
                    // UsedPremiumFragment. The icon shows the layout a tap switches to: the grid
                    // icon while the list layout is on, the list icon while the grid is on.
                    boolean useList = ((StarredPremiumFragment) pagerAdapter.getExistingFragment(1)).adapter.useListLayout;
                    if (useList) {
                        mainBinding.menuImage.setImageResource(R.drawable.ic_gridview_black);
                    } else {
                        mainBinding.menuImage.setImageResource(R.drawable.ic_listview_black);
                    }
                } else if (tab.getPosition() == 2) {
                    boolean useList = ((UsedPremiumFragment) pagerAdapter.getExistingFragment(2)).adapter.useListLayout;
                    if (useList) {
                        mainBinding.menuImage.setImageResource(R.drawable.ic_gridview_black);
                    } else {
                        mainBinding.menuImage.setImageResource(R.drawable.ic_listview_black);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                pagerAdapter.setTabUnselectedStyle(activity, mainBinding.tabLayout, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        });

        mainBinding.menuImage.setOnClickListener(v -> onListViewToggle(v));
    }

    /**
     * Gives each tab a custom view with an icon and a title, coloured lightBlack for the current
     * page and grey otherwise; later colour changes come from the pagerAdapter style calls in the
     * tab listener.
     */
    private void setupTabIcons(Activity activity, ViewPager viewPager, TabLayout tabLayout) {
        activity.getApplicationContext().getAssets();
        // Loops over getCount() pages, which is 3 with the titles built in onCreate; only indices
        // 0 to 2 receive an icon.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            CustomTabBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.custom_tab_view, null, false);
            if (i == 0) {
                binding.icon.setImageResource(R.drawable.ic_edit_quote);
            } else if (i == 1) {
                binding.icon.setImageResource(R.drawable.ic_rate_us2);
            } else if (i == 2) {
                binding.icon.setImageResource(R.drawable.ic_used_icon);
            }
            if (i == viewPager.getCurrentItem()) {
                binding.label.setTextColor(getResources().getColor(R.color.lightBlack));
                binding.icon.setColorFilter(getResources().getColor(R.color.lightBlack));
            } else {
                binding.label.setTextColor(getResources().getColor(R.color.grey));
                binding.icon.setColorFilter(getResources().getColor(R.color.grey));
            }
            binding.label.setText(viewPager.getAdapter().getPageTitle(i));
            tabLayout.getTabAt(i).setCustomView(binding.getRoot());
        }
    }

    /**
     * Upper-cases only the first character, so "nature quotes" becomes "Nature quotes". An empty
     * string makes substring(0, 1) throw.
     */
    private String capitalize(String str) {
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Converts using the display density: 56 dp at density 3.0 gives 168 px. Callers cast the
     * result to int, which drops any fraction.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    /**
     * Requests one page for a category and appends a successful page to premiumImages. Most
     * failure paths hide the spinners and call showPopup, which chooses the inline retry when
     * isLoadingMore is set and the full error view otherwise.
     */
    private void loadPremiumImages(int catId, int pageID) {
        if (Globals.isNetworkAvailable(activity)) {
            // Both branches send the same three values: device id, category id and page number.
            if (SDK >= Build.VERSION_CODES.LOLLIPOP) {
                RetrofitInterfaces apiService = RetrofitClient.getQuoteClient(PremiumCategoryActivity.this).create(RetrofitInterfaces.class);
                apiService.getPremiumImages(deviceId, catId, pageID).enqueue(new Callback<Model_Premium_Image_List>() {
                    @Override
                    public void onResponse(Call<Model_Premium_Image_List> call, retrofit2.Response<Model_Premium_Image_List> response) {
                        // A missing body, or a result other than "success" (case ignored), takes
                        // the failure branch below.
                        if (response.body() != null && response.body().getResult().equalsIgnoreCase("success")) {
                            // When the dialog has been dismissed the page is dropped and the
                            // spinners are left as they are.
                            if (isListOpen) {
                                premiumImages.addAll(response.body().getData());
                                // Only the appended range is announced: with 30 items shown and 30
                                // more arriving, positions 30 to 59 are inserted.
                                imageListAdapter.notifyItemRangeInserted(lastItemIndex, premiumImages.size() - lastItemIndex);
                                lastItemIndex = premiumImages.size();
                                if (isLoadingMore) {
                                    isLoadingMore = false;
                                }
                                // After the append, hasMorePages stays true only for a total that
                                // is a positive multiple of 30, such as 30, 60 or 90. Totals of 25
                                // or 45, and any total up to 19, stop further paging.
                                if (premiumImages.size() <= 19) {
                                    hasMorePages = false;
                                } else {
                                    hasMorePages = true;
                                }
                                if (premiumImages.size() % 30 != 0) {
                                    hasMorePages = false;
                                }
                                setLoading(false);
                            }
                        } else {
                            setLoading(false);
                            // A failed first page shows the full error view. A failed later page
                            // only stops paging and keeps the items already loaded.
                            if (!isLoadingMore) {
                                showPopup();
                            } else {
                                isLoadingMore = false;
                                hasMorePages = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Model_Premium_Image_List> call, Throwable t) {
                        // isLoadingMore is not cleared here, so scrolling starts no new page until
                        // a retry loads the same pageID successfully.
                        setLoading(false);
                        showPopup();
                    }
                });
            } else {
                // The URL is the package-specific base from getquoteBaseUrl followed by the
                // premium-images path.
                String quote_category = new Secrets().getquoteBaseUrl(activity.getPackageName()) + "premium-images";
                StringRequest postRequest = new StringRequest(Request.Method.POST, quote_category, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String success) {
                        // A body whose result is missing or not success changes nothing on screen.
                        // One that does not parse shows the error view.
                        if (success != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(success);
                                if (jsonObject.has("result")) {
                                    String result = jsonObject.getString("result");
                                    if (result.equalsIgnoreCase("success")) {
                                        Model_Premium_Image_List jsonResponse;
                                        Gson gson = new Gson();
                                        // Gson maps the whole body onto the same model the
                                        // Retrofit branch receives, so both branches append the
                                        // same way.
                                        jsonResponse = gson.fromJson(success, Model_Premium_Image_List.class);
                                        // A success result without a data list is handled like a
                                        // failed page.
                                        if (jsonResponse != null && jsonResponse.getData() != null) {
                                            if (isListOpen) {
                                                premiumImages.addAll(jsonResponse.getData());
                                                imageListAdapter.notifyItemRangeInserted(lastItemIndex, premiumImages.size() - lastItemIndex);
                                                lastItemIndex = premiumImages.size();
                                                if (isLoadingMore) {
                                                    isLoadingMore = false;
                                                }
                                                if (premiumImages.size() <= 19) {
                                                    hasMorePages = false;
                                                } else {
                                                    hasMorePages = true;
                                                }
                                                if (premiumImages.size() % 30 != 0) {
                                                    hasMorePages = false;
                                                }
                                                setLoading(false);
                                            }
                                        } else {
                                            setLoading(false);
                                            if (!isLoadingMore) {
                                                showPopup();
                                            } else {
                                                isLoadingMore = false;
                                                hasMorePages = false;
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Malformed JSON and Gson mapping errors both end up here.
                                setLoading(false);
                                showPopup();
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        setLoading(false);
                        showPopup();
                    }
                }) {
                    @Override
                    protected Response<String> parseNetworkResponse(NetworkResponse response) {
                        return super.parseNetworkResponse(response);
                    }

                    @Override
                    public Map<String, String> getHeaders() {
                        return new HashMap<>();
                    }

                    // Volley sends these as form fields in the POST body; the numeric ids are
                    // turned into strings by concatenation.
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        params.put("device_id", deviceId);
                        params.put("premium_cat_id", "" + catId);
                        params.put("page", "" + pageID);
                        return params;
                    }
                };
                // One queue serves every later page and retry.
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(activity);
                }
                requestQueue.add(postRequest);
            }
        } else {
            // Without a network connection no request is made, and the error or retry view appears
            // at once.
            setLoading(false);
            showPopup();
        }
    }

    /**
     * What to do after an interstitial closes; only "back" has an effect, making finishOrContinue
     * finish the activity.
     */
    String pendingAction = "";

    /**
     * Reached either directly from showInterstitialAd when no ad is shown, or from
     * AdMobFullScreenCallback after dismissal. It clears "back" before finishing, so a second call
     * does not finish again.
     */
    final void finishOrContinue() {
        if (pendingAction.equalsIgnoreCase("back")) {
            pendingAction = "";
            finish();
        } else {
            pendingAction.equalsIgnoreCase("quote");
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so leaving only happens through showInterstitialAd and
        // finishOrContinue, after an ad if one is ready.
        pendingAction = "back";
        showInterstitialAd();
    }

    private void onBackClick(View v) {
        playClickSound(R.raw.button_tap);
        pendingAction = "back";
        showInterstitialAd();
    }

    /**
     * Flips the list or grid layout of the Starred (1) or Used (2) tab, updates the menu icon and
     * saves the choice under isListView, the same key the image dialog reads. On the Categories
     * tab it returns before anything is saved.
     */
    private void onListViewToggle(View v) {
        playClickSound(R.raw.button_tap);
        boolean useListLayout=false;
        SharedPreferences.Editor editor = prefs.edit();
        switch (mainBinding.tabLayout.getSelectedTabPosition()) {
            case 1:
                 useListLayout = ((StarredPremiumFragment) pagerAdapter.getExistingFragment(1)).adapter.useListLayout;
                if (!useListLayout) {
                    ((StarredPremiumFragment) pagerAdapter.getExistingFragment(1)).adapter.useListLayout = true;
                    ((StarredPremiumFragment) pagerAdapter.getExistingFragment(1)).adapter.notifyDataSetChanged();
                    mainBinding.menuImage.setImageResource(R.drawable.ic_gridview_black);
                    ((StarredPremiumFragment) pagerAdapter.getExistingFragment(1)).setListLayout();
                    editor.putBoolean("isListView", true);
                } else {
                    ((StarredPremiumFragment) pagerAdapter.getExistingFragment(1)).adapter.useListLayout = false;
                    ((StarredPremiumFragment) pagerAdapter.getExistingFragment(1)).adapter.notifyDataSetChanged();
                    mainBinding.menuImage.setImageResource(R.drawable.ic_listview_black);
                    ((StarredPremiumFragment) pagerAdapter.getExistingFragment(1)).setGridLayout();
                    editor.putBoolean("isListView", false);
                }
                break;
            case 2:
                 useListLayout = ((UsedPremiumFragment) pagerAdapter.getExistingFragment(2)).adapter.useListLayout;
                if (!useListLayout) {
                    ((UsedPremiumFragment) pagerAdapter.getExistingFragment(2)).adapter.useListLayout = true;
                    ((UsedPremiumFragment) pagerAdapter.getExistingFragment(2)).adapter.notifyDataSetChanged();
                    mainBinding.menuImage.setImageResource(R.drawable.ic_gridview_black);
                    ((UsedPremiumFragment) pagerAdapter.getExistingFragment(2)).setListLayout();
                    editor.putBoolean("isListView", true);
                } else {
                    ((UsedPremiumFragment) pagerAdapter.getExistingFragment(2)).adapter.useListLayout = false;
                    ((UsedPremiumFragment) pagerAdapter.getExistingFragment(2)).adapter.notifyDataSetChanged();
                    mainBinding.menuImage.setImageResource(R.drawable.ic_listview_black);
                    ((UsedPremiumFragment) pagerAdapter.getExistingFragment(2)).setGridLayout();
                    editor.putBoolean("isListView", false);
                }
                break;
            default:
                return;
        }
        editor.apply();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful UCrop result is handled. The image id comes from the adapter of the
        // last selected tab.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            int catid;

            if(tabPos==1) {
                catid=((StarredPremiumFragment)pagerAdapter.getExistingFragment(1)).adapter.selectedId;
        }
            else if(tabPos==2)
            {
                catid=((UsedPremiumFragment)pagerAdapter.getExistingFragment(2)).adapter.selectedId;
            }
            else {
                // On tab 0 the id comes from imageListAdapter, which exists only after
                // openPremiumImageList has run.
                catid=imageListAdapter.selectedImageId;
            }
            saveCategoryId(catid);
            Intent broadCastIntent = new Intent(cropBroadcastAction);
            broadCastIntent.putExtra("Image_Uri", resultUri.toString());
            // Receivers of the crop action get the cropped file's Uri as a string in Image_Uri.
            sendBroadcast(broadCastIntent);
            if (dialog != null) {
                dialog.dismiss();
            }
            // After closing the dialog (its dismiss listener resets paging), this leaves through
            // the same interstitial path that Back uses.
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the ad timer and stops the Volley queue; any exception from cancelling a dialog
        // still on screen is only printed.
        if (adTimer != null) {
            adTimer.cancel();
        }
        if (requestQueue != null) {
            requestQueue.stop();
        }
        try {
            if (dialog != null && dialog.isShowing())
                dialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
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

    private void showTopNativeAd(NativeAd nativeAd) {
        // Kept in a field and rendered into the header template with default styles.
        this.nativeAd = nativeAd;
        TemplateStyles templateStyles = new TemplateStyles.StylesHolder().getStyles();
        mainBinding.nativeTemplate.setStyles(templateStyles);
        mainBinding.nativeTemplate.setNativeAd(this.nativeAd);
    }

    private void showBottomNativeAd(NativeAd nativeAd) {
        TemplateStyles templateStyles = new TemplateStyles.StylesHolder().getStyles();
        // Draws into the dialog's template, so the dialog must have been opened.
        dialogBinding.templateAd.setStyles(templateStyles);
        dialogBinding.templateAd.setNativeAd(nativeAd);
    }

    private void loadFbInterstitial() {
        // Expects loadInterstitial to have just created fbInterstitial; load events go to
        // PremiumCategoryFbInterstitialListener with this activity.
        InterstitialAd.InterstitialAdLoadConfigBuilder loadAdConfig = fbInterstitial.buildLoadAdConfig();
        loadAdConfig.withAdListener(new PremiumCategoryFbInterstitialListener(this));
        fbInterstitial.loadAd(loadAdConfig.build());
    }

    private void loadAdMobInterstitial(AdRequest adRequest) {
        // The static load reports to AdMobInterstitialLoadCallback, which stores the ad in
        // adMobInterstitial and attaches the dismissal callback.
        com.google.android.gms.ads.interstitial.InterstitialAd.load(PremiumCategoryActivity.this, getString(R.string.gl_today_quote_inter), adRequest, new AdMobInterstitialLoadCallback(this));
    }

    private void playClickSound(int sound) {
        // Plays only when sound is on in AppPreferences. Each call creates its own MediaPlayer and
        // releases it on completion. Any exception inside the try, including a null player from
        // create, is only printed.
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mp = MediaPlayer.create(activity, sound);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(activity, sound);
                }
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void loadFbBanner() {
        // Used as the header banner when the banner network preference chooses com.facebook.ads,
        // and as the last fallback after the AdMob native ad fails.
        com.facebook.ads.AdView fbBannerAdView = new com.facebook.ads.AdView(activity, getString(R.string.fb_banner13_quotes_common), AdSize.BANNER_HEIGHT_50);
        mainBinding.contentLayout.addView(fbBannerAdView);
        fbBannerAdView.loadAd(fbBannerAdView.buildLoadAdConfig().withAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // contentLayout becomes visible only on a load; errors leave it as it was.
                mainBinding.contentLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        }).build());
    }

    private void loadTopNativeAd() {
        // Second step of the header fallback chain after the AdMob banner fails; if this native ad
        // also fails, the com.facebook.ads banner is tried.
        mainBinding.nativeTemplate.setTemplateType(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.gl_native_banner_premiumcategory));
        builder.forNativeAd(nativeAd1 -> showTopNativeAd(nativeAd1));
        final AdLoader adLoad = builder.withAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                mainBinding.nativeTemplate.setVisibility(View.GONE);
                loadFbBanner();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mainBinding.nativeTemplate.setVisibility(View.VISIBLE);
                Globals.logFirebaseEvent(activity, "backed_banner_displayed");
            }
        }).build();

        adLoad.loadAd(new AdRequest.Builder().build());

    }

    private void loadBottomNativeAd() {
        // Fallback for the dialog when its bottom banner fails; a failure here only hides the
        // template.
        dialogBinding.templateAd.setTemplateType(this);
        AdLoader.Builder builder = new AdLoader.Builder(this, getString(R.string.gl_native_banner_premiumcategory));
        builder.forNativeAd(nativeAd -> showBottomNativeAd(nativeAd));
        final AdLoader adLoad = builder.withAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                dialogBinding.templateAd.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                dialogBinding.templateAd.setVisibility(View.VISIBLE);
            }
        }).build();

        adLoad.loadAd(new AdRequest.Builder().build());

    }

    private void loadInterstitial() {
        // The network is chosen from AppPreferences on every call. The caller is the Timer thread,
        // so the com.facebook.ads object is created here and the loads themselves run on the UI
        // thread.
        if (AppPreferences.getInterAdNetworkFB(activity)) {
            fbInterstitial = new InterstitialAd(this, getResources().getString(R.string.fb_today_quote_inter));
            runOnUiThread(this::loadFbInterstitial);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            runOnUiThread(() -> loadAdMobInterstitial(adRequest));
        }
    }

    private void loadTopBanner() {
        com.google.android.gms.ads.AdSize adMobAdSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        // Reserves the header height before loading, as the larger of the SMART_BANNER pixel
        // height and AppUtils.dpToPx(50). If those are 64 and 100, the placeholder gets 100 px.
        int bannerHeight = Math.max(adMobAdSize.getHeightInPixels(this), (int) (AppUtils.dpToPx(50, this)));
        mainBinding.rlPlaceHolder.getLayoutParams().height = bannerHeight;
        if (AppPreferences.getBannerAdNetworkFB(activity)) {
            loadFbBanner();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(getString(R.string.gl_premium_category_banner));
            bannerAdView.setAdSize(adMobAdSize);
            bannerAdView.loadAd(adRequest);
            bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));
            bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    // On failure the header is emptied and the native ad is tried. On success the
                    // banner replaces whatever the header held.
                    mainBinding.headerLayout.removeAllViews();
                    loadTopNativeAd();
                    Globals.logFirebaseEvent(activity, "backed_banner_requested");
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    mainBinding.headerLayout.removeAllViews();
                    mainBinding.headerLayout.addView(bannerAdView);
                }
            });
        }
    }

    private void loadBottomBanner() {
        // Always AdMob, using the same sizing and fallback as the header banner but inside the
        // dialog with a local AdView.
        AdView bannerAdView = new AdView(activity);
        com.google.android.gms.ads.AdSize adMobAdSize = com.google.android.gms.ads.AdSize.SMART_BANNER;
        int bannerHeight = Math.max(adMobAdSize.getHeightInPixels(this), (int) (AppUtils.dpToPx(50, this)));
        dialogBinding.overlayLayout.getLayoutParams().height = bannerHeight;
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerAdView.setAdUnitId(getString(R.string.gl_premium_category_banner));
        bannerAdView.setAdSize(adMobAdSize);
        bannerAdView.loadAd(adRequest);
        bannerAdView.setBackgroundColor(Color.parseColor("#CCCCCC"));
        bannerAdView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                dialogBinding.mainLayout.removeAllViews();
                loadBottomNativeAd();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                dialogBinding.mainLayout.removeAllViews();
                dialogBinding.mainLayout.addView(bannerAdView);
            }
        });

    }

    /**
     * Adds a listener that shows the scroll-to-top button once the first visible position passes 5
     * in list mode or 10 in grid mode. It also requests the next page when the last visible
     * position is beyond itemCount - 6: with 30 items, reaching position 25 asks for page 2.
     */
    private void setupScrollPaging() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The branch has to match the manager currently on recyclerList; the dialog toggle
                // keeps that manager and useQuoteLayout in step.
                if (imageListAdapter.useQuoteLayout) {
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (firstVisibleItem > 5) {
                        dialogBinding.fabAdd.show();
                    } else {
                        dialogBinding.fabAdd.hide();
                    }
                    if (hasMorePages) {
                        if (!isLoadingMore) {
                            if ((lastVisibleItem) > (imageListAdapter.getItemCount() - 6)) {
                                // pageID is advanced and isLoadingMore set before the request, so
                                // scroll events during the load start nothing further.
                                pageID += 1;
                                isLoadingMore = true;
                                dialogBinding.progressBar.setVisibility(View.VISIBLE);
                                loadPremiumImages(catID, pageID);
                            }
                        }
                    }
                } else {
                    int[] firstVisibleItems = staggeredLayoutManager.findFirstVisibleItemPositions(null);
                    int[] lastVisibleItems = staggeredLayoutManager.findLastVisibleItemPositions(null);
                    // In the two-column grid only the first span's positions are checked.
                    int lastVisibleItem = lastVisibleItems[0];

                    if (firstVisibleItems[0] > 10) {
                        dialogBinding.fabAdd.show();
                    } else {
                        dialogBinding.fabAdd.hide();
                    }
                    if (hasMorePages) {
                        if (!isLoadingMore) {
                            if (lastVisibleItem > imageListAdapter.getItemCount() - 6) {
                                pageID += 1;
                                isLoadingMore = true;
                                dialogBinding.progressBar.setVisibility(View.VISIBLE);
                                loadPremiumImages(catID, pageID);
                            }
                        }
                    }
                }
            }
        };
        // Added to the new RecyclerView of each dialog, so each dialog has exactly one of these
        // listeners.
        dialogBinding.recyclerList.addOnScrollListener(scrollListener);
    }


    /**
     * Builds and shows a new full-screen dialog on every call, then sets up its bottom banner,
     * layout, paging and first page request. Everything it fills is reset by the dismiss listener.
     */
    public void openPremiumImageList(int categoryId, String categoryName) {
        isListOpen = true;
        dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_premium_list_screen, null, false);
        dialog = new Dialog(activity, R.style.MY_DIALOG_Edit_Quote);
        dialog.setCancelable(true);
        dialog.setContentView(dialogBinding.getRoot());
        if (Build.VERSION.SDK_INT >= 21) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        }
        // The dialog is not shown while the activity is finishing, but the rest of the setup still
        // runs.
        if (!isFinishing()) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
        loadBottomBanner();
        dialogBinding.titleText.setText(capitalize(categoryName));
        // Dismissal sends the star broadcast if any star changed, then empties the list and resets
        // paging so the next opening starts again at page 1.
        dialog.setOnDismissListener(dialog -> {
            if (imageListAdapter.starChanged) {
                Intent starPrivacyIntent = new Intent(starBroadcastAction);
                sendBroadcast(starPrivacyIntent);
            }
            isListOpen = false;
            premiumImages.clear();
            imageListAdapter.notifyDataSetChanged();
            pageID = 1;
            lastItemIndex = 0;
            hasMorePages = false;
            isLoadingMore = false;
        });

        // The two-column vertical grid is used for grid mode and the linear manager for list mode;
        // both are kept so the toggle can swap between them.
        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(activity);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Leaves 56 dp above the list. Grid mode also adds 7.5 dp side margins, which is 15 px at
        // density 2.0 and 20 px at 2.75 after the int cast.
        rlParams.setMargins(0, (int) dpToPx(56), 0, 0);
        dialogBinding.recyclerList.setLayoutParams(rlParams);
        dialogBinding.recyclerList.setPadding(0, (int) dpToPx(0), 0, 0);
        imageListAdapter = new PremiumImageAdapter(premiumImages, activity);

        // Falls back to the list layout when isListView has never been saved.
        if (prefs.getBoolean("isListView", true)) {
            dialogBinding.recyclerList.setLayoutManager(linearLayoutManager);
            dialogBinding.imageRight.setImageResource(R.drawable.ic_gridview_black);
            imageListAdapter.useQuoteLayout = true;

        } else {
            dialogBinding.recyclerList.setLayoutManager(staggeredLayoutManager);
            dialogBinding.imageRight.setImageResource(R.drawable.ic_listview_black);
            imageListAdapter.useQuoteLayout = false;

            rlParams.rightMargin = (int) dpToPx(7.5f);
            rlParams.leftMargin = (int) dpToPx(7.5f);
            rlParams.setMargins((int) dpToPx(7.5f), (int) dpToPx(56), (int) dpToPx(7.5f), 0);
            dialogBinding.recyclerList.setLayoutParams(rlParams);
            dialogBinding.recyclerList.setPadding(0, (int) dpToPx(0), 0, 0);
        }
        dialogBinding.recyclerList.setAdapter(imageListAdapter);
        setupScrollPaging();
        dialogBinding.imageLeft.setOnClickListener(v -> {
            playClickSound(R.raw.button_tap);
            dialog.dismiss();
        });

        // Swaps the manager and sets the adapter again so every item is bound in the new layout.
        // The choice is saved under the same isListView key that the tabs use.
        dialogBinding.imageRight.setOnClickListener(v -> {
            playClickSound(R.raw.button_tap);

            SharedPreferences.Editor editor;
            if (imageListAdapter.useQuoteLayout) {
                imageListAdapter.useQuoteLayout = false;
                imageListAdapter.notifyDataSetChanged();
                dialogBinding.imageRight.setImageResource(R.drawable.ic_listview_black);
                dialogBinding.recyclerList.setLayoutManager(staggeredLayoutManager);
                dialogBinding.recyclerList.setAdapter(imageListAdapter);
                RelativeLayout.LayoutParams rlParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rlParams1.rightMargin = (int) dpToPx(7.5f);
                rlParams1.leftMargin = (int) dpToPx(7.5f);
                rlParams1.setMargins((int) dpToPx(7.5f), (int) dpToPx(56), (int) dpToPx(7.5f), 0);
                dialogBinding.recyclerList.setLayoutParams(rlParams1);
                dialogBinding.recyclerList.setPadding(0, (int) dpToPx(0), 0, 0);
                editor = prefs.edit();
                editor.putBoolean("isListView", false);

            } else {
                imageListAdapter.useQuoteLayout = true;
                imageListAdapter.notifyDataSetChanged();
                dialogBinding.imageRight.setImageResource(R.drawable.ic_gridview_black);
                dialogBinding.recyclerList.setLayoutManager(linearLayoutManager);
                dialogBinding.recyclerList.setAdapter(imageListAdapter);
                RelativeLayout.LayoutParams rlParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rlParams1.rightMargin = 0;
                rlParams1.leftMargin = 0;
                rlParams1.setMargins(0, (int) dpToPx(56), 0, 0);
                dialogBinding.recyclerList.setLayoutParams(rlParams1);
                dialogBinding.recyclerList.setPadding(0, (int) dpToPx(0), 0, 0);
                editor = prefs.edit();
                editor.putBoolean("isListView", true);
            }
            editor.apply();
        });

        dialogBinding.fabAdd.setOnClickListener(view -> {
            playClickSound(R.raw.button_tap);
            dialogBinding.recyclerList.smoothScrollToPosition(0);
        });
        // catID is stored before the first request because paging and both retries reload with it;
        // pageID is 1 here, either at start or after a dismissal reset.
        catID = categoryId;
        loadPremiumImages(catID, pageID);
    }

    /**
     * Only runs when ads are shown and not removed: it schedules adTimerTask every 500 ms (first
     * after 500 ms) and loads the header banner. A TimerTask can be scheduled only once, so this
     * must run once per activity.
     */
    private void startAdTimer() {
        if (AppPreferences.getAdShow(activity) && !AppPreferences.getRemoveAds(activity)) {
            adTimer = new Timer("MainActivity");
            long delay = 500L;
            long period = 500L;
            adTimer.schedule(adTimerTask, delay, period);
            loadTopBanner();

        }
    }

    /**
     * Re-checks the Starred tab's empty state, but only while that tab is selected.
     */
    public void refreshStared() {
        if(tabPos==1)
        {
            ((StarredPremiumFragment)pagerAdapter.getExistingFragment(1)).checkEmptyState();
        }
    }

    public void showInterstitialAd() {
        long currentTime = System.currentTimeMillis();
        long adStartTime = AppPreferences.getLastDateForAds(activity);
        // An ad is considered only if ads are not removed, the activity is not paused and the same
        // interval-minus-9500 ms threshold as the timer has passed. Otherwise, or when the chosen
        // network has no ready ad, control goes straight to finishOrContinue.
        if (!AppPreferences.getRemoveAds(activity) && (currentTime - adStartTime) > (AppPreferences.getAdDuration(PremiumCategoryActivity.this) - 9500L) && !isPaused) {
            if (AppPreferences.getInterAdNetworkFB(activity)) {
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    fbInterstitial.show();
                    isAdShown = false;
                    // Restarting the interval and clearing isAdShown lets the timer preload the
                    // next ad. The early return leaves finishing to the ad's callbacks.
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    return;
                }
            } else {
                if (adMobInterstitial != null) {
                    AppOpenManager.isFullScreenAdShowing = true;
                    adMobInterstitial.show(activity);
                    // An AdMob interstitial can be shown once, so the reference is dropped; the
                    // stored AdMobFullScreenCallback later calls finishOrContinue.
                    adMobInterstitial = null;
                    isAdShown = false;
                    AppPreferences.setLastDateForAds(activity, System.currentTimeMillis());
                    return;
                }
            }
        }
        finishOrContinue();
    }

    /**
     * true shows only the secondary spinner; false hides it and the paging spinner that scroll
     * paging turns on.
     */
    private void setLoading(boolean isLoading) {
        if (isLoading) {
            dialogBinding.progressBarSecond.setVisibility(View.VISIBLE);
        } else {
            dialogBinding.progressBarSecond.setVisibility(View.GONE);
            dialogBinding.progressBar.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public void showPopup() {
        // The inline retry (leftLayout) is shown while a later page was loading, and the full
        // error card otherwise.
        if (isLoadingMore) {
            dialogBinding.leftLayout.setVisibility(View.VISIBLE);
        } else {
            dialogBinding.includeProgress.contentLayout.setVisibility(View.VISIBLE);
        }
        // Click listeners are replaced on every call, so repeated failures never stack handlers.
        // Both retries reload catID at the current pageID, so a failed page N is requested again
        // rather than skipped.
        dialogBinding.includeProgress.card.setOnClickListener(v -> {
            playClickSound(R.raw.button_tap);
            dialogBinding.includeProgress.contentLayout.setVisibility(View.GONE);
            setLoading(true);
            loadPremiumImages(catID, pageID);
        });
        dialogBinding.subtitleText.setOnClickListener(v -> {
            playClickSound(R.raw.button_tap);
            dialogBinding.leftLayout.setVisibility(View.GONE);
            // This retry reuses the paging spinner, and isLoadingMore stays set until the page
            // succeeds.
            dialogBinding.progressBar.setVisibility(View.VISIBLE);
            loadPremiumImages(catID, pageID);
        });
    }
}

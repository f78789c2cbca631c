/*
 * Shows the user's starred premium images in a paged recycler view, fetched from a server using
 * the comma-joined starred IDs kept in AppPreferences. onCreateView builds the list and grid
 * layout managers, the adapter over the shared imageList, and the scroll, pull-to-refresh and
 * broadcast listeners; setUserVisibleHint starts the first load. loadStarredImages sends a
 * Retrofit request on Lollipop and newer or a Volley POST below, appends each successful page to
 * imageList and notifies the adapter from lastLoadedIndex. Scrolling near the end bumps page and
 * loads again while hasMore is true and no load is running, and refresh or the star broadcast
 * clears the list and restarts from page 1. Failures show a full-screen or inline retry view, with
 * showingError keeping showRetry from running again until a retry is tapped.
 */
package com.example.videomaster.createquote.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.videomaster.createquote.model.ModelPremiumImageList;
import com.example.videomaster.createquote.model.Model_Premium_Image_List;
import com.example.videomaster.databinding.FragmentStaredPremiumBinding;
import com.example.videomaster.premium.adapter.PremiumImageAdapter2;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.utils.AppPreferences;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import bellaren.videostatus.boo.R;
import bellaren.videostatus.boo.Secrets;

public class StarredPremiumFragment extends Fragment {

    /**
     * Assigned in onCreateView; every helper here reads it, so none of them may run before the
     * view is created.
     */
    Activity activity;
    /**
     * Wraps imageList itself, so rows appear by adding to imageList and then sending a notify call
     * to this adapter.
     */
    public PremiumImageAdapter2 adapter;
    LinearLayoutManager linearLayoutManager;
    StaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * Backing list shared with the adapter; pages are appended in order and it is cleared on
     * refresh or on a star broadcast.
     */
    ArrayList<ModelPremiumImageList> imageList = new ArrayList<>();
    /**
     * One-based page number sent to the server; the scroll listener increments it before
     * requesting, retries resend the same value, and refresh resets it to 1.
     */
    private int page = 1;
    SharedPreferences prefs;
    /**
     * True from a scroll-triggered request until its response is handled; it blocks further paging
     * and pull-to-refresh, and chooses which error layout showRetry uses.
     */
    boolean isLoadingMore = false;
    /**
     * Whether another page may exist; recomputed after each successful page and cleared on
     * pull-to-refresh.
     */
    boolean hasMore = false;
    FragmentStaredPremiumBinding binding;
    /**
     * True while a retry view is showing; only the retry click handlers set it back to false.
     */
    boolean showingError = false;
    private String androidId;
    /**
     * Broadcast action that starReceiver listens for to reload the list.
     */
    private String starAction="com.emergingcoders.quotescreator.BROADCAST_STAR";
    /**
     * Where the next page's items are inserted: the list size after each page is appended. It is
     * reset to 0 whenever the list is cleared.
     */
    int lastLoadedIndex = 0;
    /**
     * Set once any server response has been handled, so later visibility changes do not load
     * again.
     */
    boolean hasLoaded = false;
    boolean refreshRequested = false;
    /**
     * Chooses the request path in loadStarredImages: Retrofit at Lollipop and above, Volley below.
     */
    private int sdkVersion = Build.VERSION.SDK_INT;
    BroadcastReceiver starReceiver;
    /**
     * Created on the first Volley request and stopped in onDestroy.
     */
    private RequestQueue requestQueue;
    RecyclerView.OnScrollListener scrollListener;

    public StarredPremiumFragment() { }

    /**
     * Converts density-independent pixels with the screen density; for example 7.5dp at density
     * 2.0 gives 15.0, which callers cast down to 15 px.
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    /**
     * Plays a raw sound only when the sound preference is on; a new MediaPlayer is created per
     * call and released in its completion listener, and any exception is only logged.
     */
    private void playSound(int res) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mp = MediaPlayer.create(activity, res);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(activity, res);
                }
                mp.start();
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Passing true shows only the main progress bar; passing false hides both it and the load-more
     * spinner.
     */
    private void showProgress(boolean show){
        if(show){
            binding.progressBar.setVisibility(View.VISIBLE);
        }else {
            binding.progressBar.setVisibility(View.GONE);
            binding.loadMoreProgress.setVisibility(View.GONE);

        }
    }
    /**
     * The branch followed depends on adapter.useListLayout, so that flag must match the layout
     * manager attached to the recycler view.
     */
    private void setupScrollListener() {
        scrollListener  =new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                /* Show or hide the scroll-to-top button */
                if (adapter.useListLayout) {
                    int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // In list mode the top button appears once the first visible row is past
                    // position 5.
                    if (firstVisiblePosition > 5) {
                        binding.scrollTopButton.show();
                    } else {
                        binding.scrollTopButton.hide();
                    }
                    if (hasMore && !isLoadingMore) {
                        // Loading begins once the last visible item is within 6 of adapter.getItemCount(),
                        // before the user reaches the very end.
                        if (lastVisibleItem > (adapter.getItemCount() - 6)) {
                            // End has been reached, do some pagination work
                            page++;
                            // Set before the request so further scroll events cannot start a
                            // second request for the next page.
                            isLoadingMore = true;
                            binding.loadMoreProgress.setVisibility(View.VISIBLE);
                            loadStarredImages(page);
                        }
                    }
                }else{
                        // Passing null lets the manager allocate one entry per span (two here);
                        // only the first column's entry is used below.
                        int[] firstVisiblePositions = staggeredLayoutManager.findFirstVisibleItemPositions(null);
                        int[] lastVisibleItemPositions =staggeredLayoutManager.findLastVisibleItemPositions(null);
                    // The grid shows the top button later than the list, past position 10 in the
                    // first column.
                    if (firstVisiblePositions[0] > 10) {
                        binding.scrollTopButton.show();
                    } else {
                        binding.scrollTopButton.hide();
                    }
                    if ( hasMore && !isLoadingMore) {
                        // For example, with 30 items this fires once the first column's last
                        // visible position reaches 25 or more.
                        if (lastVisibleItemPositions[0] > (adapter.getItemCount() - 6) ) {
                            // End has been reached, do some pagination work
                            page++;
                            isLoadingMore = true;
                            binding.loadMoreProgress.setVisibility(View.VISIBLE);
                            loadStarredImages(page);
                        }
                    }

                }


            }

        };
        // Registered once from onCreateView, so a single listener serves both layouts through the
        // useListLayout check.
        binding.recyclerView.addOnScrollListener(scrollListener);
    }
    /**
     * Loads the current page the first time the fragment becomes visible; hasLoaded prevents
     * repeat loads once a response has been handled.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && !hasLoaded) {
            binding.errorLayout.contentLayout.setVisibility(View.GONE);
            loadStarredImages(page);
        }

    }

    /**
     * Unregisters the receiver registered in onCreateView; the exception unregisterReceiver throws
     * when nothing is registered is swallowed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            activity.unregisterReceiver(starReceiver);
        }catch (Exception e){}

    }

    /**
     * Stops the Volley queue's dispatchers and drops the reference; a later Volley request would
     * build a fresh queue.
     */
    @Override
    public void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }


    /**
     * Three outcomes: with no network it shows the retry view, with no starred IDs it shows the
     * empty view without a request, and otherwise it requests the given page of starred images.
     */
    public void loadStarredImages(int page){

        if (Globals.isNetworkAvailable(activity)) {


            if (AppPreferences.getStarredImages(activity) != null && AppPreferences.getStarredImages(activity).size() > 0) {
                String staredImgIds = "";
                for (int i = 0; i < AppPreferences.getStarredImages(activity).size(); i++) {
                    // Joins the stored IDs with commas and no leading comma; for example IDs 12, 7
                    // and 40 become "12,7,40".
                    staredImgIds = (i == 0) ? staredImgIds + AppPreferences.getStarredImages(activity).get(i) : staredImgIds + "," + AppPreferences.getStarredImages(activity).get(i) + "";
                }

                // Retrofit on Lollipop and newer, Volley below
                if (sdkVersion >= Build.VERSION_CODES.LOLLIPOP) {

                    RetrofitInterfaces service = RetrofitClient.getQuoteClient(getContext()).create(RetrofitInterfaces.class);

                    // The callback may arrive after the user has scrolled again; isLoadingMore
                    // keeps the listener from asking for another page meanwhile.
                    service.getStarredPremiumImages(staredImgIds, page).enqueue(new Callback<Model_Premium_Image_List>() {
                        @Override
                        public void onResponse(Call<Model_Premium_Image_List> call, Response<Model_Premium_Image_List> response) {

                            // A page counts as loaded only with a non-null body whose result
                            // equals "success", ignoring case.
                            if (response.body() != null && response.body().getResult().equalsIgnoreCase("success")) {

                                // Updates are skipped while the activity is finishing, so a late
                                // response does not touch the list.
                                if (!activity.isFinishing()) {

                                    imageList.addAll(response.body().getData());
                                    // Notifies only the new range; for example with 30 items
                                    // already shown and 30 more arriving, this inserts at 30 for
                                    // 30 items and lastLoadedIndex becomes 60.
                                    adapter.notifyItemRangeInserted(lastLoadedIndex, imageList.size() - lastLoadedIndex);
                                    lastLoadedIndex = imageList.size();
                                    if (isLoadingMore)
                                        isLoadingMore = false;
                                    hasLoaded = true;
                                    // Together with the next line, hasMore stays true only when
                                    // the size is a positive multiple of 30: 30 or 60 allow
                                    // another page, while 0, 20 or 45 end paging.
                                    hasMore = (imageList.size() > 0 && imageList.size() > 19);
                                    if (imageList.size() % 30 != 0) hasMore = false;

                                    // Hide the progress bars
                                    showProgress(false);
                                    binding.emptyView.setVisibility(View.GONE);
                                }
                            } else {
                                // On a non-success result during the first load the empty view is
                                // shown; during a load-more it only clears isLoadingMore so
                                // scrolling can trigger again.
                                if (!activity.isFinishing()) {
                                    if (!isLoadingMore) {
                                        binding.emptyView.setVisibility(View.VISIBLE);

                                    } else {
                                        isLoadingMore = false;
                                    }
                                    // Hide the progress bars
                                    showProgress(false);
                                    hasLoaded = true;
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<Model_Premium_Image_List> call, Throwable t) {
                            showProgress(false);
                            if (!showingError)
                                showRetry();
                        }
                    });
                } else {

                    // POSTs to the endpoint formed from the base URL that Secrets returns for this
                    // package name.
                    String url = new Secrets().getquoteBaseUrl(activity.getPackageName()) + "get-starred-premium-image";
                    // Effectively final copy so the anonymous getParams override can read the ID
                    // string.
                    String finalStaredImgIds = staredImgIds;
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                            new com.android.volley.Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {

                                    if (response != null) {
                                        try {
                                            JSONObject object = new JSONObject(response);
                                            // Only a response carrying result equal to "success"
                                            // (any case) is turned into a model; other results
                                            // take none of the branches below.
                                            if (object.has("result") && object.getString("result").equalsIgnoreCase("success")) {
                                                Gson gson = new Gson();
                                                // Gson maps the whole body onto the same model the
                                                // Retrofit path receives, so both paths update the
                                                // list identically.
                                                Model_Premium_Image_List model_premium_image_list = gson.fromJson(response, Model_Premium_Image_List.class);

                                                if (model_premium_image_list != null && model_premium_image_list.getData() != null) {
                                                    if (!activity.isFinishing()) {

                                                        imageList.addAll(model_premium_image_list.getData());
                                                        adapter.notifyItemRangeInserted(lastLoadedIndex, imageList.size() - lastLoadedIndex);
                                                        lastLoadedIndex = imageList.size();
                                                        if (isLoadingMore)
                                                            isLoadingMore = false;
                                                        hasLoaded = true;
                                                        hasMore = (imageList.size() > 0 && imageList.size() > 19);
                                                        if (imageList.size() % 30 != 0) hasMore = false;

                                                        // Hide the progress bars
                                                        showProgress(false);
                                                        binding.emptyView.setVisibility(View.GONE);
                                                    }
                                                } else {
                                                    // Null model or null data is handled like a
                                                    // non-success result in the Retrofit path.
                                                    if (!activity.isFinishing()) {
                                                        if (!isLoadingMore) {
                                                            binding.emptyView.setVisibility(View.VISIBLE);

                                                        } else {
                                                            isLoadingMore = false;
                                                        }
                                                        // Hide the progress bars
                                                        showProgress(false);
                                                        hasLoaded = true;
                                                    }
                                                }

                                            }
                                        } catch (Exception e) {
                                            // JSON or mapping errors are treated like a network
                                            // failure and offer a retry.
                                            showProgress(false);
                                            if (!showingError)
                                                showRetry();
                                        }

                                    }


                                }
                            }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Volley errors follow the same retry handling as Retrofit's
                            // onFailure.
                            showProgress(false);
                            if (!showingError)
                                showRetry();
                        }
                    }) {

                        @Override
                        protected com.android.volley.Response<String> parseNetworkResponse(NetworkResponse response) {
                            return super.parseNetworkResponse(response);
                        }

                        @Override
                        public Map<String, String> getHeaders() {
                            // No extra headers are sent with the Volley request.
                            return new HashMap<>();
                        }

                        @Override
                        protected Map<String, String> getParams() {
                            // Sent as form fields; page is the method argument, so a load of page
                            // 2 sends "2".
                            Map<String, String> params2 = new HashMap<>();
                            params2.put("starred_image_ids", finalStaredImgIds);
                            params2.put("page", "" + page);
                            return params2;
                        }
                    };
                    // Created lazily so devices on the Retrofit path never build a Volley queue.
                    if (requestQueue == null) {
                        requestQueue = Volley.newRequestQueue(activity);
                    }

                    requestQueue.add(stringRequest);

                }

            } else {
                // No starred images means no request; hasLoaded stays false, so becoming visible
                // again repeats this check.
                binding.emptyView.setVisibility(View.VISIBLE);
                showProgress(false);
            }
        } else {
            // Hide the progress bars
            showProgress(false);
            if (!showingError)
                showRetry();
        }

    }

    /**
     * Shows the empty view when adapter.getItemCount() is 0. It never hides the view.
     */
    public void checkEmptyState() {
        if (adapter.getItemCount() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches to the two-column grid with 7.5dp side margins. It does not change
     * adapter.useListLayout.
     */
    public void setGridLayout() {

        binding.recyclerView.setLayoutManager(staggeredLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        lp.rightMargin = (int) dpToPx(7.5F);
        lp.leftMargin = (int) dpToPx(7.5F);
        // Fresh layout params replace any rules the recycler view had from its layout XML.
        binding.recyclerView.setLayoutParams(lp);
        binding.recyclerView.setPadding(0,(int) dpToPx(0F),0,0);

    }
    /**
     * Switches to the single-column list with no side margins. It does not change
     * adapter.useListLayout.
     */
    public void setListLayout() {

        // Setting the adapter again after swapping managers rebinds all rows for the new layout.
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        lp.rightMargin = 0;
        lp.leftMargin = 0;
        binding.recyclerView.setLayoutParams(lp);
        binding.recyclerView.setPadding(0,(int) dpToPx(0F),0,0);

    }


    /**
     * The layout chosen depends on isLoadingMore: the inline load-more error for paging requests,
     * the full error card otherwise; both click handlers are reassigned on every call.
     */
    @SuppressLint("SetTextI18n")
    public void showRetry() {
        showingError = true;
        if (isLoadingMore) {
            binding.loadMoreErrorLayout.setVisibility(View.VISIBLE);
        } else {
            binding.errorLayout.contentLayout.setVisibility(View.VISIBLE);
        }

        binding.errorLayout.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Full retry reloads the current page with the main progress bar.
                playSound(R.raw.button_tap);
                showingError = false;
                binding.errorLayout.contentLayout.setVisibility(View.GONE);
                showProgress(true);
                loadStarredImages(page);
            }
        });
        binding.loadMoreRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                binding.loadMoreErrorLayout.setVisibility(View.GONE);
                showingError = false;
                binding.loadMoreProgress.setVisibility(View.VISIBLE);
                loadStarredImages(page);
            }
        });
    }


    /**
     * binding and activity are assigned first because every later step and helper reads them.
     */
    @SuppressLint("HardwareIds")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stared_premium, container, false);
        activity = getActivity();
        prefs = activity.getSharedPreferences("MP",Context.MODE_PRIVATE);
        androidId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager = new LinearLayoutManager(activity);
        adapter = new PremiumImageAdapter2(imageList, activity);
        // The layout comes from the "isListView" flag in the "MP" preferences, defaulting to list;
        // useListLayout is set to match the manager, since the scroll listener branches on it.
        if (prefs.getBoolean("isListView",true)){
            binding.recyclerView.setLayoutManager(linearLayoutManager);
            adapter.useListLayout=true;
        }else {
            binding.recyclerView.setLayoutManager(staggeredLayoutManager);
            adapter.useListLayout=false;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);

            lp.rightMargin = (int) dpToPx(7.5F);
            lp.leftMargin = (int) dpToPx(7.5F);
            binding.recyclerView.setLayoutParams(lp);
            binding.recyclerView.setPadding(0,(int) dpToPx(0),0,0);
        }
        // Attached after the layout manager so the first layout pass uses the chosen manager.
        binding.recyclerView.setAdapter(adapter);
        setupScrollListener();
        binding.swipeRefresh.setColorSchemeColors(getResources().getIntArray(R.array.androidcolors));
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe indicator is dismissed at once; the fragment's own progress bar shows
                // the reload instead.
                binding.swipeRefresh.setRefreshing(false);
                // Ignored while a load-more request is running, so its response cannot be appended
                // to a list that refresh just cleared.
                if (!isLoadingMore) {
                    showProgress(true);
                    page = 1;
                lastLoadedIndex = 0;
                    hasMore = false;
                    // Cleared before notifyDataSetChanged, and lastLoadedIndex reset to 0, so the
                    // next page is inserted starting at position 0.
                    imageList.clear();
                    adapter.notifyDataSetChanged();
                    loadStarredImages(page);
                }
            }
        });

        starReceiver= new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                page = 1;
lastLoadedIndex = 0;
                showProgress(true);
                imageList.clear();
                adapter.notifyDataSetChanged();
                binding.emptyView.setVisibility(View.GONE);
                binding.errorLayout.contentLayout.setVisibility(View.GONE);
                loadStarredImages(page);
                refreshRequested = true;
            }
        };

        // From Android 13 the registration requires an export flag; RECEIVER_NOT_EXPORTED keeps
        // other apps from delivering this action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.registerReceiver(starReceiver,new IntentFilter(starAction), Context.RECEIVER_NOT_EXPORTED);
        else activity.registerReceiver(starReceiver,new IntentFilter(starAction));
        binding.scrollTopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSound(R.raw.button_tap);
                // Scrolls smoothly back to the first item in either layout.
                binding.recyclerView.smoothScrollToPosition(0);
            }
        });

        return binding.getRoot();
    }
}

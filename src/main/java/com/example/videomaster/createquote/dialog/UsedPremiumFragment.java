/*
 * Shows a paged list of premium images whose ids the app has stored as used, fetched from a server
 * and appended to one list that backs the adapter. onCreateView builds the binding, both layout
 * managers and the adapter, chooses list or grid from the "isListView" preference, and wires the
 * scroll, swipe-refresh, broadcast and fab handlers. The first load starts in setUserVisibleHint,
 * and the scroll listener asks for later pages as the end nears. loadUsedImages joins the used ids
 * and sends them with a page number, by Retrofit on Lollipop and above or by a Volley POST below.
 * The flags isLoadingMore, errorShown, loaded and hasMore are shared by all callbacks and decide
 * which progress, empty or retry view shows.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.videomaster.createquote.model.ModelPremiumImageList;
import com.example.videomaster.createquote.model.Model_Premium_Image_List;
import com.example.videomaster.databinding.ListLayoutBinding;
import com.example.videomaster.premium.adapter.PremiumImageAdapter2;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.retrofit.RetrofitClient;
import com.example.videomaster.retrofit.RetrofitInterfaces;
import com.example.videomaster.utils.AppPreferences;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import bellaren.videostatus.boo.R;
import bellaren.videostatus.boo.Secrets;

public class UsedPremiumFragment extends Fragment {
    /**
     * The scroll listener reads this adapter's useListLayout on every scroll to choose which
     * layout manager to query.
     */
    public PremiumImageAdapter2 adapter;
    SharedPreferences prefs;
    Activity activity;
    ListLayoutBinding binding;
    /**
     * Passed to the adapter's constructor in onCreateView. Pages are appended here and the adapter
     * is then notified of the inserted range, so the list must only change together with a
     * matching notify call.
     */
    ArrayList<ModelPremiumImageList> imageList = new ArrayList<>();
    LinearLayoutManager linearLayoutManager;
    BroadcastReceiver broadcastReceiver;
    /**
     * Created lazily by the first pre-Lollipop request and reused after that. onDestroy stops it
     * and sets it back to null.
     */
    private RequestQueue requestQueue;

    StaggeredGridLayoutManager staggeredLayoutManager;
    /**
     * Number of items already loaded, where the next page is inserted; 0 after a reset.
     */
    int lastPosition = 0;
    private String deviceId;
    /**
     * The scroll listener increments it before each next-page request. Refresh and the broadcast
     * reset it to 1, and the retry handlers reload whatever value it holds, so a failed page is
     * asked for again.
     */
    private int pageNumber = 1; //* page number default
    private int sdkVersion = Build.VERSION.SDK_INT; //* current android sdk version
    /**
     * Set true by the scroll listener just before it requests a page, and cleared when the answer
     * is handled. While true, the scroll listener starts no other request and swipe refresh does
     * nothing. showRetry also reads it to choose which error view to show.
     */
    boolean isLoadingMore = false;//* when loader load more
    /**
     * Written only after a successful page. It is true when the list holds at least 20 items and a
     * multiple of 30. For example, 30 gives true, 45 gives false, 60 gives true and 0 gives false.
     */
    boolean hasMore = false; //* if there is more
    /**
     * Keeps showRetry from running again while an error view is up. Both retry click handlers
     * clear it before reloading.
     */
    boolean errorShown = false; //* if error message is showing
    RecyclerView.OnScrollListener scrollListener;
    /**
     * setUserVisibleHint loads only while this is false. It becomes true once a server answer has
     * been handled, whether or not that answer had items.
     */
    boolean loaded = false; //if images loaded
    boolean refreshRequested = false;
    /**
     * Intent action the receiver registered in onCreateView listens for. Any broadcast with this
     * action resets paging and reloads from page 1.
     */
    private String starBroadcastAction = "com.emergingcoders.quotescreator.BROADCAST_STAR";

    /**
     * At density 2.0, 7.5dp gives 15px, and callers cast the result to int, which truncates.
     */
    private float dpToPx(float dp) {
        // Reads the activity's display metrics, so it can only run after onCreateView has set
        // activity.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.activity.getResources().getDisplayMetrics());
    }

    /**
     * Plays a raw sound only when the app's sound preference is on. Each call creates its own
     * player.
     */
    private void playSound(int soundResId) {
        if (AppPreferences.getIsSoundOn(this.activity)) {
            MediaPlayer player = MediaPlayer.create(this.activity, soundResId);
            try {
                // If the new player already reports playing, it is stopped, released and recreated
                // before it is started.
                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                    player = MediaPlayer.create(this.activity, soundResId);
                }
                player.start();
                // Releases the player once playback ends, so no player is kept after the sound has
                // finished.
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
            } catch (Exception e) {
                // Any failure here is printed and swallowed, so a sound that cannot play never
                // interrupts the tap handler that called this method.
                e.printStackTrace();
            }
        }
    }

    // Shows the main progress bar, or hides both progress bars
    private void setProgressVisible(boolean visible) {
        ProgressBar progressBar;
        int visibility;
        // True shows only progressBarSecondary and leaves progressBar as it is. False hides both
        // bars.
        if (visible) {
            progressBar = this.binding.progressBarSecondary;
            visibility = View.VISIBLE;
        } else {
            this.binding.progressBarSecondary.setVisibility(View.GONE);
            progressBar = this.binding.progressBar;
            visibility = View.GONE;
        }
        progressBar.setVisibility(visibility);
    }

    /**
     * Adds one listener to the RecyclerView. It queries the linear manager or the staggered
     * manager depending on adapter.useListLayout, so that flag must match the layout manager
     * actually set.
     */
    private void setupScrollListener() {
        this.scrollListener = new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (UsedPremiumFragment.this.adapter.useListLayout) {
                    int firstVisible = UsedPremiumFragment.this.linearLayoutManager.findFirstVisibleItemPosition();
                    int lastVisible = UsedPremiumFragment.this.linearLayoutManager.findLastVisibleItemPosition();
                    // The fab appears once the list has scrolled past item 5. In grid mode the
                    // limit is item 10 of the first span.
                    if (firstVisible > 5) {
                        UsedPremiumFragment.this.binding.fab.show();
                    } else {
                        UsedPremiumFragment.this.binding.fab.hide();
                    }
                    // Asks for the next page when the last visible index is above itemCount - 6.
                    // For example, with 30 items, index 25 triggers a load because 25 > 24.
                    // isLoadingMore is set before the request, so further scroll events do not
                    // start another one.
                    if (UsedPremiumFragment.this.hasMore && !UsedPremiumFragment.this.isLoadingMore && lastVisible > UsedPremiumFragment.this.adapter.getItemCount() - 6) {
                        UsedPremiumFragment.this.pageNumber = UsedPremiumFragment.this.pageNumber + 1;
                        UsedPremiumFragment.this.isLoadingMore = true;
                        UsedPremiumFragment.this.binding.progressBar.setVisibility(View.VISIBLE);
                        UsedPremiumFragment.this.loadUsedImages(UsedPremiumFragment.this.pageNumber);
                    }
                } else {
                    // Passing null makes the manager allocate a new array with one entry per span,
                    // two here. Only span 0 is checked.
                    int[] firstPositions = UsedPremiumFragment.this.staggeredLayoutManager.findFirstVisibleItemPositions(null);
                    int[] lastPositions = UsedPremiumFragment.this.staggeredLayoutManager.findLastVisibleItemPositions(null);
                    if (firstPositions[0] > 10) {
                        UsedPremiumFragment.this.binding.fab.show();
                    } else {
                        UsedPremiumFragment.this.binding.fab.hide();
                    }
                    if (UsedPremiumFragment.this.hasMore && !UsedPremiumFragment.this.isLoadingMore && lastPositions[0] > UsedPremiumFragment.this.adapter.getItemCount() - 6) {
                        UsedPremiumFragment.this.pageNumber = UsedPremiumFragment.this.pageNumber + 1;
                        UsedPremiumFragment.this.isLoadingMore = true;
                        UsedPremiumFragment.this.binding.progressBar.setVisibility(View.VISIBLE);
                        UsedPremiumFragment.this.loadUsedImages(UsedPremiumFragment.this.pageNumber);
                    }
                }
            }
        };
        this.binding.recyclerView.addOnScrollListener(this.scrollListener);
    }

    @Override
    public void onDestroyView() {
        // Unregisters the receiver that onCreateView registered. Any exception is ignored, for
        // example when the receiver is no longer registered.
        super.onDestroyView();
        try {
            this.activity.unregisterReceiver(this.broadcastReceiver);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Stops the Volley queue's dispatch. Setting the field to null lets loadUsedImages build a
        // fresh queue if it is called again.
        if (this.requestQueue != null) {
            this.requestQueue.stop();
            this.requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // Loads the current page only while nothing has loaded yet, hiding the retry card first.
        // It uses binding, so onCreateView must have run before it.
        if (visible && !this.loaded) {
            this.binding.includedCard.contentLayout.setVisibility(View.GONE);
            loadUsedImages(this.pageNumber);
        }
    }

    /**
     * Builds the id list from the stored used quotes and requests one page. Every result path
     * hides the progress bars, and failures and missing network end in showRetry unless an error
     * view is already showing.
     */
    public void loadUsedImages(final int page) {
        String usedIds = "";
        if (Globals.isNetworkAvailable(this.activity)) {
                // With no stored ids no request is sent: loadingLayout is shown and both bars are
                // hidden. loaded stays false, so the next time the page becomes visible it checks
                // again.
                if (AppPreferences.getUsedQuotes(this.activity) == null || AppPreferences.getUsedQuotes(this.activity).size() <= 0) {
                    this.binding.loadingLayout.setVisibility(View.VISIBLE);
                    setProgressVisible(false);
                } else {
                    // Comma-separated list of used image ids
                    for (int i = 0; i < AppPreferences.getUsedQuotes(this.activity).size(); i++) {
                        // The first id is written without a leading comma. For example, ids 4, 9
                        // and 12 give "4,9,12".
                        if (i == 0) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(usedIds);
                            sb.append(AppPreferences.getUsedQuotes(this.activity).get(i));
                            sb.append("");
                            usedIds = sb.toString();
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append(usedIds);
                            sb.append(",");
                            sb.append(AppPreferences.getUsedQuotes(this.activity).get(i));
                            sb.append("");
                            usedIds = sb.toString();
                        }
                    }
                    // Retrofit on Lollipop and above, Volley below
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Sends the joined ids and the page number. On Android, Retrofit delivers
                        // these callbacks on the main thread, so they can change views directly.
                        RetrofitClient.getQuoteClient(this.activity).create(RetrofitInterfaces.class).getUsedPremiumImages(usedIds, page).enqueue(new Callback<Model_Premium_Image_List>() {
                            public void onFailure(Call<Model_Premium_Image_List> call, Throwable throwable) {
                                // isLoadingMore is not cleared here, so during a load-more failure
                                // showRetry picks emptyStateLayout.
                                UsedPremiumFragment.this.setProgressVisible(false);
                                if (!UsedPremiumFragment.this.errorShown) {
                                    UsedPremiumFragment.this.showRetry();
                                }
                            }

                            @SuppressLint({"SetTextI18n"})
                            public void onResponse(Call<Model_Premium_Image_List> call, retrofit2.Response<Model_Premium_Image_List> response) {
                                // A null body or any result other than "success" (case ignored)
                                // counts as no data. On a first load it shows loadingLayout;
                                // during a load-more it only clears the flag.
                                if (response.body() == null || !response.body().getResult().equalsIgnoreCase("success")) {
                                    if (!UsedPremiumFragment.this.isLoadingMore) {
                                        UsedPremiumFragment.this.binding.loadingLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        UsedPremiumFragment.this.isLoadingMore = false;
                                    }
                                    UsedPremiumFragment.this.setProgressVisible(false);
                                    UsedPremiumFragment.this.loaded = true;
                                } else {
                                    UsedPremiumFragment.this.imageList.addAll(response.body().getData());
                                    // Notifies exactly the new range. For example, lastPosition 30
                                    // with 60 items after the append notifies 30 items starting at
                                    // position 30.
                                    UsedPremiumFragment.this.adapter.notifyItemRangeInserted(UsedPremiumFragment.this.lastPosition, UsedPremiumFragment.this.imageList.size() - UsedPremiumFragment.this.lastPosition);
                                    // lastPosition becomes the number of loaded items (30 items
                                    // give 30), where the next page's items are inserted.
                                    UsedPremiumFragment.this.lastPosition = UsedPremiumFragment.this.imageList.size();
                                    if (UsedPremiumFragment.this.isLoadingMore) {
                                        UsedPremiumFragment.this.isLoadingMore = false;
                                    }
                                    UsedPremiumFragment.this.loaded = true;
                                    UsedPremiumFragment usedPremiumFragment = UsedPremiumFragment.this;
                                    boolean more = true;
                                    // hasMore is worked out from the total list size, not from
                                    // this page's size. See the hasMore field for examples.
                                    if (UsedPremiumFragment.this.imageList.size() <= 19) {
                                        more = false;
                                    }
                                    usedPremiumFragment.hasMore = more;
                                    if (UsedPremiumFragment.this.imageList.size() % 30 != 0) {
                                        UsedPremiumFragment.this.hasMore = false;
                                    }
                                    UsedPremiumFragment.this.setProgressVisible(false);
                                }
                            }
                        });
                    } else {
                        // usedIds is reassigned in the loop, so the anonymous request class needs
                        // this final copy of it.
                        final String finalUsedIds = usedIds;
                        // Method 1 is Volley's POST. The URL is the base URL returned for this
                        // package name plus the endpoint path.
                        StringRequest request = new StringRequest(1, new Secrets().getquoteBaseUrl(this.activity.getPackageName()) + "get-used-premium-image", new Response.Listener<String>() {
                            public void onResponse(String response) {
                                if (response != null) {
                                    try {
                                        // Only a "success" result is parsed. Any other result leaves
                                        // every view and flag as it was; a parse exception shows
                                        // the retry UI.
                                        if (new JSONObject(response).has("result") && new JSONObject(response).getString("result").equalsIgnoreCase("success")) {
                                            Model_Premium_Image_List imageListModel = new Gson().fromJson(response, Model_Premium_Image_List.class);
                                            // Parsed but empty data is handled like the Retrofit
                                            // branch's non-success case.
                                            if (imageListModel == null || imageListModel.getData() == null) {
                                                if (!UsedPremiumFragment.this.isLoadingMore) {
                                                    UsedPremiumFragment.this.binding.loadingLayout.setVisibility(View.VISIBLE);
                                                } else {
                                                    UsedPremiumFragment.this.isLoadingMore = false;
                                                }
                                                UsedPremiumFragment.this.setProgressVisible(false);
                                                UsedPremiumFragment.this.loaded = true;
                                            } else if (!UsedPremiumFragment.this.activity.isFinishing()) {
                                                UsedPremiumFragment.this.imageList.addAll(imageListModel.getData());
                                                UsedPremiumFragment.this.adapter.notifyItemRangeInserted(UsedPremiumFragment.this.lastPosition, UsedPremiumFragment.this.imageList.size() - UsedPremiumFragment.this.lastPosition);
                                                UsedPremiumFragment.this.lastPosition = UsedPremiumFragment.this.imageList.size();
                                                if (UsedPremiumFragment.this.isLoadingMore) {
                                                    UsedPremiumFragment.this.isLoadingMore = false;
                                                }
                                                UsedPremiumFragment.this.loaded = true;
                                                UsedPremiumFragment usedPremiumFragment = UsedPremiumFragment.this;
                                                boolean more = true;
                                                if (UsedPremiumFragment.this.imageList.size() <= 19) {
                                                    more = false;
                                                }
                                                usedPremiumFragment.hasMore = more;
                                                if (UsedPremiumFragment.this.imageList.size() % 30 != 0) {
                                                    UsedPremiumFragment.this.hasMore = false;
                                                }
                                                UsedPremiumFragment.this.setProgressVisible(false);
                                            }
                                        }
                                    } catch (Exception e) {
                                        UsedPremiumFragment.this.setProgressVisible(false);
                                        if (!UsedPremiumFragment.this.errorShown) {
                                            UsedPremiumFragment.this.showRetry();
                                        }
                                    }
                                }
                            }
                        }, new Response.ErrorListener() {
                            public void onErrorResponse(VolleyError error) {
                                // Network and HTTP errors take the same path as Retrofit's
                                // onFailure.
                                UsedPremiumFragment.this.setProgressVisible(false);
                                if (!UsedPremiumFragment.this.errorShown) {
                                    UsedPremiumFragment.this.showRetry();
                                }
                            }
                        }) {
                            @Override
                            protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                                // Only delegates, so the response is decoded as a string by
                                // StringRequest's default handling.
                                return super.parseNetworkResponse(networkResponse);
                            }

                            @Override
                            protected Map<String, String> getParams() {
                                // Sent as the POST form body. The page number is turned into text,
                                // so page 2 is sent as "2".
                                HashMap hashMap = new HashMap();
                                hashMap.put("used_image_ids", finalUsedIds);
                                hashMap.put("page", "" + page);
                                return hashMap;
                            }
                        };
                        if (this.requestQueue == null) {
                            // The queue is reused for later requests until onDestroy stops it.
                            this.requestQueue = Volley.newRequestQueue(this.activity);
                        }
                        this.requestQueue.add(request);
                    }
                }
            } else {
                // With no network no request is made. Only the progress bars and the retry UI
                // change.
                setProgressVisible(false);
                if (!this.errorShown) {
                    showRetry();
                }
            }

    }

    /**
     * Sets the staggered grid with 7.5dp side margins and sets the adapter again so items are laid
     * out by the new manager. adapter.useListLayout is not changed here, yet the scroll listener
     * reads it.
     */
    public void setGridLayout() {
        this.binding.recyclerView.setLayoutManager(this.staggeredLayoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = (int) dpToPx(7.5f);
        layoutParams.leftMargin = (int) dpToPx(7.5f);
        this.binding.recyclerView.setLayoutParams(layoutParams);
        this.binding.recyclerView.setPadding(0, (int) dpToPx(0.0f), 0, 0);
    }

    /**
     * Sets the linear manager with zero side margins. As in setGridLayout, adapter.useListLayout
     * is left as it is.
     */
    public void setListLayout() {
        this.binding.recyclerView.setLayoutManager(this.linearLayoutManager);
        this.binding.recyclerView.setAdapter(this.adapter);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = 0;
        layoutParams.leftMargin = 0;
        this.binding.recyclerView.setLayoutParams(layoutParams);
        this.binding.recyclerView.setPadding(0, (int) dpToPx(0.0f), 0, 0);
    }

    @SuppressLint({"SetTextI18n"})
    public void showRetry() {
        this.errorShown = true;
        (this.isLoadingMore ? this.binding.emptyStateLayout : this.binding.includedCard.contentLayout).setVisibility(View.VISIBLE);
        // The card retry shows the secondary progress bar, while the empty-text retry shows the
        // main one. Both clear errorShown and reload the current pageNumber.
        this.binding.includedCard.card.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                UsedPremiumFragment.this.playSound(R.raw.button_tap);
                UsedPremiumFragment.this.errorShown = false;
                UsedPremiumFragment.this.binding.includedCard.contentLayout.setVisibility(View.GONE);
                UsedPremiumFragment.this.setProgressVisible(true);
                UsedPremiumFragment.this.loadUsedImages(UsedPremiumFragment.this.pageNumber);
            }
        });
        this.binding.emptyText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                UsedPremiumFragment.this.playSound(R.raw.button_tap);
                UsedPremiumFragment.this.binding.emptyStateLayout.setVisibility(View.GONE);
                UsedPremiumFragment.this.errorShown = false;
                UsedPremiumFragment.this.binding.progressBar.setVisibility(View.VISIBLE);
                UsedPremiumFragment.this.loadUsedImages(UsedPremiumFragment.this.pageNumber);
            }
        });
    }

    @Override
    @SuppressLint("HardwareIds")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_used_premium, viewGroup, false);
        this.activity = getActivity();
        // Preferences file "MP" holds the "isListView" choice, which defaults to list mode when it
        // is absent.
        this.prefs = this.activity.getSharedPreferences("MP", Context.MODE_PRIVATE);
        this.deviceId = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
        // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL.
        this.staggeredLayoutManager = new StaggeredGridLayoutManager(2, 1);
        this.linearLayoutManager = new LinearLayoutManager(this.activity);
        // The adapter wraps the shared imageList, so later appends followed by notify calls show
        // up in the view.
        this.adapter = new PremiumImageAdapter2(this.imageList, this.activity);
        if (this.prefs.getBoolean("isListView", true)) {
            this.binding.recyclerView.setLayoutManager(this.linearLayoutManager);
            this.adapter.useListLayout = true;
        } else {
            this.binding.recyclerView.setLayoutManager(this.staggeredLayoutManager);
            this.adapter.useListLayout = false;
            // The grid gets 7.5dp side margins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = (int) dpToPx(7.5f);
            layoutParams.leftMargin = (int) dpToPx(7.5f);
            this.binding.recyclerView.setLayoutParams(layoutParams);
            this.binding.recyclerView.setPadding(0, (int) dpToPx(0.0f), 0, 0);
        }
        this.binding.recyclerView.setAdapter(this.adapter);
        // Must come after the managers and adapter exist, because the listener reads them on every
        // scroll.
        setupScrollListener();
        this.binding.swipeRefresh.setColorSchemeColors(getResources().getIntArray(R.array.androidcolors));
        this.binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // The swipe spinner is stopped at once and the fragment's own progress bar shows
                // instead. A refresh is ignored while a load-more is running.
                UsedPremiumFragment.this.binding.swipeRefresh.setRefreshing(false);
                if (!UsedPremiumFragment.this.isLoadingMore) {
                    UsedPremiumFragment.this.setProgressVisible(true);
                    // Paging state is reset before reloading, so the append logic inserts from
                    // position 0 and pageNumber starts at 1 again.
                    UsedPremiumFragment.this.hasMore = false;
                    UsedPremiumFragment.this.lastPosition = 0;
                    UsedPremiumFragment.this.imageList.clear();
                    UsedPremiumFragment.this.adapter.notifyDataSetChanged();
                    UsedPremiumFragment.this.pageNumber = 1;
                    UsedPremiumFragment.this.loadUsedImages(UsedPremiumFragment.this.pageNumber);
                }
            }
        });
        // Resets paging the same way as refresh but without checking isLoadingMore. It also hides
        // loadingLayout before reloading.
        this.broadcastReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                UsedPremiumFragment.this.pageNumber = 1;
                UsedPremiumFragment.this.lastPosition = 0;
                UsedPremiumFragment.this.setProgressVisible(true);
                UsedPremiumFragment.this.imageList.clear();
                UsedPremiumFragment.this.adapter.notifyDataSetChanged();
                UsedPremiumFragment.this.binding.loadingLayout.setVisibility(View.GONE);
                UsedPremiumFragment.this.loadUsedImages(UsedPremiumFragment.this.pageNumber);
                UsedPremiumFragment.this.refreshRequested = true;
            }
        };
        // From API 33 the receiver is registered as not exported, so it gets only broadcasts from
        // this app and the system. Older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) this.activity.registerReceiver(this.broadcastReceiver, new IntentFilter(this.starBroadcastAction), Context.RECEIVER_NOT_EXPORTED);
        else this.activity.registerReceiver(this.broadcastReceiver, new IntentFilter(this.starBroadcastAction));
        this.binding.fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                UsedPremiumFragment.this.playSound(R.raw.button_tap);
                // Scrolls back to the top. The scroll listener then hides the fab again once the
                // first visible item drops below its limit.
                UsedPremiumFragment.this.binding.recyclerView.smoothScrollToPosition(0);
            }
        });
        return this.binding.getRoot();
    }
}

/*
 * Shows quotes from QuotesDatabase in a vertical list that loads further pages as the user
 * scrolls. A search box switches the list to quotes that match a category name. Paging relies on
 * lastQuoteIds, a comma-separated list of every quote id already shown, which each load passes to
 * the database for exclusion and then extends. Searching and resetting set it back to "0" and trim
 * the list to its first item, while isSearching decides which query the scroll listener pages
 * through. The fragment also preloads a native ad into nativeAd, destroys it with the view, and
 * supports pull-to-refresh, a scroll-to-top button and a dismissible notice card.
 */
package com.example.videomaster.quotes.fragments;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.databinding.VideoListBinding;
import com.example.videomaster.quotes.adapter.QuotesAdapter;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.utils.AppPreferences;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class QuotesFragment extends Fragment {
    VideoListBinding binding;
    Activity activity;
    QuotesAdapter adapter;
    ArrayList<Object> quotes = new ArrayList<>();
    String lastQuoteIds = "0"; //Track quote id for getting more Quotes from DB
    String searchQuery = ""; //Search query for loading new quotes
    /**
     * True while a non-empty search is active. The scroll listener uses it to page with
     * loadMoreQuotes instead of loadQuotes, and resetQuotes clears it.
     */
    boolean isSearching = false;
    public NativeAd nativeAd;

    public QuotesFragment() {

    }

    /**
     * Fetches quotes whose ids are not in lastQuoteIds, appends them after the current items and
     * notifies only that inserted range, then records each new id. For example, starting from "0",
     * a page with ids 4 and 9 leaves "0,4,9", so the next call skips both. An empty result inserts
     * nothing and leaves the ids unchanged.
     */
    private void loadQuotes() {
        QuotesDatabase quotesDatabase = new QuotesDatabase(activity);
        ArrayList<Quotes> lists = new ArrayList<>(quotesDatabase.getQuotesExcluding(lastQuoteIds));
        int positionStart = adapter.getItemCount();
        quotes.addAll(lists);
        adapter.notifyItemRangeInserted(positionStart, lists.size());
        for (int i = 0; i < lists.size(); i++)
            lastQuoteIds = lastQuoteIds + "," + lists.get(i).getQuoteId();
    }

    /**
     * Works the same way as loadQuotes, but only fetches quotes matching searchQuery by category
     * name; it is used while isSearching is set.
     */
    private void loadMoreQuotes() {
        QuotesDatabase quotesDatabase = new QuotesDatabase(activity);
        ArrayList<Quotes> lists = new ArrayList<>(quotesDatabase.searchQuotesByCategoryName(searchQuery, lastQuoteIds));
        int positionStart = adapter.getItemCount();
        quotes.addAll(lists);
        adapter.notifyItemRangeInserted(positionStart, lists.size());
        for (int i = 0; i < lists.size(); i++)
            lastQuoteIds = lastQuoteIds + "," + lists.get(i).getQuoteId();
    }

    private void setupListeners() {
        binding.imageView.setOnClickListener(view -> clearSearch(view));

        binding.editText.setOnTouchListener((view, motionEvent) -> handleSearchTouch(view, motionEvent));
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Non-empty text starts a fresh search and turns on search paging. Empty text,
                // including the empty text set by clearSearch, returns to the unfiltered list.
                if (editable.length() > 0) {
                    searchQuery = editable.toString();
                    isSearching = true;
                    binding.imageView.setVisibility(View.VISIBLE);
                    searchQuotes(editable.toString());
                } else {
                    searchQuery = "";
                    binding.imageView.setVisibility(View.GONE);
                    resetQuotes();
                }
            }
        });
    }

    private void clearSearch(View view) {
        playButtonSound(R.raw.button_tap);
        View view1 = activity.getCurrentFocus();
        if (view1 != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view1.getWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
        binding.editText.setText("");
        binding.editText.setCursorVisible(false);
    }

    private boolean handleSearchTouch(View view, MotionEvent motionEvent) {
        // Check if the search field is empty
        if (binding.editText.getText().length() == 0) {
            // Give focus back to the EditText
            binding.editText.requestFocus();
            binding.editText.setCursorVisible(true);

            // Show the keyboard for EditText
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);
            }

            // Set focusable to true
            binding.editText.setFocusable(true);
            binding.editText.performClick();
            return true; // Prevent further handling
        }
        return false; // Allow default behavior for non-empty fields
    }

    /**
     * Callback for each loaded ad. It destroys any ad already held before keeping the new one, and
     * exceptions from that step are ignored.
     */
    private void setNativeAd(NativeAd nativeAds) {
        try {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            nativeAd = nativeAds;
        } catch (Exception ignored) {

        }
    }


    /**
     * Stops the pull-to-refresh spinner at once, then rebuilds the list from the first unfiltered
     * page.
     */
    private void refreshQuotes() {
        binding.swipeRefreshLayout.setRefreshing(false);
        resetQuotes();
    }

    private void scrollToTop(View view) {
        playButtonSound(R.raw.button_tap);
        binding.recyclerView.smoothScrollToPosition(0);
    }

    private void hideNotice(View view) {
        playButtonSound(R.raw.button_tap);
        binding.cardView.setVisibility(View.GONE);
    }

    private void dismissNotice(View view) {
        playButtonSound(R.raw.button_tap);
        binding.cardView.setVisibility(View.GONE);
    }

    /**
     * Requests a native ad using the gl_quote_list_native string as the ad unit, with video
     * starting muted and custom mute allowed. A loaded ad goes to setNativeAd; a failed load only
     * reaches the empty listener and leaves nativeAd unchanged.
     */
    private void loadNativeAd(Context context, Integer noOfIds) {
        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(true)
                .build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setRequestCustomMuteThisAd(true)
                .build();
        new AdLoader.Builder(context, getString(R.string.gl_quote_list_native))
                .forNativeAd(this::setNativeAd)
                .withNativeAdOptions(adOptions)
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }

                }).build()
                .loadAd(new AdRequest.Builder().build());

    }

    private void playButtonSound(int buttonTap) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, buttonTap);
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, buttonTap); // Recreate MediaPlayer
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(MediaPlayer::release); // Release MediaPlayer after playback
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts a search from scratch: it resets the ids to "0" and removes everything after the
     * first item. It then appends the first page of matches and records their ids, so
     * loadMoreQuotes continues from there.
     */
    private void searchQuotes(String query) {
        lastQuoteIds = "0";
        //Remove all items except the first one
        quotes.subList(1, quotes.size()).clear();
        adapter.notifyItemRangeRemoved(1, quotes.size());
        QuotesDatabase quotesDatabase = new QuotesDatabase(activity);
        ArrayList<Quotes> lists = new ArrayList<>(quotesDatabase.searchQuotesByCategoryName(query, lastQuoteIds));
        quotes.addAll(lists);
        adapter.notifyDataSetChanged();
        for (int i = 0; i < lists.size(); i++)
            lastQuoteIds = lastQuoteIds + "," + lists.get(i).getQuoteId();
    }

    @Override
    public void onDestroyView() {
        // Destroyed before super so the ad's resources are freed along with the view. Setting the
        // field to null stops setNativeAd from destroying the same ad a second time.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        super.onDestroyView();
    }

    /**
     * Leaves search mode, forgets the shown ids and reloads the first unfiltered page after the
     * kept first item.
     */
    public void resetQuotes() {
        isSearching = false;
        lastQuoteIds = "0";
        //Remove all items except the first one
        int removedCount = quotes.size() - 1;
        quotes.subList(1, quotes.size()).clear();
        adapter.notifyItemRangeRemoved(1, removedCount);
        loadQuotes();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_quotes, container, false);
        activity = getActivity();
        loadNativeAd(activity, 0);
        adapter = new QuotesAdapter(quotes, activity, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.androidcolors));
        binding.swipeRefreshLayout.setOnRefreshListener(this::refreshQuotes);
        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int topScroll = layoutManager.findFirstVisibleItemPosition();
                int bottomScroll = layoutManager.findLastVisibleItemPosition();
                // The button appears once the first visible row is past index 5 and hides again at
                // index 5 or above.
                if (topScroll > 5)
                    binding.floatingButton.show();
                else
                    binding.floatingButton.hide();

                // Load the next page when the end of the list is reached
                if (bottomScroll > adapter.getItemCount() - 2) {
                    // The page load fires when the last visible position is the final item. For
                    // example, with 20 items, position 19 fires it because 19 > 18. It can fire on
                    // every scroll event while the list sits at its end, each time asking the
                    // database for the next page.
                    if (!isSearching)
                        loadQuotes();
                    else
                        loadMoreQuotes();
                }
            }
        };

        binding.recyclerView.addOnScrollListener(onScrollListener);
        binding.floatingButton.setOnClickListener(this::scrollToTop);
        binding.titleText.setOnClickListener(this::hideNotice);
        binding.messageText.setOnClickListener(this::dismissNotice);

        // Runs only after the adapter is attached, since loadQuotes reads its item count and
        // notifies it.
        loadQuotes();
        setupListeners();

        return binding.getRoot();
    }
}

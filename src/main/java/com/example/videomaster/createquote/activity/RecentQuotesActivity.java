/*
 * Shows recently used quotes from QuotesDatabase in a paged list. The first page loads in
 * onCreate, the scroll listener appends later pages through getMoreQuotes, and refreshRecentQuotes
 * drops one item by position. quotes is the list the adapter was built on, so every change to it
 * is followed by an adapter notification. A placeholder layout appears when the list is empty, and
 * a button scrolls back to the top.
 */
package com.example.videomaster.createquote.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.model.Model_Recent_Quotes;
import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.databinding.AbstractFabRecyclerBinding;
import com.example.videomaster.quotes.utils.EndlessRecyclerViewScrollListener;
import com.example.videomaster.premium.adapter.RecentQuotesAdapter;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class RecentQuotesActivity extends AppCompatActivity {
    AbstractFabRecyclerBinding binding;
    Activity activity;
    SharedPreferences prefs;

    RecentQuotesAdapter adapter;
    EndlessRecyclerViewScrollListener scrollListener;
    QuotesDatabase database;

    ArrayList<Model_Recent_Quotes> quotes = new ArrayList<>();
    /**
     * Number of the last page read from getRecentQuotes; it starts at 1 and only ever increases.
     */
    int page = 1;

    private void onBackClick(View view) {
        playTapSound(R.raw.button_tap);
        onBackPressed();
    }

    private void onScrollToTopClick(View view) {
        playTapSound(R.raw.button_tap);
        binding.mRecyclerView.smoothScrollToPosition(0);
    }

    private void playTapSound(int tapSound) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer player = MediaPlayer.create(activity, tapSound);
            try {
                if (player.isPlaying()) {
                    player.stop();
                    player.release();
                    player = MediaPlayer.create(activity, tapSound);
                }
                player.start();
                // Each player releases itself once the sound ends, so taps do not leave players
                // alive.
                player.setOnCompletionListener(MediaPlayer::release);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Advances the page value, appends the quotes that getRecentQuotes returns for it and refreshes
     * the adapter.
     */
    public void getMoreQuotes() {
        // Increments before reading, so the first call fetches page 2 after onCreate has loaded
        // page 1.
        page++;
        quotes.addAll(database.getRecentQuotes(page));
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_recent_quotes);
        activity = this;
        prefs = getSharedPreferences("MP", MODE_PRIVATE);

        binding.mTitleView.setText("Recent Quotes");
        binding.mImageView.setOnClickListener(view -> onBackClick(view));

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        binding.mRecyclerView.setLayoutManager(layoutManager);

        database = new QuotesDatabase(activity);
        // Loads page 1 into the same list the adapter receives next, so the adapter starts with it
        // already filled.
        quotes.addAll(database.getRecentQuotes(page));

        adapter = new RecentQuotesAdapter(quotes, R.layout.layout_recent_quotes, activity);
        binding.mRecyclerView.setAdapter(adapter);

        // Shown only when page 1 is empty; otherwise it keeps the visibility the layout defines.
        if (quotes.size() == 0) {
            binding.mLinearLayout.setVisibility(View.VISIBLE);
        }

        scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            // Shows the scroll-to-top button once the list is scrolled past the first items
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Calls super first so the base listener's own scroll handling still runs.
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // The button appears once the first visible position is 11 or more, and hides
                // again at 10 or less.
                if (firstVisibleItemPosition > 10) {
                    binding.mFab.show();
                } else {
                    binding.mFab.hide();
                }
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Further pages are requested only once at least 30 quotes are loaded; the page
                // argument is not used, since getMoreQuotes keeps its own counter.
                if (quotes.size() > 29) {
                    getMoreQuotes();
                }
            }
        };
        binding.mRecyclerView.addOnScrollListener(scrollListener);

        binding.mFab.setOnClickListener(view -> onScrollToTopClick(view));
    }

    /**
     * position is the list index to remove. The empty view appears when the last item is gone.
     */
    public void refreshRecentQuotes(int position) {
        // position must be a valid index in quotes, or remove throws IndexOutOfBoundsException.
        quotes.remove(position);
        adapter.notifyDataSetChanged();
        // Removing the last item brings back the empty placeholder.
        if (adapter.getItemCount() == 0) {
            binding.mLinearLayout.setVisibility(View.VISIBLE);
        }
    }

}

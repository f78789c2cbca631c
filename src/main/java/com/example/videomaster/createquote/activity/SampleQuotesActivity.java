/*
 * Shows a scrolling list of sample quotes read from QuotesDatabase, filtered by a category spinner
 * whose first entry stands for all categories. onCreate wires it together: the RecyclerView
 * adapter shares the quotes list, the scroll listener appends rows as the end nears and toggles a
 * scroll-to-top button, and the spinner listener empties and refills the list on each selection.
 * The categories list holds a placeholder at index 0, so spinner positions index straight into it
 * and position 0 means random quotes. Button taps play a click sound when sound is enabled in
 * AppPreferences.
 */
package com.example.videomaster.createquote.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.createquote.settings.QuotesDatabase;
import com.example.videomaster.databinding.ListFabContentBinding;
import com.example.videomaster.premium.adapter.QuoteSampleAdapter;
import com.example.videomaster.quotes.model.Categories;
import com.example.videomaster.quotes.model.Quotes;
import com.example.videomaster.quotes.utils.EndlessRecyclerViewScrollListener;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class SampleQuotesActivity extends AppCompatActivity {

    ListFabContentBinding binding;
    Activity activity;
    SharedPreferences prefs;
    /**
     * Index 0 is the placeholder added in onCreate; database categories follow it.
     */
    ArrayList<Categories> categories = new ArrayList<>();
    /**
     * Backing list shared with quotesAdapter; each change here is followed by a notify call on
     * that adapter.
     */
    ArrayList<Quotes> quotes = new ArrayList<>();
    CategoryAdapter categoryAdapter;
    QuoteSampleAdapter quotesAdapter;
    EndlessRecyclerViewScrollListener scrollListener;

    /**
     * Passed to the repository's Excluding queries; reset to empty whenever a spinner entry is
     * selected.
     */
    public String loadedIds = "";
    QuotesDatabase quotesRepository;

    private void onBackClicked(View view) {
        playSound(R.raw.button_tap);
        onBackPressed();
    }

    private void onScrollTopClicked(View view) {
        playSound(R.raw.button_tap);
        binding.rvList.smoothScrollToPosition(0);
    }

    /**
     * Spinner adapter over the categories list: rows display each entry's imageUrl while getItem
     * returns its title, so the placeholder row reads All and its item value is "0".
     */
    private class CategoryAdapter extends BaseAdapter {

        ArrayList<Categories> categories;
        int layoutResId = 0;
        Activity context;

        CategoryAdapter(ArrayList<Categories> categories, int layoutResId, Activity context) {
            this.categories = categories;
            this.layoutResId = layoutResId;
            this.context = context;
        }


        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int i) {
            return categories.get(i).getTitle();
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            final ViewHolder holder;

            // A row is inflated only when there is none to recycle; the holder stored in the tag
            // avoids repeating findViewById on reused rows.
            if (convertView == null) {
                holder = new ViewHolder();

                LayoutInflater inflater = LayoutInflater.from(context);
                row = inflater.inflate(layoutResId, parent, false);
                holder.titleView = (TextView) row.findViewById(R.id.tv_sample_quotes_category);
                row.setTag(holder);
            } else {
                holder = (ViewHolder) row.getTag();
            }

            holder.titleView.setText(categories.get(position).getImageUrl());
            return row;
        }

        class ViewHolder {
            TextView titleView;
        }
    }


    /**
     * Creates a new MediaPlayer per call, so quick repeated taps each get their own player, and
     * each player is released by its completion listener. Any exception is printed and the sound
     * is skipped.
     */
    private void playSound(int resId) {
        if (AppPreferences.getIsSoundOn(activity)) {
            MediaPlayer mp = MediaPlayer.create(activity, resId);
            try {
                if (mp.isPlaying()) {
                    mp.stop();
                    mp.release();
                    mp = MediaPlayer.create(activity, resId);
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding is assigned first because every listener below reaches views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sample_quotes);
        activity = this;
        prefs = this.getSharedPreferences("MP", Context.MODE_PRIVATE);
        binding.header.imageView.setOnClickListener(this::onBackClicked);

        //region RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        binding.rvList.setLayoutManager(linearLayoutManager);
        quotesRepository = new QuotesDatabase(activity);
        // Starts with random quotes before the spinner is populated further down.
        quotes.addAll(quotesRepository.getRandomQuotes());
        quotesAdapter = new QuoteSampleAdapter(quotes, R.layout.layout_sample_quotes, activity);
        binding.rvList.setAdapter(quotesAdapter);

        scrollListener = new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);

                // The button appears once the first visible row is past position 10, e.g. shown at
                // 11 and hidden at 10 or less.
                if (linearLayoutManager.findFirstVisibleItemPosition() > 10) {
                    binding.fab.show();
                } else {
                    binding.fab.hide();
                }


            }

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Position 0 is the All placeholder, so more random quotes are fetched; any other
                // position uses that category's title.
                if (binding.header.spinner.getSelectedItemPosition() == 0) {
                    // The size is taken before appending so the inserted range is exact, e.g. 20
                    // rows plus 15 fetched gives notifyItemRangeInserted(20, 15).
                    final int start = quotes.size();
                    quotes.addAll(quotesRepository.getRandomQuotesExcluding(loadedIds));
                    final int added = quotes.size() - start;
                    // The notification is posted to the main looper instead of being made inside
                    // the scroll callback, since RecyclerView does not allow adapter changes while
                    // it is computing scroll or layout.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            quotesAdapter.notifyItemRangeInserted(start, added);
                        }
                    });
                } else {
                    final int start = quotes.size();
                    quotes.addAll(quotesRepository.getQuotesByCategoryExcluding(loadedIds, categories.get(binding.header.spinner.getSelectedItemPosition()).getTitle()));
                    final int added = quotes.size() - start;
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            quotesAdapter.notifyItemRangeInserted(start, added);
                        }
                    });

                }
            }
        };

        binding.rvList.addOnScrollListener(scrollListener);
        //endregion

        {
            // Placeholder for position 0: it displays All and carries the title "0".
            Categories categories_ = new Categories();
            categories_.setImageUrl("All");
            categories_.setTitle("0");
            categories.add(categories_);
        }

        // Appended after the placeholder so spinner position i maps to categories.get(i).
        categories.addAll(quotesRepository.getAllCategories());

        categoryAdapter = new CategoryAdapter(categories, R.layout.layout_sample_quotes_category, activity);
        binding.header.spinner.setAdapter(categoryAdapter);

        binding.header.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Clear previous quotes and adapter
                loadedCount = 0;
                // Cleared together with the quote list so the new selection starts fresh.
                loadedIds = "";

                quotes.clear();
                quotesAdapter.notifyDataSetChanged();

                // Resets the endless-scroll listener along with the list so its paging starts over
                // for the new selection.
                scrollListener.reset();

                // Load the first quotes of the selected category
                if (i > 0) {
                    // getItem yields the category title, the same value onLoadMore passes for this
                    // position.
                    String selectedCategory = categoryAdapter.getItem(i).toString();
                    quotes.addAll(quotesRepository.getQuotesByCategory(selectedCategory));
                } else {
                    // loadedIds was just reset, so this call excludes nothing.
                    quotes.addAll(quotesRepository.getRandomQuotesExcluding(loadedIds));
                }

                // A full refresh is used because the whole list was replaced.
                quotesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        binding.fab.setOnClickListener(this::onScrollTopClicked);
    }

    int loadedCount = 0;

}

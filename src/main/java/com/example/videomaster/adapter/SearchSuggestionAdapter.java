/*
 * Lists search suggestions with every occurrence of the current query highlighted, and turns a tap
 * into a search on the hosting activity. updateSuggestions swaps in a new list and query and
 * redraws all rows. onBindViewHolder builds the highlighted text from that query, and
 * onSuggestionClicked reads the suggestion at the holder's current position.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.activity.MainActivity;
import com.example.videomaster.activity.SearchActivity;
import com.example.videomaster.databinding.SearchItemBinding;
import com.example.videomaster.globals.Globals;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import bellaren.videostatus.boo.R;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<SearchSuggestionAdapter.SuggestionViewHolder> {

    private ArrayList<String> suggestions;
    private Activity activity;
    /**
     * Empty until updateSuggestions supplies a query; while it is empty, rows show plain text.
     */
    private String query = "";

    public SearchSuggestionAdapter(ArrayList<String> suggestions, Activity activity) {
        this.suggestions = suggestions;
        this.activity = activity;

    }

    /**
     * The position is read from the holder at click time, and -1 (RecyclerView.NO_POSITION) is
     * ignored. MainActivity closes its search, stores SearchVid and the suggestion, then shows an
     * interstitial ad. SearchActivity closes its search, takes the suggestion as its search text
     * and resets its list. Any other activity gets only the tap sound.
     */
    private void onSuggestionClicked(SuggestionViewHolder holder, View view) {
        if (holder.getAdapterPosition() == -1) return;

        Globals.playSound(activity, R.raw.button_tap);

        if (activity instanceof MainActivity) {
            ((MainActivity) activity).closeSearch();
            ((MainActivity) activity).strClickButton = "SearchVid";
            ((MainActivity) activity).strSearch = suggestions.get(holder.getAdapterPosition());
            ((MainActivity) activity).showInterstitialAd();
        } else if (activity instanceof SearchActivity) {
            ((SearchActivity) activity).closeSearch();
            ((SearchActivity) activity).searchText = suggestions.get(holder.getAdapterPosition());
            ((SearchActivity) activity).setSearchText();
            ((SearchActivity) activity).resetList();
        }
    }

    @Override
    public void onBindViewHolder(SuggestionViewHolder holder, int position) {
        try {
            if (!query.isEmpty()) {

                Spannable spannable = Spannable.Factory.getInstance().newSpannable(suggestions.get(position));
                // Highlight every occurrence of the typed query, matched literally
                Matcher matcher = Pattern.compile(Pattern.quote(query.toLowerCase())).matcher(suggestions.get(position).toLowerCase());


                // Both sides are lowercased, so matching ignores case while the spans land on the
                // original text. For query Love and suggestion love song Love, matches at 0 and 10
                // color the ranges 0 to 4 and 10 to 14.
                while (matcher.find()) {
                    try {
                        String color = "#13B3E2";
                        spannable.setSpan(new ForegroundColorSpan(Color.parseColor(color)), matcher.start(), matcher.start() + query.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                        // The font is set only when at least one match is found; a suggestion with
                        // no match keeps whatever typeface the recycled row had.
                        Typeface typeBold = ResourcesCompat.getFont(activity, R.font.raleway_regular);
                        holder.binding.searchLabel.setText(spannable);
                        holder.binding.searchLabel.setTypeface(typeBold);
                    } catch (Exception e) {

                    }

                }
                // Set again after the loop so that a suggestion with no match still replaces the
                // recycled row's text.
                holder.binding.searchLabel.setText(spannable);
            } else {
                holder.binding.searchLabel.setText(suggestions.get(position));
            }
        } catch (Exception e) {

        }

        holder.binding.searchLayout.setOnClickListener(view -> onSuggestionClicked(holder, view));
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.row_layout_serch_templates,
                parent,
                false
        );

        return new SuggestionViewHolder(binding);
    }

    public void updateSuggestions(ArrayList<String> suggestions, String query) {
        this.suggestions = suggestions;
        this.query = query;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    static class SuggestionViewHolder extends RecyclerView.ViewHolder {

        SearchItemBinding binding;

        SuggestionViewHolder(SearchItemBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}

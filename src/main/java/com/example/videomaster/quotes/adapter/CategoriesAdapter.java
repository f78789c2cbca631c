/*
 * Binds a list of Categories into cards in one of two styles chosen by a size string. Each card is
 * coloured from the shared QuoteColors palette by position and gets an icon drawable whose name is
 * built from the category title. In the compact style a tap goes through openCategory, which
 * either hands the category to a hosting QuotesCategoriesActivity or starts QuotesListActivity
 * directly. In the large style a tap always starts QuotesListActivity. Both paths play a tap sound
 * first when the sound preference is on.
 */
package com.example.videomaster.quotes.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.databinding.StatusItemBinding;
import com.example.videomaster.createquote.settings.QuoteColors;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.quotes.activity.QuotesCategoriesActivity;
import com.example.videomaster.quotes.activity.QuotesListActivity;
import com.example.videomaster.quotes.model.Categories;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.CategoryViewHolder> {
    private Activity activity;
    private ArrayList<Categories> categories;
    /**
     * Palette size is captured once at construction and bind uses it as a modulus, so
     * QuoteColors.colors must hold at least one color by then.
     */
    private int colorCount;
    /**
     * Only "small", in any case, picks the compact layout; every other value, including this
     * default, picks the large one. The constructor always overwrites the default.
     */
    String size = "big";

    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        StatusItemBinding binding;

        CategoryViewHolder(StatusItemBinding statusItemBinding) {
            super(statusItemBinding.getRoot());
            this.binding = statusItemBinding;
        }
    }

    public CategoriesAdapter(ArrayList<Categories> arrayList, Activity activity2, String str, RecyclerView recyclerView) {
        this.categories = arrayList;
        this.activity = activity2;
        this.colorCount = QuoteColors.colors.size();
        this.size = str;
    }

    /**
     * Reads the item through getAdapterPosition at tap time rather than the bound index, so it
     * follows the item the holder currently shows. The title goes into CatID and the image-url
     * field into CatName, the same fields bind uses as the drawable suffix and the visible text.
     */
    private void openCategory(CategoryViewHolder categoryViewHolder, View view) {
        playSound(R.raw.button_tap);
        // A hosting QuotesCategoriesActivity gets the choice through its public fields and
        // showInterstitialAd; the return keeps this method from also starting QuotesListActivity.
        if (this.activity instanceof QuotesCategoriesActivity) {
            ((QuotesCategoriesActivity) this.activity).strClickButton = "quotecategory";
            ((QuotesCategoriesActivity) this.activity).CatID = this.categories.get(categoryViewHolder.getAdapterPosition()).getTitle();
            ((QuotesCategoriesActivity) this.activity).CatName = this.categories.get(categoryViewHolder.getAdapterPosition()).getImageUrl();
            ((QuotesCategoriesActivity) this.activity).showInterstitialAd();
            return;
        }
        Intent intent = new Intent(this.activity, QuotesListActivity.class);
        // Activities above an existing QuotesListActivity in the task are cleared.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CatID", this.categories.get(categoryViewHolder.getAdapterPosition()).getTitle());
        intent.putExtra("CatName", this.categories.get(categoryViewHolder.getAdapterPosition()).getImageUrl());
        this.activity.startActivity(intent);
    }

    /**
     * Same launch as the fallback path of openCategory but without the activity check, so the
     * large style always opens QuotesListActivity directly.
     */
    private void openQuotesList(CategoryViewHolder categoryViewHolder, View view) {
        playSound(R.raw.button_tap);
        Intent intent = new Intent(this.activity, QuotesListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CatID", this.categories.get(categoryViewHolder.getAdapterPosition()).getTitle());
        intent.putExtra("CatName", this.categories.get(categoryViewHolder.getAdapterPosition()).getImageUrl());
        this.activity.startActivity(intent);
    }

    /**
     * Creates a fresh MediaPlayer per tap and releases it on completion, so overlapping taps each
     * get their own player. Any exception from create, start or listener setup, including a null
     * player, is printed and swallowed, so a failed sound never blocks the navigation that
     * follows.
     */
    private void playSound(int i) {
        if (AppPreferences.getIsSoundOn(this.activity)) {
            MediaPlayer create = MediaPlayer.create(this.activity, i);
            try {
                if (create.isPlaying()) {
                    create.stop();
                    create.release();
                    create = MediaPlayer.create(this.activity, i);
                }
                create.start();
                create.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    public final void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(CategoryViewHolder categoryViewHolder, int i) {
        // Holders are recycled across both styles, so each branch sets all three layout
        // visibilities.
        if (this.size.equalsIgnoreCase("small")) {
            categoryViewHolder.binding.layoutFirst.setVisibility(View.GONE);
            categoryViewHolder.binding.layoutSecond.setVisibility(View.VISIBLE);
            categoryViewHolder.binding.layoutThird.setVisibility(View.GONE);
            categoryViewHolder.binding.layoutThird.setOnClickListener(v -> {
                Globals.playSound(activity, R.raw.button_tap);
                Intent intent = new Intent(activity, QuotesCategoriesActivity.class);
                activity.startActivity(intent);
            });

            // Colors cycle through the palette: with 5 colors, position 7 gets index 2.
            int index = i % this.colorCount;
            categoryViewHolder.binding.cardView.setCardBackgroundColor(QuoteColors.colors.get(index).intValue());
            categoryViewHolder.binding.subtitleText.setText(categories.get(i).getImageUrl());
            // The drawable is resolved at runtime by name, "category" plus the title; skipping
            // both caches makes Glide decode it again on every bind.
            Glide.with(activity).load(activity.getResources().getIdentifier(
                            activity.getPackageName() + ":drawable/category" + categories.get(i).getTitle(), null, null))
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(categoryViewHolder.binding.rightIcon);
            // The listener is replaced on every bind, so a recycled holder never keeps the
            // previous style's tap behavior.
            categoryViewHolder.binding.cardView.setOnClickListener(view -> openCategory(categoryViewHolder, view));
        } else {
            categoryViewHolder.binding.layoutFirst.setVisibility(View.VISIBLE);
            categoryViewHolder.binding.layoutSecond.setVisibility(View.GONE);
            categoryViewHolder.binding.layoutThird.setVisibility(View.GONE);

            int index = i % this.colorCount;
            categoryViewHolder.binding.cardView.setCardBackgroundColor(QuoteColors.colors.get(index).intValue());
            categoryViewHolder.binding.titleText.setText(categories.get(i).getImageUrl());
            Glide.with(activity).load(activity.getResources().getIdentifier(
                            activity.getPackageName() + ":drawable/category" + categories.get(i).getTitle(), null, null))
                            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(categoryViewHolder.binding.leftIcon);

            categoryViewHolder.binding.cardView.setOnClickListener(view -> openQuotesList(categoryViewHolder, view));
        }
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public CategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Both styles share one layout, row_layout_categories, so any holder can show either style
        // and only the visibilities differ.
        return new CategoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.row_layout_categories, viewGroup, false));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.categories.size();
    }
}

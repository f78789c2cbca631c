/*
 * Binds Categories into cards whose width follows the measured title width. Each bind colours the
 * card from QuoteColors by position, loads a drawable named from the category title and sets the
 * text. For an item not yet marked selected, it first widens the card for 900 dp of text so the
 * title can lay out unconstrained. A WidthRunnable posted to the title view then measures the
 * title and calls setCardWidth, which marks the item selected and fixes width, height and margins;
 * FallbackWidthRunnable retries once before falling back to 800 dp. Taps go through openCategory,
 * which defers to a hosting QuotesMainActivity or starts QuotesListActivity.
 */
package com.example.videomaster.quotes.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.databinding.ItemCardBinding;
import com.example.videomaster.createquote.settings.QuoteColors;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.quotes.activity.QuotesListActivity;
import com.example.videomaster.quotes.activity.QuotesMainActivity;
import com.example.videomaster.quotes.model.Categories;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class QuotesCategoriesAdapter extends RecyclerView.Adapter<QuotesCategoriesAdapter.QuotesCategoryViewHolder> {
    private Activity activity;
    private ArrayList<Categories> categories;
    private int colorCount;
    String size = "big";

    public class QuotesCategoryViewHolder extends RecyclerView.ViewHolder {
        ItemCardBinding binding;

        QuotesCategoryViewHolder(ItemCardBinding itemCardBinding) {
            super(itemCardBinding.getRoot());
            this.binding = itemCardBinding;
        }
    }

    public QuotesCategoriesAdapter(ArrayList<Categories> arrayList, Activity activity2, String str, RecyclerView recyclerView) {
        this.categories = arrayList;
        this.activity = activity2;
        this.colorCount = QuoteColors.colors.size();
        this.size = str;
    }

    /**
     * When the host is a QuotesMainActivity, hands the tapped category to its fields and its
     * showInterstitialAd, then returns so no second screen starts. Any other host gets
     * QuotesListActivity with the title as CatID and the image-url field as CatName. The item is
     * read by getAdapterPosition at tap time.
     */
    private void openCategory(QuotesCategoryViewHolder categoryViewHolder, View view) {
        playSound(R.raw.button_tap);
        if (this.activity instanceof QuotesMainActivity) {
            ((QuotesMainActivity) this.activity).strClickButton = "quotecategory";
            ((QuotesMainActivity) this.activity).CatID = this.categories.get(categoryViewHolder.getAdapterPosition()).getTitle();
            ((QuotesMainActivity) this.activity).CatName = this.categories.get(categoryViewHolder.getAdapterPosition()).getImageUrl();
            ((QuotesMainActivity) this.activity).showInterstitialAd();
            return;
        }
        Intent intent = new Intent(this.activity, QuotesListActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("CatID", this.categories.get(categoryViewHolder.getAdapterPosition()).getTitle());
        intent.putExtra("CatName", this.categories.get(categoryViewHolder.getAdapterPosition()).getImageUrl());
        this.activity.startActivity(intent);
    }

    /**
     * Uses one MediaPlayer per tap, released by its completion listener. Exceptions are printed
     * and swallowed, so a sound failure never stops the tap from navigating.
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
                create.setOnCompletionListener(mediaPlayer -> mediaPlayer.release());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(QuotesCategoryViewHolder categoryViewHolder, int i) {
        categoryViewHolder.itemView.requestLayout();
        int index = i % this.colorCount;
        categoryViewHolder.binding.cardView.setCardBackgroundColor(QuoteColors.colors.get(index).intValue());
        // Unlike CategoriesAdapter, results go into Glide's disk cache and the memory cache stays
        // on, and dontAnimate stops a fade as recycled holders are rebound.
        Glide.with(activity).load(activity.getResources().getIdentifier(
                        activity.getPackageName() + ":drawable/category" + categories.get(i).getTitle(), null, null))
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(categoryViewHolder.binding.thumbnailImage);
        categoryViewHolder.binding.cardView.setOnClickListener(view -> openCategory(categoryViewHolder, view));
        categoryViewHolder.binding.titleText.setText(categories.get(i).getImageUrl());

        // selected records that setCardWidth has already run for this item. Only unmeasured items
        // get the provisional 900 dp width; items sized before keep their holder's current params
        // until the posted runnable resizes them.
        if (!categories.get(i).selected){
            setCardWidth(categoryViewHolder.binding.cardView, Globals.dpToPx(900.0), i);
        }

        // Resize the card to the title once the title has been measured
        categoryViewHolder.binding.titleText.post(new WidthRunnable(this, categoryViewHolder, i));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public QuotesCategoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new QuotesCategoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.row_layout_categories_quotes, viewGroup, false));
    }

    @Override  // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.categories.size();
    }

    /**
     * Width is textWidth plus 70 dp, height is fixed at 45 dp, with 10 dp margins left and
     * right. For a textWidth of 200 px the card is 200 px + dpToPx(70). The params assume a
     * LinearLayout parent.
     */
    public void setCardWidth(CardView cardView, int textWidth, int position) {
        // Positions of -1 or past the end leave both the card and the selected flag unchanged,
        // which also covers a runnable that runs after the list shrank.
        if (position != -1 && position < this.categories.size()) {
            this.categories.get(position).selected = true;
            // The params are built fresh on each call, so they replace any params the card had.
            // With the provisional 900 dp call the card is dpToPx(900) + dpToPx(70) wide.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(textWidth + Globals.dpToPx(70.0), Globals.dpToPx(45.0));
            layoutParams.setMargins(Globals.dpToPx(10.0), Globals.dpToPx(0.0), Globals.dpToPx(10.0), Globals.dpToPx(0.0));
            cardView.setLayoutParams(layoutParams);
        }
    }
}

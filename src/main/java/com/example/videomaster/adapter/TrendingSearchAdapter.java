/*
 * Shows trending categories as name-and-icon rows; a tap inside MainActivity closes search,
 * records "VideoCat" and the row's position on the activity, then starts its interstitial-ad flow.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.activity.MainActivity;
import com.example.videomaster.databinding.GalleryItemBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoCat;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class TrendingSearchAdapter extends RecyclerView.Adapter<TrendingSearchAdapter.CategoryViewHolder> {
    private ArrayList<ModelVideoCat> categories;
    private Activity activity;

    /**
     * The list is kept by reference, so getItemCount reflects the caller's list.
     */
    public TrendingSearchAdapter(ArrayList<ModelVideoCat> categories, Activity activity) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(final CategoryViewHolder holder, int position) {
        holder.binding.tvText.setText(categories.get(position).getName());
        try {
            // Icons bypass memory and disk caches, and any Glide exception is ignored.
            Glide.with(activity)
                    .load(categories.get(position).getImage())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.binding.ivIcon);
        } catch (Exception ignored) {
        }

        // The holder is captured so the adapter position is read at click time, not at bind time.
        holder.binding.llContainer.setOnClickListener(view -> onCategoryClick(holder, view));
    }

    /**
     * Ignored while getAdapterPosition() equals NO_POSITION. Outside MainActivity only the tap sound plays. Inside
     * it, search closes and the click type and position are stored before showInterstitialAd is
     * called.
     */
    private void onCategoryClick(CategoryViewHolder holder, View view) {
        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            Globals.playSound(activity, R.raw.button_tap);
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).closeSearch();
                ((MainActivity) activity).strClickButton = "VideoCat";
                ((MainActivity) activity).clickPosition = holder.getAdapterPosition();
                ((MainActivity) activity).showInterstitialAd();
            }
        }
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflates row_layout_trending_search through GalleryItemBinding.
        GalleryItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.row_layout_trending_search, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        GalleryItemBinding binding;

        CategoryViewHolder(GalleryItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}

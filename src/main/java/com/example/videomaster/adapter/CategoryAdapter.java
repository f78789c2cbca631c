/*
 * Shows video categories as rows, each with its name and an image loaded by Glide with disk and
 * memory caching turned off. A tap plays a tap sound and logs an event named "clickedcategory_"
 * plus the category name. It then writes the tapped position and the marker "VideoCat" into fields
 * of the hosting MainActivity and asks it to show an interstitial ad. The activity passed in must
 * therefore be a MainActivity, or a tap throws a ClassCastException.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.activity.MainActivity;
import com.example.videomaster.databinding.ItemInfoBaseBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoCat;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * The list is held, not copied, and getItemCount and binding read it live, so the owner must
     * call a notify method after changing it.
     */
    private ArrayList<ModelVideoCat> categories;
    private Activity activity;

    public CategoryAdapter(ArrayList<ModelVideoCat> categories, Activity activity) {
        this.categories = categories;
        this.activity = activity;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemInfoBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.row_layout_cat, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        ItemInfoBaseBinding b= holder.binding;
        ModelVideoCat model = categories.get(position);
        b.titleText.setText(model.getName());

        // Any exception from the image load is swallowed, so binding still goes on to set the
        // click listener.
        try {
            ((RequestBuilder) ((RequestBuilder) Glide.with(activity).load(model.getImage()).diskCacheStrategy(DiskCacheStrategy.NONE)).skipMemoryCache(true)).into(b.iconImage);
        }catch (Exception e){}
        // The listener reads the holder's adapter position at click time rather than the bound
        // position, which can go stale after items move.
        b.rootLayout.setOnClickListener(v -> onCategoryClick(holder, v));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        ItemInfoBaseBinding binding;
        CategoryViewHolder(ItemInfoBaseBinding binding) { super(binding.getRoot());this.binding = binding; }
    }

    private void onCategoryClick(CategoryViewHolder holder, View view) {
        // -1 is RecyclerView.NO_POSITION, which is returned while the row is being removed or
        // updates are pending, and such taps are ignored.
        if (holder.getAdapterPosition() != -1) {
            Globals.playSound(activity, R.raw.button_tap);
            Globals.logFirebaseEvent(activity,"clickedcategory_"+categories.get(holder.getAdapterPosition()).getName());
            ((MainActivity) activity).clickPosition = holder.getAdapterPosition();
            ((MainActivity) activity).strClickButton = "VideoCat";
            ((MainActivity) activity).showInterstitialAd();

        }
    }
}

/*
 * Displays status categories as cards. Each card has a rounded thumbnail loaded by Glide and a
 * capitalized title set in a typeface that the constructor loads once. onCreateViewHolder inflates
 * the layout resource the caller passed, and the view holder applies the shared typeface to the
 * title. onBindViewHolder fills the card and sets its click handler. A tap plays a tap sound when
 * sounds are on, then passes the category's id and name to the hosting activity, which must be a
 * PremiumCategoryActivity or the cast throws.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.videomaster.createquote.activity.PremiumCategoryActivity;
import com.example.videomaster.createquote.model.ModelStatusCategory;
import com.example.videomaster.databinding.CardTextBinding;
import com.example.videomaster.utils.AppPreferences;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * The list passed to the constructor is stored as is and read by position, so any change to it
     * needs a notify call before it shows.
     */
    private ArrayList<ModelStatusCategory> categories;
    private Activity activity;
    private Typeface typeface;
    private int layoutRes;

    public CategoryAdapter(ArrayList<ModelStatusCategory> statusCategories, int layoutRes, Activity activity) {
        this.categories = statusCategories;
        this.layoutRes = layoutRes;
        this.activity = activity;

        // Loaded once here and shared by every view holder, rather than created again on each
        // bind.
        typeface = Typeface.createFromAsset(activity.getApplicationContext().getAssets(), "fonts/RundschriftPro.ttf");
    }

    /**
     * Upper-cases only the first character, e.g. "love" becomes "Love". It needs at least one
     * character, because substring(0, 1) throws on an empty string.
     */
    private String capitalize(final String str) {
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    // Plays the given raw sound when sounds are enabled in the preferences
    private void playSound(int sound){
        if(AppPreferences.getIsSoundOn(activity)){
            // A new player is made on each tap, and the completion listener releases it once the
            // sound ends.
            MediaPlayer mediaPlayer = MediaPlayer.create(activity, sound);
            try {
                if (mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = MediaPlayer.create(activity, sound);
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(mp -> mp.release());
            }catch (Exception e){e.printStackTrace();}
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int i) {

        // The memory cache is skipped while all results are kept on disk, so each bind loads from
        // disk or the network. Corners are rounded with a radius of 10 pixels.
        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(activity)
                .load(categories.get(i).getUrl())
                .skipMemoryCache(true))
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .transform(new RoundedCorners(10));

        requestBuilder.into(holder.binding.thumbView);

        holder.binding.titleView.setText(capitalize(categories.get(i).getName()));

        holder.binding.cardView.setOnClickListener(view -> {
            playSound(R.raw.button_tap);

            ((PremiumCategoryActivity)activity).openPremiumImageList(categories.get(holder.getAdapterPosition()).getId()
                    , categories.get(holder.getAdapterPosition()).getName());

        });

    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        CardTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutRes, viewGroup, false);

        return new CategoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        CardTextBinding binding;

        CategoryViewHolder(@NonNull CardTextBinding cardTextBinding) {
            super(cardTextBinding.getRoot());
            this.binding = cardTextBinding;

            cardTextBinding.titleView.setTypeface(typeface);
        }
    }

}

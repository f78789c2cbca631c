/*
 * Shows one card per filter entry with the entry's name and, when a source bitmap was given, a
 * preview of that bitmap run through the entry's GPUImage. The list is the caller's own list, read
 * by position, so entries the caller adds appear once it notifies the adapter. Tapping a card that
 * is not already the host's selected one plays a tap sound and hands the entry's GPUImage and name
 * to the host CreateQuoteActivity. It also records the card's position there as selecteFilterPos.
 */
package com.example.videomaster.premium.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.videomaster.createquote.activity.CreateQuoteActivity;
import com.example.videomaster.createquote.model.ModelFilters;
import com.example.videomaster.databinding.ItemFilterBinding;
import com.example.videomaster.utils.AppPreferences;

import java.security.MessageDigest;
import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {
    private Activity activity;
    private Bitmap storedBitmap;
    private ArrayList<ModelFilters> filters;

    /**
     * One new player per call, released on completion; any failure is printed and ignored.
     */
    private void playSound(int raw) {
        if (AppPreferences.getIsSoundOn(this.activity)) {
            MediaPlayer create = MediaPlayer.create(this.activity, raw);
            try {
                if (create.isPlaying()) {
                    create.stop();
                    create.release();
                    create = MediaPlayer.create(this.activity, raw);
                }
                create.start();
                create.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public FilterAdapter(ArrayList<ModelFilters> filters, Activity activity, Bitmap storedBitmap) {
        this.filters = filters;
        this.activity = activity;
        this.storedBitmap = storedBitmap;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this.activity), R.layout.row_layout_filters, parent, false));
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, int position) {
        holder.binding.filterName.setText(this.filters.get(position).getName());
        // With no bitmap the card shows only its name. Memory and disk caches are skipped, so
        // every bind re-runs the filter.
        if (this.storedBitmap != null) {
            // Preview of the stored bitmap with this item's filter applied
            Glide.with(this.activity).load(this.storedBitmap).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(new BitmapTransformation() {
                @Override
                protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                    // The holder's position is read when Glide runs the transform, which can be
                    // after binding. The item's own GPUImage is reused, so setImage replaces
                    // whatever image it held before.
                    GPUImage gpuImage = FilterAdapter.this.filters.get(holder.getAdapterPosition()).getFilter();
                    gpuImage.setImage(toTransform);
                    return gpuImage.getBitmapWithFilterApplied();
                }

                @Override
                public void updateDiskCacheKey(MessageDigest messageDigest) {
                }
            }).into(holder.binding.filterImage);
        }
        holder.binding.filterCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the card that is already selected does nothing: no sound and no reapply.
                if (((CreateQuoteActivity) FilterAdapter.this.activity).selecteFilterPos != holder.getAdapterPosition()) {
                    FilterAdapter.this.playSound(R.raw.button_tap);
                    ((CreateQuoteActivity) FilterAdapter.this.activity).setFilterToImage(FilterAdapter.this.filters.get(holder.getAdapterPosition()).getFilter(), FilterAdapter.this.filters.get(holder.getAdapterPosition()).getName());
                    ((CreateQuoteActivity) FilterAdapter.this.activity).selecteFilterPos = holder.getAdapterPosition();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    /**
     * Holds the row's data binding so onBindViewHolder can reach its views.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {
        ItemFilterBinding binding;

        FilterViewHolder(ItemFilterBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}

/*
 * Binds a list of ModelCommandImages into grid cards, where each entry's command picks one of two
 * card styles. Entries whose command is "text" get a dark card that shows the thumbnail and title
 * views. All other entries get a light card whose shareIcon view Glide fills from the entry's
 * description, or from its label when the description is null; the play icon is shown only in the
 * label case. Each holder wraps the data binding of one inflated row, and each row's id is its
 * position.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.databinding.ItemVideoBinding;
import com.example.videomaster.model.ModelCommandImages;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class CommandImageAdapter extends RecyclerView.Adapter<CommandImageAdapter.CommandImageViewHolder> {
    private ArrayList<ModelCommandImages> commandImages;
    private Activity activity;

    /**
     * The caller's list and activity are kept as given. Stable ids are turned on here, before the
     * adapter is attached, because RecyclerView refuses the switch once observers are registered;
     * getItemId below then supplies the ids.
     */
    public CommandImageAdapter(Activity activity, ArrayList<ModelCommandImages> commandImages) {
        this.activity = activity;
        this.commandImages = commandImages;
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull CommandImageViewHolder holder, int position) {
        ItemVideoBinding binding = holder.binding;

        // Short-circuit order matters: the INVALID_POSITION (-1) test runs first, so get is never
        // called with -1. getCommand must be non-null for the equals call.
        if (position == ListView.INVALID_POSITION || commandImages.get(position).getCommand().equals("text")) {
            // text
            binding.shareIcon.setVisibility(View.GONE);
            binding.playIcon.setVisibility(View.GONE);
            binding.thumbImage.setVisibility(View.VISIBLE);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.cardView.setCardBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black_light));
        } else {
            binding.shareIcon.setVisibility(View.VISIBLE);
            binding.playIcon.setVisibility(View.VISIBLE);
            binding.thumbImage.setVisibility(View.GONE);
            binding.titleText.setVisibility(View.GONE);
            binding.cardView.setCardBackgroundColor(Color.parseColor("#EEEEEE"));

            // A non-null description wins: it is loaded and the play icon is hidden. Otherwise the
            // label is loaded and the play icon stays visible. Both Glide caches are skipped, so
            // each bind fetches the image again, and corners are rounded with a 10 px radius.
            if (commandImages.get(position).getDescription() == null) {
                Glide.with(activity)
                        .load(commandImages.get(position).getLabel())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10))
                        .into(binding.shareIcon);
                binding.playIcon.setVisibility(View.VISIBLE);
            } else {
                Glide.with(activity)
                        .load(commandImages.get(position).getDescription())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10))
                        .into(binding.shareIcon);
                binding.playIcon.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public CommandImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row_layout_image_list layout is inflated into an ItemVideoBinding without attaching
        // it, because RecyclerView adds the row to its parent itself.
        ItemVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_layout_image_list, parent, false);
        return new CommandImageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return commandImages.size();
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position, so row 3 has id 3 whichever entry it currently shows.
        return position;
    }

    static class CommandImageViewHolder extends RecyclerView.ViewHolder {
        ItemVideoBinding binding;

        CommandImageViewHolder(ItemVideoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

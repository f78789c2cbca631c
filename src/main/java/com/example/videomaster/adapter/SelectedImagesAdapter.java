/*
 * Shows a strip of image slots for GalleryAlbumActivity. A slot shows either its label image or a
 * chosen image with a delete button. selectedPosition marks the current slot. Binding that slot
 * highlights its border and reports its count and position to the activity, and taps change the
 * slot and redraw the strip after a short delay. Deleting clears a slot's chosen image and
 * re-enables it.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.activity.GalleryAlbumActivity;
import com.example.videomaster.databinding.ThumbActionsBaseBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelCommandImages;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class SelectedImagesAdapter extends RecyclerView.Adapter<SelectedImagesAdapter.SelectedImageViewHolder> {

    /**
     * Public and set from the constructor, so the activity picks the starting slot. The activity
     * must be a GalleryAlbumActivity, because both bind and click cast to it.
     */
    public int selectedPosition = 0;
    private ArrayList<ModelCommandImages> images;
    private Activity activity;

    public SelectedImagesAdapter(ArrayList<ModelCommandImages> items, Activity activity, int selectedPos) {
        this.images = items;
        this.activity = activity;

        selectedPosition = selectedPos;
    }

    public void onBindViewHolder(final SelectedImageViewHolder holder, int position) {
        ThumbActionsBaseBinding binding = holder.binding;
        binding.containerLayout.setSelected(selectedPosition == position);

        // Runs every time the selected row is bound, so the activity receives the slot's count and
        // position after each refresh, not only after a tap.
        if (selectedPosition == position)
            ((GalleryAlbumActivity) activity).setSelectedImageSize(images.get(position).getCount(), images.get(position).getPosition());

        if (selectedPosition == position) {
            binding.containerLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_select_image));
        } else {
            binding.containerLayout.setBackground(activity.getResources().getDrawable(R.drawable.bg_select_image_transparent));
        }

        // A null description means no image has been chosen for the slot, so the label is shown
        // with the center icon and the delete button is hidden. Otherwise the chosen image is
        // shown and the delete button appears.
        if (images.get(position).getDescription() == null) {
            try {
                Glide.with(activity)
                        .load(images.get(position).getLabel())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .thumbnail(Glide.with(activity)
                                .load(images.get(position).getLabel()))
                        .into(binding.rightIcon);
            } catch (Exception e) {

            }

            binding.leftIcon.setVisibility(View.GONE);
            binding.centerIcon.setVisibility(View.VISIBLE);

        } else {
            try {
                Glide.with(activity)
                        .load(images.get(position).getDescription())
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.rightIcon);
            } catch (Exception e) {

            }


            binding.leftIcon.setVisibility(View.VISIBLE);
            binding.centerIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public SelectedImagesAdapter.SelectedImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ThumbActionsBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.row_layout_gallery_selected_images,
                parent,
                false
        );

        return new SelectedImageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Ids equal positions, so an item's id changes whenever items shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public class SelectedImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ThumbActionsBaseBinding binding;
        RelativeLayout borderLayout;
        ImageView closeButton;

        /**
         * The border and the delete icon share one click listener and are told apart by view id in
         * onClick.
         */
        SelectedImageViewHolder(ThumbActionsBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            borderLayout = binding.containerLayout;
            closeButton = binding.leftIcon;

            borderLayout.setOnClickListener(this);
            closeButton.setOnClickListener(this);
        }

        public void onClick(View view) {

            if (getAdapterPosition() == -1) return;

            // Dispatch is by view id. containerLayout must carry layout_border and leftIcon must
            // carry iv_delete_image, or clicks do nothing.
            if (view.getId() == R.id.layout_border) {
                Globals.playSound(activity, R.raw.button_tap);

                // The selection changes at once, but the redraw waits 100 ms on a Handler.
                selectedPosition = getAdapterPosition();
                Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                }, 100);
            } else if (view.getId() == R.id.iv_delete_image) {
                // Deleting clears the chosen image, re-enables the slot and selects it. After the
                // same 100 ms delay the strip redraws and the activity's flagChange is set.
                images.get(getAdapterPosition()).setDescription(null);
                images.get(getAdapterPosition()).setEnabled(true);

                selectedPosition = getAdapterPosition();

                Handler handler = new android.os.Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();

                        ((GalleryAlbumActivity) activity).flagChange = true;
                    }
                }, 100);
            }
        }
    }
}

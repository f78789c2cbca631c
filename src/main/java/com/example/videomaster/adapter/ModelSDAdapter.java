/*
 * Shows local status files as thumbnails, using the file extension to decide whether to load the
 * path as an image or as a video frame. Video rows also get an extra overlay. The static fields
 * selectionMode and isDownloadScreen are shared by all instances and read at bind time, so a
 * change to them shows only after a rebind. A tap opens VideoSliderActivity with the whole list
 * and the tapped index.
 */
package com.example.videomaster.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.activity.VideoSliderActivity;
import com.example.videomaster.databinding.ItemThumbBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSD;
import com.example.videomaster.utils.MediaFileUtils;

import java.util.ArrayList;
import java.util.Arrays;

import bellaren.videostatus.boo.R;

public class ModelSDAdapter extends RecyclerView.Adapter<ModelSDAdapter.WhatsappStatusViewHolder> {
    /**
     * Read only when isDownloadScreen is true: 1 forces the imageMain overlay visible on every
     * row, 2 hides it on every row, and any other value keeps the per-position choice.
     */
    public static int selectionMode;
    public static boolean isDownloadScreen = false;
    private Activity activity;
    private ArrayList<ModelSD> statusList;
    /**
     * The row whose imageMain overlay is shown on the download screen when selectionMode is
     * neither 1 nor 2.
     */
    private int selectedPosition = 0;


    public ModelSDAdapter(ArrayList<ModelSD> statusList, Activity activity) {
        this.statusList = statusList;
        this.statusList = statusList;
        this.activity = activity;
    }

    @Override
    public ModelSDAdapter.WhatsappStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemThumbBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.row_whatsappstatus, parent, false);
        return new WhatsappStatusViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ModelSDAdapter.WhatsappStatusViewHolder holder, int position) {
        if (position != -1) {
            ItemThumbBinding b=holder.binding;
            ModelSD model = this.statusList.get(position);
            String extension ;
            String str = "";
            // An exception from getPath is ignored, and str keeps its initial value.
            try {
                str = model.getPath();
            } catch (Exception ignored) {
            }
            extension = MediaFileUtils.getFileExtension(str);

            // Both image and video thumbnails skip the memory and disk caches, so each bind
            // reloads from the file. A path that matches neither list leaves imageSecondary and
            // imageThird as the recycled view had them.
            if (Arrays.asList(MediaFileUtils.IMAGE_EXTENSIONS).contains(extension)) {
                try {
                    Glide.with(activity).load(model.getPath())
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(b.imageSecondary);
                }catch (Exception e){}
                b.imageThird.setVisibility(View.GONE);
            } else if (Arrays.asList(MediaFileUtils.VIDEO_EXTENSIONS).contains(extension)) {
                try {
                    // asBitmap makes Glide decode a still frame from the video file to use as the
                    // thumbnail.
                    Glide.with(activity).asBitmap()
                            .load(model.getPath()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop().into(b.imageSecondary);
                }catch (Exception e){}
                b.imageThird.setVisibility(View.VISIBLE);
                b.imageThird.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            // Outside the download screen the overlay is always hidden and the selection logic
            // below is skipped.
            if (!isDownloadScreen) {
                b.imageMain.setVisibility(View.GONE);
                return;
            }
            if (this.selectedPosition == position) {
                b.imageMain.setVisibility(View.VISIBLE);

            } else {
                b.imageMain.setVisibility(View.GONE);
            }
            // Example: with selectionMode 1, every row shows the overlay even though
            // selectedPosition is 0; with 0, only row 0 shows it.
            switch (selectionMode) {
                case 1:
                    b.imageMain.setVisibility(View.VISIBLE);
                    return;
                case 2:
                    b.imageMain.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.statusList.size();
    }

    class WhatsappStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemThumbBinding binding;

        WhatsappStatusViewHolder(ItemThumbBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder registers itself once, at creation, as the card's listener, so a click
            // reads the current adapter position instead of a bound one.
            binding.cardView.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            Globals.playSound(activity, R.raw.button_tap);
            // The sound plays even when getAdapterPosition() is -1; only the launch is skipped. The
            // whole list goes with the index, and isDownloadScreen is sent as false whatever the
            // static flag holds.
            if (getAdapterPosition() != -1) {
                Intent intent = new Intent(ModelSDAdapter.this.activity, VideoSliderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Position", getAdapterPosition());
                intent.putExtra("isDownloadScreen", false);
                // statusList goes as a Serializable extra, so every ModelSD in it must be
                // serializable, and a large list makes the Intent larger.
                intent.putExtra("VideoObject", statusList);
                intent.putExtra("isFromWAStatus", true);
                activity.startActivity(intent);
            }
        }
    }
}

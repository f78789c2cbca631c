/*
 * Lists gallery albums as rows that show a cover, the album name and the number of files, and
 * hands a tapped album back to the hosting screen. Each bind loads the album's first file with
 * Glide as the cover. A tap plays a sound; only when the host is GalleryAlbumActivity does it pass
 * that album's file list and name to the host and ask it to hide the album list.
 */
package com.example.videomaster.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.activity.GalleryAlbumActivity;
import com.example.videomaster.databinding.ImageTextRowBaseBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.AlbumFolder;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public class GalleryAlbumAdapter extends RecyclerView.Adapter<GalleryAlbumAdapter.AlbumViewHolder> {

    private ArrayList<AlbumFolder> albumFolders;
    private Activity activity;

    public GalleryAlbumAdapter(ArrayList<AlbumFolder> albumFolders, Activity activity) {
        this.albumFolders = albumFolders;
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        ImageTextRowBaseBinding binding = holder.binding;

        try {

            // The first file is used as the cover, so an album with no files throws here. The
            // cover is then cleared and the row still gets its name and count.
            Glide.with(activity)
                    .load(albumFolders.get(position).getFiles().get(0).getPath())
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.ivIcon);

        } catch (Exception e) {
            // Clears any cover left on a recycled row, so an empty album does not show another
            // album's picture.
            Glide.with(activity).clear(binding.ivIcon);
        }

        binding.tvSubtitle.setText(albumFolders.get(position).getName());
        // Appending an empty string turns the count into text, so setText treats it as characters
        // rather than as a string resource id. An album of 12 files shows "12".
        binding.tvTitle.setText(albumFolders.get(position).getFiles().size() + "");


        // The position is captured at bind time and used again when the row is tapped.
        binding.llContainer.setOnClickListener(view -> onAlbumClicked(position, view));
    }

    private void onAlbumClicked(int position, View view) {
        // Guards against NO_POSITION (-1); a bound row position is always 0 or greater.
        if (position != RecyclerView.NO_POSITION) {
            Globals.playSound(activity, R.raw.button_tap);
            if (activity instanceof GalleryAlbumActivity) {
                ((GalleryAlbumActivity) activity).setAlbumImages(albumFolders.get(position).getFiles(), albumFolders.get(position).getName());
                ((GalleryAlbumActivity) activity).hideAlbums();
            }
        }
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the activity's inflater and does not attach the row, because RecyclerView attaches
        // it itself.
        ImageTextRowBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.row_layout_gallery_albums,
                parent,
                false);
        return new AlbumViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return albumFolders.size();
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {
        ImageTextRowBaseBinding binding;

        AlbumViewHolder(ImageTextRowBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

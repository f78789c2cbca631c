/*
 * Shows each song album as a row with a folder icon, the album title and its song count, and on a
 * tap hands that album's songs and title to the hosting SongListActivity and hides the album list.
 * onCreateViewHolder inflates the row binding, onBindViewHolder fills it from the shared albums
 * vector, and the tap is routed to onAlbumClicked.
 */
package com.example.videomaster.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.videomaster.activity.SongListActivity;
import com.example.videomaster.databinding.ImageTextRowBaseBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelSongAlbum;

import java.util.Vector;

import bellaren.videostatus.boo.R;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    private Vector<ModelSongAlbum> albums;
    private Activity activity;

    public AlbumAdapter(Vector<ModelSongAlbum> albums, Activity activity) {
        this.albums = albums;
        this.activity = activity;
    }

    // Method is responsible for handling album click logic
    private void onAlbumClicked(int position, View view) {
        // The position comes from the bind-time lambda, and -1 (RecyclerView.NO_POSITION) is
        // ignored. The casts below require the activity to be a SongListActivity, or the tap
        // throws a ClassCastException.
        if (position == -1) return;

        Globals.playSound(activity, R.raw.button_tap);

        ((SongListActivity) activity).setSongAlbum(albums.get(position).getSongs(), albums.get(position).getTitle());
        ((SongListActivity) activity).hideAlbums();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        ImageTextRowBaseBinding binding = holder.binding;

        // Glide failures are swallowed so the row still binds its text. The folder icon is loaded
        // with both caches off, so it is decoded again on every bind.
        try {
            Glide.with(activity)
                    .load(R.drawable.ic_folder)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(binding.ivIcon);
        } catch (Exception e) {

        }

        binding.ivIcon.setPadding(Globals.dpToPx(10.0), Globals.dpToPx(10.0), Globals.dpToPx(10.0), Globals.dpToPx(10.0));
        binding.tvSubtitle.setText(albums.get(position).getTitle());
        // The song count becomes text by being concatenated to an empty string; for an album of 12
        // songs the title reads 12.
        binding.tvTitle.setText("" + albums.get(position).getSongs().size());

        binding.llContainer.setOnClickListener(view -> onAlbumClicked(position, view));
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageTextRowBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity),
                R.layout.row_layout_gallery_albums,
                parent,
                false
        );

        return new AlbumViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    static class AlbumViewHolder extends RecyclerView.ViewHolder {

        ImageTextRowBaseBinding binding;

        AlbumViewHolder(ImageTextRowBaseBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }
}

package com.example.videomaster.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.activity.PreviewActivity;
import com.example.videomaster.databinding.RowStoryPreviewBinding;
import com.example.videomaster.graph.StoryDetails.User;
import com.example.videomaster.model.MediaItem;

import java.util.ArrayList;

/**
 * The pages of PreviewActivity, one per image or video of the post. A video page is set up in its
 * player with its cover image, its "n/total" index and the caption; PreviewActivity loads the
 * image of an image page and starts a video when its page is selected.
 */
public class StoryPreviewAdapter extends RecyclerView.Adapter<StoryPreviewAdapter.ViewHolder> {

    private final ArrayList<MediaItem> mediaItems;
    private final PreviewActivity activity;
    private final User user;
    private final String caption;

    public StoryPreviewAdapter(ArrayList<MediaItem> mediaItems, PreviewActivity activity, User user, String caption) {
        this.mediaItems = mediaItems;
        this.activity = activity;
        this.user = user;
        this.caption = caption;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(RowStoryPreviewBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MediaItem mediaItem = mediaItems.get(position);
        if (mediaItem.isVideo) {
            holder.binding.imgPreview.setVisibility(View.GONE);
            holder.binding.videoPlayer.setVisibility(View.VISIBLE);
            holder.binding.videoPlayer.setUp(mediaItem.url, true, null, "");
            holder.binding.videoPlayer.loadThumbnail(mediaItem.thumbnailUrl);
            if (user != null) {
                holder.binding.videoPlayer.bindVideo(activity, user, (position + 1) + "/" + mediaItems.size(), caption);
            }
        } else {
            holder.binding.videoPlayer.setVisibility(View.GONE);
            holder.binding.imgPreview.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mediaItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final RowStoryPreviewBinding binding;

        ViewHolder(RowStoryPreviewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

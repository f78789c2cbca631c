/*
 * Lists suggested videos as cards, each with a title, a Hot or New tag, a premium crown animation,
 * a favourite heart and a rounded thumbnail. Tapping a card passes the video to the
 * SuggestedVideoClickListener given at construction. Tapping the heart toggles the video's liked
 * state in AppPreferences and swaps the heart icon in place, with no rebind. The static helpers
 * onVideoClick and onFavoriteClick take the adapter explicitly and are called from lambdas set in
 * onBindViewHolder.
 */
package com.example.videomaster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.example.videomaster.databinding.RowVideoSuggestionBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.utils.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public final class VideoThumbAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<ModelVideoList> videos;
    private final SuggestedVideoClickListener clickListener;

    /**
     * Passes on the video captured when the row was bound, not one looked up by position at click
     * time.
     */
    private static final void onVideoClick(final VideoThumbAdapter adapter, final ModelVideoList mVideo, final View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(mVideo, "$mVideo");
        adapter.getClickListener().onSuggestedVideoClick(mVideo);
    }

    /**
     * Reads the current liked state first and writes the opposite, so two taps return the video to
     * where it started. The icon is set on the holder directly, and the cast holds because
     * onCreateViewHolder only creates VideoViewHolder.
     */
    private static final void onFavoriteClick(final VideoThumbAdapter adapter, final ModelVideoList mVideo, final RecyclerView.ViewHolder holder, final View it) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(mVideo, "$mVideo");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        Globals.playSound(adapter.getContext(), R.raw.water);
        final boolean isFavorite =Globals.isVideoLiked(adapter.getContext(), mVideo.getVideoId());
        Context context = adapter.getContext();
        int videoId = mVideo.getVideoId();
        // Example: a video that is already liked is removed and shows the white border, while an
        // unliked one is added and shows red.
        if (isFavorite) {
            AppPreferences.removeLikedVideo(context, videoId);
            (((VideoViewHolder) holder).getBinding()).ivFavourite.setImageResource(R.drawable.ic_favorite_border_white);
        } else {
            AppPreferences.addLikedVideo(context, videoId);
            (((VideoViewHolder) holder).getBinding()).ivFavourite.setImageResource(R.drawable.ic_favorite_red);
        }
    }

    public VideoThumbAdapter(Context context, ArrayList<ModelVideoList> videos, SuggestedVideoClickListener clickListener) {
        super();
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(videos, "arrayList");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.context = context;
        this.videos = videos;
        this.clickListener = clickListener;
    }

    public final Context getContext() {
        return this.context;
    }

    public final SuggestedVideoClickListener getClickListener() {
        return this.clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RowVideoSuggestionBinding binding = RowVideoSuggestionBinding.inflate(LayoutInflater.from(this.context), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(mContext), parent, false)");
        return new VideoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ModelVideoList video = this.videos.get(position);
        // onCreateViewHolder only creates VideoViewHolder, so this check always passes for holders
        // made by this adapter.
        if (holder instanceof VideoViewHolder) {
            final VideoViewHolder viewHolder = (VideoViewHolder)holder;
            viewHolder.getBinding().tvVideoName.setText(video.getTitle());
            // Hot takes priority over New, so a video that is both shows only the Hot tag.
            if (video.isHot()) {
                viewHolder.getBinding().tvNewHot.setVisibility(View.VISIBLE);
                viewHolder.getBinding().tvNewHot.setBackgroundResource(R.drawable.bg_hot);
                viewHolder.getBinding().tvNewHot.setText("Hot");
            } else if (video.isNew()) {
                viewHolder.getBinding().tvNewHot.setVisibility(View.VISIBLE);
                viewHolder.getBinding().tvNewHot.setBackgroundResource(R.drawable.bg_new);
                viewHolder.getBinding().tvNewHot.setText("New");
            } else {
                viewHolder.getBinding().tvNewHot.setVisibility(View.GONE);
            }

            // Only premiumLevel 1 shows the crown; any other value, such as 0 or 2, hides it.
            if (video.getPremiumLevel() == 1) {
                viewHolder.getBinding().ivPremium.setVisibility(View.VISIBLE);
                viewHolder.getBinding().ivPremium.setAnimation(R.raw.crown_icon2);
            } else {
                viewHolder.getBinding().ivPremium.setVisibility(View.GONE);
            }


            // The heart is set on every bind, so a recycled view never keeps another video's liked
            // state.
            if (  Globals.isVideoLiked(this.context, video.getVideoId())) {
                viewHolder.getBinding().ivFavourite.setImageResource(R.drawable.ic_favorite_red);
            } else {
                viewHolder.getBinding().ivFavourite.setImageResource(R.drawable.ic_favorite_border_white);
            }

            // The lambda captures this bind's video, and a later rebind replaces the listener with
            // one for the new video.
            viewHolder.getBinding().ivFavourite.setOnClickListener((v -> onFavoriteClick(this, video, holder, v)));

            // Thumbnails use full disk caching and 10-pixel rounded corners; an exception from the
            // load is ignored, and the card's click listener below is still set.
            try {
                ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(video.getThumbUrl()).diskCacheStrategy(DiskCacheStrategy.ALL))
                        .transform(new RoundedCorners(10))).into(((VideoViewHolder) holder).getBinding().ivThumb);
            } catch (Exception e) {
            }

            viewHolder.getBinding().cardView.setOnClickListener((v -> onVideoClick(this, video, v)));
        }
    }

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    /**
     * Implemented by the owner to react when a suggestion card is tapped, receiving the video
     * bound to that card.
     */
    public interface SuggestedVideoClickListener {
        void onSuggestedVideoClick(ModelVideoList video);
    }

    public static final class VideoViewHolder extends RecyclerView.ViewHolder {
        private final RowVideoSuggestionBinding binding;

        public final RowVideoSuggestionBinding getBinding() {
            return this.binding;
        }

        public VideoViewHolder(RowVideoSuggestionBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }
}

/*
 * Plays one video from a shared list full-screen and passes the viewer's taps on to a host
 * callback. onCreateView takes the list, the starting index and a VideoActionListener from the
 * activity's AlbumViewModel, wires the tap handlers, and ties the player to window attachment:
 * attaching calls loadVideo without autoplay, and detaching releases the player. loadVideo picks a
 * locally extracted output.mp4 when one exists, or a remote URL otherwise. preparePlayer then
 * builds a fresh SimpleExoPlayer for it and routes remote media through AppUtils' cache.
 * currentPosition and playing are shared state that the tap handlers, the player listener and the
 * public pause, resume and playVideo methods read and update.
 */
package com.example.videomaster.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.videomaster.databinding.RawItemBinding;
import com.example.videomaster.globals.Globals;
import com.example.videomaster.model.ModelVideoList;
import com.example.videomaster.utils.AppPreferences;
import com.example.videomaster.utils.AppUtils;
import com.example.videomaster.viewmodel.AlbumViewModel;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import jp.wasabeef.glide.transformations.BlurTransformation;

import java.io.File;
import java.util.ArrayList;

import bellaren.videostatus.boo.R;

public final class VideoPlayerFragment extends Fragment implements CacheDataSource.EventListener {
    private SimpleExoPlayer player;
    public ArrayList<Object> filesList;
    public Context mContext;
    public RawItemBinding mBinding;
    /**
     * Index into filesList of the video on screen; loadVideo overwrites it, and the tap handlers
     * report it to listener.
     */
    private int currentPosition;
    /**
     * Records whether playback was last requested, not the player's real state; togglePlayback
     * decides by this flag alone.
     */
    private boolean playing;
    private AlbumViewModel viewModel;
    private VideoActionListener listener;
    /**
     * elapsedRealtime of the last accepted create-video tap, used for the one-second debounce.
     */
    private long lastClickTime = 0;
    private boolean offlineAvailable;
    /**
     * localVideoPath and extractedFolder are written by isVideoExtracted and kept between calls;
     * loadVideo reads localVideoPath only when the file was found.
     */
    private String localVideoPath = "";
    private String extractedFolder = "";

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public final SimpleExoPlayer getPlayer() {
        return player;
    }

    public final ArrayList<Object> getFilesList() {
        return filesList;
    }

    public final RawItemBinding getBinding() {
        return mBinding;
    }

    public final Context getAppContext() {
        return mContext;
    }

    public final int getCurrentPosition() {
        return currentPosition;
    }

    public final boolean isPlaying() {
        return playing;
    }

    /**
     * isVideoExtracted must run before videoUrl is chosen, because it is what sets localVideoPath.
     * A position outside filesList, or an item that is not a ModelVideoList, throws here.
     */
    private final void loadVideo(int position, boolean playWhenReady) {
        currentPosition = position;
        ModelVideoList mVideoData = (ModelVideoList) getFilesList().get(position);
        // Notification videos take their blurred backdrop from the video thumbnail, all other
        // videos from the regular thumbnail.
        String blurUrl = mVideoData.isNotificationVideo()
                ? mVideoData.getVideoThumbUrl()
                : mVideoData.getThumbUrl();
        // The blurred backdrop is drawn only on API 21 and above, and it stays visible until the
        // player listener hides it.
        if (Build.VERSION.SDK_INT >= 21) {
            getBinding().ivBlurImage.setVisibility(View.VISIBLE);
            Glide.with(getAppContext())
                    .load(blurUrl)
                    .apply(RequestOptions.bitmapTransform(
                            new BlurTransformation(
                                    Globals.blurRadius,
                                    Globals.gridSpanCount
                            )
                    ))
                    .into(getBinding().ivBlurImage);
        }
        offlineAvailable = isVideoExtracted(mVideoData);
        final String videoUrl;
        if (offlineAvailable) {
            videoUrl = localVideoPath;
        } else if (Build.VERSION.SDK_INT > 20) {
            videoUrl = mVideoData.getVideoUrlWebm();
        } else {
            videoUrl = mVideoData.getVideoUrl();
        }

        preparePlayer(offlineAvailable, videoUrl, playWhenReady);
    }

    /**
     * Builds a new player on every call without releasing the previous one, so playVideo and the
     * error retry release first. Any exception thrown during setup is swallowed, leaving the view
     * without a prepared player.
     */
    private final void preparePlayer(
            boolean isOffline,
            String path,
            boolean shouldPlay
    ) {
        try {
            player = new SimpleExoPlayer.Builder(getAppContext()).build();
            if (isOffline) {
                MediaItem videoUri = MediaItem.fromUri(path);
                BasePlayer exoPlayer = player;
                exoPlayer.setMediaItem(videoUri);
            } else {
                Uri videoUri = Uri.parse(path);
                MediaItem mediaItem = MediaItem.fromUri(videoUri);
                // Remote media goes through the source factory from AppUtils.getMediaCache, with
                // this fragment passed as its CacheDataSource event listener; local files are set
                // as a plain MediaItem.
                ProgressiveMediaSource mediaSource = AppUtils.getMediaCache(getAppContext(), this).createMediaSource(mediaItem);
                SimpleExoPlayer p = player;
                p.setMediaSource(mediaSource);
            }

            getBinding().exoPlayerView.setPlayer(player);
            getBinding().exoPlayerView.setUseController(false);
            SimpleExoPlayer mPlayer = player;
            mPlayer.prepare();
            SimpleExoPlayer mPlayer2 = player;
            mPlayer2.setPlayWhenReady(shouldPlay);
            // playing follows shouldPlay, so the first tap on emptyLayout starts playback when the
            // video was prepared without autoplay.
            playing = shouldPlay;
            SimpleExoPlayer playerInstance = player;
            Player.Listener listener = new Player.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // Each state value adjusts the spinner, the play icon and the backdrop. State
                    // 3 hides all three, and state 4 rewinds to zero. Example: state 2 shows
                    // pbMain until state 3 arrives and hides it.
                    if (playbackState == 1) {
                        getBinding().pbMain.setVisibility(View.GONE);
                    } else if (playbackState == 2) {
                        getBinding().pbMain.setVisibility(View.VISIBLE);
                    } else if (playbackState == 3) {
                        getBinding().ivPlay.setVisibility(View.GONE);
                        getBinding().pbMain.setVisibility(View.GONE);
                        getBinding().ivBlurImage.setVisibility(View.GONE);
                    } else if (playbackState == 4) {
                        // Reads the player field when the callback runs, so the seek acts on
                        // whichever player is current at that moment.
                        SimpleExoPlayer mPlayer3 = player;
                        mPlayer3.seekTo(0L);
                        getBinding().pbMain.setVisibility(View.GONE);
                    }

                    // The host is told of every state, after the view has been updated.
                    VideoActionListener actionListener = VideoPlayerFragment.this.listener;
                    if (actionListener != null) {
                        actionListener.onPlayerStateChanged(playbackState);
                    }
                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
                }

                @Override
                public void onLoadingChanged(boolean fileBased) {
                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition,
                              Player.PositionInfo newPosition,
                              int reason) {

                    // The swipe hint appears on the first position jump, then AppPreferences
                    // records it, so later jumps skip this branch.
                    if (!AppPreferences.getSwipeIndicator(getAppContext())) {
                        getBinding().swipeIndicator.setVisibility(View.VISIBLE);
                        AppPreferences.markSwipeIndicator(getAppContext());
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    // Recreate the player and retry on error code 4001
                    if (error.errorCode == 4001) {
                        // Releasing before reloading matters because loadVideo builds a new
                        // player; the retry autoplays at the same index.
                        releasePlayer();
                        loadVideo(getCurrentPosition(), true);
                    }
                }

                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {
                }

                @Override
                public void onTracksChanged(Tracks tracks) {
                    Player.Listener.super.onTracksChanged(tracks);
                }
            };
            playerInstance.addListener(listener);
        } catch (Exception unused) {
        }
    }

    /**
     * Sets up listeners for video-related actions
     */
    private void setupListeners(int position) {
        // videoData is captured once here, so the like handler keeps acting on this item even if
        // currentPosition changes later.
        ModelVideoList videoData = (ModelVideoList) getFilesList().get(position);

        updateFavoriteIcon(videoData);

        getBinding().llEmptyView.setOnClickListener(v -> togglePlayback(this, v));
        getBinding().cvCreateVideo.setOnClickListener(v -> handleCreateVideoClick(this, v));
        getBinding().ivDpLike.setOnClickListener(v -> handleLikeClick(this, videoData, v));
        getBinding().ivPremium.setOnClickListener(v -> handlePremiumClick(this, v));
        getBinding().swipeIndicator.setOnTouchListener((v, event) -> onOverlayTouch(this, v, event));
    }

    /**
     * Decides by the playing flag, not by the player. With a null player, only the flag and the
     * icon change. Example: after a prepare without autoplay, playing is false, so the first tap
     * starts playback and hides ivPlay.
     */
    private static void togglePlayback(VideoPlayerFragment fragment, View v) {
        if (fragment.isPlaying()) {
            fragment.setPlaying(false);
            SimpleExoPlayer aPlayer = fragment.getPlayer();
            if (aPlayer != null) {
                aPlayer.setPlayWhenReady(false);
            }
            fragment.getBinding().ivPlay.setVisibility(View.VISIBLE);
        } else {
            fragment.setPlaying(true);
            SimpleExoPlayer aPlayer = fragment.getPlayer();
            if (aPlayer != null) {
                aPlayer.setPlayWhenReady(true);
            }
            fragment.getBinding().ivPlay.setVisibility(View.GONE);
        }
    }

    private static void handleCreateVideoClick(VideoPlayerFragment fragment, View v) {
        // Taps less than 1000 ms after the last accepted one are dropped. Example: last accepted
        // at 5000, tap at 5800 gives 800, which is ignored; a tap at 6100 gives 1100, which is
        // accepted and becomes the new lastClickTime.
        if (SystemClock.elapsedRealtime() - fragment.lastClickTime < 1000) {
            return;
        }
        fragment.lastClickTime = SystemClock.elapsedRealtime();
        VideoActionListener listener = fragment.listener;
        if (listener != null) listener.onCreateVideoClick(fragment.getCurrentPosition());
    }

    private static void handleLikeClick(VideoPlayerFragment fragment,
                                        ModelVideoList videoData,
                                        View v) {
        // Flips the video's membership in the liked set according to the current check, and swaps
        // the heart icon to match before the host is told.
        Globals.playSound(fragment.getAppContext(), R.raw.water);
        if (Globals.isVideoLiked(fragment.getAppContext(), videoData.getVideoId())) {
            AppPreferences.removeLikedVideo(fragment.getAppContext(), videoData.getVideoId());
            fragment.getBinding().ivDpLike.setImageResource(R.drawable.ic_favorite_border_red);
        } else {
            AppPreferences.addLikedVideo(fragment.getAppContext(), videoData.getVideoId());
            fragment.getBinding().ivDpLike.setImageResource(R.drawable.ic_favorite_red);
        }

        VideoActionListener aListener = fragment.listener;
        if (aListener != null) aListener.onLikeClick(fragment.getCurrentPosition());
    }

    private static void handlePremiumClick(VideoPlayerFragment fragment, View v) {
        VideoActionListener aListener = fragment.listener;
        if (aListener != null) aListener.onPremiumClick(fragment.getCurrentPosition());
    }

    /**
     * Returning false leaves the touch unconsumed, so it still reaches the views beneath; the hint
     * only hides.
     */
    private static boolean onOverlayTouch(VideoPlayerFragment fragment,
                                          View view,
                                          MotionEvent event) {
        fragment.getBinding().swipeIndicator.setVisibility(View.GONE);
        return false;
    }

    // Checks whether the extracted output.mp4 of the video's zip exists and remembers its path
    private boolean isVideoExtracted(ModelVideoList mVideoData) {
        boolean extracted = false;
        // A null or empty zip name means no local copy: extracted stays false and localVideoPath
        // is not touched.
        if (mVideoData.getZip() != null && mVideoData.getZip().length() > 0) {
            // Only a dot after the first character sets extractedFolder, and lastIndexOf keeps
            // inner dots. Example: "clip.v2.zip" gives "clip.v2", so the path becomes zipDir +
            // "clip.v2/output.mp4".
            int mDotIndex = mVideoData.getZip().indexOf(".");
            if (mDotIndex > 0) {
                extractedFolder = mVideoData.getZip().substring(
                        0,
                        mVideoData.getZip().lastIndexOf(".")
                );
            }
            String path = Globals.getZipDir(getAppContext()) + extractedFolder
                    + File.separator + "output.mp4";
            File file = new File(path);
            // localVideoPath is set even when the file is missing; loadVideo reads it only when
            // exists() returned true.
            localVideoPath = path;
            extracted = file.exists();
        }
        return extracted;
    }

    private void updateFavoriteIcon(ModelVideoList mVideoData) {
        if (Globals.isVideoLiked(getAppContext(), mVideoData.getVideoId())) {
            getBinding().ivDpLike.setVisibility(View.VISIBLE);
            getBinding().ivDpLike.setImageResource(R.drawable.ic_favorite_red);
        } else {
            getBinding().ivDpLike.setVisibility(View.VISIBLE);
            getBinding().ivDpLike.setImageResource(R.drawable.ic_favorite_border_red);
        }

        // Only premium level 1 shows the badge; any other value hides it.
        if (mVideoData.getPremiumLevel() == 1) {
            getBinding().ivPremium.setVisibility(View.VISIBLE);
        } else {
            getBinding().ivPremium.setVisibility(View.GONE);
        }
    }

    /**
     * Expects player to be set, that is, a video has already been loaded.
     */
    public final void pausePlayer() {
        SimpleExoPlayer p = player;
        p.setPlayWhenReady(false);
        playing = false;
    }

    public final void resumePlayer() {
        SimpleExoPlayer p = player;
        p.setPlayWhenReady(true);
        playing = true;
    }

    /**
     * Releases the player and clears the playing flag. The field itself keeps the released
     * instance until loadVideo assigns a new one.
     */
    public final void releasePlayer() {
        if (player != null) {
            SimpleExoPlayer p = player;
            p.release();
            playing = false;
            getBinding().exoPlayerView.hideController();
        }
    }

    /**
     * Switches to another video: releases the current player, then loads and autoplays the given
     * index.
     */
    public final void playVideo(int position) {
        releasePlayer();
        loadVideo(position, true);
    }

    /**
     * Host callbacks; each one receives currentPosition, except onPlayerStateChanged, which
     * receives the playback state value.
     */
    public interface VideoActionListener {
        void onCreateVideoClick(int position);
        void onLikeClick(int position);
        void onPlayerStateChanged(int state);
        void onPremiumClick(int position);
    }

    public final void setFilesList(ArrayList<Object> fileList) {
        filesList = fileList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        setBinding(RawItemBinding.inflate(inflater));
        Context context = requireContext();
        setAppContext(context);

        // The ViewModel is scoped to the activity, so this fragment sees the list, position and
        // listener the host stored there.
        FragmentActivity parentActivity = getActivity();
        if (parentActivity != null) {
            viewModel = new ViewModelProvider(
                    parentActivity
            ).get(
                    AlbumViewModel.class
            );
        }

        if (viewModel != null) {
            try {
                // A missing albums list or listener throws into the catch below, which skips all
                // wiring and leaves a view with no player. The position is unboxed, so a null
                // position has the same effect.
                ArrayList<Object> albums = (ArrayList) viewModel.getAlbums().getValue();
                if (albums == null) {
                    throw new NullPointerException();
                }
                setFilesList(albums);
                setCurrentPosition(viewModel.getPosition().getValue());
                VideoActionListener result = viewModel.getResult().getValue();
                if (result == null) {
                    throw new NullPointerException();
                }
                listener = result;

                // The player exists only while exoPlayerView is attached to a window: it is built
                // on attach with autoplay off and released on detach.
                getBinding().exoPlayerView.addOnAttachStateChangeListener(
                        new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                                try {
                                    if (getFilesList().size() > 0) {
                                        loadVideo(
                                                getCurrentPosition(),
                                                false
                                        );
                                    }
                                } catch (Exception unused) {
                                }
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                try {
                                    if (getFilesList().size() > 0) {
                                        releasePlayer();
                                    }
                                } catch (Exception unused) {
                                }
                            }
                        });

                // Tap handlers are bound for the starting index taken from the ViewModel.
                setupListeners(getCurrentPosition());

            } catch (Exception ignored) {
            }
        }

        return getBinding().getRoot();
    }

    /**
     * Cache events from the media source arrive here and are ignored.
     */
    @Override
    public void onCacheIgnored(int position) {
    }

    @Override
    public void onCachedBytesRead(long currentSec, long totalSec) {
    }

    public final void setBinding(RawItemBinding rawItemBinding) {
        mBinding = rawItemBinding;
    }

    public final void setAppContext(Context context) {
        mContext = context;
    }
}

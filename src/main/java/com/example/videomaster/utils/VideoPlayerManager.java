/*
 * Shares one ExoPlayer and one PlayerView across the app through a singleton made on first use.
 * getPlayerView builds both together the first time and routes player events to the single current
 * PlayerEventListener, which setListener replaces. A screen calls prepare with a URL, then play,
 * pause, resume or stop; those four do nothing until a player exists.
 */
package com.example.videomaster.utils;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * One video player for the whole app, made on first use: a screen attaches its player view to it,
 * prepares a URL and hears the playback events through its PlayerEventListener.
 */
public class VideoPlayerManager {

    private static VideoPlayerManager instance;
    private final Context context;
    private ExoPlayer player;
    private PlayerView playerView;
    private PlayerEventListener listener;

    private VideoPlayerManager(Context context) {
        // The application context keeps the singleton from holding on to the screen that first
        // asked for it.
        this.context = context.getApplicationContext();
    }

    public static VideoPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new VideoPlayerManager(context);
        }
        return instance;
    }

    public PlayerView getPlayerView() {
        if (playerView == null) {
            player = new ExoPlayer.Builder(context).build();
            player.addListener(new Player.Listener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                    // With no listener set, events are dropped; in the ended state the listener
                    // hears both state 4 and onPlayingEnd.
                    if (listener != null) {
                        listener.onPlayStateChanged(playbackState);
                        if (playbackState == Player.STATE_ENDED) {
                            listener.onPlayingEnd();
                        }
                    }
                }

                @Override
                public void onPlayerError(PlaybackException error) {
                    if (listener != null) {
                        listener.onPlayerError((ExoPlaybackException) error);
                    }
                }
            });
            playerView = new PlayerView(context);
            playerView.setPlayer(player);
        }
        return playerView;
    }

    public void setListener(PlayerEventListener listener) {
        this.listener = listener;
    }

    /**
     * Loads the video at url, repeating it when loop is set; play() starts it.
     */
    public void prepare(String url, Context context, boolean loop) {
        // Makes sure the player exists, since prepare may come before any view was asked for.
        getPlayerView();
        // REPEAT_MODE_ONE restarts the same item each time it finishes.
        player.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setMediaItem(MediaItem.fromUri(Uri.parse(url)));
        player.prepare();
    }

    public void play() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    public void pausePlayer() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    public void resumePlayer() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    /**
     * Stops and unloads the current video; the player stays for the next one.
     */
    public void stopPlayer() {
        if (player != null) {
            player.stop();
            // With the items cleared, a later play has nothing to run until prepare loads a new
            // URL.
            player.clearMediaItems();
        }
    }
}

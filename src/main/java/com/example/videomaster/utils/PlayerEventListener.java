package com.example.videomaster.utils;

import com.google.android.exoplayer2.ExoPlaybackException;

/**
 * What VideoPlayerManager reports to the screen playing through it.
 */
public interface PlayerEventListener {

    /**
     * The player's playback state: 1 idle, 2 buffering, 3 ready, 4 ended.
     */
    void onPlayStateChanged(int playbackState);

    void onPlayerError(ExoPlaybackException error);

    void onPlayingEnd();
}

package com.example.videomaster.viewmodel;

import androidx.lifecycle.p;
import androidx.lifecycle.x;

import com.example.videomaster.fragments.VideoPlayerFragment;

import java.util.ArrayList;

/**
 * The getters return the same holder instances every time, and no method here replaces them, so
 * callers may keep those references.
 */
public final class AlbumViewModel extends x{

    private p<ArrayList<Object>> albums = new p<>();

    private p<Integer> position = new p<>();
    private p<VideoPlayerFragment.VideoActionListener> result = new p<>();

    public final p<VideoPlayerFragment.VideoActionListener> getResult() {
        return this.result;
    }

    public final p<ArrayList<Object>> getAlbums() {
        return this.albums;
    }

    public final p<Integer> getPosition() {
        return this.position;
    }
}

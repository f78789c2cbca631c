/*
 * Keeps the album data, a position and a VideoPlayerFragment.VideoActionListener in three
 * MutableLiveData holders. As a ViewModel, it keeps them across configuration changes for as long
 * as its owner is alive. Each getter returns the same holder every time, so anything that posts a
 * value and anything that observes it work through one shared instance. Each value is null until
 * something is set.
 */
package com.example.videomaster.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.example.videomaster.fragments.VideoPlayerFragment;

import java.util.ArrayList;

public final class AlbumViewModel extends ViewModel{

    private MutableLiveData<ArrayList<Object>> albums = new MutableLiveData<>();

    private MutableLiveData<Integer> position = new MutableLiveData<>();
    private MutableLiveData<VideoPlayerFragment.VideoActionListener> result = new MutableLiveData<>();

    public final MutableLiveData<VideoPlayerFragment.VideoActionListener> getResult() {
        return this.result;
    }

    public final MutableLiveData<ArrayList<Object>> getAlbums() {
        return this.albums;
    }

    public final MutableLiveData<Integer> getPosition() {
        return this.position;
    }
}

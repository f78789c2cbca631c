/*
 * Names an album and keeps its songs in a Vector of ModelSongList.
 */
package com.example.videomaster.model;

import java.util.Vector;

public class ModelSongAlbum {
    private String title;
    private Vector<ModelSongList> songs;

    public ModelSongAlbum(String title) {
        this.title = title;
    }

    public ModelSongAlbum(String title, Vector<ModelSongList> songs) {
        this.title = title;
        this.songs = songs;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Creates an empty Vector on the first call if none was given, so the result is never null.
     * Later calls return that same Vector, so songs added to it stay with the album.
     */
    public Vector<ModelSongList> getSongs() {
        if (songs == null)
            songs = new Vector<ModelSongList>();
        return songs;
    }

}

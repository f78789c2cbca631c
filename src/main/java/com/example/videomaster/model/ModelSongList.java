package com.example.videomaster.model;

/**
 * One audio file of the device: title (the file name when the tags have none), artist, path,
 * album (its folder's name), embedded art and duration in ms.
 */
public class ModelSongList {
    private String artist;
    private String title;
    private String path;
    private String album;
    private byte[] art;
    private long duration;
    private boolean showAd;

    public ModelSongList(String artist, String title, String path, String album, byte[] art, long duration) {
        this.artist = artist;
        this.title = title;
        this.path = path;
        this.album = album;
        this.art = art;
        this.duration = duration;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getSubtitle() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    public byte[] getImage() {
        return art;
    }

    public long getDuration() {
        return duration;
    }

    public boolean hasAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }
}

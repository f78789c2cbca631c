package com.example.videomaster.model;

/**
 * One image or video of an Instagram post, as the preview pages show it.
 */
public class MediaItem {
    public String url;
    public boolean isVideo;
    public String thumbnailUrl;

    public MediaItem(String url, boolean isVideo, String thumbnailUrl) {
        this.url = url;
        this.isVideo = isVideo;
        this.thumbnailUrl = thumbnailUrl;
    }
}

package com.example.videomaster.view.model;

/**
 * One entry of a SampleVideo playlist.
 */
public class VideoItem {
    private String url;

    public VideoItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Holds one media node parsed from JSON: display_url, video_url, is_video and display_resources.
 * Getters return the fields as stored, and absent keys leave the strings and the list null.
 */
package com.example.videomaster.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Node implements Serializable {
    @SerializedName("display_resources")
    private List<DisplayResource> displayResources;
    @SerializedName("video_url")
    private String videoUrl;

    public List<DisplayResource> getDisplayResources() {
        return displayResources;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Backed by a primitive boolean, so a missing is_video key reads as false rather than null.
     */
    public boolean isVideo() {
        return isVideo;
    }

    @SerializedName("display_url")
    private String displayUrl;
    @SerializedName("is_video")
    private boolean isVideo;
}

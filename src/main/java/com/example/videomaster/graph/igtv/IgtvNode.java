/*
 * Gson model of one IGTV media node, read from the keys named in each field's SerializedName; the
 * getters only hand the parsed values back.
 */
package com.example.videomaster.graph.igtv;

import com.example.videomaster.graph.feed.EdgeMediaToCaption;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One IGTV media node; every reference field is null when its JSON key is absent.
 */
public class IgtvNode {

    @SerializedName("shortcode")
    @Expose
    private String shortcode;
    @SerializedName("display_url")
    @Expose
    private String displayUrl;
    @SerializedName("is_video")
    @Expose
    private boolean isVideo;
    @SerializedName("edge_media_to_caption")
    @Expose
    private EdgeMediaToCaption edgeMediaToCaption;

    public String getShortcode() {
        return shortcode;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public EdgeMediaToCaption getEdgeMediaToCaption() {
        return edgeMediaToCaption;
    }
}

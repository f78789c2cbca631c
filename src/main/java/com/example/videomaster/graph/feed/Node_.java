/*
 * Gson model of a node with a text string and a display URL, reached from EdgeMediaToCaption
 * through Edge_.getNode(); the text is null when its key is absent.
 */
package com.example.videomaster.graph.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Node_ {


    @SerializedName("text")
    @Expose
    private String text;
    @SerializedName("display_url")
    @Expose
    private String displayUrl;

    public String getText() {
        return text;
    }

    /**
     * Null when the node JSON has no display_url key.
     */
    public String getDisplayUrl() {
        return displayUrl;
    }
}

package com.example.videomaster.graph.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Node_ {


    /**
     * Caption text; null when the node JSON has no text key.
     */
    @SerializedName("text")
    @Expose
    private String text;

    public String getText() {
        return text;
    }
}

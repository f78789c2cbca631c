/*
 * Gson model of the caption edges. Each Edge_ wraps a Node_ whose text getter yields a caption
 * string, and the list is null when the key is absent.
 */
package com.example.videomaster.graph.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeMediaToCaption {

    @SerializedName("edges")
    @Expose
    private List<Edge_> edges = null;

    public List<Edge_> getEdges() {
        return edges;
    }
}

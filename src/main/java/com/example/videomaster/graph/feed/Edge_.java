/*
 * Gson wrapper around one node object from the caption edges array, exposed as a Node_.
 */
package com.example.videomaster.graph.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Edge_ {


    @SerializedName("node")
    @Expose
    private Node_ node;

    public Node_ getNode() {
        return node;
    }
}

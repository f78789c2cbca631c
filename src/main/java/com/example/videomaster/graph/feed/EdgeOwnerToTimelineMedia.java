/*
 * Gson reads the JSON edges array into a list of Edge, which declares no fields.
 */
package com.example.videomaster.graph.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeOwnerToTimelineMedia {

    @SerializedName("edges")
    @Expose
    private List<Edge> edges = null;

}

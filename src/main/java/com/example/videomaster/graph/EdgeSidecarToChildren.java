/*
 * Maps an edges array to top-level Edge objects, each holding one graph.Node child media entry.
 */
package com.example.videomaster.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EdgeSidecarToChildren implements Serializable {
    @SerializedName("edges")
    private List<Edge> edges;

    public List<Edge> getEdges() {
        return edges;
    }
}

/*
 * Wraps a JSON node key as one package-level Node and returns it unchanged.
 */
package com.example.videomaster.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Edge implements Serializable {
    @SerializedName("node")
    private Node node;

    public Node getNode() {
        return node;
    }
}

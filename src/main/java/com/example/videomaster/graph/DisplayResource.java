/*
 * Holds one display resource entry; only its src string is parsed and returned.
 */
package com.example.videomaster.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DisplayResource implements Serializable {
    @SerializedName("src")
    private String src;

    public String getSrc() {
        return src;
    }
}

/*
 * Gson reads the JSON edges array into a list whose elements stay untyped objects.
 */
package com.example.videomaster.graph.feed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EdgeMediaToSponsorUser {

    @SerializedName("edges")
    @Expose
    private List<Object> edges = null;

}

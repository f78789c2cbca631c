/*
 * Maps a candidates array onto Candidate objects, which declare no fields; no accessor is
 * provided.
 */
package com.example.videomaster.graph.DetailsHighlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageVersions2 {
    @Expose
    @SerializedName("candidates")
    private List<Candidate> candidates = null;
}

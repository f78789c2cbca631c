/*
 * Gson model that wraps the candidates array as a list of Candidate entries, each with one image
 * URL. The getter returns that list itself, which is null when the key is missing.
 */
package com.example.videomaster.graph.StoryDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImageVersions2 {

    @SerializedName("candidates")
    @Expose
    private List<Candidate> candidates = null;

    public List<Candidate> getCandidates() {
        return candidates;
    }
}

/*
 * Maps a video_versions array onto VideoVersion_ objects, which declare no fields; no accessor
 * exposes it.
 */
package com.example.videomaster.graph.DetailsHighlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item_ {
    @Expose
    @SerializedName("video_versions")
    private List<VideoVersion_> videoVersions = null;
}

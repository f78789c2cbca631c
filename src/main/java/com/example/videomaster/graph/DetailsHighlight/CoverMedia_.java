/*
 * Same crop_rect mapping as CoverMedia, kept as a separate class with no accessor.
 */
package com.example.videomaster.graph.DetailsHighlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoverMedia_ {
    @Expose
    @SerializedName("crop_rect")
    private List<Double> cropRect = null;
}

/*
 * Maps a tray array onto Tray objects, which declare no fields themselves.
 */
package com.example.videomaster.graph.Highlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Highlight {
    @Expose
    @SerializedName("tray")
    private List<Tray> tray = null;
}

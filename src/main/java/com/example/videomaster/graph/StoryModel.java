/*
 * Parses a tray array into an ArrayList of TrayModel; getTray returns that same list, null if
 * absent.
 */
package com.example.videomaster.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StoryModel implements Serializable {
    @SerializedName("tray")
    private ArrayList<TrayModel> tray;

    public ArrayList<TrayModel> getTray() {
        return tray;
    }
}

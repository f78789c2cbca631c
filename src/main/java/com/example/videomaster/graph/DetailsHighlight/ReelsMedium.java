/*
 * Maps items onto Item_ entries, but DetailsHighlight uses its own nested ReelsMedium instead.
 */
package com.example.videomaster.graph.DetailsHighlight;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReelsMedium {
    @Expose
    @SerializedName("items")
    private List<Item_> items = null;
}

/*
 * Root Gson model of a story response: its items array becomes a list of Item, which is left null
 * when the key is absent.
 */
package com.example.videomaster.graph.StoryDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoryDetails {

    @SerializedName("items")
    @Expose
    private List<Item> items = null;

    public List<Item> getItems() {
        return items;
    }

}

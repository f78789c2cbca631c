package com.example.videomaster.graph.DetailsHighlight;

import com.example.videomaster.graph.StoryDetails.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HighlightDetails {
    /**
     * Any id beyond int range makes Gson reject the whole document.
     */
    @Expose
    @SerializedName("media_ids")
    private List<Integer> media_ids = null;
    @Expose
    @SerializedName("items")
    private List<Item> items = null;
}

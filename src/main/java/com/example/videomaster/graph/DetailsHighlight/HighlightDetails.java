package com.example.videomaster.graph.DetailsHighlight;

import com.example.videomaster.graph.StoryDetails.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HighlightDetails {
    /**
     * Ids are held as Long so values beyond int range parse.
     */
    @Expose
    @SerializedName("media_ids")
    private List<Long> media_ids = null;
    @Expose
    @SerializedName("items")
    private List<Item> items = null;
}

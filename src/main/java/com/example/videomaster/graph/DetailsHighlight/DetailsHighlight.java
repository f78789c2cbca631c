/*
 * Maps reels_media to a list of the nested ReelsMedium, whose items are StoryDetails.Item entries;
 * both getters return the stored lists, null if the key was absent.
 */
package com.example.videomaster.graph.DetailsHighlight;

import com.example.videomaster.graph.StoryDetails.Item;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DetailsHighlight {
    @Expose
    @SerializedName("reels_media")
    private List<ReelsMedium> reelsMedia = null;

    public List<ReelsMedium> getReelsMedia() {
        return reelsMedia;
    }

    /**
     * Inside DetailsHighlight this nested type shadows the package's top-level ReelsMedium, so
     * reelsMedia holds these instances.
     */
    public class ReelsMedium {
        @Expose
        @SerializedName("items")
        private List<Item> items;

        public List<Item> getItems() {
            return items;
        }
    }
}

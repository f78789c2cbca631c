/*
 * Gson model that holds one video URL from the JSON key url; it is null when that key is absent.
 */
package com.example.videomaster.graph.StoryDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VideoVersion {

    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }

}

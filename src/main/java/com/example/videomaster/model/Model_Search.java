/*
 * Gson fills this class from a search response. "status" becomes a boolean, "page_size" stays a
 * string, and "data" becomes a list of ModelVideoList entries.
 */
package com.example.videomaster.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Search {

    @SerializedName("status")
    private boolean status;

    @SerializedName("page_size")
    private String pageSize;

    @SerializedName("data")
    private ArrayList<ModelVideoList> videos;

    public ArrayList<ModelVideoList> getVideos() {
        return videos;
    }

    public String getPageSize() {
        return pageSize;
    }

    public boolean isStatus() {
        return status;
    }
}

package com.example.videomaster.model;

import com.google.gson.annotations.SerializedName;

/**
 * One template category of the first page's data.categories. sort_by is one of newest, popular,
 * oldest or random.
 */
public class ModelVideoCat {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("image")
    private String image;

    @SerializedName("sort_by")
    private String sortBy;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getSortBy() {
        return sortBy;
    }
}

/*
 * Gson fills id, name and url from same-named keys; the fields are package-private, so any class
 * in this package can also write them directly.
 */
package com.example.videomaster.createquote.model;

import com.google.gson.annotations.SerializedName;

public class ModelStatusCategory {

    @SerializedName("id")
    int id;

    @SerializedName("name")
    String name;

    @SerializedName("url")
    String url;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }
}

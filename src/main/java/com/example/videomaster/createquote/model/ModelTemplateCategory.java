/*
 * Gson fills id and name from same-named keys; when a key is absent, id stays 0 and name stays
 * null.
 */
package com.example.videomaster.createquote.model;

import com.google.gson.annotations.SerializedName;

public class ModelTemplateCategory {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

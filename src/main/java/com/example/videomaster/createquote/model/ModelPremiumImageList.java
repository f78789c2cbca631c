/*
 * Gson maps one image entry's JSON keys onto these fields, including snake_case keys like
 * main_url, thumb_300 and thumb_url onto camelCase names. The fields have no initializers, so an
 * absent key leaves an int at 0 and a String at null.
 */
package com.example.videomaster.createquote.model;

import com.google.gson.annotations.SerializedName;

public class ModelPremiumImageList {

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("main_url")
    private String mainUrl;

    @SerializedName("used")
    private int used;

    @SerializedName("id")
    private int id;

    @SerializedName("starred")
    private int starred;

    @SerializedName("thumb_300")
    private String thumb300;

    @SerializedName("thumb_url")
    private String thumbUrl;

    public int getHeight() {
        return height;
    }

    public int getId() {
        return id;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getThumb300() {
        return thumb300;
    }

    public int getUsed() {
        return used;
    }

    public int getWidth() {
        return width;
    }

    /**
     * This is the only setter, so starred is the one field callers can change after parsing.
     */
    public void setStarred(int starred) {
        this.starred = starred;
    }

}

/*
 * Gson fills five public String fields from snake_case keys such as bg_image_url; callers read the
 * fields directly, and any absent key leaves its field null.
 */
package com.example.videomaster.createquote.model;

import com.google.gson.annotations.SerializedName;

public class QuoteFCMData {

    @SerializedName("background_type")
    public String backgroundType;

    @SerializedName("bg_color")
    public String bgColor;

    @SerializedName("bg_image_url")
    public String bgImageUrl;

    @SerializedName("header_title")
    public String headerTitle;

    @SerializedName("quote")
    public String quote;
}

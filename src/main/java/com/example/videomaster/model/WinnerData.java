package com.example.videomaster.model;

import com.google.gson.annotations.SerializedName;

/**
 * One Paytm cash winner: name, amount won and a photo of width by height pixels.
 */
public class WinnerData {
    @SerializedName("name")
    private String name;

    @SerializedName("amount")
    private String amount;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}

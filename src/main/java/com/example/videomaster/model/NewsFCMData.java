/*
 * Maps the JSON payload of a news message to public fields with Gson. It holds text, image and
 * link values, and the image width and height default to 0 when they are missing.
 */
package com.example.videomaster.model;

import com.google.gson.annotations.SerializedName;

public class NewsFCMData {
    @SerializedName("title")
    public String title;
    @SerializedName("header_title")
    public String headerTitle;
    @SerializedName("body")
    public String body;
    @SerializedName("img_url")
    public String imageUrl;
    @SerializedName("img_width")
    public int imageWidth;
    @SerializedName("img_height")
    public int imageHeight;
    @SerializedName("view_more_link")
    public String viewMoreLink;
    @SerializedName("news_description")
    public String newsDescription;
    @SerializedName("news_topic")
    public String newsTopic;
    /**
     * Gson matches these two fields only by the exact key strings written here, so each key must
     * stay exactly as the sender spells it.
     */
    @SerializedName("notificaiton_img_url")
    public String notificationImageUrl;
    @SerializedName("notificaiton_img_small_url")
    public String notificationSmallImageUrl;
}

/*
 * Gson fills this class from one video template entry in a JSON response. Each field is matched to
 * the key in its SerializedName annotation, and flags and numbers are read as the types declared
 * here. Some values carry defaults that stay when the JSON leaves the key out. The two native ad
 * fields can be set in code, so an entry in a list can also carry an ad object.
 */
package com.example.videomaster.model;

import com.facebook.ads.NativeAd;
import com.google.gson.annotations.SerializedName;

public class ModelVideoList {
    @SerializedName("id")
    private int videoId;

    /**
     * Gson can build this class through its implicit no-argument constructor, so these initial
     * values stay when the JSON has no "height" or "width": 50 and 100.
     */
    @SerializedName("height")
    private int height = 50;

    @SerializedName("width")
    private int width = 100;

    /**
     * The JSON "is_premium" value is read as an int, so it can hold more than just 0 and 1.
     */
    @SerializedName("is_premium")
    private int premiumLevel;

    /**
     * This stays an empty string rather than null when the JSON has no "zip" key.
     */
    @SerializedName("zip")
    private String zip = "";

    @SerializedName("title")
    private String title;

    @SerializedName("thumb_url")
    private String thumbUrl;

    @SerializedName("video_thumb_url")
    private String videoThumbUrl;

    @SerializedName("video_url_webm")
    private String videoUrlWebm;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("cat_ids")
    private String catIds;

    @SerializedName("zip_url")
    private String zipUrl;
    /**
     * This is false unless the JSON sets it, and it can be changed later with
     * setNotificationVideo.
     */
    @SerializedName("is_notification_video")
    private boolean notificationVideo = false;

    @SerializedName("type")
    private String type;

    @SerializedName("compress_url")
    private String compressUrl;
    @SerializedName("is_new")
    private boolean newVideo;
    @SerializedName("is_hot")
    private boolean hot;
    /**
     * This field has no annotation, so Gson matches it by the field name "selected". No accessor
     * exists for it here.
     */
    private boolean selected = false;

    /**
     * These ad objects are attached through setNativeAd and setNativeAdFb, and they are null until
     * then.
     */
    @SerializedName("native_ad")
    private com.google.android.gms.ads.nativead.NativeAd nativeAd;

    @SerializedName("native_ad_fb")
    private NativeAd nativeAdFb;

    public String getCatIds() {
        return catIds;
    }

    public String getCompressUrl() {
        return compressUrl;
    }

    public int getHeight() {
        return height;
    }

    public int getVideoId() {
        return videoId;
    }

    public int getPremiumLevel() {
        return premiumLevel;
    }

    public com.google.android.gms.ads.nativead.NativeAd getNativeAd() {
        return nativeAd;
    }

    public NativeAd getNativeAdFb() {
        return nativeAdFb;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVideoThumbUrl() {
        return videoThumbUrl;
    }

    public String getVideoUrlWebm() {
        return videoUrlWebm;
    }
    public String getVideoUrl() {
        return videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public String getZip() {
        return zip;
    }

    public String getZipUrl() {
        return zipUrl;
    }
    public boolean isHot() {
        return hot;
    }

    public boolean isNew() {
        return newVideo;
    }

    public boolean isNotificationVideo() {
        return notificationVideo;
    }

    public void setNativeAd(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public void setNativeAdFb(NativeAd nativeAdFb) {
        this.nativeAdFb = nativeAdFb;
    }

    public void setNotificationVideo(boolean notificationVideo) {
        this.notificationVideo = notificationVideo;
    }
    /**
     * Replaces whatever "type" value came from the JSON.
     */
    public void setType(String type) { this.type = type;  }
}

/*
 * Holds one entry of a list that is either a saved quote image or an ad slot. The type field tells
 * them apart, and neither constructor sets it, so callers must call setType. Image entries use the
 * path and size constructor. Ad entries use the empty constructor plus one of the two ad setters,
 * so the other ad field stays null.
 */
package com.example.videomaster.createquote.model;

import com.facebook.ads.NativeAd;

/**
 * A created quote image (type "quotes": its path and size) or an ad slot (type
 * Globals.nativeAdKey or nativeAdFbKey, holding its loaded ad).
 */
public class ModelDownloadedQuotes {
    private String type;
    private String path;
    private int height;
    private int width;
    /**
     * Written out in full because the imported NativeAd is the Facebook class.
     */
    private com.google.android.gms.ads.nativead.NativeAd googleAd;
    private NativeAd fbAd;

    public ModelDownloadedQuotes() {
    }

    /**
     * Leaves type null until setType is called.
     */
    public ModelDownloadedQuotes(String path, int height, int width) {
        this.path = path;
        this.height = height;
        this.width = width;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public com.google.android.gms.ads.nativead.NativeAd getGoogleAd() {
        return googleAd;
    }

    public void setAdmobAd(com.google.android.gms.ads.nativead.NativeAd googleAd) {
        this.googleAd = googleAd;
    }

    public NativeAd getFbAd() {
        return fbAd;
    }

    public void setFacebookAd(NativeAd fbAd) {
        this.fbAd = fbAd;
    }
}

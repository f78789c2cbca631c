/*
 * Describes one media item by name, title, folder and path, with width, height, a last-modified
 * time and a visible flag. It can also carry native ad objects from the Google Mobile Ads SDK and
 * the Facebook Audience Network SDK.
 */
package com.example.videomaster.model;

import com.facebook.ads.NativeAd;

import java.io.Serializable;

public class ModelSD implements Serializable {
    private String path;
    private String folder;
    /**
     * This field is package-private and stays 0 until setLastModified is called.
     */
    long lastModified;
    private String name;
    private String title;
    private int width;
    private int height;
    /**
     * Both ad fields are null by default and are filled only through setAdMobAd and setFacebookAd.
     */
    private com.google.android.gms.ads.nativead.NativeAd adMobAd;

    public void setAdMobAd(com.google.android.gms.ads.nativead.NativeAd adMobAd) {
        this.adMobAd = adMobAd;
    }

    public void setFacebookAd(NativeAd facebookAd) {
        this.facebookAd = facebookAd;
    }

    private NativeAd facebookAd;

    public ModelSD()
    {

    }
    /**
     * The folder is set to the same value as the title. lastModified stays 0 and both ad fields
     * stay null.
     */
    public ModelSD(String name, String title, String path, int width, int height)
    {
        this.name =  name;
        this.title =  title;
        this.folder =  title;
        this.path =  path;
        this.width =  width;
        this.height =  height;
    }

    public String getPath() {
        return path;
    }

    public long getLastModified() {
        return lastModified;
    }

    public String getFolder() {
        return folder;
    }

    public com.google.android.gms.ads.nativead.NativeAd getAdMobAd() {
        return adMobAd;
    }

    public NativeAd getFacebookAd() {
        return facebookAd;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    private boolean visible;

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public void setName(String name) {
        this.name = name;
    }

}

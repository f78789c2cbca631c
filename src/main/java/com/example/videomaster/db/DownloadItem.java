/*
 * A plain holder for one saved download or one file, used in two shapes. StoryDownloadDb fills the
 * text fields from its rows. FileNameUtils builds one item per file on disk, adding the video
 * flag, duration and size, and for the grouped view it puts those per-file items into a download's
 * mediaList.
 */
package com.example.videomaster.db;

import java.util.ArrayList;

/**
 * One downloaded Instagram media file: where it came from, whose it is and where it is saved. A
 * post of several files holds them in mediaList.
 */
public class DownloadItem {
    private String url;
    private String mediaUrl;
    private String filePath;
    private String username;
    private String caption;
    private String profilePic;
    private String sourceUrl;
    /**
     * Not stored in the database; FileNameUtils decides it from the file extension when it builds
     * the list.
     */
    private boolean video;
    /**
     * Not stored by StoryDownloadDb; FileNameUtils reads it from the file's metadata and leaves 0
     * when none is found.
     */
    private int duration;
    private int size;
    /**
     * Never null and has no setter. getMediaList returns this same list, so callers add files to
     * it directly.
     */
    private ArrayList<DownloadItem> mediaList = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    /**
     * Seconds, for a video.
     */
    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Bytes.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public ArrayList<DownloadItem> getMediaList() {
        return mediaList;
    }
}

/*
 * Gson model of one story entry, filled from keys such as taken_at, pk, user, image_versions2,
 * video_versions and media_type. Images are reached through getImageVersions().getCandidates() and
 * videos through getVideoVersions(); each list entry gives one URL, and getUser() gives the
 * poster. Getters return the stored objects and lists themselves, not copies. Boxed fields such as
 * originalWidth, videoDuration and mediaType stay null when their key is missing.
 */
package com.example.videomaster.graph.StoryDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Item {

    /**
     * takenAt and primaryKey are primitives, so a missing key leaves them at 0 rather than null.
     */
    @SerializedName("taken_at")
    @Expose
    private long takenAt;
    @SerializedName("pk")
    @Expose
    private long primaryKey;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("image_versions2")
    @Expose
    private ImageVersions2 imageVersions;
    @SerializedName("original_width")
    @Expose
    private Integer originalWidth;
    @SerializedName("original_height")
    @Expose
    private Integer originalHeight;
    @SerializedName("video_duration")
    @Expose
    private Double videoDuration;
    /**
     * ReelMention declares no fields, so each element Gson reads into this list carries no data.
     */
    @SerializedName("reel_mentions")
    @Expose
    private List<ReelMention> reelMentions = null;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("video_versions")
    @Expose
    private List<VideoVersion> videoVersions = null;
    @SerializedName("media_type")
    @Expose
    private Integer mediaType;

    public String getCode() {
        return code;
    }

    public ImageVersions2 getImageVersions() {
        return imageVersions;
    }

    public Integer getMediaType() {
        return mediaType;
    }

    public Integer getOriginalHeight() {
        return originalHeight;
    }

    public Integer getOriginalWidth() {
        return originalWidth;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public long getTakenAt() {
        return takenAt;
    }

    public User getUser() {
        return user;
    }

    public Double getVideoDuration() {
        return videoDuration;
    }

    public List<VideoVersion> getVideoVersions() {
        return videoVersions;
    }
}

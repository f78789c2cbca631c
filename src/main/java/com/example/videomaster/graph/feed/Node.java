/*
 * Gson model of one media node that reads its type name, shortcode, video flag, display and video
 * URLs, caption edges and sidecar children by key. A caption string is reached through
 * getEdgeMediaToCaption().getEdges(), then getNode().getText() on an element. displayResources and
 * thumbnailResources are filled with element types that declare no fields. Each getter returns the
 * stored value directly, and a missing key leaves its field null.
 */
package com.example.videomaster.graph.feed;

import com.example.videomaster.graph.EdgeSidecarToChildren;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Node {

    @SerializedName("__typename")
    @Expose
    private String typeName;
    @SerializedName("shortcode")
    @Expose
    private String shortcode;
    /**
     * Boxed Boolean that is null when is_video is absent, so unboxing getIsVideo() in a condition
     * would throw NullPointerException.
     */
    @SerializedName("is_video")
    @Expose
    private Boolean isVideo;
    @SerializedName("display_resources")
    @Expose
    private List<DisplayResource> displayResources = null;
    @SerializedName("thumbnail_resources")
    @Expose
    private List<ThumbnailResource> thumbnailResources = null;
    @SerializedName("display_url")
    @Expose
    private String displayUrl;
    @SerializedName("edge_media_to_caption")
    @Expose
    private EdgeMediaToCaption edgeMediaToCaption;
    @SerializedName("video_url")
    @Expose
    private String videoUrl;
    @SerializedName("edge_sidecar_to_children")
    @Expose
    private EdgeSidecarToChildren edgeSidecarToChildren;

    public String getDisplayUrl() {
        return displayUrl;
    }

    public EdgeMediaToCaption getEdgeMediaToCaption() {
        return edgeMediaToCaption;
    }


    public EdgeSidecarToChildren getEdgeSidecarToChildren() {
        return edgeSidecarToChildren;
    }

    public Boolean getIsVideo() {
        return isVideo;
    }

    public String getShortcode() {
        return shortcode;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }


}

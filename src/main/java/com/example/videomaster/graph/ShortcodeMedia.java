/*
 * Models a shortcode_media object: typename, shortcode, display and video URLs, is_video, owner,
 * caption edges and sidecar children. Captions run edge_media_to_caption, then edges, node and
 * text through the nested Edge and Node. Sidecar children go through the top-level
 * EdgeSidecarToChildren to package-level Node media entries. Getters only return the parsed
 * fields, leaving null or false for absent keys.
 */
package com.example.videomaster.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ShortcodeMedia implements Serializable {

    public List<DisplayResource> getDisplayResources() {
        return displayResources;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    /**
     * A caption is reached as getEdgeMediaToCaption().getEdges().get(0).getNode().getText(). Any
     * step may be null when the key is absent, and get(0) throws on an empty edges list.
     */
    public EdgeMediaToCaption getEdgeMediaToCaption() {
        return edgeMediaToCaption;
    }

    /**
     * Sidecar children resolve to graph.Edge and graph.Node, because EdgeSidecarToChildren is
     * declared outside this class and does not see the nested types.
     */
    public EdgeSidecarToChildren getEdgeSidecarToChildren() {
        return edgeSidecarToChildren;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getShortcode() {
        return shortcode;
    }

    public String getTypename() {
        return typename;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Backed by a primitive boolean, so an absent is_video key leaves false.
     */
    public boolean isVideo() {
        return isVideo;
    }

    @SerializedName("display_resources")
    private List<DisplayResource> displayResources;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("edge_sidecar_to_children")
    private EdgeSidecarToChildren edgeSidecarToChildren;
    @SerializedName("edge_media_to_caption")
    private EdgeMediaToCaption edgeMediaToCaption;
    @SerializedName("__typename")
    private String typename;
    @SerializedName("shortcode")
    private String shortcode;
    @SerializedName("display_url")
    private String displayUrl;
    @SerializedName("is_video")
    private boolean isVideo;
    @SerializedName("owner")
    private Owner owner;

    /**
     * Reads username, full_name and profile_pic_url; each getter returns null when its key is
     * missing.
     */
    public class Owner implements Serializable {
        @SerializedName("username")

        private String username;
        @SerializedName("full_name")

        private String fullName;
        @SerializedName("profile_pic_url")

        private String profilePicUrl;

        public String getFullName() {
            return fullName;
        }

        public String getProfilePicUrl() {
            return profilePicUrl;
        }

        public String getUsername() {
            return username;
        }
    }

    public class EdgeMediaToCaption implements Serializable {
        @SerializedName("edges")

        private List<Edge> edges;

        public List<Edge> getEdges() {
            return edges;
        }
    }

    /**
     * Within ShortcodeMedia this Node shadows the package-level Node, so caption edges carry only
     * a text field, not media URLs.
     */
    public class Node implements Serializable {
        @SerializedName("text")

        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * Also shadows the package-level Edge, so the List<Edge> in EdgeMediaToCaption resolves to
     * this type.
     */
    public class Edge implements Serializable {
        @SerializedName("node")
        private Node node;

        public Node getNode() {
            return node;
        }
    }
}

/*
 * Gson model of an account that reads full name, username, numeric pk and profile picture URL by
 * key. It implements Serializable and holds only strings and a long, so it can travel whole
 * through Java serialization. SampleVideo.bindVideo reads its picture URL and username. A missing
 * pk leaves primaryKey at 0, and missing string keys leave their fields null.
 */
package com.example.videomaster.graph.StoryDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class User implements Serializable {

    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("pk")
    @Expose
    private long primaryKey;
    @SerializedName("profile_pic_url")
    @Expose
    private String profilePicUrl;

    public String getFullName() {
        return fullName;
    }

    public long getPrimaryKey() {
        return primaryKey;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getUsername() {
        return username;
    }
}

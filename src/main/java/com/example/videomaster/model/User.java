/*
 * Gson model of that user object, keeping the full name, username and profile picture URL; a field
 * whose key is absent stays null.
 */
package com.example.videomaster.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "user" object of Instagram's users/{id}/info answer.
 */
public class User {
    @SerializedName("full_name")
    private String fullName;

    @SerializedName("username")
    private String username;

    @SerializedName("profile_pic_url")
    private String profilePicUrl;

    public String getFullName() {
        return fullName;
    }

    public String getUsername() {
        return username;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }
}

/*
 * Gson model of a response that holds a status string and a nested User object, each null when its
 * key is missing from the JSON.
 */
package com.example.videomaster.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserMain {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("user")
    @Expose
    private User user;

    public String getStatus() {
        return status;
    }

    public User getUser() {
        return user;
    }

}

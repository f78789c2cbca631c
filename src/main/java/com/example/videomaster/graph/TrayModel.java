/*
 * Wraps one tray entry, mapping its user key to StoryDetails.User and returning it unchanged.
 */
package com.example.videomaster.graph;

import com.example.videomaster.graph.StoryDetails.User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TrayModel implements Serializable {
@SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}

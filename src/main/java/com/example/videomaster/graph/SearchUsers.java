/*
 * Parses a users array into nested Users objects, which declare no fields to fill.
 */
package com.example.videomaster.graph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchUsers {

    @Expose
    @SerializedName("users")
    private List<Users> users = null;

    public class Users {
    }

}

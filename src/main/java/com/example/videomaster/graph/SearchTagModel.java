/*
 * Maps a search response's users and hashtags arrays onto the nested Users and Hashtag classes,
 * which declare no fields, so each parsed element carries no data. Neither list has a getter.
 */
package com.example.videomaster.graph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchTagModel {

    @Expose
    @SerializedName("users")
    private List<Users> users = null;
    @Expose
    @SerializedName("hashtags")
    private List<Hashtag> hashtags = null;

    public class Hashtag {
    }

    public class Users {
    }

    /**
     * Static nested, so it can be built without a SearchTagModel instance. Its setters assign
     * fields directly with no checks, and it has no getters.
     */
    public static class Hashtag_ {

        /**
         * Primitive long, so an absent id stays 0.
         */
        @Expose
        @SerializedName("id")
        private long id;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("profile_pic_url")
        private String profilePicUrl;


        public void setId(long id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProfilePicUrl(String profilePicUrl) {
            this.profilePicUrl = profilePicUrl;
        }
    }

}

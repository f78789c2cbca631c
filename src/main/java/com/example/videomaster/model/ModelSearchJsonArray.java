/*
 * Gson fills the list from the JSON "templates" array of strings. If that key is missing,
 * getTemplates returns null.
 */
package com.example.videomaster.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ModelSearchJsonArray {

    @SerializedName("templates")
    private ArrayList<String> templates;

    public ArrayList<String> getTemplates() {
        return templates;
    }
}

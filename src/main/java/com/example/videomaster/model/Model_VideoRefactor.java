/*
 * Gson fills this class from a response data object that holds a page size kept as a string, a
 * list of ModelVideoCat categories and a list of ModelVideoList templates. Any key that is missing
 * leaves its field null.
 */
package com.example.videomaster.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_VideoRefactor{
    @SerializedName("page_size")
    private String pageSize;

    @SerializedName("categories")
    private ArrayList<ModelVideoCat> categories;

    @SerializedName("templates")
    private ArrayList<ModelVideoList> templates;

    public ArrayList<ModelVideoCat> getCategories() {
        return categories;
    }

    public String getPageSize() {
        return pageSize;
    }


    public ArrayList<ModelVideoList> getTemplates() {
        return templates;
    }


}

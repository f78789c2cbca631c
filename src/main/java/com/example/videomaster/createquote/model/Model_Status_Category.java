/*
 * Has the same shape as the premium image wrapper: a result string plus a data list parsed as
 * ModelStatusCategory items, which is null when the key is missing.
 */
package com.example.videomaster.createquote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Status_Category {

    @SerializedName("result")
    private String result;

    @SerializedName("data")
    private ArrayList<ModelStatusCategory> data;

    public ArrayList<ModelStatusCategory> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }
}

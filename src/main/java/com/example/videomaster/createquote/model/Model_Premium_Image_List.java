/*
 * Gson fills the result string and the data array, turning each data element into a
 * ModelPremiumImageList; getData returns that list itself, or null when the key is absent.
 */
package com.example.videomaster.createquote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Premium_Image_List {

    @SerializedName("result")
    private String result;
    @SerializedName("data")
    private ArrayList<ModelPremiumImageList> data;

    public ArrayList<ModelPremiumImageList> getData() {
        return data;
    }

    public String getResult() {
        return result;
    }

}

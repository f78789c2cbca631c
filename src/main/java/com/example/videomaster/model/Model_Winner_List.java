package com.example.videomaster.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One page of the winner list; next_key asks for the page after it.
 */
public class Model_Winner_List {
    @SerializedName("status")
    private boolean status;

    @SerializedName("next_key")
    private String nextKey;

    @SerializedName("data")
    private ArrayList<WinnerData> data;

    public boolean isStatus() {
        return status;
    }

    public String getNextKey() {
        return nextKey;
    }

    public ArrayList<WinnerData> getData() {
        return data;
    }
}

/*
 * Wraps a response in a boolean "status" and a "data" object that Gson reads into
 * Model_VideoRefactor.
 */
package com.example.videomaster.model;

import com.google.gson.annotations.SerializedName;

public class Model_Video_List {
    @SerializedName("status")
    private boolean status;
    @SerializedName("data")
    private Model_VideoRefactor data;


    public Model_VideoRefactor getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }


}

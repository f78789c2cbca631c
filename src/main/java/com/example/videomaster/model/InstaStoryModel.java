/*
 * Wraps a list of TrayModel stories; the constructor replaces the initial empty list with the
 * given one, even when that argument is null.
 */
package com.example.videomaster.model;

import com.example.videomaster.graph.TrayModel;

import java.util.ArrayList;

public class InstaStoryModel {

    public ArrayList<TrayModel> stories = new ArrayList<>();

    public InstaStoryModel(ArrayList<TrayModel> stories) {
        this.stories = stories;
    }
}

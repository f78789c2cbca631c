/*
 * Holds a titled, tagged pair of JSON arrays, one for inputs and one for outputs.
 */
package com.example.videomaster.model;

import org.json.JSONArray;

public class ModelStaticInputs {
    private String title;
    private String tag;
    private JSONArray inputs;
    private JSONArray outputs;

    /**
     * Stores the given arrays by reference. There are no setters, so the fields do not change
     * after construction.
     */
    public ModelStaticInputs(String title,String tag,JSONArray inputs,JSONArray outputs){
        this.title = title;
        this.tag = tag;
        this.inputs = inputs;
        this.outputs = outputs;
    }

    public JSONArray getOutputs() {
        return outputs;
    }

    public JSONArray getInputs() {
        return inputs;
    }

    public String getTag() {
        return tag;
    }
}

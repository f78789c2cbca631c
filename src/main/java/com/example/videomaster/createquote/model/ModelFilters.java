/*
 * Pairs a name with a GPUImage instance; both are set once by the constructor, only read
 * afterwards, and never checked for null.
 */
package com.example.videomaster.createquote.model;

import jp.co.cyberagent.android.gpuimage.GPUImage;

public class ModelFilters {

    private String name;
    private GPUImage filter;

    public ModelFilters(String name, GPUImage filter) {
        this.name = name;
        this.filter = filter;
    }

    public GPUImage getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }
}

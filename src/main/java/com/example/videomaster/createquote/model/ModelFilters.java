package com.example.videomaster.createquote.model;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * Pairs a name with a filter instance. Neither can change after construction.
 */
public class ModelFilters {

    private String name;
    private GPUImageFilter filter;

    public ModelFilters(String name, GPUImageFilter filter) {
        this.name = name;
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }
}

package com.example.videomaster.createquote.model;

import jp.co.cyberagent.android.gpuimage.a;

/**
 * Pairs a name with a filter instance. Neither can change after construction.
 */
public class ModelFilters {

    private String name;
    private a filter;

    public ModelFilters(String name, a filter) {
        this.name = name;
        this.filter = filter;
    }

    public a getFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }
}

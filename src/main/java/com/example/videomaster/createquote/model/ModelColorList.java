/*
 * Wraps one int colour value that the constructor sets and getColor returns unchanged; no method
 * changes it later.
 */
package com.example.videomaster.createquote.model;

public class ModelColorList {
    private int color;

    public ModelColorList(int bgColor) {
        this.color = bgColor;
    }

    public int getColor() {
        return color;
    }
}

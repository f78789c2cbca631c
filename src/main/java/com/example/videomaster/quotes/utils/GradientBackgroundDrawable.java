/*
 * Builds a GradientDrawable whose shape, colours and orientation are fixed at construction. The
 * one-argument form always draws a rectangle with the colours running left to right.
 */
package com.example.videomaster.quotes.utils;

import android.graphics.drawable.GradientDrawable;

public class GradientBackgroundDrawable extends GradientDrawable {

    public GradientBackgroundDrawable(int[] gradientColors) {
        setShape(GradientDrawable.RECTANGLE);
        setColors(gradientColors);
        setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
    }

    /**
     * gradientShape takes GradientDrawable shape constants such as RECTANGLE or OVAL.
     */
    public GradientBackgroundDrawable(int gradientShape, int[] gradientColors, GradientDrawable.Orientation orientation) {
        setShape(gradientShape);
        setColors(gradientColors);
        setOrientation(orientation);
    }
}

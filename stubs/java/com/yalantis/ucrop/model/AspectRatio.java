// Stand-in for uCrop's AspectRatio: a width:height ratio (its title is only a label).
package com.yalantis.ucrop.model;

public class AspectRatio {
    private final float aspectRatioX;
    private final float aspectRatioY;

    public AspectRatio(String title, float aspectRatioX, float aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public float getAspectRatioX() {
        return aspectRatioX;
    }

    public float getAspectRatioY() {
        return aspectRatioY;
    }
}

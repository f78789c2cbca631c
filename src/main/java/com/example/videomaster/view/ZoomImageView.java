/*
 * Image view that sends each touch first to a GestureDetector driven by ZoomDoubleTapListener, and
 * reports its current horizontal scale read from the image matrix.
 */
package com.example.videomaster.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that takes double taps through ZoomDoubleTapListener; getScale is the scale of its
 * image matrix.
 */
public class ZoomImageView extends AppCompatImageView {
    boolean zoomLocked = false;
    private final GestureDetector gestureDetector;
    /**
     * Reused by getScale, so each call fills the same nine-value array instead of allocating a new
     * one.
     */
    private final float[] matrixValues = new float[9];

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new ZoomDoubleTapListener(this));
    }

    public float getScale() {
        Matrix matrix = getImageMatrix();
        matrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees every event first; only events it does not consume fall
        // through to the normal view handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}

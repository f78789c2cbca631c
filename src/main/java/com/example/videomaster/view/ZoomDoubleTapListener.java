/*
 * Handles double taps for ZoomImageView by consuming each one with a true return. The first double
 * tap sets zoomLocked, after which later double taps return straight away.
 */
package com.example.videomaster.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class ZoomDoubleTapListener extends GestureDetector.SimpleOnGestureListener{
    final ZoomImageView zoomImageView;

    ZoomDoubleTapListener(ZoomImageView zoomImageView){
        this.zoomImageView = zoomImageView;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (zoomImageView.zoomLocked) {
            return true;
        }
        e.getX();
        e.getY();
        if (!(zoomImageView.getScale() < 2.0f) && !(zoomImageView.getScale() < 2.0f)) {
            zoomImageView.getScale();
        }
        zoomImageView.zoomLocked = true;
        return true;
    }
}

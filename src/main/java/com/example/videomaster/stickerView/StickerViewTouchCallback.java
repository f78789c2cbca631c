/*
 * Declares the three touch steps a StickerView hands on: down, each move, and up or cancel.
 */
package com.example.videomaster.stickerView;

import android.view.MotionEvent;

/**
 * Receives the touch steps of a StickerView.
 */
public interface StickerViewTouchCallback {
    void onTouchDown(StickerView stickerView, MotionEvent motionEvent);

    void onTouchMove(StickerView stickerView, MotionEvent motionEvent);

    void onTouchUp(StickerView stickerView, MotionEvent motionEvent);
}

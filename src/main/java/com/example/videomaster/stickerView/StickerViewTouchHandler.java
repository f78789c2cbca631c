/*
 * Passes sticker touches to a StickerView: a down event goes to its handleStickerTouch, a move
 * does nothing, and an up event tells the operation listener that the touch on the current sticker
 * finished, but only when both the listener and a current sticker exist.
 */
package com.example.videomaster.stickerView;

import android.view.MotionEvent;

public class StickerViewTouchHandler implements StickerViewTouchCallback {
    @Override
    public void onTouchDown(StickerView stickerView, MotionEvent motionEvent) {
        stickerView.handleStickerTouch(motionEvent);
    }

    @Override
    public void onTouchMove(StickerView stickerView, MotionEvent motionEvent) {
    }

    @Override
    public void onTouchUp(StickerView stickerView, MotionEvent motionEvent) {
        if (stickerView.getOnStickerOperationListener() != null && stickerView.getCurrentSticker() != null) {
            stickerView.getOnStickerOperationListener().onStickerTouchFinished(stickerView.getCurrentSticker());
        }
    }
}

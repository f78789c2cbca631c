/*
 * Turns the children of a frame layout into stickers the user can drag, pinch and twist. It
 * intercepts every touch, so children never see gestures. Down and up steps go to a
 * StickerViewTouchHandler; move steps go to it first and then transform the current sticker.
 * handleStickerTouch picks the current sticker. Drag state (lastX, lastY) and pinch state (start
 * distance, angle, scale and rotation) live in fields shared across the events of one gesture.
 */
package com.example.videomaster.stickerView;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds its child views (the quote text or image) as stickers. A touch picks the sticker under
 * the finger; one finger moves it and two fingers scale and rotate it.
 */
public class StickerView extends FrameLayout {

    private final StickerViewTouchCallback touchCallback = new StickerViewTouchHandler();
    /**
     * Reused for every hit test, so a touch allocates no Rect.
     */
    private final Rect hitRect = new Rect();
    private View currentSticker;
    private OnStickerOperationListener onStickerOperationListener;
    private float lastX;
    private float lastY;
    /**
     * Finger spacing when the pinch began; 0 means there is no pinch baseline, which turns scaling
     * and rotating off.
     */
    private float startDistance;
    private float startAngle;
    private float startScale;
    private float startRotation;

    public StickerView(Context context) {
        super(context);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getCurrentSticker() {
        return currentSticker;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        onStickerOperationListener = listener;
    }

    /**
     * Makes the topmost visible child under the pointer the current sticker, or none.
     */
    public void handleStickerTouch(MotionEvent event) {
        // Cleared first, so a touch on empty space leaves no sticker selected.
        currentSticker = null;
        // Walks from the last child down because later children draw on top, so the first hit is
        // the topmost.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            child.getHitRect(hitRect);
            if (child.getVisibility() == VISIBLE && hitRect.contains((int) event.getX(), (int) event.getY())) {
                currentSticker = child;
                break;
            }
        }
        // The pointer position becomes the drag origin for the next move.
        lastX = event.getX();
        lastY = event.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Gestures go to the stickers as a whole, not to the views inside them.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchCallback.onTouchDown(this, event);
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Baselines are taken only when a sticker is selected and the landing finger is
                // exactly the second.
                if (currentSticker != null && event.getPointerCount() == 2) {
                    startDistance = distance(event);
                    startAngle = angle(event);
                    startScale = currentSticker.getScaleX();
                    startRotation = currentSticker.getRotation();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                touchCallback.onTouchMove(this, event);
                if (currentSticker == null) {
                    return true;
                }
                if (event.getPointerCount() >= 2) {
                    if (startDistance > 0) {
                        // Scale follows the ratio of spacings: with start scale 1.0, fingers 200
                        // px apart and then 300 px apart give 1.5.
                        float scale = startScale * distance(event) / startDistance;
                        currentSticker.setScaleX(scale);
                        currentSticker.setScaleY(scale);
                        // Rotation adds the turn of the line between the fingers: start rotation
                        // 10 degrees, line at 0 and then 30 degrees gives 40.
                        currentSticker.setRotation(startRotation + angle(event) - startAngle);
                    }
                } else {
                    // One finger drags by the change since the last event, and that position then
                    // becomes the new origin.
                    currentSticker.setTranslationX(currentSticker.getTranslationX() + event.getX() - lastX);
                    currentSticker.setTranslationY(currentSticker.getTranslationY() + event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the screen carries on the move from where it is.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                // Dropping the baseline stops scaling until a new second finger lands, so the
                // remaining fingers never reuse old start values.
                startDistance = 0;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchCallback.onTouchUp(this, event);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Straight-line gap between the first two pointers in pixels, e.g. (0,0) and (300,400) give
     * 500.
     */
    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /**
     * Direction from pointer 0 to pointer 1 in degrees, from -180 to 180.
     */
    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    public interface OnStickerOperationListener {
        void onStickerTouchFinished(View sticker);
    }
}

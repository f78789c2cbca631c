/*
 * Extends AppCompatEditText so that it remembers the compound drawables set on it and checks where
 * a touch begins relative to them. setCompoundDrawables stores each non-null drawable before
 * passing all four to the base class. onTouchEvent compares the position of a down event with the
 * stored drawables' bounds. Every path still ends in the base class's touch handling, so editing,
 * focus and selection behave as in AppCompatEditText. The drawing and size hooks only call through
 * to the base class.
 */
package com.example.videomaster.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomEditText extends androidx.appcompat.widget.AppCompatEditText {


    private Drawable drawableLeft;
    private Drawable drawableRight;
    private Drawable drawableBottom;

    private Drawable drawableTop;


    public CustomEditText(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Only non-null arguments replace a stored drawable; a null argument keeps the earlier
     * drawable in its field, while the base class still receives all four arguments as given.
     */
    @Override
    public void setCompoundDrawables(final Drawable left, final Drawable top, final Drawable right, final Drawable bottom) {
        if (left != null) {
            drawableLeft = left;
        }
        if (right != null) {
            drawableRight = right;
        }
        if (top != null) {
            drawableTop = top;
        }
        if (bottom != null) {
            drawableBottom = bottom;
        }

        super.setCompoundDrawables(left, top, right, bottom);
    }

    /**
     * The position of the latest down event, truncated to whole pixels in the view's own
     * coordinates.
     */
    int touchX;
    int touchY;

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Only a down event is examined; move, up and cancel events go straight to the base class.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = (int) event.getX();
            touchY = (int) event.getY();

            // Bottom and top are checked before left and right; a hit on any of them returns the
            // base class result at once.
            if (drawableBottom != null && drawableBottom.getBounds().contains(touchX, touchY)) {
                return super.onTouchEvent(event);
            }
            if (drawableTop != null && drawableTop.getBounds().contains(touchX, touchY)) {
                return super.onTouchEvent(event);
            }
            if (drawableLeft != null) {
                final Rect bounds = drawableLeft.getBounds();

                final int x, y;
                int extraTapArea = (int) (13 * getResources().getDisplayMetrics().density + 0.5);

                x = touchX - extraTapArea;
                y = touchY - extraTapArea;

                if (bounds.contains(touchX, touchY)) {
                    return super.onTouchEvent(event);
                }
            }

            if (drawableRight != null) {
                final Rect bounds = drawableRight.getBounds();

                final int x, y;
                int extraTapArea = 13;

                x = getWidth() - (touchX + extraTapArea);
                y = touchY - extraTapArea;
            }

            if (drawableRight != null) {
                final Rect bounds = drawableRight.getBounds();

                final int x, y;
                int extraTapArea = 13;

                x = getWidth() - (touchX + extraTapArea);
                y = touchY - extraTapArea;

                if (bounds.contains(touchX, touchY)) {

                    return super.onTouchEvent(event);
                }
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Drops the four drawable references before running the superclass finalizer; an Exception
     * thrown in this block is caught and not rethrown.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            drawableRight = null;
            drawableBottom = null;
            drawableLeft = null;
            drawableTop = null;
            super.finalize();
        } catch (Exception e) {

        }
    }
}

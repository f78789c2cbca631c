/*
 * Draws a one-dp cyan line through the view's centre, either vertical or horizontal.
 * setOrientation stores the mode and requests a redraw, and onDraw reads that mode each time.
 */
package com.example.videomaster.createquote.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Centre guide: a line through the middle of the view, upright when VERTICAL and across when
 * HORIZONTAL.
 */
public class DividerView extends View {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Only VERTICAL draws upright; any other value, including unknown ones, draws across.
     */
    private int orientation = HORIZONTAL;

    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.CYAN);
        // The stroke is 1 dp converted to pixels.
        paint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, on a 300 x 200 view a vertical line runs at x 150 and a horizontal one at y
        // 100.
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (orientation == VERTICAL) {
            canvas.drawLine(centerX, 0, centerX, getHeight(), paint);
        } else {
            canvas.drawLine(0, centerY, getWidth(), centerY, paint);
        }
    }
}

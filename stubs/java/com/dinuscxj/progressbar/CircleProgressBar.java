// Stand-in for CircleProgressBar (com.dinuscxj.progressbar): a ProgressBar drawn as a ring that
// fills clockwise from the top, with the percentage in the middle.
package com.dinuscxj.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Colors, stroke width and text size are fixed here, and any custom attributes in attrs are
 * ignored; the library reads its own attributes for the ring's style, colors, width and text.
 */
public class CircleProgressBar extends ProgressBar {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4 * density);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(12 * density);
        text.setColor(Color.BLACK);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float inset = ring.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        bounds.set((getWidth() - size) / 2, (getHeight() - size) / 2,
                (getWidth() + size) / 2, (getHeight() + size) / 2);
        ring.setColor(Color.LTGRAY);
        canvas.drawOval(bounds, ring);
        int max = Math.max(getMax(), 1);
        ring.setColor(Color.DKGRAY);
        canvas.drawArc(bounds, -90, 360f * getProgress() / max, false, ring);
        canvas.drawText(100 * getProgress() / max + "%", getWidth() / 2f,
                getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}

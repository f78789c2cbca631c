package com.example.videomaster.createquote.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view with an outline around its letters and an alpha of its own for the text, leaving the
 * background opaque.
 */
public class OpacityTextView extends AppCompatTextView {

    private int textAlpha = 255;
    private int strokeColor = Color.TRANSPARENT;
    private float strokeSize = 0;

    public OpacityTextView(Context context) {
        super(context);
    }

    public OpacityTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        invalidate();
    }

    /**
     * Outline width in pixels; 0 draws none.
     */
    public void setStrokeSize(float size) {
        strokeSize = size;
        invalidate();
    }

    /**
     * Applies alpha (0 clear, 255 opaque) to the text and its outline.
     */
    @Override
    public boolean onSetAlpha(int alpha) {
        textAlpha = alpha;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (textAlpha < 255) {
            canvas.saveLayerAlpha(null, textAlpha);
        }
        Layout layout = getLayout();
        if (strokeSize > 0 && layout != null) {
            // The outline is drawn first, under the filled letters.
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeSize);
            paint.setColor(strokeColor);
            canvas.save();
            canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
        }
        super.onDraw(canvas);
        if (textAlpha < 255) {
            canvas.restore();
        }
    }
}

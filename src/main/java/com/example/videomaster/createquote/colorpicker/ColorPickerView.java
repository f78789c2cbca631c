/*
 * Draws a saturation and value square for one hue and turns touches on it into colours. setColor
 * loads a colour into the shared hsv array without notifying anyone. onDraw paints two stacked
 * gradients and a ring cursor from that array. onTouchEvent sends down and move positions to
 * pickAt, which writes saturation and value back into hsv, redraws and reports the colour to the
 * listener. A down disables scrolling in enclosing picker scroll views and an up or cancel enables
 * it again, so a drag stays with the panel.
 */
package com.example.videomaster.createquote.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Saturation and value panel for the hue of the colour last set. Saturation grows to the right
 * and value falls downwards; a touch picks the colour under the finger and reports it.
 */
public class ColorPickerView extends View {

    /**
     * Index 0 is the hue in degrees, and indexes 1 and 2 are saturation and value from 0 to 1. The
     * default is pure red at full saturation and value. Only setColor changes the hue; pickAt
     * never touches index 0.
     */
    private final float[] hsv = new float[]{0f, 1f, 1f};
    private final Paint panelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private OnColorChangedListener onColorChangedListener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts dp to pixels for the 2 dp stroke, the 8 dp cursor radius and the 160 dp default
        // height.
        density = getResources().getDisplayMetrics().density;
        cursorPaint.setStyle(Paint.Style.STROKE);
        cursorPaint.setStrokeWidth(2 * density);
    }

    /**
     * Shows the colour without reporting it to the listener.
     */
    public void setColor(int color) {
        Color.colorToHSV(color, hsv);
        invalidate();
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        onColorChangedListener = listener;
    }

    /**
     * Width follows the parent's spec. Height resolves 160 dp against the spec: EXACTLY keeps the
     * spec size, and AT_MOST takes the smaller value. For example, at density 2 inside a 500 px
     * limit, the panel is 320 px tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content gets a 160 dp tall panel.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.round(160 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gradients are rebuilt on every draw from the current size and hue, so a resize or
        // setColor needs nothing more than invalidate.
        int width = getWidth();
        int height = getHeight();
        // White to the pure hue across, then transparent to black downwards on top of it.
        panelPaint.setShader(new LinearGradient(0, 0, width, 0, Color.WHITE,
                Color.HSVToColor(new float[]{hsv[0], 1f, 1f}), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, panelPaint);
        // The second pass darkens towards the bottom. The top row keeps the white-to-hue blend at
        // value 1, and the bottom row is black.
        panelPaint.setShader(new LinearGradient(0, 0, 0, height, Color.TRANSPARENT, Color.BLACK,
                Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, panelPaint);

        // This inverts pickAt. For example, saturation 0.25 and value 0.75 on a 400 x 200 panel
        // put the cursor at (100, 50).
        float x = hsv[1] * width;
        float y = (1f - hsv[2]) * height;
        // The ring is black over the brighter upper half and white over the darker lower half, so
        // it stays visible.
        cursorPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, 8 * density, cursorPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true from the down is what lets the view receive the move and up
                // events that follow.
                setParentScrollDisabled(true);
                pickAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                pickAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setParentScrollDisabled(false);
                return true;
        }
        // Any other action, such as a second pointer, falls through to View's default handling.
        return super.onTouchEvent(event);
    }

    private void pickAt(float x, float y) {
        // Before layout the size is 0, and the divisions below would give NaN or infinity, so the
        // touch is ignored.
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Clamping pins drags past the edges to 0 or 1. For example, x 500 on a 400 px width gives
        // 1.25, which becomes 1, and y -10 on a 200 px height gives value 1.
        hsv[1] = Math.max(0f, Math.min(1f, x / getWidth()));
        hsv[2] = 1f - Math.max(0f, Math.min(1f, y / getHeight()));
        invalidate();
        if (onColorChangedListener != null) {
            // The float-array form of HSVToColor returns a fully opaque colour, so any alpha
            // passed to setColor is not carried through.
            onColorChangedListener.onColorChanged(Color.HSVToColor(hsv));
        }
    }

    /**
     * Keeps an enclosing colour picker scroller from taking over the drag.
     */
    private void setParentScrollDisabled(boolean disabled) {
        // The loop walks every ancestor up to the root and does not stop at the first match, so
        // nested vertical and horizontal picker scrollers are both toggled.
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof ColorPickerCompatScrollView) {
                ((ColorPickerCompatScrollView) parent).setScrollDisabled(disabled);
            } else if (parent instanceof ColorPickerCompatHorizontalScrollView) {
                ((ColorPickerCompatHorizontalScrollView) parent).setScrollDisabled(disabled);
            }
        }
    }

    /**
     * Receives the opaque ARGB colour under the finger on each down and move.
     */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }
}

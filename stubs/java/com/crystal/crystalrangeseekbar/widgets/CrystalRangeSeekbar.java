// Stand-in for CrystalRangeSeekbar: a track with two draggable thumbs choosing a range between the
// min and max value. With a fixed gap the thumbs move together, keeping the range that wide. Values
// reach the listeners as whole numbers (Long), the type the callers read.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;

public class CrystalRangeSeekbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float minValue = 0, maxValue = 100, fixGap = 0;
    private float selectedMin = 0, selectedMax = 100;
    private Drawable leftThumb, leftThumbHighlight, rightThumb, rightThumbHighlight;
    private OnRangeSeekbarChangeListener changeListener;
    private OnRangeSeekbarFinalValueListener finalValueListener;
    private int dragged; // 0 none, 1 left thumb, 2 right thumb
    private float dragOffset;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    /**
     * The attributes go only to View here; the library's widget reads its values, colours and
     * thumbs from XML attributes as well.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setFixGap(float fixGap) {
        this.fixGap = fixGap;
        return this;
    }

    public CrystalRangeSeekbar setLeftThumbDrawable(int resId) {
        leftThumb = ContextCompat.getDrawable(getContext(), resId);
        return this;
    }

    public CrystalRangeSeekbar setLeftThumbHighlightDrawable(int resId) {
        leftThumbHighlight = ContextCompat.getDrawable(getContext(), resId);
        return this;
    }

    public CrystalRangeSeekbar setRightThumbDrawable(int resId) {
        rightThumb = ContextCompat.getDrawable(getContext(), resId);
        return this;
    }

    public CrystalRangeSeekbar setRightThumbHighlightDrawable(int resId) {
        rightThumbHighlight = ContextCompat.getDrawable(getContext(), resId);
        return this;
    }

    /** Values always reach the listeners as Long here, whatever the type asked for. */
    public CrystalRangeSeekbar setDataType(int dataType) {
        return this;
    }

    /** Takes the values set above: the range starts at the min value, fixGap wide if one is set. */
    public void apply() {
        selectedMin = minValue;
        selectedMax = fixGap > 0 ? Math.min(minValue + fixGap, maxValue) : maxValue;
        invalidate();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnRangeSeekbarFinalValueListener(OnRangeSeekbarFinalValueListener listener) {
        finalValueListener = listener;
    }

    private int thumbSize() {
        return leftThumb != null && leftThumb.getIntrinsicWidth() > 0 ? leftThumb.getIntrinsicWidth()
                : Math.round(24 * getResources().getDisplayMetrics().density);
    }

    private float toX(float value) {
        float half = thumbSize() / 2f, span = maxValue - minValue;
        return half + (span <= 0 ? 0 : (value - minValue) / span) * (getWidth() - 2 * half);
    }

    private float toValue(float x) {
        float half = thumbSize() / 2f, width = getWidth() - 2 * half;
        float fraction = width <= 0 ? 0 : Math.max(0, Math.min(1, (x - half) / width));
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(thumbSize() + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, left = toX(selectedMin), right = toX(selectedMax);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        // The bar colours are fixed to gray and black, with a 4 dp stroke, in this stub; the
        // library's widget draws with the bar and highlight colours it is given.
        paint.setColor(Color.GRAY);
        canvas.drawLine(toX(minValue), cy, toX(maxValue), cy, paint);
        paint.setColor(Color.BLACK);
        canvas.drawLine(left, cy, right, cy, paint);
        drawThumb(canvas, dragged == 1 && leftThumbHighlight != null ? leftThumbHighlight : leftThumb, left, cy);
        drawThumb(canvas, dragged == 2 && rightThumbHighlight != null ? rightThumbHighlight : rightThumb, right, cy);
    }

    private void drawThumb(Canvas canvas, Drawable thumb, float cx, float cy) {
        int half = thumbSize() / 2;
        if (thumb == null) {
            canvas.drawCircle(cx, cy, half, paint);
            return;
        }
        thumb.setBounds(Math.round(cx) - half, Math.round(cy) - half, Math.round(cx) + half, Math.round(cy) + half);
        thumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = Math.abs(x - toX(selectedMin)) <= Math.abs(x - toX(selectedMax)) ? 1 : 2;
                dragOffset = toValue(x) - (dragged == 1 ? selectedMin : selectedMax);
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragged == 0) return false;
                moveThumb(toValue(x) - dragOffset);
                if (changeListener != null) changeListener.valueChanged(asNumber(selectedMin), asNumber(selectedMax));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged == 0) return false;
                dragged = 0;
                invalidate();
                if (finalValueListener != null) finalValueListener.finalValue(asNumber(selectedMin), asNumber(selectedMax));
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(float value) {
        if (fixGap > 0) {
            float gap = selectedMax - selectedMin;
            float start = Math.max(minValue, Math.min(maxValue - gap, dragged == 1 ? value : value - gap));
            selectedMin = start;
            selectedMax = start + gap;
        } else if (dragged == 1) {
            selectedMin = Math.max(minValue, Math.min(value, selectedMax));
        } else {
            selectedMax = Math.min(maxValue, Math.max(value, selectedMin));
        }
    }

    private Number asNumber(float value) {
        return (long) Math.round(value);
    }
}

/*
 * A vertical ScrollView with the same switch: while disabled it never intercepts touches, so
 * vertical drags inside a child such as a color picker stay with that child.
 */
package com.example.videomaster.createquote.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ColorPickerCompatScrollView extends ScrollView {

    private boolean scrollDisabled = false;

    public ColorPickerCompatScrollView(Context context) {
        super(context);
    }

    public ColorPickerCompatScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPickerCompatScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With the flag set, events are not intercepted; otherwise ScrollView's own interception
        // applies.
        if (scrollDisabled) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    public void setScrollDisabled(boolean disabled) {
        scrollDisabled = disabled;
    }
}

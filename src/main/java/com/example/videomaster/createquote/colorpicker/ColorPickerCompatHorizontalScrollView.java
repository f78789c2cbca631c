/*
 * A HorizontalScrollView whose touch interception can be switched off, so a child such as a color
 * picker can receive horizontal drags without the scroll view taking them over. setScrollDisabled
 * sets the flag that onInterceptTouchEvent checks on every event.
 */
package com.example.videomaster.createquote.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class ColorPickerCompatHorizontalScrollView extends HorizontalScrollView{

    private boolean scrollDisabled = false;

    public ColorPickerCompatHorizontalScrollView(Context context) {
        super(context);
    }

    public ColorPickerCompatHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorPickerCompatHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false leaves the event with the touched child; with the flag clear, the normal
        // logic decides when a drag becomes a scroll.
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

package com.example.videomaster.createquote.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Hue bar: a seek bar over the colour wheel's hues, from 0 to 360 degrees, that reports the hue
 * the user drags to.
 */
public class HuePicker extends SeekBar {

    public HuePicker(Context context) {
        this(context, null);
    }

    public HuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(360);
        // Red, yellow, green, cyan, blue, magenta and back to red, so each x matches its hue.
        GradientDrawable hues = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED});
        hues.setSize(0, Math.round(8 * getResources().getDisplayMetrics().density));
        setProgressDrawable(hues);
    }

    /**
     * Only changes made by the user are reported, in degrees.
     */
    public void setOnHuePickedListener(final OnHuePickedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    listener.onHuePicked(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public interface OnHuePickedListener {
        void onHuePicked(float hue);
    }
}

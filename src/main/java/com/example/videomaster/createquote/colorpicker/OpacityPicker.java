package com.example.videomaster.createquote.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Opacity bar: a seek bar from 0 to 255 that reports the value the user drags to.
 */
public class OpacityPicker extends SeekBar {

    public OpacityPicker(Context context) {
        this(context, null);
    }

    public OpacityPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(255);
    }

    /**
     * Only changes made by the user are reported, so setProgress restores a value silently.
     */
    public void setOnOpacityPickedListener(final OnOpacityPickedListener listener) {
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    listener.onOpacityPicked(progress);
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

    public interface OnOpacityPickedListener {
        void onOpacityPicked(int opacity);
    }
}

package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

/**
 * Holds references set once. Four consecutive TextView parameters mean a swapped label still
 * compiles.
 */
public abstract class RangeSeekBarBaseBinding extends ViewDataBinding {
    /**
     * CrystalRangeSeekbar is from the crystalrangeseekbar library. The range values are not stored
     * here.
     */
    public final CrystalRangeSeekbar rangeSeekBar;

    public final LinearLayout minLayout;

    public final LinearLayout maxLayout;

    public final View thumbView;

    public final ImageView arrowImage;

    public final TextView minLabel;

    public final TextView maxLabel;

    public final TextView valueLabel;

    public final TextView unitLabel;

    protected RangeSeekBarBaseBinding(Object bindingComponent, View root, int localFieldCount, CrystalRangeSeekbar rangeSeekBar, LinearLayout minLayout, LinearLayout maxLayout, View thumbView, ImageView arrowImage, TextView minLabel, TextView maxLabel, TextView valueLabel, TextView unitLabel) {
        super(bindingComponent, root, localFieldCount);
        this.rangeSeekBar = rangeSeekBar;
        this.minLayout = minLayout;
        this.maxLayout = maxLayout;
        this.thumbView = thumbView;
        this.arrowImage = arrowImage;
        this.minLabel = minLabel;
        this.maxLabel = maxLabel;
        this.valueLabel = valueLabel;
        this.unitLabel = unitLabel;
    }
}

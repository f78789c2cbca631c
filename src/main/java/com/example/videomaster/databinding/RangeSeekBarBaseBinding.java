/*
 * Holds nine views of a layout in public final fields: a two-thumb CrystalRangeSeekbar from the
 * crystalrangeseekbar library, two LinearLayouts, a plain View, an ImageView and four TextViews,
 * all set once in the constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public abstract class RangeSeekBarBaseBinding extends ViewDataBinding {
    public final CrystalRangeSeekbar rangeSeekbar;

    public final LinearLayout cancelView;

    public final LinearLayout doneButton;

    /**
     * Typed as View rather than a button, so callers get only View methods such as
     * setOnClickListener on it without casting.
     */
    public final View closeButton;

    public final ImageView visualizerImage;

    public final TextView endTimeText;

    public final TextView selectedEndText;

    public final TextView selectedStartText;

    public final TextView startTimeText;

    /**
     * The four TextViews come last and share one type, so their order must match the subclass's
     * arguments exactly.
     */
    protected RangeSeekBarBaseBinding(Object bindingComponent, View root, int localFieldCount, CrystalRangeSeekbar rangeSeekbar, LinearLayout cancelView, LinearLayout doneButton, View closeButton, ImageView visualizerImage, TextView endTimeText, TextView selectedEndText, TextView selectedStartText, TextView startTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.rangeSeekbar = rangeSeekbar;
        this.cancelView = cancelView;
        this.doneButton = doneButton;
        this.closeButton = closeButton;
        this.visualizerImage = visualizerImage;
        this.endTimeText = endTimeText;
        this.selectedEndText = selectedEndText;
        this.selectedStartText = selectedStartText;
        this.startTimeText = startTimeText;
    }
}

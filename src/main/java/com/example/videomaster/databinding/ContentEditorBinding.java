package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the watermark shadow tab: the reset image, the row that holds the seek bars, and the
 * blur, horizontal and vertical offset seek bars in that order.
 */
public abstract class ContentEditorBinding extends ViewDataBinding {
    public final ImageView previewImage;
    public final LinearLayout llContainer;
    public final SeekBar seekBarFirst;
    public final SeekBar seekBarSecond;
    public final SeekBar seekBarThird;

    protected ContentEditorBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView previewImage
            , LinearLayout llContainer
            , SeekBar seekBarFirst
            , SeekBar seekBarSecond
            , SeekBar seekBarThird
            ) {
        super(bindingComponent, root, localFieldCount);
        this.previewImage = previewImage;
        this.llContainer = llContainer;
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
    }
}

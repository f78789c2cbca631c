package com.example.videomaster.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

/**
 * Views of the watermark opacity dialog: the outside area that closes it and the opacity seek bar.
 */
public abstract class DialogLayoutWmOpacityBinding extends ViewDataBinding {
    public final View flRoot;
    public final SeekBar seekBar;

    protected DialogLayoutWmOpacityBinding(Object bindingComponent, View root, int localFieldCount
            , View flRoot
            , SeekBar seekBar
            ) {
        super(bindingComponent, root, localFieldCount);
        this.flRoot = flRoot;
        this.seekBar = seekBar;
    }
}

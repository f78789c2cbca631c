/*
 * Holds an anchor View and a SeekBar, each set once by the protected constructor that a concrete
 * subclass calls.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewSeekBarBinding extends ViewDataBinding {
    @NonNull
    public final View anchorView;
    @NonNull
    public final SeekBar seekBar;

    /**
     * anchorView is typed as the base View class, so any view type can be passed for it.
     */
    protected ViewSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View anchorView, SeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchorView = anchorView;
        this.seekBar = seekBar;
    }
}

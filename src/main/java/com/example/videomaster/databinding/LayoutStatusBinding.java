/*
 * Declares the five views of the change-music dialog as final fields that a subclass fills once
 * through the protected constructor, adding no state or behaviour to ViewDataBinding.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the choices of the change-music dialog.
 */
public abstract class LayoutStatusBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout btnChooseMusic;
    @NonNull
    public final LinearLayout btnRecutMusic;
    @NonNull
    public final LinearLayout btnRestoreMusic;
    @NonNull
    public final View dialogClose;
    @NonNull
    public final TextView tvCancle;

    protected LayoutStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout btnChooseMusic
            , LinearLayout btnRecutMusic
            , LinearLayout btnRestoreMusic
            , View dialogClose
            , TextView tvCancle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnChooseMusic = btnChooseMusic;
        this.btnRecutMusic = btnRecutMusic;
        this.btnRestoreMusic = btnRestoreMusic;
        this.dialogClose = dialogClose;
        this.tvCancle = tvCancle;
    }
}

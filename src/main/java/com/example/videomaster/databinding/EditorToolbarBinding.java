/*
 * Abstract data-binding holder for the editor toolbar, keeping the views of both bars, normal and
 * watermark, in one object. Subclasses pass all twelve views to the protected constructor, which
 * initialises ViewDataBinding first and then assigns each final field exactly once.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the quote editor toolbar: the normal bar with back, undo, redo, watermark, share progress and menu, and the watermark bar with close and done.
 */
public abstract class EditorToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAddWmClose;
    @NonNull
    public final ImageView ivAddWmDone;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivMenu;
    @NonNull
    public final ImageView ivRedo;
    @NonNull
    public final ImageView ivUndo;
    @NonNull
    public final ImageView ivWatermark;
    @NonNull
    public final ProgressBar pbShare;
    /**
     * Both bar containers are RelativeLayouts, so their position in the constructor is the only
     * thing that tells them apart.
     */
    @NonNull
    public final RelativeLayout rlNormalToolbar;
    @NonNull
    public final RelativeLayout rlWmToolbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvAppTitle;

    /**
     * Arguments follow the field order. The seven leading ImageViews share one type, so a
     * misordered call, such as swapping ivUndo and ivRedo, compiles yet wires the wrong icon to
     * each field.
     */
    protected EditorToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivAddWmClose
            , ImageView ivAddWmDone
            , ImageView ivBack
            , ImageView ivMenu
            , ImageView ivRedo
            , ImageView ivUndo
            , ImageView ivWatermark
            , ProgressBar pbShare
            , RelativeLayout rlNormalToolbar
            , RelativeLayout rlWmToolbar
            , Toolbar toolbar
            , TextView tvAppTitle
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAddWmClose = ivAddWmClose;
        this.ivAddWmDone = ivAddWmDone;
        this.ivBack = ivBack;
        this.ivMenu = ivMenu;
        this.ivRedo = ivRedo;
        this.ivUndo = ivUndo;
        this.ivWatermark = ivWatermark;
        this.pbShare = pbShare;
        this.rlNormalToolbar = rlNormalToolbar;
        this.rlWmToolbar = rlWmToolbar;
        this.toolbar = toolbar;
        this.tvAppTitle = tvAppTitle;
    }
}

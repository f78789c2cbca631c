/*
 * Holds the views of one downloaded-file row as public final fields, so an adapter reaches each
 * view without looking it up. The class is abstract: a subclass supplies the views through the
 * protected constructor and runs the binding passes.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.dinuscxj.progressbar.CircleProgressBar;

/**
 * Holds a downloaded video row: the cards, the progress circle, the thumbnail, the action icons and the name, size and time texts.
 */
public abstract class VideoItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final CardView card;
    /**
     * A circular progress view from a third-party library; FileNameUtils hides it on every row.
     */
    @NonNull
    public final CircleProgressBar circleProgress;
    @NonNull
    public final CardView rootCard;
    /**
     * FileNameUtils hides the delete, info and share icons, because its list only opens files on a
     * tap.
     */
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    public final ImageView ivDownloadedThumb;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout lineer;
    @NonNull
    public final RelativeLayout lvBg;
    /**
     * FileNameUtils shows this only for videos, as minutes and seconds.
     */
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView videoName;
    @NonNull
    public final TextView videoSize;

    /**
     * Views are taken in this fixed order. Several share a type, so a subclass that swaps two of
     * the same type still compiles but binds the wrong view.
     */
    protected VideoItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView card
            , CircleProgressBar circleProgress
            , CardView rootCard
            , ImageView ivDelete
            , ImageView ivDownloadedThumb
            , ImageView ivInfo
            , ImageView ivShare
            , LinearLayout lineer
            , RelativeLayout lvBg
            , TextView time
            , TextView videoName
            , TextView videoSize
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.circleProgress = circleProgress;
        this.rootCard = rootCard;
        this.ivDelete = ivDelete;
        this.ivDownloadedThumb = ivDownloadedThumb;
        this.ivInfo = ivInfo;
        this.ivShare = ivShare;
        this.lineer = lineer;
        this.lvBg = lvBg;
        this.time = time;
        this.videoName = videoName;
        this.videoSize = videoSize;
    }
}

/*
 * Holds twelve views of an item layout, its containers, four ImageViews, a ProgressBar and four
 * TextViews, in public final fields assigned once by the constructor, so callers update each
 * without searching the tree.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class VideoItemBaseBinding2 extends ViewDataBinding {
    public final LinearLayout headerLayout;

    public final RelativeLayout contentLayout;

    public final ImageView thumbImage;

    public final ImageView playImage;

    public final LinearLayout infoLayout;

    /**
     * The only CardView here; headerLayout and infoLayout are LinearLayouts and contentLayout a
     * RelativeLayout.
     */
    public final CardView cardView;

    public final ImageView badgeImage;

    public final ProgressBar downloadProgress;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView durationText;

    public final TextView sizeText;

    /**
     * Subclasses pass twelve views in this exact order; with four ImageViews and four TextViews
     * sharing types, a misplaced argument still compiles, so a wrong order shows only at runtime,
     * for example a title written into sizeText.
     */
    protected VideoItemBaseBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, RelativeLayout contentLayout, ImageView thumbImage, ImageView playImage, LinearLayout infoLayout, CardView cardView, ImageView badgeImage, ProgressBar downloadProgress, TextView titleText, TextView subtitleText, TextView durationText, TextView sizeText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.thumbImage = thumbImage;
        this.playImage = playImage;
        this.infoLayout = infoLayout;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.downloadProgress = downloadProgress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.durationText = durationText;
        this.sizeText = sizeText;
    }
}

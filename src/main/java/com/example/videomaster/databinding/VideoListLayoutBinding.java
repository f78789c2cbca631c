/*
 * Holds twenty-six parts of a screen layout in public final fields, set once by the constructor.
 * Most are views, including an ExoPlayer PlayerView, a Toolbar, a RecyclerView, two GifImageViews
 * from the android-gif-drawable library and a TemplateView; two fields instead hold the bindings
 * of included layouts, so their views are reached through those bindings.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.exoplayer2.ui.PlayerView;

import pl.droidsonroids.gif.GifImageView;

public abstract class VideoListLayoutBinding extends ViewDataBinding {
    public final LinearLayout headerLayout;

    public final LinearLayout footerLayout;

    public final ConstraintLayout rootLayout;

    public final CardView cardBack;

    public final CardView cardFab;

    public final ImageView thumbnailImage;

    /**
     * PlayerView is ExoPlayer's UI view; it shows media only once a player is attached to it.
     */
    public final PlayerView playerView;

    public final ImageView selectedImage;

    public final RelativeLayout placeHolderLayout;

    public final RelativeLayout adZoneLayout;

    public final LinearLayout lladZoneLayout;

    /**
     * A ProgressIndicatorBinding, not a view: the included layout's own fields give its views, and
     * its root is that binding's getRoot().
     */
    public final ProgressIndicatorBinding emptyStateInclude;

    public final RelativeLayout nativeLayout;

    public final TemplateView nativeTemplate;

    /**
     * Like emptyStateInclude, a child binding; its views are reached through it.
     */
    public final SimpleContainerBinding toolbarInclude;

    public final ProgressBar progressBar;

    public final RelativeLayout listPlaceholder;

    public final RelativeLayout fabLayout;

    public final RelativeLayout emptyLayout;

    public final RecyclerView downloadedList;

    public final View separatorView;

    public final Toolbar toolbar;

    public final TextView titleText;

    public final View dividerView;

    /**
     * GifImageView comes from the android-gif-drawable library and plays animated GIF sources.
     */
    public final GifImageView loaderGif;

    public final GifImageView splashGif;

    /**
     * Twenty-nine parameters in all: the three ViewDataBinding needs, then the twenty-six parts in
     * field order. Many share a type, six RelativeLayouts among them, so a subclass that passes
     * two in the wrong order still compiles and only shows the mix-up at runtime.
     */
    protected VideoListLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerLayout, LinearLayout footerLayout, ConstraintLayout rootLayout, CardView cardBack, CardView cardFab, ImageView thumbnailImage, PlayerView playerView, ImageView selectedImage, RelativeLayout placeHolderLayout, RelativeLayout adZoneLayout, LinearLayout lladZoneLayout, ProgressIndicatorBinding emptyStateInclude, RelativeLayout nativeLayout, TemplateView nativeTemplate, SimpleContainerBinding toolbarInclude, ProgressBar progressBar, RelativeLayout listPlaceholder, RelativeLayout fabLayout, RelativeLayout emptyLayout, RecyclerView downloadedList, View separatorView, Toolbar toolbar, TextView titleText, View dividerView, GifImageView loaderGif, GifImageView splashGif) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
        this.cardBack = cardBack;
        this.cardFab = cardFab;
        this.thumbnailImage = thumbnailImage;
        this.playerView = playerView;
        this.selectedImage = selectedImage;
        this.placeHolderLayout = placeHolderLayout;
        this.adZoneLayout = adZoneLayout;
        this.lladZoneLayout = lladZoneLayout;
        this.emptyStateInclude = emptyStateInclude;
        this.nativeLayout = nativeLayout;
        this.nativeTemplate = nativeTemplate;
        this.toolbarInclude = toolbarInclude;
        this.progressBar = progressBar;
        this.listPlaceholder = listPlaceholder;
        this.fabLayout = fabLayout;
        this.emptyLayout = emptyLayout;
        this.downloadedList = downloadedList;
        this.separatorView = separatorView;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.loaderGif = loaderGif;
        this.splashGif = splashGif;
    }
}

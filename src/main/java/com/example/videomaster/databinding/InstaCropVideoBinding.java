/*
 * Exposes thirteen views of the crop-video screen as final fields, assigned once by the protected
 * constructor after the base class is set up. The parameter order differs from the order the
 * fields are declared in: the player comes first and viewMain last, so a subclass must follow the
 * parameter list.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds the views of the Instagram crop-video screen: the player, its preview and the crop and skip buttons.
 */
public abstract class InstaCropVideoBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnCrop;
    @NonNull
    public final TextView btnSkip;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgPlay;
    @NonNull
    public final ImageView imgPreview;
    @NonNull
    public final LinearLayout layoutMain;
    @NonNull
    public final RelativeLayout layoutPlayer;
    @NonNull
    public final PlayerView playerView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ProgressBar progressBuffering;
    @NonNull
    public final LinearLayout toolbar;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final View viewMain;

    /**
     * Several parameters share a type (three ImageView, two LinearLayout, two ProgressBar, three
     * TextView), so arguments swapped within a type still compile but land in the wrong fields;
     * progressBuffering, for example, comes before progressBar.
     */
    protected InstaCropVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PlayerView playerView
            , ImageView imgBack
            , ImageView imgPlay
            , ImageView imgPreview
            , LinearLayout layoutMain
            , RelativeLayout layoutPlayer
            , ProgressBar progressBuffering
            , ProgressBar progressBar
            , LinearLayout toolbar
            , TextView btnCrop
            , TextView btnSkip
            , TextView tvStatus
            , View viewMain) {
        // The base class is initialised before any field is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.playerView = playerView;
        this.imgBack = imgBack;
        this.imgPlay = imgPlay;
        this.imgPreview = imgPreview;
        this.layoutMain = layoutMain;
        this.layoutPlayer = layoutPlayer;
        this.progressBuffering = progressBuffering;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.btnCrop = btnCrop;
        this.btnSkip = btnSkip;
        this.tvStatus = tvStatus;
        this.viewMain = viewMain;
    }
}

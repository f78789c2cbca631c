/*
 * Holds the views of a video player screen as public final fields set once by the protected
 * constructor. These include an ExoPlayer PlayerView in a CardView, ImageViews named for mute,
 * orientation, save and share, a toolbar and top bar, an ad area with a TemplateView, a
 * RecyclerView and a ProgressBar. Two fields are child bindings, so callers reach through them,
 * for example ubIndicator.circleProgress for the CircleProgressBar that ProgressIndicatorBinding
 * defines.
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

public abstract class PlayerScreenBinding extends ViewDataBinding {
  public final LinearLayout llAdZone;

  public final LinearLayout llControls;

  public final LinearLayout llShare;

  public final ConstraintLayout playerBottom;

  public final ImageView placeHolder;

  public final CardView cvPlayer;

  /**
   * No player is attached here, so a caller must set one on this view before playback shows.
   */
  public final PlayerView playerview;

  public final ImageView pp1;

  public final ImageView ppMute;

  public final ImageView ppOrientation;

  public final ImageView ppShare;

  public final ImageView saveBtn;

  public final ImageView shareBtn;

  public final ImageView shareDialog;

  public final TextView tick;

  public final RelativeLayout topBar;

  /**
   * A ProgressIndicatorBinding, whose four views (circleProgress, ll, progressIndicator,
   * textView16) are reached through this field.
   */
  public final ProgressIndicatorBinding ubIndicator;

  public final TemplateView video;

  /**
   * A second child binding, of type SimpleContainerBinding, stored as passed.
   */
  public final SimpleContainerBinding visibleIndicator;

  public final ProgressBar progressDialog;

  public final RecyclerView rbView;

  public final View view3;

  public final Toolbar toolbar;

  public final View viewsZeroOne;

  /**
   * Twenty-four view parameters, seven of them ImageViews in a row from pp1 to shareDialog, so a
   * swap such as ppMute with ppShare compiles silently; keep the order matched with the subclass
   * call.
   */
  protected PlayerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdZone, LinearLayout llControls, LinearLayout llShare,
      ConstraintLayout playerBottom, ImageView placeHolder, CardView cvPlayer,
      PlayerView playerview, ImageView pp1, ImageView ppMute, ImageView ppOrientation,
      ImageView ppShare, ImageView saveBtn, ImageView shareBtn, ImageView shareDialog, TextView tick,
      RelativeLayout topBar, ProgressIndicatorBinding ubIndicator, TemplateView video,
      SimpleContainerBinding visibleIndicator, ProgressBar progressDialog, RecyclerView rbView,
      View view3, Toolbar toolbar, View viewsZeroOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdZone = llAdZone;
    this.llControls = llControls;
    this.llShare = llShare;
    this.playerBottom = playerBottom;
    this.placeHolder = placeHolder;
    this.cvPlayer = cvPlayer;
    this.playerview = playerview;
    this.pp1 = pp1;
    this.ppMute = ppMute;
    this.ppOrientation = ppOrientation;
    this.ppShare = ppShare;
    this.saveBtn = saveBtn;
    this.shareBtn = shareBtn;
    this.shareDialog = shareDialog;
    this.tick = tick;
    this.topBar = topBar;
    this.ubIndicator = ubIndicator;
    this.video = video;
    this.visibleIndicator = visibleIndicator;
    this.progressDialog = progressDialog;
    this.rbView = rbView;
    this.view3 = view3;
    this.toolbar = toolbar;
    this.viewsZeroOne = viewsZeroOne;
  }
}

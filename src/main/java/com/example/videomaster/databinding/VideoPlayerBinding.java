/*
 * Abstract binding holder for a video player screen. It keeps final references to a
 * JZVideoPlayerStandard, an ExoPlayer PlayerView, several share and control icons, a mute icon, a
 * ProgressBar, an ad RelativeLayout, two LinearLayouts and the top and bottom ConstraintLayouts. A
 * concrete subclass passes every view once to the protected constructor. The fields are final, so
 * a different view tree needs a new binding instance.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JZVideoPlayerStandard;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  public final LinearLayout actionsLayout;
  public final ImageView backIcon;
  public final RelativeLayout adLayout;
  public final ConstraintLayout bottomContainer;
  public final LinearLayout controlsLayout;
  public final PlayerView exoPlayerView;
  public final ImageView facebookIcon;
  public final ImageView instagramIcon;
  public final ImageView muteIcon;
  public final ProgressBar progressBar;
  public final ImageView playIcon;
  public final ImageView shareIcon;
  public final ImageView thumbnailIcon;
  public final ConstraintLayout topContainer;
  public final ImageView watermarkIcon;
  public final ImageView whatsappIcon;
  public final JZVideoPlayerStandard videoPlayer;

  /**
   * Nine ImageView parameters follow one another, so passing two out of order compiles but wires
   * the wrong icon to a field. Subclasses must follow this parameter order, not the field order
   * above.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout topContainer, ConstraintLayout bottomContainer,
      JZVideoPlayerStandard videoPlayer, ImageView backIcon, ImageView whatsappIcon,
      ImageView facebookIcon, ImageView instagramIcon, ImageView shareIcon, ImageView playIcon,
      ImageView watermarkIcon, ImageView thumbnailIcon, ImageView muteIcon,
      LinearLayout controlsLayout, LinearLayout actionsLayout, ProgressBar progressBar,
      PlayerView exoPlayerView, RelativeLayout adLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topContainer = topContainer;
    this.bottomContainer = bottomContainer;
    this.videoPlayer = videoPlayer;
    this.backIcon = backIcon;
    this.whatsappIcon = whatsappIcon;
    this.facebookIcon = facebookIcon;
    this.instagramIcon = instagramIcon;
    this.shareIcon = shareIcon;
    this.playIcon = playIcon;
    this.watermarkIcon = watermarkIcon;
    this.thumbnailIcon = thumbnailIcon;
    this.muteIcon = muteIcon;
    this.controlsLayout = controlsLayout;
    this.actionsLayout = actionsLayout;
    this.progressBar = progressBar;
    this.exoPlayerView = exoPlayerView;
    this.adLayout = adLayout;
  }
}

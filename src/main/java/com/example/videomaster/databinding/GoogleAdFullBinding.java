/*
 * Holds typed references to the views of a native ad layout, looked up once and kept in final
 * fields. inflate builds the view tree and passes it to bind. bind looks up all nineteen child
 * views by id and either returns a complete binding or throws, so a binding never has a null
 * field. Unlike the data-binding classes beside it, it keeps no dirty state and does no rebinding.
 */
package com.example.videomaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.example.videomaster.utils.RoundRectCornerImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import bellaren.videostatus.boo.R;

public final class GoogleAdFullBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final RoundRectCornerImageView adIcon;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  /**
   * adView is a NativeAdView found inside the root, not the root itself, since the root is cast to
   * LinearLayout.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final CardView cvVideoThumb;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout profile;

  @NonNull
  public final RelativeLayout rlNoAdView;

  @NonNull
  public final RelativeLayout rlAdView;

  @NonNull
  public final RelativeLayout rlAdText;

  @NonNull
  public final RelativeLayout rlToolbar;

  /**
   * The constructor is private, so instances come only from bind, which checks every argument
   * first.
   */
  private GoogleAdFullBinding(@NonNull LinearLayout rootView, @NonNull TextView adAdvertiser,
      @NonNull TextView adBody, @NonNull Button adCallToAction, @NonNull TextView adHeadline,
      @NonNull RoundRectCornerImageView adIcon, @NonNull MediaView adMedia,
      @NonNull TextView adPrice, @NonNull RatingBar adStars, @NonNull TextView adStore,
      @NonNull NativeAdView adView, @NonNull CardView cvVideoThumb, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llPrice, @NonNull RelativeLayout profile,
      @NonNull RelativeLayout rlNoAdView, @NonNull RelativeLayout rlAdView,
      @NonNull RelativeLayout rlAdText, @NonNull RelativeLayout rlToolbar) {
    this.rootView = rootView;
    this.adAdvertiser = adAdvertiser;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adIcon = adIcon;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
    this.cvVideoThumb = cvVideoThumb;
    this.llBottom = llBottom;
    this.llParent = llParent;
    this.llPrice = llPrice;
    this.profile = profile;
    this.rlNoAdView = rlNoAdView;
    this.rlAdView = rlAdView;
    this.rlAdText = rlAdText;
    this.rlToolbar = rlToolbar;
  }

  /**
   * Returns the same view that bind received, never the parent given to inflate.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleAdFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleAdFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the root's layout params be
    // built for that parent. Attaching is done by hand below so that bind receives the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_google_ad_full, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, for example a root inflated elsewhere; it does no
   * inflating itself.
   */
  @NonNull
  public static GoogleAdFullBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view; the
    // return at the block's end is reached only when all nineteen lookups succeed.
    missingId: {
      // Lookups run in this order, so if both ad_body and ad_store are missing, the error names
      // ad_body.
      id = R.id.ad_advertiser;
      TextView adAdvertiser = rootView.findViewById(id);
      if (adAdvertiser == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView adBody = rootView.findViewById(id);
      if (adBody == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button adCallToAction = rootView.findViewById(id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = rootView.findViewById(id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      RoundRectCornerImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = rootView.findViewById(id);
      if (adMedia == null) {
        break missingId;
      }

      id = R.id.ad_price;
      TextView adPrice = rootView.findViewById(id);
      if (adPrice == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar adStars = rootView.findViewById(id);
      if (adStars == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = rootView.findViewById(id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cv_video_thumb;
      CardView cvVideoThumb = rootView.findViewById(id);
      if (cvVideoThumb == null) {
        break missingId;
      }

      id = R.id.llbottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llparent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llprice;
      LinearLayout llPrice = rootView.findViewById(id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.profile;
      RelativeLayout profile = rootView.findViewById(id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.rlNoadView;
      RelativeLayout rlNoAdView = rootView.findViewById(id);
      if (rlNoAdView == null) {
        break missingId;
      }

      id = R.id.rladView;
      RelativeLayout rlAdView = rootView.findViewById(id);
      if (rlAdView == null) {
        break missingId;
      }

      id = R.id.rladtext;
      RelativeLayout rlAdText = rootView.findViewById(id);
      if (rlAdText == null) {
        break missingId;
      }

      id = R.id.rltoolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new GoogleAdFullBinding((LinearLayout) rootView, adAdvertiser, adBody, adCallToAction,
          adHeadline, adIcon, adMedia, adPrice, adStars, adStore, adView, cvVideoThumb, llBottom,
          llParent, llPrice, profile, rlNoAdView, rlAdView, rlAdText, rlToolbar);
    }
    // getResourceName gives the full package:type/entry form, so a missing ad_headline is reported
    // as its package followed by :id/ad_headline.
    String missingId = rootView.getResources().getResourceName(id);
    // Code that handles a missing view must catch NullPointerException, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

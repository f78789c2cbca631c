/*
 * Holds final references to the views of a native ad layout. These are the Mobile Ads SDK's
 * NativeAdView and MediaView, text, rating, icon and button views, and the surrounding layouts
 * rlNoadView, rladView and rootLayout. A concrete subclass resolves all fifteen views and passes
 * them in the constructor's parameter order, and each is stored once. The binding only holds the
 * references; nothing here puts ad content into them.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.utils.RoundRectCornerImageView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBinding5 extends ViewDataBinding {

  @NonNull
  public final TextView adAdvertiser;

  @NonNull
  public final RoundRectCornerImageView adAppIcon;

  @NonNull
  public final TextView adBody;

  @NonNull
  public final Button adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView adPrice;

  @NonNull
  public final RatingBar adStars;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final CardView cvVideoThumb;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlNoadView;

  @NonNull
  public final RelativeLayout rladView;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Five TextViews and three RelativeLayouts share types, so position alone decides which field
   * each argument lands in. A subclass that swaps two of them still compiles but stores the wrong
   * view in each field.
   */
  protected NativeAdBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adAdvertiser, RoundRectCornerImageView adAppIcon, TextView adBody,
      Button adCallToAction, TextView adHeadline, MediaView adMedia, TextView adPrice,
      RatingBar adStars, TextView adStore, NativeAdView adView, CardView cvVideoThumb,
      LinearLayout llBottom, RelativeLayout rlNoadView, RelativeLayout rladView,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adAdvertiser = adAdvertiser;
    this.adAppIcon = adAppIcon;
    this.adBody = adBody;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adMedia = adMedia;
    this.adPrice = adPrice;
    this.adStars = adStars;
    this.adStore = adStore;
    this.adView = adView;
    this.cvVideoThumb = cvVideoThumb;
    this.llBottom = llBottom;
    this.rlNoadView = rlNoadView;
    this.rladView = rladView;
    this.rootLayout = rootLayout;
  }
}

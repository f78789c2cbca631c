package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the share options grid: four cards, plus an icon and a label for each share target.
 */
public abstract class ShareOptionsGridBinding extends ViewDataBinding {
  public final CardView cv1;

  public final CardView cv2;

  public final CardView cv3;

  public final CardView cv4;

  public final ImageView iconEmail;

  public final ImageView iconFb;

  public final ImageView iconMessage;

  public final ImageView iconWhatsapp;

  public final FrameLayout layoutShareLine1;

  public final LinearLayout layoutShareLine2;

  public final TextView tvEmail;

  public final TextView tvFacebook;

  public final TextView tvMessages;

  public final TextView tvWhatsapp;

  protected ShareOptionsGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cv1, CardView cv2, CardView cv3, CardView cv4, ImageView iconEmail, ImageView iconFb,
      ImageView iconMessage, ImageView iconWhatsapp, FrameLayout layoutShareLine1,
      LinearLayout layoutShareLine2, TextView tvEmail, TextView tvFacebook, TextView tvMessages,
      TextView tvWhatsapp) {
    // Fourteen parameters of only four types, so a swap such as tvEmail with tvFacebook compiles.
    // Keep this order matched with the subclass call.
    super(_bindingComponent, _root, _localFieldCount);
    this.cv1 = cv1;
    this.cv2 = cv2;
    this.cv3 = cv3;
    this.cv4 = cv4;
    this.iconEmail = iconEmail;
    this.iconFb = iconFb;
    this.iconMessage = iconMessage;
    this.iconWhatsapp = iconWhatsapp;
    this.layoutShareLine1 = layoutShareLine1;
    this.layoutShareLine2 = layoutShareLine2;
    this.tvEmail = tvEmail;
    this.tvFacebook = tvFacebook;
    this.tvMessages = tvMessages;
    this.tvWhatsapp = tvWhatsapp;
  }
}

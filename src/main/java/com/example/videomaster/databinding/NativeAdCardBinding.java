/*
 * Holds the views of a native ad dialog card as public final fields that the protected constructor
 * sets once. Two ad hosts sit side by side, a FrameLayout and a NativeAdLayout from
 * com.facebook.ads, with three CardViews, two LinearLayouts, a call-to-action text and four
 * headline texts around them.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.NativeAdLayout;

public abstract class NativeAdCardBinding extends ViewDataBinding {
  public final FrameLayout googleAdContainer;

  public final CardView btnStay;

  public final CardView btnExit;

  public final FrameLayout adLayout;

  public final LinearLayout btnCancel;

  public final LinearLayout llDetail;

  public final CardView dialogCard;

  /**
   * Typed as NativeAdLayout from com.facebook.ads, so that library must be on the classpath for
   * this class to load.
   */
  public final NativeAdLayout fbAdContainer;

  public final TextView nativeTemplateCallToAction;

  public final TextView nativeTemplateFbadHeadline;

  public final TextView nativeTemplateFbadHeadline2;

  public final TextView nativeTemplateFbadHeadline3;

  public final TextView nativeTemplateFbadHeadline4;

  /**
   * Thirteen view parameters with five TextViews in a row and three CardViews spread among them,
   * so a misplaced argument of the same type compiles; keep this order matched with the subclass
   * call.
   */
  protected NativeAdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout googleAdContainer, CardView btnStay, CardView btnExit, FrameLayout adLayout,
      LinearLayout btnCancel, LinearLayout llDetail, CardView dialogCard,
      NativeAdLayout fbAdContainer, TextView nativeTemplateCallToAction,
      TextView nativeTemplateFbadHeadline, TextView nativeTemplateFbadHeadline2,
      TextView nativeTemplateFbadHeadline3, TextView nativeTemplateFbadHeadline4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.googleAdContainer = googleAdContainer;
    this.btnStay = btnStay;
    this.btnExit = btnExit;
    this.adLayout = adLayout;
    this.btnCancel = btnCancel;
    this.llDetail = llDetail;
    this.dialogCard = dialogCard;
    this.fbAdContainer = fbAdContainer;
    this.nativeTemplateCallToAction = nativeTemplateCallToAction;
    this.nativeTemplateFbadHeadline = nativeTemplateFbadHeadline;
    this.nativeTemplateFbadHeadline2 = nativeTemplateFbadHeadline2;
    this.nativeTemplateFbadHeadline3 = nativeTemplateFbadHeadline3;
    this.nativeTemplateFbadHeadline4 = nativeTemplateFbadHeadline4;
  }
}

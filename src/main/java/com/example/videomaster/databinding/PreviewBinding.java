/*
 * Holds, for a layout, fourteen of its views plus the bindings of two included layouts, all set
 * once by a concrete subclass through the protected constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.nativeAdTemplates.TemplateView;

public abstract class PreviewBinding extends ViewDataBinding {

  public final LinearLayout headerLayout;

  public final ConstraintLayout rootLayout;

  public final ImageView playIcon;

  public final ImageView thumbnail;

  /**
   * This is the binding object of an included layout rather than a view; that layout's views are
   * reached through its own fields, and its pending work runs through that binding.
   */
  public final NoInternetBinding previewControls;

  public final LinearLayout layoutTop;

  public final LinearLayout layoutBottom;

  public final LinearLayout layoutEnd;

  public final LinearLayout layoutStart;

  public final TemplateView templateView;

  public final CardView cardView;

  public final RelativeLayout relativeLayout;

  /**
   * Typed as a plain View, so any view class in the layout fits this slot.
   */
  public final View separatorView;

  /**
   * Like previewControls, this is an included layout's binding, here typed ToolbarBinding.
   */
  public final ToolbarBinding exportLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Arguments are stored in the order given with no checks; the first three go to ViewDataBinding,
   * whose _localFieldCount sizes the observer slots.
   */
  protected PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout headerLayout, ConstraintLayout rootLayout, ImageView playIcon,
      ImageView thumbnail, NoInternetBinding previewControls, LinearLayout layoutTop,
      LinearLayout layoutBottom, LinearLayout layoutEnd, LinearLayout layoutStart,
      TemplateView templateView, CardView cardView, RelativeLayout relativeLayout,
      View separatorView, ToolbarBinding exportLayout, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.rootLayout = rootLayout;
    this.playIcon = playIcon;
    this.thumbnail = thumbnail;
    this.previewControls = previewControls;
    this.layoutTop = layoutTop;
    this.layoutBottom = layoutBottom;
    this.layoutEnd = layoutEnd;
    this.layoutStart = layoutStart;
    this.templateView = templateView;
    this.cardView = cardView;
    this.relativeLayout = relativeLayout;
    this.separatorView = separatorView;
    this.exportLayout = exportLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}

/*
 * Holds ten final references to the views of a dialog layout, two cards, a frame, four linear
 * layouts and three text views. It gives callers direct access to them without lookups. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores each view argument in its field. Because the class is abstract, a subclass must supply
 * views of the declared types.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class DateTimeDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvFirst;

  @NonNull
  public final CardView cvSecond;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final LinearLayout llFourth;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  protected DateTimeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CardView cvFirst, @NonNull CardView cvSecond, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird,
      @NonNull LinearLayout llFourth, @NonNull TextView tvFirst, @NonNull TextView tvSecond,
      @NonNull TextView tvThird) {
    // The superclass call has to come first; the fields can only be assigned after ViewDataBinding
    // is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFirst = cvFirst;
    this.cvSecond = cvSecond;
    this.flContainer = flContainer;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.llFourth = llFourth;
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
  }
}

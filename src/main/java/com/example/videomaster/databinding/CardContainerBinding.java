/*
 * Holds direct references to one card view and two linear layouts of an inflated layout, so
 * callers can reach them without looking views up; a subclass passes in the views once, through
 * the constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardContainerBinding extends ViewDataBinding
{
  @NonNull
  public final CardView cardView;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final LinearLayout footerLayout;

  /**
   * The parameter names differ from the field names: main_layout is stored as cardView,
   * parent_layout as contentLayout and within_layout as footerLayout.
   */
  protected CardContainerBinding(Object _bindingComponent, View root, int localFieldCount
        ,CardView main_layout
        ,LinearLayout parent_layout
        ,LinearLayout within_layout
  )
  {
    super(_bindingComponent, root, localFieldCount);
    this.cardView = main_layout;
    this.contentLayout = parent_layout;
    this.footerLayout = within_layout;
  }
}

/*
 * Declares the view fields of a list screen: a FAB, a nested CardItemBinding2 for an included card
 * layout, empty-state and loading layouts, two progress bars, a RecyclerView inside a
 * SwipeRefreshLayout and four text views. A concrete subclass supplies every reference once
 * through the protected constructor, and callers read the public final fields from then on.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  /**
   * A full binding object for an included layout, so its own views are reached through it, for
   * example includedCard.titleText, rather than as fields of this class.
   */
  @NonNull
  public final CardItemBinding2 includedCard;

  @NonNull
  public final LinearLayout emptyStateLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarSecondary;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView errorText;

  /**
   * Stores each argument in its matching field after the ViewDataBinding setup. The two
   * ProgressBars and four TextViews share types, so a subclass that passes them in the wrong order
   * still compiles and silently misassigns them.
   */
  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, CardItemBinding2 includedCard, LinearLayout emptyStateLayout,
      LinearLayout loadingLayout, ProgressBar progressBar, ProgressBar progressBarSecondary,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView emptyText,
      TextView titleText, TextView subtitleText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.includedCard = includedCard;
    this.emptyStateLayout = emptyStateLayout;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.progressBarSecondary = progressBarSecondary;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
  }
}

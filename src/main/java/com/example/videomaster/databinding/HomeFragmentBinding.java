/*
 * Holds final references to the views of a list screen and to one nested binding. The views are a
 * floating button, a RecyclerView, a SwipeRefreshLayout, two ProgressBars, two LinearLayouts and
 * six TextViews. The nested binding is toolbar, which is a binding object, not a view. A concrete
 * subclass finds these and hands them to the protected constructor in its parameter order, and
 * each field is set there once.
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

public abstract class HomeFragmentBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton fab;

  /**
   * Holds a CardItemBinding2 instance, so the views inside it are reached through that object's
   * own fields, not directly from this binding.
   */
  @NonNull
  public final CardItemBinding2 toolbar;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbMore;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvLabel3;

  @NonNull
  public final TextView tvLabel4;

  @NonNull
  public final TextView tvLabel5;

  @NonNull
  public final TextView tvLabel6;

  @NonNull
  public final TextView tvLabel7;

  @NonNull
  public final TextView tvLabel8;

  /**
   * Parameters of the same type, such as pbLoading and pbMore or the six labels, are told apart
   * only by their position.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, CardItemBinding2 toolbar, LinearLayout llEmpty,
      LinearLayout llLoading, ProgressBar pbLoading, ProgressBar pbMore, RecyclerView rvList,
      SwipeRefreshLayout srlRefresh, TextView tvLabel3, TextView tvLabel4, TextView tvLabel5,
      TextView tvLabel6, TextView tvLabel7, TextView tvLabel8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.toolbar = toolbar;
    this.llEmpty = llEmpty;
    this.llLoading = llLoading;
    this.pbLoading = pbLoading;
    this.pbMore = pbMore;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
    this.tvLabel3 = tvLabel3;
    this.tvLabel4 = tvLabel4;
    this.tvLabel5 = tvLabel5;
    this.tvLabel6 = tvLabel6;
    this.tvLabel7 = tvLabel7;
    this.tvLabel8 = tvLabel8;
  }
}

/*
 * Holds the list's RecyclerView and the emptyState nested binding, both set once through the
 * protected constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {

  @NonNull
  public final ToolbarMainBinding emptyState;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Takes rvList before emptyState, the reverse of the field order.
   */
  protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, ToolbarMainBinding emptyState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.emptyState = emptyState;
  }
}

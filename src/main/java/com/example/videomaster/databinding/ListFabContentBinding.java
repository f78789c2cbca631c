package com.example.videomaster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class ListFabContentBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final SpinnerToolbarBinding header;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Takes fab, rvList and then header, which differs from the field order. header is typed
   * as SpinnerToolbarBinding and goes last.
   */
  protected ListFabContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, RecyclerView rvList, SpinnerToolbarBinding header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.rvList = rvList;
    this.header = header;
  }
}

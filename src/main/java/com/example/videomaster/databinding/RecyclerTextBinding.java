/*
 * Abstract data binding base that stores one RecyclerView and one TextView from a layout as final
 * public fields. It adds no behaviour and forwards the component, root and local field count to
 * ViewDataBinding before storing the two views.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
  @NonNull public final RecyclerView recyclerView;
  @NonNull public final TextView emptyText;
  protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}

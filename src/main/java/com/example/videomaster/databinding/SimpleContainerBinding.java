/*
 * Holds one final reference, llRoot, a LinearLayout that a concrete subclass passes to the
 * protected constructor along with the binding component and root.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleContainerBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout llRoot;

  protected SimpleContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llRoot = llRoot;
  }
}

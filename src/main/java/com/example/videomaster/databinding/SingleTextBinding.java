/*
 * Holds the single text view of a one-view layout as a final field, set once by a subclass
 * constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding
{
  @NonNull
  public final TextView textView;

  protected SingleTextBinding(Object _bindingComponent, View root, int localFieldCount
        ,TextView text_view
  )
  {
    super(_bindingComponent, root, localFieldCount);
    this.textView = text_view;
  }
}

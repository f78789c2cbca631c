/*
 * Gives typed access to two linear layouts and a recycler view from one layout; a subclass
 * constructor fills the final fields once.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FontTypeBinding extends ViewDataBinding
{
  @NonNull
  public final LinearLayout firstLayout;
  @NonNull
  public final LinearLayout secondLayout;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * empty_layout is stored as firstLayout, layout_main as secondLayout and rv_font_type as
   * recyclerView, so the field names do not reveal which layout is which.
   */
  protected FontTypeBinding(Object _bindingComponent, View root, int localFieldCount
        ,LinearLayout empty_layout
        ,LinearLayout layout_main
        ,RecyclerView rv_font_type
  )
  {
    super(_bindingComponent, root, localFieldCount);
    this.firstLayout = empty_layout;
    this.secondLayout = layout_main;
    this.recyclerView = rv_font_type;
  }
}

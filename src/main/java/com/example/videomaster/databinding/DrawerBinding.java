/*
 * Exposes a drawer layout and the binding of a nested toolbar layout as final fields, each set
 * once by a subclass constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class DrawerBinding extends ViewDataBinding
{
  @NonNull
  public final QuotesPagerBaseBinding toolbar;
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * toolbar arrives as an existing child binding object, not as a view.
   */
  protected DrawerBinding(Object _bindingComponent, View root, int localFieldCount
        ,QuotesPagerBaseBinding toolbar
        ,DrawerLayout drawer_layout
  )
  {
    super(_bindingComponent, root, localFieldCount);
    this.toolbar = toolbar;
    this.drawerLayout = drawer_layout;
  }
}

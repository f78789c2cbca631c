/*
 * Gives typed access to a search row's edit text and image view, a floating action button, a
 * linear layout and a recycler view; a subclass constructor sets each final field once.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SearchListBinding extends ViewDataBinding
{
  @NonNull
  public final EditText editText;
  @NonNull
  public final FloatingActionButton floatingButton;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The names shift between parameters and fields: ev_search becomes editText, iv_clear becomes
   * imageView and ll_edit becomes bottomLayout. floating_button and recycler_view keep matching
   * names.
   */
  protected SearchListBinding(Object _bindingComponent, View root, int localFieldCount
        ,EditText ev_search
        ,FloatingActionButton floating_button
        ,ImageView iv_clear
        ,LinearLayout ll_edit
        ,RecyclerView recycler_view
  )
  {
    super(_bindingComponent, root, localFieldCount);
    this.editText = ev_search;
    this.floatingButton = floating_button;
    this.imageView = iv_clear;
    this.bottomLayout = ll_edit;
    this.recyclerView = recycler_view;
  }
}

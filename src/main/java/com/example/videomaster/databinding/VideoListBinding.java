/*
 * Gives typed access to a video list screen: a search edit text with an image view and its linear
 * layout, a floating button, a swipe refresh layout around a recycler view, a card and two text
 * views. A subclass constructor sets each final field once.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class VideoListBinding extends ViewDataBinding
{
  @NonNull
  public final EditText editText;
  @NonNull
  public final FloatingActionButton floatingButton;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView messageText;

  /**
   * Several fields are renamed from their parameters: iv_clear becomes imageView, no_data_layout
   * becomes cardView, ll_edit becomes linearLayout, swipe_layout becomes swipeRefreshLayout and
   * tv_empty_result becomes messageText. A subclass must pass the nine views in exactly this
   * order.
   */
  protected VideoListBinding(Object _bindingComponent, View root, int localFieldCount
        ,EditText ev_search
        ,FloatingActionButton floating_button
        ,ImageView iv_clear
        ,CardView no_data_layout
        ,LinearLayout ll_edit
        ,RecyclerView recycler_view
        ,SwipeRefreshLayout swipe_layout
        ,TextView title_text
        ,TextView tv_empty_result
  )
  {
    super(_bindingComponent, root, localFieldCount);
    this.editText = ev_search;
    this.floatingButton = floating_button;
    this.imageView = iv_clear;
    this.cardView = no_data_layout;
    this.linearLayout = ll_edit;
    this.recyclerView = recycler_view;
    this.swipeRefreshLayout = swipe_layout;
    this.titleText = title_text;
    this.messageText = tv_empty_result;
  }
}

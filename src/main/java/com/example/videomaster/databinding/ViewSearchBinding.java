/*
 * Abstract binding holder for a search screen. It holds an EditText for the query, clear and back
 * ImageViews, a LinearLayout named categoryLayout, separate RecyclerViews for search results and
 * categories, and a TextView named emptyText. A concrete subclass passes the views to the
 * protected constructor, which stores each in a final field.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewSearchBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final ImageView clearButton;
  public final RecyclerView categoryRecyclerView;
  public final EditText searchEditText;
  public final TextView emptyText;
  public final LinearLayout categoryLayout;
  public final RecyclerView searchRecyclerView;

  /**
   * searchRecyclerView and categoryRecyclerView are both RecyclerView. Passing them in the wrong order compiles
   * but swaps the lists.
   */
  protected ViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchEditText, ImageView clearButton, ImageView backButton,
      LinearLayout categoryLayout, RecyclerView searchRecyclerView, RecyclerView categoryRecyclerView,
      TextView emptyText) {
    // clearButton and backButton are both ImageView as well, so the same swap risk applies to that
    // pair.
    super(_bindingComponent, _root, _localFieldCount);
    this.searchEditText = searchEditText;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.categoryLayout = categoryLayout;
    this.searchRecyclerView = searchRecyclerView;
    this.categoryRecyclerView = categoryRecyclerView;
    this.emptyText = emptyText;
  }
}

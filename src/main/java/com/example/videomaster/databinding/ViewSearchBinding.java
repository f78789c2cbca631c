package com.example.videomaster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the search screen's views. It has two RecyclerViews, for suggestions and for results.
 */
public abstract class ViewSearchBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final ImageView clearButton;
  public final RecyclerView suggestionList;
  public final EditText searchInput;
  public final TextView emptyText;
  public final LinearLayout contentLayout;
  public final RecyclerView resultList;

  /**
   * resultList and suggestionList are both RecyclerView. Passing them in the wrong order compiles
   * but swaps the lists.
   */
  protected ViewSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ImageView clearButton, ImageView backButton,
      LinearLayout contentLayout, RecyclerView resultList, RecyclerView suggestionList,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.resultList = resultList;
    this.suggestionList = suggestionList;
    this.emptyText = emptyText;
  }
}

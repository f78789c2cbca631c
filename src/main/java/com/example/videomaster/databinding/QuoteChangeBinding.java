/*
 * Holds final references to a quote editing panel's views: one EditText for the quote text and six
 * ImageViews. A concrete subclass passes them through the protected constructor, which stores each
 * one once.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuoteChangeBinding extends ViewDataBinding {

  @NonNull
  public final EditText etQuoteText;

  @NonNull
  public final ImageView ivCancelQuoteChange;

  @NonNull
  public final ImageView ivClearQuoteChange;

  @NonNull
  public final ImageView ivDoneQuoteChange;

  @NonNull
  public final ImageView ivSampleQuotesGet;

  @NonNull
  public final ImageView ivSampleQuotesRandom;

  @NonNull
  public final ImageView ivSampleQuotesRecently;

  /**
   * All six ImageViews share a type, so only argument position separates, for example,
   * ivSampleQuotesGet from ivSampleQuotesRandom.
   */
  protected QuoteChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etQuoteText, ImageView ivCancelQuoteChange, ImageView ivClearQuoteChange,
      ImageView ivDoneQuoteChange, ImageView ivSampleQuotesGet, ImageView ivSampleQuotesRandom,
      ImageView ivSampleQuotesRecently) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etQuoteText = etQuoteText;
    this.ivCancelQuoteChange = ivCancelQuoteChange;
    this.ivClearQuoteChange = ivClearQuoteChange;
    this.ivDoneQuoteChange = ivDoneQuoteChange;
    this.ivSampleQuotesGet = ivSampleQuotesGet;
    this.ivSampleQuotesRandom = ivSampleQuotesRandom;
    this.ivSampleQuotesRecently = ivSampleQuotesRecently;
  }
}

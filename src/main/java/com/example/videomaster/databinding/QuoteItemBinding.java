/*
 * Binds a quote card layout: a LinearLayout root and nineteen id-mapped views, covering the
 * category header, a SquareLayout holding the quote and watermark text, a separator, and like,
 * save, create, copy and share action rows. mapBindings fills a twenty-slot array that the private
 * constructor casts into QuoteItemBaseBinding's parameter order. The layout has no variables, so
 * the only shared state is mDirtyFlags, raised by invalidateAll, cleared by executeBindings and
 * read by hasPendingBindings.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.utils.SquareLayout;

import bellaren.videostatus.boo.R;

public class QuoteItemBinding extends QuoteItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Positions here are slot numbers, from 1 to 19, and with the root in slot 0 that gives the
    // array size of 20 used below.
    sViewsWithIds.put(R.id.quotes_card_view, 1);
    sViewsWithIds.put(R.id.iv_category, 2);
    sViewsWithIds.put(R.id.tv_category, 3);
    sViewsWithIds.put(R.id.tvViewMore, 4);
    sViewsWithIds.put(R.id.layout_quotes_parent_view, 5);
    sViewsWithIds.put(R.id.tv_quotes_text, 6);
    sViewsWithIds.put(R.id.tv_quotes_watermark, 7);
    sViewsWithIds.put(R.id.separator, 8);
    sViewsWithIds.put(R.id.ll_quote_like, 9);
    sViewsWithIds.put(R.id.iv_like_quote, 10);
    sViewsWithIds.put(R.id.tv_like_quote_text, 11);
    sViewsWithIds.put(R.id.ll_quote_save, 12);
    sViewsWithIds.put(R.id.iv_save_quote, 13);
    sViewsWithIds.put(R.id.tv_save_quote, 14);
    sViewsWithIds.put(R.id.ll_quote_create, 15);
    sViewsWithIds.put(R.id.iv_save_create, 16);
    sViewsWithIds.put(R.id.tv_save_create, 17);
    sViewsWithIds.put(R.id.ll_copy_quote, 18);
    sViewsWithIds.put(R.id.ll_quote_share, 19);
  }

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public QuoteItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private QuoteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are grouped by type, not by slot: the four ImageViews come first (slots 2, 10, 16,
    // 13), then the SquareLayout at slot 5. Each cast must match the real view class in the
    // layout, or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (ImageView) bindings[10]
        , (ImageView) bindings[16]
        , (ImageView) bindings[13]
        , (SquareLayout) bindings[5]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[15]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[12]
        , (LinearLayout) bindings[19]
        , (CardView) bindings[1]
        , (View) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[11]
        , (AppCompatTextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[17]
        , (TextView) bindings[14]
        , (TextView) bindings[4]
        );
    // The root LinearLayout is kept locally here, unlike bindings whose base class receives the
    // root itself.
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every id, with no value stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Binds a quote list item made of an outer card, an inner card and three ImageViews. mapBindings
 * fills five slots and the constructor forwards them to ThumbCardBinding. The rest tracks one
 * dirty flag that invalidateAll sets, hasPendingBindings reads and executeBindings clears without
 * changing any view.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

/**
 * Binds a quote list item. The root CardView in slot 0 is exposed by the parent as outerCard.
 */
public class QuoteListItemBinding extends ThumbCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_quotes_list, 1);
    sViewsWithIds.put(R.id.iv_quotes_list, 2);
    sViewsWithIds.put(R.id.iv_used, 3);
    sViewsWithIds.put(R.id.iv_star, 4);
  }

  public QuoteListItemBinding(DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private QuoteListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The view with id rl_quotes_list is cast to CardView, so it must be a CardView in the layout
    // or the cast throws; argument order follows ThumbCardBinding, which puts slot 4 before slot
    // 3.
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageView) bindings[2]
        , (ImageView) bindings[4]
        , (ImageView) bindings[3]
        , (CardView) bindings[1]
        );
    this.outerCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L because no local field slots are reserved, which leaves bit 0 for this flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound to views, so clearing the flag is the whole pass and hasPendingBindings
        // turns false.
        mDirtyFlags = 0;
    }
  }

  private  long mDirtyFlags = -1L;
}

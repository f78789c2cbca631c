/*
 * Concrete binding for a sort-choice layout with four options: latest, popular, random and oldest.
 * Each option is a CardView with an ImageView and a TextView, and the class is built on
 * ShareOptionsGridBinding. mapBindings fills a 14-slot array from the static id table, with the
 * root FrameLayout at slot 0, and the private constructor regroups the slots by type for the
 * superclass. There are no variables or observable fields, so rebinding only clears mDirtyFlags.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class SortOptionsBinding extends ShareOptionsGridBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each option takes three consecutive slots for card, icon and label: latest uses 2 to 4,
    // popular 5 to 7, random 8 to 10 and oldest 11 to 13.
    sViewsWithIds.put(R.id.layout_main, 1);
    sViewsWithIds.put(R.id.cvLatest, 2);
    sViewsWithIds.put(R.id.ivLatest, 3);
    sViewsWithIds.put(R.id.tvLatest, 4);
    sViewsWithIds.put(R.id.cvPopular, 5);
    sViewsWithIds.put(R.id.ivPopular, 6);
    sViewsWithIds.put(R.id.tvPopular, 7);
    sViewsWithIds.put(R.id.cvRandom, 8);
    sViewsWithIds.put(R.id.ivRandom, 9);
    sViewsWithIds.put(R.id.tvRandom, 10);
    sViewsWithIds.put(R.id.cvOldest, 11);
    sViewsWithIds.put(R.id.ivOldest, 12);
    sViewsWithIds.put(R.id.tvOldest, 13);
  }
  private long mDirtyFlags = -1L;

  public SortOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private SortOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Within each type group the options come in the order latest, oldest, popular, random, so the
    // cards are slots 2, 11, 5 and 8. Each group has four views of one type, so a swapped pair
    // compiles but binds the wrong option.
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (CardView) bindings[11]
        , (CardView) bindings[5]
        , (CardView) bindings[8]
        , (ImageView) bindings[3]
        , (ImageView) bindings[12]
        , (ImageView) bindings[6]
        , (ImageView) bindings[9]
        , (FrameLayout) bindings[0]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[13]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        );
    // Clears the binding tag on the view the superclass holds as optionsFrame.
    this.optionsFrame.setTag(null);
    // Registers this binding on the root so DataBindingUtil.getBinding(root) finds it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Nothing is bound from data, so a rebind only resets the flags.
        mDirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings rather than running it immediately.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so nothing here requests a rebind.
    return false;
  }
}

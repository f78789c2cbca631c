/*
 * Binds a category list item whose nine id-tagged views are found once by mapBindings and handed
 * to the StatusItemBinding constructor, with the root LinearLayout kept privately here. The layout
 * has no variables or observed fields, so the only state is mDirtyFlags: invalidateAll sets it and
 * schedules a rebind, hasPendingBindings reports it, and executeBindings clears it without
 * touching any view.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class CategoryItemBinding extends StatusItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 always holds the
   * root, so ids start at 1.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_categories, 1);
    sViewsWithIds.put(R.id.rlcategory, 2);
    sViewsWithIds.put(R.id.tv_categories, 3);
    sViewsWithIds.put(R.id.iv_categories, 4);
    sViewsWithIds.put(R.id.rlcategorysmall, 5);
    sViewsWithIds.put(R.id.tv_categoriessmall, 6);
    sViewsWithIds.put(R.id.iv_categoriessmall, 7);
    sViewsWithIds.put(R.id.rlseeall, 8);
    sViewsWithIds.put(R.id.tvseell, 9);
  }

  private final LinearLayout mboundView0;

  public CategoryItemBinding(DataBindingComponent bindingComponent, View root) {
    // The count 10 is root slot 0 plus the nine id slots 1 to 9, so adding an id to the table
    // means raising it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private CategoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast throws ClassCastException if the view with that id has another class; arguments
    // follow the parent's parameter order, not slot order, so slot 4 comes before slots 7 and 2.
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (ImageView) bindings[4]
        , (ImageView) bindings[7]
        , (RelativeLayout) bindings[2]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[8]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[9]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the first rebind is queued only after every field and the root tag are set.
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
        // Bit 0 is free for this flag because the super call reserves zero local field slots.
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
        mDirtyFlags = 0;
    }
  }
  /**
   * Field initializers run right after super returns and before the constructor body, so
   * invalidateAll's 0x1L replaces this -1L.
   */
  private  long mDirtyFlags = -1L;
}

/*
 * Binds a layout whose root is a LinearLayout and whose three id-mapped views, a plain View, a
 * TabLayout and a NonSwipeableViewPager, are handed to CloseDialogTabsBaseBinding. The public
 * constructor has mapBindings gather the views into an array, and the private constructor unpacks
 * it by slot. Since the layout has no variables, mDirtyFlags is the only state: invalidateAll
 * raises it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.createquote.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

import bellaren.videostatus.boo.R;

public class CloseDialogTabsBinding extends CloseDialogTabsBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to its slot in the bindings array, with slot 0 reserved for the root, so the
    // array needs 1 + 3 = 4 entries.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_close_dialog, 1);
    sViewsWithIds.put(R.id.tab_shadow, 2);
    sViewsWithIds.put(R.id.vp_shadow, 3);
  }

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so a new binding reports pending work until executeBindings first
   * runs.
   */
  private long mDirtyFlags = -1L;

  public CloseDialogTabsBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CloseDialogTabsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero tracked observable fields, which fits onFieldChange returning false for every call.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TabLayout) bindings[2]
        , (NonSwipeableViewPager) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the same lock that invalidateAll and executeBindings use when they write the
      // flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only bit 0 is set here because there are no variables that would need bits of their own.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

/*
 * Concrete binding for an export progress layout, built on LayoutExportVideoBinding. mapBindings
 * fills a 4-slot array, with the root LinearLayout at slot 0 and three id-tagged views at slots 1
 * to 3. The private constructor passes a CircleProgressBar, two LinearLayouts and a TextView to
 * the superclass. No variables or observable fields exist, so the other methods only track the
 * dirty flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dinuscxj.progressbar.CircleProgressBar;

import bellaren.videostatus.boo.R;

public class ProgressDialogBinding extends LayoutExportVideoBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // R.id.cp_export_progress goes to slot 2, which the constructor casts to CircleProgressBar,
    // and R.id.tvCrafting goes to slot 3, the TextView.
    sViewsWithIds.put(R.id.ll_progress, 1);
    sViewsWithIds.put(R.id.cp_export_progress, 2);
    sViewsWithIds.put(R.id.tvCrafting, 3);
  }
  /**
   * Every bit is set so the binding is pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ProgressDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ProgressDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root LinearLayout at slot 0 comes after the inner LinearLayout at slot 1. Swapping them
    // compiles but changes which view progressIndicator holds.
    super(bindingComponent, root, 0
        , (CircleProgressBar) bindings[2]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[3]
        );
    // Clears the binding tag on the view the superclass stores as progressIndicator, then
    // registers this binding on the root.
    this.progressIndicator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
    // Schedules executeBindings, which resets the flag to zero.
    requestRebind();
  }
}

/*
 * Concrete binding for a toolbar layout with a back icon and a title, built on ToolbarBinding.
 * mapBindings fills a 3-slot array with the root Toolbar at slot 0, iv_back at 1 and toolbar_title
 * at 2, and the private constructor passes them to the superclass. There are no variables or
 * observable fields, so the other methods only manage the flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class ToolbarBinding2 extends ToolbarBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.toolbar_title, 2);
  }
  private long mDirtyFlags = -1L;

  public ToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root Toolbar from slot 0 sits between the two id-tagged views in the argument list.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (Toolbar) bindings[0]
        , (TextView) bindings[2]
        );
    // Clears the binding tag on the view the superclass stores as toolbar, then registers this
    // binding on the root.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and keeps nothing, as no variables exist.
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
        // Sets one bit and lets requestRebind schedule the pass that clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
}

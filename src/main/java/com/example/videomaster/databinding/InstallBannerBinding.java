/*
 * Binds an install banner layout that includes a toolbar layout as a child binding. The root
 * RelativeLayout, the cv_install CardView and the included toolbar binding fill three slots. Each
 * dirty-state call also reaches the child: invalidateAll invalidates it, hasPendingBindings checks
 * it and executeBindings runs it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class InstallBannerBinding extends AdCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Three slots: 0 for the root, 1 for the included toolbar binding and 2 for cv_install;
    // setIncludes records that the include sits inside view 0 and fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_main_new_app"},
        new int[] {1},
        new int[] {bellaren.videostatus.boo.R.layout.toolbar_main_new_app});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_install, 2);
  }
  private final RelativeLayout mboundView0;
  public InstallBannerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private InstallBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (CardView) bindings[2]
        , (ToolbarBinding4) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links the child to this binding so its rebinds run through this one; toolbarInclude has to
    // be assigned by the super call first.
    setContainedBinding(this.toolbarInclude);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2L is bit 1, leaving bit 0 for the single local field slot the super call reserves.
        mDirtyFlags = 0x2L;
    }
    toolbarInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A child that still has work keeps this binding pending even after its own flag is cleared.
    if (toolbarInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means a change reported for any local field never marks this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbarInclude);
  }
  private  long mDirtyFlags = -1L;
}

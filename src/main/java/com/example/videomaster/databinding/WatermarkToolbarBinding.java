/*
 * Binds an editor toolbar with two bars: a normal one with back, undo, redo, watermark and menu
 * icons, a share ProgressBar and a title, and a watermark bar with close and done icons.
 * mapBindings fills twelve slots, and the constructor forwards them to EditorToolbarBinding with
 * the root Toolbar as toolbar. The class then keeps one dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class WatermarkToolbarBinding extends EditorToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_normal_toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_app_title, 3);
    sViewsWithIds.put(R.id.iv_undo, 4);
    sViewsWithIds.put(R.id.iv_redo, 5);
    sViewsWithIds.put(R.id.iv_watermark, 6);
    sViewsWithIds.put(R.id.pb_share, 7);
    sViewsWithIds.put(R.id.iv_menu, 8);
    sViewsWithIds.put(R.id.rl_wm_toolbar, 9);
    sViewsWithIds.put(R.id.iv_add_wm_close, 10);
    sViewsWithIds.put(R.id.iv_add_wm_done, 11);
  }

  /**
   * Although declared above the constructors, this initializer runs right after super returns,
   * before the body's invalidateAll overwrites it.
   */
  private  long mDirtyFlags = -1L;
  public WatermarkToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: the root at 0 and the ids at 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private WatermarkToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The seven ImageViews are passed as slots 10, 11, 2, 8, 5, 4, 6 to match the parent's
    // parameter order, and swapping any two still compiles.
    super(bindingComponent, root, 0
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (ImageView) bindings[2]
        , (ImageView) bindings[8]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[6]
        , (ProgressBar) bindings[7]
        , (RelativeLayout) bindings[1]
        , (RelativeLayout) bindings[9]
        , (Toolbar) bindings[0]
        , (TextView) bindings[3]
        );
    this.toolbar.setTag(null);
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
      mDirtyFlags = 0x1L;
    }
    // This schedules executeBindings instead of running it now, so hasPendingBindings reports true
    // until that pass clears the flag.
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
}

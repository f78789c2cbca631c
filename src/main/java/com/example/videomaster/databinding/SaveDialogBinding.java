/*
 * Binds a save dialog with three option buttons, each a LinearLayout holding an ImageView and two
 * TextViews, plus save-image and share-image buttons and a close view. mapBindings fills sixteen
 * slots, and the constructor forwards fifteen of them to ListItemBinding in that class's parameter
 * order while keeping the root LinearLayout here. After that only one dirty flag is tracked:
 * invalidateAll sets it and executeBindings clears it, with no view updates.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class SaveDialogBinding extends ListItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layout_close_dialog, 1);
    sViewsWithIds.put(R.id.btn_save_default, 2);
    sViewsWithIds.put(R.id.iv_save_default, 3);
    sViewsWithIds.put(R.id.tv_save_normal, 4);
    sViewsWithIds.put(R.id.tv_save_default, 5);
    sViewsWithIds.put(R.id.btn_save_1o5_x, 6);
    sViewsWithIds.put(R.id.iv_save_1o5_x, 7);
    sViewsWithIds.put(R.id.tv_save_large, 8);
    sViewsWithIds.put(R.id.tv_save_1o5_x, 9);
    sViewsWithIds.put(R.id.btn_save_2_x, 10);
    sViewsWithIds.put(R.id.iv_save_2_x, 11);
    sViewsWithIds.put(R.id.tv_save_extra_large, 12);
    sViewsWithIds.put(R.id.tv_save_2_x, 13);
    sViewsWithIds.put(R.id.btn_save_image, 14);
    sViewsWithIds.put(R.id.btn_share_image, 15);
  }

  private final LinearLayout mboundView0;

  public SaveDialogBinding(DataBindingComponent bindingComponent, View root) {
    // Sixteen slots: the root at 0 plus the fifteen ids at 1 to 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private SaveDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent constructor, not slot order: slot 6 (btn_save_1o5_x) goes first,
    // slot 2 (btn_save_default) third, and the six TextViews run 9, 13, 5, 12, 8, 4, so the call
    // and the parent must be reordered together.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[10]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[15]
        , (ImageView) bindings[7]
        , (ImageView) bindings[11]
        , (ImageView) bindings[3]
        , (View) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[13]
        , (TextView) bindings[5]
        , (TextView) bindings[12]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    // Bit 0 is enough when zero local field slots are reserved; executeBindings resets the flag to
    // 0, which is the value hasPendingBindings tests.
    synchronized(this) {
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
   * Although declared after the constructors, this initializer still runs before their bodies, so
   * invalidateAll's 0x1L replaces the -1L.
   */
  private  long mDirtyFlags = -1L;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

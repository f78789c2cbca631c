package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

/**
 * Binds a confirm-back dialog layout: a FrameLayout root plus two CardView buttons, a close
 * ImageView and four TextViews, all passed to ConfirmBackDialogBaseBinding. mapBindings fills an
 * eight-slot array, and the private constructor casts each slot into the base-class parameter
 * order. With no variables or observable fields, the binding only keeps the dirty-flag cycle that
 * invalidateAll, executeBindings and hasPendingBindings share.
 */
public class ConfirmBackDialogBinding extends ConfirmBackDialogBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers follow this list order, and 7 ids plus the root in slot 0 give the array size
    // of 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_wm_back_text, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.btn_back_no, 3);
    sViewsWithIds.put(R.id.tv_no, 4);
    sViewsWithIds.put(R.id.btn_back_yes, 5);
    sViewsWithIds.put(R.id.tv_yes, 6);
    sViewsWithIds.put(R.id.iv_close, 7);
  }

  @NonNull
  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ConfirmBackDialogBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ConfirmBackDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's order, not slot order: for example btn_back_no
    // is slot 3 and goes first, while tv_wm_back_text is slot 1 and goes sixth.
    super(bindingComponent, root, 0
        , (CardView) bindings[3]
        , (CardView) bindings[5]
        , (ImageView) bindings[7]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (TextView) bindings[6]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs last, after the root tag is set, so the first scheduled rebind sees a fully built
    // binding.
    invalidateAll();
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
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any variable id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

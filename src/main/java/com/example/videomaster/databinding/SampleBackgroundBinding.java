/*
 * Binds a small layout made of a CardView root and one ImageView, both passed to
 * SampleBackgroundBaseBinding. mapBindings fills a two-slot array, and the private constructor
 * hands slot 0 on as the root card and slot 1 as the image. With no variables, only the dirty-flag
 * cycle of invalidateAll, executeBindings and hasPendingBindings remains.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class SampleBackgroundBinding extends SampleBackgroundBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The single id takes slot 1, and the root in slot 0 brings the array size to 2.
    sViewsWithIds.put(R.id.iv_sample_background, 1);
  }

  private long mDirtyFlags = -1L;

  public SampleBackgroundBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private SampleBackgroundBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[0]
        , (ImageView) bindings[1]
        );
    // rootCard is the base-class field set from slot 0, so clearing its tag has to follow the
    // super call.
    rootCard.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first rebind once the binding is fully built.
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id is reported as accepted and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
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
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

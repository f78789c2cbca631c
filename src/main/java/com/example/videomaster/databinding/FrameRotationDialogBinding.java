/*
 * Binds the frame rotation dialog layout: a root linear layout, a plain view and a seek bar, with
 * no data variables. The constructor maps three views into an array, passes slots 1 and 2 to
 * FrameRotationBinding and keeps the root itself. It then schedules a first rebind.
 * executeBindings only clears the dirty flag, and invalidateAll sets the flag again and requests
 * another pass.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class FrameRotationDialogBinding extends FrameRotationBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * The root view from slot 0 is held here because the parent constructor only takes slots 1 and
   * 2.
   */
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Set to -1 in the constructor, to 0x1 by invalidateAll and to 0 by executeBindings;
   * hasPendingBindings is true while it is nonzero.
   */
  private long dirtyFlags;

  @Override
  protected void executeBindings()
  {
    synchronized(this)
    {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
        return dirtyFlags != 0L;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      dirtyFlags = 0x1L;
    }

    requestRebind();
  }

  static
  {
    // The two ids fill slots 1 and 2, which leaves slot 0 for the root. That makes the three-entry
    // array passed to mapBindings.
    sViewsWithIds.put(R.id.layout_close_dialog, 1);
    sViewsWithIds.put(R.id.sb_frame_rotation, 2);
  }

  public FrameRotationDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_view)
  {
    this(bindingComponent, root_view,
         mapBindings(bindingComponent, root_view, 3, sIncludes, sViewsWithIds));
  }

  private FrameRotationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0
          ,(android.view.View) bindings[1]
          ,(android.widget.SeekBar) bindings[2]
    );
    this.dirtyFlags = -1L;
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's mapping tag once lookup is done. setRootTag then stores this binding on
    // the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so the value is ignored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there is no observed field whose change would need a rebind.
    return false;
  }
}

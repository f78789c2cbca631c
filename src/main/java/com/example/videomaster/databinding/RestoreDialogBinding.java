/*
 * Binds a restore dialog layout: a frame layout root holding a relative layout, a button and an
 * image view, with no data variables. The constructor maps four views, passes them to
 * RestoreLayoutBinding, clears the root's mapping tag and requests a first rebind. From then on,
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class RestoreDialogBinding extends RestoreLayoutBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * A nonzero value means pending work. It is set to -1 in the constructor, to 0x1 by
   * invalidateAll and to 0 by executeBindings.
   */
  private long dirtyFlags;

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
    // The three ids fill slots 1 to 3. The root frame layout takes slot 0, so the array has four
    // entries.
    sViewsWithIds.put(R.id.layout_main, 1);
    sViewsWithIds.put(R.id.btn_restore, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
  }

  public RestoreDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_view)
  {
    this(bindingComponent, root_view,
         mapBindings(bindingComponent, root_view, 4, sIncludes, sViewsWithIds));
  }

  private RestoreDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slots 2, 3, 0 and 1 map to the parent's btn_restore, iv_close, parent_layout and layout_main
    // parameters. The root therefore ends up in frameLayout.
    super(bindingComponent, root, 0
          ,(android.widget.Button) bindings[2]
          ,(android.widget.ImageView) bindings[3]
          ,(android.widget.FrameLayout) bindings[0]
          ,(android.widget.RelativeLayout) bindings[1]
    );
    this.dirtyFlags = -1L;
    // frameLayout holds the root from slot 0, so this removes the root's mapping tag before
    // setRootTag stores this binding on it.
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

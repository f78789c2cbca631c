/*
 * Binds the font-type list layout to FontTypeBinding: the root linear layout sits in slot 0, and
 * an inner linear layout and a recycler view are found by id. There are no variables and no
 * observed fields, so the binding cycle is just one dirty flag. Construction and invalidateAll set
 * the flag and request a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class FontTypeListBinding extends FontTypeBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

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
    // Only two ids are registered. The root fills slot 0, which gives the three-entry array that
    // the constructor asks mapBindings for.
    sViewsWithIds.put(R.id.layout_main, 1);
    sViewsWithIds.put(R.id.rv_font_type, 2);
  }

  public FontTypeListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_view)
  {
    this(bindingComponent, root_view,
         mapBindings(bindingComponent, root_view, 3, sIncludes, sViewsWithIds));
  }

  private FontTypeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0
          ,(android.widget.LinearLayout) bindings[0]
          ,(android.widget.LinearLayout) bindings[1]
          ,(androidx.recyclerview.widget.RecyclerView) bindings[2]
    );
    this.dirtyFlags = -1L;
    // firstLayout holds slot 0, the root view, so this removes the root's mapping tag before
    // setRootTag stores this binding on it.
    this.firstLayout.setTag(null);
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
    // The binding registers no observable fields (the local field count passed to super is 0), so
    // no field change can trigger a rebind.
    return false;
  }
}

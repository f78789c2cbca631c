/*
 * Binds a picker layout: a root relative layout, two linear layouts, a recycler view and a card,
 * with no data variables. The constructor maps five views into an array and passes them to
 * CardListBinding in that class's parameter order, with the root from slot 0 as the second
 * argument. A first rebind is then scheduled. executeBindings only clears the dirty flag that
 * invalidateAll sets.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class PickerBinding extends CardListBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, becomes 0x1 through invalidateAll and returns to 0 in executeBindings; it is
   * always read and written under this object's lock.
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
    // The ids fill slots 1 to 4. Slot 0 is the root, so the array has five entries.
    sViewsWithIds.put(R.id.layout_main, 1);
    sViewsWithIds.put(R.id.rvPicker, 2);
    sViewsWithIds.put(R.id.llBottomLayout, 3);
    sViewsWithIds.put(R.id.cvDone, 4);
  }

  public PickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_view)
  {
    this(bindingComponent, root_view,
         mapBindings(bindingComponent, root_view, 5, sIncludes, sViewsWithIds));
  }

  private PickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The argument order is slots 4, 0, 1, 3 and 2 because the parent constructor fixes it. The
    // card from slot 4 goes first and the root relative layout second.
    super(bindingComponent, root, 0
          ,(androidx.cardview.widget.CardView) bindings[4]
          ,(android.widget.RelativeLayout) bindings[0]
          ,(android.widget.LinearLayout) bindings[1]
          ,(android.widget.LinearLayout) bindings[3]
          ,(androidx.recyclerview.widget.RecyclerView) bindings[2]
    );
    this.dirtyFlags = -1L;
    // Clears the tag on the inherited emptyLayout after mapping, before this binding is stored on
    // the root.
    this.emptyLayout.setTag(null);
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
    // With no observed fields registered (count 0), no field change ever requests a rebind.
    return false;
  }
}

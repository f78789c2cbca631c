/*
 * Binds a layout made of one text view with no ids to look up and no data variables. The
 * constructor passes that view to SingleTextBinding, clears its mapping tag, records this binding
 * on it and requests a first rebind. The binding cycle is limited to setting and clearing one
 * dirty flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TextItemBinding2 extends SingleTextBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * This table is null because no child view is looked up by id; mapBindings only fills slot 0.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * A nonzero value means a rebind is pending. It is set to -1 in the constructor, to 0x1 by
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

  public TextItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root_view)
  {
    // An array size of 1 holds only the root text view at index 0.
    this(bindingComponent, root_view,
         mapBindings(bindingComponent, root_view, 1, sIncludes, sViewsWithIds));
  }

  private TextItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0
          ,(android.widget.TextView) bindings[0]
    );
    this.dirtyFlags = -1L;
    // textView is the root view itself, so clearing its tag removes the root's mapping tag.
    this.textView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

/*
 * Binds a toolbar layout whose root is a Toolbar holding an image view and a spinner, with no data
 * variables. The constructor maps three views, passes them to SpinnerToolbarBinding with the root
 * last, clears the root's mapping tag and requests a first rebind. After that, the binding only
 * sets and clears a one-bit dirty flag.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class SampleQuotesCategoryBinding extends SpinnerToolbarBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts at -1; invalidateAll sets it to 0x1 and executeBindings resets it to 0, always under
   * synchronized(this).
   */
  private long dirtyFlags;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every id and value as set without storing anything, since the layout has no
    // variables.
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
    // The two ids take slots 1 and 2. The root toolbar is slot 0, so the array has three entries.
    sViewsWithIds.put(R.id.ib_back, 1);
    sViewsWithIds.put(R.id.sp_sample_quotes_category, 2);
  }

  public SampleQuotesCategoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_view)
  {
    this(bindingComponent, root_view,
         mapBindings(bindingComponent, root_view, 3, sIncludes, sViewsWithIds));
  }

  private SampleQuotesCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The image view from slot 1 and the spinner from slot 2 come first. The root Toolbar from
    // slot 0 is the last argument, which is why the inherited toolbar field is the one cleared
    // below.
    super(bindingComponent, root, 0
          ,(android.widget.ImageView) bindings[1]
          ,(android.widget.Spinner) bindings[2]
          ,(androidx.appcompat.widget.Toolbar) bindings[0]
    );
    this.dirtyFlags = -1L;
    // Clears the root's mapping tag through the inherited toolbar field, before setRootTag records
    // this binding.
    this.toolbar.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

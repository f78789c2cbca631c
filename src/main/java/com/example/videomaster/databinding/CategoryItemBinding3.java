/*
 * Binds a card layout that holds an image view and a text view, and declares no data variables.
 * The constructor collects the views into an array and passes them to the parent as typed views.
 * It then marks the binding dirty, and the rebind that follows only clears the flag again. After
 * construction, the binding cycle only sets and clears a single dirty bit.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bellaren.videostatus.boo.R;

public class CategoryItemBinding3 extends CardTextBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * A nonzero value means a rebind is pending. It is read and written only inside
   * synchronized(this) blocks.
   */
  private long dirtyFlags;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts every id and value and stores nothing, because there are no variables to assign.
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
    // These two ids fill slots 1 and 2. Slot 0 is left for the root card, so mapBindings is asked
    // for three entries.
    sViewsWithIds.put(R.id.iv_category, 1);
    sViewsWithIds.put(R.id.tv_category, 2);
  }

  public CategoryItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root_view)
  {
    this(bindingComponent, root_view,
         mapBindings(bindingComponent, root_view, 3, sIncludes, sViewsWithIds));
  }

  private CategoryItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0
          ,(androidx.cardview.widget.CardView) bindings[0]
          ,(android.widget.ImageView) bindings[1]
          ,(android.widget.TextView) bindings[2]
    );
    // Starts with all bits set. invalidateAll, called right after, narrows this to 0x1 and
    // requests the rebind that resets it to 0.
    this.dirtyFlags = -1L;
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}

/*
 * Binds the quotes fragment layout: a root linear layout, an included toolbar layout with its own
 * child binding, a recycler view, a floating action button and several ad containers, with no data
 * variables. The inherited includedItem binding is tied to this one: executeBindings,
 * hasPendingBindings and invalidateAll each forward to it, and the constructor registers it
 * through setContainedBinding. Ten views and bindings are collected in one array, and its slots
 * are fixed by the include table and the id table below.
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

public class FragmentQuotesBinding extends FabTemplateBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

  static
  {
    // The root in slot 0 includes one layout, toolbar_layout_quote, whose binding is stored in
    // slot 1. The table size of 10 covers slots 0 to 9.
    sIncludes.setIncludes(0, new String[] {"toolbar_layout_quote"}, new int[] {1}, new int[] {R.layout.toolbar_layout_quote});
  }

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {
    // The ids take slots 2 to 9, after the root in slot 0 and the included toolbar in slot 1.
    sViewsWithIds.put(R.id.rv_quotes, 2);
    sViewsWithIds.put(R.id.fab, 3);
    sViewsWithIds.put(R.id.lladzone, 4);
    sViewsWithIds.put(R.id.separator, 5);
    sViewsWithIds.put(R.id.rlPlaceHolder, 6);
    sViewsWithIds.put(R.id.adZone, 7);
    sViewsWithIds.put(R.id.nativeTemplate, 8);
    sViewsWithIds.put(R.id.banner_container, 9);
  }

  @NonNull
  private final LinearLayout rootLayout;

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
    // After this binding's flag is cleared, any pending work in the included binding is run at
    // once, so both finish in the same pass.
    ViewDataBinding.executeBindingsOn(this.includedItem);
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized(this)
    {
        if(dirtyFlags != 0L)
        {
            return true;
        }
    }
    // Pending work in the included binding counts as pending for this binding too, even when this
    // binding's own flag is 0.
    if(this.includedItem.hasPendingBindings())
    {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll()
  {
    synchronized(this)
    {
      // Sets bit 0x2 rather than 0x1. hasPendingBindings only tests for a nonzero value, so either
      // bit reads as pending.
      dirtyFlags = 0x2L;
    }
    this.includedItem.invalidateAll();
    requestRebind();
  }

  public FragmentQuotesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root_view)
  {
    this(bindingComponent, root_view,
         mapBindings(bindingComponent, root_view, 10, sIncludes, sViewsWithIds));
  }

  private FragmentQuotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The local field count is 1 here. The ninth argument is the included binding taken from slot
    // 1 and cast to ToolbarBinding.
    super(bindingComponent, root, 1
          ,(android.widget.LinearLayout) bindings[7]
          ,(android.widget.LinearLayout) bindings[9]
          ,(com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
          ,(android.widget.LinearLayout) bindings[4]
          ,(com.example.videomaster.nativeAdTemplates.TemplateView) bindings[8]
          ,(android.widget.RelativeLayout) bindings[6]
          ,(androidx.recyclerview.widget.RecyclerView) bindings[2]
          ,(android.view.View) bindings[5]
          ,(com.example.videomaster.databinding.ToolbarBinding) bindings[1]
    );
    this.dirtyFlags = -1L;
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes this binding the container of the included one, so the included binding's rebind
    // requests go through this binding.
    setContainedBinding(this.includedItem);
    setRootTag(root);
    invalidateAll();
  }
}

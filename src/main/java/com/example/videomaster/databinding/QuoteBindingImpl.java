/*
 * Binds a quote screen to NativeTemplateBaseBinding and nests a toolbar binding taken from an
 * include. mapBindings fills 27 slots: slot 0 holds the root, slot 1 the inner layout with the
 * include, slot 2 the include's binding and slots 3 to 26 the views with ids. After the views are
 * passed to the superclass, the constructor registers includedFooter as a contained binding.
 * invalidateAll, hasPendingBindings and executeBindings each pass their work on to includedFooter,
 * so parent and child rebind together. mDirtyFlags is guarded by the instance lock, but
 * includedFooter is called outside it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class QuoteBindingImpl extends NativeTemplateBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 27 to match the bindings array, so every slot index can carry include entries.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // Says that the view in slot 1 contains an include of toolbar_layout_quote whose binding
        // goes to slot 2, built from that layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"toolbar_layout_quote"},
            new int[] {2},
            new int[] {bellaren.videostatus.boo.R.layout.toolbar_layout_quote});
        // The ids start at slot 3 because slots 0 to 2 already hold the root, the inner layout and
        // the included binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.quotes_card_view, 3);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_category, 4);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_category, 5);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.layout_quotes_parent_view, 6);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_quotes_text, 7);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_quotes_watermark, 8);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.separator2, 9);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ll_quote_like, 10);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_like_quote, 11);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_like_quote_text, 12);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ll_quote_save, 13);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_save_quote, 14);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_save_quote, 15);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ll_quote_create, 16);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.iv_save_create, 17);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.tv_save_create, 18);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ll_copy_quote, 19);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.ll_quote_share, 20);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.lladzone, 21);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.separator, 22);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.rlPlaceHolder, 23);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.adZone, 24);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.nativeTemplate, 25);
        sViewsWithIds.put(bellaren.videostatus.boo.R.id.banner_container, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout innerLayout;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public QuoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 27 is three reserved slots plus the 24 ids mapped to 3 through 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private QuoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 reserves flag bit 0x1 for one local field; bindings[2] is cast
        // to ToolbarBinding and passed with the views.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (com.example.videomaster.utils.SquareLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (com.example.videomaster.nativeAdTemplates.TemplateView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[9]
            , (com.example.videomaster.databinding.ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 1 has no id entry; mapBindings fills it from the view that holds the include.
        this.innerLayout = (android.widget.RelativeLayout) bindings[1];
        this.innerLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding the parent of includedFooter so that the child's rebind requests go
        // through this one; this must run before invalidateAll below reaches the child.
        setContainedBinding(this.includedFooter);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit just above 0x1, which belongs to the one local field, so
                // invalidation does not mark that field changed.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too; without this, the child would not be marked for a
        // rebind when the parent is.
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock, but includedFooter is tested afterwards, outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the whole binding pending even when this object's own flags are
        // zero.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts every variableId and ignores the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no change for any field, including the one counted local field.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Own flags are cleared before the child runs, so a flag set during the child's rebind
            // is not lost.
            mDirtyFlags = 0x0L;
        }
        // Runs includedFooter's pending bindings as part of this rebind, since the child is a
        // contained binding.
        ViewDataBinding.executeBindingsOn(includedFooter);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

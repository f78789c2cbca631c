/*
 * Binds a quote card screen that has one included layout, action rows and ad containers, and no
 * variables. mapBindings fills a 27-slot array: slot 1 is a RelativeLayout that hosts the include,
 * and slot 2 holds the included binding. The constructor attaches that child with
 * setContainedBinding. After that, invalidateAll, hasPendingBindings and executeBindings each pass
 * the call on to it, so it rebinds together with its parent. The other views are cast and passed
 * to the base class in that class's parameter order.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.example.videomaster.utils.SquareLayout;

import bellaren.videostatus.boo.R;

public class QuotesBinding2 extends NativeTemplateBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    
    @NonNull
    private final RelativeLayout rootLayout;
    
    /**
     * The include host from slot 1. It has no public field and is kept only so that its tag can be
     * cleared.
     */
    private final RelativeLayout mboundView1;

    static {
        // This declares one include of toolbar_layout_quote inside slot 1, with its binding placed
        // in slot 2. With 24 ID slots after it, the table needs 27 entries.
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1,
                new String[] {"toolbar_layout_quote"},
                new int[] {2},
                new int[] {R.layout.toolbar_layout_quote});
        sViewsWithIds = new SparseIntArray();
        // The IDs fill slots 3 to 26 in the listed order; for example, nativeTemplate sits at slot
        // 25 and is cast to TemplateView.
        sViewsWithIds.put(R.id.quotes_card_view, 3);
        sViewsWithIds.put(R.id.iv_category, 4);
        sViewsWithIds.put(R.id.tv_category, 5);
        sViewsWithIds.put(R.id.layout_quotes_parent_view, 6);
        sViewsWithIds.put(R.id.tv_quotes_text, 7);
        sViewsWithIds.put(R.id.tv_quotes_watermark, 8);
        sViewsWithIds.put(R.id.separator2, 9);
        sViewsWithIds.put(R.id.ll_quote_like, 10);
        sViewsWithIds.put(R.id.iv_like_quote, 11);
        sViewsWithIds.put(R.id.tv_like_quote_text, 12);
        sViewsWithIds.put(R.id.ll_quote_save, 13);
        sViewsWithIds.put(R.id.iv_save_quote, 14);
        sViewsWithIds.put(R.id.tv_save_quote, 15);
        sViewsWithIds.put(R.id.ll_quote_create, 16);
        sViewsWithIds.put(R.id.iv_save_create, 17);
        sViewsWithIds.put(R.id.tv_save_create, 18);
        sViewsWithIds.put(R.id.ll_copy_quote, 19);
        sViewsWithIds.put(R.id.ll_quote_share, 20);
        sViewsWithIds.put(R.id.lladzone, 21);
        sViewsWithIds.put(R.id.separator, 22);
        sViewsWithIds.put(R.id.rlPlaceHolder, 23);
        sViewsWithIds.put(R.id.adZone, 24);
        sViewsWithIds.put(R.id.nativeTemplate, 25);
        sViewsWithIds.put(R.id.banner_container, 26);
    }
    private long mDirtyFlags = -1L;
    public QuotesBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private QuotesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the field for the included binding. The order is the
        // base class's own: adZone from slot 24 comes first, and slot 2, cast to ToolbarBinding,
        // becomes includedFooter.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[26]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[17]
            , (ImageView) bindings[14]
            , (SquareLayout) bindings[6]
            , (LinearLayout) bindings[19]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[21]
            , (TemplateView) bindings[25]
            , (CardView) bindings[3]
            , (RelativeLayout) bindings[23]
            , (View) bindings[22]
            , (View) bindings[9]
            , (ToolbarBinding) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (AppCompatTextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The child binding is attached only after the root and host tags are cleared, and before
        // invalidateAll cascades into it.
        setContainedBinding(this.includedFooter);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is nonzero, so the flag alone is enough to mark work as pending.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the parent requests its own rebind, so that both report
        // pending work.
        includedFooter.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with the parent's flag clear, the screen stays pending while the included binding
        // still has work to do.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The parent has no expressions, so all this does is run the included binding's pending
        // work.
        executeBindingsOn(includedFooter);
    }
}

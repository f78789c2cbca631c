package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import bellaren.videostatus.boo.R;

/**
 * Data binding for a list screen layout that contains an included layout_try_again binding, so it
 * passes invalidation, pending checks and execution through to that child. mapBindings fills an
 * 18-slot array: the root in slot 0, the RelativeLayout hosting the include in slot 1, the
 * included binding in slot 2, and 15 id-tagged views in slots 3 to 17. The constructor passes most
 * of these to ItemEditBinding, registers the included binding as contained, and keeps slots 0 and
 * 1 locally. Each method that touches mDirtyFlags then repeats the step on includeProgress.
 */
public class PremiumListBinding extends ItemEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The IncludedLayouts size matches the 18 slots given to mapBindings. setIncludes records
        // that the view in slot 1 holds one include tagged layout_try_again, inflated from
        // R.layout.layout_try_again and bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1,
                new String[] {"layout_try_again"},
                new int[] {2},
                new int[] {R.layout.layout_try_again});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_premium_list, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
        sViewsWithIds.put(R.id.pb_load_more, 5);
        sViewsWithIds.put(R.id.ib_back, 6);
        sViewsWithIds.put(R.id.tv_app_title, 7);
        sViewsWithIds.put(R.id.iv_change_view, 8);
        sViewsWithIds.put(R.id.fab, 9);
        sViewsWithIds.put(R.id.layout_try_more, 10);
        sViewsWithIds.put(R.id.tv_try_more, 11);
        sViewsWithIds.put(R.id.tv_retry_more, 12);
        sViewsWithIds.put(R.id.lladzone, 13);
        sViewsWithIds.put(R.id.separator, 14);
        sViewsWithIds.put(R.id.rlPlaceHolder, 15);
        sViewsWithIds.put(R.id.adZone, 16);
        sViewsWithIds.put(R.id.nativeTemplate, 17);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final RelativeLayout contentLayout;

    public PremiumListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private PremiumListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, yet onFieldChange ignores every change. Slot 2 arrives
        // as a binding object rather than a view and is cast to CardItemBinding2. Slots 4 and 5
        // are both ProgressBars and are passed as slot 5 then slot 4.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[16]
                , (FloatingActionButton) bindings[9]
                , (ImageView) bindings[6]
                , (ImageView) bindings[8]
                , (CardItemBinding2) bindings[2]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[13]
                , (TemplateView) bindings[17]
                , (ProgressBar) bindings[5]
                , (ProgressBar) bindings[4]
                , (RelativeLayout) bindings[15]
                , (RecyclerView) bindings[3]
                , (View) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[12]
                , (TextView) bindings[11]
        );
        // Marks includeProgress as contained in this binding, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(this.includeProgress);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1, the RelativeLayout hosting the include, is also kept locally, and its tag is
        // cleared like the root's.
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 rather than 0x1; any nonzero value makes hasPendingBindings return
            // true.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full invalidation also schedules the included
        // layout's rebind.
        includeProgress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Trace: right after invalidateAll the flags are 0x2, so true is returned at once. Once
        // executeBindings has cleared them, the answer comes from the child alone.
        if (includeProgress.hasPendingBindings()) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work after this one's flags are cleared, so the
        // child is brought up to date in the same pass.
        executeBindingsOn(includeProgress);
    }
}

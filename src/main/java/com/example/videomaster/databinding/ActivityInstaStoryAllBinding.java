/*
 * Holds typed references to the views of the activity_insta_story_all layout and keeps its two
 * included layouts in step with it: the toolbar and the no-internet view. The public constructor
 * has mapBindings walk the inflated tree into an 8-slot array, and the private constructor casts
 * each slot into its final field. Rebinding runs on three dirty flags: this binding's own and one
 * in each included binding. invalidateAll sets all three, hasPendingBindings checks all three, and
 * executeBindings clears its own flag and runs the children's bindings.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import bellaren.videostatus.boo.R;
import com.example.videomaster.nativeAdTemplates.TemplateView;

/**
 * Binds activity_insta_story_all: the views its screen reads by field, with the root LinearLayout in slot 0.
 */
public class ActivityInstaStoryAllBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root, 1 and 2 are the included layouts, and 3 to 7 are the views
        // with ids. Both includes sit inside the slot-0 view. The arrays pair by position, so the
        // toolbar layout gets slot 2 and the no-internet layout gets slot 1, whatever order their
        // names appear in.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[] {"toolbar_layout_quote", "layout_no_internet"},
                new int[] {2, 1},
                new int[] {R.layout.toolbar_layout_quote, R.layout.layout_no_internet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_placeholder, 3);
        sViewsWithIds.put(R.id.banner_container, 4);
        sViewsWithIds.put(R.id.native_template, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.story_recycler_view, 7);
    }

    @NonNull
    public final NoInternetBinding noInternetLayout;
    @NonNull
    public final ToolbarBinding toolbarLayout;
    @NonNull
    public final View adPlaceholder;
    @NonNull
    public final LinearLayout bannerContainer;
    @NonNull
    public final TemplateView nativeTemplate;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView storyRecyclerView;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set, so a fresh binding reports pending work. The constructor then narrows the
     * flag to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityInstaStoryAllBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityInstaStoryAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local field slots are reserved, but onFieldChange refuses every change, so they
        // never cause a rebind.
        super(bindingComponent, root, 2);
        this.noInternetLayout = (NoInternetBinding) bindings[1];
        // Each included binding is registered as contained, so a rebind it requests goes through
        // this binding. That is also why invalidateAll and executeBindings below pass on to both
        // children.
        setContainedBinding(this.noInternetLayout);
        this.toolbarLayout = (ToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarLayout);
        this.adPlaceholder = (View) bindings[3];
        this.bannerContainer = (LinearLayout) bindings[4];
        this.nativeTemplate = (TemplateView) bindings[5];
        this.progressBar = (ProgressBar) bindings[6];
        this.storyRecyclerView = (RecyclerView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root view so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The children are invalidated after the own flag is set, so the single requestRebind
        // covers all three bindings.
        noInternetLayout.invalidateAll();
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own flag is checked first, under the lock. The children are asked only when it is
        // clear, and the first one with work decides the answer.
        if (noInternetLayout.hasPendingBindings()) {
            return true;
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so the value is ignored.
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
            mDirtyFlags = 0x0L;
        }
        // Runs any pending bindings of the included layouts now, so one executeBindings call
        // brings the whole tree up to date.
        executeBindingsOn(noInternetLayout);
        executeBindingsOn(toolbarLayout);
    }
}

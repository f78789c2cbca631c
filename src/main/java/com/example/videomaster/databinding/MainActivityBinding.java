/*
 * Maps the home app bar layout into 28 slots and passes them to the ListScreenBinding parent; two
 * of the slots hold bindings of included layouts. Slot 0 is the ConstraintLayout root, and slots 9
 * and 10 receive the bindings mapBindings creates for layout_connection_problem and
 * layout_no_internet. The remaining slots are views found by id. This binding's dirty flag and the
 * two included bindings move together: invalidateAll marks all three, hasPendingBindings asks all
 * three, and executeBindings clears its own flag and then runs both children.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.example.videomaster.nativeAdTemplates.TemplateView;

import bellaren.videostatus.boo.R;

/**
 * Binds the home app bar included in the main screen: the ConstraintLayout root is headerRoot, and
 * the server-error and no-internet layouts are included in it. It declares no variables.
 */
public class MainActivityBinding extends ListScreenBinding {
    /**
     * Describes which layouts are included under which parent slot, so mapBindings can create
     * child bindings for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view ids mapped to their index in the bindings array
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set, so hasPendingBindings returns true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized like the bindings array; only index 0, the root, has includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // The arrays pair by position: layout_connection_problem goes to slot 9 and
        // layout_no_internet to slot 10, which is why those indices are absent from the id map
        // below.
        sIncludes.setIncludes(0,
            new String[] {"layout_connection_problem", "layout_no_internet"},
            new int[] {9, 10},
            new int[] {R.layout.layout_connection_problem, R.layout.layout_no_internet});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 and 11 to 27 come from this map, so together with the root and the two
        // includes every index below 28 is used exactly once.
        sViewsWithIds.put(R.id.banner_container, 1);
        sViewsWithIds.put(R.id.banner_frame, 2);
        sViewsWithIds.put(R.id.btn_load_more_retry, 3);
        sViewsWithIds.put(R.id.btn_update, 4);
        sViewsWithIds.put(R.id.btn_update_restart, 5);
        sViewsWithIds.put(R.id.add_button, 6);
        sViewsWithIds.put(R.id.fab_scroll_top, 7);
        sViewsWithIds.put(R.id.iv_drawer, 8);
        sViewsWithIds.put(R.id.fb_banner_container, 11);
        sViewsWithIds.put(R.id.layout_load_more_error, 12);
        sViewsWithIds.put(R.id.iv_search, 13);
        sViewsWithIds.put(R.id.iv_sort, 14);
        sViewsWithIds.put(R.id.lottie_more_tools, 15);
        sViewsWithIds.put(R.id.native_template, 16);
        sViewsWithIds.put(R.id.progress_load_more, 17);
        sViewsWithIds.put(R.id.progress_loading, 18);
        sViewsWithIds.put(R.id.layout_update, 19);
        sViewsWithIds.put(R.id.rv_category, 20);
        sViewsWithIds.put(R.id.rv_video_list, 21);
        sViewsWithIds.put(R.id.divider, 22);
        sViewsWithIds.put(R.id.swipe_video_list, 23);
        sViewsWithIds.put(R.id.update_progress, 24);
        sViewsWithIds.put(R.id.tv_update_message, 25);
        sViewsWithIds.put(R.id.subtitle_text, 26);
        sViewsWithIds.put(R.id.counter_text, 27);
    }

    public MainActivityBinding(DataBindingComponent bindingComponent, View view) {
        // 28 slots: 0 is the root, then the ids and includes above in order.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    private MainActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast fixes the view type of its slot; a layout view of another type throws
        // ClassCastException here.
        super(bindingComponent, view, 2
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (FloatingActionButton) bindings[6]
            , (FloatingActionButton) bindings[7]
            , (ImageView) bindings[8]
            , (LayoutConnectionProblemBinding) bindings[9]
            , (NoInternetBinding) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (CardView) bindings[13]
            , (RelativeLayout) bindings[14]
            , (LottieAnimationView) bindings[15]
            , (TemplateView) bindings[16]
            , (ProgressBar) bindings[17]
            , (ProgressBar) bindings[18]
            , (RelativeLayout) bindings[19]
            , (RecyclerView) bindings[20]
            , (RecyclerView) bindings[21]
            , (View) bindings[22]
            , (SwipeRefreshLayout) bindings[23]
            , (LinearLayout) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            );
        // headerRoot is slot 0, the root; its tag is cleared after mapping, and setRootTag then
        // links this binding to the view.
        this.headerRoot.setTag(null);
        // Makes this binding the container of each included binding, so their rebind requests are
        // forwarded here; this has to happen before invalidateAll calls into them.
        setContainedBinding(this.layoutServerError);
        setContainedBinding(this.layoutNoInternet);
        setRootTag(view);
        invalidateAll();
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
        synchronized (this) {
            // The flag is cleared before the children run, so anything that marks this binding
            // dirty during their pass is kept for the next one.
            mDirtyFlags = 0L;
        }
        // The included bindings are run from here because, as contained bindings, their rebind
        // requests are forwarded to this parent.
        ViewDataBinding.executeBindingsOn(layoutServerError);
        ViewDataBinding.executeBindingsOn(layoutNoInternet);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks its own flag first; a pending child alone is enough for true, so the check
            // stays true until all three are clean.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (layoutServerError.hasPendingBindings()) {
            return true;
        }
        if (layoutNoInternet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 only serves as a nonzero mark, since hasPendingBindings and executeBindings test
            // the flag only against zero.
            mDirtyFlags = 0x4L;
        }
        // The children are marked before requestRebind, so the single pass it schedules finds them
        // pending too.
        layoutServerError.invalidateAll();
        layoutNoInternet.invalidateAll();
        requestRebind();
    }
}

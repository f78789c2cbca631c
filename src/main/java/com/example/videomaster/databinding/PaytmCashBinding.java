/*
 * Maps activity_paytm_cash into twenty slots and copies nineteen of them into public fields,
 * keeping the LinearLayout root in a private field. With no variables or includes, the rebind
 * cycle only sets and clears the dirty flag. invalidateAll marks the flag and requests a pass,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import bellaren.videostatus.boo.R;
import com.google.android.gms.ads.AdView;

/**
 * Binds activity_paytm_cash: the views its screen reads by field, with the root LinearLayout in slot 0.
 */
public class PaytmCashBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No layout is included, so mapBindings creates no child bindings.
        sIncludes = null;
        // Indices 1 to 19 here, plus 0 for the root, fill exactly the twenty slots requested in
        // the constructor; a new id needs the next index and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ad_view, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_group1, 3);
        sViewsWithIds.put(R.id.btn_group2, 4);
        sViewsWithIds.put(R.id.btn_group3, 5);
        sViewsWithIds.put(R.id.btn_submit, 6);
        sViewsWithIds.put(R.id.btn_winner_list, 7);
        sViewsWithIds.put(R.id.done_group1, 8);
        sViewsWithIds.put(R.id.done_group2, 9);
        sViewsWithIds.put(R.id.done_group3, 10);
        sViewsWithIds.put(R.id.et_name, 11);
        sViewsWithIds.put(R.id.et_number, 12);
        sViewsWithIds.put(R.id.layout_form, 13);
        sViewsWithIds.put(R.id.pending_group1, 14);
        sViewsWithIds.put(R.id.pending_group2, 15);
        sViewsWithIds.put(R.id.pending_group3, 16);
        sViewsWithIds.put(R.id.status_bar_space, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.video_container, 19);
    }

    /**
     * This is the Google Mobile Ads AdView, only stored here; this class makes no ad request.
     */
    @NonNull
    public final AdView adView;
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnGroup1;
    @NonNull
    public final Button btnGroup2;
    @NonNull
    public final Button btnGroup3;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final Button btnWinnerList;
    /**
     * doneGroup1 to 3 and pendingGroup1 to 3 are plain ImageViews; nothing in this class sets
     * them.
     */
    @NonNull
    public final ImageView doneGroup1;
    @NonNull
    public final ImageView doneGroup2;
    @NonNull
    public final ImageView doneGroup3;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etNumber;
    @NonNull
    public final LinearLayout layoutForm;
    @NonNull
    public final ImageView pendingGroup1;
    @NonNull
    public final ImageView pendingGroup2;
    @NonNull
    public final ImageView pendingGroup3;
    @NonNull
    public final View statusBarSpace;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final FrameLayout videoContainer;
    /**
     * Held privately; callers reach the same view through getRoot().
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public PaytmCashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and places each view whose id is in sViewsWithIds
        // at its index; an id absent from the layout leaves its slot null, and the matching field
        // then holds null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PaytmCashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because, with no variables, there are no observed fields to track.
        super(bindingComponent, root, 0);
        this.adView = (AdView) bindings[1];
        this.btnBack = (Button) bindings[2];
        this.btnGroup1 = (Button) bindings[3];
        this.btnGroup2 = (Button) bindings[4];
        this.btnGroup3 = (Button) bindings[5];
        this.btnSubmit = (Button) bindings[6];
        this.btnWinnerList = (Button) bindings[7];
        this.doneGroup1 = (ImageView) bindings[8];
        this.doneGroup2 = (ImageView) bindings[9];
        this.doneGroup3 = (ImageView) bindings[10];
        this.etName = (EditText) bindings[11];
        this.etNumber = (EditText) bindings[12];
        this.layoutForm = (LinearLayout) bindings[13];
        this.pendingGroup1 = (ImageView) bindings[14];
        this.pendingGroup2 = (ImageView) bindings[15];
        this.pendingGroup3 = (ImageView) bindings[16];
        this.statusBarSpace = (View) bindings[17];
        this.tvTitle = (TextView) bindings[18];
        this.videoContainer = (FrameLayout) bindings[19];
        // The root is assigned last; clearing its tag and then calling setRootTag leave the
        // binding findable from the root view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a first pass, which here only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // Clearing the flag is the whole pass, since nothing in this layout is bound from
            // data.
            mDirtyFlags = 0x0L;
        }
    }
}

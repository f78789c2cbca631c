/*
 * Concrete binding for a screen layout with a toolbar, a tabbed ViewPager and ad areas, and no
 * binding expressions. The constructor has mapBindings fill a thirteen-slot array, casts twelve
 * slots to the types the superclass constructor takes, and keeps the root RelativeLayout in a
 * private field. A first binding pass is requested at construction. executeBindings only clears
 * the pending flag, because there is nothing to write into the views.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.example.videomaster.nativeAdTemplates.TemplateView;
import com.google.android.material.tabs.TabLayout;

import bellaren.videostatus.boo.R;

public class MainBinding2 extends MainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids use slots 1 through 12 in the order listed. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_main, 1);
        sViewsWithIds.put(R.id.ib_back, 2);
        sViewsWithIds.put(R.id.tv_app_title, 3);
        sViewsWithIds.put(R.id.iv_change_view, 4);
        sViewsWithIds.put(R.id.vp_premium, 5);
        sViewsWithIds.put(R.id.tab_premium, 6);
        sViewsWithIds.put(R.id.lladzone, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.rlPlaceHolder, 9);
        sViewsWithIds.put(R.id.adZone, 10);
        sViewsWithIds.put(R.id.nativeTemplate, 11);
        sViewsWithIds.put(R.id.banner_container, 12);
    }
    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;
    public MainBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MainBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the superclass as 10, 12, 2, 4, 7, 11, 9, 8, 6, 1, 3, 5, not in id order. A
        // cast that does not match the view in its slot throws ClassCastException during
        // construction.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (TemplateView) bindings[11]
            , (RelativeLayout) bindings[9]
            , (View) bindings[8]
            , (TabLayout) bindings[6]
            , (Toolbar) bindings[1]
            , (TextView) bindings[3]
            , (ViewPager) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the tag that mapBindings used to find the root. setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Answers true for any id, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the binding observes no fields, which matches the 0 passed as the local
        // field count.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

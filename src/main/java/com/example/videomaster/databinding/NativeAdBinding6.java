package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;

import bellaren.videostatus.boo.R;

/**
 * Concrete data binding for a native ad screen layout with a toolbar area, a back button, a card,
 * and a com.facebook.ads NativeAdLayout holding icon and media views, text labels and a
 * call-to-action Button. mapBindings fills a 19-slot array, with the root in slot 0 and 18
 * id-tagged views in slots 1 to 18. The constructor casts each slot and passes the views to
 * FacebookAdBinding2 in that class's parameter order. With no variables or observable fields,
 * binding reduces to a dirty flag toggled by invalidateAll and executeBindings.
 */
public class NativeAdBinding6 extends FacebookAdBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes cast in the constructor; slot 0 is left for
        // the root, giving the 19 passed to mapBindings.
        sViewsWithIds.put(R.id.rltoolbar, 1);
        sViewsWithIds.put(R.id.ib_back_button, 2);
        sViewsWithIds.put(R.id.ad_choices_container, 3);
        sViewsWithIds.put(R.id.cv_video_thumb, 4);
        sViewsWithIds.put(R.id.native_ad_container, 5);
        sViewsWithIds.put(R.id.native_ad_unit, 6);
        sViewsWithIds.put(R.id.ad_unit, 7);
        sViewsWithIds.put(R.id.lltop, 8);
        sViewsWithIds.put(R.id.native_ad_icon, 9);
        sViewsWithIds.put(R.id.native_ad_title, 10);
        sViewsWithIds.put(R.id.native_ad_sponsored_label, 11);
        sViewsWithIds.put(R.id.native_ad_media, 12);
        sViewsWithIds.put(R.id.llbottombutton, 13);
        sViewsWithIds.put(R.id.native_ad_social_context, 14);
        sViewsWithIds.put(R.id.native_ad_body, 15);
        sViewsWithIds.put(R.id.llbottom, 16);
        sViewsWithIds.put(R.id.native_ad_call_to_action, 17);
        sViewsWithIds.put(R.id.rlNoadView, 18);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public NativeAdBinding6(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private NativeAdBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: slot 3 (ad_choices_container) comes first
        // and slot 1 (rltoolbar) last. Slots 9 and 12 are both cast to MediaView and slot 17 to
        // Button, so the layout must declare those views with compatible types, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[7]
                , (CardView) bindings[4]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[16]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[15]
                , (Button) bindings[17]
                , (NativeAdLayout) bindings[5]
                , (MediaView) bindings[9]
                , (MediaView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[1]
        );
        // Slot 0, the root LinearLayout, is not part of the superclass signature, so it is held
        // only in this class.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // There are no expressions to evaluate. Executing pending bindings only marks this binding
        // clean, so hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

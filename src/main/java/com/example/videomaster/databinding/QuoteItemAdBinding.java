/*
 * Binds a card layout that also carries a native ad view. mapBindings gathers 35 views by id, the
 * constructor passes them in the base class's parameter order, and the linear root at slot 0 stays
 * in this class. The views range from image views, text views and linear layouts inside a card to
 * a native ad view with a rating bar, a media view and a button. No variables or expressions
 * exist, so binding only sets, clears and reads mDirtyFlags.
 */
package com.example.videomaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.videomaster.utils.RoundRectCornerImageView;
import com.example.videomaster.utils.SquareLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import bellaren.videostatus.boo.R;

public class QuoteItemAdBinding extends QuoteItemAdBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id claims one slot of the array mapBindings returns. The constructor casts each
        // slot to the type of its view, for example a RatingBar at 28, a SquareLayout at 5 and a
        // plain View at 8.
        sViewsWithIds.put(R.id.quotes_card_view, 1);
        sViewsWithIds.put(R.id.layout_quote_header, 2);
        sViewsWithIds.put(R.id.iv_category, 3);
        sViewsWithIds.put(R.id.tv_category, 4);
        sViewsWithIds.put(R.id.layout_quotes_parent_view, 5);
        sViewsWithIds.put(R.id.tv_quotes_text, 6);
        sViewsWithIds.put(R.id.tv_quotes_watermark, 7);
        sViewsWithIds.put(R.id.separator, 8);
        sViewsWithIds.put(R.id.ll_quote_like, 9);
        sViewsWithIds.put(R.id.iv_like_quote, 10);
        sViewsWithIds.put(R.id.tv_like_quote_text, 11);
        sViewsWithIds.put(R.id.ll_quote_save, 12);
        sViewsWithIds.put(R.id.iv_save_quote, 13);
        sViewsWithIds.put(R.id.tv_save_quote, 14);
        sViewsWithIds.put(R.id.ll_quote_create, 15);
        sViewsWithIds.put(R.id.iv_save_create, 16);
        sViewsWithIds.put(R.id.tv_save_create, 17);
        sViewsWithIds.put(R.id.ll_copy_quote, 18);
        sViewsWithIds.put(R.id.ll_quote_share, 19);
        sViewsWithIds.put(R.id.adZone, 20);
        sViewsWithIds.put(R.id.rlmain, 21);
        sViewsWithIds.put(R.id.cv_video_thumb, 22);
        sViewsWithIds.put(R.id.adView, 23);
        sViewsWithIds.put(R.id.rladView, 24);
        sViewsWithIds.put(R.id.ad_app_icon, 25);
        sViewsWithIds.put(R.id.ad_headline, 26);
        sViewsWithIds.put(R.id.ad_advertiser, 27);
        sViewsWithIds.put(R.id.ad_stars, 28);
        sViewsWithIds.put(R.id.ad_media, 29);
        sViewsWithIds.put(R.id.llBottom, 30);
        sViewsWithIds.put(R.id.ad_price, 31);
        sViewsWithIds.put(R.id.ad_store, 32);
        sViewsWithIds.put(R.id.ad_body, 33);
        sViewsWithIds.put(R.id.ad_call_to_action, 34);
        // Slot 35 is the highest, so the array has 36 entries, counting the root at 0.
        sViewsWithIds.put(R.id.rlNoadView, 35);
    }

    private long mDirtyFlags;
    private final LinearLayout mRootLayout;

    public QuoteItemAdBinding(final DataBindingComponent bindingComponent, final View root) {
        // A listed id that the inflated layout lacks leaves a null slot, and that null is passed
        // on unchanged to the base binding's field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    private QuoteItemAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameters, which begin with the ad views at
        // slots 27, 25, 33 and 34 before the card views. If the layout changes so that a slot
        // holds another type, a cast here throws ClassCastException. Exchanging two slots of the
        // same type, such as 9 and 12, would not fail and would bind the wrong views.
        super(bindingComponent, root, 0
                , (TextView) bindings[27]
                , (RoundRectCornerImageView) bindings[25]
                , (TextView) bindings[33]
                , (Button) bindings[34]
                , (TextView) bindings[26]
                , (MediaView) bindings[29]
                , (TextView) bindings[31]
                , (RatingBar) bindings[28]
                , (TextView) bindings[32]
                , (NativeAdView) bindings[23]
                , (LinearLayout) bindings[20]
                , (CardView) bindings[22]
                , (ImageView) bindings[3]
                , (ImageView) bindings[10]
                , (ImageView) bindings[16]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[2]
                , (SquareLayout) bindings[5]
                , (LinearLayout) bindings[30]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[19]
                , (CardView) bindings[1]
                , (RelativeLayout) bindings[35]
                , (RelativeLayout) bindings[24]
                , (RelativeLayout) bindings[21]
                , (View) bindings[8]
                , (TextView) bindings[4]
                , (TextView) bindings[11]
                , (AppCompatTextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
        );
        // invalidateAll() at the end of this constructor overwrites this with 1.
        this.mDirtyFlags = -1L;
        // Slot 0 is not among the base arguments, so the root is kept here. Its tag, which
        // mapBindings used to find it, is cleared next.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Stores this binding on the root so it can be fetched later from that view.
        setRootTag(root);
        // This runs last so every field above is assigned before invalidateAll() calls requestRebind().
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered in the super call, so no field change ever asks for
        // a rebind.
        return false;
    }

    // Clears the dirty flags.
    @Override
    protected void executeBindings() {
        // mDirtyFlags is only read or written under the instance lock, so a value set by invalidateAll() on
        // one thread is seen by hasPendingBindings() on another.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    // Reports whether any dirty flag is still set.
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: right after construction mDirtyFlags is 1, so this returns true. Once
            // executeBindings sets it to 0, this returns false until invalidateAll runs again.
            return this.mDirtyFlags != 0L;
        }
    }

    // Marks the binding dirty and requests a rebind.
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        // requestRebind() is called after the lock is released, so it does not run while holding this
        // binding's monitor.
        this.requestRebind();
    }
}

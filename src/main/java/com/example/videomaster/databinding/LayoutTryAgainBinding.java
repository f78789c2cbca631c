package com.example.videomaster.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The try-again layout's own binding type. Its views are the card item fields, so the layouts that
 * include it can hold it as a CardItemBinding2.
 */
public abstract class LayoutTryAgainBinding extends CardItemBinding2 {

    protected LayoutTryAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, LinearLayout contentLayout, TextView titleText, TextView subtitleText,
            TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount, card, contentLayout, titleText, subtitleText,
                footerText);
    }
}

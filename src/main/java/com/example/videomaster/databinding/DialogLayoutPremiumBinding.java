package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * The premium dialog as the player screen sees it: the cancel and watch-ad buttons, the close
 * icon and the loading indicator shown while the ad loads.
 */
public abstract class DialogLayoutPremiumBinding extends ViewDataBinding {
    public final LinearLayout cancelButton;
    public final ImageView closeButton;
    public final ProgressBar loadingView;
    public final RelativeLayout watchAdButton;

    protected DialogLayoutPremiumBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout cancelButton
            , ImageView closeButton
            , ProgressBar loadingView
            , RelativeLayout watchAdButton
            ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.loadingView = loadingView;
        this.watchAdButton = watchAdButton;
    }
}

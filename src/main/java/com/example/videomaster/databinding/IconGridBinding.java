package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base holding the help and contact icon views. Subclasses pass views in exactly this order.
 */
public abstract class IconGridBinding extends ViewDataBinding{
    protected IconGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFbHelp
        , ImageView ivInstaHelp
        , ImageView ivMailHelp
        , ImageView ivShareHelp
        , ImageView ivTerms
        , ImageView ivWhatsappHelp
        , FrameLayout llMailHelp
        , LinearLayout llWhatsAppHelp
    ) {
        // _localFieldCount sets how many observable slots the parent class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFbHelp = ivFbHelp;
        this.ivInstaHelp = ivInstaHelp;
        this.ivMailHelp = ivMailHelp;
        this.ivShareHelp = ivShareHelp;
        this.ivTerms = ivTerms;
        this.ivWhatsappHelp = ivWhatsappHelp;
        this.llMailHelp = llMailHelp;
        this.llWhatsAppHelp = llWhatsAppHelp;
    }
        @NonNull
        public final ImageView ivFbHelp;
        @NonNull
        public final ImageView ivInstaHelp;
        @NonNull
        public final ImageView ivMailHelp;
        @NonNull
        public final ImageView ivShareHelp;
        @NonNull
        public final ImageView ivTerms;
        @NonNull
        public final ImageView ivWhatsappHelp;
        /**
         * The mail entry is a FrameLayout while the WhatsApp entry is a LinearLayout, so the two
         * are not interchangeable.
         */
        @NonNull
        public final FrameLayout llMailHelp;
        @NonNull
        public final LinearLayout llWhatsAppHelp;
}

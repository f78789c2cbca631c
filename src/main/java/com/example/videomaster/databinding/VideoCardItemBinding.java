/*
 * Holds typed references to a video card layout made up of three cards, one image, a frame
 * container and four text views, which a concrete subclass finds and passes in. It only stores
 * them for direct use by callers.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class VideoCardItemBinding extends ViewDataBinding{
    protected VideoCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView card1
        , CardView card2
        , ImageView ivPic
        , FrameLayout rlVideosList
        , CardView thirdcard
        , TextView txt1
        , TextView txt2
        , TextView txt3
        , TextView txt4
    ) {
        // _localFieldCount goes to ViewDataBinding unchanged. All nine views are stored unchecked,
        // so the subclass must supply each one to match its @NonNull field.
        super(_bindingComponent, _root, _localFieldCount);
        this.card1 = card1;
        this.card2 = card2;
        this.ivPic = ivPic;
        this.rlVideosList = rlVideosList;
        this.thirdcard = thirdcard;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.txt3 = txt3;
        this.txt4 = txt4;
    }
        @NonNull
        public final CardView card1;
        @NonNull
        public final CardView card2;
        @NonNull
        public final ImageView ivPic;
        @NonNull
        public final FrameLayout rlVideosList;
        @NonNull
        public final CardView thirdcard;
        @NonNull
        public final TextView txt1;
        @NonNull
        public final TextView txt2;
        @NonNull
        public final TextView txt3;
        @NonNull
        public final TextView txt4;
}

/*
 * Holds direct references to the views of a screen built around a list and a floating action
 * button, along with a toolbar, an image, a layout and three text views. A subclass looks the
 * views up and hands them to the protected constructor.
 */
package com.example.videomaster.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class AbstractFabRecyclerBinding extends ViewDataBinding {

    public final FloatingActionButton mFab;
    public final ImageView mImageView;
    public final LinearLayout mLinearLayout;
    public final RecyclerView mRecyclerView;
    public final Toolbar mToolbar;
    public final TextView mTitleView;
    public final TextView mSubtitleView;
    public final TextView mFooterView;

    protected AbstractFabRecyclerBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton mFab, ImageView mImageView, LinearLayout mLinearLayout, RecyclerView mRecyclerView
            , Toolbar mToolbar, TextView mTitleView, TextView mSubtitleView, TextView mFooterView) {
        // The binding component, root and observed-field count are forwarded first. Each view
        // argument is then stored unchanged in its final field, so a null argument stays null for
        // the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.mFab = mFab;
        this.mImageView = mImageView;
        this.mLinearLayout = mLinearLayout;
        this.mRecyclerView = mRecyclerView;
        this.mToolbar = mToolbar;
        this.mTitleView = mTitleView;
        this.mSubtitleView = mSubtitleView;
        this.mFooterView = mFooterView;
    }
}

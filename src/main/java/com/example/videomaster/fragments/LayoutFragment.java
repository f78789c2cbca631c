/*
 * Shows one layout resource chosen by the caller: newInstance stores the resource id in the
 * fragment's arguments, onCreate reads it back into layoutResId, and onCreateView inflates it.
 */
package com.example.videomaster.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class LayoutFragment extends Fragment {
    private int layoutResId;
    /**
     * Passing the id through the arguments Bundle instead of a constructor lets it come back when
     * the fragment is recreated, because onCreate reads it from those same arguments.
     */
    public static LayoutFragment newInstance(int layoutResId) {
        LayoutFragment fragment = new LayoutFragment();
        Bundle args = new Bundle();
        args.putInt("layoutResId", layoutResId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("layoutResId")) {
            layoutResId = getArguments().getInt("layoutResId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If no id was stored, layoutResId stays 0.
        return inflater.inflate(layoutResId, container, false);
    }
}

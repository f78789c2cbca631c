/*
 * Fragment-state pager adapter that records each page fragment it instantiates, so the host can
 * reach the live fragment at a position through getFragment. Weak references keep this record from
 * holding fragments alive after the pager destroys them.
 */
package com.example.videomaster.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.videomaster.fragment.FacebookFragment;
import com.example.videomaster.fragment.PasteLinkFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Pages of the Facebook saver: index 0 builds PasteLinkFragment and every other index builds
 * FacebookFragment. The size of titles sets the page count.
 */
public class DashPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> titles;
    /**
     * Entries are keyed by position and overwritten on each instantiateItem. An entry may hold a
     * cleared reference once its fragment is collected.
     */
    private final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();

    public DashPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed
        // state; the other pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // position must lie in 0 to titles.size() - 1, or the list lookup throws
        // IndexOutOfBoundsException.
        return this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new PasteLinkFragment() : new FacebookFragment();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super.instantiateItem returns either an existing fragment or a new one from getItem.
        // Recording its result covers both cases, which recording in getItem alone would miss.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        this.fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    public Fragment getFragment(int position) {
        WeakReference<Fragment> reference = this.fragmentRefs.get(position);
        // Returns null for a position never instantiated or whose fragment has been collected, so
        // callers must check the result.
        return reference != null ? reference.get() : null;
    }
}

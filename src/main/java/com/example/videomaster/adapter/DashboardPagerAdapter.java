/*
 * Backs a tab pager in which position 0 gets a NewFragment and every other position a
 * DownloadedFragment, with the tab count and titles taken from the titles list. It keeps weak
 * references, keyed by position, to the fragments the pager has instantiated. Callers can
 * therefore reach a live page through getFragment without keeping it from being garbage collected.
 */
package com.example.videomaster.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.videomaster.fragments.DownloadedFragment;
import com.example.videomaster.fragments.NewFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DashboardPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<String> titles;
    private final SparseArray<WeakReference<Fragment>> fragmentRefs = new SparseArray<>();

    public DashboardPagerAdapter(FragmentManager fm, ArrayList<String> titles) {
        // 1 is the library's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page
        // reaches the resumed state.
        super(fm, 1);
        this.titles =titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? new NewFragment() : new DownloadedFragment();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Dropping the entry here stops getFragment from returning a page that the pager has
        // destroyed.
        this.fragmentRefs.remove(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment=(Fragment)super.instantiateItem(container, position);
        this.fragmentRefs.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    /**
     * Returns null for a position that was never instantiated, has been destroyed, or whose
     * fragment has been garbage collected.
     */
    public Fragment getFragment(int position) {
        WeakReference<Fragment> reference = this.fragmentRefs.get(position);
        return reference != null ? reference.get() : null;
    }
}

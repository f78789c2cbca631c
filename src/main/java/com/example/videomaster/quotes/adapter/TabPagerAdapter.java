/*
 * Supplies two fixed tab fragments, QuotesFragment at position 0 and CategoriesFragment at 1, with
 * titles and page count taken from the list passed in. It keeps weak references to the fragments
 * the pager has instantiated, keyed by position, so callers can reach a live page through
 * getFragment without holding it past its destruction.
 */
package com.example.videomaster.quotes.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.example.videomaster.quotes.fragments.CategoriesFragment;
import com.example.videomaster.quotes.fragments.QuotesFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TabPagerAdapter extends FragmentStatePagerAdapter {

    private final SparseArray<WeakReference<Fragment>> fragmentRefs;
    private ArrayList<String> titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<String> arrayList) {
        super(fm);
        this.fragmentRefs = new SparseArray<>();
        this.titles = arrayList;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Dropping the reference here means getFragment returns null for a destroyed page even
        // before it is garbage collected.
        this.fragmentRefs.remove(i);
        super.destroyItem(viewGroup, i, obj);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return a restored fragment instead of calling getItem, so recording
        // the reference here covers both cases.
        Object obj = super.instantiateItem(container, position);
        fragmentRefs.put(position, new WeakReference<>((Fragment) obj));
        return obj;
    }

    @Override
    public Fragment getItem(int i) {
        if (i == 0) {
            return new QuotesFragment();
        }
        if (i != 1) {
            return null;
        }
        return new CategoriesFragment();
    }

    public Fragment getFragment(int i) {
        WeakReference<Fragment> weakReference = fragmentRefs.get(i);
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }
}

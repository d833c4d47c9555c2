/*
 * Serves a list of fragments, supplied by the caller, as pager pages, with optional titles from a
 * parallel name list. Pages are kept alive because destroy requests are ignored.
 */
package com.valritra.app.view.personalinfoview;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>(0);
    private List<String> names;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> names) {
        super(fm);
        // The list passed in replaces the empty default and is used as given, so the page count
        // and the items follow it.
        this.fragments = fragments;
        this.names = names;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are intentionally not destroyed.
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without a name list every title is empty; with one, it needs at least as many entries as
        // there are fragments, or get throws.
        if (null != names) {
            return names.get(position);
        } else {
            return "";
        }
    }

}

package com.valritra.app.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valritra.app.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the ViewPager2 pages: a new NewsFragment each time a page is created, with
 * arguments "1", "2" and "3" in page order.
 */
public class NewsFragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public NewsFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        mFragments.add(NewsFragment.newInstance("1"));
        mFragments.add(NewsFragment.newInstance("2"));
        mFragments.add(NewsFragment.newInstance("3"));
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns a new instance each time, so position must be 0 to 2.
        return NewsFragment.newInstance(String.valueOf(position + 1));
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }
}

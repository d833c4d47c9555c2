package com.valritra.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valritra.app.fragment.ProductsFragment;
import com.valritra.app.fragment.ServicesFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    /**
     * Pages 0 and 2 are separate ProductsFragment instances. Each page returns the instance built
     * here.
     */
    public FragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        mFragments.add(new ProductsFragment());
        mFragments.add(new ServicesFragment());
        mFragments.add(new ProductsFragment());
    }

    @Override
    public Fragment createFragment(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        // This count must not exceed the size of mFragments, or createFragment throws for the
        // extra position.
        return 3;
    }
}

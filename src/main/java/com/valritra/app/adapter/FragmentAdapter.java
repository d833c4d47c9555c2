package com.valritra.app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.valritra.app.fragment.ProductsFragment;
import com.valritra.app.fragment.ServicesFragment;

public class FragmentAdapter extends FragmentStateAdapter {

    /**
     * Pages 0 and 2 are separate ProductsFragment instances. Each page gets a new instance
     * whenever it is created.
     */
    public FragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 1 ? new ServicesFragment() : new ProductsFragment();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}

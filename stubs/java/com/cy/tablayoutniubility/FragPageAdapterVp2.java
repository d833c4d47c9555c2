// Stand-in for TabLayoutNiubility (com.cy.tablayoutniubility, not served by any registry): the
// ViewPager2 page adapter, one fragment per item, which also says how its tabs look.
package com.cy.tablayoutniubility;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FragPageAdapterVp2<T> extends FragmentStateAdapter {
    private final List<T> mList = new ArrayList<>();

    public FragPageAdapterVp2(FragmentActivity activity) {
        super(activity);
    }

    public FragPageAdapterVp2(Fragment fragment) {
        super(fragment);
    }

    public abstract Fragment createFragment(T bean, int position);

    /** Called for every tab after each tab change; isSelected marks the current page's tab. */
    public abstract void bindDataToTab(TabViewHolder holder, int position, T bean, boolean isSelected);

    public abstract int getTabLayoutID(int position, T bean);

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        return createFragment(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void add(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }
}

// Stand-in for TabLayoutNiubility (com.cy.tablayoutniubility, not served by any registry): the
// tabs' own item list. Tab views come from the page adapter's getTabLayoutID and bindDataToTab;
// a tap shows that page, and each page change binds all tabs again.
package com.cy.tablayoutniubility;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class TabAdapter<T> {
    private final TabLayoutScroll mTabLayout;
    private final ViewPager2 mViewPager;
    private final FragPageAdapterVp2<T> mPageAdapter;
    private final List<T> mList = new ArrayList<>();
    private final List<TabViewHolder> mHolders = new ArrayList<>();

    TabAdapter(TabLayoutScroll tabLayout, ViewPager2 viewPager, FragPageAdapterVp2<T> pageAdapter) {
        mTabLayout = tabLayout;
        mViewPager = viewPager;
        mPageAdapter = pageAdapter;
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                bindTabs();
            }
        });
    }

    public void add(List<T> list) {
        LayoutInflater inflater = LayoutInflater.from(mTabLayout.getContext());
        for (T bean : list) {
            final int position = mList.size();
            mList.add(bean);
            View view = inflater.inflate(mPageAdapter.getTabLayoutID(position, bean), mTabLayout.mTabs, false);
            view.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            mTabLayout.mTabs.addView(view);
            mHolders.add(new TabViewHolder(view));
        }
        bindTabs();
    }

    private void bindTabs() {
        int current = mViewPager.getCurrentItem();
        for (int i = 0; i < mList.size(); i++) {
            mPageAdapter.bindDataToTab(mHolders.get(i), i, mList.get(i), i == current);
        }
        if (current < mHolders.size()) {
            View tab = mHolders.get(current).itemView;
            mTabLayout.smoothScrollTo(tab.getLeft() - (mTabLayout.getWidth() - tab.getWidth()) / 2, 0);
        }
    }
}

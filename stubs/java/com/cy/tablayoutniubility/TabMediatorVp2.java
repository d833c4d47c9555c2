// Stand-in for TabLayoutNiubility (com.cy.tablayoutniubility, not served by any registry): joins a
// TabLayoutScroll to a ViewPager2.
package com.cy.tablayoutniubility;

import androidx.viewpager2.widget.ViewPager2;

public class TabMediatorVp2<T> {
    private final TabLayoutScroll mTabLayout;
    private final ViewPager2 mViewPager;

    public TabMediatorVp2(TabLayoutScroll tabLayout, ViewPager2 viewPager) {
        mTabLayout = tabLayout;
        mViewPager = viewPager;
    }

    /**
     * Sets the page adapter on the ViewPager2 and returns the adapter of the tabs. Generic in its
     * own right, so that {@code new TabMediatorVp2<>(..).setAdapter(..)} infers the item type.
     */
    public <E> TabAdapter<E> setAdapter(FragPageAdapterVp2<E> pageAdapter) {
        mViewPager.setAdapter(pageAdapter);
        return new TabAdapter<>(mTabLayout, mViewPager, pageAdapter);
    }
}

/*
 * Builds a three-tab page. It inflates the layout and binds the tab strip and pager with
 * ButterKnife, then creates three PublicHomepageItemFragment pages and links them to the tabs. The
 * middle tab is selected at start. Each later page change stores the index in the static curPage
 * and posts a PauseVideoEvent on RxBus.
 */
package com.base.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.base.tiktok.CommPagerAdapter;
import com.base.tiktok.RxBus;
import com.base.tiktok.bean.PauseVideoEvent;
import com.valritra.app.R;
import com.dalmevex.fragment.BaseFragment;

import java.util.ArrayList;

public class PublicHomepageFragment extends BaseFragment {

    @BindView(R.id.tab_title)
    XTabLayout tabTitle;
    @BindView(R.id.viewpager)
    MyViewPager viewPager;

    /**
     * Static, so one value is shared by every instance and outlives the fragment. Its initial 1
     * matches the middle tab selected at start.
     */
    public static int curPage = 1;
    private CommPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_public_homepage, container, false);
        // Binding has to come first, because setFragments uses tabTitle and viewPager.
        ButterKnife.bind(this, view);
        setFragments();
        return view;
    }

    private void setFragments() {
        PublicHomepageItemFragment fragment1 = new PublicHomepageItemFragment();
        PublicHomepageItemFragment fragment2 = new PublicHomepageItemFragment();
        PublicHomepageItemFragment fragment3 = new PublicHomepageItemFragment();

        // Clearing first keeps exactly three pages if the view is created again for the same
        // fragment instance.
        fragments.clear();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);

        tabTitle.addTab(tabTitle.newTab().setText("服务热点"));
        tabTitle.addTab(tabTitle.newTab().setText("服务站点"));
        tabTitle.addTab(tabTitle.newTab().setText("舟楫视频"));

        // The three titles line up by index with the three pages passed with them.
        pagerAdapter = new CommPagerAdapter(getChildFragmentManager(), fragments, new String[]{"服务热点", "服务站点", "舟楫视频"});
        viewPager.setAdapter(pagerAdapter);
        tabTitle.setupWithViewPager(viewPager);
        // The listener below is added after this call, so this starting selection neither updates
        // curPage nor posts an event.
        tabTitle.getTabAt(1).select();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                curPage = i;
                // Only index 1 sends true. For example, swiping to index 2 sets curPage to 2 and
                // posts PauseVideoEvent(false), and returning to index 1 posts
                // PauseVideoEvent(true).
                if (i == 1) {
                    RxBus.getDefault().post(new PauseVideoEvent(true));
                } else {
                    RxBus.getDefault().post(new PauseVideoEvent(false));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {

    }
}

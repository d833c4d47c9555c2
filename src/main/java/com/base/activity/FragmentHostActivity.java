/*
 * Shows a single BaiduMapFragment inside a NoScrollViewPager. onCreate inflates the layout, binds
 * mFragmentHostVp through ButterKnife and then builds the pager adapter, so initView must run
 * after binding or the pager field is still null.
 */
package com.base.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.zoom.NoScrollViewPager;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.fragment.BaiduMapFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentHostActivity extends BaseActivity {


    @BindView(R.id.fragment_host_vp)
    NoScrollViewPager mFragmentHostVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The list is filled once and captured by the adapter, and getCount returns its size, so
        // the pager has exactly one page, at position 0.
        final List<Fragment> mFragmentList = new ArrayList<>();
        mFragmentList.add(new BaiduMapFragment());
        mFragmentHostVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
    }
}

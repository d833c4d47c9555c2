/*
 * Hosts a single page chosen by the intent's "action_tag" extra inside a pager. initView runs
 * after the views are bound. It reads the tag, builds one LocationFragment from the intent extras
 * for the known map tags, and then hands the page list to a FragmentPagerAdapter. For any other
 * tag it shows an error message, and the adapter gets an empty list.
 */
package com.valritra.app.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.fragment.LocationFragment;
import com.valritra.app.view.zoom.NoScrollViewPager;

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
        setStatusBarTextColor(true);
        // Must follow ButterKnife.bind, because initView uses mFragmentHostVp.
        initView();
    }

    private void initView() {
        // Declared final so the anonymous adapter below can read it. The adapter serves the pages
        // from this list.
        final List<Fragment> mFragmentList = new ArrayList<>();
        String action_tag = getIntent().getStringExtra("action_tag");
        // The three tags build the same fragment; a missing tag matches none. The non-short-circuit
        // | evaluates every comparison, with the same result as ||. "sp_station_map" (a station's
        // own map) passes no sp_userType, so only the station is marked.
        if ("sp_station_map_worker".equals(action_tag) | "sp_station_map_target".equals(action_tag) | "sp_station_map".equals(action_tag)) {
            // Passes five extras in order: station id, station name, user type, address and item
            // id. Any extra the intent lacks is passed as null.
            mFragmentList.add(LocationFragment.newInstance(getIntent().getStringExtra("sp_station_id"), getIntent().getStringExtra("sp_station_name"),
                    getIntent().getStringExtra("sp_userType"), getIntent().getStringExtra("sp_station_address"), getIntent().getStringExtra("item_id")));
        } else {
            // The list stays empty here, so getCount returns 0 and the pager shows no page.
            showMsg("资源加载错误");
        }
        // Uses the activity's support fragment manager, so the pages are attached to this
        // activity's fragment manager.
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

/*
 * Shows one elder's file in a ViewPager: it reads ids from the launching intent, builds a single
 * AgedHealthFileFragment and serves it through a FragmentPagerAdapter, and both header back views
 * close the screen.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.fragment.AgedHealthFileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 长者档案。extras: age_id、sp_user_name，项目入口另带 projectId
 */
public class AgedComplexFileActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.complex_file_rg)
    RadioGroup mComplexFileRg;
    @BindView(R.id.complex_file_vp)
    ViewPager mComplexFileVp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aged_complex_file);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("长者档案");
        String ageId = getIntent().getStringExtra("age_id");
        String name = getIntent().getStringExtra("sp_user_name");
        // Null when the intent has no projectId. In that case the two-argument factory below is
        // used.
        String projectId = getIntent().getStringExtra("projectId");
        // 一页：养护档案（complex_file_rg 中仅一个页签）
        final List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(projectId == null ? AgedHealthFileFragment.newInstance(ageId, name)
                : AgedHealthFileFragment.newInstance(ageId, name, projectId));
        // getItem and getCount read fragmentList, which holds one fragment, so the pager has only
        // position 0.
        mComplexFileVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
    }

    /**
     * Both back ids are bound to this method, and it finishes without checking which view was
     * clicked.
     */
    @OnClick({R.id.header_tv_back, R.id.header_ll_back})
    public void onViewClicked(View view) {
        finish();
    }
}

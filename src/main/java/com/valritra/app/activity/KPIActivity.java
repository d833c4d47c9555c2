/*
 * Shows evaluation records for the signed-in user or, when the OtherRecord extra is true, for the
 * user described by the intent extras. initView takes the user name, id and right value from one
 * of these two sources. It builds two or three fragments from them and pages through them in a
 * ViewPager kept in step with a RadioGroup. A third, review-mode fragment is added only for right
 * values 3 and 4; for other values its radio button is hidden.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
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
import com.valritra.app.fragment.PerformanceRecordFragment;
import com.valritra.app.fragment.WorkReviewRecordFragment;
import com.valritra.app.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class KPIActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.kpi_rb_review_record)
    RadioButton mKpiRbReviewRecord;
    @BindView(R.id.kpi_vp)
    ViewPager mKpiVp;
    @BindView(R.id.kpi_rg)
    RadioGroup mKpiRg;

    private KPIActivity mSelf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpi);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mSelf = this;
        mHeaderTvTitle.setText("考评");
        // 查看其他人记录
        boolean view_other = getIntent().getBooleanExtra("OtherRecord", false);
        // All three values come from one source together, so an extra missing from the intent
        // arrives as null rather than falling back to the cached login.
        String right;
        String userName;
        String id;
        if (view_other) {
            // 其他人记录
            userName = getIntent().getStringExtra("sp_user_name");
            right = getIntent().getStringExtra("sp_right");
            id = getIntent().getStringExtra("sp_id");
        } else {
            // 自己记录
            userName = SharePrefsUtil.getInstance().getString("sp_user_name");
            right = SharePrefsUtil.getInstance().getString("sp_right");
            id = SharePrefsUtil.getInstance().getString("sp_id");
        }
        // 列表Fragment
        List<Fragment> fragmentList = new ArrayList<>();
        // The order here fixes the page indexes: 0 is the record list, 1 the performance list, and
        // 2 the review-mode list when present.
        fragmentList.add(WorkReviewRecordFragment.newInstance(userName, id, right, false, false, view_other));
        fragmentList.add(PerformanceRecordFragment.newInstance(userName, id));
        if ("3".equals(right) | "4".equals(right)) {
            fragmentList.add(WorkReviewRecordFragment.newInstance(userName, id, right, true, false, view_other));
        } else {
            mKpiRbReviewRecord.setVisibility(View.GONE);
        }

        // The adapter reads the list captured above, so its count is 2 or 3 depending on the right
        // value.
        mKpiVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

        });

        mKpiVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // The page position is used directly as the RadioGroup child index, so the children
            // must be in the same order as fragmentList; a hidden button still counts in
            // getChildAt.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) mKpiRg.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mKpiRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the checked button's index and shows that page. When a swipe checked the
                // button, this asks for the page already shown.
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        mKpiVp.setCurrentItem(i);
                        return;
                    }
                }
            }
        });
    }

    @OnClick(R.id.header_ll_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.header_ll_back) {
            finish();
        }
    }
}

/*
 * Hosts the company profile screen: a header with a back link and a title, and a non-swiping pager
 * of three CompanyItemFragment pages. Each page is built from one of the same string resources
 * that CompanyItemFragment compares against to pick its web address. A radio group drives the
 * pager, and the back link finishes the hosting activity. The ButterKnife binding made in
 * onCreateView is released in onDestroyView.
 */
package com.dalmevex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valritra.app.R;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.view.personalinfoview.MyFragmentPagerAdapter;
import com.valritra.app.view.zoom.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class CompanyProfileFragment extends BaseFragment {

    private static final String TAG = "CompanyProfileFragment";

    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLlBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTxtTitle;

    @BindView(R.id.rg_company)
    RadioGroup mRg_company;
    @BindView(R.id.viewPager_company)
    NoScrollViewPager mViewPager_company;

    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_profile, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views. The view fields are
        // only valid between these two calls.
        mUnbinder = ButterKnife.bind(this, view);
        mHeaderTxtTitle.setText(getString(R.string.company_fragment_title));

        initTabView();

        LogUtils.e(TAG, "onCreateView");
        return view;
    }

    @OnClick({R.id.header_ll_back})
    void back() {
        // Finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }

    private void initTabView() {
        List<Fragment> list = new ArrayList<>();
        // List order sets each page's index: introduction is 0, service site is 1, recruitment is
        // 2. The radio ids in the listener below must map to these same indexes.
        list.add(CompanyItemFragment.getInstance(getString(R.string.company_introduction)));
        list.add(CompanyItemFragment.getInstance(getString(R.string.company_service_site)));
        list.add(CompanyItemFragment.getInstance(getString(R.string.company_recruitment)));

        // The child fragment manager is used so the pages belong to this fragment's lifecycle
        // rather than the activity's.
        MyFragmentPagerAdapter mAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), list, null);
        mViewPager_company.setAdapter(mAdapter);
        mViewPager_company.setCurrentItem(0);
        // The pager never swipes, so the radio group is the only way to change page.
        mRg_company.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // For example, checking rb_company_service_site shows index 1, the service site
                // page. An unknown id leaves the current page unchanged.
                switch (checkId) {
                    case R.id.rb_company_introduction:
                        mViewPager_company.setCurrentItem(0);
                        break;
                    case R.id.rb_company_service_site:
                        mViewPager_company.setCurrentItem(1);
                        break;
                    case R.id.rb_company_recruitment:
                        mViewPager_company.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check makes a repeated onDestroyView harmless, since the binding's unbind
        // throws when it is called twice.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }
}

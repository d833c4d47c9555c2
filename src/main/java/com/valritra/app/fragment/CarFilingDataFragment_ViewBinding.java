/*
 * Connects CarFilingDataFragment's annotated fields to views in the inflated layout and sends
 * clicks on the four section views to its onViewClicked method. The constructor finds each view by
 * id, throws if it is missing or of the wrong type, and keeps the clickable ones. unbind then
 * clears the fragment's fields and removes those listeners. One instance serves one unbind call.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CarFilingDataFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private CarFilingDataFragment target;

    private View mBaseView;
    private View mAppearanceView;
    private View mPolicyView;
    private View mContractView;

    public CarFilingDataFragment_ViewBinding(final CarFilingDataFragment target, View source) {
        this.target = target;

        View view;
        target.mHeaderLlBack = Utils.findRequiredViewAsType(source, R.id.header_ll_back, "field 'mHeaderLlBack'", LinearLayout.class);
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        // One lookup serves both the field and the click handler, and the description string
        // appears in the exception if the id is absent.
        view = Utils.findRequiredView(source, R.id.car_filing_data_tv_base, "field 'mTvBase' and method 'onViewClicked'");
        target.mTvBase = Utils.castView(view, R.id.car_filing_data_tv_base, "field 'mTvBase'", TextView.class);
        mBaseView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_filing_data_tv_appearance, "field 'mTvAppearance' and method 'onViewClicked'");
        target.mTvAppearance = Utils.castView(view, R.id.car_filing_data_tv_appearance, "field 'mTvAppearance'", TextView.class);
        mAppearanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_filing_data_tv_policy, "field 'mTvPolicy' and method 'onViewClicked'");
        target.mTvPolicy = Utils.castView(view, R.id.car_filing_data_tv_policy, "field 'mTvPolicy'", TextView.class);
        mPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.car_filing_data_tv_contract, "field 'mTvContract' and method 'onViewClicked'");
        target.mTvContract = Utils.castView(view, R.id.car_filing_data_tv_contract, "field 'mTvContract'", TextView.class);
        mContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarFilingDataFragment target = this.target;
        // A second unbind on the same binding fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderLlBack = null;
        target.mHeaderTvTitle = null;
        target.mTvBase = null;
        target.mTvAppearance = null;
        target.mTvPolicy = null;
        target.mTvContract = null;

        // Listeners are removed so the views no longer hold a reference to the fragment through
        // the anonymous listener classes.
        mBaseView.setOnClickListener(null);
        mBaseView = null;
        mAppearanceView.setOnClickListener(null);
        mAppearanceView = null;
        mPolicyView.setOnClickListener(null);
        mPolicyView = null;
        mContractView.setOnClickListener(null);
        mContractView = null;
    }
}

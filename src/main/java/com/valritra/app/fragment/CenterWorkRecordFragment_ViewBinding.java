/*
 * Connects CenterWorkRecordFragment to its inflated layout: the constructor finds each required
 * view by id, stores it in the matching fragment field, and routes clicks on the back, worker and
 * search views to the fragment's onViewClicked(View), which tells them apart by id. Those three
 * views are also kept here so unbind() can remove their listeners before it clears the fragment's
 * fields. unbind() may be called only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterWorkRecordFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind() can release it; null means the binding was already released.
     */
    private CenterWorkRecordFragment target;

    /**
     * Views given click listeners, kept so unbind() can remove those listeners.
     */
    private View view2131297180;
    private View view2131297197;
    private View view2131297196;

    public CenterWorkRecordFragment_ViewBinding(final CenterWorkRecordFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception quoting its description text if the id is absent
        // from source or the view has another class, so the fragment never sees a null field after
        // construction.
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        target.mCenterWordRecordRbHome = Utils.findRequiredViewAsType(source, R.id.center_word_record_rb_home, "field 'mCenterWordRecordRbHome'", RadioButton.class);
        target.mCenterWordRecordRbHospital = Utils.findRequiredViewAsType(source, R.id.center_word_record_rb_hospital, "field 'mCenterWordRecordRbHospital'", RadioButton.class);
        target.mCenterWordRecordRbOutdoor = Utils.findRequiredViewAsType(source, R.id.center_word_record_rb_outdoor, "field 'mCenterWordRecordRbOutdoor'", RadioButton.class);
        target.mCenterWordRecordRg = Utils.findRequiredViewAsType(source, R.id.center_word_record_rg, "field 'mCenterWordRecordRg'", RadioGroup.class);
        target.mCenterWordRecordRv = Utils.findRequiredViewAsType(source, R.id.center_word_record_rv, "field 'mCenterWordRecordRv'", RecyclerView.class);
        target.mCenterWordRecordSRL = Utils.findRequiredViewAsType(source, R.id.center_word_record_srl, "field 'mCenterWordRecordSRL'", SwipeRefreshLayout.class);
        // The three clicked views have no fields of their own in the fragment and are found only
        // to attach a listener.
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        view2131297180 = view;
        // The debouncing listener filters rapid repeat clicks, then passes the clicked view to
        // onViewClicked for dispatch by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_word_record_tv_worker, "method 'onViewClicked'");
        view2131297197 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_word_record_tv_search, "method 'onViewClicked'");
        view2131297196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CenterWorkRecordFragment target = this.target;
        // A second call throws here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHeaderTvTitle = null;
        target.mCenterWordRecordRbHome = null;
        target.mCenterWordRecordRbHospital = null;
        target.mCenterWordRecordRbOutdoor = null;
        target.mCenterWordRecordRg = null;
        target.mCenterWordRecordRv = null;
        target.mCenterWordRecordSRL = null;

        // Each listener captures target, so it is removed to keep the views from holding on to the
        // fragment.
        view2131297180.setOnClickListener(null);
        view2131297180 = null;
        view2131297197.setOnClickListener(null);
        view2131297197 = null;
        view2131297196.setOnClickListener(null);
        view2131297196 = null;
    }
}

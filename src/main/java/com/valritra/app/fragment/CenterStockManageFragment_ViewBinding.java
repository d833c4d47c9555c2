/*
 * Connects CenterStockManageFragment to its inflated layout: the constructor looks up each
 * required view by id, stores it in the matching fragment field, and sends clicks on the date,
 * commit, back and cancel views to the fragment's single onViewClicked(View), which must tell them
 * apart by id. The four clicked views are also held here so unbind() can detach their listeners
 * before it clears every field it set. The fragment fields are usable only between construction
 * and unbind(), and unbind() may run only once.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterStockManageFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind() can release it; a null value marks this binding as already released.
     */
    private CenterStockManageFragment target;

    /**
     * Views that received click listeners, kept so unbind() can remove those listeners; each is
     * set in the constructor.
     */
    private View view2131297180;
    private View view2131297185;
    private View view2131298210;
    private View view2131298209;

    public CenterStockManageFragment_ViewBinding(final CenterStockManageFragment target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call fails with an exception quoting its description text if
        // the id is missing from source or the view is not of the given class, so a layout change
        // fails here rather than leaving a null field.
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.stock_manage_ll_price, "field 'mLlPrice'", LinearLayout.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.stock_manage_tv_price, "field 'mTvPrice'", TextView.class);
        target.mEdCount = Utils.findRequiredViewAsType(source, R.id.stock_manage_ed_count, "field 'mEdCount'", EditText.class);
        target.mEdRemark = Utils.findRequiredViewAsType(source, R.id.stock_manage_ed_remark, "field 'mEdRemark'", EditText.class);
        target.mRgType = Utils.findRequiredViewAsType(source, R.id.stock_manage_rg_type, "field 'mRgType'", RadioGroup.class);
        target.mRbIn = Utils.findRequiredViewAsType(source, R.id.stock_manage_rb_buy, "field 'mRbIn'", RadioButton.class);
        target.mRbOut = Utils.findRequiredViewAsType(source, R.id.stock_manage_rb_sell, "field 'mRbOut'", RadioButton.class);
        // The date and commit views are both fields and click targets, so each is found once as a
        // plain View, cast for the field, then given a listener.
        view = Utils.findRequiredView(source, R.id.stock_manage_tv_date, "field 'mTvDate' and method 'onViewClicked'");
        target.mTvDate = Utils.castView(view, R.id.stock_manage_tv_date, "field 'mTvDate'", TextView.class);
        view2131298210 = view;
        // The debouncing listener filters rapid repeat clicks before calling onViewClicked; every
        // listener passes the clicked view on, so the fragment must switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.stock_manage_tv_product, "field 'mTvProduct'", TextView.class);
        target.mLLPriceTotal = Utils.findRequiredViewAsType(source, R.id.stock_manage_ll_price_total, "field 'mLLPriceTotal'", LinearLayout.class);
        target.mEdPriceTotal = Utils.findRequiredViewAsType(source, R.id.stock_manage_ed_price_total, "field 'mEdPriceTotal'", EditText.class);
        target.mTvSellPrice = Utils.findRequiredViewAsType(source, R.id.stock_manage_tv_sell_price, "field 'mTvSellPrice'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.stock_manage_tv_count, "field 'mTvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.stock_manage_tv_commit, "field 'mTvCommit' and method 'onViewClicked'");
        target.mTvCommit = Utils.castView(view, R.id.stock_manage_tv_commit, "field 'mTvCommit'", TextView.class);
        view2131298209 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and cancel views only take clicks and have no matching field in the fragment.
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        view2131297180 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.stock_manage_tv_cancel, "method 'onViewClicked'");
        view2131297185 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CenterStockManageFragment target = this.target;
        // A second call throws here because target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views of a layout that may already
        // be gone.
        target.mHeaderTvTitle = null;
        target.mLlPrice = null;
        target.mTvPrice = null;
        target.mEdCount = null;
        target.mEdRemark = null;
        target.mRgType = null;
        target.mRbIn = null;
        target.mRbOut = null;
        target.mTvDate = null;
        target.mTvProduct = null;
        target.mLLPriceTotal = null;
        target.mEdPriceTotal = null;
        target.mTvSellPrice = null;
        target.mTvCount = null;
        target.mTvCommit = null;

        // Each anonymous listener captures target, so a listener left attached would keep the
        // fragment reachable from its view.
        view2131298210.setOnClickListener(null);
        view2131298210 = null;
        view2131298209.setOnClickListener(null);
        view2131298209 = null;
        view2131297180.setOnClickListener(null);
        view2131297180 = null;
        view2131297185.setOnClickListener(null);
        view2131297185 = null;
    }
}

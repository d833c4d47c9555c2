/*
 * Connects ElderSearchActivity's annotated fields and click handler to its layout. The constructor
 * finds each required view under a root view, casts it and stores it in the activity, and sends
 * clicks on seven views to onViewClicked through a debouncing listener. It keeps those seven
 * clicked views in its own fields so that unbind can detach their listeners. unbind then clears
 * the activity's view fields and its own, and a second call throws.
 */
package com.dalmevex.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.base.widget.ScaleScrollView;
import com.dalmevex.R;

public class ElderSearchActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which also marks the bindings as
     * cleared.
     */
    private ElderSearchActivity target;

    /**
     * Each of these fields holds one of the seven views given a click listener, so unbind can
     * remove that listener later.
     */
    private View view7f0902b7;
    private View view7f0902b1;
    private View view7f090162;
    private View view7f090385;
    private View view7f0902b2;
    private View view7f0902b3;
    private View view7f0902ba;

    /**
     * Uses the window's decor view as the root, so every view in the activity's content can be
     * found.
     */
    @UiThread
    public ElderSearchActivity_ViewBinding(ElderSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElderSearchActivity_ViewBinding(final ElderSearchActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.elder_search_tv_address, "field 'mElderSearchTvAddress' and method 'onViewClicked'");
        target.mElderSearchTvAddress = Utils.castView(view, R.id.elder_search_tv_address, "field 'mElderSearchTvAddress'", TextView.class);
        view7f0902b7 = view;
        // The debouncing listener filters rapid repeat clicks before doClick passes the view on to
        // the activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click method are only found and cast into their fields.
        target.mElderSearchTvCount = Utils.findRequiredViewAsType(source, R.id.elder_search_tv_count, "field 'mElderSearchTvCount'", TextView.class);
        target.mElderSearchTvTips = Utils.findRequiredViewAsType(source, R.id.elder_search_tv_tips, "field 'mElderSearchTvTips'", TextView.class);
        target.mElderSearchTvCurrentCenter = Utils.findRequiredViewAsType(source, R.id.elder_search_tv_center, "field 'mElderSearchTvCurrentCenter'", TextView.class);
        target.mElderSearchRvCenter = Utils.findRequiredViewAsType(source, R.id.elder_search_rv_center, "field 'mElderSearchRvCenter'", RecyclerView.class);
        target.mElderSearchIvDetail = Utils.findRequiredViewAsType(source, R.id.elder_search_iv_detail, "field 'mElderSearchIvDetail'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.elder_search_ll_center, "field 'mElderSearchLlCenter' and method 'onViewClicked'");
        target.mElderSearchLlCenter = Utils.castView(view, R.id.elder_search_ll_center, "field 'mElderSearchLlCenter'", LinearLayout.class);
        view7f0902b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mElderSearchEdName = Utils.findRequiredViewAsType(source, R.id.elder_search_ed_name, "field 'mElderSearchEdName'", EditText.class);
        target.mElderSearchRvResult = Utils.findRequiredViewAsType(source, R.id.elder_search_rv_elder, "field 'mElderSearchRvResult'", RecyclerView.class);
        target.mElderSearchIvSearch = Utils.findRequiredViewAsType(source, R.id.elder_search_iv_search, "field 'mElderSearchIvSearch'", ImageView.class);
        target.mElderSearchSSL = Utils.findRequiredViewAsType(source, R.id.elder_search_ssl, "field 'mElderSearchSSL'", ScaleScrollView.class);
        target.mElderSearchIvBanne = Utils.findRequiredViewAsType(source, R.id.elder_search_iv_banner, "field 'mElderSearchIvBanne'", ImageView.class);
        target.mHeaderTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'mHeaderTitle'", LinearLayout.class);
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        target.mTvBg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'mTvBg'", TextView.class);
        // The two back views and the three no-data rows have no field in the activity; they are
        // found only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view7f090162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        view7f090385 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.elder_search_ll_disable, "method 'onViewClicked'");
        view7f0902b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.elder_search_ll_young, "method 'onViewClicked'");
        view7f0902b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.elder_search_tv_nursingHome, "method 'onViewClicked'");
        view7f0902ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the activity's views; subclasses overriding this must call it.
     */
    @Override
    @CallSuper
    public void unbind() {
        ElderSearchActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mElderSearchTvAddress = null;
        target.mElderSearchTvCount = null;
        target.mElderSearchTvTips = null;
        target.mElderSearchTvCurrentCenter = null;
        target.mElderSearchRvCenter = null;
        target.mElderSearchIvDetail = null;
        target.mElderSearchLlCenter = null;
        target.mElderSearchEdName = null;
        target.mElderSearchRvResult = null;
        target.mElderSearchIvSearch = null;
        target.mElderSearchSSL = null;
        target.mElderSearchIvBanne = null;
        target.mHeaderTitle = null;
        target.mHeaderTvTitle = null;
        target.mTvBg = null;

        // Removing the listeners drops the anonymous objects that reference the activity, so the
        // views no longer keep it reachable.
        view7f0902b7.setOnClickListener(null);
        view7f0902b7 = null;
        view7f0902b1.setOnClickListener(null);
        view7f0902b1 = null;
        view7f090162.setOnClickListener(null);
        view7f090162 = null;
        view7f090385.setOnClickListener(null);
        view7f090385 = null;
        view7f0902b2.setOnClickListener(null);
        view7f0902b2 = null;
        view7f0902b3.setOnClickListener(null);
        view7f0902b3 = null;
        view7f0902ba.setOnClickListener(null);
        view7f0902ba = null;
    }
}

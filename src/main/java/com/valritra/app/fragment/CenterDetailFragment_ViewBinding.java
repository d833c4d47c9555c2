/*
 * Connects the fragment's five annotated view fields to views found by id under the given root,
 * checking each one's type. unbind sets those fields to null and drops the fragment reference, so
 * the instance works only once. A second unbind throws IllegalStateException.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.valritra.app.R;

public class CenterDetailFragment_ViewBinding implements Unbinder {
    private CenterDetailFragment target;

    /**
     * findRequiredViewAsType throws if an id is missing from source or the view has a different
     * type, so a layout change that removes one of these ids fails here.
     */
    public CenterDetailFragment_ViewBinding(CenterDetailFragment target, View source) {
        this.target = target;

        target.mCenterDetailTvExpand = Utils.findRequiredViewAsType(source, R.id.center_detail_tv_expand, "field 'mCenterDetailTvExpand'", TextView.class);
        target.mCenterDetailTvContent = Utils.findRequiredViewAsType(source, R.id.center_detail_tv_content, "field 'mCenterDetailTvContent'", TextView.class);
        target.mCenterDetailRvFunction = Utils.findRequiredViewAsType(source, R.id.center_detail_rv_function, "field 'mCenterDetailRvFunction'", RecyclerView.class);
        target.mCenterDetailIvPortrait = Utils.findRequiredViewAsType(source, R.id.center_detail_iv_portrait, "field 'mCenterDetailIvPortrait'", ImageView.class);
        target.mCenterDetailBanner = Utils.findRequiredViewAsType(source, R.id.center_detail_banner, "field 'mCenterDetailBanner'", Banner.class);
    }

    @Override
    public void unbind() {
        CenterDetailFragment target = this.target;
        // target is null after the first unbind, which makes a repeated call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCenterDetailTvExpand = null;
        target.mCenterDetailTvContent = null;
        target.mCenterDetailRvFunction = null;
        target.mCenterDetailIvPortrait = null;
        target.mCenterDetailBanner = null;
    }
}

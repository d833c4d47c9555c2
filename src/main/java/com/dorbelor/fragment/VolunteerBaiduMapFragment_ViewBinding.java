/*
 * Fills the six view fields of VolunteerBaiduMapFragment from the inflated layout by id, and sets
 * them back to null on unbind. findRequiredViewAsType throws if a view is missing or has the wrong
 * type, and the description string names the field in that error. unbind works only once, because
 * target is cleared on the first call.
 */
package com.dorbelor.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.valritra.app.R;
import com.dalmevex.widget.searchbar.SearchEditText;
import com.dorbelor.view.ServiceCenterCard;

public class VolunteerBaiduMapFragment_ViewBinding implements Unbinder {
    private VolunteerBaiduMapFragment target;

    @UiThread
    public VolunteerBaiduMapFragment_ViewBinding(VolunteerBaiduMapFragment target, View source) {
        this.target = target;

        // Each lookup passes the field's name, so a failed lookup reports which field it could not
        // bind.
        target.mLlTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'mLlTitle'", LinearLayout.class);
        target.mNapView = Utils.findRequiredViewAsType(source, R.id.baiduMap, "field 'mNapView'", MapView.class);
        target.mServiceCenterLayout = Utils.findRequiredViewAsType(source, R.id.service_center_layout, "field 'mServiceCenterLayout'", ServiceCenterCard.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.main_search, "field 'mSearchEditText'", SearchEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VolunteerBaiduMapFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call takes the branch above.
        this.target = null;

        target.mLlTitle = null;
        target.mNapView = null;
        target.mServiceCenterLayout = null;
        target.mTvSearch = null;
        target.mRecyclerView = null;
        target.mSearchEditText = null;
    }
}

/*
 * Binds the fragment's annotated fields to the views in its inflated layout and routes clicks on
 * five ids to onViewClicked. The constructor looks up each view by id, casts it to the field's
 * type and sets a debouncing click listener that forwards to the fragment. unbind reverses this by
 * clearing the fragment's fields and detaching the listeners, and it may run only once per
 * binding.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

public class CenterSmartDevicesFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; the second unbind call uses that null to detect that it has already
     * run.
     */
    private CenterSmartDevicesFragment target;

    /**
     * These references are kept only so that unbind can remove the click listeners later.
     */
    private View viewHeaderBack;
    private View viewRemove;
    private View viewSearch;
    private View viewAdd;
    private View viewStart;

    /**
     * The lookups need the root view that holds these ids; the description strings appear in the
     * error when a required view is missing or has the wrong type.
     */
    public CenterSmartDevicesFragment_ViewBinding(final CenterSmartDevicesFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType both finds the view and casts it, failing if the view is absent.
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        // This view fills a field and also gets a click listener, so it is found first and then
        // cast separately.
        view = Utils.findRequiredView(source, R.id.center_devices_tv_remove, "field 'mCenterDevicesTvMinus' and method 'onViewClicked'");
        target.mCenterDevicesTvMinus = Utils.castView(view, R.id.center_devices_tv_remove, "field 'mCenterDevicesTvMinus'", TextView.class);
        viewRemove = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // on plus or minus changes the count only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_devices_tv_add, "field 'mCenterDevicesTvPlus' and method 'onViewClicked'");
        target.mCenterDevicesTvPlus = Utils.castView(view, R.id.center_devices_tv_add, "field 'mCenterDevicesTvPlus'", TextView.class);
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mCenterDevicesTvName = Utils.findRequiredViewAsType(source, R.id.center_devices_tv_name, "field 'mCenterDevicesTvName'", TextView.class);
        target.mCenterDevicesTvStatus = Utils.findRequiredViewAsType(source, R.id.center_devices_tv_status, "field 'mCenterDevicesTvStatus'", TextView.class);
        target.mCenterDevicesTvRemainTime = Utils.findRequiredViewAsType(source, R.id.center_devices_tv_remain_time, "field 'mCenterDevicesTvRemainTime'", TextView.class);
        target.mCenterDevicesTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.center_devices_tv_total_money, "field 'mCenterDevicesTvTotalMoney'", TextView.class);
        target.mCenterDevicesEdCount = Utils.findRequiredViewAsType(source, R.id.center_devices_tv_count, "field 'mCenterDevicesEdCount'", EditText.class);
        target.mCenterDevicesRvOptions = Utils.findRequiredViewAsType(source, R.id.center_devices_rv_options, "field 'mCenterDevicesRvOptions'", RecyclerView.class);
        // The back and start views have no field in the fragment; they are found only to attach
        // the shared click handler.
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        viewHeaderBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.center_devices_tv_start, "method 'onViewClicked'");
        viewStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The search button is wired to the same handler as the other buttons.
        view = Utils.findRequiredView(source, R.id.center_devices_bt_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CenterSmartDevicesFragment target = this.target;
        // A second unbind fails here instead of clearing views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to these views.
        target.mHeaderTvTitle = null;
        target.mCenterDevicesTvMinus = null;
        target.mCenterDevicesTvPlus = null;
        target.mCenterDevicesTvName = null;
        target.mCenterDevicesTvStatus = null;
        target.mCenterDevicesTvRemainTime = null;
        target.mCenterDevicesTvTotalMoney = null;
        target.mCenterDevicesEdCount = null;
        target.mCenterDevicesRvOptions = null;

        // Listeners are removed before the references are cleared, so the released views no longer
        // hold the fragment through their handlers.
        viewRemove.setOnClickListener(null);
        viewRemove = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
        viewHeaderBack.setOnClickListener(null);
        viewHeaderBack = null;
        viewStart.setOnClickListener(null);
        viewStart = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}

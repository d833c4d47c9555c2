/*
 * Copies views out of an inflated StoreOrderDetailFragment layout into the fragment's fields, and
 * routes clicks on the header back view to the fragment's onViewClicked. The constructor does
 * every lookup at once against the given root view, so it must be called after that layout is
 * inflated. unbind reverses each assignment and removes the listener, and may run only once per
 * binding.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

/**
 * Implements butterknife's Unbinder so the fragment can hold this object and release the bindings
 * when its view goes away.
 */
public class StoreOrderDetailFragment_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind; a null value marks the binding as already released.
     */
    private StoreOrderDetailFragment target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was attached to.
     */
    private View headerLlBackView;

    public StoreOrderDetailFragment_ViewBinding(StoreOrderDetailFragment target, View source) {
        this.target = target;

        // Each lookup searches source by id and throws IllegalStateException if the view is
        // missing or of another class, and the quoted text names the field in that error. A layout
        // lacking any of these ids therefore fails here, not later with a null field.
        target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
        target.mStoreOderRecordDetailIv = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_iv, "field 'mStoreOderRecordDetailIv'", ImageView.class);
        target.mStoreOderRecordDetailTvName = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_name, "field 'mStoreOderRecordDetailTvName'", TextView.class);
        target.mStoreOderRecordDetailTvPrice = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_price, "field 'mStoreOderRecordDetailTvPrice'", TextView.class);
        target.mStoreOderRecordDetailTvTotal = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_total, "field 'mStoreOderRecordDetailTvTotal'", TextView.class);
        target.mStoreOderRecordDetailSaveMoney = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_save_money, "field 'mStoreOderRecordDetailSaveMoney'", TextView.class);
        target.mProductDetailTvSkuName = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_sku_name, "field 'mProductDetailTvSkuName'", TextView.class);
        target.mProductDetailTvDeliveryMethod = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_order_delivery_method, "field 'mProductDetailTvDeliveryMethod'", TextView.class);
        target.mProductDetailTvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_delivery_price, "field 'mProductDetailTvDeliveryPrice'", TextView.class);
        target.mStoreOderRecordDetailTvCount = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_count, "field 'mStoreOderRecordDetailTvCount'", TextView.class);
        target.mStoreOderRecordDetailTvOrderNum = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_order_num, "field 'mStoreOderRecordDetailTvOrderNum'", TextView.class);
        target.mStoreOderRecordDetailTvCreateTime = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_create_time, "field 'mStoreOderRecordDetailTvCreateTime'", TextView.class);
        target.mStoreOderRecordDetailTvSendingTime = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_sending_time, "field 'mStoreOderRecordDetailTvSendingTime'", TextView.class);
        target.mStoreOderRecordDetailTvDeliverTime = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_deliver_time, "field 'mStoreOderRecordDetailTvDeliverTime'", TextView.class);
        target.mStoreOderRecordDetailTvOperateTime = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_operate_time, "field 'mStoreOderRecordDetailTvOperateTime'", TextView.class);
        target.mStoreOderRecordDetailTvOderUserName = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_order_userName, "field 'mStoreOderRecordDetailTvOderUserName'", TextView.class);
        target.mStoreOderRecordDetailTvOderUserAddress = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_tv_order_userAddress, "field 'mStoreOderRecordDetailTvOderUserAddress'", TextView.class);
        target.mStoreOderRecordDetailRcRecommend = Utils.findRequiredViewAsType(source, R.id.store_oder_detail_rv_recommend, "field 'mStoreOderRecordDetailRcRecommend'", RecyclerView.class);
        View view;
        // Looked up as a plain View because only its click is needed, not a typed field.
        view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
        headerLlBackView = view;
        // The debouncing listener drops a click that follows another too closely, so a rapid
        // double tap on back is delivered as a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickedView is passed through so the fragment can tell by its id which view
                // fired.
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        StoreOrderDetailFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from keeping the old view tree reachable after its
        // view is destroyed.
        target.mHeaderTvTitle = null;
        target.mStoreOderRecordDetailIv = null;
        target.mStoreOderRecordDetailTvName = null;
        target.mStoreOderRecordDetailTvPrice = null;
        target.mStoreOderRecordDetailTvTotal = null;
        target.mStoreOderRecordDetailSaveMoney = null;
        target.mProductDetailTvSkuName = null;
        target.mProductDetailTvDeliveryMethod = null;
        target.mProductDetailTvDeliveryPrice = null;
        target.mStoreOderRecordDetailTvCount = null;
        target.mStoreOderRecordDetailTvOrderNum = null;
        target.mStoreOderRecordDetailTvCreateTime = null;
        target.mStoreOderRecordDetailTvSendingTime = null;
        target.mStoreOderRecordDetailTvDeliverTime = null;
        target.mStoreOderRecordDetailTvOperateTime = null;
        target.mStoreOderRecordDetailTvOderUserName = null;
        target.mStoreOderRecordDetailTvOderUserAddress = null;
        target.mStoreOderRecordDetailRcRecommend = null;

        // The anonymous listener captures target, so removing it also drops the view's reference
        // back to the fragment.
        headerLlBackView.setOnClickListener(null);
        headerLlBackView = null;
    }
}

/*
 * Fills the order detail fragment's view fields from an inflated layout and routes clicks on the
 * edit text and the header back area to the fragment's onViewClicked. The constructor must run
 * after the layout is inflated, because each lookup is required and fails with an exception naming
 * the field when the id is missing or the view has another type. unbind reverses the constructor:
 * it nulls every field it filled and detaches both click listeners. The two clickable views are
 * kept in fields only so unbind can reach them later. unbind may run once; a second call throws.
 */
package com.valritra.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valritra.app.R;

/**
 * Holds the fragment it bound; the fragment releases its views by calling unbind.
 */
public class UndoStoreOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private UndoStoreOrderDetailFragment target;

  /**
   * Kept so unbind can remove the listener set in the constructor.
   */
  private View mEditView;

  /**
   * The back area has no field on the fragment, so this reference is the only way unbind can reach
   * it.
   */
  private View mBackView;

  /**
   * source is the root of the inflated layout that holds every id looked up below.
   */
  public UndoStoreOrderDetailFragment_ViewBinding(final UndoStoreOrderDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.mHeaderTvTitle = Utils.findRequiredViewAsType(source, R.id.header_tv_title, "field 'mHeaderTvTitle'", TextView.class);
    target.mStoreOderRecordDetailIv = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_iv, "field 'mStoreOderRecordDetailIv'", ImageView.class);
    target.mStoreOderRecordDetailTvName = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_name, "field 'mStoreOderRecordDetailTvName'", TextView.class);
    target.mStoreOderRecordDetailTvPrice = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_price, "field 'mStoreOderRecordDetailTvPrice'", TextView.class);
    target.mStoreOderRecordDetailTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_totalPrice, "field 'mStoreOderRecordDetailTvTotalPrice'", TextView.class);
    target.mStoreOderRecordDetailTvCount = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_count, "field 'mStoreOderRecordDetailTvCount'", TextView.class);
    target.mStoreOderRecordDetailTvDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_delivery_price, "field 'mStoreOderRecordDetailTvDeliveryPrice'", TextView.class);
    target.mStoreOderRecordDetailTvSkuName = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_sku_name, "field 'mStoreOderRecordDetailTvSkuName'", TextView.class);
    target.mStoreOderRecordDetailLlPic = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_ll_pic, "field 'mStoreOderRecordDetailLlPic'", LinearLayout.class);
    target.mStoreOderRecordDetailRvPic = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_rv_pic, "field 'mStoreOderRecordDetailRvPic'", RecyclerView.class);
    target.mStoreOderRecordDetailTvOrderNum = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_order_num, "field 'mStoreOderRecordDetailTvOrderNum'", TextView.class);
    target.mStoreOderRecordDetailTvCreateTime = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_create_time, "field 'mStoreOderRecordDetailTvCreateTime'", TextView.class);
    target.mStoreOderRecordDetailTvSendingTime = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_sending_time, "field 'mStoreOderRecordDetailTvSendingTime'", TextView.class);
    target.mStoreOderRecordDetailTvDeliverTime = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_deliver_time, "field 'mStoreOderRecordDetailTvDeliverTime'", TextView.class);
    target.mStoreOderRecordDetailTvReservationTime = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_reservation_time, "field 'mStoreOderRecordDetailTvReservationTime'", TextView.class);
    target.mStoreOderRecordDetailTvOderUserName = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_order_userName, "field 'mStoreOderRecordDetailTvOderUserName'", TextView.class);
    target.mStoreOderRecordDetailTvOderUserAddress = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_tv_order_userAddress, "field 'mStoreOderRecordDetailTvOderUserAddress'", TextView.class);
    // The edit view is looked up once as a plain View because it both fills a field and gets a
    // listener; the message names both uses, so a missing id reports each of them.
    view = Utils.findRequiredView(source, R.id.undo_store_oder_detail_tv_edit, "field 'mStoreOderRecordDetailTvEdit' and method 'onViewClicked'");
    target.mStoreOderRecordDetailTvEdit = Utils.castView(view, R.id.undo_store_oder_detail_tv_edit, "field 'mStoreOderRecordDetailTvEdit'", TextView.class);
    mEditView = view;
    // The debouncing listener drops repeated taps that arrive while a click is still being
    // handled, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStoreOderRecordDetailRcRecommend = Utils.findRequiredViewAsType(source, R.id.undo_store_oder_detail_rv_recommend, "field 'mStoreOderRecordDetailRcRecommend'", RecyclerView.class);
    // Only a listener is set here; onViewClicked tells this view apart from the edit view by its
    // id.
    view = Utils.findRequiredView(source, R.id.header_ll_back, "method 'onViewClicked'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UndoStoreOrderDetailFragment target = this.target;
    // Guards against a second unbind, after which the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    target.mHeaderTvTitle = null;
    target.mStoreOderRecordDetailIv = null;
    target.mStoreOderRecordDetailTvName = null;
    target.mStoreOderRecordDetailTvPrice = null;
    target.mStoreOderRecordDetailTvTotalPrice = null;
    target.mStoreOderRecordDetailTvCount = null;
    target.mStoreOderRecordDetailTvDeliveryPrice = null;
    target.mStoreOderRecordDetailTvSkuName = null;
    target.mStoreOderRecordDetailLlPic = null;
    target.mStoreOderRecordDetailRvPic = null;
    target.mStoreOderRecordDetailTvOrderNum = null;
    target.mStoreOderRecordDetailTvCreateTime = null;
    target.mStoreOderRecordDetailTvSendingTime = null;
    target.mStoreOderRecordDetailTvDeliverTime = null;
    target.mStoreOderRecordDetailTvReservationTime = null;
    target.mStoreOderRecordDetailTvOderUserName = null;
    target.mStoreOderRecordDetailTvOderUserAddress = null;
    target.mStoreOderRecordDetailTvEdit = null;
    target.mStoreOderRecordDetailRcRecommend = null;

    // Listeners are removed because each anonymous listener holds the fragment; leaving them would
    // keep it reachable from the views.
    mEditView.setOnClickListener(null);
    mEditView = null;
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}

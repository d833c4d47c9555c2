/*
 * Renders a user's store orders and drives the actions each row offers for its status. convert
 * fills in the text and thumbnail, hides every action button, then re-shows only those the order
 * status code allows, and wires each button to a private helper. Cancelling and confirming receipt
 * both ask through a confirm dialog first, then send a request carrying the user id and token kept
 * in shared preferences. A successful receipt confirmation posts a refresh event for the order
 * list instead of editing the adapter's data. Server messages and failures appear as short toasts
 * through showMsg.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.bean.StoreOrderRecordBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.DoubleClickListener;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class StoreRecordListAdapter extends BaseQuickAdapter<StoreOrderRecordBean.DataDTO.CommodityListDTO, BaseViewHolder> implements LoadMoreModule {

    public StoreRecordListAdapter(int layoutResId, List<StoreOrderRecordBean.DataDTO.CommodityListDTO> data) {
        super( layoutResId, data );
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreOrderRecordBean.DataDTO.CommodityListDTO dataBean) {

        TextView tvStore = helper.findView( R.id.ad_store_record_list_tv_store );
        TextView tvStatus = helper.findView( R.id.ad_store_record_list_tv_status );
        TextView tvName = helper.findView( R.id.ad_store_record_list_tv_name );
        TextView tvTotalPrice = helper.findView( R.id.ad_store_record_list_tv_total_price );
        TextView tvNum = helper.findView( R.id.ad_store_record_list_tv_count );
        TextView tvReviews = helper.findView( R.id.ad_store_record_list_tv_reviews );
        TextView tvPay = helper.findView( R.id.ad_store_record_list_tv_pay );
        TextView tvConfirmReceipt = helper.findView( R.id.ad_store_record_list_tv_receive );
        TextView tvBuyMore = helper.findView( R.id.ad_store_record_list_tv_buy_more );
        TextView tvCancel = helper.findView( R.id.ad_store_record_list_tv_cancel );
        ImageView ivImg = helper.findView( R.id.ad_store_record_list_iv_img );

        String url = dataBean.commodityThumbnail;
        ImageUtil.loadUrl( getContext(), url, ivImg, "circle" );
        String storeName = dataBean.abbrName;
        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        tvStore.setText( "" + storeName );
        tvName.setText( "" + dataBean.commodityName );
        tvTotalPrice.setText( "￥" + dataBean.totalPrice );
        // The count is wrapped in fixed text on both sides, so a commodityNum of 3 becomes "共3件".
        tvNum.setText( "共" + dataBean.commodityNum + "件" );
        // status stays empty for any code the chain below doesn't match, so the status view is
        // cleared for unknown codes.
        String status = "";
        String orderStatus = dataBean.orderStatus;

        // Rows are recycled, so every action button is reset to GONE before the branches turn on
        // the ones that apply; without this, a button shown for an earlier order in this view
        // would stay visible.
        tvPay.setVisibility( View.GONE );
        tvCancel.setVisibility( View.GONE );
        tvBuyMore.setVisibility( View.GONE );
        tvConfirmReceipt.setVisibility( View.GONE );
        // Codes 0 through 3 each show the receive button, 4 keeps it hidden, 8 shows pay and
        // cancel, and 9 and 5 only set a label, leaving every action hidden.
        if ("0".equals( orderStatus )) {
            status = "待发货";
            tvConfirmReceipt.setVisibility( View.VISIBLE );
        } else if ("1".equals( orderStatus )) {
            status = "待收货";
            tvConfirmReceipt.setVisibility( View.VISIBLE );
        } else if ("2".equals( orderStatus )) {
            status = "派送中";
            tvConfirmReceipt.setVisibility( View.VISIBLE );
        } else if ("3".equals( orderStatus )) {
            status = "已送达";
            tvConfirmReceipt.setVisibility( View.VISIBLE );
        } else if ("4".equals( orderStatus )) {
            status = "已完成";
            tvConfirmReceipt.setVisibility( View.GONE );
        } else if ("9".equals( orderStatus )) {
            status = "已取消";
        } else if ("8".equals( orderStatus )) {
            status = "待支付";
            tvPay.setVisibility( View.VISIBLE );
            tvCancel.setVisibility( View.VISIBLE );
        } else if ("5".equals( orderStatus )) {
            status = "退单";
        }
        // The review button is decided apart from the chain above: only a completed order (code 4)
        // whose isEvaluated is not "1" shows it, so isEvaluated "0" or null shows it and "1" hides
        // it.
        if ("4".equals( orderStatus )) {
            if ("1".equals( dataBean.isEvaluated )) {
                tvReviews.setVisibility( View.GONE );
            } else {
                tvReviews.setVisibility( View.VISIBLE );
            }
        } else {
            tvReviews.setVisibility( View.GONE );
        }
        tvStatus.setText( status );

        // Listeners are set again on every bind, replacing those left from the view's previous
        // item, so each closure acts on the dataBean currently shown.
        tvReviews.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviews( dataBean );
            }
        } );
        tvConfirmReceipt.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editRecordStatus( dataBean );
            }
        } );
        tvBuyMore.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Product detail is opened by sellId, and both prices are converted to strings
                // with "" + so the detail screen receives String extras under item_ori_price and
                // item_price.
                Intent intent = new Intent( getContext(), ProductsDetailActivity.class );
                intent.putExtra( "item_id", dataBean.sellId );
                intent.putExtra( "item_ori_price", "" + dataBean.commodityOriginalPrice );
                intent.putExtra( "item_price", "" + dataBean.commodityPrice );
                getContext().startActivity( intent );
                Log.e( "TAG", "id:" + dataBean.commodityId + ",查询详情原价：" + dataBean.commodityOriginalPrice + "会员价：" + dataBean.commodityPrice );
            }
        } );
        // payOder runs from onDoubleClick of DoubleClickListener, so when it fires depends on that
        // class, not on a plain click.
        tvPay.setOnClickListener( new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                payOder( dataBean );
            }
        } );
        tvCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvCancel( dataBean );
            }
        } );
    }

    /**
     * Asks for confirmation and, only on confirm, posts a cancel request keyed by
     * commodityOrderId, with the stored id as updateBy and the stored token. Both the raw response
     * body and any failure message are shown as toasts, and nothing here refreshes the list.
     */
    private void tvCancel(StoreOrderRecordBean.DataDTO.CommodityListDTO dataBean) {
        String title = "取消订单";//提示标题
        String content = "是否确定要取消当前订单？";//提示内容
        String confirmBTN = "确定";
        String cancelBTN = "再想想";
        DialogUtil.showDialog( getContext(), title, content, confirmBTN, cancelBTN, false, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                Map<String, String> orderCancelParam = new HashMap<>();
                orderCancelParam.put( "commodityOrderId", dataBean.commodityOrderId );
                orderCancelParam.put( "updateBy", SharePrefsUtil.getInstance().getString( "sp_id" ) );
                orderCancelParam.put( "token", SharePrefsUtil.getInstance().getString( "sp_token" ) );
                VolleyUtils.stringRequest( getContext(), HttpUrls.STORE_ORDER_CANCEL, orderCancelParam, Request.Method.POST, 55, new
                        VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String targetUrl, int currentRequestClass, String requestResult) {
                                showMsg( requestResult );
                            }

                            @Override
                            public void onFailure(String targetUrl, int currentRequestClass, String failureMsg) {
                                showMsg( failureMsg );
                            }
                        } );
            }

            @Override
            public void cancelClick() {
            }
        } );
    }

    /**
     * Shows a dialog that quotes totalPrice and includes a password field; on confirm, an empty
     * password produces a prompt toast.
     */
    private void payOder(StoreOrderRecordBean.DataDTO.CommodityListDTO dto) {
        DialogUtil.showDialog( getContext(), "温馨提示", "是否花费￥" + dto.totalPrice + "购买此商品", "确认", "取消", false, true, "请输入支付密码", true, new DialogUtil.DialogUtilListeners() {
            @Override
            public void confirmClick(String passWord) {

                if (TextUtils.isEmpty( passWord )) {
                    showMsg( "请填写支付密码" );
                }
            }

            @Override
            public void cancelClick() {
            }
        } );

    }

    /**
     * Passes commodityOrderId, not sellId, as item_id, together with an action_tag, to
     * HostFragmentActivity.
     */
    private void reviews(StoreOrderRecordBean.DataDTO.CommodityListDTO dto) {
        Intent intent = new Intent( getContext(), HostFragmentActivity.class );
        intent.putExtra( "action_tag", "store_oder_reviews" );
        intent.putExtra( "item_id", dto.commodityOrderId );
        getContext().startActivity( intent );
    }

    /**
     * Statuses outside the guard below open no dialog; confirming the dialog hands off to
     * editStatus, and cancelling sends nothing.
     */
    private void editRecordStatus(StoreOrderRecordBean.DataDTO.CommodityListDTO dataBean) {
        String status = dataBean.orderStatus;
        String title = "到货确认";
        String msg = "您是否已收到该订单商品？";
        String confirmBTN = "已收货";
        String cancelBTN = "取消";
        // Only shipped or delivered orders can be confirmed as received
        if ("1".equals( status ) | "2".equals( status ) | "3".equals( status )) {
            DialogUtil.showDialog( getContext(), title, msg, confirmBTN, cancelBTN, false, new DialogUtil.DialogUtilListener() {
                @Override
                public void confirmClick() {

                    editStatus( dataBean );
                }

                @Override
                public void cancelClick() {
                    // 取消不需要请求数据
                }
            } );
        }
    }

    /**
     * Sends the status change as a multipart post with empty file lists, setting orderStatus to
     * "4", the code convert treats as completed; the stored id goes in as userId here, unlike the
     * updateBy key used for cancelling.
     */
    private void editStatus(StoreOrderRecordBean.DataDTO.CommodityListDTO dto) {
        Map<String, Object> map = new HashMap<>();
        map.put( "commodityOrderId", dto.commodityOrderId );
        map.put( "userId", SharePrefsUtil.getInstance().getString( "sp_id" ) );
        map.put( "orderStatus", "4" );
        map.put( "token", SharePrefsUtil.getInstance().getString( "sp_token" ) );

        ArrayList<File> filePathList = new ArrayList<>();
        ArrayList<String> filePartNameList = new ArrayList<>();
        VolleyUtils.postMixedData( getContext(), HttpUrls.STORE_ORDER_RECORD_EDIT_STATUS,
                filePartNameList, filePathList, map, 12,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String targetUrl, int currentRequestClass, String requestResult) {
                        // The body is parsed as SimpleResultBean, and a code of 0 counts as
                        // success.
                        SimpleResultBean simpleResultBean = new Gson().fromJson( requestResult, SimpleResultBean.class );
                        if (simpleResultBean.code == 0) {
                            // On success the adapter changes none of its own data; it posts a
                            // RefreshDataEvent with REFRESH_STORE_ORDER_LIST so a subscriber
                            // holding the list reloads it, after which the row binds with status
                            // 4.
                            EventBus.getDefault().post( new RefreshDataEvent( EventBusConfig.REFRESH_STORE_ORDER_LIST, "订单列表" ) );
                        } else {
                            showMsg( simpleResultBean.msg );
                        }
                    }

                    @Override
                    public void onFailure(String targetUrl, int currentRequestClass, String failureMsg) {
                        showMsg( failureMsg );
                    }
                } );
    }

    /**
     * Skips the toast when the context or the message is null, such as a request that fails with a
     * null failureMsg.
     */
    public void showMsg(String msg) {
        Context context = getContext();
        if (context != null && msg != null) {
            Toast.makeText( context, msg, Toast.LENGTH_SHORT ).show();
        }
    }

}

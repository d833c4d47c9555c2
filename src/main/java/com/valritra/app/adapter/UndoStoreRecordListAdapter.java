package com.valritra.app.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.bean.StoreOrderRecordBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ContactUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 代办界面adapter
 */

public class UndoStoreRecordListAdapter extends BaseQuickAdapter<StoreOrderRecordBean.DataDTO.CommodityListDTO, BaseViewHolder> implements LoadMoreModule {
    private final Gson mGson  = new Gson();
    public UndoStoreRecordListAdapter(int layoutResId, @Nullable List<StoreOrderRecordBean.DataDTO.CommodityListDTO> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final StoreOrderRecordBean.DataDTO.CommodityListDTO dataBean) {
        TextView tv_status = helper.findView(R.id.ad_store_record_list_undo_tv_status);//状态
        TextView tv_name = helper.findView(R.id.ad_store_record_list_undo_tv_name);//商品名称
        TextView tv_total_price = helper.findView(R.id.ad_store_record_list_undo_tv_total_price);//总价
        TextView tv_count = helper.findView(R.id.ad_store_record_list_undo_tv_count);//数量
        TextView tv_deal = helper.findView(R.id.ad_store_record_list_undo_tv_deal);//底部操作
        TextView tv_pre_time = helper.findView(R.id.ad_store_record_list_undo_tv_pre_time);//预约配送时间
        TextView tv_username = helper.findView(R.id.ad_store_record_list_undo_tv_username);
        TextView tv_tel = helper.findView(R.id.ad_store_record_list_undo_tv_tel);
        TextView tv_address = helper.findView(R.id.ad_store_record_list_undo_tv_address);
        String detailAddress = dataBean.detailAddress;
        tv_address.setText(""+detailAddress);
        tv_username.setText(dataBean.userName);
        tv_tel.setText(""+dataBean.phone);
        ImageView iv_img = helper.findView(R.id.ad_store_record_list_undo_iv_img);
        String commodityThumbnail = dataBean.commodityThumbnail;//图片地址
        ImageUtil.loadUrl(getContext(), commodityThumbnail, iv_img, "circle");
        tv_name.setText(""+dataBean.commodityName);
        tv_total_price.setText(dataBean.totalPrice+"￥");
        tv_count.setText("共"+dataBean.commodityNum+"件");
        String intStatus = dataBean.orderStatus;
        tv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactUtil.telephoneCall(getContext(),dataBean.phone);
            }
        });
        // 0待处理，1待派送，2派送中，3已送达，4已完成，9已取消
        String tv_status_text = "";
        String tv_deal_text = "";
        if ("0".equals(intStatus)){
            tv_pre_time.setText("");
            tv_deal.setVisibility(View.GONE);
            tv_status_text = "待处理";
            tv_deal_text = "";
        }else if ("1".equals(intStatus)){
            tv_pre_time.setText("预约配送时间："+dataBean.reservationTime);
            tv_deal.setVisibility(View.VISIBLE);
            tv_status_text = "待派送";
            tv_deal_text = "开始派送";

        }else if ("2".equals(intStatus)){
            tv_pre_time.setText("配送时间："+dataBean.dispatchTime);
            tv_deal.setVisibility(View.VISIBLE);
            tv_status_text = "派送中";
            tv_deal_text = "确认送达";

        }else if ("3".equals(intStatus)){
            tv_pre_time.setText("送达时间："+dataBean.deliverTime);
            tv_deal.setVisibility(View.GONE);
            tv_status_text = "已送达";
            tv_deal_text = "";

        }else if ("4".equals(intStatus)){
            tv_pre_time.setText("送达时间："+dataBean.deliverTime);
            tv_deal.setVisibility(View.GONE);
            tv_status_text = "已完成";
            tv_deal_text = "";

        }else if ("9".equals(intStatus)){
            tv_pre_time.setText("");
            tv_deal.setVisibility(View.GONE);
            tv_status_text = "已取消";
            tv_deal_text = "";
        }
        tv_status.setText(tv_status_text);
        tv_deal.setText(tv_deal_text);
        tv_deal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(intStatus)){
                    editRecordStatus(dataBean);
                }else {
                    Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                    intent.putExtra("item_id",dataBean.commodityOrderId);
                    intent.putExtra("action_tag", "store_record_detail_undo");//进入待办详情
                    getContext().startActivity(intent);
                }
            }
        });
    }

    private void editRecordStatus(final StoreOrderRecordBean.DataDTO.CommodityListDTO dataBean) {
        String status = "";
        String msg = "";
        if ("1".equals(dataBean.orderStatus)){//开始派送
            status = "2";
            msg = "是否开始派送此订单";
        }else if ("2".equals(dataBean.orderStatus)){//确认送达
            status = "3";
            msg = "是否已送达";
        }else {
            return;
        }
        final String finalStatus = status;
        DialogUtil.showDialog(getContext(), " ", msg, "确定", "取消", false, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                EditStatus(dataBean, finalStatus);
            }

            @Override
            public void cancelClick() {

            }
        });
    }
    private void EditStatus(StoreOrderRecordBean.DataDTO.CommodityListDTO dataBean, String status) {
        Map<String, Object> params = new HashMap<>();
        params.put("commodityOrderId", dataBean.commodityOrderId);
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("orderStatus", status);
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        ArrayList<File> mediaList = new ArrayList<>();
        ArrayList<String> mediaVideoList = new ArrayList<>();
        VolleyUtils.postMixedData(getContext(), HttpUrls.STORE_ORDER_RECORD_EDIT_STATUS, mediaVideoList, mediaList, params, 12, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, final String response) {
                showMsg(response);
                SimpleResultBean resultBean = mGson.fromJson(response, SimpleResultBean.class);
                if (resultBean.code==0){
                    EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.REFRESH_STORE_ORDER_LIST, "订单列表"));
                }
                showMsg(resultBean.msg);
            }

            @Override
            public void onFailure(String tag, int code, String response) {
                showMsg(response);
            }
        });

    }
    /**
     * 封装的显示短暂time提示文字的Toast方法
     *
     * @param text 需要显示的文字，并且是短time的显示
     */
    public void showMsg(String text) {
        if (getContext() == null || text == null) {
            return;
        }
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}

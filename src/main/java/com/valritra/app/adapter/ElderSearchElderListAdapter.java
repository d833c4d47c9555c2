/*
 * Binds each elder found by a keyword search into a list row with name, sex, age, address, a
 * care-level label, a portrait loaded from the server, and a status badge shown only for one
 * category. Paging comes from the LoadMoreModule interface. Every row is filled independently in
 * convert, and the stored context is used only to load the portrait.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.view.CircleImageView;

import java.util.List;

/**
 * 搜索关键字匹配的老人列表
 */
public class ElderSearchElderListAdapter extends BaseQuickAdapter<CustomerListBean.DataBean, BaseViewHolder>
        implements LoadMoreModule {
    
    private final String mRight;
    private Context mContext;

    public ElderSearchElderListAdapter(Context context, int layoutResId, @Nullable List<CustomerListBean.DataBean> data) {
        super(layoutResId, data);
        mContext = context;
        mRight = SharePrefsUtil.getInstance().getString("sp_right");
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerListBean.DataBean item) {
        // Concatenating with an empty string turns a null NAME into the text "null" instead of
        // throwing, and the same holds for ADDRESS below.
        helper.setText(R.id.ad_center_elder_tv_name, "" + item.NAME);

        TextView tvAddress = helper.findView(R.id.ad_center_elder_tv_address);
        TextView tvStatus = helper.findView(R.id.ad_center_elder_tv_status);

        helper.setText(R.id.ad_center_elder_tv_sex, item.SEX);
        helper.setText(R.id.ad_center_elder_tv_age, AppUtil.getAgeFromBirthTime(item.BIRTHDAY));

        // 仅入住老人显示在住/出院状态
        if ("入住老人".equals(item.CATEGORY)) {
            // Visibility is set in both branches because row views are recycled. Without that, a
            // badge left visible by an earlier row would also show on rows of other categories.
            tvStatus.setVisibility(View.VISIBLE);
            // Any access_status other than "out", including null, gets the in-residence badge.
            if ("out".equals(item.access_status)) {
                tvStatus.setText("出院");
                tvStatus.setBackgroundColor(Color.parseColor("#E4E2E2"));
                tvStatus.setTextColor(Color.parseColor("#878484"));
            } else {
                tvStatus.setText("在住");
                tvStatus.setBackgroundColor(Color.parseColor("#fa7aa0"));
                tvStatus.setTextColor(Color.parseColor("#ffffff"));
            }
        } else {
            tvStatus.setVisibility(View.GONE);
        }

        tvAddress.setText("" + item.ADDRESS);

        CircleImageView civ = (CircleImageView) helper.getView(R.id.ad_center_elder_iv_portrait);
        // The portrait URL is the base URL, then a fixed thumbnail folder, then FACEPIC, so
        // FACEPIC "a.jpg" ends in "uploadFiles/uploadImgs/litimg/a.jpg".
        ImageUtil.loadUrl(mContext, Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/litimg/"
                + item.FACEPIC, civ, "circle");

        // LEVEL is turned into a string whatever its type. Only "2", "3" and "4" pick other
        // labels. Anything else, including "1" or a null LEVEL (which becomes "null"), keeps the
        // default "自理".
        String level = "" + item.LEVEL;
        String text = "自理";
        if ("2".equals(level)) {
            text = "半护";
        }
        if ("3".equals(level)) {
            text = "全护";
        }
        if ("4".equals(level)) {
            text = "特护";
        }
        helper.setText(R.id.ad_center_elder_tv_level, text);
    }
}

/*
 * Binds the service items within one category row. Each item shows its name and its price per
 * session in blue. A buy button is shown with a click handler only when an elder id was supplied.
 * Tapping it shows a short toast that buying is not yet open.
 */
package com.valritra.app.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.bean.ProjectServiceItem;

import java.util.List;

public class ProjectContentTypeItemAdapter extends BaseQuickAdapter<ProjectServiceItem.DataBean.ServiceItemListBean, BaseViewHolder> implements LoadMoreModule {

    private final String mAgedId;
    private Activity mAc;


    public ProjectContentTypeItemAdapter(int layoutResId, @Nullable List<ProjectServiceItem.DataBean.ServiceItemListBean> data, String elderId, Activity ac) {
        super(layoutResId, data);
        this.mAgedId = elderId;
        mAc = ac;
    }



    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProjectServiceItem.DataBean.ServiceItemListBean item) {
        helper.setText(R.id.ad_type_tv_name, item.serviceName);
        // The content text is written first and then replaced by the price in the same view. A
        // price of 50, for example, ends up as "50元/次".
        helper.setText(R.id.ad_type_tv_content, item.content);
        TextView mPrice = helper.findView(R.id.ad_type_tv_content);
        mPrice.setTextColor(Color.parseColor("#2877D5"));
        mPrice.setText(item.price+"元/次");
        TextView mBuy = helper.findView(R.id.ad_type_tv_buy);
        // The elder id comes from the parent list adapter; when it is null the button's visibility
        // is not touched here.
        if (mAgedId!=null){
            mBuy.setVisibility(View.VISIBLE);
            mBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getContext(),"购买功能暂未开放", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}

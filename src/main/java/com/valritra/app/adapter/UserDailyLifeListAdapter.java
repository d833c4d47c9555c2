package com.valritra.app.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.bean.DailyLifeBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

/**
 * Description: 生活日记列表adapter
 */

public class UserDailyLifeListAdapter extends BaseQuickAdapter<DailyLifeBean.DataBean.TextRecordListBean, BaseViewHolder> implements LoadMoreModule {

    public UserDailyLifeListAdapter(int layoutResId, @Nullable List<DailyLifeBean.DataBean.TextRecordListBean> data) {
        super(layoutResId, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, final DailyLifeBean.DataBean.TextRecordListBean dataBean) {
        String CREATE_TIME = dataBean.CREATE_TIME;
        helper.setText(R.id.ad_userInfo_dailyLife_tv_title, dataBean.CONTENT);
        LinearLayout ll_data = helper.findView(R.id.ad_userInfo_dailyLife_ll_data);
        // 复用的条目需先清掉上次添加的图片
        ll_data.removeAllViews();
        if ( dataBean.urlList!=null) {
            for (int i = 0; i < dataBean.urlList.size(); i++) {
                String path = Constants.getBaseUrl(false) + dataBean.urlList.get(i).PATH;
                Log.e("daa", "图片数量地址：" + path);
                ImageView view2 = new ImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(330,330);
                layoutParams.setMargins(10, 0, 5, 0);
                view2.setLayoutParams(layoutParams);
                view2.setAdjustViewBounds(true);
                ImageUtil.loadUrlWithRadius(getContext() , path,view2, Constants.IMAGE_CIRCLE,8);
                view2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                        intent.putExtra("ID",0);
                        intent.putExtra("urls",new String[]{path});
                        getContext().startActivity(intent);
                    }
                });
                ll_data.addView(view2);
            }
        }
    }
}

/*
 * Binds one worker row per item in one of two layouts, chosen by the tag given to the constructor.
 * With tag "Sa" the row shows name, duty and a portrait. With any other tag it shows the name and
 * a blue phone number that dials when tapped. In both layouts, tapping the row opens
 * EmployeeWorkRecordActivity for that worker with its user id, rights and name as extras, unless
 * the name contains 民政.
 */
package com.valritra.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.activity.EmployeeWorkRecordActivity;
import com.valritra.app.base.SC105ProjectWorkerBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ContactUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.SharePrefsUtil;

import java.util.List;

public class ProjectWorkerTypeListAdapter extends BaseQuickAdapter<SC105ProjectWorkerBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    private String mTag;
    private String mCurrentUserRight;//当前员工的权限

    public ProjectWorkerTypeListAdapter(String tag, int layoutResId, List<SC105ProjectWorkerBean.DataBean> data) {
        super(layoutResId, data);
        mTag = tag;
        // The right is read from the shared preferences only once, when the adapter is built, so a
        // later change to "sp_right" is not seen by this instance.
        SharePrefsUtil sp = SharePrefsUtil.getInstance();
        mCurrentUserRight = sp.getString("sp_right");
    }

    @Override
    protected void convert(BaseViewHolder holder, final SC105ProjectWorkerBean.DataBean dataBean) {
        View view = null;
        if ("Sa".equals(mTag)) {
            holder.setText(R.id.ad_reform_tv_name, dataBean.NAME);
            holder.setText(R.id.ad_reform_tv_duty, dataBean.duties);
            view = holder.findView(R.id.ad_reform_ll);
            ImageView iv_portrait = holder.findView(R.id.ad_reform_iv_portrait);
            String imgUrl;
            // YLZiDuan1 is a file name placed under uploadFiles/uploadImgs/ after the address from
            // Constants.getBaseUrl(false). An empty or null value falls back to a fixed image
            // address.
            if (!TextUtils.isEmpty(dataBean.YLZiDuan1)) {
                imgUrl = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + dataBean.YLZiDuan1;
            } else {
                imgUrl = "http://images.example/uploadFiles/informationRecord/20211202/e92958cdc8b645908b6e10ab84ca8889.jpeg";
            }
            // Drawn with Constants.IMAGE_CIRCLE and a radius of 35.
            ImageUtil.loadUrlWithRadius(getContext(), imgUrl, iv_portrait, Constants.IMAGE_CIRCLE, 35.0F);
        } else {
            //姓名
            holder.setText(R.id.ad_type_tv_name, dataBean.NAME);
            //电话
            holder.setText(R.id.ad_type_tv_content, dataBean.PHONE);
            TextView tv_phone = holder.findView(R.id.ad_type_tv_content);
            // The number is recolored on every bind. A tap passes the raw PHONE string to
            // ContactUtil.telephoneCall.
            tv_phone.setTextColor(Color.parseColor("#2877D5"));
            tv_phone.setText(dataBean.PHONE);
            tv_phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ContactUtil.telephoneCall(getContext(), dataBean.PHONE);
                }
            });
            view = holder.findView(R.id.ad_type_item);
        }
        // view is the root of whichever layout was bound above, so one listener serves both
        // branches.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rows whose name contains 民政 ignore the tap and open nothing.
                if (dataBean.NAME.contains("民政")) {
                    return;
                }
                Intent intent = new Intent(getContext(), EmployeeWorkRecordActivity.class);
                intent.putExtra("sp_id", dataBean.USER_ID);
                intent.putExtra("sp_right", dataBean.RIGHTS);
                intent.putExtra("sp_user_name", dataBean.NAME);
                getContext().startActivity(intent);
            }
        });
    }
}

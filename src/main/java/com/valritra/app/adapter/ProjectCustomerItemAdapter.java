/*
 * Binds one service-object row on a project's detail screen: name and phone, address, a status
 * label worked out from DEL_FLAG, and a round portrait. The tag given at construction decides
 * whether the status label shows; with "Sa" it is hidden. Tapping the row opens
 * AgedComplexFileActivity with the elder's id, name and the project id, while tapping the orders
 * text opens ServiceMainActivity with only the elder's id.
 */
package com.valritra.app.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.activity.AgedComplexFileActivity;
import com.valritra.app.activity.ServiceMainActivity;
import com.valritra.app.base.SC105ProjectCustomerBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.List;

//项目详情 - 服务对象
public class ProjectCustomerItemAdapter extends BaseQuickAdapter<SC105ProjectCustomerBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    private List<SC105ProjectCustomerBean.DataBean> mCustomerList;
    private String mTag;
    private String mProjectId;

    /**
     * tag is read on every bind to decide whether the status label shows; projectId is only passed
     * on to the archive screen when a row is tapped.
     */
    public ProjectCustomerItemAdapter(String tag, int layoutResId, List<SC105ProjectCustomerBean.DataBean> data, String projectId) {
        super(layoutResId, data);
        mTag = tag;
        mProjectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SC105ProjectCustomerBean.DataBean item) {
        // Name and phone are joined with " | "; string concatenation turns a null field into the
        // text "null" rather than failing.
        baseViewHolder.setText(R.id.ad_project_customer_item_tv_name, item.NAME + " | " + item.PHONE);
        baseViewHolder.setText(R.id.ad_project_customer_item_tv_address, item.ADDRESS);

        TextView tv_serving = baseViewHolder.findView(R.id.ad_project_customer_item_tv_status);
        TextView tv_orders = baseViewHolder.findView(R.id.ad_project_customer_item_tv_orders);
        if ("Sa".equals(mTag)) {
            tv_serving.setVisibility(View.GONE);
        } else {
            // DEL_FLAG is compared as a string: "2" to "5" each pick their own label, and any
            // other value, null included, falls through to the in-service label.
            if ("2".equals(item.DEL_FLAG))
                tv_serving.setText("拒绝服务");
            else if ("3".equals(item.DEL_FLAG))
                tv_serving.setText("外地居住");
            else if ("4".equals(item.DEL_FLAG))
                tv_serving.setText("住院");
            else if ("5".equals(item.DEL_FLAG))
                tv_serving.setText("去世");
            else
                tv_serving.setText("服务中");
        }


        ImageView iv_portrait = baseViewHolder.findView(R.id.ad_project_customer_item_iv_portrait);
        // The portrait starts as a fixed default image address and is only replaced when FACEPIC
        // holds text.
        String imgUrl = "http://portal.example/uploadFiles/informationRecord/20211202/e92958cdc8b645908b6e10ab84ca8889.jpeg";
        if (!TextUtils.isEmpty(item.FACEPIC)) {
            // A non-empty FACEPIC is a file name appended under uploadFiles/uploadImgs/ on the
            // base URL.
            imgUrl = Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + item.FACEPIC;
        }
        // The image is loaded in circle mode with a radius of 35.
        ImageUtil.loadUrlWithRadius(getContext(), imgUrl, iv_portrait, Constants.IMAGE_CIRCLE, 35);


        //点击整个条目
        LinearLayout ll_customer = baseViewHolder.findView(R.id.ShadowLayout_shadow);
        ll_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), AgedComplexFileActivity.class);
                // The same three extras, age_id, sp_user_name and projectId, are what the
                // second-level row also sends to this screen.
                intent.putExtra("age_id", item.ELDERUSER_ID);
                intent.putExtra("sp_user_name", item.NAME);
                intent.putExtra("projectId", mProjectId);
                getContext().startActivity(intent);
            }
        });

        //点击订单
        tv_orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ServiceMainActivity.class);
                // The orders screen gets only age_id, with no project id or name.
                intent.putExtra("age_id", item.ELDERUSER_ID);
                getContext().startActivity(intent);
            }
        });
    }
}

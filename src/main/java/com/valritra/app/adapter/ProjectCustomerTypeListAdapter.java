/*
 * Binds one elder in the second-level list shown under an expanded status group: their name, a
 * line naming the responsible staff, and two tap targets. The buy text opens
 * SC105ProjectContentActivity and the whole row opens AgedComplexFileActivity. Both send the same
 * extras, age_id and sp_user_name from the row's item and projectId from the constructor, so the
 * two screens get the same identifiers.
 */
package com.valritra.app.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.activity.AgedComplexFileActivity;
import com.valritra.app.activity.SC105ProjectContentActivity;
import com.valritra.app.base.SC105ProjectCustomerBean;

import java.util.List;

//项目详情 - 服务对象 第二层级
public class ProjectCustomerTypeListAdapter extends BaseQuickAdapter<SC105ProjectCustomerBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    private String mProjectId;

    /**
     * projectId is only stored to be sent as the projectId extra from either tap target.
     */
    public ProjectCustomerTypeListAdapter(String projectId, int layoutResId, List<SC105ProjectCustomerBean.DataBean> data) {
        super(layoutResId, data);
        mProjectId = projectId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SC105ProjectCustomerBean.DataBean item) {
        baseViewHolder.setText(R.id.ad_type_tv_name, item.NAME);
        // The fixed label is joined to LIABLE_PEOPLE_NAME, so a null name shows as the text
        // "null".
        baseViewHolder.setText(R.id.ad_type_tv_content, "责任医护："+item.LIABLE_PEOPLE_NAME);
        LinearLayout ll_item = baseViewHolder.findView(R.id.ad_type_item);
        TextView tv_buy = baseViewHolder.findView(R.id.ad_type_tv_buy);

        //购买
        tv_buy.setVisibility(View.VISIBLE);
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SC105ProjectContentActivity.class);
                intent.putExtra("age_id", item.ELDERUSER_ID);
                intent.putExtra("sp_user_name", item.NAME);
                intent.putExtra("projectId", mProjectId);
                getContext().startActivity(intent);
            }
        });


        //点击整个条目
        ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row opens the same archive screen with the same extras as the first-level
                // customer item adapter.
                Intent intent = new Intent(getContext(), AgedComplexFileActivity.class);
                intent.putExtra("age_id", item.ELDERUSER_ID);
                intent.putExtra("sp_user_name", item.NAME);
                intent.putExtra("projectId", mProjectId);
                getContext().startActivity(intent);
            }
        });
    }
}

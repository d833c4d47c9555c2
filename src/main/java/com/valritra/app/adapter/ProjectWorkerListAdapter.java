/*
 * Shows a project's staff as groups by role type, each collapsed to a title bar with a count that
 * expands to a nested list. Unlike the customer groups, the nested rows come already in each
 * group's data, so every bind builds a ProjectWorkerTypeListAdapter over item.data and sends no
 * request. The tag given at construction is passed on unchanged to each nested adapter. Expanding
 * a group calls the listener's showList; collapsing only swaps visibility back.
 */
package com.valritra.app.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.WorkerTypeBean;

import java.util.List;

//项目人员列表 一级
public class ProjectWorkerListAdapter extends BaseQuickAdapter<WorkerTypeBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Notified when a group expands; may be null.
     */
    private CheckDetailClickListener mClickListener;
    private List<WorkerTypeBean.DataBean> mWorkerList;
    /**
     * Passed unchanged to every nested adapter this one creates.
     */
    private String mTag;

    /**
     * data holds the groups; each group's own data list feeds its nested adapter.
     */
    public ProjectWorkerListAdapter(String tag, int layoutResId, List<WorkerTypeBean.DataBean> data, CheckDetailClickListener clickListener) {
        super(layoutResId, data);
        mTag = tag;
        mClickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WorkerTypeBean.DataBean item) {
        // The title and count are written to both the collapsed and the expanded bar, so either
        // one shows the same values.
        baseViewHolder.setText(R.id.ad_customer_tv_title, item.title);
        baseViewHolder.setText(R.id.ad_customer_tv_count, item.count);
        baseViewHolder.setText(R.id.ad_customer_tv_count_detail, item.count);
        baseViewHolder.setText(R.id.ad_customer_tv_title_detail, item.title);
        // Role types 1 to 6 each pick their own icon.
        if (1 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.drawable.icon_project_worker_manager1);
        } else if (2 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.drawable.icon_project_doctor1);
        } else if (3 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.drawable.icon_project_nurse1);
        } else if (4 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.drawable.icon_project_workers1);
        } else if (5 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.drawable.icon_project_worker_jianguan1);
        } else if (6 == item.type) {
            baseViewHolder.setImageResource(R.id.ad_customer_iv_type, R.drawable.icon_project_worker_dudao1);
        }
        LinearLayout title = baseViewHolder.findView(R.id.ad_customer_ll_title);
        LinearLayout detail = baseViewHolder.findView(R.id.ad_customer_ll_detail);
        RecyclerView recyclerView = baseViewHolder.findView(R.id.ad_customer_Rv);
        // Each bind starts the group collapsed, so an expanded group collapses again when its view
        // is rebound.
        title.setVisibility(View.VISIBLE);
        detail.setVisibility(View.GONE);

        // A new nested adapter is made on every bind, reusing the customer type-item layout, with
        // item.data handed in directly as its list.
        ProjectWorkerTypeListAdapter adapter = new ProjectWorkerTypeListAdapter(mTag, R.layout.adapter_project_customer_type_item, item.data);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        //点击展开
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detail.setVisibility(View.VISIBLE);
                title.setVisibility(View.GONE);
                if (mClickListener != null)
                    mClickListener.showList();
            }
        });

        //点击收起
        detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                detail.setVisibility(View.GONE);
                title.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Supplied by the owning screen; showList is invoked each time a group expands.
     */
    public interface CheckDetailClickListener {
        void showList();

        void hideList();

    }
}

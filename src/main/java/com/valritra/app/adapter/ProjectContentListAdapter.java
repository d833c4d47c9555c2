/*
 * Shows service categories as collapsible rows. Each row has a checkbox header, an arrow icon and
 * a nested vertical list of the category's service items. Checking the header selects the arrow
 * and shows the nested list. Unchecking reverses both. The elder id and activity given to the
 * constructor are passed down unchanged to a new ProjectContentTypeItemAdapter built for each row
 * on every bind.
 */
package com.valritra.app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.activity.SC105ProjectContentActivity;
import com.valritra.app.base.WorkerTypeBean;
import com.valritra.app.base.bean.ProjectServiceItem;

import java.util.List;

public class ProjectContentListAdapter extends BaseQuickAdapter<SC105ProjectContentActivity.ProjectItem.DataBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * Stored from the constructor; the interface declares no methods, so nothing is called on it.
     */
    private CheckDetailClickListener mClickListener;
    private final String mAgedId;
    private final Activity mAc;
    private List<WorkerTypeBean.DataBean> mWorkerList;


    public ProjectContentListAdapter(int layoutResId, @Nullable List<SC105ProjectContentActivity.ProjectItem.DataBean> data, CheckDetailClickListener listener, String agedId, Activity ac) {
        super(layoutResId, data);
        this.mClickListener = listener;
        this.mAgedId = agedId;
        this.mAc = ac;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SC105ProjectContentActivity.ProjectItem.DataBean item) {
        CheckBox cb = helper.findView(R.id.ad_content_status_cb);
        ImageView mIconArrows = helper.findView(R.id.ad_content_status_iv);
        RecyclerView rv = helper.findView(R.id.ad_content_rv);
        String name = item.name;
        cb.setText(name);
        // Each bind starts collapsed: the checked state, the arrow's selected state and the list's
        // visibility are reset before the listener is attached, so a reused row does not carry
        // over the expand state of another category.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(false);
        mIconArrows.setSelected(false);
        rv.setVisibility(View.GONE);
        // The arrow's selected state and the list's visibility always follow the checkbox, so the
        // two cannot drift apart.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mIconArrows.setSelected(b);
                if (b) {
                    rv.setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.GONE);
                }
            }
        });

        List<ProjectServiceItem.DataBean.ServiceItemListBean> list = item.list;
        // A new nested adapter is built on each bind, so a reused row shows only the current
        // category's items.
        ProjectContentTypeItemAdapter adapter = new ProjectContentTypeItemAdapter(R.layout.adapter_project_customer_type_item, list,mAgedId,mAc);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    public interface CheckDetailClickListener {

    }

}

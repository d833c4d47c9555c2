/*
 * Shows a list of workers with name and round thumbnail, with checkboxes only for the
 * morning-meeting tag, and remembers checked rows in a set so recycled views redraw the right
 * state. Each bind removes the old checkbox listener, restores the checked state and status icon
 * from the set, then attaches a new listener that updates both.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.CenterWorkerListBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 员工列表
 */
public class CenterWorkerListAdapter extends BaseQuickAdapter<CenterWorkerListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    private String mTag;
    private Context mContext;
    /**
     * Holds selected beans across view recycling; membership depends on the bean's equals and
     * hashCode.
     */
    private final Set<CenterWorkerListBean.DataBean> mSelected = new HashSet<>();

    public CenterWorkerListAdapter(Context context, String tag, int layoutResId, @Nullable List<CenterWorkerListBean.DataBean> data) {
        super(layoutResId, data);
        this.mContext = context;
        this.mTag = tag;
    }

    @Override
    protected void convert(BaseViewHolder holder, final CenterWorkerListBean.DataBean commodityBean) {

        holder.setText(R.id.ad_worker_selector_tv, ""+commodityBean.NAME);

        final CheckBox select = (CheckBox) holder.findView(R.id.ad_worker_selector_cb);
        // Only this tag makes the checkbox visible; other tags leave whatever visibility the view
        // already has.
        if ("action_tag_morning_meeting".equals(mTag)) {
            select.setVisibility(View.VISIBLE);
        }
        ImageView iv = (ImageView) holder.getView(R.id.ad_worker_selector_iv);
        final ImageView iv_tag = (ImageView) holder.getView(R.id.ad_worker_selector_iv_status);

        // YLZiDuan1 is used as the thumbnail file name under the litimg folder.
        ImageUtil.loadUrl(mContext, Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/litimg/" + commodityBean.YLZiDuan1,
                iv, "circle");

        // Cleared first so setChecked on a recycled view does not fire the previous row's listener
        // and add or remove the wrong bean.
        select.setOnCheckedChangeListener(null);
        select.setChecked(mSelected.contains(commodityBean));
        iv_tag.setVisibility(select.isChecked() ? View.VISIBLE : View.GONE);
        select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    mSelected.add(commodityBean);
                    iv_tag.setVisibility(View.VISIBLE);
                } else {
                    mSelected.remove(commodityBean);
                    iv_tag.setVisibility(View.GONE);
                }

            }
        });
    }

}

/*
 * Binds charity and training activities into a list. convert fills the text fields, loads a
 * rounded local icon through Glide, and derives the status button's label, background and color
 * from activity_status. For some statuses it also attaches a click handler through joinActivity.
 * That handler either shows a hint toast or asks for confirmation in a dialog, depending on
 * whether the activity needs an application.
 */
package com.valritra.app.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.ActivitiesBean;
import com.valritra.app.utils.DensityUtils;
import com.valritra.app.view.AlertDialog;
import com.valritra.app.view.RoundedCornersTransform;

import java.util.List;

/**
 * 爱心活动列表
 */
public class LoveActivityListAdapter extends BaseQuickAdapter<ActivitiesBean.DataBean, BaseViewHolder> {


    public LoveActivityListAdapter(int layoutResId, List<ActivitiesBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivitiesBean.DataBean dataBean) {
        //人数是否限制
        String num = "" + dataBean.join_number;
        // A join_number of 0 means there is no cap and shows the no-limit label. Otherwise the
        // count reads joined over cap, so 3 joined out of 20 shows as 3/20.
        String numType;
        if (num.equals("0")) {
            numType = "不限";
        } else {
            numType = dataBean.joined_number + "/" + num;
        }
        helper.setText(R.id.ac_tv_title, dataBean.title);
        // Only type "1" gets the charity label; every other value, null included, is shown as
        // training.
        if ("1".equals(dataBean.activity_type)) {
            helper.setText(R.id.ac_tv_type, "爱心公益");
        } else {
            helper.setText(R.id.ac_tv_type, "学习培训");
        }
        helper.setText(R.id.ac_tv_count, "人数：" + numType);
        helper.setText(R.id.ac_tv_time, "开始时间：" + dataBean.start_time);
        helper.setText(R.id.ac_tv_target, "服务对象：" + dataBean.service_object);
        TextView tvState = (TextView) helper.getView(R.id.ac_tv_status);
        // A recycled row may carry an earlier row's gray text and join handler, so both are reset.
        if (tvState.getTag(R.id.ac_tv_status) == null) {
            // On the first bind of this view, its original text colors are saved as a tag keyed by
            // the view's own id. Every later bind restores them before the gray cases below can
            // override them.
            tvState.setTag(R.id.ac_tv_status, tvState.getTextColors());
        }
        tvState.setTextColor((ColorStateList) tvState.getTag(R.id.ac_tv_status));
        tvState.setOnClickListener(null);
        tvState.setClickable(false);
        ImageView ivType = (ImageView) helper.getView(R.id.ac_iv_type);
        // The corner radius is 10 dp converted to pixels; the boolean flags on the next line are
        // passed to RoundedCornersTransform unchanged.
        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtils.dip2px(getContext(), 10));
        transform.setNeedCorner(true, false, true, false);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.color_F4F4F4)
                .transform(transform)
                .placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img);
        int imgId;
        if ("1".equals(dataBean.activity_type)) {
            imgId = R.mipmap.icon_activity_detail;
        } else {
            imgId = R.mipmap.icon_activity_detail;
        }
        Glide.with(getContext()).load(imgId).apply(requestOptions).into(ivType);
        String tvStateText = "";
        // Status 0 gets a join handler but still falls into the else branch below, so it is
        // labelled as not started.
        if ("0".equals(dataBean.activity_status)) {
            joinActivity(dataBean, tvState);
        }
        int tvStateBg = R.drawable.bg_bt_gradient_orange;
        // Status 1 splits on sign_in. Users already signed in see the in-progress label with no
        // handler; everyone else gets the join handler and the can-join label. Any other status
        // starts as not started, and statuses 2 and 3 then override the text, color and background
        // with gray. Unknown values keep the not-started label and the orange background.
        if ("1".equals(dataBean.activity_status)) {
            if ("1".equals(dataBean.sign_in)) {
                tvStateText = "参与中";
            } else {
                joinActivity(dataBean, tvState);
                tvStateText = "可参与";
            }
        } else {
            tvStateText = "未开始";
        }
        if ("2".equals(dataBean.activity_status)) {
            tvState.setTextColor(Color.parseColor("#666666"));
            tvStateText = "已结束";
            tvStateBg = R.drawable.bg_bt_circle_gray;
        }
        if ("3".equals(dataBean.activity_status)) {
            tvState.setTextColor(Color.parseColor("#666666"));
            tvStateText = "已取消";
            tvStateBg = R.drawable.bg_bt_circle_gray;
        }
        tvState.setText(tvStateText);
        tvState.setBackgroundResource(tvStateBg);
    }

    /**
     * Installs the click handler on the status view and captures the bean, so the handler reads
     * the flags of the row it was bound for. An apply_need_audit of 0 shows a hint to scan on
     * site. A value of 1 with able_apply "true" opens a confirm dialog whose positive button shows
     * a toast and whose negative button runs no code of its own. Any other combination does
     * nothing on click.
     */
    private void joinActivity(ActivitiesBean.DataBean dataBean, TextView tvState) {
        tvState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("0".equals(dataBean.apply_need_audit)) {
                    showMsg("该活动不需要申请，请在活动时间在活动地扫码参加");
                } else if ("1".equals(dataBean.apply_need_audit) && "true".equals(dataBean.able_apply)) {
                    new AlertDialog(getContext()).builder()
                            .setTitle("提示")
                            .setMsg("确定申请参加该活动？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(getContext(), "您的申请已提交，", Toast.LENGTH_SHORT).show();
                                }
                            })
                            .setNegativeButton("再想想", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                }


            }
        });
    }

    /**
     * Skips the toast when there is no context or no message.
     */
    public void showMsg(final String str) {
        if (getContext() != null && str != null)
            Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }

}

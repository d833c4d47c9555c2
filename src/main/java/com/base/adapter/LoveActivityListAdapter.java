/*
 * Binds each activity record into a list row, showing its title, category, participant count,
 * start time, service target, a rounded image and a status badge. convert picks the badge text and
 * background from activity_status. For a not-started row, or an open row the user has not signed
 * in to, it calls joinActivity to attach a click handler, and the other statuses leave the badge
 * without one. Rows are recycled, so convert first restores the badge's original text colors and
 * removes any earlier listener before it applies the new state. showMsg is the toast helper that
 * the click handler uses.
 */
package com.base.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.aip.fl.widget.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;
import com.dalmevex.widget.AlertDialog;
import com.dalmevex.widget.RoundedCornersTransform;
import com.dorbelor.model.ActivitiesBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoveActivityListAdapter extends BaseQuickAdapter<ActivitiesBean.DataBean, BaseViewHolder> {


    public LoveActivityListAdapter(int layoutResId, @Nullable List<ActivitiesBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActivitiesBean.DataBean item) {

        // A join_number of 0 becomes the string "0". That replaces the joined/total ratio, for
        // example "3/20", with 不限.
        String joinNum = "" + item.join_number;
        String joinedNum = item.joined_number;
        String counts = joinedNum + "/" + joinNum;

        if (joinNum.equals("0")) {
            counts = "不限";
        }

        helper.setText(R.id.ac_tv_title, item.title);
        // Any activity_type other than "1", including null, is shown as 学习培训.
        if ("1".equals(item.activity_type)) {
            helper.setText(R.id.ac_tv_type, "爱心公益");
        } else {
            helper.setText(R.id.ac_tv_type, "学习培训");
        }
        helper.setText(R.id.ac_tv_count, "人数：" + counts);
        helper.setText(R.id.ac_tv_time, "开始时间：" + item.start_time);
        helper.setText(R.id.ac_tv_target, "服务对象：" + item.service_object);
        TextView tvStatus = helper.getView(R.id.ac_tv_status);
        // The first bind caches the badge's original ColorStateList as a tag keyed by the view's
        // own id. Later binds restore it, so the gray set for an ended or cancelled row does not
        // carry over to a recycled view.
        if (tvStatus.getTag(R.id.ac_tv_status) == null) {
            tvStatus.setTag(R.id.ac_tv_status, tvStatus.getTextColors());
        }
        tvStatus.setTextColor((ColorStateList) tvStatus.getTag(R.id.ac_tv_status));
        // Clears any handler left by the item this view showed before. Only the statuses that call
        // joinActivity below get a new one.
        tvStatus.setOnClickListener(null);
        tvStatus.setClickable(false);
        ImageView ivType = helper.getView(R.id.ac_iv_type);
        RoundedCornersTransform transform = new RoundedCornersTransform(getContext(), DensityUtils.dip2px(getContext(), 10));
        transform.setNeedCorner(true, false, true, false);
        RequestOptions options = new RequestOptions().placeholder(R.color.color_F4F4F4).
                transform(transform).
                placeholder(R.mipmap.default_img)
                .error(R.mipmap.default_img);
        Glide.with(getContext()).load(R.mipmap.icon_activity_detail).apply(options).into(ivType);
        // These defaults cover an activity_status outside "0" to "3": the badge reads 未开始, has the
        // orange background and gets no click handler.
        String status = "未开始";
        int color = R.drawable.bg_bt_gradient_orange;
        if ("0".equals(item.activity_status)) {
            status = "未开始";
            joinActivity(item, tvStatus);
        }
        if ("1".equals(item.activity_status)) {
            status = "可参与";
            // 是否在签到 0:未签 1:已签
            if ("1".equals(item.sign_in)) {
                status = "参与中";
            } else {
                // Only an open activity without a sign-in becomes clickable. A signed-in row shows
                // 参与中 and has no handler.
                joinActivity(item, tvStatus);
            }
        }
        if ("2".equals(item.activity_status)) {
            status = "已结束";
            tvStatus.setTextColor(Color.parseColor("#666666"));
            color = R.drawable.bg_bt_circle_gray;
        }
        if ("3".equals(item.activity_status)) {
            status = "已取消";
            tvStatus.setTextColor(Color.parseColor("#666666"));
            color = R.drawable.bg_bt_circle_gray;
        }

        tvStatus.setText(status);
        tvStatus.setBackgroundResource(color);

    }


    private void joinActivity(ActivitiesBean.DataBean item, TextView tvStatus) {
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply_need_audit and able_apply are read when the badge is tapped, not when the
                // row is bound. "0" shows a hint toast, and "1" with able_apply "true" opens a
                // confirm dialog. Any other combination does nothing.
                if ("0".equals(item.apply_need_audit)) {
                    showMsg("该活动不需要申请，请在活动时间在活动地扫码参加");
                } else if ("1".equals(item.apply_need_audit) && "true".equals(item.able_apply)) {
                    new AlertDialog(getContext()).builder()
                            .setTitle("提示")
                            .setMsg("确定申请参加该活动？")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(getContext(),"您的申请已提交，",Toast.LENGTH_SHORT).show();
                                }
                            }).setNegativeButton("再想想", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                }
            }
        });
    }


    /**
     * Returns silently when the adapter has no context or msg is null.
     */
    public void showMsg(String msg) {
        if (getContext() != null && msg != null) {
            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

}

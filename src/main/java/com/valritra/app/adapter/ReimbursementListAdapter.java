/*
 * Lists reimbursement claims with applicant, amount, number, date, a status badge and a name line
 * whose meaning depends on whether the viewer is a reviewer. A row's checkbox state is kept in
 * checkStatus, keyed by adapter position, so a recycled holder is restored on every bind. list
 * only sets how many positions initCheck fills: initData sizes it from the starting data, and
 * setDataSize from a count given later. A user toggle reports the position, the amount and the new
 * state to the registered SelectListener.
 */
package com.valritra.app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.MyReimbursementListBean;
import com.valritra.app.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReimbursementListAdapter extends BaseQuickAdapter<MyReimbursementListBean.DataBean.ReimbursementListBean, BaseViewHolder> implements LoadMoreModule {
    private List<MyReimbursementListBean.DataBean.ReimbursementListBean> mData;
    /**
     * Once initCheck has run, keys run from 0 to list.size() - 1. Keys at or beyond a smaller new
     * size are not removed.
     */
    private Map<Integer, Boolean> checkStatus = new HashMap<>();//用于记录每个CheckBox的选中状态
    /**
     * Holds one placeholder string per row; only its size is read.
     */
    private List list;//checkbox
    private boolean mIsReviewer;

    public ReimbursementListAdapter(int layoutResId, List<MyReimbursementListBean.DataBean.ReimbursementListBean> data, boolean isReviewer) {
        super(layoutResId, data);
        mData = data;
        mIsReviewer = isReviewer;
        initData();
    }

    @Override
    protected void convert(BaseViewHolder holder, MyReimbursementListBean.DataBean.ReimbursementListBean dataBean) {
        holder.setText(R.id.ad_reimburse_daily_item_tv_applicant, dataBean.userName);
        holder.setText(R.id.ad_reimburse_daily_item_tv_amount, dataBean.lowercaseMoney);
        String content = dataBean.content;

        // With empty content the content line is left blank, while number, date, status, name and
        // the copy click are still bound for it.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        // Only the text before the first "(" is kept and all spaces are removed: "交通 费(出差)"
        // becomes "交通费" and shows as "发生交通费支出". Content with no "(" keeps its full text, minus
        // spaces.
        String ArrayContent[] = content.split("\\(");
        String contentAll = ArrayContent.length > 1 ? content.substring(0, ArrayContent[0].length()) : content;
        contentAll = contentAll.replaceAll(" ", "");
        holder.setText(R.id.ad_reimburse_daily_item_tv_number, "" + dataBean.oddNum);
        holder.setText(R.id.ad_reimburse_daily_item_tv_content, content.isEmpty() ? "" : "发生" + contentAll + "支出");

        holder.setText(R.id.ad_reimburse_daily_item_tv_date, dataBean.applicationTime);
        String text = "";
        TextView tv_status = (TextView) holder.findView(R.id.ad_reimburse_daily_item_tv_status);
        TextView tvName = (TextView) holder.findView(R.id.ad_reimburse_daily_item_tv_name);
        // For non-reviewers the name line starts hidden on every bind and becomes visible only for
        // the "review" status, so a recycled row never keeps it from an earlier item.
        if (!mIsReviewer) {
            tvName.setVisibility(View.INVISIBLE);
        }
        //  审核状态：review 审核中，fail 审核不通过，complete 审核完成，finish 已打款
        String status = dataBean.auditingResult;
        if ("review".equals(status)) {
            if (!mIsReviewer) {
                tvName.setVisibility(View.VISIBLE);
            }
            tv_status.setBackgroundResource(R.color.white);
            tv_status.setTextColor(Color.parseColor("#323232"));
            text = "审核中";
        } else if ("fail".equals(status)) {
            tv_status.setBackgroundResource(R.drawable.bg_circle_line_red);
            tv_status.setTextColor(Color.parseColor("#ff0000"));
            text = "审核不通过";
        } else if ("complete".equals(status)) {
            tv_status.setBackgroundResource(R.drawable.bg_circle_right_green);
            tv_status.setTextColor(Color.parseColor("#64C8AA"));
            text = "审核完成";
        } else if ("finish".equals(status)) {
            tv_status.setBackgroundResource(R.drawable.bg_circle_right_green);
            tv_status.setTextColor(Color.parseColor("#64C8AA"));
            text = "已打款";
        } else {
            tv_status.setBackgroundResource(R.color.white);
            tv_status.setTextColor(Color.parseColor("#323232"));
            text = status;
        }

        tv_status.setText(text);
        // Reviewers see the applicant's name; everyone else sees the reviewer's name.
        if (mIsReviewer) {
            holder.setText(R.id.ad_reimburse_daily_item_tv_name, dataBean.userName + "（申请人）");
        } else {
            holder.setText(R.id.ad_reimburse_daily_item_tv_name, dataBean.auditingUserName + "（审核人）");
        }


        LinearLayout layout = holder.findView(R.id.ad_reimburse_daily_item_ll_number);
        // Tapping the number area copies oddNum through AppUtil.copyStr and shows a toast only
        // when that call returns true.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isCopy = AppUtil.copyStr(dataBean.oddNum, getContext());
                if (isCopy) {
                    Toast.makeText(getContext(), "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // super binds the item through convert first. The checkbox is handled here because its
        // state is keyed by position, not by item.
        super.onBindViewHolder(holder, position);
        CheckBox checkBox = holder.findView(R.id.ad_reimburse_daily_item_cb);
        // Nothing happens when the layout has no checkbox or no flags have been set yet. Otherwise
        // checkStatus must hold a key for this position, because unboxing a missing one throws.
        if (checkBox == null || checkStatus.size() == 0) {
            return;
        }
        //先设置null，保持原来的状态
        checkBox.setOnCheckedChangeListener(null);
        //从集合中获取对应位置到的对象，判断是否需要选中
        boolean ischeck = checkStatus.get(position);
        checkBox.setChecked(ischeck);
        //重新设置CheckBox状态
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //将CheckBox的选中状况记录下来
                checkStatus.put(position, isChecked);
                //调整选定条目
                if (mSelectListener != null) {
                    mSelectListener.selectPosition(position, mData.get(position).lowercaseMoney, isChecked);
                }
            }
        });
    }

    private void initData() {
        list = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            list.add("CheckBox" + i);
        }
        initCheck(false);
    }

    /**
     * Rebuilds the flag set for size rows, all unchecked. It does not rebind, so visible
     * checkboxes change only on their next bind.
     */
    public void setDataSize(int size) {
        list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add("CheckBox" + i);
        }
        initCheck(false);
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Flags are written without any listener, so SelectListener is not told about these
        // changes. notifyDataSetChanged then rebinds the checkboxes while their listeners are
        // detached.
        initCheck(true);
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void unSelectAll() {
        initCheck(false);
        notifyDataSetChanged();
    }

    public void initCheck(boolean flag) {
        for (int i = 0; i < list.size(); i++) {
            checkStatus.put(i, flag);
        }
    }

    //为了提供给外界修改的监听
    public ReimbursementListAdapter.SelectListener mSelectListener;

    // 对外提供选择选定条目时触发的事件
    public void setSelectListener(ReimbursementListAdapter.SelectListener selectListener) {
        mSelectListener = selectListener;
    }

    //提供一个接口，用于在选定某条目时触发
    public interface SelectListener {
        void selectPosition(int position, String money, boolean isChecked);
    }
}

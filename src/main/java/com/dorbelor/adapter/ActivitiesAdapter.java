/*
 * Binds each volunteer activity record in the supplied list to a list row, choosing the status
 * label, row background and join button text from the record's string flags. getView reuses a
 * recycled row or inflates one, fills every field, then attaches click listeners. The join button
 * opens the detail screen, shows a toast or asks for confirmation in a dialog. The two address
 * fields open the map screen with that address. Binding rewrites the item's able_apply flag for
 * ended and cancelled activities, so the button text and later clicks read the adjusted value.
 */
package com.dorbelor.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valritra.app.activity.VolunteerActivityDetailActivity;
import com.valritra.app.R;
import com.dalmevex.activity.MapLocationActivity;
import com.valritra.app.adapter.CommonAdapter;
import com.valritra.app.adapter.ViewHolder;
import com.valritra.app.view.AlertDialog;
import com.valritra.app.bean.ActivitiesBean;

import java.util.List;

public class ActivitiesAdapter extends CommonAdapter<ActivitiesBean.DataBean> {
    /**
     * Same list object handed to the superclass, kept by reference, so getCount reports its size
     * at call time, including changes the caller makes after construction.
     */
    private List<ActivitiesBean.DataBean> mData;
    /**
     * Overwritten for every row in getView, so a listener must not read it: binding the next row
     * changes it, which is why a per-row local copy is taken below.
     */
    private String mStatusStr;
    private int mClickTime;

    public ActivitiesAdapter(@NonNull Context context, List<ActivitiesBean.DataBean> data) {
        super(context, data, R.layout.adapter_volunteer_activity_item);
        mData = data;
    }

    public void refresh() {

    }

    @Override
    public void convert(ViewHolder viewHolder, ActivitiesBean.DataBean modelTemp) {

    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Inflates only when no recycled row is offered; a recycled row still carries the previous
        // item's texts, visibility and listeners, so every view below is set again
        // unconditionally.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.adapter_volunteer_activity_item, parent, false);
        }
        final ActivitiesBean.DataBean item = getItem(position);
        LinearLayout llLayout = convertView.findViewById(R.id.ac_item);
        TextView tvTitle = convertView.findViewById(R.id.ac_item_tv_title);
        TextView tvStartTime = convertView.findViewById(R.id.ac_item_tv_value_startTime);
        TextView tvEndTime = convertView.findViewById(R.id.ac_item_tv_value_ednTime);
        TextView tvContent = convertView.findViewById(R.id.ac_item_tv_content);
        TextView tvActivityTitle = convertView.findViewById(R.id.ac_item_tv_activity_title);
        LinearLayout llAward = convertView.findViewById(R.id.ac_item_ll_award);
        TextView tvAward = convertView.findViewById(R.id.ac_item_tv_award);
        RelativeLayout rlEndTime = convertView.findViewById(R.id.ac_item_rl_endTime);
        LinearLayout llCount = convertView.findViewById(R.id.ac_item_ll_count);
        LinearLayout llConvergeAddress = convertView.findViewById(R.id.ac_item_ll_converge_address);
        LinearLayout llTel = convertView.findViewById(R.id.ac_item_ll_tel);
        LinearLayout llName = convertView.findViewById(R.id.ac_item_ll_name);

        TextView tvCount = convertView.findViewById(R.id.ac_item_tv_count);
        TextView tvCountKey = convertView.findViewById(R.id.ac_item_tv_count_key);
        TextView tvTarget = convertView.findViewById(R.id.ac_item_tv_target);
        TextView tvAddress = convertView.findViewById(R.id.ac_item_tv_address);
        TextView tvConvergeAddress = convertView.findViewById(R.id.ac_item_tv_converge_address);

        //操作
        TextView operation = convertView.findViewById(R.id.ac_item_tv_operation);

        //状态
        TextView tvStatus = convertView.findViewById(R.id.ac_item_tv_status);

        tvStartTime.setText(item.start_time);
        tvEndTime.setText(item.end_time);
        tvActivityTitle.setText(item.title);
        tvContent.setText(item.content);
        tvAward.setText("❤×" + item.integral);
        String joinNumber = item.join_number + "";
        // A join_number of zero shows the unlimited label; otherwise the text is joined over
        // total, e.g. joined_number 5 and join_number 20 give "5/20". The comparison uses the
        // string form built by concatenation.
        tvCount.setText(joinNumber.equals("0") ? "不限" : item.joined_number + "/" + joinNumber);
        tvAddress.setText(item.address);
        tvConvergeAddress.setText(item.converge_address);
        tvTarget.setText(item.name);

        // These defaults apply when activity_status is none of 0 to 3, giving the not-started
        // label with the same background used for status 2.
        mStatusStr = "未开始";
        String bg = "#F3EEEE";
        // The four checks are separate ifs but test one value against distinct strings, so at most
        // one of them matches.
        if ("0".equals(item.activity_status)) {
            mStatusStr = "未开始";
            bg = "#C8E7E9";
        }
        if ("1".equals(item.activity_status)) {
            mStatusStr = "可参与";
            bg = "#F8DDE9";
        }
        if ("2".equals(item.activity_status)) {
            mStatusStr = "已结束";
            bg = "#F3EEEE";
            // Writes into the data item itself, not only the view, so the button text below and
            // the click handler both see applying as unavailable, and the value stays changed when
            // the row is bound again.
            item.able_apply = "false";
        }
        if ("3".equals(item.activity_status)) {
            mStatusStr = "已取消";
            bg = "#BDC0C4";
            item.able_apply = "false";
        }
        tvStatus.setText(mStatusStr);
        // parseColor takes the #RRGGBB strings chosen above; a string it cannot parse would throw
        // IllegalArgumentException.
        llLayout.setBackgroundColor(Color.parseColor(bg));
        // status of this row, kept for its click listener
        final String statusStr = mStatusStr;

        operation.setBackgroundResource(R.drawable.shape_square_right_red);
        // Signed-in rows always show the joined text; otherwise the text depends on able_apply,
        // which the status checks force to false for statuses 2 and 3, leaving the button blank
        // for those rows.
        if ("1".equals(item.sign_in)) {
            operation.setText("已参加");
        } else {
            if ("true".equals(item.able_apply)) {
                operation.setText("参加");
            } else {
                operation.setText("");
            }
        }
        operation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flags are read from the item when the click happens, not when the row was bound;
                // a signed-in row opens the detail screen with the item id under
                // volunteer_activity_id.
                if ("1".equals(item.sign_in)) {
                    operation.setText("已参加");
                    Intent intent = new Intent(mContext, VolunteerActivityDetailActivity.class);
                    intent.putExtra("volunteer_activity_id", item.id);
                    mContext.startActivity(intent);
                } else {
                    // Only the ended label returns here; a cancelled row goes on to the audit
                    // check, where able_apply is already false, so no dialog appears, though an
                    // apply_need_audit of 0 still shows its toast.
                    if (statusStr.equals("已结束")) {
                        Toast.makeText(mContext, "该活动已结束", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // An apply_need_audit of 0 only shows an informational toast; 1 offers the
                    // confirmation dialog only while able_apply is "true"; any other value does
                    // nothing.
                    if ("0".equals(item.apply_need_audit)) {
                        Toast.makeText(mContext, "该活动不需要申请，请在活动时间在活动地扫码参加", Toast.LENGTH_SHORT).show();
                    } else if ("1".equals(item.apply_need_audit)) {
                        if ("true".equals(item.able_apply)) {
                            // The positive handler shows a toast, and the negative handler has an
                            // empty body.
                            new AlertDialog(mContext).builder().setTitle("提示").setMsg("确定申请参加该活动？").setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(mContext, "您的申请已提交，", Toast.LENGTH_SHORT).show();
                                }
                            }).setNegativeButton("再想想", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();

                        }
                    }
                }
            }
        });

        // These sections are looked up and some are filled above, but they are hidden for every
        // row; setting GONE on each bind keeps recycled rows consistent.
        rlEndTime.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        llAward.setVisibility(View.GONE);
        llConvergeAddress.setVisibility(View.GONE);
        tvContent.setVisibility(View.GONE);
        llTel.setVisibility(View.GONE);
        llName.setVisibility(View.GONE);


        // Each address field opens the map screen with a Bundle holding its address string under
        // the key "address"; the listener captures this row's item and is replaced when the view
        // is rebound.
        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, MapLocationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("address", item.address);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

        });
        tvConvergeAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, MapLocationActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("address", item.converge_address);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }

        });

        return convertView;
    }
}

/*
 * Shows one employee's mixed daily work records in a RecyclerView: empty time slots, clock-in
 * entries, personal plans and summaries, work-communication items, field records, home-service
 * work orders and hospital records. onBindViewHolder reads each record's recordType and fills a
 * collapsed row. Ticking cb_detail expands the row and starts Volley POST requests for comments,
 * likes, media or inspection figures, which write into the same holder when they return. Deleting,
 * liking, commenting, finishing plans and ending services each go to the server, then report back
 * through ItemClickListener. mIsManage decides which actions are wired and whose user id goes out
 * as the target, and mLikeIds carries like ids between the comment loads and unliking.
 */
package com.manager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.checkinrecord.DoubleClickListener;
import com.base.adapter.CommentAdapter;
import com.base.bean.CommentDetailBean;
import com.base.bean.DailyWorkRecordItemDetailBean;
import com.base.bean.SimpleResultBeanStringCode;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.WorkOrderAppealActivity;
import com.dalmevex.activity.WorkSheetActivity;
import com.dalmevex.adapter.WorkRecordMediaAdapter;
import com.dalmevex.adapter.WorkRecordMediaAdapter.WorkRecordMedia;
import com.dalmevex.config.Constants;
import com.dalmevex.config.HttpUrls;
import com.valritra.app.bean.HomeWorkRecordMediaBean;
import com.dalmevex.utils.DialogUtil;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.PopUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends the raw RecyclerView.Adapter and never overrides getItemViewType, so every row uses the
 * single ItemViewHolder layout and onBindViewHolder casts the holder it receives to that type.
 */
public class EmployeeDailyWorkRecordAdapter extends RecyclerView.Adapter {
    //个人总结
    private static String PLAN_TYPE_SUMMARY = "workSummary";
    //个人计划
    private static String PLAN_TYPE_PERSONAL = "personalPlan";
    //工作交流
    private static String PLAN_TYPE_TASK_ARRANGEEMENT = "taskArrangement";
    /**
     * Held by reference, not copied. Row positions index straight into this list, and the same
     * position is later handed to removeIndex after a delete, so the owner of the list must keep
     * it in step with the adapter.
     */
    private List<ComplexEmployeeRecord> dataBeanList;
    private Activity mContext;
    private ItemClickListener mClickListener;
    /**
     * When true, the delete button stays hidden and no delete, appeal or scan handlers are wired.
     * Likes and new comments then name mRecordOwner and mRecordOwnerName as target and commentator
     * instead of the stored current user, and the end-service dialog is not attached.
     */
    private boolean mIsManage;
    private Gson mGson = new Gson();
    /**
     * One like id for the whole adapter. Each comment-detail load overwrites it with the current
     * user's like on that record; mLikeIds keeps that like id per record for unliking.
     */
    private String mLikeId;
    /**
     * Keyed by publicEventId. refreshCommentDetail removes the entry before it reads the server's
     * likes, so a record the user no longer likes has no id to send on unlike.
     */
    private Map<String, String> mLikeIds = new HashMap<>();
    /**
     * Reloaded from SharePrefsUtil on every bind and compared by name with arrangerName in
     * setPlanDataDetail to decide whether opening a communication item marks it read.
     */
    private String mCurrentUserName;
    /**
     * The userId given to the constructor. It is passed to showAddRecordMenu from empty slots and
     * is used as target_id and commentator_id when mIsManage is true.
     */
    private String mRecordOwner;
    private String mRecordOwnerName;
    /**
     * Filled once by initMap from the constructor. Its values go out as point_type, topic_type and
     * replay_type. A recordType with no entry yields null, which is then put into the request map
     * as is.
     */
    public Map<String, String> mTypeMap = new HashMap<>();

    /**
     * Stores the list, mode and record owner, then fills mTypeMap. initMap must run here, before
     * any like or comment request reads the map.
     */
    public EmployeeDailyWorkRecordAdapter(Activity context, List<ComplexEmployeeRecord> dataBeanList, boolean isManage, String userId, String userName) {
        this.dataBeanList = dataBeanList;
        this.mIsManage = isManage;
        this.mContext = context;
        this.mRecordOwner = userId;
        this.mRecordOwnerName = userName;
        initMap();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView, not the parent, adds the row
        // view, while the parent still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_employee_daily_work_record_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder rHolder, int position) {
        // Safe only because onCreateViewHolder always returns an ItemViewHolder.
        ItemViewHolder holder = (ItemViewHolder) rHolder;
        ComplexEmployeeRecord dataBean = dataBeanList.get(position);
        String time = dataBean.publicTime;
        mCurrentUserName = SharePrefsUtil.getInstance().getString("sp_user_name");
        // Runs first because it sets the icon, colours and default labels on tv_type and tv_name.
        // The branches below then overwrite these texts per record type.
        setBg(holder, dataBean);
        // Holders are recycled, so the status label, its click handler and the name's visibility
        // are reset here. A plan or work order bound earlier could otherwise leave its label and
        // listener on an unrelated row.
        holder.tv_home_status.setVisibility(View.GONE);
        holder.tv_home_status.setOnClickListener(null);
        holder.tv_name.setVisibility(View.VISIBLE);
        //空记录
        if (ComplexEmployeeDailyWorkRecordUtil.EMPTY.equals(dataBean.recordType)) {
            holder.ll_empty.setVisibility(View.VISIBLE);
            holder.ll_has_content.setVisibility(View.GONE);
            // For a value shaped like "yyyy-MM-dd HH:mm:ss" (19 characters), length − 9 = 10 and
            // length − 3 = 16, so the slot shows " HH:mm", the same span the other branches cut
            // with substring(10, 16).
            if (time != null && time.length() > 15) {
                holder.tv_time_empty.setText(time.substring(time.length() - 9, time.length() - 3));
            }
            // A double tap and a long press on an empty slot both open the add-record menu for
            // that slot's time. With no listener set, nothing happens.
            holder.ll_empty.setOnClickListener(new DoubleClickListener() {
                @Override
                public void onDoubleClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.showAddRecordMenu(mIsManage, mRecordOwner, mRecordOwnerName, dataBean.publicTime);
                    }
                }
            });
            holder.ll_empty.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.showAddRecordMenu(mIsManage, mRecordOwner, mRecordOwnerName, dataBean.publicTime);
                    }
                    // Returning false leaves the long press unconsumed, so other handlers on the
                    // view still receive it.
                    return false;
                }
            });

        } else {
            //个人工作计划
            if (ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(dataBean.recordType)) {
                setPlanMainData(holder, dataBean);
            } else {
                //签到签退
                if (ComplexEmployeeDailyWorkRecordUtil.CHECK_IN.equals(dataBean.recordType)) {
                    holder.ll_empty.setVisibility(View.GONE);
                    holder.ll_has_content.setVisibility(View.VISIBLE);
                    holder.tv_content.setText(dataBean.address);
                    holder.tv_complete_content.setText(dataBean.address);
                    if("up".equals(dataBean.TYPE)){
                        holder.tv_name.setText("上班打卡记录");
                    }else {
                        holder.tv_name.setText("下班打卡记录");
                    }
                    // Unlike the other branches, this takes characters 10 to 16 without checking
                    // the length, so a clock-in record needs a publicTime of at least 16
                    // characters here.
                    holder.tv_time.setText(time.substring(10, 16));
                } else {
                    //服务记录
                    holder.ll_empty.setVisibility(View.GONE);
                    holder.ll_has_content.setVisibility(View.VISIBLE);
                    String content = dataBean.publicContent;
                    // Collapsed rows show at most 12 characters. A 20-character text becomes its
                    // first 12 plus "...", a 12-character text is left as is, and
                    // tv_complete_content keeps the full text for the expanded state.
                    if (content != null && content.length() > 12) {
                        content = content.substring(0, 12) + "...";
                    }
                    holder.tv_content.setText(content);
                    holder.tv_complete_content.setText(dataBean.publicContent);
                    String name = dataBean.publicCustomerName;
                    if (!TextUtils.isEmpty(name)) {
                        holder.tv_name.setText(name);
                    } else {
                        holder.tv_name.setText("");
                    }
                    if (time != null && time.length() > 15) {
                        holder.tv_time.setText(time.substring(10, 16));
                    }
                }
            }
        }
        // A null comment bean makes showCommentPop post a new top-level comment on this record
        // rather than a reply.
        holder.ll_work_record_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCommentPop(mContext, holder, dataBean, null);
            }
        });
        // The CheckBox has already toggled by the time onClick runs, so isChecked is the new
        // state. Checked sends a like, unchecked sends an unlike.
        holder.cb_work_record_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.cb_work_record_like.isChecked()) {
                    pointPraise(dataBean, true);
                } else {
                    pointPraise(dataBean, false);
                }
            }
        });
        // 外勤记录
        if (ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(dataBean.recordType)) {
            holder.tv_home_status.setVisibility(View.GONE);
            // Each filePathList entry is appended to the base URL plus the
            // "uploadFiles/informationRecord/" folder. This differs from plan pictures, whose
            // paths are used exactly as stored. The strip is horizontal and is shown only once the
            // row is expanded.
            if (dataBean.filePathList != null && dataBean.filePathList.size() > 0) {
                List<WorkRecordMedia> mediaList = new ArrayList<>();
                for (int i = 0; i < dataBean.filePathList.size(); i++) {
                    mediaList.add(new WorkRecordMedia("图片", Constants.getBaseUrl(false) + "uploadFiles/informationRecord/" + dataBean.filePathList.get(i), null));
                }
                WorkRecordMediaAdapter mediaAdapter = new WorkRecordMediaAdapter(mContext, mediaList);
                holder.rv_data_collection.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                holder.rv_data_collection.setAdapter(mediaAdapter);
            }
        }
        // Collapsed binding (isDetail false) fills the work-order summary fields and, for a
        // running order, may attach the end-service dialog. It does not load any media here.
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType) |
                ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {
            setHomeDataDetail(holder, dataBean, false);
        }
        // The listener is removed before the box is unticked so that resetting a recycled holder
        // does not fire the previous row's handler, which would run showDetail or setBg with
        // another record.
        holder.cb_detail.setOnCheckedChangeListener(null);
        holder.cb_detail.setChecked(false);
        hideDetail(holder);
        // Expanding calls showDetail, which changes the content background and name colour.
        // Collapsing therefore reapplies setBg before hideDetail to bring back this record type's
        // colours.
        holder.cb_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                if (isChecked) {
                    showDetail(holder, dataBean);
                } else {
                    setBg(holder, dataBean);
                    hideDetail(holder);
                }
            }
        });
        // Runs last, so for an unstarted work order its scan handler replaces any click handler
        // the earlier steps left on tv_home_status.
        initOperateButtonByRecordType(holder, dataBean, position);
    }

    /**
     * Fills the collapsed row for plan records. The header text and status label depend on
     * plan_type: summary, personal plan, or anything else, which is treated as a communication
     * item.
     */
    private void setPlanMainData(@NonNull ItemViewHolder holder, ComplexEmployeeRecord dataBean) {
        String time = dataBean.publicTime;
        holder.ll_empty.setVisibility(View.GONE);
        holder.ll_has_content.setVisibility(View.VISIBLE);
        String end_time = dataBean.end_time;
        if (end_time != null && end_time.length() > 15) {
            // substring(5, 16) of "yyyy-MM-dd HH:mm:ss" yields "MM-dd HH:mm", dropping the year
            // and seconds.
            holder.tv_content.setText("计划完成：" + end_time.substring(5, 16));
        } else {
            holder.tv_content.setText("计划完成：无");
        }
        if (time != null && time.length() > 15) {
            holder.tv_time.setText(time.substring(10, 16));
        }
        //总结
        if (PLAN_TYPE_SUMMARY.equals(dataBean.plan_type)) {
            holder.tv_name.setVisibility(View.GONE);
            holder.tv_type.setText("个人总结");
        } else {
            //个人计划
            if (PLAN_TYPE_PERSONAL.equals(dataBean.plan_type)) {
                holder.tv_name.setVisibility(View.GONE);
                holder.tv_type.setText("个人计划");
                // Only unfinished personal plans ("1") get the status label. Its confirm dialog
                // uses the DialogUtilListeners variant, whose confirmClick supplies text that
                // finishPlan sends as remarks.
                if ("1".equals(dataBean.task_status)) {
                    holder.tv_home_status.setText("未完成");
                    holder.tv_home_status.setVisibility(View.VISIBLE);
                    holder.tv_home_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtil.showDialog(mContext, null, "是否已经完成该计划？",
                                    "确定", "取消", true, true, new DialogUtil.DialogUtilListeners() {
                                        @Override
                                        public void confirmClick(String msg) {
                                            finishPlan(dataBean.task_arrangement_id, msg);
                                        }

                                        @Override
                                        public void cancelClick() {

                                        }
                                    });

                        }
                    });
                }
            } else {
                //工作交流计划
                if (!TextUtils.isEmpty(dataBean.executorName)) {
                    // Executor names arrive comma-separated. Replacing every comma with a space
                    // turns "a,b,c" into "a b c".
                    holder.tv_name.setText(dataBean.executorName.replaceAll(",", " "));
                }
                holder.tv_type.setText("工作交流");
                if ("unread".equals(dataBean.message_status)) {
                    holder.tv_home_status.setText("未查看");
                    // bg_home_status_default is the label's background captured when the holder
                    // was created. Unread items get it back after a recycled row may have had the
                    // gray read background set.
                    holder.tv_home_status.setBackground(holder.bg_home_status_default);
                } else {
                    holder.tv_home_status.setText("已查看");
                    holder.tv_home_status.setBackgroundResource(R.drawable.bg_btn_login_gray);
                }
                holder.tv_home_status.setVisibility(View.VISIBLE);
            }
        }
        // This final setText replaces the planned-completion text written to tv_content above, so
        // the collapsed plan row ends up showing the content truncated to 12 characters.
        String content = dataBean.publicContent;
        if (content != null && content.length() > 12) {
            content = content.substring(0, 12) + "...";
        }
        holder.tv_content.setText(content);
    }

    /**
     * Puts a row back in its collapsed state: down arrow, comment area and all three detail panels
     * hidden, media strip hidden, and the truncated text shown in place of the full text.
     */
    private void hideDetail(ItemViewHolder holder) {
        holder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icom_mine_next_down));
        holder.item_rl_comment.setVisibility(View.GONE);

        holder.ll_plan_record_detail.setVisibility(View.GONE);
        holder.ll_home_record_detail.setVisibility(View.GONE);
        holder.ll_hospital_record_detail.setVisibility(View.GONE);

        holder.tv_margin.setVisibility(View.VISIBLE);
        holder.rv_data_collection.setVisibility(View.GONE);
        holder.tv_complete_content.setVisibility(View.GONE);
        holder.tv_content.setVisibility(View.VISIBLE);
        holder.ll_content.setVisibility(View.VISIBLE);
    }

    /**
     * The comment and like request starts before any panel is shown and fills the holder
     * asynchronously. The rest of the method then swaps the short text for the full text and opens
     * the panel that matches the record type.
     */
    private void showDetail(ItemViewHolder holder, ComplexEmployeeRecord dataBean) {
        refreshCommentDetail(holder, dataBean);
        holder.item_rl_comment.setVisibility(View.VISIBLE);

        holder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icom_mine_next_up));

        holder.tv_margin.setVisibility(View.VISIBLE);
        holder.ll_content.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.tv_name.setTextColor(Color.parseColor("#999999"));

        holder.tv_content.setVisibility(View.GONE);
        holder.tv_complete_content.setVisibility(View.VISIBLE);
        holder.tv_complete_content.setTextColor(Color.parseColor("#999999"));
        //居家服务处理
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType) |
                ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {
            // The panel is shown before it is filled. With isDetail true, setHomeDataDetail also
            // requests the media for started orders.
            holder.ll_home_record_detail.setVisibility(View.VISIBLE);
            setHomeDataDetail(holder, dataBean, true);
        }
        //住护记录
        else if (ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD.equals(dataBean.recordType)) {
            holder.ll_hospital_record_detail.setVisibility(View.VISIBLE);
            // Shows the enclosures already on the record and hides the inspection form. The server
            // request that follows can show the form and replace the media with its own enclosure
            // list.
            setHospitalDataDetail(holder, dataBean);
            //获取巡检记录详情
            getHospitalDailyWorkRecordDetail(holder, dataBean);

        }
        //工作计划 总结 交流
        else if (ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(dataBean.recordType)) {
            holder.tv_complete_content.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the content row's space in the layout while the
            // plan detail panel shows the full text.
            holder.ll_content.setVisibility(View.INVISIBLE);
            holder.ll_plan_record_detail.setVisibility(View.VISIBLE);
            setPlanDataDetail(holder, dataBean);
        } else {
            //快速记录
            if (ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(dataBean.recordType)) {
                holder.rv_data_collection.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Fills the expanded plan panel. Summaries hide remarks and finish time. Communication items
     * add the arranger and executors, and may mark themselves read. Pictures and video feed one
     * horizontal media strip.
     */
    private void setPlanDataDetail(@NonNull ItemViewHolder holder, ComplexEmployeeRecord dataBean) {
        holder.tv_plan_content.setText(dataBean.publicContent);
        String end_time = dataBean.end_time;
        if (end_time != null && end_time.length() > 15) {
            holder.tv_plan_end_time.setText("计划完成：" + end_time.substring(5, 16));
        }
        String finish_time = dataBean.actual_completion_time;
        // The finish-time line appears only when actual_completion_time has more than 15
        // characters. It is cut to "MM-dd HH:mm" the same way as the planned time.
        if (finish_time != null && finish_time.length() > 15) {
            holder.tv_plan_finish_time.setVisibility(View.VISIBLE);
            holder.tv_plan_finish_time.setText("实际完成：" + finish_time.substring(5, 16));
        } else {
            holder.tv_plan_finish_time.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(dataBean.remarks)) {
            holder.tv_plan_remark.setText("备注：" + dataBean.remarks);
        } else {
            holder.tv_plan_remark.setText("备注：无");
        }
        holder.tv_plan_remark.setVisibility(View.VISIBLE);
        holder.tv_plan_arranger.setVisibility(View.GONE);
        holder.tv_plan_remark_executorName.setVisibility(View.GONE);
        //总结
        if (PLAN_TYPE_SUMMARY.equals(dataBean.plan_type)) {
            holder.tv_plan_remark.setVisibility(View.GONE);
            holder.tv_plan_finish_time.setVisibility(View.GONE);

        } else if (PLAN_TYPE_TASK_ARRANGEEMENT.equals(dataBean.plan_type)) {
            holder.tv_plan_arranger.setVisibility(View.VISIBLE);
            holder.tv_plan_arranger.setText("交流发起人：" + dataBean.arrangerName);
            holder.tv_plan_remark_executorName.setText("" + dataBean.executorName);
            holder.tv_plan_remark_executorName.setVisibility(View.VISIBLE);
            // Marking read is skipped for the arranger, matched by display name, so only other
            // viewers clear the unread state. mCurrentUserName is read from preferences during
            // bind.
            if ("unread".equals(dataBean.message_status) && !mCurrentUserName.equals(dataBean.arrangerName)) {
                readMeg(dataBean, holder);
            }
        }
        List<WorkRecordMedia> mediaList = new ArrayList<>();
        if (!TextUtils.isEmpty(dataBean.picture_Path)) {
            // picture_Path holds comma-separated paths, each becoming one picture entry.
            // "a.jpg,b.jpg" gives two pictures, and a video, if present, is added after them.
            String[] media = dataBean.picture_Path.split(",");
            for (int i = 0; i < media.length; i++) {
                mediaList.add(new WorkRecordMediaAdapter.WorkRecordMedia("图片", media[i], null));
            }
        }
        if (!TextUtils.isEmpty(dataBean.video_path)) {
            mediaList.add(new WorkRecordMedia("视频", dataBean.video_path, null));
        }
        // With no pictures and no video, rv_plan_media is cleared.
        if (mediaList.size() > 0) {
            WorkRecordMediaAdapter mediaAdapter = new WorkRecordMediaAdapter(mContext, mediaList);
            holder.rv_plan_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.rv_plan_media.setAdapter(mediaAdapter);
        } else {
            holder.rv_plan_media.setAdapter(null);
        }
    }

    /**
     * Chooses the icon, header background and text colour per record type, and sets default type
     * and name labels. Color.parseColor throws on an empty string, so every branch below assigns
     * both layoutColor and textColor.
     */
    private void setBg(@NonNull ItemViewHolder holder, ComplexEmployeeRecord dataBean) {
        //头部背景颜色
        String layoutColor = "";
        //图标和字体背景颜色
        String textColor = "";
        //图标源
        int resId = 0;
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType) |
                ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {
            layoutColor = "#fdf1f5";
            holder.tv_type.setText("居家记录");
            resId = R.mipmap.icon_operation_menu_home;
            textColor = "#fb7aa0";
        }
        //住护记录
        else if (ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD.equals(dataBean.recordType)) {
            resId = R.mipmap.icon_operation_menu_hospital;
            layoutColor = "#fdf1f5";
            textColor = "#fb7aa0";
            holder.tv_type.setText("住养记录");
            // The hospital grade replaces only the background colour. Grade "5" also relabels the
            // type, and any grade outside "1"–"5" keeps the first background set above.
            if ("1".equals(dataBean.grade)) {
                layoutColor = "#fdf1f5";
            } else if ("2".equals(dataBean.grade)) {
                layoutColor = "#F4F63E";
            } else if ("3".equals(dataBean.grade)) {
                layoutColor = "#F6AD3E";
            } else if ("4".equals(dataBean.grade)) {
                layoutColor = "#F6533E";
            } else if ("5".equals(dataBean.grade)) {
                layoutColor = "#E7FAF6";
                holder.tv_type.setText("交接班记录");
            }
        } else if (ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(dataBean.recordType)) {
            //总结
            if (PLAN_TYPE_SUMMARY.equals(dataBean.plan_type)) {
                resId = R.mipmap.icon_operation_menu_summary;
                holder.tv_name.setText("个人总结");
                holder.tv_type.setText("个人总结");
            } else {
                //个人计划
                if (PLAN_TYPE_PERSONAL.equals(dataBean.plan_type)) {
                    resId = R.mipmap.icon_operation_menu_plan;
                    holder.tv_name.setText("个人计划");
                    holder.tv_type.setText("个人计划");
                } else {
                    //工作交流
                    resId = R.mipmap.icon_operation_menu_task;
                    if (!TextUtils.isEmpty(dataBean.executorName)) {
                        holder.tv_name.setText(dataBean.executorName.replaceAll(",", " "));
                    }
                    holder.tv_type.setText("工作交流");
                }
            }
            // The plan branch also writes the 12-character truncated content here, so the text is
            // right even when setBg is called again on collapse.
            String content = dataBean.publicContent;
            if (content != null && content.length() > 12) {
                content = content.substring(0, 12) + "...";
            }
            holder.tv_content.setText(content);
            layoutColor = "#fff5e9";
            textColor = "#ffa02c";
        } else {
            if (ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(dataBean.recordType)) {
                resId = R.mipmap.icon_operation_menu_outdoor;
                layoutColor = "#E7FAF6";
                holder.tv_type.setText("外勤记录");
                textColor = "#12cfa9";
            } else {
                if (ComplexEmployeeDailyWorkRecordUtil.CHECK_IN.equals(dataBean.recordType)){
                    resId = R.mipmap.icon_operation_menu_check_in;
                    layoutColor = "#E7FAF6";
                    holder.tv_type.setText("打卡记录");
                    textColor = "#12cfa9";
                }else {
                    resId = R.mipmap.icon_operation_menu_outdoor;
                    layoutColor = "#fdf1f5";
                    textColor = "#fb7aa0";
                }

            }

        }
        holder.ll_content.setBackgroundColor(Color.parseColor(layoutColor));
        holder.tv_type.setTextColor(Color.parseColor(textColor));
        holder.tv_name.setTextColor(Color.parseColor(textColor));
        holder.tv_content.setTextColor(Color.parseColor(textColor));
        // The type icon bitmap is decoded from resources on every call, so each bind and each
        // collapse decodes it again.
        holder.iv_type.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), resId));
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }


    /**
     * Every callback into the listener is null-checked, so when none is set, deletes, refreshes,
     * scans and add-menu requests finish without telling the host.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * A non-static inner class, so the constructor can read the adapter's mIsManage. It caches
     * every view a row may need, and the bind methods toggle visibility instead of inflating
     * different layouts.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cb_detail;
        private TextView tv_type;
        private ImageView iv_type;
        private TextView tv_time;
        private TextView tv_time_empty;
        private TextView tv_content;
        private TextView tv_name;
        private LinearLayout ll_content;
        private LinearLayout ll_has_content;
        private LinearLayout ll_empty;
        private LinearLayout ll_home_record_detail;
        private LinearLayout ll_hospital_record_detail;
        private LinearLayout ll_service_record_main_media;

        private ImageView iv_recording;
        private ImageView iv_picture;
        private ImageView iv_video;

        private TextView inspection_form_temp;
        private TextView inspection_form_cholesterol;
        private TextView inspection_form_rhytlm;
        private TextView inspection_form_bloodPressure;
        private TextView inspection_form_bloodSugar1;
        private TextView inspection_form_bloodSugar2;
        private TextView inspection_form_heartRate;
        private TextView inspection_form_pulseRate;

        private CheckBox checkBox;
        private TextView tv_margin;
        private LinearLayout ll_inspection_form;
        private ImageView iv_detail;
        private TextView tv_complete_content;
        private RelativeLayout item_rl_comment;
        private CheckBox cb_work_record_like;
        private CheckBox cb_home_record_like;
        private LinearLayout ll_work_record_comment;
        private LinearLayout ll_home_record_comment;
        private RecyclerView rv_comment;
        private RecyclerView rv_media;
        private RecyclerView rv_home_comment;
        private RecyclerView rv_home_media;
        private TextView tv_work_record_delete;
        private TextView tv_home_number;
        private TextView tv_home_apply;
        private TextView tv_home_startTime;
        private TextView tv_home_endTime;
        private TextView tv_home_preTime;
        private TextView tv_home_status;
        private Drawable bg_home_status_default;

        private RecyclerView rv_data_collection;

        private LinearLayout ll_plan_record_detail;
        private TextView tv_plan_content;
        private TextView tv_plan_end_time;
        private TextView tv_plan_arranger;
        private TextView tv_plan_finish_time;
        private TextView tv_plan_remark;
        private TextView tv_plan_remark_executorName;
        private RecyclerView rv_plan_media;


        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cb_detail = itemView.findViewById(R.id.record_cb_check_detail);
            tv_time = itemView.findViewById(R.id.record_tv_time);
            tv_time_empty = itemView.findViewById(R.id.record_tv_time_empty);
            tv_type = itemView.findViewById(R.id.record_tv_type);
            iv_type = itemView.findViewById(R.id.record_iv_type);
            tv_content = itemView.findViewById(R.id.record_tv_content);
            tv_name = itemView.findViewById(R.id.record_tv_name);
            ll_content = itemView.findViewById(R.id.record_ll_content);
            ll_empty = itemView.findViewById(R.id.record_ll_empty);
            ll_has_content = itemView.findViewById(R.id.record_ll_has_content);
            ll_home_record_detail = itemView.findViewById(R.id.item_home_record_ll_root);
            ll_hospital_record_detail = itemView.findViewById(R.id.item_hospital_record_ll_root);
            ll_inspection_form = itemView.findViewById(R.id.ll_item_inspection_form);
            ll_service_record_main_media = itemView.findViewById(R.id.item_record_ll_media);
            inspection_form_temp = itemView.findViewById(R.id.tv_inspection_temp);
            inspection_form_cholesterol = itemView.findViewById(R.id.tv_inspection_cholesterol);
            inspection_form_rhytlm = itemView.findViewById(R.id.tv_inspection_heart_rhythm);
            inspection_form_bloodPressure = itemView.findViewById(R.id.tv_inspection_blood_pressure);
            inspection_form_bloodSugar1 = itemView.findViewById(R.id.tv_inspection_blood_sugar1);
            inspection_form_bloodSugar2 = itemView.findViewById(R.id.tv_inspection_blood_sugar2);
            inspection_form_heartRate = itemView.findViewById(R.id.tv_inspection_heart_rate);
            inspection_form_pulseRate = itemView.findViewById(R.id.tv_inspection_pulse_rate);
            // inspection_form_bloodPressure is looked up a second time with the same id, so it
            // holds the same view as before.
            inspection_form_bloodPressure = itemView.findViewById(R.id.tv_inspection_blood_pressure);
            tv_margin = itemView.findViewById(R.id.tv_margin);
            iv_detail = itemView.findViewById(R.id.item_service_record_iv_detail);
            tv_complete_content = itemView.findViewById(R.id.record_tv_complete_content);
            item_rl_comment = itemView.findViewById(R.id.item_rl_comment);
            cb_work_record_like = itemView.findViewById(R.id.cb_work_record_like);
            ll_work_record_comment = itemView.findViewById(R.id.ll_work_record_comment);
            tv_work_record_delete = itemView.findViewById(R.id.tv_work_record_delete);
            cb_home_record_like = itemView.findViewById(R.id.cb_home_record_like);
            ll_home_record_comment = itemView.findViewById(R.id.ll_home_record_comment);
            tv_home_apply = itemView.findViewById(R.id.item_home_record_tv_apply);
            rv_comment = itemView.findViewById(R.id.item_hospital_record_rv_comment);
            rv_media = itemView.findViewById(R.id.item_hospital_record_rv_detail_media);
            rv_home_comment = itemView.findViewById(R.id.item_home_record_rv_comment);
            rv_home_media = itemView.findViewById(R.id.item_home_record_rv_detail_media);
            tv_home_number = itemView.findViewById(R.id.item_home_record_tv_number);
            tv_home_startTime = itemView.findViewById(R.id.item_home_record_tv_startTime);
            tv_home_endTime = itemView.findViewById(R.id.item_home_record_tv_endTime);
            tv_home_preTime = itemView.findViewById(R.id.item_home_record_tv_preTime);
            tv_home_status = itemView.findViewById(R.id.item_service_record_tv_status);
            // Captured once, before any bind changes the background, so unread communication items
            // can restore the layout's original drawable later.
            bg_home_status_default = tv_home_status.getBackground();
            rv_data_collection = itemView.findViewById(R.id.item_data_collection_record_rl_media);
            ll_plan_record_detail = itemView.findViewById(R.id.item_work_plan_ll_root);
            tv_plan_content = itemView.findViewById(R.id.item_plan_record_tv_content);
            tv_plan_end_time = itemView.findViewById(R.id.item_plan_record_tv_end_time);
            tv_plan_arranger = itemView.findViewById(R.id.item_plan_record_tv_arranger_name);
            tv_plan_finish_time = itemView.findViewById(R.id.item_plan_record_tv_finish_time);
            tv_plan_remark = itemView.findViewById(R.id.item_plan_record_tv_remark);
            tv_plan_remark_executorName = itemView.findViewById(R.id.item_plan_record_tv_executorName);
            rv_plan_media = itemView.findViewById(R.id.item_plan_record_rv_media);
            // Sets the delete button's visibility once per holder from the adapter mode.
            // initOperateButtonByRecordType sets it visible again on each bind when not in manage
            // mode.
            if (mIsManage) {
                tv_work_record_delete.setVisibility(View.GONE);
            } else {
                tv_work_record_delete.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * The adapter calls removeIndex after a successful record delete, refreshData after finishing
     * a plan or home service or deleting a plan, showAddRecordMenu from empty slots, and startScan
     * once the scan dialog is confirmed.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position, String value);

        void removeIndex(int position);

        void refreshData();

        void showAddRecordMenu(boolean isManage, String userId, String userName, String publicTime);

        void startScan();
    }

    /**
     * The inspection form is hidden up front because its figures come only from
     * getHospitalDailyWorkRecordDetail. A record with a null or empty ENCLOSURES list leaves
     * rv_media untouched.
     */
    private void setHospitalDataDetail(@NonNull ItemViewHolder holder, ComplexEmployeeRecord dataBean) {
        holder.ll_inspection_form.setVisibility(View.GONE);
        if (dataBean.ENCLOSURES == null || dataBean.ENCLOSURES.size() <= 0) {
            return;
        }
        List<WorkRecordMedia> mediaList = new ArrayList<>();
        for (int i = 0; i < dataBean.ENCLOSURES.size(); i++) {
            mediaList.add(new WorkRecordMedia(dataBean.ENCLOSURES.get(i).ENCLOSURE_TYPE, dataBean.ENCLOSURES.get(i).ANNEX, null));
        }
        WorkRecordMediaAdapter mediaAdapter = new WorkRecordMediaAdapter(mContext, mediaList);
        holder.rv_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        holder.rv_media.setAdapter(mediaAdapter);
    }

    /**
     * @Description 根据记录类型 显示不同的按钮
     */
    private void initOperateButtonByRecordType(@NonNull ItemViewHolder holder, ComplexEmployeeRecord dataBean, int position) {
        // In manage mode nothing is wired here, so a recycled holder keeps whatever apply or
        // status handlers it already had apart from the reset done at the start of bind.
        if (!mIsManage) {
            holder.tv_work_record_delete.setVisibility(View.VISIBLE);
            holder.tv_work_record_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleteHospitalRecord(dataBean, position);
                }
            });
            // Only unstarted work orders get the appeal button, which opens
            // WorkOrderAppealActivity with the order id, content and appointment time. A tap on
            // their status label goes through the scan dialog.
            if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)) {
                holder.tv_home_apply.setVisibility(View.VISIBLE);
                holder.tv_home_apply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, WorkOrderAppealActivity.class);
                        intent.putExtra("orderId", dataBean.sheetId);
                        intent.putExtra("content", dataBean.content);
                        intent.putExtra("time", dataBean.preorderdt);
                        mContext.startActivity(intent);
                    }
                });
                holder.tv_home_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startScan();
                    }
                });
            }
        }
    }

    /**
     * Asks for confirmation first, then lets the host run the scan through
     * ItemClickListener.startScan. Cancelling does nothing.
     */
    private void startScan() {
        DialogUtil.showDialog(mContext, "提示", "如需进行该服务请点击确认进行扫码？", "确定", "取消", true,
                new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {
                        if (mClickListener != null) {
                            mClickListener.startScan();
                        }
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
    }

    /**
     * Chooses the delete endpoint and id parameter from the record type. Work orders and
     * communication items only show a message and send nothing. Clock-in records clear the map so
     * only punchClockId is posted, while the other types keep inspectionId and userId.
     */
    private void deleteHospitalRecord(ComplexEmployeeRecord dataBean, int position) {
        String url = "";
        Map<String, String> params = new HashMap<>();
        params.put("inspectionId", dataBean.publicEventId);
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        //任务工单
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)) {
            showMsg("任务工单不能删除如有需要请点击“工单协调");
            return;
        }
        //任务工单服务中
        else if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {
            showMsg("任务工单不能删除如有需要请点击“工单协调");
            return;
        }
        //住护记录
        else if (ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD.equals(dataBean.recordType)) {
            params.put("inspectionId", dataBean.publicEventId);
            url = HttpUrls.DAILY_WORK_RECORD_ITEM_DELETE;
        } else {
            //快速记录
            if (ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(dataBean.recordType)) {
                params.put("informationId", dataBean.publicEventId);
                url = HttpUrls.DATA_COLLECTION_RECORD_DELETE;
            } else {
                //工作计划，总结 ，交流
                if (ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(dataBean.recordType)) {
                    if (PLAN_TYPE_PERSONAL.equals(dataBean.plan_type) || PLAN_TYPE_SUMMARY.equals(dataBean.plan_type)) {
                        url = HttpUrls.WORK_PLAN_DELETE;
                        params.put("taskArrangementId", dataBean.publicEventId);
                    }else {
                        showMsg("工作交流暂不支持删除如有问题请联系管理员");
                        return;
                    }
                } else {
                    if (ComplexEmployeeDailyWorkRecordUtil.CHECK_IN.equals(dataBean.recordType)){
                        url = HttpUrls.CHECK_IN_DELETE;
                        params.clear();
                        params.put("punchClockId", dataBean.publicEventId);
                    }else {
                        showMsg("参数异常请联系后台---" + dataBean.recordType);
                        return;
                    }

                }
            }
        }
        // Copied into an effectively final local so the anonymous dialog listener can capture it.
        // url itself is reassigned in the branches above.
        String finalUrl = url;
        DialogUtil.showDialog(mContext, "提示", "确定要删除此数据吗？", "确定", "取消", true,
                new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {
                        VolleyUtils.stringRequest(mContext, finalUrl, params, Request.Method.POST, 1,
                                new VolleyUtils.OnDownDataCompletedListener() {
                                    @Override
                                    public void onResponse(String tag, int statusCode, String response) {
                                        SimpleResultBeanStringCode bean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                                        // position is the adapter position captured at bind time.
                                        // The host removes that index only when the server reports
                                        // result true.
                                        if (bean.result && mClickListener != null) {
                                            mClickListener.removeIndex(position);
                                        }
                                        Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onFailure(String tag, int statusCode, String errorMsg) {
                                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }

                    @Override
                    public void cancelClick() {
                    }
                });
    }

    /**
     * Unstarted orders show number, appointment time, duration and address. Started orders show
     * start, appointment and end times. isDetail separates the collapsed bind, which may wire the
     * end-service dialog, from the expanded bind, which loads media.
     */
    private void setHomeDataDetail(@NonNull ItemViewHolder holder, ComplexEmployeeRecord dataBean, boolean isDetail) {
        //任务工单
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)) {
            holder.tv_home_number.setText("工单号：" + dataBean.sheetno);
            holder.tv_home_preTime.setText("预约时间：" + dataBean.preorderdt);
            holder.tv_home_startTime.setText("时长：" + dataBean.DURATION + "分钟");
            holder.tv_home_endTime.setText("地址：" + dataBean.svcAddress);
            holder.tv_home_status.setVisibility(View.VISIBLE);
            holder.tv_home_status.setText("未开始");
        } else {
            holder.tv_home_endTime.setText("结束时间：" + dataBean.endtime);
            holder.tv_home_preTime.setText("预约时间：" + dataBean.PREORDERDT);
            holder.tv_home_startTime.setText("开始时间：" + dataBean.startTime);
            holder.tv_home_number.setText("工单号：" + dataBean.sheetno);
            // Only the in-service status shows the label, swaps the end-time caption and may
            // attach the dialog. Any other workorder_status is copied into the label text without
            // changing its visibility.
            if ("服务中".equals(dataBean.workorder_status)) {
                holder.tv_home_status.setVisibility(View.VISIBLE);
                holder.tv_home_status.setText("服务中");
                holder.tv_home_endTime.setText("预计结束时间：" + dataBean.endtime);
                // Attached only in the collapsed bind and outside manage mode. The dialog's
                // confirm button ends the service and its cancel button opens WorkSheetActivity
                // for the elder and the work order.
                if (!isDetail && !mIsManage) {
                    holder.tv_home_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtil.showDialog(mContext, null, "是否要结束当前服务", "立即结束", "查看详情",
                                    true, new DialogUtil.DialogUtilListener() {
                                        @Override
                                        public void confirmClick() {
                                            finishHomeService(dataBean);
                                        }

                                        @Override
                                        public void cancelClick() {
                                            Intent intent = new Intent(mContext, WorkSheetActivity.class);
                                            intent.putExtra("age_id", dataBean.ELDERUSER_ID);
                                            intent.putExtra("item_id", dataBean.WORKORDER_ID);
                                            mContext.startActivity(intent);
                                        }
                                    });

                        }
                    });
                }

            } else {
                holder.tv_home_status.setText("" + dataBean.workorder_status);
            }
        }
        //图片  接口调用
        if (isDetail && !ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)) {
            getHomeWorkRecordMedia(holder, dataBean);
        }
    }

    /**
     * Posts recordId and fills rv_home_media from the returned list. Each item passes ANNEX as
     * both its second and third argument. A failure is only logged, and the strip keeps its
     * earlier adapter.
     */
    private void getHomeWorkRecordMedia(@NonNull ItemViewHolder holder, ComplexEmployeeRecord dataBean) {
        Map<String, String> params = new HashMap<>();
        params.put("recordId", dataBean.recordId);
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_DETAIL_MEDIA, params, Request.Method.POST,
                1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int statusCode, String response) {
                        HomeWorkRecordMediaBean bean = mGson.fromJson(response, HomeWorkRecordMediaBean.class);
                        if (bean != null && bean.data != null) {
                            List<WorkRecordMedia> mediaList = new ArrayList<>();
                            for (int i = 0; i < bean.data.size(); i++) {
                                mediaList.add(new WorkRecordMediaAdapter.WorkRecordMedia(bean.data.get(i).enclosureId_type, bean.data.get(i).ANNEX, bean.data.get(i).ANNEX));
                            }
                            WorkRecordMediaAdapter mediaAdapter = new WorkRecordMediaAdapter(mContext, mediaList);
                            holder.rv_home_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                            holder.rv_home_media.setAdapter(mediaAdapter);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int statusCode, String errorMsg) {
                        LogUtils.e("ssss", errorMsg);
                    }
                });
    }

    /**
     * Posts PATROL_RECORD_ID and, on a response, shows the vital-sign form when ELDERCHECKUP is
     * present and replaces rv_media with the returned enclosures. Failures are ignored, leaving
     * the form hidden.
     */
    private void getHospitalDailyWorkRecordDetail(@NonNull ItemViewHolder holder, ComplexEmployeeRecord dataBean) {
        Map<String, String> params = new HashMap<>();
        params.put("PATROL_RECORD_ID", dataBean.PATROL_RECORD_ID);
        VolleyUtils.stringRequest(mContext, HttpUrls.DAILY_WORK_RECORD_ITEM_DETAIL, params, Request.Method.POST,
                1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int statusCode, String response) {
                        DailyWorkRecordItemDetailBean bean = mGson.fromJson(response, DailyWorkRecordItemDetailBean.class);
                        // A parse that yields null, for example from an empty body, stops here
                        // before any holder view is touched.
                        if (bean == null) return;
                        if (bean.data != null && bean.data.ELDERCHECKUP != null) {
                            holder.ll_inspection_form.setVisibility(View.VISIBLE);
                            holder.inspection_form_temp.setText(bean.data.ELDERCHECKUP.TEMPER);
                            holder.inspection_form_temp.setText(bean.data.ELDERCHECKUP.TEMPER);
                            holder.inspection_form_rhytlm.setText(bean.data.ELDERCHECKUP.ARRHYTHMIA);
                            holder.inspection_form_heartRate.setText(bean.data.ELDERCHECKUP.HEARTRATE);
                            holder.inspection_form_cholesterol.setText(bean.data.ELDERCHECKUP.BLOODFATONE);
                            holder.inspection_form_bloodSugar1.setText(bean.data.ELDERCHECKUP.BLOODSUGARONE);
                            holder.inspection_form_bloodSugar2.setText(bean.data.ELDERCHECKUP.BLOODSUGARTWO);
                            holder.inspection_form_bloodPressure.setText(bean.data.ELDERCHECKUP.LPRESS);
                            holder.inspection_form_pulseRate.setText(bean.data.ELDERCHECKUP.PULSE);
                        }

                        if (bean.data != null && bean.data.ENCLOSURES != null && bean.data.ENCLOSURES.size() > 0) {
                            List<WorkRecordMedia> mediaList = new ArrayList<>();
                            for (int i = 0; i < bean.data.ENCLOSURES.size(); i++) {
                                mediaList.add(new WorkRecordMediaAdapter.WorkRecordMedia(bean.data.ENCLOSURES.get(i).ENCLOSURE_TYPE, bean.data.ENCLOSURES.get(i).ANNEX, null));
                            }
                            WorkRecordMediaAdapter mediaAdapter = new WorkRecordMediaAdapter(mContext, mediaList);
                            holder.rv_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                            holder.rv_media.setAdapter(mediaAdapter);
                        }

                    }

                    @Override
                    public void onFailure(String tag, int statusCode, String errorMsg) {

                    }
                });
    }

    /**
     * Used when a row is expanded. It unticks the like box and drops the stored like id before
     * applying the server's likes, so a like removed elsewhere does not stay ticked. It then
     * rebuilds the comment list.
     */
    private void refreshCommentDetail(@NonNull ItemViewHolder holder, ComplexEmployeeRecord dataBean) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("eventId", dataBean.publicEventId);
        params.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, params, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int statusCode, String response) {
                        CommentDetailBean commentBean = mGson.fromJson(response, CommentDetailBean.class);
                        holder.cb_work_record_like.setChecked(false);
                        mLikeIds.remove(dataBean.publicEventId);
                        if (commentBean != null && commentBean.point != null) {
                            for (int i = 0; i < commentBean.point.size(); i++) {
                                // Every like entry whose praise_people equals the stored user id
                                // is checked. With several matches, the last entry's ppid is the
                                // one kept for unliking.
                                if (SharePrefsUtil.getInstance().getString("sp_id").equals(commentBean.point.get(i).praise_people)) {
                                    mLikeId = commentBean.point.get(i).ppid;
                                    mLikeIds.put(dataBean.publicEventId, mLikeId);
                                    // setChecked does not fire the like box's OnClickListener, so
                                    // ticking it here only mirrors the server state and sends no
                                    // praise request. The box is cleared above before the server
                                    // state is applied.
                                    holder.cb_work_record_like.setChecked(true);
                                }
                            }
                        }
                        setCommentDetail(commentBean, holder, dataBean);
                    }

                    @Override
                    public void onFailure(String tag, int statusCode, String errorMsg) {
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same request as refreshCommentDetail, used after adding or deleting a comment. It does not
     * untick the box or remove the stored id first, so it can only add a like state, never clear
     * one.
     */
    private void getCommentDetail(ComplexEmployeeRecord dataBean, ItemViewHolder viewHolder) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("eventId", dataBean.publicEventId);
        params.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, params, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int statusCode, String response) {
                        Log.e("sss", "评论详情：" + response);
                        CommentDetailBean commentBean = mGson.fromJson(response, CommentDetailBean.class);
                        if (commentBean != null && commentBean.point != null) {
                            for (int i = 0; i < commentBean.point.size(); i++) {
                                if (SharePrefsUtil.getInstance().getString("sp_id").equals(commentBean.point.get(i).praise_people)) {
                                    mLikeId = commentBean.point.get(i).ppid;
                                    mLikeIds.put(dataBean.publicEventId, mLikeId);
                                    viewHolder.cb_work_record_like.setChecked(true);
                                }
                            }
                        }
                        setCommentDetail(commentBean, viewHolder, dataBean);
                    }

                    @Override
                    public void onFailure(String tag, int statusCode, String errorMsg) {
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Builds the comment list from CommentDetailBean.sortCommentList. Tapping an entry written by
     * the current user, identified by from_uid or, when that is null, uid, offers deletion.
     * Tapping anyone else's entry opens a reply box.
     */
    private void setCommentDetail(CommentDetailBean commentBean, @NonNull ItemViewHolder holder, ComplexEmployeeRecord workRecordBean) {
        CommentAdapter commentAdapter = new CommentAdapter(mContext, CommentDetailBean.sortCommentList(commentBean));
        holder.rv_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        holder.rv_comment.setAdapter(commentAdapter);
        commentAdapter.setClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position, CommentDetailBean.MultipleCommentBean bean) {
                if (bean != null) {
                    String from_id = bean.from_uid != null ? bean.from_uid : bean.uid;
                    if (SharePrefsUtil.getInstance().getString("sp_id").equals(from_id)) {
                        deleteComment(workRecordBean, bean, holder);
                    } else {
                        showCommentPop(mContext, holder, workRecordBean, bean);

                    }

                }
            }
        });

    }

    /**
     * Sends one like or unlike for the record, with the record type's code from mTypeMap as
     * point_type. The box has already toggled locally and the response only produces a toast, so
     * the box is not changed back if the server rejects the request.
     */
    private void pointPraise(ComplexEmployeeRecord dateBean, boolean isPoint) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("event_id", dateBean.publicEventId);
        params.put("point_type", mTypeMap.get(dateBean.recordType));
        // In manage mode the owner of the records is the target. Otherwise the current user likes
        // their own record.
        if (mIsManage) {
            params.put("target_id", mRecordOwner);
        } else {
            params.put("target_id", SharePrefsUtil.getInstance().getString("sp_id"));
        }
        params.put("praise_people", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("praise_people_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
        if (isPoint) {
            params.put("flag", "1");
        } else {
            params.put("flag", "0");
            // Unliking sends the like id stored for this record by a comment-detail load. Until
            // such a load has found a like by the current user it is null.
            params.put("id", mLikeIds.get(dateBean.publicEventId));
        }
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_POINT_EDIT, params, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int statusCode, String response) {
                        SimpleResultBeanStringCode bean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                        if (bean != null) {
                            Toast.makeText(mContext, bean.message, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String tag, int statusCode, String errorMsg) {
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Posts the communication item's id. Any response that parses to a non-null bean marks the
     * record "read" in memory and hides the status label. Failures leave it unread, so the next
     * expand tries again.
     */
    private void readMeg(ComplexEmployeeRecord dataBean, ItemViewHolder viewHolder) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("taskArrangementId", dataBean.publicEventId);
        VolleyUtils.stringRequest(mContext, HttpUrls.TASK_ARRANGEMENT_STATUS, params, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int statusCode, String response) {
                        SimpleResultBeanStringCode bean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                        if (bean != null) {
                            dataBean.message_status = "read";
                            viewHolder.tv_home_status.setVisibility(View.GONE);
                            viewHolder.tv_home_status.setBackgroundResource(R.drawable.bg_btn_login_gray);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int statusCode, String errorMsg) {

                    }
                });
    }

    /**
     * Requires a non-null record and recordId, otherwise it only shows a message. Success is
     * judged by the code "200", after which the host reloads its data rather than the row being
     * updated in place.
     */
    private void finishHomeService(ComplexEmployeeRecord dataBean) {
        if (dataBean != null && dataBean.recordId != null) {
            Map<String, String> params = new HashMap<>();
            params.put("recordId", dataBean.recordId);
            VolleyUtils.stringRequest(mContext, HttpUrls.FINISH_HOME_SERVICE, params, Request.Method.POST,
                    1, new VolleyUtils.OnDownDataCompletedListener() {
                        @Override
                        public void onResponse(String tag, int statusCode, String response) {
                            SimpleResultBeanStringCode bean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                            if (bean != null && "200".equals(bean.code)) {
                                if (mClickListener != null) {
                                    mClickListener.refreshData();
                                }
                            }
                        }

                        @Override
                        public void onFailure(String tag, int statusCode, String errorMsg) {
                            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            Toast.makeText(mContext, "参数不完整无法结束服务", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Comments with a tid go to the comment endpoint, and replies with only an rid go to the reply
     * endpoint as replayId. When both are null, the request goes to the comment endpoint with only
     * userId.
     */
    private void deleteComment(ComplexEmployeeRecord workRecordBean, CommentDetailBean.MultipleCommentBean bean, ItemViewHolder viewHolder) {
        String url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        if (bean.tid != null) {
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
            params.put("tid", bean.tid);
        } else {
            if (bean.rid != null) {
                url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE_REPLY;
                params.put("replayId", bean.rid);
            }
        }
        String finalUrl = url;
        DialogUtil.showDialog(mContext, null, "确定删除此评论？", "确定", "取消",
                true, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {
                        VolleyUtils.stringRequest(mContext, finalUrl, params, Request.Method.POST, 1,
                                new VolleyUtils.OnDownDataCompletedListener() {
                                    @Override
                                    public void onResponse(String tag, int statusCode, String response) {
                                        SimpleResultBeanStringCode bean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                                        if (bean != null && "200".equals(bean.code)) {
                                            // On success the comments are reloaded through
                                            // getCommentDetail, so the list is rebuilt from the
                                            // server rather than edited locally.
                                            getCommentDetail(workRecordBean, viewHolder);
                                        } else {
                                            showMsg("删除失败");
                                        }
                                    }

                                    @Override
                                    public void onFailure(String tag, int statusCode, String errorMsg) {
                                        showMsg(errorMsg);
                                    }
                                });
                    }

                    @Override
                    public void cancelClick() {

                    }
                });

    }

    /**
     * Opens the text pop-up. Whatever text it returns is passed to addComment together with the
     * optional comment being replied to.
     */
    private void showCommentPop(Activity context, @NonNull ItemViewHolder holder, ComplexEmployeeRecord workRecordBean, CommentDetailBean.MultipleCommentBean commentBean) {
        //点击评论 弹出评价pop，commentBean 不为空时为回复该评论
        PopUtil.showCommentPop(context, new PopUtil.PopListener() {
            @Override
            public void onSelected(String value) {
                addComment(context, holder, value, workRecordBean, commentBean);
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Top-level comments post topic_type, the content and the author. Replies post rcontent,
     * replay_type and the target's id (tid, else rid) and name (from_uname, else uname). A "200"
     * code reloads the comments.
     */
    private void addComment(Activity context, ItemViewHolder viewHolder, String value, ComplexEmployeeRecord dataBean, CommentDetailBean.MultipleCommentBean bean) {
        String url = HttpUrls.WORK_RECORD_ITEM_COMMENT_ADD;
        Map<String, String> params = new HashMap<>();
        params.put("event_id", dataBean.publicEventId);
        //回复
        if (bean != null) {
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_REPLY;
            params.put("replay_type", mTypeMap.get(dataBean.recordType));
            params.put("rcontent", value);
            params.put("torrid", bean.tid != null ? bean.tid : bean.rid);
            params.put("uid", SharePrefsUtil.getInstance().getString("sp_id"));
            params.put("uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            params.put("touname", bean.from_uname != null ? bean.from_uname : bean.uname);
            params.put("torr", "0");
            params.put("touname_id", bean.from_uid != null ? bean.from_uid : bean.uid);
        }
        //点评
        else {
            //根据事项类型获得对应的类型值
            params.put("topic_type", mTypeMap.get(dataBean.recordType));
            params.put("content", value);
            params.put("from_uid", SharePrefsUtil.getInstance().getString("sp_id"));
            params.put("from_uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            // In manage mode the record owner is named as commentator. Otherwise the current user
            // is named both as author and commentator.
            if (mIsManage) {
                params.put("commentator_name", mRecordOwnerName);
                params.put("commentator_id", mRecordOwner);
            } else {
                params.put("commentator_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
                params.put("commentator_id", SharePrefsUtil.getInstance().getString("sp_id"));
            }
        }
        VolleyUtils.stringRequest(context, url, params, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int statusCode, String response) {
                        SimpleResultBeanStringCode bean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                        if (bean != null && "200".equals(bean.code)) {
                            getCommentDetail(dataBean, viewHolder);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int statusCode, String errorMsg) {
                        Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
                    }
                });

    }
    /**
     * Public and not reached from any row in this adapter. It posts the plan id and current user,
     * shows the server message and asks the host to refresh only when result is true.
     */
    public void deleteItemPlan(String taskArrangementId) {
        Map<String, String> params = new HashMap<>();
        params.put("taskArrangementId", taskArrangementId);
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_PLAN_DELETE, params, Request.Method.POST, 3,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int statusCode, String response) {
                        SimpleResultBeanStringCode bean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                        if (bean.result) {
                            showMsg(bean.message);
                            if (mClickListener != null) {
                                mClickListener.refreshData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String tag, int statusCode, String errorMsg) {
                        showMsg(errorMsg);
                    }
                });
    }

    /**
     * Called from the unfinished-plan dialog. remarks is sent only when non-null. A true result
     * shows the message and asks the host to reload, which redraws the plan with its new status.
     */
    public void finishPlan(String taskArrangementId, String remarks) {
        Map<String, String> params = new HashMap<>();
        params.put("taskArrangementId", taskArrangementId);
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        if (remarks != null) {
            params.put("remarks", remarks);
        }
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_PLAN_OPERATE, params, Request.Method.POST, 3,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int statusCode, String response) {
                        SimpleResultBeanStringCode bean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                        if (bean.result) {
                            showMsg(bean.message);
                            if (mClickListener != null) {
                                mClickListener.refreshData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String tag, int statusCode, String errorMsg) {
                        showMsg(errorMsg);
                    }
                });
    }

    /**
     * Does nothing when either the context or the message is null, so callers can pass server
     * messages without checking them first.
     */
    public void showMsg(String msg) {
        if (mContext != null && msg != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps record types to the codes the server expects as point, topic and reply types. Unstarted
     * and started home records share "1". Types not listed here, such as EMPTY, get no entry and
     * so produce a null parameter.
     */
    public void initMap(){
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO,"1");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED,"1");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD,"2");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN,"3");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.PUBLIC_WORK_TASK,"4");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD,"6");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.CHECK_IN,"7");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.PUBLIC_ACTIVITY,"8");
    }
}

/*
 * Renders an employee's mixed daily records in a RecyclerView, one row per ComplexEmployeeRecord,
 * with behaviour chosen by the row's recordType. Row types include empty time slots, home-service
 * work orders, institution records, plans, summaries and work exchanges, field records, kitchen
 * records and check-ins. onBindViewHolder fills a collapsed summary row, and setBg colours it.
 * Ticking cb_detail runs showDetail, which reveals a type-specific panel and starts server
 * requests for comments, media or inspection data; unticking runs hideDetail and setBg again.
 * Likes, comments, deletions and starting or finishing services are Volley POSTs whose JSON
 * replies Gson parses. When the list itself must change, the adapter calls the host through
 * ItemClickListener, so setClickListener should be called before the user can tap. The adapter
 * shares mLikeIds (liked records), mTypeMap (server type codes) and the caller's list.
 */
package com.valritra.app.adapter;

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

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.HomeOrderDetailActivity;
import com.valritra.app.activity.WorkOrderAppealActivity;
import com.valritra.app.bean.CommentDetailBean;
import com.valritra.app.bean.ComplexEmployeeRecord;
import com.valritra.app.bean.DailyWorkRecordItemDetailBean;
import com.valritra.app.bean.HomeWorkRecordMediaBean;
import com.valritra.app.bean.KitchenRecordDetailBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil;
import com.valritra.app.utils.ContactUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.DoubleClickListener;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 日常服务记录展示
 */
public class EmployeeDailyWorkRecordAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list by reference, so the host edits it, for example after removeIndex,
     * and must then notify the adapter itself.
     */
    private List<ComplexEmployeeRecord> dataBeanList;
    /**
     * A single Gson instance that parses every server reply in this adapter.
     */
    private Gson mGson = new Gson();
    /**
     * The Activity is needed, not just a Context, because rows start activities, open dialogs and
     * show the comment popup from it.
     */
    private Activity mContext;

    /**
     * True when a manager views another person's records. Delete and start buttons are then
     * skipped, and like and comment requests name mRecordOwner instead of the logged-in user.
     */
    private boolean mIsManage;
    /**
     * Id of the person whose records are shown. It is sent as target_id and commentator_id in
     * manage mode and passed to showAddRecordMenu.
     */
    private String mRecordOwner;
    /**
     * Re-read from preferences on every bind. setPlanDataDetail compares it with arrangerName to
     * decide whether opening a work exchange marks it read.
     */
    private String mCurrentUserName;
    private String mRecordOwnerName;
    /**
     * ppid of the current user's like, taken from the last comment-detail response of any row.
     * mLikeIds keeps it per record, and pointPraise sends that record's one when un-liking.
     */
    private String mLikeId;
    /**
     * Maps publicEventId to the ppid of the current user's like. Each refreshCommentDetail reply
     * removes the record's entry and adds it back only if the user is among the likers.
     * pointPraise reads it when un-liking.
     */
    private Map<String, String> mLikeIds = new HashMap<>();


    /**
     * Maps recordType to the type code that the comment, reply and like endpoints expect. initMap
     * fills it in the constructor, and a recordType with no entry yields a null code.
     */
    public Map<String, String> mTypeMap = new HashMap<>();
    /**
     * The plan_type values that split PERSONAL_WORK_PLAN rows into summaries, personal plans and
     * work exchanges. Any value other than the summary and personal ones is treated as a work
     * exchange.
     */
    private static String PLAN_TYPE_SUMMARY = "workSummary";
    private static String PLAN_TYPE_PERSONAL = "personalPlan";
    private static String PLAN_TYPE_TASK_ARRANGEEMENT = "taskArrangement";

    /**
     * The adapter uses the list in place, as the field above notes. isManage and the owner fields
     * stay fixed for the adapter's lifetime, so they apply to every row.
     */
    public EmployeeDailyWorkRecordAdapter(Activity context, List<ComplexEmployeeRecord> list, boolean isManage, String recordOwner, String recordOwnerName) {
        dataBeanList = list;
        mIsManage = isManage;
        mContext = context;
        mRecordOwner = recordOwner;
        mRecordOwnerName = recordOwnerName;
        initMap();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every record type inflates the same layout, and the viewType argument is not used. Each
        // holder therefore carries the views of all types, and the bind code hides the ones that
        // do not apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_employee_daily_work_record_item, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, int position) {
        // The cast holds because onCreateViewHolder creates ItemViewHolder and nothing else.
        final ItemViewHolder viewHolder = (ItemViewHolder) h;
        final ComplexEmployeeRecord dataBean = dataBeanList.get(position);
        final String publicTime = dataBean.publicTime;
        // Reading the name on each bind picks up a change of logged-in user without rebuilding the
        // adapter.
        mCurrentUserName = SharePrefsUtil.getInstance().getString("sp_user_name");
        // setBg runs before the type branches because for some types it writes tv_type, tv_name
        // and tv_content as well as colours. The branches below then overwrite the name and
        // content where they need something else.
        setBg(viewHolder, dataBean);
        // Holders are recycled across record types, so the status badge and the name are reset
        // here. Only the branches that need them set them again.
        viewHolder.tv_home_status.setVisibility(View.GONE);
        viewHolder.tv_home_status.setOnClickListener(null);
        viewHolder.tv_name.setVisibility(View.VISIBLE);

        // An EMPTY row is a blank time slot. It shows only the time and, on double tap or long
        // press, asks the host to open the add-record menu for that slot.
        if (ComplexEmployeeDailyWorkRecordUtil.EMPTY.equals(dataBean.recordType)) {
            viewHolder.ll_empty.setVisibility(View.VISIBLE);
            viewHolder.ll_has_content.setVisibility(View.GONE);
            // For a 19-character value shaped like yyyy-MM-dd HH:mm:ss, length-9 and length-3 are
            // 10 and 16. The substring is then " HH:mm", with its leading space.
            if (publicTime != null && publicTime.length() > 15) {
                viewHolder.tv_time_empty.setText(publicTime.substring(publicTime.length() - 9, publicTime.length() - 3));
            }
            // DoubleClickListener reports through onDoubleClick, and the handler passes the slot's
            // publicTime so the new record is created at that time.
            viewHolder.ll_empty.setOnClickListener(new DoubleClickListener() {
                @Override
                public void onDoubleClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.showAddRecordMenu(mIsManage, mRecordOwner, mRecordOwnerName, dataBean.publicTime);
                    }
                }
            });

            viewHolder.ll_empty.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.showAddRecordMenu(mIsManage, mRecordOwner, mRecordOwnerName, dataBean.publicTime);
                    }
                    // Returning false leaves the long press unconsumed, so Android may also run
                    // the view's click handling when the finger lifts.
                    return false;
                }
            });

        } else if (ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(dataBean.recordType)) {
            setPlanMainData(viewHolder, dataBean);
        } else if (ComplexEmployeeDailyWorkRecordUtil.CHECK_IN.equals(dataBean.recordType)) {
            viewHolder.ll_empty.setVisibility(View.GONE);
            viewHolder.ll_has_content.setVisibility(View.VISIBLE);
            viewHolder.tv_content.setText(dataBean.address);
            viewHolder.tv_complete_content.setText(dataBean.address);
            // Only TYPE "up" is labelled as a clock-in record. Every other value, null included,
            // is labelled as a clock-out record.
            if ("up".equals(dataBean.TYPE)) {
                viewHolder.tv_name.setText("上班打卡记录");
            } else {
                viewHolder.tv_name.setText("下班打卡记录");
            }
            // Characters 10 to 15 of a yyyy-MM-dd HH:mm:ss value are " HH:mm", the same slice the
            // other branches take.
            viewHolder.tv_time.setText(publicTime.substring(10, 16));
        } else {
            viewHolder.ll_empty.setVisibility(View.GONE);
            viewHolder.ll_has_content.setVisibility(View.VISIBLE);

            // The summary keeps the first 12 characters, so 20 characters of content show as 12
            // plus "...". The full text goes to tv_complete_content, which appears only when the
            // row is expanded.
            String content = dataBean.publicContent;
            if (content != null && (content.length() > 12)) {
                content = content.substring(0, 12) + "...";
            }
            viewHolder.tv_content.setText(content);
            viewHolder.tv_complete_content.setText(dataBean.publicContent);
            final String name = dataBean.publicCustomerName;
            // A null or empty name writes "" rather than leaving the text alone. Otherwise a
            // recycled holder would keep the previous row's name.
            if (!TextUtils.isEmpty(name)) {
                viewHolder.tv_name.setText(name);
            } else {
                viewHolder.tv_name.setText("");
            }
            if (publicTime != null && publicTime.length() > 15) {
                viewHolder.tv_time.setText(publicTime.substring(10, 16));
            }

        }

        // Passing a null comment bean makes addComment post a new top-level comment rather than a
        // reply.
        viewHolder.ll_work_record_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentPop(mContext, viewHolder, dataBean, null);
            }
        });

        // The tap has already toggled the checkbox when this runs, so its new state chooses
        // between like and un-like. The reply only raises a toast, so the box keeps the state the
        // tap gave it.
        viewHolder.cb_work_record_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.cb_work_record_like.isChecked()) {
                    pointPraise(dataBean, true);
                } else {
                    pointPraise(dataBean, false);
                }
            }
        });


        // 初始化 外勤记录
        if (ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(dataBean.recordType)) {

            viewHolder.tv_home_status.setVisibility(View.GONE);

            // Field-record files are listed by name only. Each is turned into an image URL from
            // the base URL plus the informationRecord upload folder. rv_data_collection is kept
            // hidden by hideDetail until showDetail makes it visible.
            if (dataBean.filePathList != null && dataBean.filePathList.size() > 0) {
                List<WorkRecordMediaAdapter.WorkRecordMedia> mediaList = new ArrayList<>();
                for (int i = 0; i < dataBean.filePathList.size(); i++) {
                    WorkRecordMediaAdapter.WorkRecordMedia work = new WorkRecordMediaAdapter
                            .WorkRecordMedia("图片", Constants.getBaseUrl(false) + "uploadFiles/informationRecord/" + dataBean.filePathList.get(i), null);
                    mediaList.add(work);
                }

                WorkRecordMediaAdapter adapter = new WorkRecordMediaAdapter(mContext, mediaList);
                viewHolder.rv_data_collection.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                viewHolder.rv_data_collection.setAdapter(adapter);
            }
        }

        // 居家记录
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)
                | ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {
            setHomeDataDetail(viewHolder, dataBean, false);
        }


        // 隐藏所有详情页
        viewHolder.cb_detail.setOnCheckedChangeListener(null);
        viewHolder.cb_detail.setChecked(false);
        // Every bind starts collapsed, so an expanded state is not carried over to a different
        // record when its holder is reused.
        hideDetail(viewHolder);

        // Collapsing calls setBg again because showDetail turned ll_content white and tv_name
        // grey. Without that step the type colours would not come back.
        viewHolder.cb_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showDetail(viewHolder, dataBean);
                } else {
                    setBg(viewHolder, dataBean);
                    hideDetail(viewHolder);
                }
            }
        });

        //根据recordType初始化操作按钮
        initOperateButtonByRecordType(viewHolder, dataBean, position);

        // working_status is set for every row, but tv_home_start is visible only on not-started
        // work orders outside manage mode. startWorkOrder changes the field to "working" so the
        // label survives a rebind.
        if ("working".equals(dataBean.working_status)) {
            viewHolder.tv_home_start.setText("服务中");
        } else {
            viewHolder.tv_home_start.setText("开始");
        }

    }

    /**
     * Builds the collapsed row for plan-type records. The plan_type picks the label and which
     * badge, if any, appears. The badge and name were already reset by onBindViewHolder.
     */
    private void setPlanMainData(ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean) {
        final String publicTime = dataBean.publicTime;
        viewHolder.ll_empty.setVisibility(View.GONE);
        viewHolder.ll_has_content.setVisibility(View.VISIBLE);

        String planedCompleteTime = dataBean.end_time;
        // substring(5, 16) of yyyy-MM-dd HH:mm:ss gives "MM-dd HH:mm", the month, day and time of
        // the planned completion.
        if (planedCompleteTime != null && planedCompleteTime.length() > 15) {
            viewHolder.tv_content.setText("计划完成：" + planedCompleteTime.substring(5, 16));
        } else {
            viewHolder.tv_content.setText("计划完成：无");
        }
        if (publicTime != null && publicTime.length() > 15) {
            viewHolder.tv_time.setText(publicTime.substring(10, 16));
        }

        // Summaries and personal plans hide tv_name because setBg already put the same label into
        // tv_type.
        if (PLAN_TYPE_SUMMARY.equals(dataBean.plan_type)) {
            viewHolder.tv_name.setVisibility(View.GONE);
            viewHolder.tv_type.setText("个人总结");
        } else if (PLAN_TYPE_PERSONAL.equals(dataBean.plan_type)) {
            viewHolder.tv_name.setVisibility(View.GONE);
            viewHolder.tv_type.setText("个人计划");
            // task_status "1" shows a tappable not-finished badge. Its dialog collects remarks and
            // passes them to finishPlan with the plan's task_arrangement_id, and the refreshData
            // that follows reloads the row with its new status.
            if ("1".equals(dataBean.task_status)) {
                viewHolder.tv_home_status.setText("未完成");
                viewHolder.tv_home_status.setVisibility(View.VISIBLE);
                viewHolder.tv_home_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.showDialog(mContext, null, "是否已经完成该计划？", "确定", "取消", true, true,
                                new DialogUtil.DialogUtilListeners() {
                                    @Override
                                    public void confirmClick(String remarks) {
                                        finishPlan(dataBean.task_arrangement_id, remarks);
                                    }

                                    @Override
                                    public void cancelClick() {
                                    }
                                });
                    }
                });

            }
        } else {
            // executorName is comma-separated, and each comma becomes a space, so "A,B" shows as
            // "A B".
            if (!TextUtils.isEmpty(dataBean.executorName)) {
                String name = dataBean.executorName.replaceAll(",", " ");
                viewHolder.tv_name.setText(name);
            }
            viewHolder.tv_type.setText("工作交流");
            // Only the exact value "unread" counts as unread, with the badge's own background. Any
            // other value, including null, shows as read with the grey background.
            if ("unread".equals(dataBean.message_status)) {
                viewHolder.tv_home_status.setText("未查看");
                viewHolder.tv_home_status.setBackground(viewHolder.bg_home_status_default);
            } else {
                viewHolder.tv_home_status.setText("已查看");
                viewHolder.tv_home_status.setBackgroundResource(R.drawable.bg_btn_login_gray);
            }
            viewHolder.tv_home_status.setVisibility(View.VISIBLE);
        }


        // This runs last, so tv_content ends up showing the truncated publicContent and replaces
        // the planned-completion text written near the top of the method.
        String content = dataBean.publicContent;
        if (content != null && (content.length() > 12)) {
            content = content.substring(0, 12) + "...";
        }
        viewHolder.tv_content.setText(content);

    }

    //隐藏详情页
    private void hideDetail(ItemViewHolder viewHolder) {
        // Every detail panel is hidden whatever the record type, so one call fits any row.
        // showDetail then reveals the panels that apply.
        viewHolder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icom_mine_next_down));
        viewHolder.item_rl_comment.setVisibility(View.GONE);
        viewHolder.ll_plan_record_detail.setVisibility(View.GONE);
        viewHolder.ll_home_record_detail.setVisibility(View.GONE);
        viewHolder.ll_hospital_record_detail.setVisibility(View.GONE);
        viewHolder.tv_margin.setVisibility(View.VISIBLE);
        viewHolder.rv_data_collection.setVisibility(View.GONE);
        viewHolder.tv_complete_content.setVisibility(View.GONE);
        viewHolder.tv_content.setVisibility(View.VISIBLE);
        viewHolder.ll_content.setVisibility(View.VISIBLE);
        viewHolder.tv_location.setVisibility(View.GONE);
    }

    //展示详情页
    private void showDetail(final ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean) {
        //获取评论
        refreshCommentDetail(viewHolder, dataBean);
        viewHolder.item_rl_comment.setVisibility(View.VISIBLE);
        viewHolder.iv_detail.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icom_mine_next_up));
        viewHolder.tv_margin.setVisibility(View.VISIBLE);
        // The white background and grey text hold while expanded, and collapsing restores the type
        // colours through setBg.
        viewHolder.ll_content.setBackgroundColor(Color.parseColor("#ffffff"));
        viewHolder.tv_name.setTextColor(Color.parseColor("#999999"));
        viewHolder.tv_content.setVisibility(View.GONE);
        viewHolder.tv_complete_content.setVisibility(View.VISIBLE);
        viewHolder.tv_complete_content.setTextColor(Color.parseColor("#999999"));

        // Only the types listed here get an extra panel. Any other type, such as a check-in, shows
        // just the full content and the comment area.
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)
                | ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)
        ) {   //居家
            viewHolder.ll_home_record_detail.setVisibility(View.VISIBLE);
            setHomeDataDetail(viewHolder, dataBean, true);

        } else if (ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD.equals(dataBean.recordType)) {  //机构
            viewHolder.ll_hospital_record_detail.setVisibility(View.VISIBLE);
            setHospitalDataDetail(viewHolder, dataBean);
            // The holder's media list is first filled from the record's own ENCLOSURES. The detail
            // request can then replace it with the server's enclosures and show the inspection
            // form.
            getHospitalDailyWorkRecordDetail(viewHolder, dataBean);

        } else if (ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(dataBean.recordType)) {  // 个人计划
            viewHolder.tv_complete_content.setVisibility(View.GONE);
            // INVISIBLE hides the summary strip but keeps its space in the layout, unlike GONE.
            viewHolder.ll_content.setVisibility(View.INVISIBLE);
            viewHolder.ll_plan_record_detail.setVisibility(View.VISIBLE);
            setPlanDataDetail(viewHolder, dataBean);

        } else if (ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(dataBean.recordType)) {  // 外勤记录
            // The media adapter for field records was attached during bind, so here the list and
            // the location line only need to be made visible.
            viewHolder.rv_data_collection.setVisibility(View.VISIBLE);
            viewHolder.tv_location.setVisibility(View.VISIBLE);

        } else if (ComplexEmployeeDailyWorkRecordUtil.KITCHEN_RECORD.equals(dataBean.recordType)) {  // 厨房
            viewHolder.rv_data_collection.setVisibility(View.VISIBLE);
            // Kitchen media is not part of the list data, so each expand requests it again by
            // KITCHEN_ID.
            getKitchenRecordDetail(viewHolder, dataBean);

        }

    }

    /**
     * Fills the expanded plan panel. It sets defaults first (remark shown; arranger and executor
     * hidden), then the plan type hides or reveals lines, then media from the picture and video
     * paths is attached.
     */
    private void setPlanDataDetail(ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean) {
        viewHolder.tv_plan_content.setText(dataBean.publicContent);

        String planedCompleteTime = dataBean.end_time;
        if (planedCompleteTime != null && planedCompleteTime.length() > 15) {
            // This uses the same "MM-dd HH:mm" slice as setPlanMainData. Shorter or null end times
            // leave the line unchanged.
            viewHolder.tv_plan_end_time.setText("计划完成：" + planedCompleteTime.substring(5, 16));
        }

        String finishTime = dataBean.actual_completion_time;
        // The actual-completion line appears only when actual_completion_time has the full
        // date-time length; otherwise it is hidden.
        if (finishTime != null && finishTime.length() > 15) {
            viewHolder.tv_plan_finish_time.setVisibility(View.VISIBLE);
            viewHolder.tv_plan_finish_time.setText("实际完成：" + finishTime.substring(5, 16));
        } else {
            viewHolder.tv_plan_finish_time.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dataBean.remarks)) {
            viewHolder.tv_plan_remark.setText("备注：" + dataBean.remarks);
        } else {
            viewHolder.tv_plan_remark.setText("备注：无");
        }
        viewHolder.tv_plan_remark.setVisibility(View.VISIBLE);
        viewHolder.tv_plan_arranger.setVisibility(View.GONE);
        viewHolder.tv_plan_remark_executorName.setVisibility(View.GONE);

        // Summaries drop the remark and finish lines. Task arrangements add the arranger and the
        // executor list. Personal plans keep the defaults set above.
        if (PLAN_TYPE_SUMMARY.equals(dataBean.plan_type)) {
            viewHolder.tv_plan_remark.setVisibility(View.GONE);
            viewHolder.tv_plan_finish_time.setVisibility(View.GONE);
        } else if (PLAN_TYPE_TASK_ARRANGEEMENT.equals(dataBean.plan_type)) {
            viewHolder.tv_plan_arranger.setVisibility(View.VISIBLE);
            viewHolder.tv_plan_arranger.setText("交流发起人：" + dataBean.arrangerName);
            viewHolder.tv_plan_remark_executorName.setText("" + dataBean.executorName);
            viewHolder.tv_plan_remark_executorName.setVisibility(View.VISIBLE);
            // Opening an unread exchange marks it read only for someone other than its arranger.
            // The check compares display names, not ids.
            if ("unread".equals(dataBean.message_status) && !mCurrentUserName.equals(dataBean.arrangerName)) {
                readMeg(dataBean, viewHolder);
            }
        }

        // picture_Path is a comma-separated list, so "a.jpg,b.jpg" becomes two image items. A
        // video path is appended last as a single video item.
        List<WorkRecordMediaAdapter.WorkRecordMedia> resultList = new ArrayList<>();
        if (!TextUtils.isEmpty(dataBean.picture_Path)) {
            String[] split = dataBean.picture_Path.split(",");
            for (int i = 0; i < split.length; i++) {
                WorkRecordMediaAdapter.WorkRecordMedia work = new WorkRecordMediaAdapter
                        .WorkRecordMedia("图片", split[i], null);
                resultList.add(work);
            }
        }

        if (!TextUtils.isEmpty(dataBean.video_path)) {
            WorkRecordMediaAdapter.WorkRecordMedia work = new WorkRecordMediaAdapter
                    .WorkRecordMedia("视频", dataBean.video_path, null);
            resultList.add(work);
        }

        // A row without media clears whatever the recycled holder last showed.
        if (resultList.size() > 0) {
            WorkRecordMediaAdapter adapter = new WorkRecordMediaAdapter(mContext, resultList);
            viewHolder.rv_plan_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            viewHolder.rv_plan_media.setAdapter(adapter);
        } else {
            viewHolder.rv_plan_media.setAdapter(null);
        }
    }

    /**
     * Picks the row's background colour, text colour, icon and type label from recordType, with a
     * green palette and the outdoor icon as defaults. It also sets labels and truncated content
     * for plan rows. Collapsing calls it again to undo the expanded colours.
     */
    private void setBg(ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean) {

        String recordActivityTypeColor = "#E7FAF6", recordTextColor = "#12cfa9";
        int iconRes = R.mipmap.icon_operation_menu_outdoor;  //需要显示的记录类型的icon
        //居家活动
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)
                | ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {

            iconRes = R.mipmap.icon_operation_menu_home;
            viewHolder.tv_type.setText("居家记录");
            recordActivityTypeColor = "#fdf1f5";
            recordTextColor = "#fb7aa0";

        } else if (ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD.equals(dataBean.recordType)) {   //机构
            iconRes = R.mipmap.icon_operation_menu_hospital;
            viewHolder.tv_type.setText("住养记录");
            // Institution records colour the row by grade "1" to "4", all with the same pink text.
            // Grade "5" is relabelled as a handover record and keeps the default green background.
            // Any other grade uses the grade-1 colours.
            if ("1".equals(dataBean.grade)) {
                recordActivityTypeColor = "#fdf1f5";
                recordTextColor = "#fb7aa0";
            } else if ("2".equals(dataBean.grade)) {
                recordActivityTypeColor = "#F4F63E";
                recordTextColor = "#fb7aa0";
            } else if ("3".equals(dataBean.grade)) {
                recordActivityTypeColor = "#F6AD3E";
                recordTextColor = "#fb7aa0";
            } else if ("4".equals(dataBean.grade)) {
                recordActivityTypeColor = "#F6533E";
                recordTextColor = "#fb7aa0";
            } else if ("5".equals(dataBean.grade)) {
                viewHolder.tv_type.setText("交接班记录");
                recordTextColor = "#fb7aa0";
            } else {
                recordActivityTypeColor = "#fdf1f5";
                recordTextColor = "#fb7aa0";
            }

        } else if (ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(dataBean.recordType)) {
            // These labels and the truncated content are written again by setPlanMainData during
            // bind. This call matters when collapsing, which runs setBg alone.
            if (PLAN_TYPE_SUMMARY.equals(dataBean.plan_type)) {
                viewHolder.tv_name.setText("个人总结");
                viewHolder.tv_type.setText("个人总结");
                iconRes = R.mipmap.icon_operation_menu_summary;
            } else if (PLAN_TYPE_PERSONAL.equals(dataBean.plan_type)) {
                viewHolder.tv_name.setText("个人计划");
                viewHolder.tv_type.setText("个人计划");
                iconRes = R.mipmap.icon_operation_menu_plan;
            } else {
                if (!TextUtils.isEmpty(dataBean.executorName)) {
                    String name = dataBean.executorName.replaceAll(",", " ");
                    viewHolder.tv_name.setText(name);
                }
                viewHolder.tv_type.setText("工作交流");
                iconRes = R.mipmap.icon_operation_menu_task;
            }

            String content = dataBean.publicContent;
            if (content != null && (content.length() > 12)) {
                content = content.substring(0, 12) + "...";
            }
            viewHolder.tv_content.setText(content);
            recordActivityTypeColor = "#fff5e9";
            recordTextColor = "#ffa02c";

        } else if (ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(dataBean.recordType)) { // 外勤记录
            viewHolder.tv_type.setText("外勤记录");
            if (!TextUtils.isEmpty(dataBean.positions)) {
                viewHolder.tv_location.setText(dataBean.positions);
            } else {
                viewHolder.tv_location.setText("暂未获取到记录上传位置信息");
            }

        } else if (ComplexEmployeeDailyWorkRecordUtil.KITCHEN_RECORD.equals(dataBean.recordType)) {  //厨房记录
            viewHolder.tv_type.setText("厨房记录");
        } else if (ComplexEmployeeDailyWorkRecordUtil.CHECK_IN.equals(dataBean.recordType)) {  // 打卡
            iconRes = R.mipmap.icon_operation_menu_check_in;
            viewHolder.tv_type.setText("打卡记录");
        } else {
            recordActivityTypeColor = "#fdf1f5";
            recordTextColor = "#fb7aa0";
        }

        viewHolder.ll_content.setBackgroundColor(Color.parseColor(recordActivityTypeColor));  //设置item背景色
        viewHolder.tv_type.setTextColor(Color.parseColor(recordTextColor));  // 设置 标题颜色
        viewHolder.tv_name.setTextColor(Color.parseColor(recordTextColor));  // 设置 老人姓名
        viewHolder.tv_content.setTextColor(Color.parseColor(recordTextColor));
        // The icon is decoded from resources into a new bitmap on each call, and setBg runs on
        // every bind and every collapse.
        viewHolder.iv_type.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), iconRes));  //设置 item icon
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return (dataBeanList == null) ? 0 : dataBeanList.size();
    }

    /**
     * Looks up the views of every record type once per holder, because all types share one layout.
     * Inner, non-static class, so it can read mIsManage.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tel;
        private TextView tv_time;
        private TextView tv_time_empty;
        private TextView tv_type;
        private ImageView iv_type;
        private TextView tv_content;
        private TextView tv_name;
        private ImageView iv_picture, iv_recording, iv_video;
        private LinearLayout ll_content;  //添加背景
        private LinearLayout ll_empty;
        private LinearLayout ll_has_content;
        private LinearLayout ll_home_record_detail;
        private LinearLayout ll_hospital_record_detail;
        private LinearLayout ll_inspection_form, ll_service_record_main_media;
        private TextView inspection_form_temp,
                inspection_form_cholesterol, inspection_form_rhytlm,
                inspection_form_bloodPressure, inspection_form_bloodSugar1, inspection_form_bloodSugar2,
                inspection_form_heartRate, inspection_form_pulseRate;
        private TextView tv_margin;
        private ImageView iv_detail;
        private TextView tv_complete_content;
        private RelativeLayout item_rl_comment;
        private CheckBox cb_detail;
        private CheckBox cb_work_record_like;
        private LinearLayout ll_work_record_comment;
        private TextView tv_work_record_delete;
        private CheckBox cb_home_record_like;
        private LinearLayout ll_home_record_comment;
        private TextView tv_home_apply;
        //评论和附件
        private RecyclerView rv_comment, rv_media;
        private RecyclerView rv_home_comment, rv_home_media;
        private TextView tv_home_number, tv_home_startTime, tv_home_endTime, tv_home_preTime, tv_home_status, tv_home_start;
        /**
         * Saved at construction so a work-exchange row can put back the status badge's own
         * background after a bind that set the grey read background.
         */
        private Drawable bg_home_status_default;

        //外勤 数据采集
        private RecyclerView rv_data_collection;
        private TextView tv_location;

        //任务，计划 工作交流
        private LinearLayout ll_plan_record_detail;
        private TextView tv_plan_content, tv_plan_end_time, tv_plan_arranger, tv_plan_finish_time,
                tv_plan_remark, tv_plan_remark_executorName;
        private RecyclerView rv_plan_media;


        public ItemViewHolder(View itemView) {
            super(itemView);

            cb_detail = (CheckBox) itemView.findViewById(R.id.record_cb_check_detail);
            tv_tel = itemView.findViewById(R.id.item_home_record_tv_tel);
            tv_time = itemView.findViewById(R.id.record_tv_time);
            tv_time_empty = itemView.findViewById(R.id.record_tv_time_empty);
            tv_type = itemView.findViewById(R.id.record_tv_type);
            iv_type = itemView.findViewById(R.id.record_iv_type);
            tv_content = itemView.findViewById(R.id.record_tv_content); //工作记录内容
            tv_name = itemView.findViewById(R.id.record_tv_name);
            ll_content = itemView.findViewById(R.id.record_ll_content);
            ll_empty = itemView.findViewById(R.id.record_ll_empty);
            ll_has_content = itemView.findViewById(R.id.record_ll_has_content);
            ll_home_record_detail = itemView.findViewById(R.id.item_home_record_ll_root);  //居家
            ll_hospital_record_detail = itemView.findViewById(R.id.item_hospital_record_ll_root);  //机构记录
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
            inspection_form_bloodPressure = itemView.findViewById(R.id.tv_inspection_blood_pressure);
            tv_margin = itemView.findViewById(R.id.tv_margin);
            iv_detail = itemView.findViewById(R.id.item_service_record_iv_detail);
            tv_complete_content = itemView.findViewById(R.id.record_tv_complete_content);
            item_rl_comment = itemView.findViewById(R.id.item_rl_comment);
            cb_work_record_like = itemView.findViewById(R.id.cb_work_record_like);
            ll_work_record_comment = itemView.findViewById(R.id.ll_work_record_comment);
            tv_work_record_delete = itemView.findViewById(R.id.tv_work_record_delete);


            //居家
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
            bg_home_status_default = tv_home_status.getBackground();
            tv_home_start = itemView.findViewById(R.id.item_service_record_tv_start);


            // 外勤记录 数据采集
            rv_data_collection = itemView.findViewById(R.id.item_data_collection_record_rl_media);
            tv_location = itemView.findViewById(R.id.record_tv_complete_location);


            ll_plan_record_detail = itemView.findViewById(R.id.item_work_plan_ll_root);  //计划记录
            tv_plan_content = itemView.findViewById(R.id.item_plan_record_tv_content);
            tv_plan_end_time = itemView.findViewById(R.id.item_plan_record_tv_end_time);
            tv_plan_arranger = itemView.findViewById(R.id.item_plan_record_tv_arranger_name);
            tv_plan_finish_time = itemView.findViewById(R.id.item_plan_record_tv_finish_time);
            tv_plan_remark = itemView.findViewById(R.id.item_plan_record_tv_remark);
            tv_plan_remark_executorName = itemView.findViewById(R.id.item_plan_record_tv_executorName);
            rv_plan_media = itemView.findViewById(R.id.item_plan_record_rv_media);


            // mIsManage is fixed for the adapter, so the delete button gets the same visibility in
            // every holder. initOperateButtonByRecordType also shows it again for non-manage rows.
            if (mIsManage) {
                tv_work_record_delete.setVisibility(View.GONE);
            } else {
                tv_work_record_delete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stays null until setClickListener is called. Every call site checks for null and does
     * nothing without a listener.
     */
    private ItemClickListener mClickListener;

    public void setClickListener(ItemClickListener itemClickListener) {
        mClickListener = itemClickListener;
    }

    /**
     * The host implements these callbacks. The adapter calls removeIndex after a confirmed delete
     * and refreshData after finishing a service or plan. It calls startScan or faceRecognition
     * from the check-in chooser and showAddRecordMenu from an empty slot.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position, String type);

        void startScan();

        void faceRecognition();

        void removeIndex(int position);

        void refreshData();

        void showAddRecordMenu(boolean isManage, String recordOwner, String recordOwnerName, String publicTime);
    }


    /**
     * Hides the inspection form, which only a getHospitalDailyWorkRecordDetail reply turns back
     * on. Each enclosure keeps its own ENCLOSURE_TYPE, so one list can mix images and other media.
     */
    private void setHospitalDataDetail(final ItemViewHolder viewHolder, final ComplexEmployeeRecord dataBean) {
        viewHolder.ll_inspection_form.setVisibility(View.GONE);
        if (dataBean.ENCLOSURES != null && dataBean.ENCLOSURES.size() > 0) {
            List<WorkRecordMediaAdapter.WorkRecordMedia> resultList = new ArrayList<>();
            for (int i = 0; i < dataBean.ENCLOSURES.size(); i++) {
                WorkRecordMediaAdapter.WorkRecordMedia work = new WorkRecordMediaAdapter
                        .WorkRecordMedia(dataBean.ENCLOSURES.get(i).ENCLOSURE_TYPE, dataBean.ENCLOSURES.get(i).ANNEX, null);
                resultList.add(work);
            }
            final WorkRecordMediaAdapter adapter = new WorkRecordMediaAdapter(mContext, resultList);
            viewHolder.rv_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            viewHolder.rv_media.setAdapter(adapter);
        }
    }

    /**
     * In manage mode the method returns before any listener is attached. Rows then keep the
     * delete, appeal and start visibility that the holder and earlier binds gave them.
     */
    private void initOperateButtonByRecordType(final ItemViewHolder viewHolder, final ComplexEmployeeRecord dataBean, final int position) {

        if (mIsManage) {
            return;
        }
        viewHolder.tv_work_record_delete.setVisibility(View.VISIBLE);

        // One delete button serves all types. deleteHospitalRecord decides by recordType which
        // endpoint and id to use, or refuses. The position captured here is what removeIndex later
        // receives.
        viewHolder.tv_work_record_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteHospitalRecord(dataBean, position);
            }
        });

        // Only not-started work orders get the appeal button, the scan chooser on the status badge
        // and the start button.
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)) {  //居家服务 undo

            viewHolder.tv_home_apply.setVisibility(View.VISIBLE);
            viewHolder.tv_home_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The appeal screen receives the work order's sheetId, content and preorderdt
                    // as orderId, content and time.
                    Intent intent = new Intent(mContext, WorkOrderAppealActivity.class);
                    intent.putExtra("orderId", dataBean.sheetId);
                    intent.putExtra("content", dataBean.content);
                    intent.putExtra("time", dataBean.preorderdt);
                    mContext.startActivity(intent);
                }
            });

            viewHolder.tv_home_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startScan();
                }
            });


            // The start button is made visible unless the sp_right preference is exactly "1".
            if (!"1".equals(SharePrefsUtil.getInstance().getString("sp_right"))) {
                viewHolder.tv_home_start.setVisibility(View.VISIBLE);
            }

            viewHolder.tv_home_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An order already marked working goes straight to its detail screen.
                    // Otherwise a confirmation dialog must be accepted before the start request is
                    // sent.
                    if ("working".equals(dataBean.working_status)) {
                        checkDetail(dataBean);
                    } else {
                        startRecord(dataBean, viewHolder.tv_home_start);
                    }
                }
            });
        } else {
            viewHolder.tv_home_start.setVisibility(View.GONE);
        }

    }

    /**
     * Asks the user to confirm before startWorkOrder sends the start request; cancelling does
     * nothing.
     */
    private void startRecord(final ComplexEmployeeRecord bean, final TextView textView) {
        DialogUtil.showDialog(mContext, null, "确实开始该服务？", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                startWorkOrder(bean, textView);
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    /**
     * Needs elderuser_id, because checkDetail passes it to the detail screen. Without it a
     * data-error toast shows consumeId and nothing is sent. The request identifies the order by
     * WORKORDER_ID and the user by the stored sp_id.
     */
    private void startWorkOrder(final ComplexEmployeeRecord bean, final TextView textView) {
        if (bean.elderuser_id == null) {
            showMsg("数据异常" + bean.consumeId);
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("accountId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("sheetId", bean.WORKORDER_ID);
        VolleyUtils.stringRequest(mContext, HttpUrls.START_SERVICE, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int sign, String result) {
                SimpleResultBeanStringCode data = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                // Success is the string code "200". The record is then marked working in place, so
                // later binds label it as in service, and the detail screen opens.
                if (data != null & data.code.equals("200")) {
                    bean.working_status = "working";
                    textView.setText("服务中");
                    checkDetail(bean);
                } else {
                    showMsg(data.message);
                }
            }

            @Override
            public void onFailure(String url, int sign, String exception) {
                showMsg(exception);
            }
        });
    }

    /**
     * Opens the work order detail screen with elderuser_id as age_id and WORKORDER_ID as item_id.
     */
    private void checkDetail(ComplexEmployeeRecord bean) {
        Intent intent = new Intent(mContext, HomeOrderDetailActivity.class);
        intent.putExtra("age_id", bean.elderuser_id);
        try {
            intent.putExtra("item_id", bean.WORKORDER_ID);
        } catch (Exception e) {
        }

        mContext.startActivity(intent);
    }

    /**
     * The dialog's confirm button means QR scan and its cancel button means face recognition. Both
     * only forward to the host, which performs the check.
     */
    private void startScan() {

        DialogUtil.showDialog(mContext, "提示", "选择操作方式", "二维码扫码",
                "人脸识别", true, new DialogUtil.DialogUtilListener() {
                    @Override
                    public void cancelClick() {
                        if (mClickListener != null) {
                            mClickListener.faceRecognition();
                        }
                    }

                    @Override
                    public void confirmClick() {
                        if (mClickListener != null) {
                            mClickListener.startScan();
                        }
                    }
                });
    }

    /**
     * Chooses the endpoint and id key from recordType before asking for confirmation. Work orders
     * and work exchanges are refused with a toast, as are unknown types. After confirmation the id
     * is posted, and when the reply's result is true the host removes the row at position.
     */
    private void deleteHospitalRecord(final ComplexEmployeeRecord dataBean, final int position) {

        final Map<String, String> params = new HashMap<>();
        final String url;
        // inspectionId and userId are set up front for every type. Check-in and kitchen records
        // clear them below, so they send only their own id.
        params.put("inspectionId", dataBean.publicEventId);
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));


        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)) {
            showMsg("任务工单不能删除如有需要请点击“工单协调");
            return;
        } else if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {
            showMsg("任务工单不能删除如有需要请点击“工单协调");
            return;
        } else if (ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD.equals(dataBean.recordType)) {
            // Putting the same key again leaves the value unchanged, so institution records send
            // inspectionId and userId.
            params.put("inspectionId", dataBean.publicEventId);
            url = HttpUrls.DAILY_WORK_RECORD_ITEM_DELETE;
        } else if (ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(dataBean.recordType)) {
            params.put("informationId", dataBean.publicEventId);
            url = HttpUrls.DATA_COLLECTION_RECORD_DELETE;
        } else if (ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(dataBean.recordType)) {
            // Only personal plans and summaries can be deleted; any other plan_type counts as a
            // work exchange and is refused.
            if (!PLAN_TYPE_PERSONAL.equals(dataBean.plan_type) && !PLAN_TYPE_SUMMARY.equals(dataBean.plan_type)) {
                showMsg("工作交流暂不支持删除如有问题请联系管理员");
                return;
            }
            url = HttpUrls.WORK_PLAN_DELETE;
            params.put("taskArrangementId", dataBean.publicEventId);
        } else if (ComplexEmployeeDailyWorkRecordUtil.CHECK_IN.equals(dataBean.recordType)) {
            params.clear();
            params.put("punchClockId", dataBean.publicEventId);
            url = HttpUrls.CHECK_IN_DELETE;
        } else if (ComplexEmployeeDailyWorkRecordUtil.KITCHEN_RECORD.equals(dataBean.recordType)) {
            params.clear();
            params.put("kitchenId", dataBean.publicEventId);
            url = HttpUrls.KITCHEN_RECORD_DELETE;
        } else {
            showMsg("参数异常请联系后台---" + dataBean.recordType);
            return;
        }
        DialogUtil.showDialog(mContext, "提示", "确定要删除此数据吗？", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                // Kitchen deletes go through VolleyUtils.getRequest, as kitchen detail fetches do.
                // All other types use stringRequest. Both are sent as POST.
                if (ComplexEmployeeDailyWorkRecordUtil.KITCHEN_RECORD.equals(dataBean.recordType)) {
                    VolleyUtils.getRequest(mContext, url, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                        @Override
                        public void onResponse(String url, int sign, String result) {
                            SimpleResultBeanStringCode data = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                            if (data.result) {
                                if (mClickListener != null) {
                                    mClickListener.removeIndex(position);
                                }
                            }
                            // The server's msg is shown whether or not the delete succeeded. Only
                            // a true result removes the row.
                            Toast.makeText(mContext, data.msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(String url, int sign, String exception) {
                            Toast.makeText(mContext, exception, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    VolleyUtils.stringRequest(mContext, url, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                        @Override
                        public void onResponse(String url, int sign, String result) {
                            SimpleResultBeanStringCode data = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                            if (data.result) {
                                if (mClickListener != null) {
                                    mClickListener.removeIndex(position);
                                }
                            }
                            Toast.makeText(mContext, data.msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onFailure(String url, int sign, String exception) {
                            Toast.makeText(mContext, exception, Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            }

            @Override
            public void cancelClick() {

            }
        });

    }

    /**
     * Shared by bind (isDetail false) and expand (isDetail true). It fills the work order fields,
     * wires the status badge and, on expand, loads media for started orders. Not-started and
     * started orders show different sets of fields.
     */
    private void setHomeDataDetail(final ItemViewHolder viewHolder, final ComplexEmployeeRecord dataBean, boolean isDetail) {
        viewHolder.tv_tel.setText(dataBean.sheetno);
        viewHolder.tv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the order number line passes sheetno to ContactUtil.telephoneCall.
                ContactUtil.telephoneCall(mContext, dataBean.sheetno);
            }
        });
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)) {
            viewHolder.tv_home_number.setText("工单号：" + dataBean.sheetno);
            viewHolder.tv_home_preTime.setText("预约时间：" + dataBean.preorderdt);
            // DURATION is shown as a number of minutes, and svcAddress fills the line that started
            // orders use for the end time.
            viewHolder.tv_home_startTime.setText("时长：" + dataBean.DURATION + "分钟");
            viewHolder.tv_home_endTime.setText("地址：" + dataBean.svcAddress);
            viewHolder.tv_home_status.setVisibility(View.VISIBLE);
            viewHolder.tv_home_status.setText("未开始");
        } else {
            viewHolder.tv_home_endTime.setText("结束时间：" + dataBean.endtime);
            viewHolder.tv_home_preTime.setText("预约时间：" + dataBean.PREORDERDT);
            viewHolder.tv_home_startTime.setText("开始时间：" + dataBean.startTime);
            viewHolder.tv_home_number.setText("工单号：" + dataBean.sheetno);

            // Only an order whose workorder_status is "服务中" shows its badge; it also relabels the
            // end time as an expected end. For other statuses the text is set, but the badge keeps
            // the hidden state set by onBindViewHolder.
            if ("服务中".equals(dataBean.workorder_status)) {
                viewHolder.tv_home_status.setVisibility(View.VISIBLE);
                viewHolder.tv_home_status.setText("服务中");
                viewHolder.tv_home_endTime.setText("预计结束时间：" + dataBean.endtime);
                // The end-service tap is attached only on the collapsed bind and outside manage
                // mode, so expanding does not add a second handler.
                if (!isDetail && !mIsManage) {
                    viewHolder.tv_home_status.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            DialogUtil.showDialog(mContext, null, "是否要结束当前服务",
                                    "立即结束", "查看详情", true, new DialogUtil.DialogUtilListener() {
                                        @Override
                                        public void cancelClick() {
                                            Intent intent = new Intent(mContext, HomeOrderDetailActivity.class);
                                            intent.putExtra("age_id", dataBean.ELDERUSER_ID);
                                            intent.putExtra("item_id", dataBean.WORKORDER_ID);
                                            mContext.startActivity(intent);
                                        }

                                        @Override
                                        public void confirmClick() {
                                            // Choosing to end now first checks how much media the
                                            // record has. The null holder puts
                                            // getHomeWorkRecordMedia into its pre-finish check
                                            // mode.
                                            getHomeWorkRecordMedia(null, dataBean);
                                        }
                                    });
                        }
                    });
                }
            } else {
                viewHolder.tv_home_status.setText("" + dataBean.workorder_status);
            }
        }

        // Media is loaded only on expand and only for started orders, since a not-started order
        // has no service record yet.
        if (isDetail && !ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)) {
            getHomeWorkRecordMedia(viewHolder, dataBean);
        }

    }

    /**
     * Works in two modes. With a holder, it fills rv_home_media with the record's attachments.
     * With a null holder, it counts them before ending the service: at least three attachments
     * finish at once, while two or fewer bring up showTip. For example, 2 items show the tip and 3
     * items finish directly.
     */
    private void getHomeWorkRecordMedia(final ItemViewHolder viewHolder, final ComplexEmployeeRecord dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("recordId", dataBean.recordId);
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_DETAIL_MEDIA, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int sign, String result) {
                HomeWorkRecordMediaBean data = mGson.fromJson(result, HomeWorkRecordMediaBean.class);
                if (data != null) {

                    // 没有viewHolder时表示结束服务前的图片数量检查
                    if (viewHolder == null) {
                        if (data.data != null && data.data.size() >= 3) {
                            finishHomeService(dataBean);
                        } else {
                            showTip(dataBean);
                        }
                        return;
                    }

                    // A reply without a data list leaves the media list as it was.
                    if (data.data == null) {
                        return;
                    }
                    List<WorkRecordMediaAdapter.WorkRecordMedia> resultList = new ArrayList<>();
                    for (int i = 0; i < data.data.size(); i++) {
                        WorkRecordMediaAdapter.WorkRecordMedia work = new WorkRecordMediaAdapter
                                .WorkRecordMedia(data.data.get(i).enclosureId_type, data.data.get(i).ANNEX, data.data.get(i).ANNEX);
                        resultList.add(work);
                    }

                    WorkRecordMediaAdapter homeWorkRecordMediaAdapter = new WorkRecordMediaAdapter(mContext, resultList);
                    viewHolder.rv_home_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    viewHolder.rv_home_media.setAdapter(homeWorkRecordMediaAdapter);
                }
            }

            @Override
            public void onFailure(String url, int sign, String exception) {
                showMsg(exception);
                LogUtils.e("ssss", exception);
            }
        });
    }

    /**
     * The dialog's confirm button, "继续添加", opens the detail screen to add more pictures. Its
     * cancel button, "立即结束", ends the service despite having fewer than three.
     */
    private void showTip(final ComplexEmployeeRecord dataBean) {
        DialogUtil.showDialog(mContext, "提示", "记录图片不够三张，是否结束当前服务", "继续添加", "立即结束", false, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                Intent intent = new Intent(mContext, HomeOrderDetailActivity.class);
                intent.putExtra("age_id", dataBean.ELDERUSER_ID);
                intent.putExtra("item_id", dataBean.WORKORDER_ID);
                mContext.startActivity(intent);
            }

            @Override
            public void cancelClick() {
                finishHomeService(dataBean);
            }
        });
    }

    /**
     * Fetches an institution record's detail by PATROL_RECORD_ID. A checkup in the reply shows the
     * inspection form with temperature, rhythm, heart rate, lipids, two blood sugar values, blood
     * pressure and pulse. Enclosures replace the media list. Failures leave the panel as
     * setHospitalDataDetail filled it.
     */
    private void getHospitalDailyWorkRecordDetail(final ItemViewHolder viewHolder, final ComplexEmployeeRecord dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("patrol_record_id", dataBean.PATROL_RECORD_ID);
        VolleyUtils.stringRequest(mContext, HttpUrls.DAILY_WORK_RECORD_ITEM_DETAIL, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int sign, String result) {
                DailyWorkRecordItemDetailBean data = mGson.fromJson(result, DailyWorkRecordItemDetailBean.class);
                if (data != null) {

                    // 设置体检表
                    if (data.data != null && data.data.eldercheckup != null) {
                        viewHolder.ll_inspection_form.setVisibility(View.VISIBLE);
                        viewHolder.inspection_form_temp.setText(data.data.eldercheckup.temper);
                        viewHolder.inspection_form_rhytlm.setText(data.data.eldercheckup.arrhythmia);
                        viewHolder.inspection_form_heartRate.setText(data.data.eldercheckup.heartrate);
                        viewHolder.inspection_form_cholesterol.setText(data.data.eldercheckup.bloodfatone);
                        viewHolder.inspection_form_bloodSugar1.setText(data.data.eldercheckup.bloodsugarone);
                        viewHolder.inspection_form_bloodSugar2.setText(data.data.eldercheckup.bloodsugartwo);
                        viewHolder.inspection_form_bloodPressure.setText(data.data.eldercheckup.lpress);
                        viewHolder.inspection_form_pulseRate.setText(data.data.eldercheckup.pulse);
                    }

                    //设置相册
                    if (data.data != null && data.data.enclosures != null && data.data.enclosures.size() > 0) {
                        List<WorkRecordMediaAdapter.WorkRecordMedia> resultList = new ArrayList<>();
                        for (int i = 0; i < data.data.enclosures.size(); i++) {
                            WorkRecordMediaAdapter.WorkRecordMedia work = new WorkRecordMediaAdapter
                                    .WorkRecordMedia(data.data.enclosures.get(i).enclosure_type, data.data.enclosures.get(i).annex, null);
                            resultList.add(work);
                        }

                        final WorkRecordMediaAdapter adapter = new WorkRecordMediaAdapter(mContext, resultList);
                        viewHolder.rv_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        viewHolder.rv_media.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(String url, int sign, String exception) {
            }
        });
    }

    /**
     * Fetches a kitchen record's files by KITCHEN_ID and shows each PATH as an image in
     * rv_data_collection. The list is filled only when the reply's result is true and it has a
     * file list.
     */
    private void getKitchenRecordDetail(final ItemViewHolder viewHolder, final ComplexEmployeeRecord dataBean) {
        Map<String, String> map = new HashMap<>();
        map.put("kitchenId", dataBean.KITCHEN_ID);
        VolleyUtils.getRequest(mContext, HttpUrls.KITCHEN_RECORD_DETAIL, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int sign, String result) {
                KitchenRecordDetailBean data = mGson.fromJson(result, KitchenRecordDetailBean.class);
                if (data.result && data.data.kitchenRecordFileList != null) {
                    List<WorkRecordMediaAdapter.WorkRecordMedia> resultList = new ArrayList<>();
                    for (int i = 0; i < data.data.kitchenRecordFileList.size(); i++) {
                        WorkRecordMediaAdapter.WorkRecordMedia work = new WorkRecordMediaAdapter
                                .WorkRecordMedia("图片", data.data.kitchenRecordFileList.get(i).PATH, null);
                        resultList.add(work);
                    }

                    WorkRecordMediaAdapter adapter = new WorkRecordMediaAdapter(mContext, resultList);
                    viewHolder.rv_data_collection.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    viewHolder.rv_data_collection.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(String url, int sign, String exception) {
            }
        });
    }

    /**
     * Runs on expand. It unticks the like box and removes the stored ppid before checking the
     * likers, so a like that was withdrawn elsewhere does not stay ticked. It then renders the
     * comments.
     */
    private void refreshCommentDetail(final ItemViewHolder viewHolder, final ComplexEmployeeRecord dataBean
    ) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("eventId", dataBean.publicEventId);
        params.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int sign, String result) {
                CommentDetailBean data = mGson.fromJson(result, CommentDetailBean.class);
                viewHolder.cb_work_record_like.setChecked(false);
                mLikeIds.remove(dataBean.publicEventId);
                if (data != null & data.point != null) {
                    for (int i = 0; i < data.point.size(); i++) {
                        // Ticks the like box, cleared above, when the current user's id is among
                        // the likers and stores that like's ppid for a later un-like.
                        if (SharePrefsUtil.getInstance().getString("sp_id").equals(data.point.get(i).praise_people)) {
                            mLikeId = data.point.get(i).ppid;
                            mLikeIds.put(dataBean.publicEventId, mLikeId);
                            viewHolder.cb_work_record_like.setChecked(true);
                        }
                    }
                }
                setCommentDetail(data, viewHolder, dataBean);
            }

            @Override
            public void onFailure(String url, int sign, String exception) {
                Toast.makeText(mContext, exception, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same request and like scan as refreshCommentDetail, but the like box and mLikeIds are not
     * cleared first. Only adding or deleting a comment calls it, and neither changes likes.
     */
    private void getCommentDetail(final ComplexEmployeeRecord dataBean, final ItemViewHolder viewHolder
    ) {

        Map<String, String> params = new LinkedHashMap<>();
        params.put("eventId", dataBean.publicEventId);
        params.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int sign, String result) {
                Log.e("sss", "评论详情：" + result);
                CommentDetailBean data = mGson.fromJson(result, CommentDetailBean.class);
                if (data != null & data.point != null) {
                    for (int i = 0; i < data.point.size(); i++) {
                        if (SharePrefsUtil.getInstance().getString("sp_id").equals(data.point.get(i).praise_people)) {
                            mLikeId = data.point.get(i).ppid;
                            mLikeIds.put(dataBean.publicEventId, mLikeId);
                            viewHolder.cb_work_record_like.setChecked(true);
                        }
                    }
                }
                setCommentDetail(data, viewHolder, dataBean);
            }

            @Override
            public void onFailure(String url, int sign, String exception) {
                Toast.makeText(mContext, exception, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a fresh CommentAdapter from CommentDetailBean.sortCommentList on each reply. Tapping
     * a comment compares its author (from_uid, or uid for replies) with the logged-in id: your own
     * comment offers deletion, and anyone else's opens the reply popup.
     */
    private void setCommentDetail(final CommentDetailBean data, final ItemViewHolder viewHolder, final ComplexEmployeeRecord recordBean) {

        final CommentAdapter adapter = new CommentAdapter(mContext, CommentDetailBean.sortCommentList(data));
        viewHolder.rv_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        viewHolder.rv_comment.setAdapter(adapter);

        adapter.setClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position, CommentDetailBean.MultipleCommentBean bean) {
                if (bean != null) {
                    String bean_id = bean.from_uid != null ? bean.from_uid : bean.uid;
                    if (SharePrefsUtil.getInstance().getString("sp_id").equals(bean_id)) {
                        deleteComment(recordBean, bean, viewHolder);
                    } else {
                        showCommentPop(mContext, viewHolder, recordBean, bean);
                    }
                }
            }
        });

    }

    /**
     * Posts a like (flag "1") or un-like (flag "0") for the record. point_type comes from
     * mTypeMap. target_id is the record owner in manage mode and the user's own id otherwise. The
     * liker's id and name come from preferences.
     */
    private void pointPraise(final ComplexEmployeeRecord recordBean, boolean like
    ) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("event_id", recordBean.publicEventId);
        params.put("point_type", mTypeMap.get(recordBean.recordType));
        if (mIsManage) {
            params.put("target_id", mRecordOwner);
        } else {
            params.put("target_id", SharePrefsUtil.getInstance().getString("sp_id"));
        }
        params.put("praise_people", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("praise_people_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
        if (like) {
            params.put("flag", "1");
        } else {
            params.put("flag", "0");
            // The un-like names the like by the ppid stored in mLikeIds. A refreshCommentDetail or
            // getCommentDetail reply records that ppid, but only when it finds the user among the
            // likers.
            params.put("id", mLikeIds.get(recordBean.publicEventId));
        }

        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_POINT_EDIT, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int sign, String result) {
                SimpleResultBeanStringCode data = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                if (data != null) {
                    Toast.makeText(mContext, data.message, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String url, int sign, String exception) {
                Toast.makeText(mContext, exception, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Tells the server that this work exchange, identified by publicEventId, has been read. Any
     * parsed reply sets message_status to "read" on the record, so later binds show it as read,
     * and hides the badge.
     */
    private void readMeg(final ComplexEmployeeRecord dataBean, final ItemViewHolder viewHolder) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("taskArrangementId", dataBean.publicEventId);
        VolleyUtils.stringRequest(mContext, HttpUrls.TASK_ARRANGEMENT_STATUS, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int sign, String result) {
                SimpleResultBeanStringCode data = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                if (data != null) {
                    dataBean.message_status = "read";
                    viewHolder.tv_home_status.setVisibility(View.GONE);
                    viewHolder.tv_home_status.setBackgroundResource(R.drawable.bg_btn_login_gray);
                }
            }

            @Override
            public void onFailure(String url, int sign, String exception) {
            }
        });

    }

    /**
     * Ends a started home service by recordId. A "200" reply makes the host reload through
     * refreshData, which brings back the order with its new status. Without recordId a toast says
     * the parameters are incomplete.
     */
    private void finishHomeService(final ComplexEmployeeRecord dataBean) {
        if ((dataBean != null) & (dataBean.recordId != null)) {
            Map<String, String> param = new HashMap<>();
            param.put("recordId", dataBean.recordId);
            VolleyUtils.stringRequest(mContext, HttpUrls.FINISH_HOME_SERVICE, param, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String url, int sign, String result) {
                    SimpleResultBeanStringCode data = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                    if (data != null & "200".equals(data.code) & mClickListener != null) {
                        mClickListener.refreshData();
                    }
                }

                @Override
                public void onFailure(String url, int sign, String exception) {
                    Toast.makeText(mContext, exception, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(mContext, "参数不完整无法结束服务", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A comment with a tid is deleted as a top-level comment, and one with only an rid is deleted
     * as a reply, sent as replayId. If both are null, only userId goes to the comment endpoint. A
     * "200" reply reloads the comment list.
     */
    private void deleteComment(final ComplexEmployeeRecord workRecordBean, final CommentDetailBean.MultipleCommentBean bean, final ItemViewHolder viewHolder
    ) {

        Map<String, String> params = new HashMap<>();
        final String finalUrl;
        String url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        if (bean.tid != null) {
            params.put("tid", bean.tid);
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        } else if (bean.rid != null) {
            params.put("replayId", bean.rid);
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE_REPLY;
        }
        finalUrl = url;
        DialogUtil.showDialog(mContext, null, "确定删除此评论？", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                VolleyUtils.stringRequest(mContext, finalUrl, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int sign, String result) {
                        SimpleResultBeanStringCode data = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                        if (data != null && "200".equals(data.code)) {
                            getCommentDetail(workRecordBean, viewHolder);
                        } else {
                            showMsg("删除失败");
                        }
                    }

                    @Override
                    public void onFailure(String url, int sign, String exception) {
                        showMsg(exception);
                    }
                });

            }

            @Override
            public void cancelClick() {
            }
        });

    }

    /**
     * The popup returns the typed text through onSelected. A null bean posts a new comment, and a
     * non-null bean replies to that comment.
     */
    private void showCommentPop(Activity context, ItemViewHolder viewHolder, ComplexEmployeeRecord recordBean, CommentDetailBean.MultipleCommentBean bean) {
        PopUtil.showCommentPop(context, new PopUtil.PopListener() {
            @Override
            public void onSelected(String content) {
                addComment(context, viewHolder, content, recordBean, bean);
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * Replies name the target comment and its author. New comments name their author from
     * preferences. The commentator is the record owner in manage mode and the current user
     * otherwise. Either way the type code comes from mTypeMap.
     */
    private void addComment(final Activity context, final ItemViewHolder viewHolder, String content, final ComplexEmployeeRecord dataBean, CommentDetailBean.MultipleCommentBean bean
    ) {
        String url;
        Map<String, String> params = new HashMap<>();
        params.put("event_id", dataBean.publicEventId);
        if (bean != null) {
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_REPLY;
            params.put("replay_type", mTypeMap.get(dataBean.recordType));
            params.put("rcontent", content);
            // The reply targets the comment's tid, or its rid when replying to a reply. The
            // addressee id falls back from from_uid to uid.
            params.put("torrid", bean.tid != null ? bean.tid : bean.rid);
            params.put("uid", SharePrefsUtil.getInstance().getString("sp_id"));
            params.put("uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            // The addressee name falls back from from_uname to uname in the same way as the
            // addressee id below.
            params.put("touname", bean.from_uname != null ? bean.from_uname : bean.uname);
            params.put("torr", "0");
            params.put("touname_id", bean.from_uid != null ? bean.from_uid : bean.uid);
        } else {
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_ADD;
            params.put("topic_type", mTypeMap.get(dataBean.recordType));
            params.put("content", content);
            params.put("from_uid", SharePrefsUtil.getInstance().getString("sp_id"));
            params.put("from_uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            if (mIsManage) {
                params.put("commentator_name", mRecordOwnerName);
                params.put("commentator_id", mRecordOwner);
            } else {
                params.put("commentator_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
                params.put("commentator_id", SharePrefsUtil.getInstance().getString("sp_id"));
            }
        }

        VolleyUtils.stringRequest(context, url, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int sign, String result) {
                SimpleResultBeanStringCode data = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                if (data != null) {
                    // Only a "200" reply reloads the comments. Any other code leaves the list as
                    // it was, without a message.
                    if ("200".equals(data.code)) {
                        getCommentDetail(dataBean, viewHolder);
                    }
                }
            }

            @Override
            public void onFailure(String url, int sign, String exception) {
                Toast.makeText(context, exception, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Public entry for deleting a plan by its task arrangement id; it posts with request sign 3. A
     * true result shows the server message and asks the host to reload. A false result does
     * nothing visible.
     */
    public void deleteItemPlan(String taskArrangementId) {
        Map<String, String> params = new HashMap<>();
        params.put("taskArrangementId", taskArrangementId);
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_PLAN_DELETE, params,
                Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int sign, String result) {
                        SimpleResultBeanStringCode data = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                        if (data.result) {
                            showMsg(data.message);
                            if (mClickListener != null) {
                                mClickListener.refreshData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String url, int sign, String exception) {
                        showMsg(exception);
                    }
                });
    }

    /**
     * Called from the not-finished badge's dialog. Remarks are sent only when the dialog supplies
     * them. A true result shows the message and reloads through refreshData, which brings back the
     * plan with its new status.
     */
    public void finishPlan(String taskArrangementId, String remarks) {
        Map<String, String> params = new HashMap<>();
        params.put("taskArrangementId", taskArrangementId);
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        if (remarks != null) {
            params.put("remarks", remarks);
        }
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_PLAN_OPERATE, params,
                Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int sign, String result) {
                        SimpleResultBeanStringCode data = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                        if (data.result) {
                            showMsg(data.message);
                            if (mClickListener != null) {
                                mClickListener.refreshData();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String url, int sign, String exception) {
                        showMsg(exception);
                    }
                });
    }

    /**
     * Skips the toast when there is no context or no text, so callers can pass server messages
     * that may be null.
     */
    public void showMsg(String value) {
        if (mContext != null && value != null) {
            Toast.makeText(mContext, value, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The two work-order states share code "1", so likes and comments on an order use one type
     * code whether or not it has started. Each code is sent unchanged as point_type, replay_type
     * or topic_type.
     */
    public void initMap() {
        // 记录类型 -> 评论/点赞接口使用的类型值
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO, "1");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED, "1");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD, "2");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN, "3");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.PUBLIC_WORK_TASK, "4");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD, "6");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.KITCHEN_RECORD, "9");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.CHECK_IN, "7");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.PUBLIC_ACTIVITY, "8");
    }
}

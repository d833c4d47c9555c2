/*
 * Binds a list of ComplexEmployeeRecord entries into expandable cards, choosing a colour scheme
 * and a summary layout from recordType, with an empty-slot layout whose time opens
 * EditPlanActivity. Checking a card's detail box expands it. Home work orders fill their order
 * fields and, once started, fetch media. Hospital records fetch comments, the current user's like
 * state and vital-sign readings, and field work records reveal a thumbnail. Likes, comments,
 * replies and comment deletions are posted through VolleyUtils, and each successful write
 * re-fetches the comment detail endpoint. mLikeIds is the state shared between those fetches and
 * pointPraise, which needs the stored like id to cancel a like.
 */
package com.manager.nurserecord;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.adapter.CommentAdapter;
import com.valritra.app.bean.CommentDetailBean;
import com.valritra.app.bean.DailyWorkRecordItemDetailBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.google.gson.Gson;
import com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil;
import com.valritra.app.bean.ComplexEmployeeRecord;
import com.valritra.app.R;
import com.valritra.app.activity.EditPlanActivity;
import com.valritra.app.adapter.WorkRecordMediaAdapter;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.bean.HomeWorkRecordMediaBean;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.ImageUtil;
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
 * Works with one view type only: onCreateViewHolder ignores viewType, so every row is an
 * ItemViewHolder, and onBindViewHolder casts to that type without checking.
 */
public class PersonalDailyWorkRecordAdapter extends RecyclerView.Adapter {

    /**
     * One Gson instance parses every network response in this adapter into the matching bean
     * class.
     */
    private Gson mGson = new Gson();
    /**
     * The caller's list is kept by reference, so positions given to onBindViewHolder index
     * straight into it; getItemCount treats a null list as empty.
     */
    private List<ComplexEmployeeRecord> dataBeanList;
    private ItemClickListener mClickListener;
    /**
     * Kept as an Activity because it starts activities, shows toasts, dialogs and pop-ups, and
     * serves as the context for every Volley request made here.
     */
    private Activity mContext;
    private String mLikeId;
    /**
     * The current user's like id for each record, keyed by PATROL_RECORD_ID.
     */
    private Map<String, String> mLikeIds = new HashMap<>();

    /**
     * Stores both arguments as given; nothing is loaded or requested until rows are bound.
     */
    public PersonalDailyWorkRecordAdapter(Activity context, List<ComplexEmployeeRecord> lis) {
        dataBeanList = lis;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //给ViewHolder设置相应的布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_employee_daily_work_record_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // viewHolder and dataBean are captured by the listeners set below, so each click acts on
        // the record bound during this call.
        ComplexEmployeeRecord dataBean = dataBeanList.get(position);
        String time = dataBean.publicTime;
        //根据recordType改变背景
        setBg(viewHolder, dataBean);

        // EMPTY records show only the time placeholder layout, and every other type shows the
        // content layout.
        if (ComplexEmployeeDailyWorkRecordUtil.EMPTY.equals(dataBean.recordType)) {
            viewHolder.ll_empty.setVisibility(View.VISIBLE);
            viewHolder.ll_has_content.setVisibility(View.GONE);
            if (time != null && time.length() > 15) {
                // Takes the six characters that end three before the end. For a 19-character
                // timestamp that is indices 10 to 15, the same slice the content branch takes with
                // substring(10, 16). Values of 15 characters or fewer leave the text untouched.
                viewHolder.tv_time_empty.setText(time.substring(time.length() - 9, time.length() - 3));
            }
            viewHolder.tv_time_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the empty slot's time opens the plan editor with no extras.
                    mContext.startActivity(new Intent(mContext, EditPlanActivity.class));
                }
            });
        } else {
            viewHolder.ll_empty.setVisibility(View.GONE);
            viewHolder.ll_has_content.setVisibility(View.VISIBLE);
            viewHolder.tv_type.setText(dataBean.recordType);
            String content = dataBean.publicContent;
            // Long content is cut to its first 12 characters plus an ellipsis, so a 20-character
            // text is shown as 15 characters. A null value goes to setText unchanged.
            if (content != null && content.length() > 12) {
                content = content.substring(0, 12) + "...";
            }
            viewHolder.tv_content.setText(content);
            String name = dataBean.publicCustomerName;
            // An empty or null name clears the view.
            if (!TextUtils.isEmpty(name)) {
                viewHolder.tv_name.setText(name);
            } else {
                viewHolder.tv_name.setText("");
            }
            if (time != null && time.length() > 15) {
                // With a 19-character timestamp, characters 10 through 15 are shown.
                viewHolder.tv_time.setText(time.substring(10, 16));
            }
        }

        //评论
        viewHolder.ll_work_record_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null comment target means a top-level comment on the record rather than a
                // reply.
                showCommentPop(mContext, viewHolder, dataBean, null);
            }
        });
        //点赞
        viewHolder.cb_work_record_like.setChecked(false);
        // An OnClickListener rather than an OnCheckedChangeListener, so the setChecked(true) calls
        // in the comment fetches never send a like request. The CheckBox has already toggled when
        // onClick runs, so isChecked gives the new state.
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

        //外勤记录 获取缩略图
        if (ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(dataBean.recordType)) {
            String url = "";
            if (dataBean.filePathList != null && dataBean.filePathList.size() > 0) {
                // The URL joins the base URL, a fixed upload directory and the stored file name.
                url = Constants.getBaseUrl(false) + "uploadFiles/informationRecord/" + dataBean.filePathList.get(0);
            }
            if (!TextUtils.isEmpty(url)) {
                ImageUtil.loadUrl(mContext, url, viewHolder.iv_data_collection, "circle");
                String finalUrl = url;
                viewHolder.iv_data_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ShowImagesDetailActivity.class);
                        intent.putExtra("ID", 0);
                        // ShowImagesDetailActivity receives a one-element url array with start
                        // index 0.
                        intent.putExtra("urls", new String[]{finalUrl});
                        mContext.startActivity(intent);
                    }
                });
            }
        }

        //首页工单信息
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)
                | ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {
            // enclosure is false here, so binding fills only the text fields and never starts a
            // media request.
            setHomeDataDetail(viewHolder, dataBean, false);
        }

        //点击查看详情
        hideDetail(viewHolder);
        viewHolder.cb_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showDetail(viewHolder, dataBean);
                } else {
                    // Collapsing calls setBg first to undo the white background and grey text that
                    // showDetail applied, and then hides the panels.
                    setBg(viewHolder, dataBean);
                    hideDetail(viewHolder);
                }
            }
        });
    }

    /**
     * Resets the row to its collapsed look: both detail containers, the thumbnail and the detail
     * icon are hidden, and the margin spacer is shown.
     */
    private void hideDetail(ItemViewHolder holder) {
        holder.ll_home_record_detail.setVisibility(View.GONE);
        holder.ll_hospital_record_detail.setVisibility(View.GONE);
        holder.tv_margin.setVisibility(View.VISIBLE);
        holder.iv_data_collection.setVisibility(View.GONE);
        holder.iv_detail.setVisibility(View.GONE);
    }

    /**
     * Switches to the expanded look and then fills the panel that matches recordType. The hospital
     * branch makes three requests at once. The home branch makes one only for started orders,
     * through setHomeDataDetail.
     */
    private void showDetail(ItemViewHolder holder, ComplexEmployeeRecord record) {
        holder.iv_detail.setVisibility(View.VISIBLE);
        holder.tv_margin.setVisibility(View.GONE);
        // Overrides the tinted colours from setBg, while tv_type keeps the background that setBg
        // gave it.
        holder.ll_content.setBackgroundColor(Color.parseColor("#ffffff"));
        holder.tv_time.setTextColor(Color.parseColor("#fb7aa0"));
        holder.tv_name.setTextColor(Color.parseColor("#999999"));
        holder.tv_content.setTextColor(Color.parseColor("#999999"));

        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(record.recordType)
                | ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(record.recordType)) {
            holder.ll_home_record_detail.setVisibility(View.VISIBLE);
            setHomeDataDetail(holder, record, true);
        } else if (ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD.equals(record.recordType)) {
            holder.ll_hospital_record_detail.setVisibility(View.VISIBLE);
            // setHospitalDataDetail hides the vital-signs form first, so the form appears only
            // after getHospitalDailyWorkRecordDetail returns data.
            setHospitalDataDetail(holder, record);
            //获取评论详情
            refreshCommentDetail(holder, record);
            //巡查日志详情 体征数据
            getHospitalDailyWorkRecordDetail(holder, record);
        } else if (!ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(record.recordType)
                && ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(record.recordType)) {
            // Field work records only reveal the thumbnail that was loaded during binding.
            holder.iv_data_collection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断为哪条日志
     * 设置相应背景颜色
     */
    private void setBg(ItemViewHolder holder, ComplexEmployeeRecord record) {
        // The pink pair is used for home, hospital and field work records and for any other type,
        // EMPTY included. Only PERSONAL_WORK_PLAN gets the orange pair. The first colour tints the
        // card body, and the second colours the type label background and the name and content
        // text.
        String content;
        String titleAndColor;
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(record.recordType)
                | ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD.equals(record.recordType)
                | ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(record.recordType)) {
            content = "#fdf1f5";
            titleAndColor = "#fb7aa0";
        } else if (ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(record.recordType)) {
            content = "#fff5e9";
            titleAndColor = "#ffa02c";
        } else if (ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(record.recordType)) {
            content = "#fdf1f5";
            titleAndColor = "#fb7aa0";
        } else {//空计划表
            content = "#fdf1f5";
            titleAndColor = "#fb7aa0";
        }
        holder.ll_content.setBackgroundColor(Color.parseColor(content));
        holder.tv_type.setBackgroundColor(Color.parseColor(titleAndColor));
        holder.tv_name.setTextColor(Color.parseColor(titleAndColor));
        holder.tv_content.setTextColor(Color.parseColor(titleAndColor));
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public interface ItemClickListener {
        void onItemClickListener(int position, String itemName);
    }

    public void setClickListener(ItemClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Looks up every view of the row layout once, so binding and the network callbacks only touch
     * cached references. The home and hospital detail views sit in the same layout as the summary
     * views.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_time;
        private TextView tv_time_empty;
        private TextView tv_type;
        private TextView tv_content;
        private TextView tv_name;
        private CheckBox cb_detail;
        private LinearLayout ll_content;
        private LinearLayout ll_empty;
        private LinearLayout ll_has_content;
        private LinearLayout ll_home_record_detail;
        private LinearLayout ll_hospital_record_detail;
        private LinearLayout ll_inspection_form;
        private LinearLayout ll_service_record_main_media;
        private TextView inspection_form_temp;
        private TextView inspection_form_cholesterol;
        private TextView inspection_form_rhytlm;
        private TextView inspection_form_bloodPressure;
        private TextView inspection_form_bloodSugar1;
        private TextView inspection_form_bloodSugar2;
        private TextView inspection_form_heartRate;
        private TextView inspection_form_pulseRate;


        private TextView tv_margin;
        private ImageView iv_detail;
        private CheckBox cb_work_record_like;
        private LinearLayout ll_work_record_comment;
        private TextView tv_work_record_delete;

        private CheckBox cb_home_record_like;
        private LinearLayout ll_home_record_comment;
        private TextView tv_home_status;
        private RecyclerView rv_comment;
        private RecyclerView rv_media;
        private RecyclerView rv_home_comment;
        private RecyclerView rv_home_media;
        private TextView tv_home_number;
        private TextView tv_home_startTime;
        private TextView tv_home_endTime;
        private TextView tv_home_preTime;
        private CheckBox checkBox;
        private ImageView iv_recording;
        private ImageView iv_picture;
        private ImageView iv_video;
        //外勤-数据采集缩略图
        private ImageView iv_data_collection;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cb_detail = itemView.findViewById(R.id.record_cb_check_detail);
            tv_time = itemView.findViewById(R.id.record_tv_time);
            tv_time_empty = itemView.findViewById(R.id.record_tv_time_empty);
            tv_type = itemView.findViewById(R.id.record_tv_type);
            tv_content = itemView.findViewById(R.id.record_tv_content);
            tv_name = itemView.findViewById(R.id.record_tv_name);
            ll_content = itemView.findViewById(R.id.record_ll_content);

            ll_empty = itemView.findViewById(R.id.record_ll_empty);
            ll_has_content = itemView.findViewById(R.id.record_ll_has_content);
            //首页记录
            ll_home_record_detail = itemView.findViewById(R.id.item_home_record_ll_root);
            //医院日志
            ll_hospital_record_detail = itemView.findViewById(R.id.item_hospital_record_ll_root);
            //体征数据
            ll_inspection_form = itemView.findViewById(R.id.ll_item_inspection_form);

            //媒体文件
            ll_service_record_main_media = itemView.findViewById(R.id.item_record_ll_media);
            //体征数据详情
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
            //底部栏

            //点赞
            cb_work_record_like = itemView.findViewById(R.id.cb_work_record_like);//点赞
            ll_work_record_comment = itemView.findViewById(R.id.ll_work_record_comment);//评论
            tv_work_record_delete = itemView.findViewById(R.id.tv_work_record_delete);
            // The delete action is hidden as soon as the holder is built, and nothing in this
            // adapter shows it again.
            tv_work_record_delete.setVisibility(View.GONE);
            // 点赞
            cb_home_record_like = itemView.findViewById(R.id.cb_home_record_like);
            //评论
            ll_home_record_comment = itemView.findViewById(R.id.ll_home_record_comment);


            //头部
            tv_home_status = itemView.findViewById(R.id.item_service_record_tv_status);
            rv_comment = itemView.findViewById(R.id.item_hospital_record_rv_comment);
            rv_media = itemView.findViewById(R.id.item_hospital_record_rv_detail_media);

            rv_home_comment = itemView.findViewById(R.id.item_home_record_rv_comment);
            rv_home_media = itemView.findViewById(R.id.item_home_record_rv_detail_media);
            tv_home_number = itemView.findViewById(R.id.item_home_record_tv_number);
            tv_home_startTime = itemView.findViewById(R.id.item_home_record_tv_startTime);
            tv_home_endTime = itemView.findViewById(R.id.item_home_record_tv_endTime);
            tv_home_preTime = itemView.findViewById(R.id.item_home_record_tv_preTime);
            tv_home_status = itemView.findViewById(R.id.item_service_record_tv_status);

            //数据采集缩略图
            iv_data_collection = itemView.findViewById(R.id.item_data_collection_record_iv);

        }
    }

    /**
     * 医院日志 数据详情
     */
    private void setHospitalDataDetail(ItemViewHolder holder, ComplexEmployeeRecord record) {
        //体征数据
        holder.ll_inspection_form.setVisibility(View.GONE);
        //媒体文件
        if (record.ENCLOSURES != null && record.ENCLOSURES.size() > 0) {
            // Each enclosure becomes a media item built from its ENCLOSURE_TYPE and ANNEX, with
            // null as the third argument. A record without enclosures leaves rv_media untouched.
            List<WorkRecordMediaAdapter.WorkRecordMedia> lis = new ArrayList<>();
            for (int i = 0; i < record.ENCLOSURES.size(); i++) {
                lis.add(new WorkRecordMediaAdapter.WorkRecordMedia(record.ENCLOSURES.get(i).ENCLOSURE_TYPE, record.ENCLOSURES.get(i).ANNEX, null));
            }
            WorkRecordMediaAdapter adapter = new WorkRecordMediaAdapter(mContext, lis);
            // A new horizontal layout manager and adapter are set on each expansion.
            holder.rv_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            holder.rv_media.setAdapter(adapter);
        }
    }

    /**
     * 首页日志 数据详情
     */
    private void setHomeDataDetail(ItemViewHolder holder, ComplexEmployeeRecord record, boolean enclosure) {
        // Not-started orders show the order number, booked time, duration in minutes and address,
        // with the status label set to "not started". Started orders reuse the same text views
        // with other labels.
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(record.recordType)) {
            holder.tv_home_number.setText("工单号：" + record.sheetno);
            holder.tv_home_preTime.setText("预约时间：" + record.preorderdt);
            holder.tv_home_startTime.setText("时长：" + record.DURATION + "分钟");
            holder.tv_home_endTime.setText("地址：" + record.svcAddress);
            holder.tv_home_status.setVisibility(View.VISIBLE);
            holder.tv_home_status.setText("未开始");
        } else {
            holder.tv_home_endTime.setText("结束时间：" + record.endtime);
            // Started orders read the upper-case PREORDERDT field, while not-started orders read
            // preorderdt.
            holder.tv_home_preTime.setText("预约时间：" + record.PREORDERDT);
            holder.tv_home_startTime.setText("开始时间：" + record.startTime);
            holder.tv_home_number.setText("工单号：" + record.sheetno);

            // An "in service" status shows the status label and relabels the end time as an
            // expected end time. Any other status clears the label text but leaves its visibility
            // as it was.
            if (("服务中").equals(record.workorder_status)) {
                holder.tv_home_status.setVisibility(View.VISIBLE);
                holder.tv_home_status.setText("服务中");
                holder.tv_home_endTime.setText("预计结束时间：" + record.endtime);
            } else {
                holder.tv_home_status.setText("");
            }
        }
        //加载已开始工单的媒体文件
        if (enclosure && !ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(record.recordType)) {
            getHomeWorkRecordMedia(holder, record);
        }
    }

    /**
     * 获取首页日志媒体文件
     */
    private void getHomeWorkRecordMedia(ItemViewHolder viewHolder, ComplexEmployeeRecord workRecordBean) {
        Map<String, String> paramsStringMap = new HashMap<>();
        paramsStringMap.put("recordId", workRecordBean.recordId);
        // Posts the record's recordId. A parsed response with data becomes one media item per
        // entry, with ANNEX passed as both the second and third argument, shown in a horizontal
        // list.
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_DETAIL_MEDIA, paramsStringMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                HomeWorkRecordMediaBean resultBean = mGson.fromJson(response, HomeWorkRecordMediaBean.class);
                if (resultBean != null && resultBean.data != null) {
                    List<WorkRecordMediaAdapter.WorkRecordMedia> lis = new ArrayList<>();
                    for (int i = 0; i < resultBean.data.size(); i++) {
                        lis.add(new WorkRecordMediaAdapter.WorkRecordMedia(resultBean.data.get(i).enclosureId_type, resultBean.data.get(i).ANNEX, resultBean.data.get(i).ANNEX));
                    }
                    WorkRecordMediaAdapter adapter = new WorkRecordMediaAdapter(mContext, lis);
                    viewHolder.rv_home_media.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                    viewHolder.rv_home_media.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {
                // Failures are only logged; nothing on screen changes.
                LogUtils.e("ssss", errorMsg);
            }
        });
    }

    /**
     * 获取体征数据详情
     */
    private void getHospitalDailyWorkRecordDetail(ItemViewHolder viewHolder, ComplexEmployeeRecord workRecordBean) {
        Map<String, String> paramsStringMap = new HashMap<>();
        // Keyed by PATROL_RECORD_ID, the same id that the comment and like requests send as
        // eventId or event_id.
        paramsStringMap.put("PATROL_RECORD_ID", workRecordBean.PATROL_RECORD_ID);
        VolleyUtils.stringRequest(mContext, HttpUrls.DAILY_WORK_RECORD_ITEM_DETAIL, paramsStringMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                DailyWorkRecordItemDetailBean resultBean = mGson.fromJson(response, DailyWorkRecordItemDetailBean.class);
                // The form stays hidden unless the response carries eldercheckup. When it does,
                // the eight reading views are filled with the strings the server returned.
                if (resultBean != null && resultBean.data != null && resultBean.data.eldercheckup != null) {
                    //体征数据
                    viewHolder.ll_inspection_form.setVisibility(View.VISIBLE);
                    viewHolder.inspection_form_temp.setText(resultBean.data.eldercheckup.temper);

                    viewHolder.inspection_form_temp.setText(resultBean.data.eldercheckup.temper);
                    viewHolder.inspection_form_rhytlm.setText(resultBean.data.eldercheckup.arrhythmia);
                    viewHolder.inspection_form_heartRate.setText(resultBean.data.eldercheckup.heartrate);
                    viewHolder.inspection_form_cholesterol.setText(resultBean.data.eldercheckup.bloodfatone);
                    viewHolder.inspection_form_bloodSugar1.setText(resultBean.data.eldercheckup.bloodsugarone);
                    viewHolder.inspection_form_bloodSugar2.setText(resultBean.data.eldercheckup.bloodsugartwo);
                    viewHolder.inspection_form_bloodPressure.setText(resultBean.data.eldercheckup.lpress);
                    viewHolder.inspection_form_pulseRate.setText(resultBean.data.eldercheckup.pulse);
                }
            }

            // A failed request leaves the form hidden, as setHospitalDataDetail set it.
            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * 获取评论详情并渲染到页面
     */
    private void refreshCommentDetail(final ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean) {
        // LinkedHashMap keeps eventId ahead of targetId in insertion order. targetId is the
        // current user's id from shared preferences.
        Map<String, String> paramsStringMap = new LinkedHashMap<>();
        paramsStringMap.put("eventId", dataBean.PATROL_RECORD_ID);
        paramsStringMap.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, paramsStringMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                CommentDetailBean resultBean = mGson.fromJson(response, CommentDetailBean.class);
                // isLike only means the response has a point list; the loop below decides whether
                // this user actually liked the record.
                boolean isLike = resultBean != null && resultBean.point != null;
                if (isLike) {
                    // The old entry is dropped first, so if the user no longer appears among the
                    // likers the map holds no like id for this record.
                    mLikeIds.remove(dataBean.PATROL_RECORD_ID);
                    for (int i = 0; i < resultBean.point.size(); i++) {
                        // Compares each liker's praise_people with the current user id. If several
                        // match, the ppid of the last one is kept.
                        if (SharePrefsUtil.getInstance().getString("sp_id").equals(resultBean.point.get(i).praise_people)) {
                            //记录服务端自动生成的点赞主键id（取消时用）
                            mLikeId = resultBean.point.get(i).ppid;
                            mLikeIds.put(dataBean.PATROL_RECORD_ID, mLikeId);
                            viewHolder.cb_work_record_like.setChecked(true);
                        }
                    }
                }
                // The comment list is rebuilt whether or not a like was found.
                setCommentDetail(resultBean, viewHolder, dataBean);
            }

            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {
                // Failure text is shown as a toast, and the like box and comment list stay as they
                // were.
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 获取评论详情
     */
    private void getCommentDetail(ComplexEmployeeRecord dataBean, final ItemViewHolder viewHolder) {
        // Sends the same request and handles it the same way as refreshCommentDetail, plus a log
        // of the raw response. addComment and deleteComment call it after a successful write, so
        // the comment list and like state are reloaded.
        Map<String, String> paramsStringMap = new LinkedHashMap<>();
        paramsStringMap.put("eventId", dataBean.PATROL_RECORD_ID);
        paramsStringMap.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, paramsStringMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                Log.e("sss", "评论详情：" + response);
                CommentDetailBean resultBean = mGson.fromJson(response, CommentDetailBean.class);
                boolean isLike = resultBean != null && resultBean.point != null;
                if (isLike) {
                    mLikeIds.remove(dataBean.PATROL_RECORD_ID);
                    for (int i = 0; i < resultBean.point.size(); i++) {
                        if (SharePrefsUtil.getInstance().getString("sp_id").equals(resultBean.point.get(i).praise_people)) {
                            //记录服务端自动生成的点赞主键id（取消时用）
                            mLikeId = resultBean.point.get(i).ppid;
                            mLikeIds.put(dataBean.PATROL_RECORD_ID, mLikeId);
                            viewHolder.cb_work_record_like.setChecked(true);
                        }
                    }
                }
                setCommentDetail(resultBean, viewHolder, dataBean);
            }

            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 刷新页面评论区域
     */
    private void setCommentDetail(CommentDetailBean commentDetail, ItemViewHolder viewHolder, ComplexEmployeeRecord bean) {
        // Rebuilt on every call: a new CommentAdapter and vertical layout manager replace whatever
        // rv_comment showed before.
        CommentAdapter adapter = new CommentAdapter(mContext, CommentDetailBean.sortCommentList(commentDetail));
        viewHolder.rv_comment.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        viewHolder.rv_comment.setAdapter(adapter);
        //评论item点击
        adapter.setClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position, CommentDetailBean.MultipleCommentBean commentBean) {
                if (commentBean != null) {
                    // The author id is from_uid when present and uid otherwise. addComment uses
                    // the same fallback to pick the reply target.
                    String id = commentBean.from_uid != null ? commentBean.from_uid : commentBean.uid;
                    if (SharePrefsUtil.getInstance().getString("sp_id").equals(id)) {//如果点击的是自己的评论
                        // Tapping your own comment opens the delete confirmation instead of a
                        // reply box.
                        deleteComment(bean, commentBean, viewHolder);
                    } else {//回复别人的评论
                        showCommentPop(mContext, viewHolder, bean, commentBean);
                    }
                }
            }
        });
    }

    /**
     * 为日志点赞
     */
    private void pointPraise(ComplexEmployeeRecord dataBean, boolean zan) {
        // flag "1" adds a like. flag "0" cancels one and also sends this row's like id from
        // mLikeIds.
        Map<String, String> paramsStringMap = new LinkedHashMap<>();
        // target_id is the record owner's id, while praise_people and praise_people_name identify
        // the current user from shared preferences.
        paramsStringMap.put("event_id", dataBean.PATROL_RECORD_ID);
        paramsStringMap.put("target_id", dataBean.PATROL_USER_ID);
        paramsStringMap.put("praise_people", SharePrefsUtil.getInstance().getString("sp_id"));
        paramsStringMap.put("praise_people_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
        if (zan) {
            paramsStringMap.put("flag", "1");
        } else {
            paramsStringMap.put("flag", "0");
            // Sends whatever like id loadLikeId, refreshCommentDetail or getCommentDetail last
            // stored for this record.
            paramsStringMap.put("id", mLikeIds.get(dataBean.PATROL_RECORD_ID));
        }
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_POINT_EDIT, paramsStringMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                SimpleResultBeanStringCode resultBean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                if (resultBean != null) {
                    // The server message is shown for any parsed response, whether or not it
                    // succeeded.
                    Toast.makeText(mContext, resultBean.message, Toast.LENGTH_SHORT).show();
                    if ("200".equals(resultBean.code)) {
                        // Only a "200" code reloads the like id. After a new like, mLikeIds
                        // receives its ppid for a later cancel. After a cancel, the entry is
                        // dropped if the user is no longer listed.
                        loadLikeId(dataBean);
                    }
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reloads the current user's like id for one record into mLikeIds.
     */
    private void loadLikeId(ComplexEmployeeRecord dataBean) {
        Map<String, String> paramsStringMap = new LinkedHashMap<>();
        paramsStringMap.put("eventId", dataBean.PATROL_RECORD_ID);
        paramsStringMap.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        // Uses the comment detail endpoint but updates only mLikeIds, never the checkbox or the
        // comment list; failures are ignored.
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, paramsStringMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                CommentDetailBean resultBean = mGson.fromJson(response, CommentDetailBean.class);
                if (resultBean != null && resultBean.point != null) {
                    // Follows the same remove-then-put rule as the comment fetches. A response
                    // without a point list leaves the map unchanged.
                    mLikeIds.remove(dataBean.PATROL_RECORD_ID);
                    for (int i = 0; i < resultBean.point.size(); i++) {
                        if (SharePrefsUtil.getInstance().getString("sp_id").equals(resultBean.point.get(i).praise_people)) {
                            mLikeIds.put(dataBean.PATROL_RECORD_ID, resultBean.point.get(i).ppid);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {
            }
        });
    }

    /**
     * 删除评论对话框
     */
    private void deleteComment(ComplexEmployeeRecord workRecordBean, CommentDetailBean.MultipleCommentBean
            commentBean, ItemViewHolder viewHolder) {

        // The endpoint depends on which id the comment carries, and tid is checked first. A tid
        // deletes a comment. A rid deletes a reply under the replayId key. With neither, the
        // comment endpoint is called with only userId.
        Map<String, String> paramsMap = new HashMap<>();
        String url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        paramsMap.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        String finalUrl;
        if (commentBean.tid != null) {
            paramsMap.put("tid", commentBean.tid);
            finalUrl = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        } else if (commentBean.rid != null) {
            paramsMap.put("replayId", commentBean.rid);
            finalUrl = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE_REPLY;
        } else {
            finalUrl = url;
        }
        // The URL and parameters are fixed before the dialog opens. The request is sent only on
        // confirm, and cancelling does nothing.
        DialogUtil.showDialog(mContext, null, "确定删除此评论？", "确定", "取消", true, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                VolleyUtils.stringRequest(mContext, finalUrl, paramsMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String response) {
                        SimpleResultBeanStringCode resultBean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                        if (resultBean != null) {
                            // A "200" code reloads comments and like state through
                            // getCommentDetail. Other codes and failures change nothing on screen.
                            if (resultBean.code.equals("200")) {
                                getCommentDetail(workRecordBean, viewHolder);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestCode, String errorMsg) {
                    }
                });
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    /**
     * 新增评论弹窗
     */
    private void showCommentPop(Activity context, ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean,
                                CommentDetailBean.MultipleCommentBean commentBean) {

        // Text entered in the pop-up goes to addComment with the same holder, record and reply
        // target; dismissing sends nothing.
        PopUtil.showCommentPop(context, new PopUtil.PopListener() {
            @Override
            public void onSelected(String value) {
                addComment(context, viewHolder, value, dataBean, commentBean);
            }

            @Override
            public void onDismiss() {

            }
        });
    }


    /**
     * 为日志添加评论
     */
    private void addComment(Activity mContext, ItemViewHolder holder, String value, ComplexEmployeeRecord record,
                            CommentDetailBean.MultipleCommentBean single) {
        // The mContext parameter shadows the field of the same name. Through showCommentPop, both
        // refer to the same Activity.
        Map<String, String> paramsStringMap = new HashMap<>();
        String url;
        paramsStringMap.put("event_id", record.PATROL_RECORD_ID);
        // A non-null target makes this a reply: it goes to the reply endpoint and is addressed to
        // the target comment's author. A null target posts a top-level comment addressed to the
        // record owner, PATROL_USER_ID.
        if (single != null) {
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_REPLY;
            paramsStringMap.put("rcontent", value);
            //二级，点评论，评论就是点评论的评论
            paramsStringMap.put("torrid", single.tid != null ? single.tid : single.rid);
            paramsStringMap.put("uid", SharePrefsUtil.getInstance().getString("sp_id"));
            paramsStringMap.put("uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            //如果是回复别人的评论传from_uname，如果回复自己，就回复回复别人的
            paramsStringMap.put("touname", single.from_uname != null ? single.from_uname : single.uname);
            paramsStringMap.put("torr", "0");
            //如果是回复别人的评论传from_uid，如果回复自己，就回复回复别人的
            paramsStringMap.put("touname_id", single.from_uid != null ? single.from_uid : single.uid);
        } else {
            //一级，点日志
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_ADD;
            paramsStringMap.put("content", value);
            paramsStringMap.put("from_uid", SharePrefsUtil.getInstance().getString("sp_id"));
            paramsStringMap.put("from_uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            paramsStringMap.put("commentator_name", record.PATROL_USER_NAME);
            paramsStringMap.put("commentator_id", record.PATROL_USER_ID);
        }

        VolleyUtils.stringRequest(mContext, url, paramsStringMap, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                //更新评论和点赞
                SimpleResultBeanStringCode resultBean = mGson.fromJson(response, SimpleResultBeanStringCode.class);
                // Only a "200" code refreshes the comments; other codes leave the list as it is,
                // with no message.
                if (resultBean != null && "200".equals(resultBean.code)) {
                    getCommentDetail(record, holder);
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }
}

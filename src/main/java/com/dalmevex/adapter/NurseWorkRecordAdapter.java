/*
 * Shows one employee's daily work records in a RecyclerView, one row per ComplexEmployeeRecord,
 * with the styling picked by record type. onBindViewHolder first calls setBg to choose the colors,
 * icon and type label. It then fills either the empty-slot layout or the content layout, and plan
 * records are handled by setPlanMainData. Empty slots pass double taps and long presses to the
 * ItemClickListener's showAddRecordMenu with the owner fields given to the constructor. Checking a
 * row's checkbox opens UnReadMessageItemDetailActivity through showDetail, and none of the
 * gestures do anything until setClickListener has been called.
 */
package com.dalmevex.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.valritra.app.utils.DoubleClickListener;
import com.valritra.app.activity.UnReadMessageItemDetailActivity;
import com.google.gson.Gson;
import com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil;
import com.valritra.app.bean.ComplexEmployeeRecord;
import com.valritra.app.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 员工工作记录适配器
 */

public class NurseWorkRecordAdapter extends RecyclerView.Adapter   {

    /**
     * Passed unchanged to showAddRecordMenu, together with mRecordOwner and mRecordOwnerName, when
     * an empty slot is tapped.
     */
    private boolean mIsManage;
    /**
     * Used both to start the detail activity and to decode icon resources; it must be an Activity
     * because startActivity is called without a new-task flag.
     */
    private Activity mContext;
    private ItemClickListener mClickListener;
    /**
     * Read by position; the adapter keeps the caller's list itself, so changes to it need a notify
     * call from whoever owns it, and getItemCount treats null as empty.
     */
    private List <ComplexEmployeeRecord> dataBeanList;
    private String mLikeId;
    private String mRecordOwner;
    private String mRecordOwnerName;
    /**
     * Single-character record-type markers that showDetail compares against recordType; the other
     * methods compare against the same-named constants in ComplexEmployeeDailyWorkRecordUtil
     * instead.
     */
    public static String EMPTY = "空";
    public static String CHECK_IN = "卡";
    public static String HOSPITAL_WORK_RECORD = "住";
    public static String FIELD_WORK_RECORD = "外";
    public static String HOME_WORK_RECORD_UNDO = "单";
    public static String HOME_WORK_RECORD_STARTED = "完";
    public static String PUBLIC_WORK_TASK = "任";
    public static String PERSONAL_WORK_PLAN = "计"; //计：个人工作计划
    public static String PUBLIC_ACTIVITY = "活";
    /**
     * Record type to numeric code, filled once by initMap from the constructor; the home "undo"
     * and "started" types both map to "1".
     */
    public Map<String, String> mTypeMap = new HashMap<>();
    /**
     * plan_type values tested by setBg and setPlanMainData; any other value, including null, falls
     * to the work-exchange (工作交流) branch.
     */
    private static String PLAN_TYPE_PERSONAL="personalPlan";// 个人计划
    private static String PLAN_TYPE_SUMMARY="workSummary"; // 个人总结
    private static String PLAN_TYPE_TASK_ARRANGEEMENT="taskArrangement";
    private Gson mGson=new Gson();


    /**
     * Stores the references as given, without copying the list, and fills mTypeMap before the
     * first bind.
     */
    public NurseWorkRecordAdapter(Activity context, List <ComplexEmployeeRecord> list, boolean isManage, String recordOwner, String recordOwnerName) {
        this.dataBeanList = list;
        mIsManage = isManage;
        mContext=context;
        mRecordOwner=recordOwner;
        mRecordOwnerName=recordOwnerName;
        initMap();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params resolve against it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_nurse_work_record_item,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder viewHolder= (ItemViewHolder) holder;
        final ComplexEmployeeRecord dataBean = dataBeanList.get(position);
        final String publicTime = dataBean.publicTime;
        // setBg runs before the type-specific branch, so any text written below overrides the
        // labels it sets; for plan records it also writes tv_name and tv_content.
        setBg(viewHolder,dataBean);
        // Reset on every bind because setPlanMainData hides tv_name for summaries and personal
        // plans, and a recycled holder would otherwise keep it hidden.
        viewHolder.tv_name.setVisibility(View.VISIBLE);
        if (ComplexEmployeeDailyWorkRecordUtil.EMPTY.equals(dataBean.recordType)) {

            // 没有工作记录时的处理
            viewHolder.ll_empty.setVisibility(View.VISIBLE);
            viewHolder.ll_has_content.setVisibility(View.GONE);
            // 设置空记录时的时间显示
            if(null!=publicTime&&publicTime.length()>15){
                viewHolder.tv_time_empty.setText(publicTime.substring(publicTime.length()-9, publicTime.length() - 3));
            }
            // A double tap and a long press both open the add-record menu for this slot's time;
            // without a listener both are ignored.
            viewHolder.ll_empty.setOnClickListener(new DoubleClickListener() {
                @Override
                public void onDoubleClick(View v) {
                    if(null!=mClickListener){
                        mClickListener.showAddRecordMenu(mIsManage,mRecordOwner,mRecordOwnerName,dataBean.publicTime);
                    }
                }
            });

            viewHolder.ll_empty.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if(null!=mClickListener){
                        mClickListener.showAddRecordMenu(mIsManage,mRecordOwner,mRecordOwnerName,dataBean.publicTime);
                    }
                    // Returning false leaves the long press unconsumed, per Android's
                    // OnLongClickListener contract.
                    return false;
                }
            });

        } else {
            // 个人计划
            if(ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(dataBean.recordType)){
                setPlanMainData(viewHolder,dataBean);
            }else if(ComplexEmployeeDailyWorkRecordUtil.CHECK_IN.equals(dataBean.recordType)){ // 打卡记录显示
                viewHolder.ll_empty.setVisibility(View.GONE);
                viewHolder.ll_has_content.setVisibility(View.VISIBLE);
                viewHolder.tv_content.setText(dataBean.address);
                // Only TYPE "up" gets the clock-in label (上班); any other value, including null, is
                // shown as a clock-out record.
                if("up".equals(dataBean.TYPE)){
                    viewHolder.tv_name.setText("上班打卡记录");
                }else{
                    viewHolder.tv_name.setText("下班打卡记录");
                }
                viewHolder.tv_time.setText(publicTime.substring(10, 16));
            }else{
                viewHolder.ll_empty.setVisibility(View.GONE);
                viewHolder.ll_has_content.setVisibility(View.VISIBLE);
                // 正常情况数据
                String content = dataBean.publicContent;
                viewHolder.tv_content.setText(content);
                String customName = dataBean.publicCustomerName;
                if (!TextUtils.isEmpty(customName)) {
                    viewHolder.tv_name.setText(customName);
                }
                if(null!=publicTime&&publicTime.length()>15){
                    viewHolder.tv_time.setText(publicTime.substring(10, 16));
                }
            }
        }

        // 初始化日志详情

        hideDetail(viewHolder);
        // Checking opens the detail activity and leaves the row as it is; unchecking reruns setBg,
        // which rewrites tv_type and other labels, and then restores visibility.
        viewHolder.cb_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showDetail(viewHolder,dataBean);
                } else {
                    setBg(viewHolder,dataBean);
                    hideDetail(viewHolder);
                }

            }
        });
        // 根据工作记录类型加载相应的按钮
        initOperateButtonByRecordType(viewHolder,dataBean,position);
    }

    /**
     * Fills a plan row; tv_content ends up holding the truncated publicContent, because that write
     * comes after the plan-completion text.
     */
    private void setPlanMainData(ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean ) {
        String publicTime = dataBean.publicTime;
        viewHolder.ll_empty.setVisibility(View.GONE);
        viewHolder.ll_has_content.setVisibility(View.VISIBLE);
        String summary = dataBean.end_time;
        // end_time must be longer than 15 characters; substring(5, 16) drops the year, so
        // "yyyy-MM-dd HH:mm:ss" becomes "MM-dd HH:mm". Shorter or null values show 无 (none).
        if(null!=summary&&summary.length()>15){
            viewHolder.tv_content.setText("计划完成："+summary.substring(5, 16));
        }else{
            viewHolder.tv_content.setText("计划完成："+"无");
        }

        if(null!=publicTime&&publicTime.length()>15){
            viewHolder.tv_time.setText(publicTime.substring(10, 16));
        }
        // Summaries and personal plans hide the name and show their label in tv_type. Other plan
        // types show the executor names with commas replaced by spaces, so "A,B" becomes "A B".
        if(PLAN_TYPE_SUMMARY.equals(dataBean.plan_type)){
            viewHolder.tv_name.setVisibility(View.GONE);
            viewHolder.tv_type.setText("个人总结");
        }else if(PLAN_TYPE_PERSONAL.equals(dataBean.plan_type)){
            viewHolder.tv_name.setVisibility(View.GONE);
            viewHolder.tv_type.setText("个人计划");
        }else{
            String executorName = dataBean.executorName;
            if(!TextUtils.isEmpty(executorName)){
                viewHolder.tv_name.setText(executorName.replaceAll(",", " "));
            }
            viewHolder.tv_type.setText("工作交流");
        }
        String content = dataBean.publicContent;
        String sub_content = content;
        // Content longer than 12 characters is cut to its first 12 plus "...", so a 20-character
        // text shows 15 characters; null is passed to setText unchanged.
        if(null!=content&&content.length()>12){
            sub_content = content.substring(0,12)+"...";
        }
        viewHolder.tv_content.setText(sub_content);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return dataBeanList==null?0:dataBeanList.size();
    }

    // 隐藏中日志详细信息
    private void hideDetail(ItemViewHolder viewHolder){
        // Makes the text and the colored content block visible; showDetail changes neither view,
        // so the row looks the same while the detail activity is open.
        viewHolder.tv_content.setVisibility(View.VISIBLE);
        viewHolder.ll_content.setVisibility(View.VISIBLE);
    }

    // 显示中日志详细信息
    private void showDetail(ItemViewHolder viewHolder,ComplexEmployeeRecord dataBean){
        // Maps the record type to the item_type extra; field records, tasks, activities and
        // unmatched types all send an empty string. publicEventId identifies the item.
        String type="";
        if(CHECK_IN.equals(dataBean.recordType)){
            type="7";
        }else if(HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)){
            type="1";
        }else if(HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)){
            type="1";
        }else if(HOSPITAL_WORK_RECORD.equals(dataBean.recordType)){
            type="2";
        }else if(FIELD_WORK_RECORD.equals(dataBean.recordType)){
            type="";
        }else if(PERSONAL_WORK_PLAN.equals(dataBean.recordType)){
            type="3";
        }else if(PUBLIC_WORK_TASK.equals(dataBean.recordType)){
            type="";
        }else if(PUBLIC_ACTIVITY.equals(dataBean.recordType)){
            type="";
        }
        Intent detail=new Intent(mContext, UnReadMessageItemDetailActivity.class);
        detail.putExtra("item_id",dataBean.publicEventId);
        detail.putExtra("item_type",type);
        mContext.startActivity(detail);
    }

    // 动态加载条目背景颜色
    private void setBg(ItemViewHolder viewHolder,ComplexEmployeeRecord dataBean){
        // Every branch below sets both colors and the icon, so Color.parseColor and decodeResource
        // never receive the initial empty string or 0.
        String bg_color="";
        String text_color="";
        int logo=0;
        if (ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)
                | ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {
            bg_color = "#fdf1f5";
            viewHolder.tv_type.setText("居家记录");
            text_color = "#fb7aa0";
            logo = R.mipmap.icon_operation_menu_home;
        } else if (ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD.equals(dataBean.recordType)) {
            text_color = "#fb7aa0";
            logo= R.mipmap.icon_operation_menu_hospital;
            viewHolder.tv_type.setText("住养记录");
            // Hospital rows take their background color from grade "1" to "4"; any other grade,
            // including null, uses the grade "1" color.
            if("1".equals(dataBean.grade)){
                bg_color = "#fdf1f5";
            }else if("2".equals(dataBean.grade)){
                bg_color = "#F4F63E";
            }else if("3".equals(dataBean.grade)){
                bg_color = "#F6AD3E";
            }else if("4".equals(dataBean.grade)){
                bg_color = "#F6533E";
            }else{
                bg_color = "#fdf1f5";
            }
        }else if(ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN.equals(dataBean.recordType)){
            // Repeats the label and truncation logic of setPlanMainData, so unchecking the box
            // rewrites plan text the same way a bind does.
            if(PLAN_TYPE_SUMMARY.equals(dataBean.plan_type)){
                viewHolder.tv_name.setText("个人总结");
                viewHolder.tv_type.setText("个人总结");
                logo = R.mipmap.icon_operation_menu_summary;
            }else if(PLAN_TYPE_PERSONAL.equals(dataBean.plan_type)){
                viewHolder.tv_name.setText("个人计划");
                viewHolder.tv_type.setText("个人计划");
                logo = R.mipmap.icon_operation_menu_plan;
            }else{
                String executorName = dataBean.executorName;
                if(!TextUtils.isEmpty(executorName)){
                    viewHolder.tv_name.setText(executorName.replaceAll(",", " "));
                }
                viewHolder.tv_type.setText("工作交流");
                logo = R.mipmap.icon_operation_menu_task;
            }

            String content = dataBean.publicContent;
            String sub_content = content;
            if(null!=content&&content.length()>12){
                sub_content = content.substring(0,12)+"...";
            }
            viewHolder.tv_content.setText(sub_content);
            bg_color = "#fff5e9";
            text_color = "#ffa02c";
        } else if (ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD.equals(dataBean.recordType)) {
            bg_color = "#E7FAF6";
            viewHolder.tv_type.setText("外勤记录");
            text_color = "#12cfa9";
            logo = R.mipmap.icon_operation_menu_outdoor;
        }else if(ComplexEmployeeDailyWorkRecordUtil.CHECK_IN.equals(dataBean.recordType)){
            bg_color="#E7FAF6";
            viewHolder.tv_type.setText("打卡记录");
            text_color="#12cfa9";
            logo=R.mipmap.icon_operation_menu_check_in;
        }else{
            // Any type not matched above gets the home colors with the field-record icon.
            bg_color = "#fdf1f5";
            text_color = "#fb7aa0";
            logo= R.mipmap.icon_operation_menu_outdoor;
        }
        // One text color is applied to the type, name and content views alike.
        viewHolder.ll_content.setBackgroundColor(Color.parseColor(bg_color));
        viewHolder.tv_type.setTextColor(Color.parseColor(text_color));
        viewHolder.tv_name.setTextColor(Color.parseColor(text_color));
        viewHolder.tv_content.setTextColor(Color.parseColor(text_color));
        // The icon is decoded again on every bind and on every uncheck.
        Bitmap bt= BitmapFactory.decodeResource(mContext.getResources(),logo);
        viewHolder.iv_type.setImageBitmap(bt);
    }

    // viewHolder
    private class ItemViewHolder  extends RecyclerView.ViewHolder{
        /**
         * Each row view is looked up once per holder, so later binds reuse the references.
         */
        private CheckBox cb_detail;
        private TextView tv_time_empty;
        private TextView tv_time;
        private TextView tv_type;
        private TextView tv_name;
        private TextView tv_content;
        private ImageView iv_type;
        private LinearLayout ll_empty;
        private LinearLayout ll_content;
        private LinearLayout ll_has_content;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cb_detail = (CheckBox) itemView.findViewById(R.id.record_cb_check_detail);
            tv_time = (TextView) itemView.findViewById(R.id.record_tv_time);
            tv_time_empty=(TextView)itemView.findViewById(R.id.record_tv_time_empty);
            tv_type = (TextView) itemView.findViewById(R.id.record_tv_type);
            iv_type=(ImageView)itemView.findViewById(R.id.record_iv_type);
            tv_content = (TextView) itemView.findViewById(R.id.record_tv_content);
            tv_name = (TextView) itemView.findViewById(R.id.record_tv_name);
            ll_content = (LinearLayout) itemView.findViewById(R.id.record_ll_content);
            ll_empty= (LinearLayout)itemView.findViewById(R.id.record_ll_empty);
            ll_has_content= (LinearLayout)itemView.findViewById(R.id.record_ll_has_content);
        }
    }

    // 设置点击事件监听器
    public void setClickListener(ItemClickListener listener) {

        this.mClickListener = listener;

    }

    /**
     * Callbacks for the host screen; within this class only showAddRecordMenu is invoked.
     */
    public interface ItemClickListener {
        void onItemClickListener(int position,String recordType);
        void showAddRecordMenu(boolean isManage,String nurseId, String nurseName,String publicTime);
        void refreshData();
        void removeIndex(int index);
        void startScan();
    }

    // 弹出窗口提示
    public void showMsg(String msg){
        // A null context or message produces no toast.
        if(null!=mContext&&null!=msg){
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
    // 初始化map
    public void initMap(){
        // Called from the constructor; calling it again writes the same pairs over the old ones.
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO,"1");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED,"1");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD,"2");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN,"3");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.PUBLIC_WORK_TASK,"4");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD,"6");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.CHECK_IN,"7");
        mTypeMap.put(ComplexEmployeeDailyWorkRecordUtil.PUBLIC_ACTIVITY,"8");
    }

    private void initOperateButtonByRecordType(ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean, int position) {

    }

}

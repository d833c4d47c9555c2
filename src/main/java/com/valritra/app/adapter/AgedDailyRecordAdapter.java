/*
 * Shows a list of employee daily work records, one expandable card per ComplexEmployeeRecord, and
 * lets the viewer rate, like and comment on them. onBindViewHolder fills the collapsed card with
 * setBg, setEvaluate and the record text, then wires the click listeners. Checking the detail box
 * calls showDetail, which posts Volley requests for comments, likes and, depending on recordType,
 * home-visit media or hospital check-up details, and fills the card when the replies arrive. Two
 * maps are shared across rows: mTypeMap, filled by initMap in the constructor, turns recordType
 * into the type code that like and comment requests send, and mLikeIds keeps the current user's
 * like id per event for pointPraise to send when a like is withdrawn. Adding or deleting a comment
 * redraws the list through getCommentDetail.
 */
package com.valritra.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.bean.CommentDetailBean;
import com.valritra.app.bean.ComplexEmployeeRecord;
import com.valritra.app.bean.DailyWorkRecordItemDetailBean;
import com.valritra.app.bean.HomeWorkRecordMediaBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ContactUtil;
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

import static com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil.CHECK_IN;
import static com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil.FIELD_WORK_RECORD;
import static com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_STARTED;
import static com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil.HOME_WORK_RECORD_UNDO;
import static com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil.HOSPITAL_WORK_RECORD;
import static com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil.PERSONAL_WORK_PLAN;
import static com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil.PUBLIC_ACTIVITY;
import static com.valritra.app.utils.ComplexEmployeeDailyWorkRecordUtil.PUBLIC_WORK_TASK;

/**
 * Binds a single view type; each row's detail panels, comment list and media strips live inside
 * the same inflated item layout and are shown or hidden per record type.
 */
public class AgedDailyRecordAdapter extends RecyclerView.Adapter {

    private ItemClickListener mClickListener;
    /**
     * When true, the viewer acts on another person's records: likes and new comments are addressed
     * to mRecordOwner and mRecordOwnerName instead of the id and name stored in SharePrefsUtil.
     */
    private boolean mIsManage;
    private Activity mContext;
    /**
     * Held by reference, so the adapter sees whatever the caller later puts in the list once
     * RecyclerView is notified; null is read as an empty list by getItemCount.
     */
    private List<ComplexEmployeeRecord> dataBeanList;
    private String mRecordOwner;
    private String mRecordOwnerName;

    /**
     * Field initializers run before this body, so mTypeMap already exists when initMap fills it,
     * and every like or comment request made later finds its type codes in place.
     */
    public AgedDailyRecordAdapter(Activity context, List<ComplexEmployeeRecord> dataBeanList
            , boolean isManage, String recordOwner, String recordOwnerName) {
        this.dataBeanList = dataBeanList;
        mIsManage = isManage;
        mContext = context;
        mRecordOwner = recordOwner;
        mRecordOwnerName = recordOwnerName;
        initMap();
    }

    /**
     * The comment-detail responses store the ppid of the current user's like here and in
     * mLikeIds, per record, from which pointPraise sends it as "id" when a like is withdrawn.
     */
    private String mLikeId;
    /**
     * Keyed by publicEventId rather than by holder, so a like id learned for one record is still
     * found after its view is recycled for another row.
     */
    private Map<String, String> mLikeIds = new HashMap<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view is measured against the parent but not attached to it, because
        // RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_employee_daily_work_record_item, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Rebinds everything a recycled holder may carry from its previous record: colours, rating
     * state, texts, listeners and the collapsed layout.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder builds only ItemViewHolder, so this cast holds for every position.
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        final ComplexEmployeeRecord dataBean = dataBeanList.get(position);
        final String time = dataBean.publicTime;

        // setBg runs first so that the white background and grey text that showDetail set on a
        // previously expanded holder are replaced by the pink collapsed palette.
        setBg(viewHolder, dataBean);
        setEvaluate(dataBean,viewHolder);

        // Every bound row is treated as having content: the empty-state and telephone rows are
        // hidden and the content block is shown.
        viewHolder.ll_empty.setVisibility(View.GONE);
        viewHolder.ll_tel.setVisibility(View.GONE);
        viewHolder.ll_has_content.setVisibility(View.VISIBLE);

        String content = dataBean.publicContent;
        // The same text goes into both views; hideDetail shows the short one and showDetail swaps
        // in the complete one, so neither needs setting again on expand.
        viewHolder.tv_content.setText(content);
        viewHolder.tv_complete_content.setText(dataBean.publicContent);
        // 服务项目名
        String name = dataBean.publicCustomerName;
        if (!TextUtils.isEmpty(name)) {
            viewHolder.tv_name.setText(name);
        }
        // 服务时间
        if (time != null && time.length() > 15) {
            // The length check guarantees index 15 exists, so substring(10, 16) cannot throw; it
            // takes the six characters at indices 10 to 15, which for a value laid out as
            // yyyy-MM-dd HH:mm:ss is the space followed by HH:mm.
            viewHolder.tv_time.setText(time.substring(10, 16));
        }

        // A null commentBean makes the popup's text go out as a new top-level comment rather than
        // a reply.
        viewHolder.ll_work_record_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentPop(mContext, viewHolder, dataBean, null);
            }
        });

        // An OnClickListener is used so only user taps send a request; by the time it runs the box
        // has already toggled, so isChecked gives the new state, true for like and false for
        // withdrawing it.
        viewHolder.cb_work_record_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.cb_work_record_like.isChecked()) {
                    // 点赞
                    pointPraise(dataBean, true);
                } else {
                    // 取消点赞
                    pointPraise(dataBean, false);
                }
            }
        });

        // 如果是外勤工作记录，则显示拍照的小图片
        if (FIELD_WORK_RECORD.equals(dataBean.recordType)) {
            // Only the first entry of filePathList is used; its name is appended to the base URL
            // and the informationRecord upload folder to form the photo address.
            String servicePhotoId = "";
            if (dataBean.filePathList != null && dataBean.filePathList.size() > 0) {
                servicePhotoId = Constants.getBaseUrl(false) +
                        "uploadFiles/informationRecord/" + dataBean.filePathList.get(0);
            }
            if (!TextUtils.isEmpty(servicePhotoId)) {
                // The thumbnail is loaded now but hideDetail below hides iv_data_collection, so it
                // only appears once showDetail makes it visible for a field record with photos.
                ImageUtil.loadUrl(mContext, servicePhotoId, viewHolder.iv_data_collection, "circle");

                final String finalServicePhotoId = servicePhotoId;
                viewHolder.iv_data_collection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ShowImagesDetailActivity.class);
                        // The viewer gets a one-element urls array holding just this photo, with
                        // ID passed as 0.
                        intent.putExtra("ID", 0);
                        String[] urls = new String[]{finalServicePhotoId};
                        intent.putExtra("urls", urls);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
        // 如果是居家记录，显示工单信息
        if (HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)
                | HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {
            // With isShow false only the work-order text rows are filled; no media request is
            // made, and the home panel itself stays hidden until the card is expanded.
            setHomeDataDetail(viewHolder,dataBean,false);
        }
        // Every bind starts from the collapsed layout, whatever the holder showed for its previous
        // record.
        hideDetail(viewHolder);

        // The listener is replaced on each bind so it captures this row's dataBean, and it is
        // installed after hideDetail so the reset above triggers no expand or collapse.
        viewHolder.cb_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showDetail(viewHolder, dataBean);
                } else {
                    // Collapsing restores the pink palette with setBg, since showDetail replaced
                    // it with a white background and grey text.
                    setBg(viewHolder, dataBean);
                    hideDetail(viewHolder);
                }
            }
        });
        // Runs last, so its visibility choices for the delete and like controls win over anything
        // set earlier, including the ViewHolder constructor.
        initOperateButtonByRecordType(viewHolder, dataBean);
    }

    /**
     * Shows the record's current rating, then maps the three radio buttons to the values sent to
     * the server: good is 1, normal is 2 and bad is 3, the same strings the EVALUATE constants
     * test for.
     */
    private void setEvaluate(final ComplexEmployeeRecord dataBean, final ItemViewHolder viewHolder) {
        setEvaluateStr(dataBean.EVALUATE,viewHolder);

        viewHolder.rg_satisfaction.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Example: tapping rb_satisfaction_normal calls editEvaluate with 2, and a
                // successful reply later calls setEvaluateStr with "2", which hides the buttons
                // and shows " 基本满意".
                switch (checkedId) {
                    case R.id.rb_satisfaction_bad:
                        // 不满意
                        editEvaluate(3, dataBean.WORKORDER_ID,viewHolder,viewHolder.rb_satisfaction_bad);
                        break;
                    case R.id.rb_satisfaction_normal:
                        // 基本满意
                        editEvaluate(2, dataBean.WORKORDER_ID,viewHolder,viewHolder.rb_satisfaction_normal);
                        break;
                    case R.id.rb_satisfaction_good:
                        // 满意
                        editEvaluate(1, dataBean.WORKORDER_ID,viewHolder,viewHolder.rb_satisfaction_good);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Null or empty evaluate shows the rating buttons and hides the label; "0" shows the buttons;
     * "1", "2" and "3" hide the buttons and show the matching label; any other non-empty value
     * hides the buttons and leaves the label as it was.
     */
    private void setEvaluateStr(String evaluate,ItemViewHolder viewHolder){
        if(!TextUtils.isEmpty(evaluate)){
            // The group is hidden up front so that, of the non-empty values, only EVALUATE_UNREAD
            // brings it back.
            viewHolder.rg_satisfaction.setVisibility(View.GONE);
            if(EVALUATE_UNREAD.equals(evaluate)){
                viewHolder.rg_satisfaction.setVisibility(View.VISIBLE);
            }else if (EVALUATE_GOOD.equals(evaluate)) {
                viewHolder.tv_evaluate.setVisibility(View.VISIBLE);
                viewHolder.tv_evaluate.setText(" 满意");
            }else if (EVALUATE_NORMAL.equals(evaluate)) {
                viewHolder.tv_evaluate.setVisibility(View.VISIBLE);
                viewHolder.tv_evaluate.setText(" 基本满意");
            }else if (EVALUATE_BAD.equals(evaluate)) {
                viewHolder.tv_evaluate.setVisibility(View.VISIBLE);
                viewHolder.tv_evaluate.setText(" 不满意");
            }
        }else{
            viewHolder.rg_satisfaction.setVisibility(View.VISIBLE);
            viewHolder.tv_evaluate.setVisibility(View.GONE);
        }
    }

    /**
     * A top rating of 1 is posted straight away; ratings 2 and 3 first ask whether the user would
     * rather give feedback by phone, and only the continue button posts the rating.
     */
    private void editEvaluate(final int evaluateValue, final String workOrderId,
                              final ItemViewHolder viewHolder,final RadioButton rb) {

        if(1 == evaluateValue){
            setEvaluateStatus(evaluateValue, workOrderId, viewHolder,rb);
        }else{
            DialogUtil.showDialog(mContext, "提示", "如果对本次服务有什么疑问可以反馈本项目负责人"
                    , "电话反馈", "继续评价", false, new DialogUtil.DialogUtilListener() {
                @Override
                public void confirmClick() {
                    // Choosing the phone route clears this button and places the call; no rating
                    // is sent on this path.
                    rb.setChecked(false);
                    ContactUtil.telephoneCall(mContext,"13800000000");
                }

                @Override
                public void cancelClick() {
                    // Continuing posts the lower rating with the same arguments the dialog was
                    // opened with.
                    setEvaluateStatus(evaluateValue, workOrderId, viewHolder,rb);
                }
            });
        }

    }

    /**
     * Posts the rating for the work order; on success the row switches from buttons to a label
     * built from the value sent, and on any failure the message is shown and the tapped button is
     * cleared so the user can choose again.
     */
    private void setEvaluateStatus(final int evaluateValue, final String workOrderId,
                                   final ItemViewHolder viewHolder,final RadioButton rb){
        Map<String,String> map = new HashMap<>();
        map.put("evaluate",""+evaluateValue);
        map.put("WORKORDER_ID",workOrderId);
        map.put("token",evaluateValue + SharePrefsUtil.getInstance().getString(
                "sp_token"));
        VolleyUtils.stringRequest(mContext, HttpUrls.EDIT_EVALUATE, map,
                Request.Method.POST, 43,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode,
                                           String result) {
                        // The label is redrawn from evaluateValue instead of from a refreshed
                        // record.
                        SimpleResultBean resultBean = mGson.fromJson(result,
                                SimpleResultBean.class);
                        if(resultBean.result){
                            viewHolder.rg_satisfaction.setVisibility(View.GONE);
                            setEvaluateStr(evaluateValue+"",viewHolder);
                        }else{
                            // A rejected rating reports the server's msg through showMsg, which
                            // ignores a null message.
                            showMsg(resultBean.msg);
                            rb.setChecked(false);
                        }
                    }
                    @Override
                    public void onFailure(String url, int requestCode,
                                          String result) {
                        showMsg(result);
                        rb.setChecked(false);
                    }
                });
    }

    /**
     * The collapsed layout: comment area, every detail panel, the photo thumbnail and the detail
     * arrow are hidden, and only the short content text and its block stay visible.
     */
    private void hideDetail(ItemViewHolder viewHolder) {
        viewHolder.item_rl_comment.setVisibility(View.GONE);
        viewHolder.ll_plan_record_detail.setVisibility(View.GONE);
        viewHolder.ll_home_record_detail.setVisibility(View.GONE);
        viewHolder.ll_hospital_record_detail.setVisibility(View.GONE);
        viewHolder.tv_margin.setVisibility(View.VISIBLE);
        viewHolder.iv_data_collection.setVisibility(View.GONE);
        viewHolder.iv_detail.setVisibility(View.GONE);
        viewHolder.tv_complete_content.setVisibility(View.GONE);
        viewHolder.tv_content.setVisibility(View.VISIBLE);
        viewHolder.ll_content.setVisibility(View.VISIBLE);
    }

    /**
     * Each expansion fetches comments and likes again. Started home records also fetch their
     * media, hospital records fetch their check-up details, and field records with a photo show
     * it. Other record types show only the full text and the comment area.
     */
    private void showDetail(ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean) {
        // 获取评论和点赞信息
        refreshCommentDetail(viewHolder,dataBean);
        // The comment area is shown at once; its list fills when the refreshCommentDetail reply
        // arrives.
        viewHolder.item_rl_comment.setVisibility(View.VISIBLE);
        viewHolder.iv_detail.setVisibility(View.VISIBLE);
        viewHolder.tv_margin.setVisibility(View.VISIBLE);
        // These colours stay until the card is collapsed, when setBg restores the pink palette.
        viewHolder.ll_content.setBackgroundColor(Color.parseColor("#ffffff"));
        viewHolder.tv_name.setTextColor(Color.parseColor("#999999"));

        viewHolder.tv_content.setVisibility(View.GONE);
        viewHolder.tv_complete_content.setVisibility(View.VISIBLE);
        viewHolder.tv_complete_content.setTextColor(Color.parseColor("#999999"));

        // Unstarted home records only show their text rows here; setHomeDataDetail fetches media
        // only for started ones.
        if (HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)
                | HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {
            viewHolder.ll_home_record_detail.setVisibility(View.VISIBLE);
            setHomeDataDetail(viewHolder,dataBean,true);
        } else if (HOSPITAL_WORK_RECORD.equals(dataBean.recordType)) {
            viewHolder.ll_hospital_record_detail.setVisibility(View.VISIBLE);
            // setHospitalDataDetail hides the check-up form and shows the enclosures already on
            // the record; the detail request that follows can then reveal the form and replace the
            // media strip with the server's list.
            setHospitalDataDetail(viewHolder, dataBean);
            getHospitalDailyWorkRecordDetail(viewHolder, dataBean);
        } else if (FIELD_WORK_RECORD.equals(dataBean.recordType)
                && dataBean.filePathList != null && dataBean.filePathList.size() > 0) {
            viewHolder.iv_data_collection.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Home record types get the home icon and the label 居家记录; every other type is labelled 住养记录,
     * with hospital records picking an icon from ROLE_NAME and the rest using the outdoor icon.
     * Example: a hospital record whose ROLE_NAME is 护士 gets the nurse icon, while a null or
     * unlisted role falls through to the other-user icon.
     */
    private void setBg(ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean) {
        int iconId;
        // On booleans `|` evaluates both comparisons and gives the same result as `||` here.
        if (HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)
                | HOME_WORK_RECORD_STARTED.equals(dataBean.recordType)) {
            iconId = R.mipmap.icon_operation_menu_home;
            viewHolder.tv_type.setText("居家记录");
        } else {
            if (HOSPITAL_WORK_RECORD.equals(dataBean.recordType)) {
                if ("护工".equals(dataBean.ROLE_NAME)
                        | "社区辅导员".equals(dataBean.ROLE_NAME)) {
                    iconId = R.mipmap.icon_user_type_worker;
                } else if ("护士".equals(dataBean.ROLE_NAME)) {
                    iconId = R.mipmap.icon_user_type_nurse;
                } else if ("护士长".equals(dataBean.ROLE_NAME)) {
                    iconId = R.mipmap.icon_user_type_doctor_woman;
                } else if ("医生".equals(dataBean.ROLE_NAME)) {
                    iconId = R.mipmap.icon_user_type_doctor_man;
                } else {
                    iconId = R.mipmap.icon_user_type_other;
                }
            } else {
                iconId = R.mipmap.icon_operation_menu_outdoor;
            }
            viewHolder.tv_type.setText("住养记录");
        }
        // The pink palette is the collapsed look that showDetail replaces and collapsing
        // reapplies.
        viewHolder.ll_content.setBackgroundColor(Color.parseColor("#fdf1f5"));
        viewHolder.tv_type.setTextColor(Color.parseColor("#fb7aa0"));
        viewHolder.tv_name.setTextColor(Color.parseColor("#fb7aa0"));
        viewHolder.tv_content.setTextColor(Color.parseColor("#fb7aa0"));

        // The icon is decoded from its resource id on every bind and set as a bitmap.
        Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), iconId);
        viewHolder.iv_type.setImageBitmap(bitmap);
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows rather than throwing.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    /**
     * String forms of the ratings that editEvaluate sends; setEvaluateStr compares the record's
     * EVALUATE and the confirmed value against them, and EVALUATE_UNREAD keeps the rating buttons
     * on screen.
     */
    private String EVALUATE_GOOD = "1";
    private String EVALUATE_NORMAL = "2";
    private String EVALUATE_BAD = "3";
    private String EVALUATE_UNREAD = "0";

    /**
     * Callback type stored by setClickListener.
     */
    public interface ItemClickListener {
        void showAddRecordMenu(boolean isManage, String recordId, String recordName);

        void refreshData();

        void onItemClickListener(int position, String dataBean);
    }

    private static String PLAN_TYPE_PERSONAL = "personalPlan";
    private static String PLAN_TYPE_TASK_ARRANGEEMENT = "taskArrangement";
    private static String PLAN_TYPE_SUMMARY = "workSummary";

    /**
     * One parser shared by every response handler in the adapter.
     */
    private Gson mGson = new Gson();

    /**
     * Inner, not static, so its constructor can read mIsManage; all views are looked up once here
     * and reused for every record the holder is bound to.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        private CheckBox cb_detail;
        private RadioGroup rg_satisfaction;
        private TextView tv_time;
        private TextView tv_time_empty;
        private TextView tv_type;
        private ImageView iv_type;
        private TextView tv_content;
        private TextView tv_name;
        private LinearLayout ll_content;
        private LinearLayout ll_empty;
        private LinearLayout ll_has_content;
        private LinearLayout ll_home_record_detail;
        private LinearLayout ll_hospital_record_detail;
        private LinearLayout ll_tel;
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
        private TextView tv_complete_content;
        private TextView tv_evaluate;
        private RadioButton rb_satisfaction_good;
        private RadioButton rb_satisfaction_normal;
        private RadioButton rb_satisfaction_bad;
        private RelativeLayout item_rl_comment;
        private CheckBox cb_work_record_like;
        private LinearLayout ll_work_record_comment;
        private TextView tv_work_record_delete;
        private CheckBox cb_home_record_like;
        private LinearLayout ll_home_record_comment;
        private TextView tv_home_status;
        private TextView tv_home_apply;
        private RecyclerView rv_comment;
        private RecyclerView rv_media;
        private RecyclerView rv_home_comment;
        private RecyclerView rv_home_media;
        private TextView tv_home_number;
        private TextView tv_home_startTime;
        private TextView tv_home_endTime;
        private TextView tv_home_preTime;
        private ImageView iv_data_collection;
        private LinearLayout ll_plan_record_detail;
        private TextView tv_plan_content;
        private TextView tv_plan_end_time;
        private TextView tv_plan_arranger;
        private TextView tv_plan_finish_time;
        private TextView tv_plan_remark;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // rv_comment and rv_media come from the hospital panel ids, yet rv_comment receives
            // the comment list for every record type through setCommentDetail.
            cb_detail = itemView.findViewById(R.id.record_cb_check_detail);
            rg_satisfaction = itemView.findViewById(R.id.rg_satisfaction);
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
            ll_tel = itemView.findViewById(R.id.item_home_record_ll_tel);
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
            tv_evaluate = itemView.findViewById(R.id.tv_work_record_evaluate);
            rb_satisfaction_good = itemView.findViewById(R.id.rb_satisfaction_good);
            rb_satisfaction_normal = itemView.findViewById(R.id.rb_satisfaction_normal);
            rb_satisfaction_bad = itemView.findViewById(R.id.rb_satisfaction_bad);
            item_rl_comment = itemView.findViewById(R.id.item_rl_comment);
            cb_work_record_like = itemView.findViewById(R.id.cb_work_record_like);
            ll_work_record_comment = itemView.findViewById(R.id.ll_work_record_comment);
            tv_work_record_delete = itemView.findViewById(R.id.tv_work_record_delete);
            cb_home_record_like = itemView.findViewById(R.id.cb_home_record_like);
            ll_home_record_comment = itemView.findViewById(R.id.ll_home_record_comment);
            tv_home_status = itemView.findViewById(R.id.item_service_record_tv_status);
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
            iv_data_collection = itemView.findViewById(R.id.item_data_collection_record_iv);
            ll_plan_record_detail = itemView.findViewById(R.id.item_work_plan_ll_root);
            tv_plan_content = itemView.findViewById(R.id.item_plan_record_tv_content);
            tv_plan_end_time = itemView.findViewById(R.id.item_plan_record_tv_end_time);
            tv_plan_arranger = itemView.findViewById(R.id.item_plan_record_tv_arranger_name);
            tv_plan_finish_time = itemView.findViewById(R.id.item_plan_record_tv_finish_time);
            tv_plan_remark = itemView.findViewById(R.id.item_plan_record_tv_remark);
            // Sets the starting visibility of the delete control; initOperateButtonByRecordType
            // hides it again on every bind.
            if (mIsManage) {
                tv_work_record_delete.setVisibility(View.GONE);
            } else {
                tv_work_record_delete.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置住养详情
     */
    private void setHospitalDataDetail(ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean) {
        // The check-up form starts hidden and only the reply in getHospitalDailyWorkRecordDetail
        // can show it, so a record without check-up data never shows the form.
        viewHolder.ll_inspection_form.setVisibility(View.GONE);
        if (dataBean.ENCLOSURES != null && dataBean.ENCLOSURES.size() > 0) {
            List<WorkRecordMediaAdapter.WorkRecordMedia> workRecordMediaList = new ArrayList();
            for (int i = 0; i < dataBean.ENCLOSURES.size(); i++) {
                // Each enclosure becomes a media item of its ENCLOSURE_TYPE and ANNEX, with null
                // as the third argument.
                workRecordMediaList.add(new WorkRecordMediaAdapter.WorkRecordMedia(
                        dataBean.ENCLOSURES.get(i).ENCLOSURE_TYPE,
                        dataBean.ENCLOSURES.get(i).ANNEX, null));
            }
            WorkRecordMediaAdapter workRecordMediaAdapter = new WorkRecordMediaAdapter(
                    mContext, workRecordMediaList);
            // A horizontal strip, so the attachments scroll sideways inside the card.
            viewHolder.rv_media.setLayoutManager(
                    new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            viewHolder.rv_media.setAdapter(workRecordMediaAdapter);
        }
    }

    /**
     * 设置操作按钮，目前全部隐藏
     */
    private void initOperateButtonByRecordType(ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean) {
        // Both controls are hidden for every record; dataBean is not consulted.
        viewHolder.tv_work_record_delete.setVisibility(View.GONE);
        viewHolder.cb_work_record_like.setVisibility(View.GONE);
    }

    /**
     * Unstarted records show work order number, booked time, duration in minutes and address with
     * status 未开始; started records show start and end times, and while workorder_status is 服务中 the
     * status is shown and the end time is relabelled as expected end. Example: DURATION 30 gives
     * 时长：30分钟, and a null field is printed by string concatenation as the text null.
     */
    private void setHomeDataDetail(ItemViewHolder viewHolder, ComplexEmployeeRecord dataBean
            , boolean isShow) {
        if (HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)) {
            viewHolder.tv_home_number.setText("工单号：" + dataBean.sheetno);
            // Unstarted records read preorderdt while started ones read PREORDERDT; the two fields
            // are separate on the record.
            viewHolder.tv_home_preTime.setText("预约时间：" + dataBean.preorderdt);
            viewHolder.tv_home_startTime.setText("时长：" + dataBean.DURATION + "分钟");
            viewHolder.tv_home_endTime.setText("地址：" + dataBean.svcAddress);
            viewHolder.tv_home_status.setVisibility(View.VISIBLE);
            viewHolder.tv_home_status.setText("未开始");
        } else {
            viewHolder.tv_home_endTime.setText("结束时间：" + dataBean.endtime);
            viewHolder.tv_home_preTime.setText("预约时间：" + dataBean.PREORDERDT);
            viewHolder.tv_home_startTime.setText("开始时间：" + dataBean.startTime);
            viewHolder.tv_home_number.setText("工单号：" + dataBean.sheetno);
            if ("服务中".equals(dataBean.workorder_status)) {
                viewHolder.tv_home_status.setVisibility(View.VISIBLE);
                viewHolder.tv_home_status.setText("服务中");
                viewHolder.tv_home_endTime.setText("预计结束时间："+dataBean.endtime);
            } else {
                viewHolder.tv_home_status.setText("服务评价");
                viewHolder.tv_home_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }
        // Media is fetched only when the card is expanded, and only for started records.
        if(isShow){
            if(!HOME_WORK_RECORD_UNDO.equals(dataBean.recordType)){
                getHomeWorkRecordMedia(viewHolder,dataBean);
            }
        }
    }

    /**
     * 查询派单媒体信息
     */
    private void getHomeWorkRecordMedia(final ItemViewHolder viewHolder, final ComplexEmployeeRecord dataBean) {
        // Posts recordId and, when the reply has a data list, turns each entry into a media item
        // of its enclosureId_type with ANNEX as both the second and third argument, shown as a
        // horizontal strip in rv_home_media; failures are only logged.
        Map<String, String> map = new HashMap();
        map.put("recordId", dataBean.recordId);
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_DETAIL_MEDIA, map,
                Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String result) {
                        HomeWorkRecordMediaBean homeWorkRecordMediaBean =
                                mGson.fromJson(result, HomeWorkRecordMediaBean.class);
                        if(homeWorkRecordMediaBean != null && homeWorkRecordMediaBean.data != null){
                            List<WorkRecordMediaAdapter.WorkRecordMedia> workRecordMediaList = new ArrayList();
                            for (int i = 0; i < homeWorkRecordMediaBean.data.size(); i++) {
                                workRecordMediaList.add(new WorkRecordMediaAdapter.WorkRecordMedia(
                                        homeWorkRecordMediaBean.data.get(i).enclosureId_type,
                                        homeWorkRecordMediaBean.data.get(i).ANNEX,
                                        homeWorkRecordMediaBean.data.get(i).ANNEX));
                            }
                            WorkRecordMediaAdapter workRecordMediaAdapter = new WorkRecordMediaAdapter(
                                    mContext, workRecordMediaList);
                            viewHolder.rv_home_media.setLayoutManager(
                                    new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                            viewHolder.rv_home_media.setAdapter(workRecordMediaAdapter);
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestCode, String result) {
                        LogUtils.e("ssss", result);
                    }
                });
    }

    /**
     * 获取住养日常记录详情
     */
    private void getHospitalDailyWorkRecordDetail(final ItemViewHolder viewHolder, final ComplexEmployeeRecord dataBean) {
        Map<String, String> map = new HashMap();
        map.put("patrol_record_id", dataBean.PATROL_RECORD_ID);
        VolleyUtils.stringRequest(mContext, HttpUrls.DAILY_WORK_RECORD_ITEM_DETAIL, map,
                Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String result) {
                        DailyWorkRecordItemDetailBean dailyWorkRecordItemDetailBean =
                                mGson.fromJson(result, DailyWorkRecordItemDetailBean.class);
                        if (dailyWorkRecordItemDetailBean != null) {
                            // Each reading is set as the raw string the server sent, with no unit
                            // or formatting added.
                            if (dailyWorkRecordItemDetailBean.data.eldercheckup != null) {
                                viewHolder.ll_inspection_form.setVisibility(View.VISIBLE);
                                viewHolder.inspection_form_temp.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.temper);
                                viewHolder.inspection_form_rhytlm.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.arrhythmia);
                                viewHolder.inspection_form_heartRate.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.heartrate);
                                viewHolder.inspection_form_cholesterol.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.bloodfatone);
                                viewHolder.inspection_form_bloodSugar1.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.bloodsugarone);
                                viewHolder.inspection_form_bloodSugar2.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.bloodsugartwo);
                                viewHolder.inspection_form_bloodPressure.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.lpress);
                                viewHolder.inspection_form_pulseRate.setText(dailyWorkRecordItemDetailBean.data.eldercheckup.pulse);
                            }
                            if (dailyWorkRecordItemDetailBean.data.enclosures != null && dailyWorkRecordItemDetailBean.data.enclosures.size() > 0) {
                                List<WorkRecordMediaAdapter.WorkRecordMedia> workRecordMediaList = new ArrayList();
                                for (int i = 0; i < dailyWorkRecordItemDetailBean.data.enclosures.size(); i++) {
                                    workRecordMediaList.add(new WorkRecordMediaAdapter.WorkRecordMedia(
                                            dailyWorkRecordItemDetailBean.data.enclosures.get(i).enclosure_type,
                                            dailyWorkRecordItemDetailBean.data.enclosures.get(i).annex, null));
                                }
                                WorkRecordMediaAdapter workRecordMediaAdapter = new WorkRecordMediaAdapter(
                                        mContext, workRecordMediaList);
                                viewHolder.rv_media.setLayoutManager(
                                        new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
                                viewHolder.rv_media.setAdapter(workRecordMediaAdapter);
                            }
                        }
                    }
                    @Override
                    public void onFailure(String url, int requestCode, String result) {
                    }
                });
    }

    /**
     * Called on every expand. It posts the event id with the current user's id, looks through the
     * point list for the entry whose praise_people is this user, records its ppid for this event,
     * then draws the comment list from the same reply.
     */
    private void refreshCommentDetail(final ItemViewHolder viewHolder,final ComplexEmployeeRecord dataBean){
        Map<String,String> map = new LinkedHashMap<>();
        map.put("eventId", dataBean.publicEventId);
        map.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, map,
                Request.Method.POST, 1, new
                        VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String url, int requestCode, String result) {
                                CommentDetailBean commentDetailBean = mGson.fromJson(result, CommentDetailBean.class);
                                // A reply with no point list skips the like scan but still reaches
                                // setCommentDetail.
                                if (commentDetailBean != null && commentDetailBean.point != null) {
                                    for (int i = 0; i < commentDetailBean.point.size(); i++) {
                                        if (SharePrefsUtil.getInstance().getString("sp_id")
                                                .equals(commentDetailBean.point.get(i).praise_people)) {
                                            // 修改点赞状态
                                            mLikeId = commentDetailBean.point.get(i).ppid;
                                            mLikeIds.put(dataBean.publicEventId, mLikeId);
                                            // cb_work_record_like reacts through an
                                            // OnClickListener, not a checked-change listener, so
                                            // checking it here updates the box without sending a
                                            // like request. This only ever writes the checked
                                            // state; the ppid kept in mLikeIds is what a later
                                            // unlike sends as "id".
                                            viewHolder.cb_work_record_like.setChecked(true);
                                        }
                                    }
                                }
                                setCommentDetail(commentDetailBean, viewHolder, dataBean);
                            }
                            @Override
                            public void onFailure(String url, int requestCode, String result) {
                                Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * 获取指定记录某一条评论的详情，包括点赞评论等
     */
    private void getCommentDetail(final ComplexEmployeeRecord dataBean, final ItemViewHolder viewHolder) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("eventId", dataBean.publicEventId);
        map.put("targetId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_ITEM_COMMENT_DETAIL, map,
                Request.Method.POST, 1, new
                        VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String url, int requestCode, String result) {
                                Log.e("sss", "评论详情：" + result);
                                CommentDetailBean commentDetailBean = mGson.fromJson(result, CommentDetailBean.class);
                                if (commentDetailBean != null && commentDetailBean.point != null) {
                                    for (int i = 0; i < commentDetailBean.point.size(); i++) {
                                        if (SharePrefsUtil.getInstance().getString("sp_id")
                                                .equals(commentDetailBean.point.get(i).praise_people)) {
                                            // 修改点赞状态
                                            mLikeId = commentDetailBean.point.get(i).ppid;
                                            mLikeIds.put(dataBean.publicEventId, mLikeId);
                                            viewHolder.cb_work_record_like.setChecked(true);
                                        }
                                    }
                                }
                                setCommentDetail(commentDetailBean, viewHolder, dataBean);
                            }

                            @Override
                            public void onFailure(String url, int requestCode, String result) {
                                Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * 设置工作记录中的各种评论信息
     */
    private void setCommentDetail(final CommentDetailBean commentDetailBean,
                                  final ItemViewHolder viewHolder,
                                  final ComplexEmployeeRecord workRecordBean) {
        CommentAdapter commentAdapter = new CommentAdapter(mContext,
                CommentDetailBean.sortCommentList(commentDetailBean));

        viewHolder.rv_comment.setLayoutManager(
                new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        viewHolder.rv_comment.setAdapter(commentAdapter);

        commentAdapter.setClickListener(new CommentAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(int position, CommentDetailBean.MultipleCommentBean commentBean) {
                if (commentBean != null) {
                    // The author id is from_uid when present, otherwise uid. Example: an entry
                    // with from_uid null and uid equal to the stored sp_id counts as the viewer's
                    // own and goes to deleteComment; any other author opens a reply popup aimed at
                    // that entry.
                    String uid = commentBean.from_uid != null ? commentBean.from_uid : commentBean.uid;
                    if (SharePrefsUtil.getInstance().getString("sp_id")
                            .equals(uid)) {
                        // 我发的评论，点击删除
                        deleteComment(workRecordBean, commentBean, viewHolder);
                    } else {
                        // 评论
                        showCommentPop(mContext, viewHolder, workRecordBean, commentBean);
                    }
                }
            }
        });
    }

    /**
     * 点赞或取消点赞
     */
    private void pointPraise(ComplexEmployeeRecord dataBean, boolean type) {
        Map<String, String> map = new LinkedHashMap<>();
        map.put("event_id", dataBean.publicEventId);
        // Example: a HOSPITAL_WORK_RECORD sends point_type 2 and a FIELD_WORK_RECORD sends 6; a
        // recordType missing from mTypeMap puts null.
        map.put("point_type", mTypeMap.get(dataBean.recordType));
        // In manage mode the like is credited to the record owner passed to the constructor;
        // otherwise to the viewer's own id.
        if (mIsManage) {
            map.put("target_id", mRecordOwner);
        } else {
            map.put("target_id", SharePrefsUtil.getInstance().getString("sp_id"));
        }
        map.put("praise_people", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("praise_people_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
        if (type) {
            // 点赞
            map.put("flag", "1");
        } else {
            // 取消点赞
            map.put("flag", "0");
            // The id comes from a comment-detail reply seen earlier for this event; if none
            // recorded one, get returns null and null is put.
            map.put("id", mLikeIds.get(dataBean.publicEventId));
        }
        VolleyUtils.stringRequest(mContext, HttpUrls.WORK_RECORD_POINT_EDIT, map,
                Request.Method.POST, 1, new
                        VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String url, int requestCode, String result) {
                                SimpleResultBeanStringCode resultBean = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                                if (resultBean != null) {
                                    Toast.makeText(mContext, resultBean.message, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(String url, int requestCode, String result) {
                                Toast.makeText(mContext, result, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * 删除评论或回复
     */
    private void deleteComment(final ComplexEmployeeRecord workRecordBean,
                               final CommentDetailBean.MultipleCommentBean commentBean, final ItemViewHolder viewHolder) {
        Map map = new HashMap();
        String url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        if (commentBean.tid != null) {
            // 删除评论需要tid
            map.put("tid", commentBean.tid);
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE;
        } else if (commentBean.rid != null) {
            map.put("replayId", commentBean.rid);
            // 删除回复需要rid
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_DELETE_REPLY;
        }
        // url is reassigned above, so it is not effectively final and cannot be captured by the
        // listener; this copy can.
        final String finalUrl = url;
        DialogUtil.showDialog(mContext, null, "确定删除此评论？", "确定", "取消", true,
                new DialogUtil.DialogUtilListener() {
                    @Override
                    public void cancelClick() {
                    }

                    @Override
                    public void confirmClick() {
                        VolleyUtils.stringRequest(mContext, finalUrl, map,
                                Request.Method.POST, 1, new
                                        VolleyUtils.OnDownDataCompletedListener() {
                                            @Override
                                            public void onResponse(String url, int requestCode, String result) {
                                                SimpleResultBeanStringCode resultBean = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                                                // Any other code, and any network failure, leaves
                                                // the list as it is with no message.
                                                if (resultBean != null && resultBean.code.equals("200")) {
                                                    // 删除成功后刷新评论
                                                    getCommentDetail(workRecordBean, viewHolder);
                                                }
                                            }

                                            @Override
                                            public void onFailure(String url, int requestCode, String result) {
                                            }
                                        });
                    }
                });
    }

    /**
     * 评论
     */
    private void showCommentPop(final Activity context, final ItemViewHolder viewHolder,
                                final ComplexEmployeeRecord dataBean,
                                final CommentDetailBean.MultipleCommentBean commentBean) {
        PopUtil.showCommentPop(context, new PopUtil.PopListener() {
            @Override
            public void onSelected(String content) {
                addComment(context,viewHolder,content,dataBean,commentBean);
            }

            @Override
            public void onDismiss() {
            }
        });
    }

    /**
     * A non-null commentBean makes this a reply to that entry; null posts a new top-level comment.
     * Reply targets fall back field by field: torrid uses tid then rid, touname uses from_uname
     * then uname, and touname_id uses from_uid then uid. Only code "200" refreshes the list,
     * and failures show the error text.
     */
    private void addComment(final Activity context,
                            final ItemViewHolder viewHolder,
                            String content,
                            final ComplexEmployeeRecord dataBean,
                            final CommentDetailBean.MultipleCommentBean commentBean) {
        Map<String, String> map = new HashMap<>();
        map.put("event_id", dataBean.publicEventId);
        String url;
        if (commentBean != null) {
            // 添加评论的回复
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_REPLY;
            // Replies and new comments both take their type code from mTypeMap, under replay_type
            // and topic_type.
            map.put("replay_type", mTypeMap.get(dataBean.recordType));
            map.put("rcontent", content);
            map.put("torrid", commentBean.tid != null ? commentBean.tid : commentBean.rid);
            map.put("uid", SharePrefsUtil.getInstance().getString("sp_id"));
            map.put("uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            map.put("touname", commentBean.from_uname != null ? commentBean.from_uname : commentBean.uname);
            map.put("torr", "0");
            map.put("touname_id", commentBean.from_uid != null ? commentBean.from_uid : commentBean.uid);
        } else {
            // 添加新评论
            url = HttpUrls.WORK_RECORD_ITEM_COMMENT_ADD;
            map.put("topic_type", mTypeMap.get(dataBean.recordType));
            map.put("content", content);
            map.put("from_uid", SharePrefsUtil.getInstance().getString("sp_id"));
            map.put("from_uname", SharePrefsUtil.getInstance().getString("sp_user_name"));
            // In manage mode the comment is filed under the record owner's name and id while
            // from_uid and from_uname still name the viewer. Example: a manager commenting on a
            // worker's record sends the worker as commentator and the manager as sender.
            if (mIsManage) {
                map.put("commentator_name", mRecordOwnerName);
                map.put("commentator_id", mRecordOwner);
            } else {
                map.put("commentator_name", SharePrefsUtil.getInstance().getString("sp_user_name"));
                map.put("commentator_id", SharePrefsUtil.getInstance().getString("sp_id"));
            }
        }
        // Uses the Activity passed in rather than mContext; the calls here pass mContext to
        // showCommentPop, which hands it on.
        VolleyUtils.stringRequest(context, url, map,
                Request.Method.POST, 1, new
                        VolleyUtils.OnDownDataCompletedListener() {
                            @Override
                            public void onResponse(String url, int requestCode, String result) {
                                SimpleResultBeanStringCode resultBean = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                                if (resultBean != null) {
                                    if ("200".equals(resultBean.code)) {
                                        getCommentDetail(dataBean,viewHolder);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String url, int requestCode, String result) {
                                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
                            }
                        });
    }

    /**
     * recordType 与接口所用类型值的对应表
     */
    public Map<String, String> mTypeMap = new HashMap<>();

    /**
     * Does nothing when the context or the message is null, so callers can pass a server msg field
     * without checking it.
     */
    public void showMsg(String msg) {
        if (mContext != null && msg != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Both home record types share code 1; any recordType not put here reads back as null. Each
     * put overwrites, so calling this again leaves the map unchanged.
     */
    public void initMap() {
        mTypeMap.put(HOME_WORK_RECORD_UNDO, "1");
        mTypeMap.put(HOME_WORK_RECORD_STARTED, "1");
        mTypeMap.put(HOSPITAL_WORK_RECORD, "2");
        mTypeMap.put(PERSONAL_WORK_PLAN, "3");
        mTypeMap.put(PUBLIC_WORK_TASK, "4");
        mTypeMap.put(FIELD_WORK_RECORD, "6");
        mTypeMap.put(CHECK_IN, "7");
        mTypeMap.put(PUBLIC_ACTIVITY, "8");
    }
}

/*
 * Lets the user ask either to reschedule a work order or to withdraw it. The order id, current
 * time and content arrive as intent extras and are shown read-only. Two check boxes act as a pair
 * that chooses between the two requests, and switching them changes the reason label, the icons
 * and the new-time row. Confirming validates the reason (and a picked time when rescheduling),
 * then POSTs the request with Volley. On success it posts a refresh event for the work-task list
 * and shows the server message in a dialog whose buttons both close the screen.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 工单申诉
 */

public class WorkOrderAppealActivity extends BaseActivity {
    @BindView(R.id.header_tv_back)
    TextView mHeaderTvBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.work_order_appeal_tv_old_time)
    TextView mWorkOrderAppealTvOldTime;
    @BindView(R.id.work_order_appeal_tv_content)
    TextView mWorkOrderAppealTvContent;
    @BindView(R.id.work_order_appeal_cb_change)
    CheckBox mWorkOrderAppealCbChange;
    @BindView(R.id.work_order_appeal_cb_delete)
    CheckBox mWorkOrderAppealCbDelete;
    @BindView(R.id.work_order_appeal_iv_change)
    ImageView mWorkOrderAppealIvChange;
    @BindView(R.id.work_order_appeal_iv_delete)
    ImageView mWorkOrderAppealIvDelete;
    @BindView(R.id.work_order_appeal_ll_new_time)
    LinearLayout mWorkOrderAppealLlNewTime;
    @BindView(R.id.work_order_appeal_tv_new_time)
    TextView mWorkOrderAppealTvNewTime;
    @BindView(R.id.work_order_appeal_tv_reason)
    TextView mWorkOrderAppealTvReson;
    @BindView(R.id.work_order_appeal_ed_reason)
    EditTextWithDelAndClear mWorkOrderAppealEdReason;
    @BindView(R.id.work_order_appeal_tv_confirm)
    TextView mWorkOrderAppealTvConfirm;

    /**
     * Holds this activity so that anonymous listeners can pass it as the Context for the picker,
     * the request and the dialog.
     */
    private WorkOrderAppealActivity mSelf;
    /**
     * Read from the "orderId" extra in intView and sent as "wordOrderId". It is null if the extra
     * is missing.
     */
    private String mOrderId;
    private Gson mGson=new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_appeal);
        // Binding must follow setContentView, since it searches the inflated layout, and must come
        // before intView, which uses the bound fields.
        ButterKnife.bind(this);
        intView();
        setStatusBarTextColor(true);
    }

    private void intView() {
        mSelf = this;
        mHeaderTvTitle.setText("工单协调");
        mHeaderTvBack.setText("取消");
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        String time = intent.getStringExtra("time");
        String content = intent.getStringExtra("content");
        mWorkOrderAppealTvOldTime.setText(time);
        mWorkOrderAppealTvContent.setText(content);
        // setChecked on the other box does not fire that box's OnClickListener, so the two
        // handlers never call each other. After any click on either box, exactly one box is
        // checked.
        mWorkOrderAppealCbChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWorkOrderAppealCbChange.isChecked()) {
                    mWorkOrderAppealLlNewTime.setVisibility(View.VISIBLE);
                    mWorkOrderAppealCbDelete.setChecked(false);
                    mWorkOrderAppealIvChange.setVisibility(View.VISIBLE);
                    mWorkOrderAppealIvDelete.setVisibility(View.GONE);
                    mWorkOrderAppealTvReson.setText("申请改期原因");
                } else {
                    mWorkOrderAppealCbDelete.setChecked(true);
                    mWorkOrderAppealTvReson.setText("申请退单原因");
                    mWorkOrderAppealLlNewTime.setVisibility(View.GONE);
                    // Clearing the picked time matters because uploadData sends appointmentTime
                    // whenever this text is non-empty. Without it, a stale time would go out with
                    // a withdraw request.
                    mWorkOrderAppealTvNewTime.setText("");
                    mWorkOrderAppealIvChange.setVisibility(View.GONE);
                    mWorkOrderAppealIvDelete.setVisibility(View.VISIBLE);
                }

            }
        });
        mWorkOrderAppealCbDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWorkOrderAppealCbDelete.isChecked()) {
                    mWorkOrderAppealTvReson.setText("申请退单原因");
                    mWorkOrderAppealCbChange.setChecked(false);
                    mWorkOrderAppealIvChange.setVisibility(View.GONE);
                    mWorkOrderAppealIvDelete.setVisibility(View.VISIBLE);
                    mWorkOrderAppealLlNewTime.setVisibility(View.GONE);
                    mWorkOrderAppealTvNewTime.setText("");
                } else {
                    mWorkOrderAppealCbChange.setChecked(true);
                    mWorkOrderAppealLlNewTime.setVisibility(View.VISIBLE);
                    mWorkOrderAppealTvReson.setText("申请改期原因");
                    mWorkOrderAppealIvChange.setVisibility(View.VISIBLE);
                    mWorkOrderAppealIvDelete.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.header_tv_back, R.id.work_order_appeal_tv_new_time, R.id.work_order_appeal_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_tv_back:
                finish();
                break;
            case R.id.work_order_appeal_tv_new_time:
                // The picker callback writes the chosen text into the new-time view, and
                // uploadData later reads and checks that same view.
                PlaceSelectUtil.initTimePicker(mSelf, mWorkOrderAppealTvNewTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String date) {
                        mWorkOrderAppealTvNewTime.setText(date + "");
                    }
                }, null);
                break;
            case R.id.work_order_appeal_tv_confirm:
                uploadData();
                break;
        }
    }

    private void uploadData() {
        // Both values are trimmed, so a reason made only of spaces counts as empty, and
        // surrounding spaces do not count toward the length limit.
        String reason = mWorkOrderAppealEdReason.getText().toString().trim();
        String time=mWorkOrderAppealTvNewTime.getText().toString().trim();

        if (TextUtils.isEmpty(reason)) {
            showMsg("请输入修改原因");
            return;
        }
        // Length is counted in chars after trimming. For example, "abcd" (4) is rejected and
        // "abcde" (5) passes.
        if (reason.length() < 5) {
            showMsg("修改原因不能少于五个字");
            return;
        }
        // A time is required only when rescheduling; a withdraw request needs just the reason.
        if (mWorkOrderAppealCbChange.isChecked()) {
            if (TextUtils.isEmpty(time)) {
                showMsg("请选择更改时间");
                return;
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("wordOrderId", mOrderId);
        // Type "1" is sent when the reschedule box is checked. Every other case sends "2",
        // including the case where neither box has been clicked yet.
        if(mWorkOrderAppealCbChange.isChecked()){
            map.put("workOrderType","1");
        }else {
            map.put("workOrderType","2");
        }
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("reason", reason);
        if (!TextUtils.isEmpty(time)){
            // Seconds are appended to the picked text, so "10:30" is sent as "10:30:00".
            map.put("appointmentTime", time+":00");
        }
        // The listener runs once the POST to WORK_ORDER_APPEAL completes. onResponse parses the
        // body with Gson, and onFailure shows whatever error text it is given.
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_ORDER_APPEAL, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String response) {
                SimpleResultBeanStringCode simpleResultBeanStringCode=mGson.fromJson(response,SimpleResultBeanStringCode.class);
                // When result is false, nothing is posted and the screen stays open, showing the
                // server's message so the user can correct the input and confirm again.
                if (simpleResultBeanStringCode.result){
                    //刷新列表
                    EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.REFRESH_WORK_TASK_LIST));
                    // Both dialog buttons just finish the activity. The refresh event is posted
                    // before the dialog appears, so the list reloads whichever button is pressed.
                    DialogUtil.showDialog(mSelf, null, simpleResultBeanStringCode.msg, getString(R.string.confirm), getString(R.string.cancel), true, new DialogUtil.DialogUtilListener() {
                        @Override
                        public void cancelClick() {
                            finish();
                        }

                        @Override
                        public void confirmClick() {
                            finish();
                        }
                    });
                } else {
                    showMsg(simpleResultBeanStringCode.msg);
                }
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                showMsg(msg);
            }
        });
    }
}

/*
 * Screen for asking that a work order be changed to a new time or withdrawn. It reads the order
 * id, old time and content from the launching intent and shows them. Two check boxes act as a pair
 * that switches the new-time row, the icons and the reason label. Confirm checks the input, then
 * posts a form through VolleyUtils. On success it broadcasts a list-refresh event over EventBus
 * and shows a dialog that closes the screen; on any failure it shows a message and stays open.
 */
package com.dalmevex.activity;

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

import com.base.bean.EventBusEvent.EventBusConfig;
import com.base.bean.EventBusEvent.RefreshDataEvent;
import com.base.bean.SimpleResultBeanStringCode;
import com.base.utils.PlaceSelectUtil;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.DialogUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.EditTextWithDelAndClear;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//工单申诉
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
     * Holds this activity so the anonymous listeners and callbacks below can pass it as the
     * Context; it is assigned in intView.
     */
    private WorkOrderAppealActivity mSelf;
    /**
     * Order id taken from the "orderId" intent extra and sent as the "wordOrderId" form field.
     */
    private String mOrderId;
    /**
     * Parses every response body into SimpleResultBeanStringCode.
     */
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_work_order_appeal);
        // Binding must follow setContentView so the ids can be found; until then every @BindView
        // field is null and intView would fail on its first view access.
        ButterKnife.bind(this);


        // Runs after binding because it writes to the bound views.
        intView();

        setStatusBarTextColor(true);
    }

    private void intView() {
        mSelf = this;
        mHeaderTvTitle.setText("工单协调");

        mHeaderTvBack.setText("取消");

        mOrderId = getIntent().getStringExtra("orderId");
        String time = getIntent().getStringExtra("time");
        String content = getIntent().getStringExtra("content");

        mWorkOrderAppealTvOldTime.setText(time);

        mWorkOrderAppealTvContent.setText(content);

        // The change box and the delete box mirror each other: after any click on either, exactly
        // one of the two is checked.
        mWorkOrderAppealCbChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Change mode shows the new-time row and the change icon, hides the delete icon
                // and relabels the reason prompt for a time change.
                if (mWorkOrderAppealCbChange.isChecked()) {
                    mWorkOrderAppealLlNewTime.setVisibility(View.VISIBLE);
                    mWorkOrderAppealCbDelete.setChecked(false);
                    mWorkOrderAppealIvChange.setVisibility(View.VISIBLE);
                    mWorkOrderAppealIvDelete.setVisibility(View.GONE);
                    mWorkOrderAppealTvReson.setText("申请改期原因");
                } else {
                    // Unchecking change falls back to delete mode and clears the chosen time. This
                    // matters because uploadData sends appointmentTime whenever the text is
                    // non-empty, whatever the mode.
                    mWorkOrderAppealCbDelete.setChecked(true);
                    mWorkOrderAppealTvReson.setText("申请退单原因");
                    mWorkOrderAppealLlNewTime.setVisibility(View.GONE);
                    mWorkOrderAppealTvNewTime.setText("");
                    mWorkOrderAppealIvChange.setVisibility(View.GONE);
                    mWorkOrderAppealIvDelete.setVisibility(View.VISIBLE);
                }
            }
        });


        // Same pairing as the change listener, seen from the delete box.
        mWorkOrderAppealCbDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWorkOrderAppealCbDelete.isChecked()) {
                    mWorkOrderAppealTvReson.setText("申请退单原因");

                    mWorkOrderAppealCbChange.setChecked(false);
                    mWorkOrderAppealIvChange.setVisibility(View.GONE);
                    mWorkOrderAppealIvDelete.setVisibility(View.VISIBLE);

                    mWorkOrderAppealLlNewTime.setVisibility(View.GONE);
                    // Cleared for the same reason as in the change listener, so a hidden time is
                    // never submitted.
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

    /**
     * Handles the back label, the new-time picker and confirm; the clicks reach it through the
     * binding class.
     */
    @OnClick({R.id.header_tv_back, R.id.work_order_appeal_tv_new_time, R.id.work_order_appeal_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_tv_back:
                finish();
                break;
            case R.id.work_order_appeal_tv_new_time:
                // The picker writes the chosen time string into the new-time view, and uploadData
                // later reads it from there.
                PlaceSelectUtil.initTimePicker(mSelf, mWorkOrderAppealTvNewTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String selectTime) {
                        mWorkOrderAppealTvNewTime.setText("" + selectTime);
                    }
                }, null);

                break;
            case R.id.work_order_appeal_tv_confirm:
                uploadData();
                break;
        }
    }

    /**
     * Checks run in order: reason present, reason at least five characters, then a new time if
     * change mode is on. The first failure shows a message and stops before any request is sent.
     */
    private void uploadData() {
        String reason = mWorkOrderAppealEdReason.getText().toString().trim();
        String appointmentTime = mWorkOrderAppealTvNewTime.getText().toString().trim();

        if (TextUtils.isEmpty(reason)) {
            showMsg("请输入修改原因");
            return;
        }

        // Length is counted after trimming. For example, "  ab c  " becomes "ab c", which is 4
        // characters and is rejected; "abcde" is accepted.
        if (reason.length() < 5) {
            showMsg("修改原因不能少于五个字");
            return;
        }

        // A new time is required only in change mode.
        if (mWorkOrderAppealCbChange.isChecked()) {
            if (TextUtils.isEmpty(appointmentTime)) {
                showMsg("请选择更改时间");
                return;
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("wordOrderId", mOrderId);

        // "1" marks a time change. Any other state, including both boxes unchecked, sends "2".
        if (mWorkOrderAppealCbChange.isChecked()) {
            params.put("workOrderType", "1");
        } else {
            params.put("workOrderType", "2");
        }

        // The user id comes from shared preferences under the key "sp_id".
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("reason", reason);

        // The picker text gets seconds appended; a value ending in 10:30 is sent ending in
        // 10:30:00.
        if (!TextUtils.isEmpty(appointmentTime))
            params.put("appointmentTime", appointmentTime + ":00");

        // POST with match code 1. Both callbacks show their result on this screen.
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_ORDER_APPEAL, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String methodName, int matchCode, String responseData) {
                // The parsed result flag chooses between the success path and showing the server
                // message.
                SimpleResultBeanStringCode response = mGson.fromJson(responseData, SimpleResultBeanStringCode.class);
                if (response.result) {
                    // Posted before the dialog, so the list refreshes whichever dialog button is
                    // pressed.
                    EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.REFRESH_WORK_TASK_LIST));//刷新工单列表

                    // Both buttons finish the activity, so the dialog only confirms the server
                    // message.
                    DialogUtil.showDialog(mSelf, null, response.msg, getString(R.string.confirm), getString(R.string.cancel), true, new DialogUtil.DialogUtilListener() {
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
                    // The screen stays open so the user can correct the input and confirm again.
                    showMsg(response.msg);
                }
            }

            //下载数据失败回调
            @Override
            public void onFailure(String methodName, int matchCode, String errorMsg) {
                // Request-level failure; the text comes from VolleyUtils, not the server body.
                showMsg(errorMsg);
            }
        });
    }
}

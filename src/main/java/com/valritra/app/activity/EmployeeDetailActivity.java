/*
 * Shows one employee's profile fetched from the server and routes taps to related screens.
 * onCreate binds the views and calls initView, which reads the caller's rights from shared
 * preferences, builds the status labels and starts geUserInfo. geUserInfo posts the token and the
 * item_id extra; on a successful reply it passes the parsed data to setUserInfo. setUserInfo fills
 * the views and stores the name, phone, portrait URL, bean and record permission that
 * onViewClicked later reads. Until that reply arrives, the phone tap does nothing and the record
 * tap shows the permission message.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CenterWorkerDetailBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ContactUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;

import io.rong.imkit.utils.RouteUtils;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 员工详情界面
 */
public class EmployeeDetailActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    /**
     * Set to this in initView. It is used as the Context inside listeners and when building
     * intents.
     */
    private EmployeeDetailActivity mSelf;
    @BindView(R.id.employee_detail_tv_center)
    TextView mEmployeeDetailTvCenter;
    private Gson mGson;
    @BindView(R.id.employee_detail_iv_portrait)
    ImageView mEmployeeDetailIvPortrait;
    @BindView(R.id.employee_detail_tv_name)
    TextView mEmployeeDetailTvName;
    @BindView(R.id.employee_detail_tv_role)
    TextView mEmployeeDetailTvRole;
    @BindView(R.id.employee_detail_tv_department)
    TextView mEmployeeDetailTvDepartment;
    @BindView(R.id.employee_detail_tv_duty)
    TextView mEmployeeDetailTvDuty;
    @BindView(R.id.employee_detail_tv_tel)
    TextView mEmployeeDetailTvTel;
    @BindView(R.id.employee_detail_tv_status)
    TextView mEmployeeDetailTvStatus;
    @BindView(R.id.employee_detail_tv_entry_time)
    TextView mEmployeeDetailTvEntryTime;
    @BindView(R.id.employee_detail_tv_leave_time)
    TextView mEmployeeDetailTvLeaveTime;
    @BindView(R.id.employee_detail_ll_leave_time)
    LinearLayout mEmployeeDetailLlLeaveTime;
    @BindView(R.id.employee_detail_tv_address)
    TextView mEmployeeDetailTvAddress;
    /**
     * Maps the server's status codes "0" to "3" to display labels. Any other code looks up null,
     * so the status text comes out empty.
     */
    private Map<String, String> mStatus;
    /**
     * Holds the full portrait URL once setUserInfo has prefixed the base path. The portrait click
     * listener reads it when it opens the image viewer.
     */
    private String mPortraitUrl;
    /**
     * User id taken from the item_id extra. It is sent to the server and also passed on to the
     * chat, moments and work record screens.
     */
    private String mTargetId;
    /**
     * Rights value of the logged-in account, read from shared preferences. It is compared
     * numerically with the viewed user's rights.
     */
    private String mRight;
    /**
     * True only when both rights values parse and the caller's value is at least the target's. If
     * either value is missing or not a number, it stays false.
     */
    private boolean mIsCanCheckRecord;
    @BindView(R.id.employee_detail_ll_record)
    LinearLayout mEmployeeDetailLlRecord;
    private  String mTargetName;
    private String mPhoneNumber;
    /**
     * Set only after a successful reply. The record tap checks it for null before reading its
     * rights and station.
     */
    private CenterWorkerDetailBean.DataBean mTargetBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_detail);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mSelf = this;
        mGson = new Gson();
        mRight = SharePrefsUtil.getInstance().getString("sp_right");
        mHeaderTvTitle.setText("用户详情"); //设置标题

        // Only the exact action_tag value "tag" hides the record row. Any other value, or no extra
        // at all, leaves the row visible.
        if ("tag".equals(getIntent().getStringExtra("action_tag"))) {
            //隐藏工作记录入口
            mEmployeeDetailLlRecord.setVisibility(View.GONE);
        }

        mStatus = new HashMap<>();
        mStatus.put("0", "在职");
        mStatus.put("1", "禁用");
        mStatus.put("2", "离职");
        mStatus.put("3", "兼职");

        geUserInfo();
    }

    private void geUserInfo() {
        Intent intent = getIntent();
        mTargetId = intent.getStringExtra("item_id");
        // Without an id no request is sent. The screen then stays empty, and every field that
        // setUserInfo would fill keeps its default.
        if (TextUtils.isEmpty(mTargetId)) {
            showMsg("用户信息获取失败");
            return;
        }
        OkHttpUtils.post(HttpUrls.EMPLOYEE_ITEM)
                .params("token",
                        SharePrefsUtil.getInstance().getString("sp_token"))
                .params("userId", mTargetId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e("sa","详情："+s);
                        // When the reply has result false, the server's msg is shown and the views
                        // stay unfilled.
                        CenterWorkerDetailBean bean = mGson.fromJson(s,
                                CenterWorkerDetailBean.class);
                        if (bean.result) {
                            setUserInfo(bean.data);
                        } else {
                            showMsg(bean.msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Reports the exception message to the user. Nothing is retried.
                        showMsg(e.getMessage());
                    }
                });
    }

    private void setUserInfo(CenterWorkerDetailBean.DataBean bean) {
        mTargetBean = bean;
        mTargetName = bean.name;
        mEmployeeDetailTvName.setText(bean.name);
        mEmployeeDetailTvCenter.setText("中心："+bean.stationAddress);
        //对联系方式判空
        mPhoneNumber = bean.phone;
        if (!TextUtils.isEmpty(mPhoneNumber)) {
            mEmployeeDetailTvTel.setText(bean.phone);
        } else {
            mEmployeeDetailTvTel.setText("用户未填写");
        }
        mEmployeeDetailTvAddress.setText(bean.address);
        mEmployeeDetailTvEntryTime.setText(bean.entryTime);
        mEmployeeDetailTvDuty.setText("职务："+bean.duties);
        // Looks up the label by code. For example, status "3" gives the fourth label, and an
        // unknown code gives null.
        mEmployeeDetailTvStatus.setText(mStatus.get(bean.status));
        mEmployeeDetailTvDepartment.setText(bean.department);

        //对头像做判空
        mPortraitUrl = bean.ylziduan1;
        // ylziduan1 carries only a file name, so the base URL and the uploadImgs path are put in
        // front of it. For example, a.jpg becomes base + "uploadFiles/uploadImgs/a.jpg". With no
        // name, no portrait is loaded and no click listener is set.
        if (!TextUtils.isEmpty(mPortraitUrl)) {
            //有用户头像
            mPortraitUrl = Constants.getBaseUrl(false)+"uploadFiles/uploadImgs/"+mPortraitUrl;
            ImageUtil.loadUrlWithRadius(mSelf, mPortraitUrl, mEmployeeDetailIvPortrait, Constants.IMAGE_CIRCLE, 80.0F);
            mEmployeeDetailIvPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mSelf, ShowImagesDetailActivity.class);
                    // The viewer receives a one-element URL array and a start index of 0.
                    intent.putExtra("ID", 0);
                    intent.putExtra("urls", new String[]{mPortraitUrl});
                    startActivity(intent);
                }
            });
        }

        // Only status "2" shows the leave date row. Every other status hides the row explicitly.
        if ("2".equals(bean.status)) {
            //离职显示离职时间
            mEmployeeDetailLlLeaveTime.setVisibility(View.VISIBLE);
            mEmployeeDetailTvLeaveTime.setText(bean.leaveDate);
        } else {
            mEmployeeDetailLlLeaveTime.setVisibility(View.GONE);
        }

        String targetRight = bean.rights;
        // Double.valueOf throws on null or non-numeric text, and the catch leaves
        // mIsCanCheckRecord as it was. For example, mRight "3" against rights "2.5" sets the flag
        // true, while "2" against "3" leaves it false.
        try {
            if (Double.valueOf(mRight) >= Double.valueOf(targetRight)) {
                mIsCanCheckRecord = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.header_ll_back, R.id.employee_detail_ll_moment, R.id.employee_detail_tv_chat,
            R.id.employee_detail_tv_tel, R.id.employee_detail_ll_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.employee_detail_ll_moment:
                //查看对ta发布的动态
                Intent intent = new Intent(mSelf, DailyLifeListActivity.class);
                intent.putExtra("item_id", mTargetId);
                intent.putExtra("item_name", mTargetName);
                intent.putExtra("is_read_only", true);
                startActivity(intent);
                break;
            case R.id.employee_detail_tv_chat:
                // Opens a private conversation, using the target id as the other party.
                RouteUtils.routeToConversationActivity(mSelf, Conversation.ConversationType.PRIVATE, mTargetId);
                break;
            case R.id.employee_detail_tv_tel:
                //拨打电话
                if (!TextUtils.isEmpty(mPhoneNumber)) {
                    ContactUtil.telephoneCall(mSelf, mPhoneNumber);
                }
                break;
            case R.id.employee_detail_ll_record:
                // Needs both the permission flag and a loaded bean. If either is missing, the
                // permission message is shown, even when the details simply have not loaded yet.
                if ((mIsCanCheckRecord & (mTargetBean != null))) {
                    Intent intentRecord = new Intent(mSelf, EmployeeWorkRecordActivity.class);
                    // The record screen receives the target's own id, name, rights and station,
                    // not the caller's.
                    intentRecord.putExtra("sp_id", mTargetId);
                    intentRecord.putExtra("sp_user_name", mTargetName);
                    intentRecord.putExtra("sp_right", mTargetBean.rights);
                    intentRecord.putExtra("sp_station_address", mTargetBean.stationAddress);
                    intentRecord.putExtra("sp_station_id", mTargetBean.stationId);
                    startActivity(intentRecord);
                } else {
                    showMsg("您当前账号权限不足，如有需要请联系系统管理");
                }
                break;
        }
    }
}

/*
 * Shows one work order's details, lets the user pick a staff worker and a booking time, and then
 * posts a dispatch request for that order. The order bean comes in through newInstance, and
 * onCreateView uses it to fill the header fields and start a GET request for the elder's portrait.
 * The worker choice returns through onActivityResult from a selector activity. The time comes from
 * a picker callback that writes straight into the time view. The confirm click gathers the time
 * view text, the chosen worker, fields from the bean and the remark into a form map, posts it
 * behind a loading dialog, and shows the server message or the error.
 */
package com.valritra.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.CenterWorkerSelectorActivity;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.AgedDetail;
import com.valritra.app.bean.OrderManageListBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.util.HashMap;
import java.util.Map;

/**
 * 派单
 */

public class OrderOperateFragment extends MyBaseFragment {

    /**
     * The annotated view fields are assigned by OrderOperateFragment_ViewBinding when
     * ButterKnife.bind runs and are set to null again on unbind, so they must not be private for
     * that class to write them.
     */
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    /**
     * Holds the binding from the latest ButterKnife.bind call in onCreateView.
     */
    private Unbinder unbinder;
    @BindView(R.id.order_operate_iv_portrait)
    ImageView mOrderOperateIvPortrait;
    @BindView(R.id.order_operate_tv_content)
    TextView mOrderOperateTvContent;
    @BindView(R.id.order_operate_tv_type)
    TextView mOrderOperateTvType;
    @BindView(R.id.order_operate_tv_target)
    TextView mOrderOperateTvTarget;
    @BindView(R.id.order_operate_tv_number)
    TextView mOrderOperateTvNumber;
    @BindView(R.id.order_operate_tv_nurse)
    TextView mOrderOperateTvNurse;
    @BindView(R.id.order_operate_tv_time)
    TextView mOrderOperateTvTime;
    @BindView(R.id.order_operate_tv_remark)
    EditTextWithDelAndClear mOrderOperateTvRemark;
    @BindView(R.id.order_operate_tv_confirm)
    TextView mOrderOperateTvConfirm;

    /**
     * Shared parser for the arguments JSON and for the dispatch response.
     */
    private Gson mGson = new Gson();

    /**
     * Held per instance and also stored in the arguments, so it is restored after recreation.
     * initDataView and confirm dereference it without a null check.
     */
    private OrderManageListBean.DataBean mDataBean;

    /**
     * Cached across onCreateView calls, so the inflated tree and the text it shows survive when
     * the fragment's view is recreated.
     */
    private View mRootView;
    private OrderOperateFragment mSelf;
    /**
     * Request code passed to the worker selector and matched in onActivityResult.
     */
    private static int ORDER_OPERATE = 0x05;

    private AlertLoadingDialog mLoadingDialog;
    /**
     * Set only by onActivityResult; confirm checks the name but sends the id as it stands.
     */
    private String mWorkerId;
    private String mWorkerName;
    /**
     * Filled from the time and remark views each time confirm is clicked.
     */
    private String mPreTime;
    private String mReason;

    /**
     * Returns no view; this fragment inflates its layout in the onCreateView override below.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * The content string is stored under "fragment_content". The bean is stored as JSON under
     * "fragment_bean".
     */
    public static OrderOperateFragment newInstance(String content, OrderManageListBean.DataBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_content", content);
        bundle.putString("fragment_bean", new Gson().toJson(bean));
        OrderOperateFragment fragment = new OrderOperateFragment();
        fragment.setArguments(bundle);
        // Setting the field directly skips a JSON round trip on the first onCreateView. After
        // recreation the field is null and onCreateView parses the arguments instead.
        fragment.mDataBean = bean;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and fills the views. Later calls detach the cached
        // root from its old parent, because a view that already has a parent cannot be added to
        // the new container.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_order_operate, container, false);
            ButterKnife.bind(mSelf, mRootView);
            if (mDataBean == null && getArguments() != null) {
                mDataBean = mGson.fromJson(getArguments().getString("fragment_bean"), OrderManageListBean.DataBean.class);
            }
            // Runs after both the bind and the bean restore, since it reads the bound views and
            // mDataBean.
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Binding on every call keeps the unbinder tied to the current view; the fields point at
        // the same cached views either way.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initDataView() {
        mHeaderTvTitle.setText("派单");
        // Falls back to content when serviceName is null or empty; for example, serviceName ""
        // shows content.
        if (TextUtils.isEmpty(mDataBean.serviceName)) {
            mOrderOperateTvContent.setText(mDataBean.content);
        } else {
            mOrderOperateTvContent.setText(mDataBean.serviceName);
        }
        mOrderOperateTvType.setText(mDataBean.servicetype_name);
        mOrderOperateTvTarget.setText(mDataBean.elderuser_name);
        mOrderOperateTvNumber.setText(mDataBean.sheetno);
        // The nurse and time views are set only when the bean has a value, so otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(mDataBean.user_name)) {
            mOrderOperateTvNurse.setText(mDataBean.user_name);
        }
        if (!TextUtils.isEmpty(mDataBean.preorderdt)) {
            mOrderOperateTvTime.setText(mDataBean.preorderdt);
        }
        // Asynchronous; the portrait appears later, if at all.
        getTargetPortrait(mDataBean.USERID);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection or another request code leaves the previous worker choice and text
        // unchanged.
        if (requestCode == ORDER_OPERATE && resultCode == Activity.RESULT_OK) {
            mWorkerId = data.getStringExtra("workerId");
            mWorkerName = data.getStringExtra("workerName");
            // Replaces any user_name shown from the bean.
            mOrderOperateTvNurse.setText(mWorkerName);
        }
    }

    /**
     * One handler for four views, chosen by view id; each reaches here through a debouncing
     * listener set by the binding class.
     */
    @OnClick({R.id.header_ll_back, R.id.order_operate_tv_nurse, R.id.order_operate_tv_confirm, R.id.order_operate_tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.order_operate_tv_nurse:
                Intent intent = new Intent(getContext(), CenterWorkerSelectorActivity.class);
                intent.putExtra("action_tag", "action_tag_order_operate");
                intent.putExtra("title", "选择医护人员");
                // The chosen worker comes back to onActivityResult under ORDER_OPERATE.
                startActivityForResult(intent, ORDER_OPERATE);
                break;
            case R.id.order_operate_tv_confirm:

                Map<String, String> map = new HashMap<>();
                // Reads the view rather than a field, so both a preorderdt shown from the bean and
                // a picker choice pass this check.
                mPreTime = mOrderOperateTvTime.getText().toString();
                if (TextUtils.isEmpty(mPreTime)) {
                    showMsg("请选择预约时间");
                    return;
                } else {
                    map.put("PREORDERDT", mPreTime);
                }
                // mWorkerName is set only by the selector, so a user_name shown from the bean does
                // not count; a worker must be picked before confirming.
                if (TextUtils.isEmpty(mWorkerName)) {
                    showMsg("请选择医护人员");
                    return;
                } else {
                    map.put("ACCOUNTID", mWorkerId);
                    map.put("accountName", mWorkerName);
                }
                map.put("ELDERUSER_ID", mDataBean.USERID);
                map.put("ELDERUSER_NAME", mDataBean.elderuser_name);
                // Unlike the display logic, this checks only for null, so an empty serviceName is
                // sent as the empty string.
                if (mDataBean.serviceName == null) {
                    map.put("serviceName", mDataBean.content);
                } else {
                    map.put("serviceName", mDataBean.serviceName);
                }
                map.put("WORKORDER_ID", mDataBean.WORKORDER_ID);
                // Concatenating with "" turns workorder_status into text whatever its type. For
                // example, 3 becomes "3" and adds modify_time, while null becomes "null" and adds
                // nothing.
                if ("3".equals("" + mDataBean.workorder_status)) {
                    map.put("modify_time", mPreTime);
                }
                mReason = mOrderOperateTvRemark.getText().toString();
                if (!TextUtils.isEmpty(mReason)) {
                    map.put("reason", mReason);
                }
                // Created once on the first confirm and reused afterwards.
                if (mLoadingDialog == null) {
                    mLoadingDialog = new AlertLoadingDialog(getContext());
                    mLoadingDialog.builder();
                }
                mLoadingDialog.show();
                // Posts the form with tag 34. On response the msg of the parsed SimpleResultBean
                // is shown whatever its value; on failure the error text is shown. The dialog is
                // hidden in both paths.
                VolleyUtils.stringRequest(mContext, HttpUrls.ORDER_OPERATE, map, Request.Method.POST, 34, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int backCode, String result) {
                        mLoadingDialog.hide();
                        SimpleResultBean resultBean = mGson.fromJson(result, SimpleResultBean.class);
                        showMsg(resultBean.msg);
                    }

                    @Override
                    public void onFailure(String tag, int backCode, String error) {
                        mLoadingDialog.hide();
                        showMsg(error);
                    }
                });
                break;
            case R.id.order_operate_tv_time:
                PlaceSelectUtil.initTimePicker(mContext, mOrderOperateTvTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String SelectedTime) {
                        // Appends ":00" to the picked string before showing it, and that text
                        // becomes PREORDERDT on confirm.
                        mOrderOperateTvTime.setText(SelectedTime + ":00");
                    }
                }, "date");
                break;
        }
    }

    /**
     * Sends a GET with an empty form map, because the user id travels in the path. Only a response
     * code of 200 loads FACEPIC into the portrait as a circle with radius 5; any other code or a
     * failure leaves the portrait as it was.
     */
    public void getTargetPortrait(String USERID) {
        Map<String, String> map = new HashMap<>();
            VolleyUtils.postRequest(getContext(), Constants.getBaseUrl(false) + "appElderuser/" + USERID, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String tag, int id, String result) {
                    AgedDetail agedDetail = new Gson().fromJson(result, AgedDetail.class);
                    if (200 == agedDetail.code) {
                        String url = agedDetail.data.FACEPIC;
                        ImageUtil.loadUrlWithRadius(getActivity(), url, mOrderOperateIvPortrait, Constants.IMAGE_CIRCLE, 5.0F);
                    }
                }

                @Override
                public void onFailure(String tag, int id, String error) {

                }

            });
    }

}

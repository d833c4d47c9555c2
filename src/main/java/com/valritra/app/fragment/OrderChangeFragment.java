/*
 * Shows one work order and lets the user replace its service item with one picked from a list the
 * server provides. newInstance stores the order both in the fragment and in its arguments.
 * onCreateView inflates the layout once, and initDataView fills in the order details, shows the
 * loading dialog and requests the service list. getContentInfo turns the response into the labels
 * shown in the popup, and each label maps back to a service id. On confirm the picked id, the
 * typed reason, the token and the order id are posted; on success a refresh event is sent and the
 * activity finishes.
 */
package com.valritra.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.OrderManageListBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 修改服务项
 */
public class OrderChangeFragment extends MyBaseFragment {
    private Unbinder unbinder;

    private static int ORDER_change =  5;

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.order_change_iv_portrait)
    ImageView mOrderChangeIvPortrait;
    @BindView(R.id.order_change_tv_content)
    TextView mOrderChangeTvContent;
    @BindView(R.id.order_change_tv_type)
    TextView mOrderChangeTvType;
    @BindView(R.id.order_change_tv_number)
    TextView mOrderChangeTvNumber;
    @BindView(R.id.order_change_tv_target)
    TextView mOrderChangeTvTarget;
    @BindView(R.id.order_change_tv_new_type)
    TextView mOrderChangeTvNewType;
    @BindView(R.id.order_change_tv_remark)
    EditTextWithDelAndClear mOrderChangeTvRemark;
    @BindView(R.id.order_change_tv_confirm)
    TextView mOrderChangeTvConfirm;

    /**
     * Set per instance by newInstance and kept in the arguments under "dataBean", so a recreated
     * fragment reads it back in onCreateView before initDataView dereferences it.
     */
    private OrderManageListBean.DataBean mDataBean;      //订单数据类

    private OrderChangeFragment mSelf;
    /**
     * Cached across onCreateView calls so the layout is inflated, and initDataView run, only the
     * first time.
     */
    private View mRootView;

    /**
     * Read from shared preferences in initDataView and sent as "token" with the change request.
     */
    private String mToken;
    private String mNewType;
    private String mReason;
    /**
     * Created and shown in initDataView and dismissed by both callbacks of the service-list
     * request; the confirm branch creates a new one only when this is still null.
     */
    private AlertLoadingDialog mLoadingDialog;


    /**
     * Static, so it holds whichever instance newInstance created most recently; each call replaces
     * it.
     */
    private static OrderChangeFragment mInstance;        //本类的实例

    public OrderChangeFragment() {
    }

    /**
     * The order bean goes into the arguments through putSerializable and is also set on the
     * instance directly, so it is available immediately and can still be restored after the
     * fragment is recreated.
     */
    public static OrderChangeFragment newInstance(String param1, OrderManageListBean.DataBean dataBean) {
        Bundle args = new Bundle();
        args.putString("fragment_content", param1);
        args.putSerializable("dataBean", dataBean);
        mInstance = new OrderChangeFragment();
        mInstance.setArguments(args);
        mInstance.mDataBean = dataBean;

        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A fragment rebuilt through the empty constructor has no mDataBean, so it is read back
        // from the arguments before initDataView dereferences it.
        if (mDataBean == null && getArguments() != null) {
            mDataBean = (OrderManageListBean.DataBean) getArguments().getSerializable("dataBean");
        }
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_order_type_change,  container, false);
            unbinder = ButterKnife.bind(this, mRootView);
            initDataView();
        }else {
            // A view can have only one parent. The cached root is detached from its previous
            // container before it is returned, since attaching a view that still has a parent
            // throws IllegalStateException.
            ViewGroup parent = (ViewGroup)mRootView.getParent();
            if (parent !=null)
                parent.removeView(mRootView);
        }
        // Runs on both branches, so the bound fields point into mRootView whichever path was
        // taken.
        unbinder = ButterKnife.bind(this, mRootView);
        return  mRootView;
    }


    /**
     * 初始化数据界面
     */
    private void initDataView() {

        mHeaderTvTitle.setText("修改服务项");
        // Falls back to the raw content text when serviceName is null or empty; for example, a
        // serviceName of "" shows content instead.
        if (TextUtils.isEmpty(mDataBean.serviceName)){
            mOrderChangeTvContent.setText(mDataBean.content);
        }else {
            mOrderChangeTvContent.setText(mDataBean.serviceName);
        }
        mOrderChangeTvType.setText(mDataBean.servicetype_name);
        mOrderChangeTvTarget.setText(mDataBean.elderuser_name);
        mOrderChangeTvNumber.setText(mDataBean.sheetno);
        mToken = SharePrefsUtil.getInstance().getString("sp_token");

        mLoadingDialog = new AlertLoadingDialog(getActivity());
        // Shown before the request starts; getServiceContent's callbacks dismiss it on success and
        // on failure.
        mLoadingDialog.builder().show();

        // Requests the service list for a fixed subsidy id; its response fills mServiceItemMap and
        // mServiceItemList for the popup.
        getServiceContent("3d67e8c49afd4cb2b4d00ecdd506d78d");
    }


    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Returns null because this fragment inflates its own layout in onCreateView.
        return null;
    }


    @OnClick({R.id.header_ll_back, R.id.order_change_ll_new_type, R.id.order_change_tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.order_change_ll_new_type:

                // The popup is anchored to the new-type text view and lists mServiceItemList,
                // which stays empty until the service request has been parsed.
                showServiceList(mOrderChangeTvNewType);
                break;
            case R.id.order_change_tv_confirm:
                //修改
                Map<String, String> params = new HashMap<>();
                // Both checks run before the dialog and request. With no service picked, only the
                // message is shown and nothing is sent, and the same happens when the reason is
                // empty.
                if (!TextUtils.isEmpty(mNewServiceType)){
                    params.put("serviceId", mNewServiceType);
                }else {
                    showMsg("请选择新的服务项");
                    return;
                }

                params.put("token", mToken);
                params.put("workorderId", mDataBean.WORKORDER_ID);
                mReason = mOrderChangeTvRemark.getText().toString();
                if (!TextUtils.isEmpty(mReason)){
                    params.put("reason", mReason);
                }else {
                    showMsg("请填写修改服务项原因");
                    return;
                }
                if (mLoadingDialog == null) {
                    mLoadingDialog = new AlertLoadingDialog(getContext());
                    mLoadingDialog.builder();
                }
                mLoadingDialog.show();
                // The request runs asynchronously under id 34 and hands its result to the
                // callbacks below; the dialog stays up until one of them runs.
                VolleyUtils.stringRequest(mContext, HttpUrls.CHANGE_ORDER_CONTENT_TYPE, params, Request.Method.POST, 34, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int id, String result) {
                        mLoadingDialog.dismiss();
                        SimpleResultBean resultBean = mGson.fromJson(result, SimpleResultBean.class);
                        // The server's message is shown whatever the outcome; only result true
                        // triggers the refresh and closing the screen.
                        showMsg(resultBean.msg);
                        if (resultBean.result) {
                            // Tells listeners to reload the work task list, and then the activity
                            // closes only if the fragment is still attached to one.
                            EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.REFRESH_WORK_TASK_LIST));
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String tag, int id, String errorMsg) {
                        mLoadingDialog.dismiss();
                        showMsg(errorMsg);
                    }
                });


                break;

        }
    }

    /**
     * Maps the display name to SERVICES_ID. A repeated name is shown with its id appended, so each
     * entry keeps its own id.
     */
    private Map<String, String> mServiceItemMap = new HashMap<>();
    /**
     * Holds the labels in the order they were parsed, and each one is a key in mServiceItemMap.
     */
    private List<String> mServiceItemList = new ArrayList<>();
    /**
     * Null until a label is picked from the popup; the confirm branch rejects a null or empty
     * value.
     */
    private String mNewServiceType;

    private Gson mGson = new Gson();

    //弹出服务内容选择列表
    private void showServiceList(View v) {
        PopUtil.showPop(v, getActivity(), mServiceItemList, new PopUtil.PopListener() {
            @Override
            public void onSelected(String layout) {
                // The popup returns the label text, and the map turns it into the service id. For
                // example, picking "Bath (B2)" sets the id to B2.
                mNewServiceType = mServiceItemMap.get(layout);
            }

            @Override
            public void onDismiss() {

            }
        });

    }


    private void getServiceContent(String subsidyId){
        // An empty id shows an error and sends no request, which leaves the loading dialog from
        // initDataView showing.
        if (TextUtils.isEmpty(subsidyId)){
            showMsg("参数有误，无法获取相关信息");
            return;
        }
        // The token and subsidy id travel in the query string of a GET request, so the params map
        // stays empty.
        String url = HttpUrls.PROJECT_CONTENT + "?token=" + SharePrefsUtil.getInstance().getString("sp_token") + "&subsidyId=" + subsidyId;
        HashMap<String, Object> params = new HashMap<>();
        VolleyUtils.postRequest(getContext(), url, params, Request.Method.GET, 43, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int id, String result) {
                mLoadingDialog.dismiss();
                getContentInfo(result);
            }

            @Override
            public void onFailure(String tag, int id, String errorMsg) {
                mLoadingDialog.dismiss();
                showMsg(errorMsg);
            }
        });
    }

    //解析
    public void getContentInfo(String result) {
        String code = "";
        String name = "";
        try {
            JSONObject data = new JSONObject(result);
            if (!data.getBoolean("result")) {
                showMsg(data.getString("msg"));
                return;
            }
            JSONObject jsonObject = data.getJSONObject("data");
            JSONObject serviceItemMap = jsonObject.getJSONObject("serviceItemMap");


            Iterator keys = serviceItemMap.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                JSONArray projectItem = serviceItemMap.getJSONArray(key);
                for (int i = 0; i < projectItem.length(); i++) {
                    JSONObject contentObject = (JSONObject) projectItem.get(i);
                    // These values are discarded, but getString throws when a key is missing,
                    // which stops parsing and keeps only the items already added.
                    contentObject.getString("PRICE");
                    contentObject.getString("CONTENT");
                    name = contentObject.getString("serviceName");
                    code = contentObject.getString("SERVICES_ID");
                    contentObject.getString("DURATION");
                    contentObject.getString("NAME");

                    // Worked case: items "Bath"/A1 then "Bath"/B2 give labels "Bath" and "Bath
                    // (B2)", so the second one does not overwrite the first one's id.
                    String label = mServiceItemMap.containsKey(name) ? name + " (" + code + ")" : name;
                    mServiceItemMap.put(label, code);
                    mServiceItemList.add(label);
                }
            }

        } catch (Exception e) {
            // Any parse error is only logged; the list keeps whatever entries were added before
            // the failure.
            Log.e("asa：", e.toString());
        }

    }
}

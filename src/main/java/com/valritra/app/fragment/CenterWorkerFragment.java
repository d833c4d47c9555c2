/*
 * Shows the employees of one service center in four lists, one per status, and each list has its
 * own RecyclerView, backing list and adapter. The first onCreateView reads the center id and name
 * from the arguments and the user id and rights from shared preferences. It then builds the four
 * adapters and sends four requests, one per status. Each response callback uses the status string
 * of its own request to choose which list to clear and refill. Selecting a radio button, or
 * pressing the header button that flips the count flag, fetches one status again, and tapping an
 * item opens EmployeeDetailActivity.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.EmployeeDetailActivity;
import com.valritra.app.adapter.CenterWorkerAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EmployeeBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：中心员工
 */
public class CenterWorkerFragment extends MyBaseFragment implements CenterWorkerAdapter.ItemClickListener{
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    /**
     * One RecyclerView for each status. Each is paired in initAdapter with the matching
     * mEmployeeList* list and mEmployeeAdapter* adapter.
     */
    @BindView(R.id.worker_list_rv_onJob)
    RecyclerView mWorkerListRv;
    @BindView(R.id.worker_list_rv_partTime)
    RecyclerView mWorkerListRvPartTime;
    @BindView(R.id.worker_list_rv_resign)
    RecyclerView mWorkerListRvResign;
    @BindView(R.id.worker_list_rv_disable)
    RecyclerView mWorkerListRvDisable;
    /**
     * The checked button decides which status is fetched again and is stored in mCurrentType.
     */
    @BindView(R.id.worker_list_rg_status)
    RadioGroup mWokerListRG;
    private String mToken;
    private View mRootView;
    private String mCurrentUserId;
    private String mRight;
    private Map<String,String> mParams = new HashMap<>();
    private int mCurrentPage = 1;
    private Gson mGson = new Gson();
    /**
     * The four backing lists, one per status. The response callback clears and refills them in
     * place, and each adapter is built over the same list object.
     */
    private List<EmployeeBean.DataBean> mEmployeeList = new ArrayList<>();
    private List<EmployeeBean.DataBean> mEmployeeList_partTime = new ArrayList<>();
    private List<EmployeeBean.DataBean> mEmployeeList_resign = new ArrayList<>();
    private List<EmployeeBean.DataBean> mEmployeeList_disable = new ArrayList<>();
    private AlertLoadingDialog mLoadingDialog;
    private CenterWorkerAdapter mEmployeeAdapter;
    private String mStationId;
    private String mStationName;
    /**
     * Assigned in onCreateView before initDataView runs, because initAdapter passes it to every
     * adapter as the click listener.
     */
    private CenterWorkerFragment mSelf;
    /**
     * The status of the checked tab, "0" at start. The header button uses it to fetch only that
     * status again.
     */
    private String mCurrentType = WORKER_TYPE_ON_JOB;
    private CenterWorkerAdapter mEmployeeAdapter_partTime;
    private CenterWorkerAdapter mEmployeeAdapter_resign;
    private CenterWorkerAdapter mEmployeeAdapter_disable;
    /**
     * Status codes sent as the "status" request parameter. The response callback compares them
     * with equals to pick the target list.
     */
    private static String WORKER_TYPE_PART_TIME = "3";//兼职
    private static String WORKER_TYPE_RESIGN = "2";//离职
    private static String WORKER_TYPE_DISABLE = "4";//禁用
    private static String WORKER_TYPE_ON_JOB = "0";//在职
    /**
     * Starts false and is sent as "statistics" in the form "true" or "false". Only the header
     * button flips it.
     */
    private boolean mIsShowCount;
    /**
     * Stores the center id and name in the arguments under the keys that initDataView reads back.
     * Arguments survive when the framework recreates the fragment.
     */
    public static CenterWorkerFragment newInstance(String stationId,String stationName){
        Bundle bundle = new Bundle();
        bundle.putString("sp_station_id", stationId);
        bundle.putString("sp_station_name", stationName);
        CenterWorkerFragment centerWorkerFragment = new CenterWorkerFragment();
        centerWorkerFragment.setArguments(bundle);
        return centerWorkerFragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is cached, so later calls reuse the same tree and the binding, the
        // adapters and the four initial requests run only once.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_center_worker, container, false);
            //绑定控件
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A reused root may still be attached to its old container. Adding it to a new one
            // without removing it first throws IllegalStateException.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // The layout is inflated in onCreateView, which this class overrides directly, so this
        // hook supplies no view.
        return null;
    }

    /**
     * Requires arguments set through newInstance, because getArguments() is dereferenced without a
     * null check.
     */
    private void initDataView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mStationId = getArguments().getString("sp_station_id");
        mStationName = getArguments().getString("sp_station_name");
        // A dialog is built here so that mLoadingDialog is non-null before any request is sent.
        // getEmployeeList swaps in a new one for on-job requests.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder();
        mLoadingDialog.setCancelable(true);
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mRight= SharePrefsUtil.getInstance().getString("sp_right");
        mHeaderTvTitle.setText("中心员工列表");
        mHeaderTvSave.setText("显示数量");
        initAdapter();
        // Each tab change stores the status and then fetches it again. A list is refreshed every
        // time its tab is checked, not only on the first selection.
        mWokerListRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.worker_list_rb_onJob:
                        mCurrentType = WORKER_TYPE_ON_JOB;
                        getEmployeeList(mStationId, WORKER_TYPE_ON_JOB);
                        break;
                    case R.id.worker_list_rb_partTime:
                        mCurrentType = WORKER_TYPE_PART_TIME;
                        getEmployeeList(mStationId, WORKER_TYPE_PART_TIME);
                        break;
                    case R.id.worker_list_rb_resign:
                        mCurrentType = WORKER_TYPE_RESIGN;
                        getEmployeeList(mStationId, WORKER_TYPE_RESIGN);
                        break;
                    case R.id.worker_list_rb_disable:
                        mCurrentType = WORKER_TYPE_DISABLE;
                        getEmployeeList(mStationId, WORKER_TYPE_DISABLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Repeats the same setup for each status: an adapter over its list, an empty view filling the
     * parent, a vertical layout manager, and this fragment as the click listener.
     */
    private void initAdapter() {

        mEmployeeAdapter = new CenterWorkerAdapter(R.layout.adapter_employee_management_item, mEmployeeList, getActivity());
        // Each adapter gets its own inflated empty view because one view cannot have two parents.
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmployeeAdapter.setEmptyView(emptyView);
        mWorkerListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mWorkerListRv.setAdapter(mEmployeeAdapter);
        mEmployeeAdapter.setClickListener(mSelf);
        mEmployeeAdapter_partTime = new CenterWorkerAdapter(R.layout.adapter_employee_management_item, mEmployeeList_partTime, getActivity());
        View emptyView_partTime = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView_partTime.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmployeeAdapter_partTime.setEmptyView(emptyView_partTime);
        mWorkerListRvPartTime.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mWorkerListRvPartTime.setAdapter(mEmployeeAdapter_partTime);
        mEmployeeAdapter_partTime.setClickListener(mSelf);
        mEmployeeAdapter_resign = new CenterWorkerAdapter(R.layout.adapter_employee_management_item, mEmployeeList_resign, getActivity());
        View emptyView_resign = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView_resign.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmployeeAdapter_resign.setEmptyView(emptyView_resign);
        mWorkerListRvResign.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mWorkerListRvResign.setAdapter(mEmployeeAdapter_resign);
        mEmployeeAdapter_resign.setClickListener(mSelf);
        mEmployeeAdapter_disable = new CenterWorkerAdapter(R.layout.adapter_employee_management_item, mEmployeeList_disable, getActivity());
        View emptyView_disable = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView_disable.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEmployeeAdapter_disable.setEmptyView(emptyView_disable);
        mWorkerListRvDisable.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mWorkerListRvDisable.setAdapter(mEmployeeAdapter_disable);
        mEmployeeAdapter_disable.setClickListener(mSelf);
        // The four requests run at the same time. Each response fills only the list for its own
        // status, so the order in which they arrive does not matter for the data.
        getEmployeeList(mStationId,WORKER_TYPE_ON_JOB);
        getEmployeeList(mStationId,WORKER_TYPE_PART_TIME);
        getEmployeeList(mStationId,WORKER_TYPE_RESIGN);
        getEmployeeList(mStationId,WORKER_TYPE_DISABLE);
    }
    /**
     * Back finishes the host activity. The save button flips mIsShowCount, changes the header text
     * and fetches only the current status, so the other three lists keep the data fetched with the
     * earlier flag value.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.header_tv_save:
                if(mIsShowCount){
                    mIsShowCount = false;
                    mHeaderTvSave.setText("快捷查询");
                }else{
                    mIsShowCount = true;
                    mHeaderTvSave.setText("显示数量");
                }
                getEmployeeList(mStationId,mCurrentType);
                break;
        }
    }
    /**
     * Only on-job requests build and show a new loading dialog. For "3", for example, the call
     * goes straight to the request. The field then refers to the new dialog, which a later
     * callback dismisses.
     */
    public void getEmployeeList(String stationId,String type){
        if(WORKER_TYPE_ON_JOB.equals(type)){
            mLoadingDialog = new AlertLoadingDialog(getContext());
            mLoadingDialog.builder();
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.show();
        }
        getEmployeeListWithRecordCount(stationId,type);
    }
    /**
     * 功能描述：查询员工列表
     */
    public void  getEmployeeListWithRecordCount(String stationId,String type){
        // A new local map is built for each call, so the four concurrent requests never share or
        // overwrite each other's parameters.
        Map<String, String> mParams = new HashMap<>();
        mParams.put("userId",mCurrentUserId);
        // Concatenating a boolean with an empty string gives "true" or "false".
        mParams.put("statistics",mIsShowCount+"");
        //4禁用  0在职 3兼职 2离职
        mParams.put("status", type);
        // The center id is left out when it is null or empty.
        if(!TextUtils.isEmpty(stationId)){
            mParams.put("serviceCentreId",stationId);
        }
        VolleyUtils.getRequest(getContext(), HttpUrls.EMPLOYEE_LIST, mParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String JSON) {
                LogUtils.e("ssss","结果："+JSON);
                // Every callback dismisses whichever dialog mLoadingDialog holds at that moment.
                // During the initial load, that means it closes on the first response to arrive,
                // whatever its status.
                if(mLoadingDialog!=null){
                    mLoadingDialog.dismiss();
                }
                // Gson returns null for null input, which leads to the generic error message
                // below. Malformed JSON makes fromJson throw JsonSyntaxException, which is not
                // caught here.
                EmployeeBean employeeBean = mGson.fromJson(JSON, EmployeeBean.class);
                if(employeeBean!=null){
                    if(employeeBean.result){
                        // The status value is the one this request was sent with, captured by the
                        // callback. The data is cleared and then refilled, so the list holds
                        // exactly what the server returned, and addAll needs a non-null data list.
                        if(WORKER_TYPE_ON_JOB.equals(type)){
                            mEmployeeList.clear();
                            mEmployeeList.clear();
                            mEmployeeList.addAll(employeeBean.data);
                            mEmployeeAdapter.setList(mEmployeeList);
                        }else  if(WORKER_TYPE_PART_TIME.equals(type)){
                            mEmployeeList_partTime.clear();
                            mEmployeeList_partTime.clear();
                            mEmployeeList_partTime.addAll(employeeBean.data);
                            mEmployeeAdapter_partTime.setList(mEmployeeList_partTime);
                        }else  if(WORKER_TYPE_RESIGN.equals(type)){
                            mEmployeeList_resign.clear();
                            mEmployeeList_resign.clear();
                            mEmployeeList_resign.addAll(employeeBean.data);
                            mEmployeeAdapter_resign.setList(mEmployeeList_resign);
                        }else  if(WORKER_TYPE_DISABLE.equals(type)){
                            mEmployeeList_disable.clear();
                            mEmployeeList_disable.clear();
                            mEmployeeList_disable.addAll(employeeBean.data);
                            mEmployeeAdapter_disable.setList(mEmployeeList_disable);
                        }


                    }else {
                        // The server answered but reported failure, so its message is shown and
                        // the list keeps its previous contents.
                        showMsg(employeeBean.msg);
                    }
                }else {
                    showMsg("数据获取出错");
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String error) {
                // On a network or request failure the dialog is closed and the error text is
                // shown. None of the lists change.
                if(mLoadingDialog!=null){
                    mLoadingDialog.dismiss();
                }
                showMsg(error);
            }
        });
    }

    /**
     * Opens EmployeeDetailActivity, passing the USER_ID of the entry at this position in
     * mEmployeeList under the extra key "item_id".
     */
    @Override
    public void onItemClickListener(int position,String stationName) {
        int begin = Integer.parseInt(mEmployeeList.get(position).RIGHTS);
        int end = Integer.parseInt(mRight);
        Intent intent = new Intent(getContext(), EmployeeDetailActivity.class);
        intent.putExtra("item_id", mEmployeeList.get(position).USER_ID);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here stops the dialog from outliving the fragment's window when a request is
        // still pending at destruction.
        if(mLoadingDialog!=null)
            mLoadingDialog.dismiss();
    }
}

/*
 * Shows a paged, pull-to-refresh list of monitoring devices and opens a live-view screen for a
 * tapped device. On the first view creation, initDataView reads stored session values and the
 * fragment arguments, then identification decides whether the account may query. When it may,
 * identification starts the monitor access-token and center-list requests, and initAdapter wires
 * up the list and issues the first load. Every list load goes through getCenterMonitorList, which
 * rebuilds the shared mParams from mKeyWord, mRoleName, mCurrentPage and the station ID it is
 * given. The radio group, the center popup, swipe refresh and load-more each change one of those
 * inputs and then call it again. The access token is read only when an item is tapped, not when
 * the list loads.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.CenterMonitorActivity;
import com.valritra.app.adapter.CenterMonitorListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.bean.CenterMonitorListBean;
import com.valritra.app.base.bean.CenterMonitorToken;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppFunctionManage;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.SortUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 监控列表界面
 */
public class CenterMonitorFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.center_monitor_rv)
    RecyclerView mCenterMonitorRv;
    @BindView(R.id.center_monitor_srl)
    SwipeRefreshLayout mCenterMonitorSRL;
    @BindView(R.id.center_monitor_tv)
    TextView mCenterMonitorTv;
    @BindView(R.id.center_monitor_rg_area)
    RadioGroup mCenterMonitorRg;

    /**
     * Backing list that item clicks index into by position, so it must stay in step with the
     * adapter's data; after a non-load-more response it is replaced by the response list itself.
     */
    private List<CenterMonitorListBean.DataBean> mCenterMonitorList;
    private CenterMonitorListAdapter mCenterMonitorListAdapter;

    /**
     * Shared by every list request and cleared and refilled on each call, so only the current
     * call's parameters are sent.
     */
    private Map<String, String> mParams = new HashMap<>();
    /**
     * 1-based page to request next; reset to 1 by swipe refresh and by any call that is not a
     * load-more.
     */
    private int mCurrentPage = 1;
    private AlertLoadingDialog mLoadingDialog;
    private String mToken;
    private String mKeyWord;    // 模糊查询关键字
    private Gson mGson;

    /**
     * Entries of the center picker popup: "全部" is added in initAdapter, and getCenterList appends
     * the recorded center addresses in sorted order.
     */
    private List<String> mCenterList = new ArrayList<>();   // 中心列表
    private String mStationId;   // 站段部门ID
    private boolean mIsShowCount;
    /**
     * Set to true only when a station ID arrives through the fragment arguments.
     */
    private boolean mIsSearchCurrent;   // 是否查询当前站或段的监测列表
    /**
     * Station filter passed to each list request; null or empty means the stationId parameter is
     * left out and the query is not limited to one station.
     */
    private String mChoiceStationId;   // 选中的站段ID

    /**
     * Maps each center address shown in the popup back to its station ID, so a chosen popup entry
     * can be turned into a filter.
     */
    private Map<String, String> mStationIdMap = new HashMap<>();   // 中心列表对应站段ID的Map
    private CenterMonitorFragment mSelf;
    /**
     * Access token that item clicks append to the live-view URL; filled asynchronously by
     * getMonitorToken and null until that succeeds.
     */
    private String mMonitorToken;
    private String mCurrentUserId;
    private String mBelongSystem;
    private String mRight;  // 是否包含所有权限
    private String mRoleName;  // 角色
    /**
     * Checked at the start of getCenterMonitorList; only identification sets it to true.
     */
    private boolean mIsAuthorized;  // 是否有权限查询

    /**
     * Stores the station ID and belong system under the argument keys that initDataView reads
     * back.
     */
    public static CenterMonitorFragment newInstance(String stationId, String belongSystem) {
        CenterMonitorFragment centerMonitorFragment = new CenterMonitorFragment();
        Bundle bundle = new Bundle();
        bundle.putString("sp_station_id", stationId);
        bundle.putString("item_type", belongSystem);
        centerMonitorFragment.setArguments(bundle);
        return centerMonitorFragment;
    }

    private View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached: the first call inflates, binds and loads, while later calls
        // detach the cached view from its old parent, because a view can have only one parent, and
        // return it without reloading.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_center_monitor, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Returns null; this fragment builds its view in its own onCreateView instead.
        return null;
    }

    /**
     * Order matters: mToken, the dialog, mGson and mCurrentUserId must be set before
     * identification, whose requests use them, and identification must run before initAdapter,
     * whose first load uses the mChoiceStationId and mIsAuthorized it sets.
     */
    private void initDataView() {
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder();
        mLoadingDialog.setCancelable(true);
        mGson = new Gson();
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");

        String belongSystem = getArguments().getString("item_type");
        mStationId = getArguments().getString("sp_station_id");
        mBelongSystem = SharePrefsUtil.getInstance().getString("sp_belong_system");
        // A station ID argument hides the center picker and limits the list to that station.
        if (!TextUtils.isEmpty(mStationId)) {
            mCenterMonitorTv.setVisibility(View.GONE);
            mChoiceStationId = mStationId;
            mIsSearchCurrent = true;
        }
        mRight = SharePrefsUtil.getInstance().getString("sp_right");

        mHeaderTvTitle.setText("监控列表");
        identification(belongSystem);

        initAdapter();
        // Each radio choice sets the keyword filter ("all" clears it) and reloads from page 1 for
        // the current station; an unmatched ID keeps the previous keyword but still reloads.
        mCenterMonitorRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.center_monitor_rb_all:
                        mKeyWord = null;
                        break;
                    case R.id.center_monitor_rb_gate:
                        mKeyWord = "大门口";
                        break;
                    case R.id.center_monitor_rb_food:
                        mKeyWord = "打菜口";
                        break;
                    case R.id.center_monitor_rb_dining:
                        mKeyWord = "餐厅";
                        break;
                    case R.id.center_monitor_rb_meeting:
                        mKeyWord = "会议室";
                        break;
                    default:
                        break;
                }
                getCenterMonitorList(mChoiceStationId, false);
            }
        });
    }

    /**
     * Authorized accounts get the fixed admin role name and keep the argument station, which may
     * be null, meaning no station filter; they also fetch the token and the center list. Other
     * accounts take the stored station ID and stay unauthorized, so every list load only shows the
     * permission message.
     */
    private void identification(String belongSystem) {
        mRoleName = SharePrefsUtil.getInstance().getString("sp_role_name");
        if (AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_MONITOR_MANAGE)) {   // 监控权限
            mIsAuthorized = true;
            mRoleName = "管理员";
            mChoiceStationId = mStationId;
            getMonitorToken(belongSystem);
            getCenterList();
        } else {
            mChoiceStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        }
    }

    private void initAdapter() {
        mCenterMonitorList = new ArrayList<>();
        // Picking this entry in the popup clears the station filter.
        mCenterList.add("全部");
        mCenterMonitorListAdapter = new CenterMonitorListAdapter(R.layout.adapter_center_monitor_item, mCenterMonitorList);
        // A full-size placeholder shown while the adapter holds no items.
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCenterMonitorListAdapter.setEmptyView(emptyView);
        mCenterMonitorRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mCenterMonitorRv.setAdapter(mCenterMonitorListAdapter);
        // A tap builds a live-view URL from the device serial, the channel number and
        // mMonitorToken, and opens CenterMonitorActivity with the device name as its title.
        mCenterMonitorListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), CenterMonitorActivity.class);
                intent.putExtra("web_title", mCenterMonitorList.get(position).DEVICENAME);
                intent.putExtra("web_url", "https://open.ys7.com/ezopen/h5/iframe?url=ezopen://open.ys7.com/" +
                        mCenterMonitorList.get(position).DEVICESERIAL + "/" +
                        mCenterMonitorList.get(position).channel_no + ".hd.live&autoplay=1&accessToken=" +
                        mMonitorToken
                );
                startActivity(intent);
            }
        });

        // 刷新
        mCenterMonitorSRL.setColorSchemeColors(Color.rgb(47, 223, 189));
        mCenterMonitorSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off during a refresh so that a page load cannot run
                // alongside it; both the success and failure callbacks switch it back on.
                mCenterMonitorListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage = 1;
                getCenterMonitorList(mChoiceStationId, false);
            }
        });
        // Requests the page held in mCurrentPage, which the previous successful response already
        // advanced.
        mCenterMonitorListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getCenterMonitorList(mChoiceStationId, true);
            }
        });
        mCenterMonitorListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // Load-more is not offered when the loaded items do not fill the screen.
        mCenterMonitorListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // First load; for an unauthorized account it only shows the permission message.
        getCenterMonitorList(mChoiceStationId, false);
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_save, R.id.center_monitor_tv})
    public void onViewClicked(View view) {
        // The save header button is bound to this handler but has no case of its own, so its
        // clicks fall to default.
        switch (view.getId()) {
            case R.id.center_monitor_tv:
                showPop(mCenterMonitorTv);
                break;
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * 显示pop
     */
    private void showPop(View view) {
        // Guards an empty picker list, so the popup is never shown without entries.
        if (mCenterList.size() == 0) {
            showMsg("暂无其他中心");
            return;
        }

        PopUtil.showPop(view, getActivity(), mCenterList, new PopUtil.PopListener() {
            @Override
            public void onSelected(String itemName) {
                // "全部" clears the filter; any other name is looked up in mStationIdMap, and a name
                // with no mapping also yields null and so also an unfiltered query.
                if ("全部".equals(itemName)) {
                    mChoiceStationId = null;
                } else {
                    mChoiceStationId = mStationIdMap.get(itemName);
                }
                getCenterMonitorList(mChoiceStationId, false);
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 获取监控列表
     */
    public void getCenterMonitorList(String stationId, boolean loadMore) {
        // No request is sent at all for an unauthorized account.
        if (!mIsAuthorized) {
            showMsg("当前账号权限暂未开放监控查询权限，如有需要请联系管理员进行授权");
            return;
        }

        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertLoadingDialog(getContext());
            mLoadingDialog.builder();
            mLoadingDialog.setCancelable(true);
        }
        // Every non-load-more query restarts at page 1, so a change of filter never continues the
        // old paging.
        if (!loadMore) {
            mCurrentPage = 1;
        }
        mLoadingDialog.show();
        // Cleared first so that a keyword or station ID from an earlier call is not sent once it
        // is empty.
        mParams.clear();
        mParams.put("token", mToken);
        mParams.put("currentPage", mCurrentPage + "");
        if (!TextUtils.isEmpty(mKeyWord)) {
            mParams.put("keywords", mKeyWord);
        }
        // Concatenating with "" sends the text "null" when the value is null, rather than leaving
        // the parameter out.
        mParams.put("belong", mBelongSystem + "");
        mParams.put("roleName", mRoleName + "");
        if (!TextUtils.isEmpty(stationId)) {
            mParams.put("stationId", stationId);
        }

        VolleyUtils.getRequest(getContext(), HttpUrls.GET_CENTER_MONITOR_LIST, mParams, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int requestCode, String response) {
                mLoadingDialog.dismiss();
                mCenterMonitorSRL.setRefreshing(false);
                mCenterMonitorListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // The page counter advances only after a response with result true. For
                // example: the first load asks for page 1 and leaves the counter at 2, so the next
                // load-more asks for page 2.

                CenterMonitorListBean centerMonitorListBean = mGson.fromJson(response, CenterMonitorListBean.class);
                if (centerMonitorListBean.result) {
                    mCurrentPage++;
                    // Load-more appends the page; any other load clears the old list and then
                    // replaces it with the response list, keeping mCenterMonitorList aligned with
                    // the adapter.
                    if (loadMore) {
                        mCenterMonitorList.addAll(centerMonitorListBean.data);
                        mCenterMonitorListAdapter.addData(centerMonitorListBean.data);
                    } else {
                        mCenterMonitorList.clear();
                        mCenterMonitorList = centerMonitorListBean.data;
                        mCenterMonitorListAdapter.setList(centerMonitorListBean.data);
                    }

                    // The page size is 10: a page of 7 ends load-more, while a full page of 10
                    // keeps it open, so a total that is an exact multiple of 10 ends only after an
                    // empty page.
                    if (centerMonitorListBean.data.size() < 10) { // 实际分页数量
                        mCenterMonitorListAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mCenterMonitorListAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                } else {
                    // A rejected first page or refresh leaves the shown list untouched; only
                    // load-more is put into the retry state.
                    if (loadMore) {
                        mCenterMonitorListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    showMsg(centerMonitorListBean.msg);
                }
            }

            @Override
            public void onFailure(String requestUrl, int requestCode, String msg) {
                // The page counter does not advance here, so a retry asks for the same page again.
                mCenterMonitorSRL.setRefreshing(false);
                mCenterMonitorListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (loadMore) {
                    mCenterMonitorListAdapter.getLoadMoreModule().loadMoreFail();
                }
                mLoadingDialog.dismiss();
                showMsg(msg);
            }
        });
    }

    /**
     * 获取中心列表
     */
    public void getCenterList() {
        // Posts mStationId as STATION. After sorting with SortUtil, each center whose
        // KEEP_ON_RECORD is "Y" is appended to the popup list and to mStationIdMap. Entries are
        // only appended, so a second call would add duplicate names.
        Map<String, String> map = new HashMap<>();
        map.put("STATION", mStationId);

        VolleyUtils.stringRequest(getContext(), HttpUrls.SERVICE_CENTER_LIST, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int requestCode, String response) {
                ServiceCenterBean serviceCenterBean = mGson.fromJson(response, ServiceCenterBean.class);
                int size = serviceCenterBean.stationList.size();
                // An empty station list only shows a message and leaves the popup with "全部" alone.
                if (size == 0) {
                    showMsg("无相关数据");
                } else {
                    List<ServiceCenterBean.StationListBean> stationList = SortUtil.sort(serviceCenterBean.stationList);
                    for (int i = 0; i < size; i++) {
                        ServiceCenterBean.StationListBean stationListBean = stationList.get(i);
                        if ("Y".equals(stationListBean.KEEP_ON_RECORD)) {
                            mCenterList.add(stationListBean.STATION_ADDRESS);
                            mStationIdMap.put(stationListBean.STATION_ADDRESS, stationListBean.STATION_ID);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String requestUrl, int requestCode, String msg) {
                showMsg(msg);
            }
        });
    }

    /**
     * Falls back to the stored belong system when no argument was given. A rejected response or a
     * failed request only shows a message, so mMonitorToken keeps its earlier value, which is null
     * until the first success.
     */
    private void getMonitorToken(String belongSystem) {
        if (belongSystem == null) {
            belongSystem = mBelongSystem;
        }

        Map<String, String> params = new HashMap<>();
        params.put("token", mToken);
        params.put("userId", mCurrentUserId);
        params.put("belong", belongSystem);

        VolleyUtils.getRequest(getContext(), HttpUrls.GET_CENTER_MONITOR_TOKEN, params, Request.Method.GET, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int requestCode, String response) {
                CenterMonitorToken monitorToken = mGson.fromJson(response, CenterMonitorToken.class);
                if (monitorToken.result) {
                    mMonitorToken = monitorToken.data.accessToken;
                } else {
                    showMsg("获取监控令牌失败");
                }
            }

            @Override
            public void onFailure(String requestUrl, int requestCode, String msg) {
                showMsg(msg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so that the dialog is not left showing after the fragment is destroyed.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

}

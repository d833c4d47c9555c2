/*
 * Provides a customer search screen scoped to the user's stored station, with a collapsible list
 * of service center stations loaded for a province. Typing in the name field and pressing the
 * keyboard's search action runs one of two searches: a project search when the starting intent
 * carried a "projectId" extra, otherwise a station search. Both fill the same results
 * RecyclerView, and tapping a row opens AgedComplexFileActivity with that row's id and name. The
 * center panel is opened and closed by the parity of the click counter mClickTime, which the
 * center-list response and the station search also set. Requests go through VolleyUtils and are
 * parsed with Gson, and each customer search shows a loading dialog that both callbacks dismiss.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ElderSearchElderListAdapter;
import com.valritra.app.adapter.ServiceCenterSearchAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.SC105ProjectCustomerBean;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DisplayUtils;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.OptionsUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.ScaleScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElderSearchActivity extends BaseActivity {

    @BindView(R.id.elder_search_tv_center)
    TextView mElderSearchTvCurrentCenter;
    @BindView(R.id.elder_search_ssl)
    ScaleScrollView mElderSearchSSL;
    @BindView(R.id.elder_search_tv_tips)
    TextView mElderSearchTvTips;
    @BindView(R.id.elder_search_iv_detail)
    ImageView mElderSearchIvDetail;
    @BindView(R.id.elder_search_ll_center)
    LinearLayout mElderSearchLlCenter;
    @BindView(R.id.elder_search_rv_elder)
    RecyclerView mElderSearchRvResult;
    @BindView(R.id.elder_search_rv_center)
    RecyclerView mElderSearchRvCenter;
    @BindView(R.id.elder_search_ed_name)
    EditText mElderSearchEdName;
    @BindView(R.id.elder_search_tv_count)
    TextView mElderSearchTvCount;
    @BindView(R.id.elder_search_iv_banner)
    ImageView mElderSearchIvBanne;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.elder_search_iv_search)
    ImageView mElderSearchIvSearch;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.tv_bg)
    TextView mTvBg;
    @BindView(R.id.elder_search_tv_address)
    TextView mElderSearchTvAddress;
    /**
     * One Gson instance parses the JSON bodies in all three response handlers: station list,
     * project customers and station customers.
     */
    private Gson mGson = new Gson();
    /**
     * Cleared at the start of each getCenterList call and refilled in its response; its size
     * decides whether opening the center panel shows the backdrop view or a "no stations" message.
     */
    private List<ServiceCenterBean.StationListBean> mCenterList = new ArrayList<>();
    private ElderSearchElderListAdapter mElderListAdapter;
    /**
     * Parity drives the center panel toggle: an even value means the next tap opens it, an odd
     * value means it closes. Starting at 0, the first tap opens (then 1) and the second closes
     * (then 2).
     */
    private int mClickTime;
    /**
     * Holds the latest station search results; the row click listener built in getElderInfo reads
     * this field, so positions index whichever list the last response stored.
     */
    private List<CustomerListBean.DataBean> mElderListBean;
    /**
     * Read from the "sp_station_id" preference; together with the name looked up from OptionsUtil,
     * it is passed to StationElderListActivity by the "more" footer.
     */
    private String mCurrentStationId;
    private String mCurrentStationName;
    /**
     * Taken from the starting intent; a non-null value selects getProjectCustomer over
     * getElderInfo and is forwarded to the detail screen as "projectId".
     */
    private String mProjectId;
    /**
     * Read from the same preference key as mCurrentStationId and sent as the STATION parameter of
     * the center list request.
     */
    private String mStation;
    /**
     * Lets the anonymous listeners and callbacks pass this activity as a Context without
     * qualifying it.
     */
    private ElderSearchActivity mSelf;
    /**
     * Shared by both searches and cleared before each one, so keys from the other search
     * (subsidyId or userId, for example) are not sent along.
     */
    private Map<String, String> mSearchParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elder_search);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        // initView must run before initData because getCenterList passes mSelf and mStation, which
        // are only set in initView.
        initView();
        initData();
    }

    private void initView() {
        mSelf = this;
        mElderSearchSSL.setTargetView(mElderSearchIvBanne);
        // The compact header starts hidden; the scroll listener below shows it once the content
        // has scrolled far enough.
        mHeaderTitle.setVisibility(View.GONE);
        mCurrentStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mCurrentStationName = OptionsUtil.getServiceCenterMap().get(mCurrentStationId);
        mStation = SharePrefsUtil.getInstance().getString("sp_station_id");
        mHeaderTvTitle.setText("客户管理");
        Intent intent = getIntent();
        mProjectId = intent.getStringExtra("projectId");
        mElderSearchTvCurrentCenter.setText(mCurrentStationName + "");
        mElderSearchEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action starts a query. Returning false leaves the event
                // unconsumed, so the editor's default handling of the action still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mProjectId != null) {
                        getProjectCustomer();
                    } else {
                        getElderInfo();
                    }
                    UIUtil.hideKeyboard(mSelf);
                }

                return false;
            }
        });
        mElderSearchEdName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search icon is hidden whenever the field holds any text and shown again once
                // it is empty.
                if (s.length() > 0) {
                    mElderSearchIvSearch.setVisibility(View.GONE);
                } else {
                    mElderSearchIvSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 180dp converted to pixels once, e.g. 540px at density 3, and captured by the scroll
        // listener as its threshold.
        int height = DisplayUtils.dip2px(mSelf, 180);
        mElderSearchSSL.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past the threshold the compact header appears; scrolling back to or above it
                // hides the header again.
                if (v.getScrollY() > height) {
                    mHeaderTitle.setVisibility(View.VISIBLE);
                } else {
                    mHeaderTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        // isFirst true keeps the center panel closed after the first load, so the counter starting
        // at 0 still matches a closed panel.
        getCenterList("江西", true);
    }

    @OnClick({R.id.elder_search_ll_young, R.id.elder_search_tv_nursingHome, R.id.back, R.id.elder_search_ll_center,
            R.id.elder_search_ll_need_box, R.id.elder_search_ll_disable, R.id.header_ll_back
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
            case R.id.back:
                finish();
                break;
            case R.id.elder_search_tv_nursingHome:
                showMsg("此地区暂无敬老院数据");
                break;
            case R.id.elder_search_ll_center:
                // Even count: open the panel, use the red background and the selected icon. Odd
                // count: restore the white background and unselected icon and hide the panel.
                if (mClickTime % 2 == 0) {
                    mElderSearchRvCenter.setVisibility(View.VISIBLE);
                    mElderSearchLlCenter
                            .setBackground(getResources().getDrawable(R.drawable.bg_round_red_15dp));
                    mElderSearchIvDetail.setImageBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.icon_type_center_selectded));
                    // The backdrop view appears only when there are stations to show; with none, a
                    // message is shown instead and the backdrop stays hidden.
                    if (mCenterList.size() == 0) {
                        showMsg("此地区暂无中心站点");
                        mTvBg.setVisibility(View.GONE);
                    } else {
                        mTvBg.setVisibility(View.VISIBLE);
                    }
                } else {
                    mElderSearchIvDetail.setImageBitmap(BitmapFactory
                            .decodeResource(getResources(), R.mipmap.icon_type_center_unselectded));
                    mElderSearchLlCenter.setBackground(getResources().getDrawable(R.drawable.bg_round_write_15dp));
                    mElderSearchRvCenter.setVisibility(View.GONE);
                    mTvBg.setVisibility(View.GONE);
                }
                // Counted after either branch, so the next tap takes the opposite branch.
                mClickTime++;
                break;
            case R.id.elder_search_ll_young:
                showMsg("此地区暂无托幼数据");
                break;
            case R.id.elder_search_ll_disable:
                showMsg("此地区暂无残联数据");
                break;
            default:
                break;
        }
    }

    public void getCenterList(String province, boolean isFirst) {
        Map<String, String> stringMap = new HashMap<>();
        if (province != null) {
            stringMap.put("CITYS", province);
        }
        stringMap.put("CITYS", province);
        stringMap.put("STATION", mStation);
        // Emptied before the request, so the response adds to an empty list rather than to the
        // stations of an earlier call.
        mCenterList.clear();
        VolleyUtils.stringRequest(mSelf, HttpUrls.SERVICE_CENTER_LIST, stringMap, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String identifying, int tag, String data) {
                        LogUtils.e("ssss", "结果：" + data);
                        // The parsed stationList is appended to mCenterList, and a new adapter
                        // over that list is built on every successful load.
                        ServiceCenterBean centerBean = mGson.fromJson(data, ServiceCenterBean.class);
                        mCenterList.addAll(centerBean.stationList);
                        if (mCenterList.size() == 0) {
                            mElderSearchTvCount.setText("  站点数量：0  ");
                            showMsg("此地区暂无中心站点");
                            mElderSearchRvCenter.setVisibility(View.GONE);
                        } else {
                            ServiceCenterSearchAdapter adapter1 = new ServiceCenterSearchAdapter(mSelf, "elder",
                                    false,
                                    R.layout.adapter_elder_search_center_item, mCenterList);
                            mElderSearchRvCenter.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL,
                                    false));
                            mElderSearchRvCenter.setAdapter(adapter1);
                            // Two-digit counts get one trailing space instead of two, so the label
                            // keeps the same length: 9 stations gives "  站点数量：9  ", 12 gives "
                            // 站点数量：12 ".
                            if (9 < mCenterList.size()) {
                                mElderSearchTvCount.setText("  站点数量：" + mCenterList.size() + " ");
                            } else {
                                mElderSearchTvCount.setText("  站点数量：" + mCenterList.size() + "  ");
                            }
                            // On a later load the panel opens right away, and mClickTime is set to
                            // 1 so the next tap on the center row takes the closing branch.
                            if (isFirst != true) {
                                mClickTime = 1;
                                mElderSearchRvCenter.setVisibility(View.VISIBLE);
                            } else {
                                mElderSearchRvCenter.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String s, int s1, String error) {
                        // On failure only the error text is shown; mCenterList stays empty from
                        // the earlier clear.
                        showMsg(error);
                    }
                });
    }

    /**
     * 项目下老人搜索
     */
    public void getProjectCustomer() {
        // Unlike getElderInfo, the name is not trimmed, and an empty name stops the search with a
        // prompt before any request is made.
        String name = mElderSearchEdName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入姓名");
            return;
        }
        mSearchParams.clear();
        mSearchParams.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        mSearchParams.put("elderlyName", name);
        mSearchParams.put("subsidyId", mProjectId);
        // This search always asks for the first page, while the station search sends pageNum "0".
        mSearchParams.put("currentPage", "1");
        // A new dialog per request is captured by both callbacks, and each callback dismisses it
        // first.
        AlertLoadingDialog loadingDialog = new AlertLoadingDialog(mSelf);
        loadingDialog.builder().show();
        VolleyUtils.stringRequest(mSelf, HttpUrls.PROJECT_CUSTOMER, mSearchParams, Request.Method.POST, 3,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String identifying, int tag, String data) {
                        loadingDialog.dismiss();
                        SC105ProjectCustomerBean customerBean = mGson.fromJson(data, SC105ProjectCustomerBean.class);
                        Log.e("sdad", "项目老人：" + name + "--" + data);
                        // When result is false, nothing else happens here; the dialog is already
                        // closed and the list keeps its previous contents.
                        if (customerBean.result) {
                            // This local list shadows the field mElderListBean, which stays
                            // unchanged; the row click listener below reads this local list.
                            List<CustomerListBean.DataBean> mElderListBean = new ArrayList<>();
                            // An empty result clears the list view and returns before a new
                            // adapter is made.
                            if (customerBean.data.size() == 0) {
                                mElderSearchRvResult.setAdapter(null);
                                showMsg("找不到相关用户，请检查输入是否有误");
                                return;
                            }
                            // Replaces mElderListAdapter with a new adapter, so a later station
                            // search reuses this one through its setList branch.
                            mElderListAdapter = new ElderSearchElderListAdapter(mSelf,
                                    R.layout.adapter_center_elder, mElderListBean);
                            // Each project customer is copied into a CustomerListBean.DataBean
                            // with only name, face picture, id and address, so the same adapter
                            // and detail screen can be used.
                            for (int i = 0; i < customerBean.data.size(); i++) {
                                SC105ProjectCustomerBean.DataBean data1 = customerBean.data.get(i);
                                CustomerListBean.DataBean data2 = new CustomerListBean.DataBean();
                                data2.NAME = data1.NAME;
                                data2.FACEPIC = data1.FACEPIC;
                                data2.ELDERUSER_ID = data1.ELDERUSER_ID;
                                data2.ADDRESS = data1.ADDRESS;
                                mElderListBean.add(data2);
                            }
                            mElderListAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                    Intent intent2 = new Intent(mSelf, AgedComplexFileActivity.class);
                                    // The tapped position indexes the local list filled above, in
                                    // the same order as customerBean.data.
                                    intent2.putExtra("age_id", mElderListBean.get(position).ELDERUSER_ID);
                                    intent2.putExtra("sp_user_name", mElderListBean.get(position).NAME);
                                    intent2.putExtra("projectId", mProjectId);
                                    startActivity(intent2);
                                }
                            });
                            mElderSearchRvResult.setLayoutManager(new LinearLayoutManager(mSelf,
                                    LinearLayoutManager.VERTICAL, false));
                            mElderSearchRvResult.setAdapter(mElderListAdapter);
                            mElderListAdapter.setAnimationEnable(true);
                        }
                    }

                    @Override
                    public void onFailure(String s, int s1, String error) {
                        loadingDialog.dismiss();
                        Toast.makeText(mSelf, "" + error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void getElderInfo() {
        // Collapses the center panel and restores its unselected look. Resetting mClickTime to 0
        // keeps the next center tap in the opening branch.
        mElderSearchRvCenter.setVisibility(View.GONE);
        mTvBg.setVisibility(View.GONE);
        mElderSearchIvDetail.setImageBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.icon_type_center_unselectded));
        mElderSearchLlCenter.setBackground(getResources().getDrawable(R.drawable.bg_round_write_15dp));
        mClickTime = 0;
        mSearchParams.clear();
        // The name is trimmed; if nothing is left, the request is sent without an elderlyName key,
        // so no name filter is applied.
        String name = mElderSearchEdName.getText().toString().trim();
        mSearchParams.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        mSearchParams.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        mSearchParams.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
        if (TextUtils.isEmpty(name) == false) {
            mSearchParams.put("elderlyName", name);
        }
        mSearchParams.put("pageNum", "0");
        AlertLoadingDialog loadingDialog = new AlertLoadingDialog(mSelf);
        loadingDialog.builder().show();
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_SEARCH, mSearchParams, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String identifying, int tag, String data) {
                        loadingDialog.dismiss();
                        CustomerListBean customerListBean = mGson.fromJson(data, CustomerListBean.class);
                        if (customerListBean.result) {
                            mElderListBean = customerListBean.data;
                            // The adapter and its click listener are created on the first
                            // successful search only; later searches hand the new list to setList.
                            if (mElderListAdapter == null) {
                                mElderListAdapter = new ElderSearchElderListAdapter(mSelf,
                                        R.layout.adapter_center_elder, mElderListBean);
                                mElderListAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                        // mElderListBean is read at tap time, so the id and name
                                        // come from the most recent response's list.
                                        Intent intent2 = new Intent(mSelf, AgedComplexFileActivity.class);
                                        intent2.putExtra("age_id", mElderListBean.get(position).ELDERUSER_ID);
                                        intent2.putExtra("sp_user_name", mElderListBean.get(position).NAME);
                                        intent2.putExtra("projectId", mProjectId);
                                        startActivity(intent2);
                                    }
                                });
                                mElderSearchRvResult.setLayoutManager(new LinearLayoutManager(mSelf,
                                        LinearLayoutManager.VERTICAL, false));
                                mElderSearchRvResult.setAdapter(mElderListAdapter);
                                mElderListAdapter.setAnimationEnable(true);
                            } else {
                                mElderListAdapter.setList(mElderListBean);
                            }

                            // Footers are removed before the size check, so repeated searches
                            // never stack more than one "more" footer.
                            mElderListAdapter.removeAllFooterView();
                            // More than 15 results adds a footer that opens
                            // StationElderListActivity for the current station: 16 results add it,
                            // 15 do not.
                            if (mElderListBean.size() > 15) {
                                View footView = LayoutInflater.from(mSelf).inflate(R.layout.item_check_more, null);
                                mElderListAdapter.addFooterView(footView);

                                footView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent1 = new Intent(mSelf, StationElderListActivity.class);
                                        intent1.putExtra("stationId", mCurrentStationId);
                                        intent1.putExtra("stationName", mCurrentStationName);
                                        startActivity(intent1);
                                    }
                                });
                            }
                            // The tip view is hidden once something is found. An empty result
                            // shows the tip again along with a message.
                            if (mElderListBean.size() > 0) {
                                mElderSearchTvTips.setVisibility(View.GONE);
                            } else {
                                mElderSearchTvTips.setVisibility(View.VISIBLE);
                                showMsg("找不到相关用户，请检查输入是否有误");
                            }
                        } else {
                            // When result is false, the server's msg text is shown and the list is
                            // left as it was.
                            showMsg(customerListBean.msg);
                        }
                    }

                    @Override
                    public void onFailure(String s, int s1, String error) {
                        // A failure closes the dialog and shows the error.
                        loadingDialog.dismiss();
                        showMsg(error);
                    }
                });
    }


}

/*
 * Shows a customer-management screen that lists service-center stations for a region and searches
 * customers by name. On creation it binds the views, reads the saved station id, shows that
 * station's name and requests the station list for a fixed default region with the list kept
 * hidden. Picking a region in the area selector requests the list again and opens it. A keyboard
 * action in the name field runs a customer search, fills the result list, and adds a footer that
 * opens the station's customer list when more than 15 results come back. The center row's open or
 * closed state lives in the parity of mClickTime, and mCenterRequestSeq lets only the newest
 * station request update the screen.
 */
package com.dalmevex.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.addressselected.AreaSelector;
import com.baidu.addressselected.OnSelectedResultListener;
import com.base.bean.ServiceCenterBean;
import com.base.utils.OptionsUtil;
import com.base.widget.ScaleScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eldevan.activity.AgedComplexFileActivity;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.adapter.ElderSearchCenterAdapter;
import com.dalmevex.adapter.ElderSearchElderListAdapter;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.pojo.CustomerListBean;
import com.dalmevex.utils.DisplayUtils;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.UIUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElderSearchActivity extends BaseActivity {

    @BindView(R.id.elder_search_tv_address)
    TextView mElderSearchTvAddress;//地址选择器
    @BindView(R.id.elder_search_tv_count)
    TextView mElderSearchTvCount;//站点数量
    @BindView(R.id.elder_search_tv_tips)
    TextView mElderSearchTvTips;//没有搜索结果显示
    @BindView(R.id.elder_search_tv_center)
    TextView mElderSearchTvCurrentCenter;//默认显示最近登录的站点
    @BindView(R.id.elder_search_rv_center)
    RecyclerView mElderSearchRvCenter;//中心站点列表
    @BindView(R.id.elder_search_iv_detail)
    ImageView mElderSearchIvDetail;//站点列表详情箭头
    @BindView(R.id.elder_search_ll_center)
    LinearLayout mElderSearchLlCenter;//点击显示中心站点列表
    @BindView(R.id.elder_search_ed_name)
    EditText mElderSearchEdName;//输入框 输入搜索名字
    @BindView(R.id.elder_search_rv_elder)
    RecyclerView mElderSearchRvResult;//显示查询结果
    @BindView(R.id.elder_search_iv_search)
    ImageView mElderSearchIvSearch;//搜索按钮
    @BindView(R.id.elder_search_ssl)
    ScaleScrollView mElderSearchSSL;
    @BindView(R.id.elder_search_iv_banner)
    ImageView mElderSearchIvBanne;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.tv_bg)
    TextView mTvBg;

    private ElderSearchActivity mSelf;
    private List<CustomerListBean.DataBean> mElderListBean;
    /**
     * Click counter for the center row: an even value means the next click opens the station list,
     * an odd value means it closes it. A search resets it to 0, and a region request that returns
     * stations sets it to 1 because that request opens the list.
     */
    private int mClickTime;
    private List<ServiceCenterBean.StationListBean> mCenterList = new ArrayList<>();
    private ElderSearchElderListAdapter mElderListAdapter;
    private Map<String, String> mSearchParams = new HashMap<String, String>();
    private String mCurrentStationName;
    private String mStation;
    private String mCurrentStationId;
    private Gson mGson = new Gson();
    /**
     * Raised by one for each station-list request; a response applies only if its captured value
     * still equals this, so a slower earlier response cannot overwrite a newer region's stations.
     */
    private int mCenterRequestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elder_search);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
        initData();
    }

    private void initView() {
        // The anonymous listeners below use mSelf as their Context, so it must be set before any
        // of them can run.
        mSelf = this;
        mElderSearchSSL.setTargetView(mElderSearchIvBanne);
        mHeaderTitle.setVisibility(View.GONE);
        // Both the current station id and mStation come from the same saved key; mStation is sent
        // as STATION in every station-list request, while the id and the name looked up for it go
        // to the "more" footer.
        mCurrentStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mCurrentStationName = OptionsUtil.getServiceCenterMap().get(mCurrentStationId);
        mStation = SharePrefsUtil.getInstance().getString("sp_station_id");

        mHeaderTvTitle.setText("客户管理");

        // Concatenating with "" turns a name missing from the center map into the text "null"
        // rather than throwing.
        mElderSearchTvCurrentCenter.setText("" + mCurrentStationName);
        mElderSearchEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search runs for every editor action, not only the search key; the keyboard
                // is hidden only for the search action, and returning false leaves the event to
                // the default handling.
                getElderInfo();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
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
                // The search icon is shown only while the field is empty, so it disappears as soon
                // as one character is typed.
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
        // The 180 dp threshold is converted to pixels once, outside the listener, and the header
        // title appears only after the scroll offset passes it.
        int height = DisplayUtils.dip2px(mSelf, 180);
        mElderSearchSSL.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getScrollY() > height) {
                    //根据滚动的距离显示或隐藏顶部标题
                    mHeaderTitle.setVisibility(View.VISIBLE);
                } else {
                    mHeaderTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        // The default request passes isDefault = true, so the station list is filled but stays
        // hidden until the center row is clicked.
        getCenterList("江西", true);

    }

    /**
     * One handler serves every clickable view bound here; the three "no data" rows only show a
     * message and start no request.
     */
    @OnClick({R.id.header_ll_back, R.id.back, R.id.elder_search_tv_address, R.id.elder_search_ll_center, R.id.elder_search_ll_disable, R.id.elder_search_ll_young, R.id.elder_search_tv_nursingHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
            case R.id.back:
                finish();
                break;
            case R.id.elder_search_tv_address:
                new AreaSelector(mSelf).setOnSelectedResultListener(new OnSelectedResultListener() {
                    @Override
                    public void SelectedData(String province, String changci, String dateTypeName, String weekNum) {
                        // Builds a label from the selected parts: the province loses "省", and each
                        // later non-empty part is joined with "/". For example, "江西省", "南昌市" and
                        // two empty parts give "江西/南昌市".
                        String addressResult = "";
                        if (province != null) {
                            addressResult = province.replaceAll("省", "");
                        }
                        if (!TextUtils.isEmpty(changci)) {
                            addressResult += "/" + changci;
                        }
                        if (!TextUtils.isEmpty(dateTypeName)) {
                            addressResult += "/" + dateTypeName;
                        }
                        if (!TextUtils.isEmpty(weekNum)) {
                            addressResult += "/" + weekNum;
                        }
                        mElderSearchTvAddress.setText(addressResult);
                    }

                    @Override
                    public void Commit() {
                        // The displayed label, not the separate parts, is sent as CITYS, so the
                        // request uses the joined "/" form.
                        getCenterList(mElderSearchTvAddress.getText().toString(), false);
                    }
                }).build().showSelector();
                break;
            case R.id.elder_search_ll_disable:
                showMsg("此地区暂无残联数据");
                break;
            case R.id.elder_search_ll_young:
                showMsg("此地区暂无托幼数据");
                break;
            case R.id.elder_search_tv_nursingHome:
                showMsg("此地区暂无敬老院数据");
                break;
            case R.id.elder_search_ll_center:
                // Even count: open the list, highlight the row and show the backdrop, which stays
                // hidden when no stations are loaded. Odd count: restore the closed look. Either
                // way the count then increases by one.
                if (mClickTime % 2 == 0) {
                    mElderSearchRvCenter.setVisibility(View.VISIBLE);
                    mElderSearchLlCenter.setBackground(getResources().getDrawable(R.drawable.bg_round_red_15dp));
                    mElderSearchIvDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_type_center_selectded));
                    if (mCenterList.size() == 0) {
                        showMsg("此地区暂无中心站点");
                        mTvBg.setVisibility(View.GONE);
                    } else {
                        mTvBg.setVisibility(View.VISIBLE);
                    }
                } else {
                    mElderSearchIvDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_type_center_unselectded));
                    mElderSearchLlCenter.setBackground(getResources().getDrawable(R.drawable.bg_round_write_15dp));
                    mElderSearchRvCenter.setVisibility(View.GONE);
                    mTvBg.setVisibility(View.GONE);
                }
                mClickTime++;
                break;
            default:
                break;
        }
    }

    /**
     * Requests the stations for a region and fills the shared mCenterList. A non-default call
     * opens the list when stations arrive; the default call keeps it hidden.
     */
    public void getCenterList(String address, final boolean isDefault) {
        Map<String, String> params = new HashMap<String, String>();
        if (address != null) {
            params.put("CITYS", address);
        }
        params.put("CITYS", address);
        params.put("STATION", mStation);
        // The list is emptied before the request, so a click on the center row before the reply
        // arrives sees zero stations and shows the no-station message.
        mCenterList.clear();
        // The number is captured per request and compared again when the reply arrives.
        final int requestSeq = ++mCenterRequestSeq;
        VolleyUtils.stringRequest(mSelf, HttpUrls.SERVICE_CENTER_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int stateCode, String json) {
                LogUtils.e("ssss", "结果：" + json);
                if (requestSeq != mCenterRequestSeq) {
                    return;
                }
                ServiceCenterBean serviceCenterBean = mGson.fromJson(json, ServiceCenterBean.class);
                // Stations are appended to the list cleared when this request started; stale
                // replies have already returned, so only the newest reply fills it.
                mCenterList.addAll(serviceCenterBean.stationList);
                if (mCenterList.size() == 0) {
                    mElderSearchTvCount.setText("  站点数量：0  ");
                    showMsg("此地区暂无中心站点");
                    mElderSearchRvCenter.setVisibility(View.GONE);
                } else {
                    // A new adapter and layout manager are set on every reply that returns
                    // stations.
                    ElderSearchCenterAdapter adapter = new ElderSearchCenterAdapter(mSelf, false, R.layout.adapter_elder_search_center_item, mCenterList);
                    mElderSearchRvCenter.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                    mElderSearchRvCenter.setAdapter(adapter);
                    // Two-digit counts get one trailing space instead of two, keeping the label's
                    // width. For example, 5 gives "站点数量：5  " and 12 gives "站点数量：12 ".
                    if (9 < mCenterList.size()) {
                        mElderSearchTvCount.setText("  站点数量：" + mCenterList.size() + " ");
                    } else {
                        mElderSearchTvCount.setText("  站点数量：" + mCenterList.size() + "  ");
                    }
                    if (!isDefault) {
                        // The list is opened here, so the count is set to 1, making the next row
                        // click run the closing branch.
                        mClickTime = 1;
                        mElderSearchRvCenter.setVisibility(View.VISIBLE);
                    } else {
                        mElderSearchRvCenter.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String url, int stateCode, String error) {
                showMsg(error);
            }
        });
    }

    /**
     * Collapses the station list, resets the click count to match, then posts a search built from
     * the saved user id, token and station id, plus the trimmed name when it is not empty.
     */
    private void getElderInfo() {
        mElderSearchRvCenter.setVisibility(View.GONE);
        mTvBg.setVisibility(View.GONE);
        mElderSearchIvDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_type_center_unselectded));
        mElderSearchLlCenter.setBackground(getResources().getDrawable(R.drawable.bg_round_write_15dp));
        mClickTime = 0;
        mSearchParams.clear();
        String searchName = mElderSearchEdName.getText().toString().trim();
        mSearchParams.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        mSearchParams.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        mSearchParams.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
        if (!TextUtils.isEmpty(searchName)) {
            mSearchParams.put("elderlyName", searchName);
        }
        // Only the first page is requested; more rows are reached through the footer screen.
        mSearchParams.put("pageNum", "0");
        // The loading dialog is dismissed in both the success and failure callbacks.
        final AlertLoadingDialog dialog = new AlertLoadingDialog(mSelf);
        dialog.builder().show();
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_SEARCH, mSearchParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int stateCode, String json) {
                dialog.dismiss();
                CustomerListBean customerSearchBean = mGson.fromJson(json, CustomerListBean.class);
                if (customerSearchBean.result) {
                    mElderListBean = customerSearchBean.data;
                    // The adapter and its item listener are created only on the first successful
                    // reply; later replies swap data with setList. The listener reads
                    // mElderListBean, which is replaced on each reply, so a tapped position maps
                    // to the rows on screen.
                    if (mElderListAdapter == null) {
                        mElderListAdapter = new ElderSearchElderListAdapter(mSelf, R.layout.adapter_center_elder, mElderListBean);
                        mElderListAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                Intent intent = new Intent(mSelf, AgedComplexFileActivity.class);
                                intent.putExtra("age_id", mElderListBean.get(position).ELDERUSER_ID);
                                intent.putExtra("sp_user_name", mElderListBean.get(position).NAME);
                                startActivity(intent);
                            }
                        });
                        mElderSearchRvResult.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                        mElderSearchRvResult.setAdapter(mElderListAdapter);
                        mElderListAdapter.setAnimationEnable(true);//开启动画
                    } else {
                        mElderListAdapter.setList(mElderListBean);
                    }
                    // Earlier footers are removed before deciding again, so repeated searches
                    // never stack several "more" footers.
                    mElderListAdapter.removeAllFooterView();
                    // The footer appears only above 15 rows, so 16 rows add it and 15 do not. It
                    // opens the station customer list for the station id and name read at startup.
                    if (mElderListBean.size() > 15) {
                        View footer = LayoutInflater.from(mSelf).inflate(R.layout.item_check_more, null);
                        mElderListAdapter.addFooterView(footer);
                        footer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mSelf, StationElderListActivity.class);
                                intent.putExtra("stationId", mCurrentStationId);
                                intent.putExtra("stationName", mCurrentStationName);
                                startActivity(intent);
                            }
                        });
                    }
                    // An empty successful result shows the no-result hint and a message; any rows
                    // show the list and hide the hint.
                    if (mElderListBean.size() > 0) {
                        mElderSearchTvTips.setVisibility(View.GONE);
                    } else {
                        mElderSearchTvTips.setVisibility(View.VISIBLE);
                        showMsg("找不到相关用户，请检查输入是否有误");
                    }
                } else {
                    // When result is false, only the server message is shown, and the list keeps
                    // its earlier rows.
                    showMsg(customerSearchBean.msg);
                }
            }

            // A failure closes the dialog and shows the error. Any earlier results stay on
            // screen.
            @Override
            public void onFailure(String url, int stateCode, String error) {
                dialog.dismiss();
                showMsg(error);
            }
        });
    }


}

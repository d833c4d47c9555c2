/*
 * Shows a screen that lists service-center stations for a chosen region and searches elderly
 * customers by name, each through a POST request made with VolleyUtils. onCreate binds the views,
 * then initView reads the current station id from shared preferences and wires the search box and
 * scroll listener, and then initData loads the first station list. Tapping the address label opens
 * AreaSelector, and its commit reloads stations for the region text on the label. Tapping the
 * center row opens or shuts the station list by the parity of mClickTime. Only the newest station
 * response fills mCenterList, and a name search collapses the station list before filling the
 * result list.
 */
package com.manager;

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

import com.valritra.app.utils.addressselected.AreaSelector;
import com.valritra.app.utils.addressselected.OnSelectedResultListener;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.utils.OptionsUtil;
import com.valritra.app.view.ScaleScrollView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valritra.app.activity.AgedComplexFileActivity;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.activity.StationElderListActivity;
import com.dalmevex.adapter.ElderSearchCenterAdapter;
import com.valritra.app.adapter.ElderSearchElderListAdapter;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.utils.DisplayUtils;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CenterSearchActivity extends BaseActivity {
    @BindView(R.id.elder_search_tv_address)
    TextView mElderSearchTvAddress;
    @BindView(R.id.elder_search_tv_count)
    TextView mElderSearchTvCount;
    @BindView(R.id.elder_search_tv_tips)
    TextView mElderSearchTvTips;
    @BindView(R.id.elder_search_tv_center)
    TextView mElderSearchTvCurrentCenter;
    @BindView(R.id.elder_search_rv_center)
    RecyclerView mElderSearchRvCenter;
    @BindView(R.id.elder_search_iv_detail)
    ImageView mElderSearchIvDetail;
    @BindView(R.id.elder_search_ll_center)
    LinearLayout mElderSearchLlCenter;
    @BindView(R.id.elder_search_ed_name)
    EditText mElderSearchEdName;
    @BindView(R.id.elder_search_rv_elder)
    RecyclerView mElderSearchRvResult;
    @BindView(R.id.elder_search_iv_search)
    ImageView mElderSearchIvSearch;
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
    /**
     * Shared by both response callbacks to parse bodies into ServiceCenterBean and
     * CustomerListBean.
     */
    private Gson mGson = new Gson();
    /**
     * Stations of the current region. Cleared at the start of every getCenterList call and
     * refilled only by the newest response; its size decides whether opening the center row shows
     * the list or a no-station message.
     */
    private List<ServiceCenterBean.StationListBean> mCenterList = new ArrayList<>();
    /**
     * Last successful search result. The item click listener indexes into it by position, so it
     * must be the same list the adapter was last given.
     */
    private List<CustomerListBean.DataBean> mElderListBean;
    /**
     * Reused for every name search and cleared first, so a keyword from an earlier search does not
     * stay in the request when the box is now empty.
     */
    private Map<String, String> mSearchParams = new HashMap<>();
    /**
     * Activity reference used as the Context inside anonymous listeners, where this would mean the
     * listener itself.
     */
    private CenterSearchActivity mSelf;
    /**
     * Counts taps on the center row: an even count means the next tap opens the list, an odd count
     * means it closes it. getCenterList sets it to 1 when it opens the list itself, and
     * getElderInfo sets it to 0 when it closes it, so the parity matches what is on screen.
     */
    private int mClickTime;
    /**
     * Sent as STATION with every center list request. It is read from the same preference key as
     * mCurrentStationId.
     */
    private String mStation;
    /**
     * Looked up in OptionsUtil's service-center map by the stored station id. It is shown in the
     * center label and passed to StationElderListActivity from the check-more footer.
     */
    private String mCurrentStationName;
    private String mCurrentStationId;
    /**
     * Created on the first successful search and reused after that through setList, so its click
     * listener and the layout manager are set only once.
     */
    private ElderSearchElderListAdapter mElderListAdapter;
    /**
     * Sequence of the latest center list request; responses of older requests are ignored.
     */
    private int mCenterRequestSeq;

    /**
     * Views must be bound before initView touches any field. initView must also run before
     * initData, because it sets mStation, which the first center request sends.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_search);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
        initData();
    }

    private void initView() {
        mSelf = this;
        mElderSearchSSL.setTargetView(mElderSearchIvBanne);
        // The compact header starts hidden. The scroll listener below shows it only while the
        // content is scrolled past the threshold.
        mHeaderTitle.setVisibility(View.GONE);
        mCurrentStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mCurrentStationName = OptionsUtil.getServiceCenterMap().get(mCurrentStationId);
        mStation = SharePrefsUtil.getInstance().getString("sp_station_id");
        mHeaderTvTitle.setText("中心管理");
        mElderSearchTvCurrentCenter.setText(mCurrentStationName + "");
        // Any editor action runs the name search, not only the search action. The keyboard is
        // hidden only for IME_ACTION_SEARCH, and returning false leaves the event to default
        // handling.
        mElderSearchEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                getElderInfo();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭虚拟键盘
                    UIUtil.hideKeyboard(mSelf);
                }
                return false;
            }
        });
        mElderSearchEdName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Hides the search icon while the box holds text and shows it again once the box
                // is empty.
                if (charSequence.length() > 0) {
                    mElderSearchIvSearch.setVisibility(View.GONE);
                } else {
                    mElderSearchIvSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // 180dp converted to pixels by DisplayUtils. The header appears when the scroll offset is
        // above this value and hides again at or below it.
        int height = DisplayUtils.dip2px(mSelf, 180);
        mElderSearchSSL.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getScrollY() > height) {
                    mHeaderTitle.setVisibility(View.VISIBLE);
                } else {
                    mHeaderTitle.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initData() {
        // firstLoad is true here, so a non-empty result fills the list but keeps it hidden until
        // the user taps the center row.
        getCenterList("江西", true);
    }

    /**
     * One handler for every bound click, chosen by view id. Both back controls finish the
     * activity, and the disable, young and nursingHome entries only show a message.
     */
    @OnClick({R.id.back, R.id.elder_search_tv_address, R.id.elder_search_ll_disable, R.id.elder_search_ll_young, R.id.header_ll_back, R.id.elder_search_ll_center, R.id.elder_search_tv_nursingHome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.elder_search_tv_address:
                // Commit requests stations using whatever text the address label holds when it
                // runs, which is the text SelectedData last wrote there.
                new AreaSelector(mSelf).setOnSelectedResultListener(new OnSelectedResultListener() {
                    @Override
                    public void SelectedData(String s, String s1, String s2, String s3) {
                        // Builds the label from up to four parts: the first part with 省 removed,
                        // then each non-empty later part after a slash. For example, s = "A省", s1
                        // = "B", s2 = "", s3 = "C" gives "A/B/C". A null s leaves the first part
                        // empty, so the label would then begin with a slash.
                        String province = "";
                        if (s != null) {
                            province = s.replaceAll("省", "");
                        }
                        String area = province;
                        if (!TextUtils.isEmpty(s1)) {
                            area = area + "/" + s1;
                        }
                        if (!TextUtils.isEmpty(s2)) {
                            area = area + "/" + s2;
                        }
                        String streetName = area;
                        if (!TextUtils.isEmpty(s3)) {
                            streetName = area + "/" + s3;
                        }
                        mElderSearchTvAddress.setText(streetName);
                    }

                    @Override
                    public void Commit() {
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
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.elder_search_ll_center:
                // An even count opens the list: red background and selected icon. mTvBg is shown
                // only when there are stations; otherwise a message reports that none exist.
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
                // Incremented after either branch, so the next tap takes the other branch.
                mClickTime++;
                break;
            case R.id.elder_search_tv_nursingHome:
                showMsg("此地区暂无养老院数据");
                break;
        }
    }

    /**
     * mCenterList is cleared before the request is sent. Until the response arrives, a tap on the
     * center row finds no stations.
     */
    public void getCenterList(String address, final boolean firstLoad) {
        Map<String, String> params = new HashMap<>();
        if (address != null) {
            params.put("CITYS", address);
        }
        params.put("CITYS", address);
        params.put("STATION", mStation);
        mCenterList.clear();
        // Each call takes a new sequence number, and the callback compares it with the field. A
        // slower earlier response therefore cannot overwrite a later region's results. Example:
        // calls 1 and 2 are in flight; response 1 arrives after response 2, sees 1 != 2 and
        // returns.
        final int requestSeq = ++mCenterRequestSeq;
        VolleyUtils.stringRequest(mSelf, HttpUrls.SERVICE_CENTER_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int status, String response) {
                LogUtils.e("ssss", "结果：" + response);
                if (requestSeq != mCenterRequestSeq) {
                    return;
                }
                // The parsed stationList is appended to the list that was cleared when this
                // request started.
                ServiceCenterBean bean = mGson.fromJson(response, ServiceCenterBean.class);
                mCenterList.addAll(bean.stationList);
                if (mCenterList.size() == 0) {
                    mElderSearchTvCount.setText("  站点数量：0  ");
                    showMsg("此地区暂无中心站点");
                    mElderSearchRvCenter.setVisibility(View.GONE);
                } else {
                    // Every response sets a new adapter and layout manager, replacing the previous
                    // region's list.
                    ElderSearchCenterAdapter adapter = new ElderSearchCenterAdapter(mSelf, true, R.layout.adapter_elder_search_center_item, mCenterList);
                    mElderSearchRvCenter.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                    mElderSearchRvCenter.setAdapter(adapter);
                    // Counts above 9 get one trailing space and smaller counts get two. For
                    // example, 12 gives "12 " and 7 gives "7  ".
                    if (9 < mCenterList.size()) {
                        mElderSearchTvCount.setText("  站点数量：" + mCenterList.size() + " ");
                    } else {
                        mElderSearchTvCount.setText("  站点数量：" + mCenterList.size() + "  ");
                    }
                    // For a region the user picked, the list is shown at once and mClickTime is
                    // set to 1, which is odd, so the next tap on the center row closes it. The
                    // first load keeps the list hidden.
                    if (!firstLoad) {
                        mElderSearchRvCenter.setVisibility(View.VISIBLE);
                        mElderSearchLlCenter.setBackground(getResources().getDrawable(R.drawable.bg_round_red_15dp));
                        mElderSearchIvDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_type_center_selectded));
                        mTvBg.setVisibility(View.VISIBLE);
                        mClickTime = 1;
                    } else {
                        mElderSearchRvCenter.setVisibility(View.GONE);

                    }
                }
            }

            @Override
            public void onFailure(String tag, int status, String errResponse) {
                // Shows the error text from the server. The list stays empty because it was
                // cleared before the request.
                showMsg(errResponse);
            }
        });
    }

    /**
     * Collapses the station list and resets mClickTime to 0 before searching, so the next tap on
     * the center row opens the list again.
     */
    private void getElderInfo() {
        mElderSearchRvCenter.setVisibility(View.GONE);
        mTvBg.setVisibility(View.GONE);
        mElderSearchLlCenter.setBackground(getResources().getDrawable(R.drawable.bg_round_write_15dp));
        mElderSearchIvDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_type_center_unselectded));
        mClickTime = 0;
        mSearchParams.clear();
        // Trimmed keyword. When it is empty, elderlyName is left out and the request carries only
        // the user, token, station and page values.
        String keyword = mElderSearchEdName.getText().toString().trim();
        mSearchParams.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        mSearchParams.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        mSearchParams.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
        if (!TextUtils.isEmpty(keyword)) {
            mSearchParams.put("elderlyName", keyword);
        }
        mSearchParams.put("pageNum", "0");
        // The dialog is dismissed in both the success and the failure callback.
        final AlertLoadingDialog loadingDialog = new AlertLoadingDialog(mSelf);
        loadingDialog.builder().show();
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_SEARCH, mSearchParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int status, String response) {
                loadingDialog.dismiss();
                // On a true result the new list replaces the previous one. Otherwise the server
                // message is shown and the old results remain.
                CustomerListBean bean = mGson.fromJson(response, CustomerListBean.class);
                if (bean.result) {
                    mElderListBean = bean.data;
                    if (mElderListAdapter == null) {
                        mElderListAdapter = new ElderSearchElderListAdapter(mSelf, R.layout.adapter_center_elder, mElderListBean);
                        mElderListAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                                Intent intent = new Intent(mSelf, AgedComplexFileActivity.class);
                                // Position i indexes mElderListBean, which is the list last handed
                                // to the adapter.
                                intent.putExtra("age_id", mElderListBean.get(i).ELDERUSER_ID);
                                intent.putExtra("sp_user_name", mElderListBean.get(i).NAME);
                                startActivity(intent);
                            }
                        });
                        mElderSearchRvResult.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                        mElderSearchRvResult.setAdapter(mElderListAdapter);
                        mElderListAdapter.setAnimationEnable(true);
                    } else {
                        mElderListAdapter.setList(mElderListBean);
                    }
                    // Footers are removed before each update, so repeated searches do not stack
                    // several check-more footers.
                    mElderListAdapter.removeAllFooterView();
                    // The footer appears only for more than 15 results. It opens
                    // StationElderListActivity with the current station id and name, not with the
                    // keyword.
                    if (mElderListBean.size() > 15) {
                        View footView = LayoutInflater.from(mSelf).inflate(R.layout.item_check_more, null);
                        mElderListAdapter.addFooterView(footView);
                        footView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mSelf, StationElderListActivity.class);
                                intent.putExtra("stationId", mCurrentStationId);
                                intent.putExtra("stationName", mCurrentStationName);
                                startActivity(intent);
                            }
                        });
                    }
                    // The tips text is hidden once any result appears, and this method never shows
                    // it again. An empty result only shows a message.
                    if (mElderListBean.size() > 0) {
                        mElderSearchTvTips.setVisibility(View.GONE);
                    } else {
                        showMsg("找不到相关用户，请检查输入是否有误");

                    }

                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailure(String tag, int status, String errResponse) {
                // On failure the dialog is closed and nothing else changes; no message is shown
                // and the previous results stay.
                loadingDialog.dismiss();
            }
        });
    }
}

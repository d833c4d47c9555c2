/*
 * Shows a paged, searchable list of elderly people for one station and opens a person's file when
 * a row is tapped. onCreate binds the views, then initView reads the station extras and the login
 * values. The adapter, load-more and pull-to-refresh are wired next, and the first page is
 * requested last. Every request goes through getElderInfo, which rebuilds the shared mSearchParams
 * from mPage, mCurrentType and the two station flags, posts them, and then either replaces or
 * appends the list. mPage is the shared cursor: a type switch, a search or a refresh resets it to
 * 0, a load-more increments it, and a failed load-more steps it back.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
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
import com.valritra.app.adapter.ElderSearchElderListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StationElderListActivity extends BaseActivity {


    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.elder_list_rv)
    RecyclerView mElderListRv;
    @BindView(R.id.elder_list_rb_fit)
    RadioButton elderListRbFit;
    @BindView(R.id.elder_list_rb_create)
    RadioButton elderListRbCreate;
    @BindView(R.id.elder_list_rb_service)
    RadioButton elderListRbService;
    @BindView(R.id.elder_list_rb_check_in)
    RadioButton elderListRbCheckIn;
    @BindView(R.id.elder_list_rg_type)
    RadioGroup mElderListRgType;
    @BindView(R.id.elder_list_rb_search)
    RadioButton mElderListRbSearch;
    @BindView(R.id.elder_list_ed_search)
    EditText mElderListEdSearch;
    @BindView(R.id.elder_list_srl)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private StationElderListActivity mSelf;
    private String mUserId;
    private String mToken;
    /**
     * Sent as elderlyType. NAME_SEARCH marks a name search instead, and the initial check-in value
     * also adds accessStatus unless mIsOtherCenter is set.
     */
    private String mCurrentType;
    /**
     * Reused by every request and cleared at the start of getElderInfo, so keys from an earlier
     * mode, such as elderlyName, do not leak into the next request.
     */
    private Map<String, String> mSearchParams = new HashMap<>();
    private Gson mGson = new Gson();
    /**
     * The item click looks rows up here by position. It is replaced on a first load and extended
     * on a load-more, so it stays in step with the adapter.
     */
    private List<CustomerListBean.DataBean> mElderListBean = new ArrayList<>();
    private ElderSearchElderListAdapter mElderListAdapter;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Zero-based page number, sent as pageNum.
     */
    private int mPage = 0;
    /**
     * A response with fewer rows than this ends paging.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Request modes for getElderInfo. FIRST_LOAD shows the loading dialog and replaces the list;
     * LOAD_MORE appends rows and rolls mPage back on failure.
     */
    private int LOAD_MORE = 2;
    private int FIRST_LOAD = 0;
    private static String NAME_SEARCH = "nameSearch";
    /**
     * When set, the request never carries accessStatus. It is set together with mSearchAll for the
     * Ca, Geracomium and Oph station types.
     */
    private boolean mIsOtherCenter;
    /**
     * When set, elderlyType is never sent, so the query covers the whole station.
     */
    private boolean mSearchAll;
    private String mStationId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_elder_list);
        ButterKnife.bind(this);
        //设置状态栏文字颜色
        setStatusBarTextColor(true);
        // The order matters: initView sets mSelf and the station flags used later, the adapter
        // must exist before its load-more module is wired, and the first request goes out only
        // after everything is in place.
        initView();
        initAdapter();
        initLoadMore();
        initRefreshLayout();
        inData();
    }

    private void initView() {
        mSelf = this;
        String towerName = getIntent().getStringExtra("stationName");
        String mStationType = getIntent().getStringExtra("sp_station_type");
        //控制不同类型 UI上的显示和隐藏
        mCurrentType = "入住老人";
        // Either station type hides the type chooser and switches to an unfiltered, station-wide
        // query.
        if ("Ca".equals(mStationType) | "Geracomium".equals(mStationType)) {
            mElderListRgType.setVisibility(View.GONE);
            mIsOtherCenter = true;
            mSearchAll = true;
        }
        if ("Oph".equals(mStationType)) {
            mElderListRgType.setVisibility(View.GONE);
            mIsOtherCenter = true;
            mSearchAll = true;
        }
        mStationId = getIntent().getStringExtra("stationId");
        if (null != towerName) {
            mHeaderTvTitle.setText(towerName);
            // A title over 15 characters drops to 18dip so it fits the header.
            if (towerName.length() > 15) {
                mHeaderTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            }
        }
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mElderListRgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any change of selection restarts paging at page 0 before a new request goes out.
                mPage = 0;
                switch (checkedId) {
                    case R.id.elder_list_rb_create:
                        mCurrentType = "建档老人";
                        // Each list type empties the search box and hides the search button. The
                        // search button case only shows the button and requests nothing, because a
                        // name search starts from the keyboard action.
                        mElderListEdSearch.setText("");
                        getElderInfo(FIRST_LOAD);
                        mElderListRbSearch.setVisibility(View.GONE);
                        break;
                    case R.id.elder_list_rb_service:
                        mElderListEdSearch.setText("");
                        mCurrentType = "服务老人";
                        getElderInfo(FIRST_LOAD);
                        mElderListRbSearch.setVisibility(View.GONE);
                        break;
                    case R.id.elder_list_rb_fit:
                        mCurrentType = "适龄老人";
                        mElderListEdSearch.setText("");
                        getElderInfo(FIRST_LOAD);
                        mElderListRbSearch.setVisibility(View.GONE);
                        break;
                    case R.id.elder_list_rb_check_in:
                        mElderListEdSearch.setText("");
                        mCurrentType = "入住老人";
                        getElderInfo(FIRST_LOAD);
                        mElderListRbSearch.setVisibility(View.GONE);
                        break;
                    case R.id.elder_list_rb_search:
                        mElderListRbSearch.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

            }
        });
        mElderListEdSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a name search, from page 0 with the box
                // text as elderlyName. Returning false leaves the event unconsumed, so the
                // editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtil.hideKeyboard(mSelf);
                    mCurrentType = NAME_SEARCH;
                    mPage = 0;
                    mElderListRbSearch.setChecked(true);
                    getElderInfo(FIRST_LOAD);
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        // The empty view fills the whole list area when there are no rows.
        mElderListAdapter = new ElderSearchElderListAdapter(mSelf, R.layout.adapter_center_elder, mElderListBean);
        View mLoadingEmptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        mLoadingEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mElderListAdapter.setEmptyView(mLoadingEmptyView);
        mElderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes mElderListBean, so that list must hold the same rows as the
                // adapter.
                Intent intent = new Intent(mSelf, AgedComplexFileActivity.class);
                intent.putExtra("age_id", mElderListBean.get(position).ELDERUSER_ID);
                intent.putExtra("sp_user_name", mElderListBean.get(position).NAME);
                startActivity(intent);
            }
        });
        mElderListRv.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL, false));
        mElderListAdapter.setAnimationEnable(true);
        mElderListRv.setAdapter(mElderListAdapter);
    }

    private void initRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while the refresh runs, so a scroll cannot start a
                // second request. Both response paths turn it back on.
                mElderListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mPage = 0;
                getElderInfo(FIRST_LOAD);
            }
        });
    }

    private void initLoadMore() {
        mElderListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPage++;
                getElderInfo(LOAD_MORE);
            }
        });
        // The next page loads automatically near the end of the list, but not while the rows do
        // not fill the screen.
        mElderListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mElderListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    /**
     * 获取老人信息
     */

    private void inData() {
        getElderInfo(FIRST_LOAD);
    }

    /**
     * Builds the query from the current state and posts it. For example, on a plain station with
     * the check-in type at page 0, the params are userId, token, stationId, pageNum=0,
     * accessStatus=enter and elderlyType. After a name search, elderlyType is dropped and
     * elderlyName carries the box text.
     */
    private void getElderInfo(final int type) {
        mSearchParams.clear();
        mSearchParams.put("userId", mUserId);
        mSearchParams.put("token", mToken);
        mSearchParams.put("stationId", mStationId);
        mSearchParams.put("pageNum", mPage + "");
        if ("入住老人".equals(mCurrentType) && !mIsOtherCenter) {
            mSearchParams.put("accessStatus", "enter");
        }
        if (!mSearchAll) mSearchParams.put("elderlyType", mCurrentType);
        if (NAME_SEARCH.equals(mCurrentType)) {
            mSearchParams.put("elderlyName", mElderListEdSearch.getText().toString());
            // Undoes the put above; when mSearchAll is set nothing was put, and the remove changes
            // nothing.
            mSearchParams.remove("elderlyType");
        }
        // Only first loads show the dialog; a load-more shows its progress in the list footer.
        if (type == FIRST_LOAD) {
            mLoadingDialog = new AlertLoadingDialog(mSelf);
            mLoadingDialog.builder().show();
        }
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_SEARCH, mSearchParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String data) {
                // The dialog, the refresh spinner and the load-more switch are reset before the
                // result is checked.
                mLoadingDialog.dismiss();
                mSwipeRefreshLayout.setRefreshing(false);
                mElderListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                CustomerListBean mListBean = mGson.fromJson(data, CustomerListBean.class);
                if (mListBean.result) {
                    // A first load swaps in the new list object and hands it to the adapter,
                    // dropping all earlier rows.
                    if (FIRST_LOAD == type) {
                        mElderListBean = mListBean.data;
                        mElderListAdapter.setList(mElderListBean);
                    } else {
                        // The item click reads mElderListBean, so an appended page goes there too.
                        mElderListBean.addAll(mListBean.data);
                        mElderListAdapter.addData(mListBean.data);
                    }
                    // a page shorter than PAGE_SIZE means there is nothing more to load
                    if (mListBean.data.size() < PAGE_SIZE) {
                        // With PAGE_SIZE 20, a page of 7 rows lands here and stops further loads.
                        // A full page of 20 goes to loadMoreComplete instead, and the next scroll
                        // asks for mPage + 1.
                        mElderListAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mElderListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // On result false the list is kept as it was and the server message is shown.
                    // A load-more request gives back its page number and fails its footer.
                    showMsg(mListBean.msg);
                    if (LOAD_MORE == type) {
                        mPage--;
                        mElderListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }


            @Override
            public void onFailure(String url, int code, String msg) {
                // Only a load-more advanced mPage, so only a load-more is rolled back; a failed
                // first load stays at page 0.
                if (type == LOAD_MORE) {
                    mPage--;
                }
                mLoadingDialog.dismiss();
                showMsg(msg);
                mSwipeRefreshLayout.setRefreshing(false);
                mElderListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                // Puts the footer into its failed state. mPage went back above, so a retry asks
                // for the failed page again.
                mElderListAdapter.getLoadMoreModule().loadMoreFail();

            }
        });
    }


    @OnClick({R.id.header_ll_back, R.id.header_ll_img})
    public void onViewClicked(View view) {
        // Back closes the screen; the header image click is routed here but does nothing.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_ll_img:
                break;
        }
    }


}

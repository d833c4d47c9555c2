/*
 * Shows one elder's service records as a paged list with pull-to-refresh, switching between home
 * and hospital records. The values stored by newInstance are read back in initDataView, which
 * picks the starting record type from the category, wires the radio group and then builds the
 * adapter; initAdapter ends by loading page one. Every load goes through getWorkRecord, which
 * shares mParams and mCurrentPage across calls: a refresh or type switch resets to page 1 and
 * clears the parameters, while load-more reuses them with the advanced page. Tapping a row opens a
 * detail screen whose item type depends on which id the record carries.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.UnReadMessageItemDetailActivity;
import com.valritra.app.adapter.CenterWorkRecordAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.bean.CenterWorkRecordBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ElderRecordListFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.elder_record_rb_home)
    RadioButton mCenterWordRecordRbHome;
    @BindView(R.id.elder_record_rb_hospital)
    RadioButton mCenterWordRecordRbHospital;
    @BindView(R.id.elder_record_rg)
    RadioGroup mCenterWordRecordRg;
    @BindView(R.id.elder_record_rv)
    RecyclerView mCenterWordRecordRv;
    @BindView(R.id.elder_record_srl)
    SwipeRefreshLayout mCenterWordRecordSRL;
    private ElderRecordListFragment mSelf;
    private Unbinder unbinder;
    private View mRootView;
    private CenterWorkRecordAdapter mWorkRecordAdapter;
    private List<CenterWorkRecordBean.DataBean> mCenterWorkRecordList;
    private int mCurrentPage;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * The two record type values that getWorkRecord compares against; after initDataView,
     * mCurrentRecordType always holds one of them.
     */
    private String RECORD_TYPE_HOME = "home";
    private String RECORD_TYPE_HOSPITAL = "hospital";
    private String mCurrentRecordType;
    /**
     * Kept between requests so load-more reuses the same parameters; it is cleared only when a
     * fresh first-page load starts.
     */
    private Map<String, String> mParams = new HashMap<>();
    private Gson mGson = new Gson();
    private String mToken;
    private String mStationId;
    private String mTargetId;
    private String mTargetName;
    private String mCategory;
    private static ElderRecordListFragment mInstance;
    /**
     * Packs the four values into the argument bundle under the keys that initDataView reads back.
     * The category is stored under the same literal that initDataView compares it with, so passing
     * that literal as the category starts the fragment on the hospital list. The new fragment is
     * also kept in the static mInstance, which onDestroy clears only while it still points to that
     * fragment.
     */
    public static ElderRecordListFragment newInstance(String elderId, String elderName,String stationId,String category) {
        Log.e("saaw","老人信息："+elderName+"--类型："+category+"--中心id："+stationId+"--个人id："+elderId);
        Bundle args = new Bundle();
        args.putString("sp_station_id", stationId);
        args.putString("sp_user_name", elderName);
        args.putString("age_id", elderId);
        args.putString("入住老人", category);
        mInstance = new ElderRecordListFragment();
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept when the view is re-created. On a repeat call it is first
        // detached from its old parent, because adding a view that already has a parent throws
        // when the container attaches it.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_elder_record_list, container, false);
            ButterKnife.bind(this, mRootView);
            // Runs only on the first inflation, so the adapter, listeners and first request are
            // set up once per fragment instance.
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // The Unbinder is taken on every call, so it refers to the binding for the view being
        // returned.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initDataView() {
        // The token is read once here and sent with every request. getArguments() must be
        // non-null, so the fragment has to be built through newInstance.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mStationId = getArguments().getString("sp_station_id");
        mCategory = getArguments().getString("入住老人");
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder();
        mLoadingDialog.setCancelable(true);

        // Any other category, including null, starts on the home list.
        if ("入住老人".equals(mCategory)) {
            mCurrentRecordType = RECORD_TYPE_HOSPITAL;
        } else {
            mCurrentRecordType = RECORD_TYPE_HOME;
        }
        mTargetId = getArguments().getString("age_id");
        mTargetName = getArguments().getString("sp_user_name");
        mHeaderTvTitle.setText(mTargetName + "服务记录");
        // Any check change restarts at page 1 with a full reload. An id matching neither button
        // keeps the current type but still reloads.
        mCenterWordRecordRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                mCurrentPage = 1;
                switch (checkId) {
                    case R.id.elder_record_rb_home:
                        mCurrentRecordType = RECORD_TYPE_HOME;
                        break;
                    case R.id.elder_record_rb_hospital:
                        mCurrentRecordType = RECORD_TYPE_HOSPITAL;
                        break;
                }
                getWorkRecord(false);
            }
        });

        initAdapter();
    }


    /**
     * The click handler reads rows from mCenterWorkRecordList by adapter position, so that list
     * must stay in step with what the adapter shows.
     */
    private void initAdapter() {
        mCenterWorkRecordList = new ArrayList<>();
        mWorkRecordAdapter = new CenterWorkRecordAdapter(R.layout.adapter_center_work_record, mCenterWorkRecordList);
        // A span count of 1 gives a single column.
        mCenterWordRecordRv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mCenterWordRecordRv.setAdapter(mWorkRecordAdapter);
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mWorkRecordAdapter.setEmptyView(emptyView);

        mWorkRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getWorkRecord(true);
            }
        });
        mWorkRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent;
                String itemId;
                String itemType;
                // The first non-empty id decides the detail type: a patrol record id gives "2",
                // then a work order id "1", then a kitchen id "9". Otherwise information_id is
                // used with "6".
                if (!TextUtils.isEmpty(mCenterWorkRecordList.get(position).PATROL_RECORD_ID)) {
                    itemId = mCenterWorkRecordList.get(position).PATROL_RECORD_ID;
                    itemType = "2";
                } else if (!TextUtils.isEmpty(mCenterWorkRecordList.get(position).WORKORDER_ID)) {
                    itemId = mCenterWorkRecordList.get(position).WORKORDER_ID;
                    itemType = "1";
                } else if (!TextUtils.isEmpty(mCenterWorkRecordList.get(position).KITCHEN_ID)) {
                    itemId = mCenterWorkRecordList.get(position).KITCHEN_ID;
                    itemType = "9";
                } else {
                    itemId = mCenterWorkRecordList.get(position).information_id;
                    itemType = "6";
                }

                intent = new Intent(getContext(), UnReadMessageItemDetailActivity.class);
                intent.putExtra("item_id", itemId);
                intent.putExtra("item_type", itemType);
                intent.putExtra("title", "记录详情");
                startActivity(intent);
            }
        });

        // Load-more fires automatically when the list end is reached, but not while the first page
        // is too short to fill the screen.
        mWorkRecordAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mWorkRecordAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        mCenterWordRecordSRL.setColorSchemeColors(Color.rgb(47, 223, 189));
        mCenterWordRecordSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is turned off during a pull refresh so a scroll cannot start a second
                // request while the page is reset; both response paths turn it back on.
                mWorkRecordAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage = 1;
                getWorkRecord(false);
            }
        });

        getWorkRecord(false);
    }

    /**
     * Back finishes the hosting activity; the save view is bound to this handler, but its case
     * does nothing.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.header_tv_save:
                break;
        }
    }

    /**
     * A call with isLoadMore false resets to page 1, clears the earlier parameters and shows the
     * loading dialog. A load-more call keeps the map and only overwrites currentPage and the other
     * keys.
     */
    private void getWorkRecord(boolean isLoadMore) {
        String url;
        if (!isLoadMore) {
            mCurrentPage = 1;
            mParams.clear();
            if (mLoadingDialog != null) {
                mLoadingDialog.show();
            }
        }
        // Home records use the center home endpoint with a lowercase elder id key; hospital
        // records use the daily work endpoint with an uppercase key.
        if (mCurrentRecordType.equals(RECORD_TYPE_HOME)) {
            // 中心服务记录
            url = HttpUrls.GET_CENTER_HOME_RECORD;
            mParams.put("elderuser_id", "" + mTargetId);
        } else {
            mParams.put("ELDERUSER_ID", "" + mTargetId);
            url = HttpUrls.DAILY_WORK_RECORD_LIST;
        }
        mParams.put("stationId", "" + mStationId);
        mParams.put("currentPage", "" + mCurrentPage);
        mParams.put("token", mToken);
        VolleyUtils.getRequest(getContext(), url, mParams, Request.Method.GET, 34, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String msg) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.hide();
                }
                mCenterWordRecordSRL.setRefreshing(false);
                mWorkRecordAdapter.getLoadMoreModule().setEnableLoadMore(true);
                CenterWorkRecordBean bean = mGson.fromJson(msg, CenterWorkRecordBean.class);
                // The page advances after each parsed response. For example, the first load sends
                // currentPage=1 and leaves mCurrentPage at 2 for the next scroll.
                mCurrentPage++;
                if (bean.result) {
                    if (isLoadMore) {
                        // Load-more appends to the adapter, while a fresh load replaces the
                        // backing list and hands it to setList.
                        mWorkRecordAdapter.addData(bean.data);
                    } else {
                        mCenterWorkRecordList.clear();
                        mCenterWorkRecordList.addAll(bean.data);
                        mWorkRecordAdapter.setList(mCenterWorkRecordList);
                    }
                    // A page with fewer than 10 rows is taken as the last: with 7 rows, load-more
                    // ends and a no-more message shows. Exactly 10 rows leaves load-more open, so
                    // a following short or empty page ends it then.
                    if (bean.data.size() < 10) {
                        mWorkRecordAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mWorkRecordAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    showMsg(bean.msg);
                }
            }

            @Override
            public void onFailure(String tag, int code, String msg) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.hide();
                }
                mCenterWordRecordSRL.setRefreshing(false);
                mWorkRecordAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mWorkRecordAdapter.getLoadMoreModule().loadMoreFail();
                showMsg(msg);
            }
        });
    }


    /**
     * Dismisses the dialog so it does not outlive the fragment. The static reference is cleared
     * only when it still points to this fragment, so a newer instance is left alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (mInstance == this) {
            mInstance = null;
        }
    }
}

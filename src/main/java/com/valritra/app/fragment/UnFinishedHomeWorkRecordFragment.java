/*
 * Lists orders sent with workorder_status "1" for the stored station and user, with search by
 * name, pull-to-refresh, load-more and tap-to-open. onCreateView inflates the layout once and runs
 * initDataView, which reads the token, user name and station id from shared preferences, builds
 * the adapter and fetches the first page. getOrderList handles every load. The search key, the
 * swipe refresh and the first load call it with false to rebuild from page 1, while the adapter's
 * load-more calls it with true to append. All of these share mCurrentPage and the reused mParams
 * map.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.valritra.app.activity.HomeOrderDetailActivity;
import com.valritra.app.adapter.OrderManageListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.OrderManageListBean;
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

/**
 * 未完成的记录
 */
public class UnFinishedHomeWorkRecordFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.unfinished_home_work_ed_name)
    EditText mUnfinishedHomeWorkEdName;
    @BindView(R.id.unfinished_home_work_rv)
    RecyclerView mUnfinishedHomeWorkRv;

    private View mRootView;
    private UnFinishedHomeWorkRecordFragment mSelf;
    private String mToken;
    private String mName;
    private AlertLoadingDialog mLoadingDialog;
    private List<OrderManageListBean.DataBean> mOrderList;
    private OrderManageListAdapter mOrderManageListAdapter;
    private String mStationId;
    private Gson mGson = new Gson();
    /**
     * A reply with fewer rows than this is treated as the last page.
     */
    private int PAGE_SIZE = 10;
    /**
     * Page to request next. It starts at 0, but every fresh load sets it to 1 and each successful
     * reply adds 1, so after the first page it already points at page 2 for load-more. A failed
     * request leaves it unchanged, so a retried load-more asks for the same page.
     */
    private int mCurrentPage;
    @BindView(R.id.unfinished_home_work_srl)
    SwipeRefreshLayout mUnfinishedHomeWorkSRL;

    /**
     * Request parameters, reused and cleared at the start of each getOrderList call, so a name
     * filter from an earlier search does not stay in a later request.
     */
    private Map<String, String> mParams = new HashMap<>();


    /**
     * Stores the id under "sp_station_id" in the arguments, but initDataView takes mStationId from
     * shared preferences under that same key, not from these arguments.
     */
    public static UnFinishedHomeWorkRecordFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("sp_station_id", id);
        UnFinishedHomeWorkRecordFragment unFinishedHomeWorkRecordFragment = new UnFinishedHomeWorkRecordFragment();
        unFinishedHomeWorkRecordFragment.setArguments(args);
        return unFinishedHomeWorkRecordFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the root and loads data only once; a reused root is detached from its old parent
        // first, since a View cannot be added to a second parent.
        if (null == mRootView) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_unfinished_home_work_reocrd, container, false);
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

    private void initDataView() {
        mHeaderTvTitle.setText("服务中工单列表");

        // The dialog is created before the first getOrderList call, because that call shows it.
        mLoadingDialog = new AlertLoadingDialog(getActivity());
        mLoadingDialog.builder().show();

        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mName = SharePrefsUtil.getInstance().getString("sp_user_name");
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");

        initAdapter();
        getOrderList(false);

        // The keyboard's search action hides the keyboard and reloads from page 1 with the typed
        // name. Returning true only for that action leaves other actions to default handling.
        mUnfinishedHomeWorkEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtil.hideSoftInputFromWindow(getActivity());
                    getOrderList(false);
                    flag = true;
                }

                return flag;
            }
        });
    }

    private void initAdapter() {
        mOrderList = new ArrayList<>();
        mOrderManageListAdapter = new OrderManageListAdapter(R.layout.adapter_order_manage_list, mOrderList);
        mUnfinishedHomeWorkRv.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mUnfinishedHomeWorkRv.setAdapter(mOrderManageListAdapter);

        // This toast listener is replaced by the one set further down, which opens the order
        // detail.
        mOrderManageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                showMsg("当前选择" + position);
            }
        });
        mOrderManageListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getOrderList(true);
            }
        });
        // Shown by the adapter when the list is empty, sized to fill the RecyclerView.
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mOrderManageListAdapter.setEmptyView(emptyView);
        //默认开启自动加载更多
        mOrderManageListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当数据没有充满Recyclerview时关闭加载更多
        mOrderManageListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mOrderManageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes mOrderList, the list the adapter was created with; the detail
                // screen receives the row's USERID and WORKORDER_ID.
                Intent intent = new Intent(mContext, HomeOrderDetailActivity.class);
                intent.putExtra("age_id", mOrderList.get(position).USERID);
                intent.putExtra("item_id", mOrderList.get(position).WORKORDER_ID);
                mContext.startActivity(intent);
            }
        });
        mUnfinishedHomeWorkSRL.setColorSchemeColors(Color.rgb(47, 223, 189));
        //刷新
        mUnfinishedHomeWorkSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Load-more is switched off while refreshing so a scroll to the end cannot start a
                // page request alongside the refresh; both response callbacks switch it back on.
                mOrderManageListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage = 1;
                //获取工单列表
                getOrderList(false);
            }
        });
    }

    /**
     * Builds the parameters and posts them. A fresh load shows the dialog and resets to page 1,
     * and the name filter is added only when the search box is not empty.
     */
    private void getOrderList(boolean isLoadMore) {
        if (!isLoadMore) {
            mLoadingDialog.show();
            mCurrentPage = 1;
        }
        final String name = mUnfinishedHomeWorkEdName.getText().toString();
        mParams.clear();
        mParams.put("currentPage", "" + mCurrentPage);
        mParams.put("STATION_ID", mStationId);
        mParams.put("workorder_status", "1");
        mParams.put("user_name", mName);
        mParams.put("token", mToken);
        if (!TextUtils.isEmpty(name)) {
            mParams.put("elderuser_name", name);
        }
        VolleyUtils.stringRequest(getActivity(), HttpUrls.GET_ORDER_LIST, mParams, Request.Method.POST, 21, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int requestCode, String responseString) {
                // Every reply, good or bad, hides the dialog, stops the refresh spinner and
                // re-enables load-more before the body is checked.
                mLoadingDialog.hide();
                mUnfinishedHomeWorkSRL.setRefreshing(false);
                mOrderManageListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                OrderManageListBean orderManagementListBean = mGson.fromJson(responseString, OrderManageListBean.class);
                if (orderManagementListBean.result) {
                    // Incremented before the rows are applied. A first load goes from 1 to 2, so
                    // the next load-more requests page 2.
                    mCurrentPage++;
                    if (!isLoadMore) {
                        //刷新数据
                        mOrderList.clear();
                        //显示数据
                        mOrderList.addAll(orderManagementListBean.data);
                        mOrderManageListAdapter.setList(mOrderList);
                    } else {
                        //增加数据
                        mOrderManageListAdapter.addData(orderManagementListBean.data);
                    }
                    //判断是否有加载更多
                    if (orderManagementListBean.data.size() < PAGE_SIZE) {
                        //结束加载更多
                        mOrderManageListAdapter.getLoadMoreModule().loadMoreEnd();
                        // The message appears whenever a page has fewer than PAGE_SIZE rows,
                        // including an empty first page. For example, 4 rows ends paging, while 10
                        // leaves it open.
                        showMsg("没有更多了");
                    } else {
                        mOrderManageListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A false result marks load-more as failed even on a fresh load, and shows the
                    // server's msg text.
                    mOrderManageListAdapter.getLoadMoreModule().loadMoreFail();
                    showMsg(orderManagementListBean.msg);
                }
            }

            // A network failure resets the same UI state as a reply, marks load-more as failed and
            // shows the error text, leaving mCurrentPage untouched.
            @Override
            public void onFailure(String requestUrl, int errorNo, String strMsg) {
                mUnfinishedHomeWorkSRL.setRefreshing(false);
                mLoadingDialog.hide();
                mOrderManageListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                //加载失败
                mOrderManageListAdapter.getLoadMoreModule().loadMoreFail();
                showMsg(strMsg);
            }
        });

    }

    /**
     * Back closes the host activity; the title is bound for clicks but its case does nothing.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.header_tv_title:
                break;
        }
    }

    /**
     * Dismisses the loading dialog if one was made, so it is not left showing after the fragment
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Returns null; the layout is inflated in onCreateView instead.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}

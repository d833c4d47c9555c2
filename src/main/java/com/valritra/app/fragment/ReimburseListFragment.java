/*
 * Shows a paged list of reimbursement applications that can be filtered by audit status, and opens
 * the detail screen for a tapped row. On first view creation it reads the token and user id from
 * shared preferences, sets up the adapter and the status radio group, and requests page one. Later
 * pages come from the adapter's load-more callback. Every request goes through getReimburseList,
 * which rebuilds the shared parameter map from mCurrentPage and mSelectedStatus. On success it
 * either replaces or extends mReimbursementList, the same list the adapter displays. A status
 * change or a matching EventBus refresh event resets mCurrentPage to 1 and reloads from the start.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.adapter.ReimbursementListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.bean.MyReimbursementListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:报销申请记录
 */
public class ReimburseListFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.reimburse_list_rv)
    RecyclerView mReimburseListRv;
    @BindView(R.id.reimburse_list_rg_status)
    RadioGroup mReimburseListRgStatus;
    /**
     * Inflated once and reused; when the fragment's view is recreated, the same root is returned
     * instead of being inflated again.
     */
    private View mRootView;
    private Unbinder unbinder;
    private ReimburseListFragment mSelf;
    /**
     * Set by newInstance and cleared in onDestroy only while it still points at the fragment being
     * destroyed.
     */
    private static ReimburseListFragment mInstance;
    private Gson mGson = new Gson();
    /**
     * The same list instance is handed to the adapter, so adding to it and notifying the adapter
     * is how rows appear.
     */
    private List<MyReimbursementListBean.DataBean.ReimbursementListBean> mReimbursementList;
    private String mToken;
    private String mUserId;
    private ReimbursementListAdapter mReimbursementListAdapter;
    private Boolean mIsApplicant;
    /**
     * Next page number to request. It starts at 1 and moves forward only after a successful
     * response.
     */
    private int mCurrentPage = 1;
    /**
     * Reused for every request and cleared first, so a filter from an earlier request is not sent
     * again.
     */
    private Map<String, String> mParams;
    private AlertLoadingDialog mLoadingDialog;
    private String mReason;

    private String mCurrentType = "当前报销类型";
    private String mCurrentTypeId = "当前报销类型id";
    private static String REIMBURSEMENT_TYPE_DAILY = "日常报销单";
    private static String REIMBURSEMENT_TYPE_BUDGET = "预算申请单";
    private static String REIMBURSEMENT_TYPE_MONEY = "用款申请单";
    private static String REIMBURSEMENT_TYPE_ID_DAILY = "daily";
    private static String REIMBURSEMENT_TYPE_ID_BUDGET = "budget";
    private static String REIMBURSEMENT_TYPE_ID_MONEY = "money";
    private boolean mIsReviewer;
    /**
     * Audit status filter, sent as auditingResult. Null means all statuses and leaves the
     * parameter out.
     */
    private String mSelectedStatus;

    /**
     * initDataView reads the flag back under the same argument key, so the key here and there must
     * match.
     */
    public static ReimburseListFragment newInstance(boolean isReviewer) {
        Bundle args = new Bundle();
        args.putBoolean("reimbursement_is_reviewer", isReviewer);
        mInstance = new ReimburseListFragment();
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and initializes. Later calls detach the kept root from its
        // old parent, because a view that still has a parent cannot be added to a new container.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_reimbursement_list, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null)
                parent.removeView(mRootView);
        }
        // Binding runs on every call, and the Unbinder from the latest binding is the one kept.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initDataView() {
        // EventBus throws when the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHeaderTvTitle.setText("报销申请记录");
        // Token and user id must be read before the first getReimburseList call, which sends them
        // with every page.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mIsApplicant = getArguments().getBoolean("reimbursement_is_reviewer");
        mCurrentTypeId = REIMBURSEMENT_TYPE_ID_DAILY;
        mCurrentType = REIMBURSEMENT_TYPE_DAILY;
        mIsReviewer = getArguments().getBoolean("reimbursement_is_reviewer");
        mParams = new HashMap<>();
        //提示框
        mLoadingDialog = new AlertLoadingDialog(getContext());
        // Builds the loading dialog but keeps it hidden; both the response and failure callbacks
        // dismiss it.
        mLoadingDialog.builder().dismiss();

        mReimburseListRgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An unknown id leaves the previous filter unchanged. For example, choosing the
                // review button sets the filter to review, so the reload sends currentPage 1 and
                // auditingResult review.
                switch (checkedId) {
                    case R.id.reimburse_list_rb_all:
                        mSelectedStatus = null;
                        break;
                    case R.id.reimburse_list_rb_review:
                        mSelectedStatus = "review";
                        break;
                    case R.id.reimburse_list_rb_complete:
                        mSelectedStatus = "complete";
                        break;
                    case R.id.reimburse_list_rb_fail:
                        mSelectedStatus = "fail";
                        break;
                    case R.id.reimburse_list_rb_finish:
                        mSelectedStatus = "finish";
                        break;
                }
                // Resetting the page makes the reload fetch page 1 and replace the list rather
                // than append to it.
                mCurrentPage = 1;
                getReimburseList(false, mCurrentType);
            }
        });
        initAdapter();
        getReimburseList(false, mCurrentType);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mReimbursementList = new ArrayList<>();
        mReimbursementListAdapter = new ReimbursementListAdapter(R.layout.adapter_reimburse_daily_item, mReimbursementList, mIsReviewer);
        mReimburseListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mReimburseListRv.setAdapter(mReimbursementListAdapter);

        // The adapter shows this view while the list holds no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mReimbursementListAdapter.setEmptyView(emptyView);

        // 加载更多
        mReimbursementListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getReimburseList(true, mCurrentType);
            }
        });
        // Load more starts by itself when the user scrolls to the end, but not when the first page
        // does not fill the screen.
        mReimbursementListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mReimbursementListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);

        mReimburseListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mReimburseListRv.setAdapter(mReimbursementListAdapter);
        mReimbursementListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_detail");
                // Position i indexes the shared list directly. The reviewer flag is passed on so
                // the detail screen opens in the same mode.
                intent.putExtra("item_id", mReimbursementList.get(i).reimbursementId);
                intent.putExtra("reimbursement_is_reviewer", mIsReviewer);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取日常报销单列表
     *
     * @param isLoadMore
     */
    private void getReimburseList(boolean isLoadMore, String type) {
        // Sends a GET for page mCurrentPage with the token, user id and optional status filter.
        // isLoadMore decides whether a successful page is appended to the list or replaces it.
        mParams.clear();
        mParams.put("currentPage", "" + mCurrentPage);
        mParams.put("token", mToken);
        mParams.put("userId", mUserId);
        if (mSelectedStatus != null) {
            mParams.put("auditingResult", mSelectedStatus);
        }
        VolleyUtils.getRequest(getContext(), HttpUrls.REIMBURSEMENT_LIST, mParams, Request.Method.GET, 45, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int code, String result) {
                Log.e("sd", "结果：" + result);
                mLoadingDialog.dismiss();
                try {
                    MyReimbursementListBean bulletinPageBean = mGson.fromJson(result, MyReimbursementListBean.class);
                    // If result is false, the page counter stays the same and a load more is
                    // marked as failed.
                    if (bulletinPageBean.result) {
                        // Incremented before the rows are used, so after page 1 succeeds the next
                        // load more asks for page 2. On a false result the counter stays the same,
                        // so a retry requests the same page.
                        mCurrentPage++;
                        if (isLoadMore) {
                            mReimbursementList.addAll(bulletinPageBean.data.reimbursementList);
                            mReimbursementListAdapter.notifyDataSetChanged();
                        } else {
                            mReimbursementList.clear();
                            mReimbursementList.addAll(bulletinPageBean.data.reimbursementList);
                            mReimbursementListAdapter.setList(mReimbursementList);
                        }
                        // Fewer than 10 rows switches load more off. For example, 7 rows end
                        // paging, while 10 rows allow one more request, which ends paging if it
                        // returns no rows.
                        if (bulletinPageBean.data.reimbursementList.size() < 10) {
                            mReimbursementListAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mReimbursementListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else if (isLoadMore) {
                        mReimbursementListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                } catch (Exception e) {
                    // Any parse error or missing part of the response lands here. It only shows
                    // the exception message and leaves the load-more state as it was.
                    showMsg(e.getMessage());
                }
            }

            @Override
            public void onFailure(String tag, int code, String result) {
                mLoadingDialog.dismiss();
                // Marking load more as failed lets the adapter offer a retry; a failed first-page
                // load only shows the message.
                if (isLoadMore) {
                    mReimbursementListAdapter.getLoadMoreModule().loadMoreFail();
                }
                showMsg(result);
            }
        });
    }

    /**
     * EventBus接收更新列表回调
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RefreshRecordEvent event) {
        // Other refresh tags are ignored. The matching tag reloads from page 1 and replaces the
        // list.
        if (EventBusConfig.REFRESH_REIMBURSEMENT_MANAGE_LIST.equals(event.ActionTAG)) {
            mCurrentPage = 1;
            getReimburseList(false, mCurrentType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops refresh events from reaching the fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        // The check keeps an older fragment's destruction from clearing a newer instance created
        // by newInstance.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    @OnClick(R.id.header_ll_back)
    public void onViewClicked(View view) {
        // Only the back view is bound to this handler; tapping it closes the hosting activity.
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
        }
    }
}

/*
 * Shows reimbursements awaiting the current user's audit, filtered by audit result and loaded from
 * the server one page at a time. onCreateView inflates and initializes the layout only once and
 * hands back the cached view on later calls. initDataView reads the token and user id from
 * preferences, builds the adapter, attaches the status filter and loads the first page.
 * getReimburseList is the only request path: it sends mToken, mUserId, mCurrentPage and
 * mSelectedStatus, then replaces the list or appends to it. mCurrentPage is shared state that
 * advances only after a successful page and returns to 1 on a filter change or a refresh event.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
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
 * 待审批报销单列表
 */
public class ReimbursePendingListFragment extends MyBaseFragment {


    /**
     * newInstance overwrites this on every call, so it always refers to the most recently created
     * fragment.
     */
    private static ReimbursePendingListFragment mInstance;
    /**
     * initDataView selects the daily label and id pair below. The label is what each
     * getReimburseList call receives as its type.
     */
    private static String REIMBURSEMENT_TYPE_DAILY = "日常报销单";
    private static String REIMBURSEMENT_TYPE_BUDGET = "预算申请单";
    private static String REIMBURSEMENT_TYPE_MONEY = "用款申请单";

    private static String REIMBURSEMENT_TYPE_ID_DAILY = "daily";
    private static String REIMBURSEMENT_TYPE_ID_BUDGET = "budget";
    private static String REIMBURSEMENT_TYPE_ID_MONEY = "money";

    /**
     * A single map is reused by every request. getReimburseList clears it first so values from the
     * previous filter do not carry over.
     */
    private Map<String, String> mParams;
    private Gson mGson = new Gson();
    //用来区分，当前的报销单的类型
    private String mCurrentType = "当前报销类型";//日常报销单，预算申请单，用款申请单
    private String mCurrentTypeId = "当前报销类型id";//daily,budget,money
    private View mRootView;
    private ReimbursePendingListFragment mSelf;
    private String mToken;
    private String mUserId;
    /**
     * null means no auditingResult parameter is sent. The default "review" matches the review
     * button that initDataView checks.
     */
    private String mSelectedStatus = "review";
    /**
     * Read from the creation arguments. It goes both to the adapter and to the detail screen
     * opened on item click.
     */
    private boolean mIsReviewer;

    /**
     * The boolean is stored under a key that initDataView later reads into both mIsApplicant and
     * mIsReviewer.
     */
    public static ReimbursePendingListFragment newInstance(boolean isReviewer) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("reimbursement_is_reviewer", isReviewer);
        mInstance = new ReimbursePendingListFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and initialized only on the first call. Later calls reuse
        // mRootView so the list, filter and page state survive.
        if (mRootView == null) {
            //引入布局
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_reimbursement_list, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();

        } else {
            //因为共用一个Fragment视图，所以当前这个视图已被加载到Activity中，必须先清除后再加入Activity
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                // A view can have only one parent, so the cached root must be detached from its
                // old container before the framework attaches it again.
                parent.removeView(mRootView);
            }
        }
        // Runs on every call, including when the cached view is reused. The Unbinder it returns is
        // stored in unbinder.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.reimburse_list_rv)
    RecyclerView mReimburseListRv;
    private ReimbursementListAdapter mReimbursementListAdapter;
    private List<MyReimbursementListBean.DataBean.ReimbursementListBean> mReimbursementList;
    @BindView(R.id.reimburse_list_rg_status)
    RadioGroup mReimburseRg;
    @BindView(R.id.reimburse_list_rb_all)
    RadioButton mReimburseRbAll;
    @BindView(R.id.reimburse_list_rb_review)
    RadioButton mReimburseRbReview;

    private Unbinder unbinder;
    private String mReason;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * The next page number to request, starting at 1. It is read by getReimburseList and reset by
     * a filter change or a refresh event.
     */
    private int mCurrentPage = 1;
    private Boolean mIsApplicant;

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * 初始化自身变量
     */
    private void initDataView() {
        //EventBus 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //初始化所有参数
        mReimburseRbAll.setVisibility(View.GONE);
        mReimburseRbReview.setChecked(true);
        mReimburseRbReview.setText("待审核");
        mHeaderTvTitle.setText("待审批报销单");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");

        mIsApplicant = getArguments().getBoolean("reimbursement_is_reviewer");
        mCurrentTypeId = REIMBURSEMENT_TYPE_ID_DAILY;
        mCurrentType = REIMBURSEMENT_TYPE_DAILY;
        mIsReviewer = getArguments().getBoolean("reimbursement_is_reviewer");
        // The map and the dialog must exist before the first getReimburseList call at the end of
        // this method.
        mParams = new HashMap<>();
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder();
        //初始化适配器
        initAdapter();
        //切换审核状态
        mReimburseRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id not listed here leaves mSelectedStatus unchanged. For example, checking
                // the fail button sets "fail", resets the page to 1 and replaces the list with
                // page 1 of failed items.
                switch (checkedId) {
                    case R.id.reimburse_list_rb_all://全部
                        mSelectedStatus = null;
                        break;
                    case R.id.reimburse_list_rb_complete://已完成
                        mSelectedStatus = "complete";
                        break;
                    case R.id.reimburse_list_rb_fail://失败
                        mSelectedStatus = "fail";
                        break;
                    case R.id.reimburse_list_rb_finish://已完结
                        mSelectedStatus = "finish";
                        break;
                    case R.id.reimburse_list_rb_review://待审核
                        mSelectedStatus = "review";
                        break;

                }
                // The page is reset before reloading so that the replaced list starts at page 1,
                // not at the page reached under the previous filter.
                mCurrentPage = 1;
                getReimburseList(false, mCurrentType);

            }
        });

        getReimburseList(false, mCurrentType);

    }

    private void initAdapter() {

        mReimbursementList = new ArrayList<>();
        // The adapter is built around the same list object that the item click handler later
        // indexes by position.
        mReimbursementListAdapter = new ReimbursementListAdapter(R.layout.adapter_reimburse_daily_item, mReimbursementList, mIsReviewer);
        mReimburseListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mReimburseListRv.setAdapter(mReimbursementListAdapter);
        // The empty-state view fills the list area whenever the adapter has no rows.
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mReimbursementListAdapter.setEmptyView(emptyView);

        // Scrolling to the end calls getReimburseList with isLoadMore set to true, so the new rows
        // are appended and no loading dialog is shown.
        mReimbursementListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getReimburseList(true, mCurrentType);
            }
        });
        mReimbursementListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //不满一页时不触发加载更多
        mReimbursementListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mReimburseListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mReimburseListRv.setAdapter(mReimbursementListAdapter);
        mReimbursementListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen for the tapped row, passing its reimbursement id and the
                // reviewer flag.
                Intent intent = new Intent(getActivity(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_detail");
                intent.putExtra("item_id", mReimbursementList.get(position).reimbursementId);
                intent.putExtra("reimbursement_is_reviewer", mIsReviewer);
                startActivity(intent);
            }
        });
    }

    /**
     * 刷新列表，再次获取新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RefreshRecordEvent eventBusCarrier) {
        // Only the reimbursement-list refresh action triggers a reload, on the main thread. Other
        // actions posted with this event type are ignored.
        if (EventBusConfig.REFRESH_REIMBURSEMENT_MANAGE_LIST.equals(eventBusCarrier.ActionTAG)) {
            mCurrentPage = 1;
            getReimburseList(false, mCurrentType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //EventBus 取消注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取当前已批/未批,待审核的订单列表
     * isLoadMore 加载更多？
     */
    private void getReimburseList(boolean isLoadMore, String type) {
        // For the first load with the default filter the request carries token, auditingUserId,
        // currentPage=1 and auditingResult=review. With the "all" filter, auditingResult is left
        // out.
        mParams.clear();
        mParams.put("token", mToken);
        mParams.put("auditingUserId", mUserId);
        mParams.put("currentPage", "" + mCurrentPage);
        if (mSelectedStatus != null) {
            mParams.put("auditingResult", mSelectedStatus);
        }
        // Recreates the dialog if it is missing, because both callbacks dismiss it
        // unconditionally.
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertLoadingDialog(getContext());
            mLoadingDialog.builder();
        }
        // Only full reloads show the blocking dialog. A load-more relies on the adapter's own
        // loading state instead.
        if (!isLoadMore) {
            mLoadingDialog.show();
        }
        VolleyUtils.getRequest(getContext(), HttpUrls.REIMBURSEMENT_LIST, mParams, Request.Method.GET, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestCode, int response_code, String result) {
                Log.e("sd", "结果：" + result);
                mLoadingDialog.dismiss();
                try {
                    MyReimbursementListBean myReimbursementListBean = mGson.fromJson(result, MyReimbursementListBean.class);
                    // If the server reports failure on a full reload, the list is left unchanged
                    // and mCurrentPage does not advance.
                    if (myReimbursementListBean.result) {
                        if (isLoadMore) {
                            mReimbursementListAdapter.addData(myReimbursementListBean.data.reimbursementList);
                        } else {
                            mReimbursementList.clear();
                            mReimbursementList.addAll(myReimbursementListBean.data.reimbursementList);
                            mReimbursementListAdapter.setList(mReimbursementList);//强制刷新
                        }
                        // Advances only after a page has been applied. After page 1 arrives, the
                        // next load-more asks for page 2.
                        mCurrentPage++;
                        // This treats 10 as the page size. A page of 7 rows calls loadMoreEnd and
                        // stops further loads. A page of exactly 10 calls loadMoreComplete, so the
                        // next scroll requests another page, which ends loading if it comes back
                        // short or empty.
                        if (myReimbursementListBean.data.reimbursementList.size() < 10) {
                            //设置完成标记，达到底部
                            mReimbursementListAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mReimbursementListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else if (isLoadMore) {
                        // A failed load-more must be reported to the load-more module. A failed
                        // full reload needs no such step, because the list is left as it was.
                        mReimbursementListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                } catch (Exception e) {
                    // Parse errors and missing data surface as a message and end any load-more as
                    // failed. The list keeps its previous contents.
                    if (isLoadMore) {
                        mReimbursementListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    showMsg(e.getMessage());
                }
            }

            @Override
            public void onFailure(String requestCode, int error_code, String errorMsg) {
                // On a network failure the dialog is dismissed, any load-more is marked failed and
                // the error text is shown. mCurrentPage is not changed, so a retry requests the
                // same page.
                mLoadingDialog.dismiss();
                if (isLoadMore) {
                    mReimbursementListAdapter.getLoadMoreModule().loadMoreFail();
                }
                showMsg(errorMsg);
                Log.e("sd", "结果：" + errorMsg);
            }
        });

    }


    @OnClick(R.id.header_ll_back)
    public void onViewClicked(View view) {
        // Only the back header is handled. It closes the hosting activity.
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
        }
    }
}

/*
 * Shows a paged list of work review records, filtered by an optional date range, with
 * pull-to-refresh and automatic load-more. The root view is built once and reused, and
 * initDataView reads the arguments before setting up the adapter and the first query. Every query
 * goes through getWorkReviewRecord. A fresh query resets the page and rebuilds the shared mParams
 * from the date fields, while load-more keeps the earlier filters and asks for the next page.
 * mCurrentPage advances only on a successful response, and a page with fewer than ten rows ends
 * loading.
 */
package com.valritra.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.WorkReviewRecordAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.WorkReviewBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkReviewRecordFragment extends MyBaseFragment {
    @BindView(R.id.header_title)
    LinearLayout mHeaderLL;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitile;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.work_review_tv_start_time)
    TextView mReviewTvStartTime;
    @BindView(R.id.work_review_tv_end_time)
    TextView mReviewTvEndTime;
    @BindView(R.id.work_review_list_rv)
    RecyclerView mExpenseRv;
    @BindView(R.id.work_review_list_srl)
    SwipeRefreshLayout mExpenseSRL;
    private AlertLoadingDialog mLoadingDialog;

    private View mRootView;
    /**
     * Reused by every request, and only a fresh query clears it. Load-more pages therefore repeat
     * the date filters of the query that started them, even if the fields were edited since.
     */
    private Map<String, String> mParams = new HashMap<>();
    private List<WorkReviewBean.DataBean.ExamineListBean> mWorkReviewBeanList;
    private WorkReviewRecordAdapter mWorkReviewAdapter;
    private boolean mIsReviewer;
    /**
     * The page to request next. For example, a fresh query sends 1 and moves it to 2 on success,
     * and the first load-more sends 2 and moves it to 3. A failed request leaves it unchanged, so
     * a retry asks for the same page.
     */
    private int mCurrentPage = 1;
    private String mToken;
    private Gson mGson = new Gson();
    private String mEndTime;
    private String mStartTime;
    private String mTargetId;
    private String mTargetName;
    private WorkReviewRecordFragment mSelf;
    private String mRight;
    /**
     * The id sent as upUserId in reviewer mode. It is the target's id when isOtherRecord was
     * passed, and otherwise the logged-in user's stored sp_id.
     */
    private String mCurrentUserId;
    private boolean mShowTitle;

    /**
     * @param isOtherRecord 是否是其他员工记录
     */
    public static WorkReviewRecordFragment newInstance(String userName, String id, String right, boolean isReviewer, boolean showTitle, boolean isOtherRecord) {
        Bundle args = new Bundle();
        args.putString("sp_user_name", userName);
        args.putString("sp_right", right);
        args.putString("sp_id", id);
        args.putBoolean("isReviewer", isReviewer);
        args.putBoolean("isOtherRecord", isOtherRecord);
        args.putBoolean("showTitle", showTitle);
        WorkReviewRecordFragment fragment = new WorkReviewRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and initialised only once per instance. On later calls the cached
        // view is detached from its old parent, since a View that already has a parent cannot be
        // added to another.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_work_review_record, container, false);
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
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        // Arguments must have been set, as newInstance does. A fragment created without them fails
        // here.
        mTargetId = getArguments().getString("sp_id");
        mTargetName = getArguments().getString("sp_user_name");
        mRight = getArguments().getString("sp_right");
        mIsReviewer = getArguments().getBoolean("isReviewer");
        boolean isOtherRecord = getArguments().getBoolean("isOtherRecord");
        if (isOtherRecord) { //当前人的id
            mCurrentUserId = mTargetId;
        } else {
            mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        }
        mShowTitle = getArguments().getBoolean("showTitle");
        // showTitle controls the header row and its texts. When it is false the row is GONE and
        // its texts are left unset.
        if (mShowTitle) {
            mHeaderLL.setVisibility(View.VISIBLE);
            mHeaderTvTitile.setText("工作审查记录");
            mHeaderTvSave.setText("审查记录");
        } else {
            mHeaderLL.setVisibility(View.GONE);
        }
        initAdapter();
    }

    private void initAdapter() {
        mLoadingDialog = new AlertLoadingDialog(getContext());
        // The dialog is shown here and again by getWorkReviewRecord(false). Only the response and
        // failure callbacks hide it.
        mLoadingDialog.builder().show();
        mWorkReviewBeanList = new ArrayList<>();
        mWorkReviewAdapter = new WorkReviewRecordAdapter(R.layout.adapter_work_review_record_item, mWorkReviewBeanList, mIsReviewer);
        // The empty view fills the list area and appears whenever the adapter holds no rows, for
        // example after a fresh query clears the list.
        View notDataView = getLayoutInflater().inflate(R.layout.item_empty, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        notDataView.setLayoutParams(params);
        mWorkReviewAdapter.setEmptyView(notDataView);
        // A grid with one span lays the rows out as a single-column list.
        mExpenseRv.setLayoutManager(new GridLayoutManager(getContext(), 1));
        mExpenseRv.setAdapter(mWorkReviewAdapter);
        mWorkReviewAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getWorkReviewRecord(true);
            }
        });
        // Load-more starts by itself as the user nears the end, but not when the first page does
        // not fill the screen.
        mWorkReviewAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mWorkReviewAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        getWorkReviewRecord(false);

        mExpenseSRL.setColorSchemeColors(Color.rgb(47, 223, 189));
        mExpenseSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while a pull refresh runs, and the failure callback
                // switches it back on.
                mWorkReviewAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage = 1;
                //请求
                getWorkReviewRecord(false);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.work_review_tv_start_time, R.id.header_tv_save, R.id.work_review_tv_end_time, R.id.work_review_tv_search, R.id.work_review_tv_reset})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.work_review_tv_start_time:
                // The callback is empty. The query reads the dates from this TextView's text, not
                // from the callback.
                PlaceSelectUtil.initTimePicker(getContext(), mReviewTvStartTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String time) {
                    }
                }, "day");
                break;
            case R.id.work_review_tv_end_time:
                PlaceSelectUtil.initTimePicker(getContext(), mReviewTvEndTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String time) {
                    }
                }, "day");
                break;
            case R.id.work_review_tv_search:
                // Search runs a fresh query with whatever the date fields hold now.
                mCurrentPage = 1;
                getWorkReviewRecord(false);
                break;
            case R.id.work_review_tv_reset:
                // Reset only clears the fields. The list stays as it is until the next search or
                // refresh, which then sends no date keys.
                mReviewTvStartTime.setText("");
                mReviewTvEndTime.setText("");
                break;
        }
    }

    private void getWorkReviewRecord(final boolean isLoadMore) {
        // The blocking dialog is used for fresh queries only. Load-more relies on the adapter's
        // load-more state instead.
        if (mLoadingDialog != null & !isLoadMore) {
            mLoadingDialog.show();
        }
        // Both fields are read on every call, but only a fresh query copies them into mParams. An
        // empty field adds no key, so each end of the range is optional.
        mStartTime = mReviewTvStartTime.getText().toString();
        mEndTime = mReviewTvEndTime.getText().toString();
        if (!isLoadMore) {
            mCurrentPage = 1;
            mParams.clear();
            if (!TextUtils.isEmpty(mStartTime)) {
                mParams.put("startTime", mStartTime);
            }
            if (!TextUtils.isEmpty(mEndTime)) {
                mParams.put("endTime", mEndTime);
            }
        }
        // The identity keys and the page are put on every call, because a fresh query's clear()
        // removes them.
        if (mIsReviewer) {
            // Reviewer mode filters by upUserId set to mCurrentUserId. Otherwise the filter is the
            // target's id and name, sent as recordUserId and recordUserName.
            mParams.put("upUserId", mCurrentUserId);
        } else {
            mParams.put("recordUserId", mTargetId);
            mParams.put("recordUserName", mTargetName);
        }
        mParams.put("token", mToken);
        mParams.put("currentPage", mCurrentPage + "");
        VolleyUtils.getRequest(getContext(), HttpUrls.WORK_REVIEW_RECORD_SEARCH, mParams, Request.Method.GET, 45, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String result) {
                if (mLoadingDialog != null & !isLoadMore) {
                    mLoadingDialog.hide();
                }
                // The refresh spinner is stopped on every outcome, including load-more responses.
                mExpenseSRL.setRefreshing(false);
                WorkReviewBean reviewBean = mGson.fromJson(result, WorkReviewBean.class);
                // result is the server's success flag, and only a true value advances the page.
                if (reviewBean.result) {
                    mCurrentPage++;
                    // On a fresh query a null examineList empties the shown list so the empty view
                    // appears. On load-more it keeps the rows and ends loading. The early return
                    // skips the load-more state update below.
                    if (reviewBean.data.examineList == null) {
                        if (isLoadMore) {
                            mWorkReviewAdapter.getLoadMoreModule().loadMoreEnd();
                            showMsg("没有更多了");
                            return;
                        }
                        showMsg("暂无相关记录");
                        mWorkReviewBeanList.clear();
                        mWorkReviewAdapter.setList(mWorkReviewBeanList);
                        return;
                    }
                    if (isLoadMore) {
                        // Load-more appends to the rows already shown. A fresh query replaces the
                        // contents of mWorkReviewBeanList and hands that same list to setList.
                        mWorkReviewAdapter.addData(reviewBean.data.examineList);
                    } else {
                        mWorkReviewBeanList.clear();
                        mWorkReviewBeanList.addAll(reviewBean.data.examineList);
                        mWorkReviewAdapter.setList(mWorkReviewBeanList);
                    }
                    // Fewer than ten rows is treated as the last page. For example, 7 rows ends
                    // loading with a message, while exactly 10 allows another load-more, which may
                    // then return a null examineList.
                    if (reviewBean.data.examineList.size() < 10) {
                        mWorkReviewAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mWorkReviewAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A false result keeps the page number. On load-more the adapter is marked
                    // failed, so a retry asks for the same page.
                    showMsg(reviewBean.msg);
                    if (isLoadMore) {
                        mWorkReviewAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String msg) {
                if (mLoadingDialog != null & !isLoadMore) {
                    mLoadingDialog.hide();
                }
                mExpenseSRL.setRefreshing(false);
                // Load-more is re-enabled here because a pull refresh switched it off, and it is
                // then marked failed so the page can be retried.
                mWorkReviewAdapter.getLoadMoreModule().setEnableLoadMore(true);
                mWorkReviewAdapter.getLoadMoreModule().loadMoreFail();
                showMsg(msg);
            }
        });
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Returns no child view, because the layout is inflated in onCreateView.
        return null;
    }
}

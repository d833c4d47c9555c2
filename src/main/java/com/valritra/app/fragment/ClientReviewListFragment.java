/*
 * Shows a paged list of client follow-up records, filtered by a satisfaction radio group and
 * optionally by a target user and a project passed in as arguments. initDataView reads the
 * arguments and the token, initEvent wires the filter and swipe-to-refresh and fires the first
 * load, and initAdapter sets up the RecyclerView with item clicks and automatic load-more. Every
 * load goes through getDataList, which builds query parameters in the shared mParams map and the
 * mCurrentPage counter. Its callback either replaces the list on a fresh load or appends a page,
 * and stops load-more once a page holds fewer than 10 rows.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.adapter.ClientReviewListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.ClientReviewListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClientReviewListFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.client_review_list_rg)
    RadioGroup mClientReviewListRg;
    @BindView(R.id.client_review_list_rv)
    RecyclerView mClientReviewListRv;
    @BindView(R.id.client_review_list_srl)
    SwipeRefreshLayout mClientReviewListSRL;
    private Unbinder unbinder;

    private View mRootView;
    private static ClientReviewListFragment mInstance;
    private ClientReviewListFragment mSelf;
    private Gson mGson = new Gson();
    private ClientReviewListAdapter mReviewListAdapter;
    private List<ClientReviewListBean.DataBean> mDataList;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Number of the next page to request: set back to 1 on every fresh load and raised by one
     * after each successful response, so a following load-more asks for the next page.
     */
    private int mCurrentPage;

    private String mTargetId;
    private String mTargetName;
    private String mProjectId;
    /**
     * Reused across requests and cleared only on a fresh load, so load-more requests resend the
     * same filters with a new currentPage.
     */
    private Map<String, String> mParams = new HashMap<>();
    private String mToken;
    private String TAG = "ClientReviewListFragment";
    /**
     * True when no target id was passed in; the adapter receives it to decide how rows are shown.
     */
    private boolean mIsReviewer;
    /**
     * "0" means no satisfaction filter; any other code chosen in the radio group is sent as the
     * satisfaction parameter.
     */
    private String mReviewLeve = "0";
    private String mReviewLeveStr;

    /**
     * The keys used here are the ones initDataView reads back; a null or empty targetId makes the
     * list unfiltered by user and leaves the header button text unset.
     */
    public static ClientReviewListFragment newInstance(String targetId, String targetName, String projectId) {
        Bundle args = new Bundle();
        args.putString("age_id", targetId);
        args.putString("sp_user_name", targetName);
        args.putString("item_id", projectId);
        ClientReviewListFragment fragment = new ClientReviewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and initialised only once per fragment instance; on later
        // calls the cached view is detached from its old parent so it can be returned again with
        // its list state intact.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_client_review_list, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initDataView() {
        mTargetId = getArguments().getString("age_id");
        mTargetName = getArguments().getString("sp_user_name");
        mHeaderTvTitle.setText(mTargetName + "回访记录");
        mProjectId = getArguments().getString("item_id");
        // Only with a target user does the header button get a label, since it opens a new record
        // for that user; without one the fragment is in reviewer mode and sends no recordUserId
        // filter.
        if (!TextUtils.isEmpty(mTargetId)) {
            mHeaderTvSave.setText("新增");
        }
        if (TextUtils.isEmpty(mTargetId)) {
            mIsReviewer = true;
        }
        // The token is read once here and sent with every list request.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        // initEvent already starts the first request, so its callback's use of mReviewListAdapter
        // and mDataList depends on initAdapter having run before the response is delivered.
        initEvent();
        initAdapter();
    }

    private void initAdapter() {
        mDataList = new ArrayList<>();
        // The adapter is built over mDataList, the same list instance that getDataList later
        // clears and refills.
        mReviewListAdapter = new ClientReviewListAdapter(R.layout.adapter_client_review_list, mDataList, mIsReviewer);
        // This empty view fills the whole RecyclerView whenever the adapter has no rows.
        View viewEmpty = getLayoutInflater().inflate(R.layout.item_empty, null);
        viewEmpty.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mReviewListAdapter.setEmptyView(viewEmpty);
        mClientReviewListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mClientReviewListRv.setAdapter(mReviewListAdapter);

        mReviewListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "joined_project_detail");
                // The position indexes mDataList, which holds the adapter's rows; the record's
                // subsidyAccessRecordId is passed under "item_id".
                intent.putExtra("item_id", mDataList.get(position).subsidyAccessRecordId);
                startActivity(intent);
            }
        });
        mReviewListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Appends the next page using the filters already in mParams and the current
                // mCurrentPage.
                getDataList(true);
            }
        });
        mReviewListAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }

    private void initEvent() {
        mClientReviewListRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each radio button maps to a satisfaction code and label; an id not listed keeps
                // the previous code but still reloads.
                switch (checkedId) {
                    case R.id.client_review_list_rb_all:
                        mReviewLeve = "0";
                        mReviewLeveStr = "全部";
                        break;
                    case R.id.client_review_list_rb_bad:
                        mReviewLeve = "3";
                        mReviewLeveStr = "不满意";
                        break;
                    case R.id.client_review_list_rb_good:
                        mReviewLeve = "1";
                        mReviewLeveStr = "满意";
                        break;
                    case R.id.client_review_list_rb_ordinary:
                        mReviewLeve = "2";
                        mReviewLeveStr = "基本满意";
                        break;
                }
                // A filter change always restarts from page 1 with a cleared parameter map.
                getDataList(false);
            }
        });

        mClientReviewListSRL.setColorSchemeColors(Color.rgb(47, 223, 189));
        mClientReviewListSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Load-more is switched off while the list reloads, so a page cannot be appended
                // mid-refresh. onResponse and onFailure switch it back on.
                mReviewListAdapter.getLoadMoreModule().setEnableLoadMore(false);
                mCurrentPage = 1;
                getDataList(false);
            }
        });
        getDataList(false);
    }

    // 获取列表数据
    private void getDataList(boolean canLoadMore) {
        // A fresh load clears mParams so a filter that was dropped is not resent; for example,
        // after choosing "3" and then "0", the satisfaction key is gone, because the check below
        // only puts it back for a non-zero code.
        if (!canLoadMore) {
            mParams.clear();
            mCurrentPage = 1;
        }
        if (!"0".equals(mReviewLeve)) {
            mParams.put("satisfaction", mReviewLeve);
        }
        if (!TextUtils.isEmpty(mTargetId)) {
            mParams.put("recordUserId", mTargetId);
        }
        if (!TextUtils.isEmpty(mProjectId)) {
            mParams.put("subsidyId", mProjectId);
        }
        mParams.put("token", mToken);
        // Example: after two successful pages mCurrentPage is 3, so the next load-more sends
        // currentPage=3.
        mParams.put("currentPage", mCurrentPage + "");
        // The blocking dialog is shown only on fresh loads; load-more relies on the adapter's
        // footer.
        if (!canLoadMore) {
            mLoadingDialog = new AlertLoadingDialog(getContext());
            mLoadingDialog.builder().show();
        }

        VolleyUtils.getRequest(getContext(), HttpUrls.CLIENT_REVIEW_LIST, mParams, Request.Method.GET, 78,
                new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int whatFlag, String response) {
                // The dialog is dismissed before parsing, so it closes even if the response cannot
                // be read.
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                try {
                    mClientReviewListSRL.setRefreshing(false);
                    mReviewListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    ClientReviewListBean bean = mGson.fromJson(response, ClientReviewListBean.class);
                    // The page counter is raised only on a true result, so a failed page is asked
                    // for again with the same number.
                    if (bean.result) {
                        mCurrentPage++;
                        if (canLoadMore) {
                            // mDataList is the adapter's own list; addData appends and shows it.
                            mReviewListAdapter.addData(bean.data);
                        } else {
                            // A fresh load replaces all rows instead of appending them.
                            mDataList.clear();
                            mDataList.addAll(bean.data);
                            mReviewListAdapter.setList(mDataList);
                        }
                        // A page shorter than 10 rows is treated as the last one. For example, 7
                        // rows show the message and end load-more with its footer hidden, while 10
                        // rows call loadMoreComplete so the next scroll fetches another page. This
                        // also runs on fresh loads, so a short or empty first page shows the
                        // message.
                        if (bean.data.size() < 10) {
                            showMsg("没有更多了");
                            mReviewListAdapter.getLoadMoreModule().loadMoreEnd(true);
                        } else {
                            mReviewListAdapter.getLoadMoreModule().loadMoreComplete();
                        }
                    } else if (canLoadMore) {
                        mReviewListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                } catch (Exception e) {
                    Log.e("sdaw", "数据解析异常：" + e.getMessage());
                    if (canLoadMore) {
                        mReviewListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String reqUrl, int whatFlag, String message) {
                // On a network failure the message is shown and the spinner, load-more and dialog
                // are reset, while the page counter stays unchanged.
                showMsg(message);
                mClientReviewListSRL.setRefreshing(false);
                mReviewListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * The back button finishes the host activity. The save button opens the new-record screen for
     * the same target and also finishes the current activity, so this list is not left beneath it.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.header_tv_save:
                Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("age_id", mTargetId);
                intent.putExtra("action_tag", "client_review");
                intent.putExtra("sp_user_name", mTargetName);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }
}

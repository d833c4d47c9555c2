/*
 * Shows one project's manager and content taken from intent extras, plus a paged list of its
 * records fetched from the server and filtered by an evaluation radio group. onCreate binds views
 * and calls iniView, which builds the adapter, prepares the shared parameter map and loading
 * dialog, and loads page one for the "all" filter. Changing the filter reloads page one with the
 * new filter; scrolling to the list end calls getRecord again in load-more mode for the next page.
 * The fields mPag, mCurrentType, mParams and mDataList are shared by the request callbacks, which
 * compare the filter they were started with against mCurrentType so that replies for an old filter
 * are ignored. Header clicks either close the screen or open the project content screen or the
 * client review list.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ProjectRecordAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.SC105ProjectRecordBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectDetailActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.item_empty)
    RelativeLayout mEmptyView;

    @BindView(R.id.project_detail_record_tv_manager)
    TextView mProjectDetailRecordTvProjectManager;
    @BindView(R.id.project_detail_record_tv_content)
    TextView mProjectDetailRecordTvContent;
    @BindView(R.id.project_detail_record_tv_count)
    TextView mProjectDetailRecordTvCount;

    @BindView(R.id.project_detail_record_rg)
    RadioGroup mProjectDetailRecordRg;
    @BindView(R.id.project_detail_record_tv_client_review)
    TextView mProjectDetailClientReview;

    @BindView(R.id.project_detail_record_rv)
    RecyclerView mProjectDetailRecordRv;
    @BindView(R.id.project_detail_record_rv_client_review)
    RecyclerView mProjectDetailRecordRvClientReview;
    @BindView(R.id.project_detail_record_rb_all)
    RadioButton mProjectDetailRecordRbAll;
    @BindView(R.id.project_detail_record_rb_good)
    RadioButton mProjectDetailRecordRbGood;
    @BindView(R.id.project_detail_record_rb_general)
    RadioButton mProjectDetailRecordRbGeneral;
    @BindView(R.id.project_detail_record_rb_bad)
    RadioButton mProjectDetailRecordRbBad;
    @BindView(R.id.project_detail_record_rb_unRead)
    RadioButton mProjectDetailRecordRbUnRead;


    /**
     * Page number of the next request; reset to 1 on each refresh and advanced only after a
     * successful reply.
     */
    private int mPag;
    private ProjectDetailActivity mSelf;
    private AlertLoadingDialog mLoadingDialog;
    private ProjectRecordAdapter mProjectRecordAdapter;

    private String mToken;
    private Map<String, String> mParams;
    /**
     * Backing list handed to the adapter; item clicks read the record at the tapped position from
     * it.
     */
    private List<SC105ProjectRecordBean.DataBean> mDataList;
    private String mStationId;

    /**
     * Marks the unfiltered view; unlike the other four values it is never sent to the server.
     */
    private String EVALUATE_ALL = "all";
    /**
     * Values sent as the "evaluate" parameter for the good, normal, bad and unread filters
     * respectively.
     */
    private String EVALUATE_GOOD = "1";
    private String EVALUATE_NORMAL = "2";
    private String EVALUATE_BAD = "3";
    private String EVALUATE_UNREAD = "0";


    /**
     * Filter currently selected; request callbacks compare their own filter with it to detect
     * stale replies.
     */
    private String mCurrentType;
    /**
     * Page size threshold: a reply with fewer rows than this is treated as the last page.
     */
    private int DEFUALT_SIZE = 10;

    private String mProjectId;
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        iniView();
    }

    private void iniView() {
        mSelf = this;
        mHeaderTvTitle.setText("项目概况");
        // The project id is sent with every record request and passed on to both screens opened
        // from the header.
        mProjectId = getIntent().getStringExtra("projectId");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        String projectManager = getIntent().getStringExtra("projectManager");
        String content = getIntent().getStringExtra("content");
        mProjectDetailRecordTvProjectManager.setText("" + projectManager);
        mProjectDetailRecordTvContent.setText("" + content);
        mHeaderTvSave.setText("服务内容");

        // Hidden until the first refresh reply reports zero rows.
        mEmptyView.setVisibility(View.GONE);

        // Must run before the first getRecord, whose reply writes to mDataList and the adapter.
        initAdapter();

        // The parameter map and the loading dialog must exist before getRecord, which clears the
        // map and shows the dialog on a refresh.
        mParams = new HashMap<>();
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mCurrentType = EVALUATE_ALL;
        mLoadingDialog = new AlertLoadingDialog(mSelf);
        mLoadingDialog.builder();
        getRecord(mCurrentType, false);


        // Every filter change starts over at page 1 with a new mCurrentType; an id not listed in
        // the switch leaves the filter and the list unchanged.
        mProjectDetailRecordRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.project_detail_record_rb_all:
                        mCurrentType = EVALUATE_ALL;
                        getRecord(mCurrentType, false);
                        break;
                    case R.id.project_detail_record_rb_good:
                        mCurrentType = EVALUATE_GOOD;
                        getRecord(mCurrentType, false);
                        break;
                    case R.id.project_detail_record_rb_general:
                        mCurrentType = EVALUATE_NORMAL;
                        getRecord(mCurrentType, false);
                        break;
                    case R.id.project_detail_record_rb_bad:
                        mCurrentType = EVALUATE_BAD;
                        getRecord(mCurrentType, false);
                        break;
                    case R.id.project_detail_record_rb_unRead:
                        mCurrentType = EVALUATE_UNREAD;
                        getRecord(mCurrentType, false);
                        break;
                }
            }
        });

        // Only later check changes restyle a button, so the button checked at startup keeps its
        // layout styling until the selection moves.
        setSelectListener(mProjectDetailRecordRbAll);
        setSelectListener(mProjectDetailRecordRbGood);
        setSelectListener(mProjectDetailRecordRbGeneral);
        setSelectListener(mProjectDetailRecordRbBad);
        setSelectListener(mProjectDetailRecordRbUnRead);

    }

    /**
     * Checked buttons get 15 sp bold text and unchecked ones 14 sp normal, so the selected filter
     * stands out.
     */
    private void setSelectListener(final RadioButton radioButton) {
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    radioButton.setTextSize(15);
                    radioButton.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
                } else {
                    radioButton.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                    radioButton.setTextSize(14);
                }
            }
        });
    }


    private void initAdapter() {
        mDataList = new ArrayList<>();
        mProjectRecordAdapter = new ProjectRecordAdapter(R.layout.ad_project_record, mDataList);
        // A grid with one span, which lays out the records as a single column.
        mProjectDetailRecordRv.setLayoutManager(new GridLayoutManager(mSelf, 1));
        mProjectDetailRecordRv.setAdapter(mProjectRecordAdapter);
        // Opens the record detail for the tapped row, identified by its WORKORDER_ID, with item
        // type "1".
        mProjectRecordAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(mSelf, UnReadMessageItemDetailActivity.class);
                intent.putExtra("item_id", mDataList.get(position).WORKORDER_ID);
                intent.putExtra("item_type", "1");
                intent.putExtra("title", "记录详情");
                startActivity(intent);
            }
        });
        // Fetches the next page with the filter that is current at the moment loading starts.
        mProjectRecordAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRecord(mCurrentType, true);
            }
        });
        // With auto load more on, reaching the list end triggers the listener without a tap.
        mProjectRecordAdapter.getLoadMoreModule().setAutoLoadMore(true);

    }

    private void getRecord(String evaluateType, boolean isLoadMore) {
        // Clearing first keeps an "evaluate" value from an earlier filter out of an "all" request.
        mParams.clear();
        // Load-more requests keep mPag and show no dialog; only a refresh resets the page and
        // blocks the screen.
        if (!isLoadMore) {
            //刷新
            mPag = 1;
            mLoadingDialog.show();
        }
        // Example: the good filter on a refresh sends evaluate=1 with currentPage=1; the "all"
        // filter sends no evaluate key at all.
        if (!EVALUATE_ALL.equals(evaluateType)) {
            mParams.put("evaluate", evaluateType);
        }
        mParams.put("token", mToken);
        mParams.put("subsidyId", mProjectId);
        mParams.put("workorder_status", "2");
        mParams.put("currentPage", mPag + "");
        mParams.put("STATION_ID", mStationId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.PROJECT_RECORD, mParams, Request.Method.POST, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String TAG, int code, String result) {
                // A response for a filter that is no longer selected is ignored.
                if (!evaluateType.equals(mCurrentType)) {
                    return;
                }
                mLoadingDialog.hide();
                // The parsed result flag decides whether data is used or the server's msg is
                // shown.
                SC105ProjectRecordBean sc105ProjectRecordBean = mGson.fromJson(result, SC105ProjectRecordBean.class);
                if (sc105ProjectRecordBean.result) {
                    // Advanced only when the server returns a page, never in onFailure.
                    mPag++;
                    if (isLoadMore) {
                        // Load-more appends the new page; a refresh replaces the backing list and
                        // shows the empty view only when page one has zero rows.
                        mProjectRecordAdapter.addData(sc105ProjectRecordBean.data);
                    } else {
                        mDataList.clear();
                        mDataList.addAll(sc105ProjectRecordBean.data);
                        mProjectRecordAdapter.setList(mDataList);
                        mEmptyView.setVisibility(View.GONE);
                        if (sc105ProjectRecordBean.data.size() == 0) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    // Example: 7 rows is below 10, so loading ends and "no more" is shown; 10 rows
                    // completes this load and allows the next page to be requested.
                    if (sc105ProjectRecordBean.data.size() < DEFUALT_SIZE) {
                        mProjectRecordAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mProjectRecordAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // On a server-side failure only a load-more is marked failed so it can be
                    // retried; mPag is unchanged, so the retry asks for the same page.
                    if (isLoadMore) {
                        mProjectRecordAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    showMsg(sc105ProjectRecordBean.msg);
                }
            }

            @Override
            public void onFailure(String TAG, int code, String result) {
                // The dialog is hidden even for a stale request, but the load-more state is marked
                // failed only when the filter still matches.
                mLoadingDialog.hide();
                if (isLoadMore && evaluateType.equals(mCurrentType)) {
                    mProjectRecordAdapter.getLoadMoreModule().loadMoreFail();
                }
                showMsg(result);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_title, R.id.header_tv_save, R.id.project_detail_record_tv_client_review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                // The back entry closes the screen; the title view is listed in the annotation but
                // has no case, so tapping it does nothing.
                finish();
                break;
            case R.id.header_tv_save:
                //点击查看项目内容
                Intent intent = new Intent(mSelf, SC105ProjectContentActivity.class);
                intent.putExtra("projectId", mProjectId);
                startActivity(intent);
                break;
            case R.id.project_detail_record_tv_client_review:
                // Opens the host screen with action tag client_review_list and the project id as
                // item_id.
                Intent clientReviewIntent = new Intent(mSelf, HostFragmentActivity.class);
                clientReviewIntent.putExtra("action_tag","client_review_list");
                clientReviewIntent.putExtra("item_id",mProjectId);
                startActivity(clientReviewIntent);
                break;
        }
    }


}

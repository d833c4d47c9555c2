/*
 * Shows a paged list of projects fetched from the server, and either hands a tapped project back
 * to a waiting screen or opens its management screen. onCreate binds the views, then initView
 * reads the token and user ids from shared preferences and the mode flag from the intent.
 * initAdapter then wires the adapter, the load-more and click listeners, shows the loading dialog
 * and requests the first page. getProjectDetail serves both the first load and each load-more.
 * Those calls share mParams and mCurrentPage: a first load resets the page to 1, and each
 * successful response moves it forward so the next load-more asks for the following page.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.ProjectListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.base.bean.ProjectBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppFunctionManage;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ProjectListActivity extends BaseActivity {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.project_list_rv)
    RecyclerView mProjectListRv;

    /**
     * Reused by every request and cleared at the start of getProjectDetail, so it must exist
     * before the first call.
     */
    private Gson mGson = new Gson();
    private Map<String, String> mParams;
    private ProjectListActivity mSelf;
    private String mToken;
    private String mCurrentStationId;
    /**
     * True means a tap returns the project via EventBus and closes the screen; false means a tap
     * opens ProjectManageActivity.
     */
    private boolean mIsSelectProject;
    private String mCurrentUserId;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Backing list handed to the adapter; item clicks read the tapped project from it by position.
     */
    private List<ProjectBean.DataBean> mProjectList = new ArrayList<>();
    private ProjectListAdapter mProjectAdapter;
    /**
     * Next page number to request; set to 1 on a first load and increased by one after each
     * successful response.
     */
    private int mCurrentPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding looks views up in the inflated layout, so it has to run after
        // setContentView, and initView has to run after the binding because it writes to
        // mHeaderTvTitle.
        setContentView(R.layout.activity_project_list);
        ButterKnife.bind(this);
        //状态栏颜色
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("项目列表");
        mSelf = this;
        // The token and user id are sent as parameters with every list request.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mCurrentStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        // Defaults to false when the extra is missing, which selects the open-detail behaviour.
        mIsSelectProject = getIntent().getBooleanExtra("joined_project_list", false);//决定是进项目详情页，还是参加项目页
        initAdapter();
    }

    private void initAdapter() {
        mProjectAdapter = new ProjectListAdapter(R.layout.adapter_project_list, mProjectList);
        // Shown in place of the rows while the adapter holds no items, sized to fill the list
        // area.
        View emptyView = getLayoutInflater().inflate(R.layout.item_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mProjectAdapter.setEmptyView(emptyView);
        mProjectListRv.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
        mProjectAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Passes true so the page counter is not reset and the new rows are appended.
                getProjectDetail(true);
            }
        });
        mProjectAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mProjectListRv.setAdapter(mProjectAdapter);
        mProjectAdapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // In pick mode the project name and SUBSIDY_ID go out in a PROJECT_SELECT event,
                // and the screen closes without any permission check.
                if(mIsSelectProject) {
                    EventBus.getDefault().post(new RefreshRecordEvent(EventBusConfig.PROJECT_SELECT,
                            mProjectList.get(position).PLAN_NAME,
                            mProjectList.get(position).SUBSIDY_ID));
                    finish();
                }
                else {
                    // Opening project details requires the project-manage function; without it a
                    // message tells the user they lack permission and nothing is opened.
                    if(!AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_PROJECT_MANAGE)) {
                        showMsg("您无权限查看项目相关信息，如有疑问请联系管理员");
                        return;
                    }
                    // Copies fields of the tapped project into extras for ProjectManageActivity
                    // under the keys that screen reads.
                    Intent intent = new Intent(mSelf, ProjectManageActivity.class);
                    intent.putExtra("title", mProjectList.get(position).PLAN_NAME);
                    intent.putExtra("action_tag", mProjectList.get(position).TYPE);
                    intent.putExtra("sp_station_address", mProjectList.get(position).YLZIDUAN2);
                    intent.putExtra("sp_station_id", mProjectList.get(position).SUBSIDY_ID);
                    intent.putExtra("sp_station_name", mProjectList.get(position).STATION_ADDRESS);
                    intent.putExtra("content", mProjectList.get(position).INTRODUCE);
                    startActivity(intent);
                }
            }
        });
        mLoadingDialog = new AlertLoadingDialog(mSelf);
        // The dialog is shown once here and dismissed in both the success and the failure
        // callback.
        mLoadingDialog.builder().show();
        mParams = new HashMap<>();
        // First load: requests page 1 and replaces the list contents.
        getProjectDetail(false);//主数据
    }

    /**
     * Builds the page, token and user id query, sends a GET to PROJECT_LIST, and either replaces
     * the list or appends to it depending on isLoadMore.
     */
    private void getProjectDetail(final boolean isLoadMore) {
        if(!isLoadMore) {
            mCurrentPage = 1;
        }
        // Clearing first keeps keys from an earlier request from leaking into this one.
        mParams.clear();
        mParams.put("currentPage", "" + mCurrentPage);
        mParams.put("token", mToken);
        mParams.put("userId", mCurrentUserId);
        VolleyUtils.getRequest(mSelf, HttpUrls.PROJECT_LIST, mParams
                , Request.Method.GET, 12, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int type, String response) {
                        // Safe to call on load-more responses too, when the dialog has already
                        // been dismissed.
                        mLoadingDialog.dismiss();
                        try {
                            ProjectBean bean = mGson.fromJson(response, ProjectBean.class);
                            // When result is false the page counter and the list stay as they
                            // were.
                            if(bean.result) {
                                // For example, a first load sends currentPage=1, and success sets
                                // the counter to 2 for the next load-more.
                                mCurrentPage ++;
                                if(isLoadMore) {
                                    mProjectAdapter.addData(bean.data);
                                }
                                else {
                                    // A first load replaces everything, so a refresh does not keep
                                    // rows from earlier pages.
                                    mProjectList.clear();
                                    mProjectList.addAll(bean.data);
                                    mProjectAdapter.setList(mProjectList);
                                }
                                //不足一页，说明已加载完
                                if(null != bean.data && bean.data.size() < 10) {
                                    mProjectAdapter.getLoadMoreModule().loadMoreEnd();
                                    showMsg("没有更多了");
                                }
                                else {
                                    mProjectAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        }
                        catch(Exception e) {
                            // Parse errors are only logged; the list and the load-more state are
                            // left as they were.
                            LogUtils.e("项目列表解析异常", "异常原因：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String tag, int type, String message) {
                        mLoadingDialog.dismiss();
                        // Only a load-more request marks the load-more footer as failed; a failed
                        // first load just shows the server message.
                        if(isLoadMore) {
                            mProjectAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        showMsg(message);
                    }
        });
    }


    @OnClick(R.id.header_ll_back)
    public void onViewClicked(View view) {
        // Only the header back button is routed here, and it closes the screen.
        switch(view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
        }
    }

}

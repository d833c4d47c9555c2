/*
 * Shows a paged, filterable list of reimbursement records fetched from the server, with
 * multi-select money totals and export of the loaded rows. The flow runs like this: onCreateView
 * inflates the layout once, then initDataView registers for EventBus, fills the filter options,
 * builds the adapter and requests page 1. getReimburseList reads every filter straight from the
 * bound views on each call. The search button, the status radio group and the two EventBus
 * handlers reset mCurrentPage to 1 and reload, while scrolling to the end appends the next page.
 * Every request clears the current selection, and the adapter then reports each item's selection
 * change back through selectPosition.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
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
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.bean.MyReimbursementListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ExcelUtils;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the adapter's SelectListener so each item checkbox change arrives in selectPosition
 * with that item's amount string.
 */
public class ReimburseManageFragment extends MyBaseFragment implements ReimbursementListAdapter.SelectListener {
    /**
     * Set in onCreateView before initDataView runs, so it is already non-null when initAdapter
     * registers it as the adapter's select listener.
     */
    private ReimburseManageFragment mSelf;
    private Unbinder unbinder;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.reimbursement_manage_ed_name)
    EditText mReimbursementManageEdName;
    @BindView(R.id.reimbursement_manage_tv_startTime)
    TextView mReimbursementManageTvStartTime;
    @BindView(R.id.reimbursement_manage_tv_company)
    TextView mReimbursementManageTvCompany;
    @BindView(R.id.reimbursement_manage_tv_department)
    TextView mReimbursementManageTvDepartment;
    @BindView(R.id.reimbursement_manage_rv_list)
    RecyclerView mReimbursementManageRv;
    /**
     * Status filter; its checked-change listener maps each button to mSelectedStatus and reloads
     * from page 1.
     */
    @BindView(R.id.reimbursement_manage_rg_status)
    RadioGroup mReimbursementManageRgStatus;
    @BindView(R.id.reimbursement_manage_rb_all)
    RadioButton mReimbursementManageRbAll;
    /**
     * Shows the page number just fetched and the server's total record count.
     */
    @BindView(R.id.reimbursement_manage_tv_count)
    TextView mReimbursementManageTvCount;
    /**
     * Shows the server-side sum of all matching records; it is updated only on refresh requests,
     * which are the ones that send sumFlag.
     */
    @BindView(R.id.reimbursement_manage_tv_total)
    TextView mReimbursementManageTvTotal;
    @BindView(R.id.reimbursement_manage_tv_endTime)
    TextView mReimbursementManageTvEndTime;
    /**
     * Select-all box; checking it sums every loaded item, and unchecking it clears the selection
     * and zeroes the selected total.
     */
    @BindView(R.id.reimbursement_manage_cb_all)
    CheckBox mReimbursementManageCbAll;
    @BindView(R.id.reimbursement_manage_tv_selected_total)
    TextView mReimbursementManageTvSelectedTotal;

    /**
     * The token is read from shared preferences in initDataView and sent with every list request.
     */
    private String mToken, mUserId;
    /**
     * Null means no status filter; otherwise it is one of "fail", "review", "finish" or
     * "complete", sent as auditingResult.
     */
    private String mSelectedStatus;
    /**
     * Option lists for the company and department popups, filled in initDataView.
     */
    private ArrayList<String> mCenterList, mDepartmentList;
    /**
     * Backing list shared by reference with the adapter: a refresh replaces its contents and
     * load-more appends to it; export, select-all and item clicks also read it.
     */
    private List<MyReimbursementListBean.DataBean.ReimbursementListBean> mReimbursementList;
    private ReimbursementListAdapter mReimbursementListAdapter;
    /**
     * Reused request parameter map, cleared at the start of every request so filters from the
     * previous call do not carry over.
     */
    private HashMap<String, String> mParams;
    private Gson mGson = new Gson();
    /**
     * Next page to request: a refresh resets it to 1, and each successful response increments it,
     * so load-more asks for the following page.
     */
    private int mCurrentPage = 1;
    /**
     * Shown only for refresh requests and dismissed in both the success and failure callbacks.
     */
    private AlertLoadingDialog mLoadingDialog;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Passed to the adapter constructor and to the detail screen on item click.
     */
    private boolean mIsReviewer;

    private static String IMG_CACHE = "CACHE";
    private static String REIMBURSEMENT_NAME = "日常报销单";
    /**
     * Labels offered in the company and department popups; choosing CENTER_SZ as company clears
     * the department text.
     */
    private static String DEPARTMENT_OTHER = "深圳总部";
    private static String CENTER_SZ = "样例康养服务公司";
    private static String CENTER_SC = "样例康养服务公司东区分部";
    private static String CENTER_SC_TEAM = "东区样例义工队";
    private static String CENTER_XF = "样例康养服务公司西区分部";
    private static String CENTER_XF_TEAM = "西区样例义工团";
    private static String DEPARTMENT_HOSPITAL = "住养部";
    private static String DEPARTMENT_HOME = "居家服务部";
    /**
     * Type ids and display labels; initDataView sets mCurrentTypeId and mCurrentType from the
     * daily pair.
     */
    private static String REIMBURSEMENT_TYPE_ID_MONEY = "money";
    private static String REIMBURSEMENT_TYPE_MONEY = "用款申请单";
    private static String REIMBURSEMENT_TYPE_ID_BUDGET = "budget";
    private static String REIMBURSEMENT_TYPE_BUDGET = "预算申请单";
    private static String REIMBURSEMENT_TYPE_ID_DAILY = "daily";
    private static String REIMBURSEMENT_TYPE_DAILY = "日常报销单";
    private static String REIMBURSEMENT_TYPE = "daily";

    private String mCurrentTypeId;//当前报销单类型id
    private String mCurrentType;
    private static String PROJECT_DAILY = "日常报销";
    private static String PROJECT_SC_YANGGUANGJIAYUAN_2022 = "2022年阳光家园计划";
    private static String PROJECT_SC_105 = "建档立卡贫困重度失能残疾人居家照护和日间照料服务";
    private static String PROJECT_XF_SHILAOHUA = "信丰适老化改造";
    private static String PROJECT_CF_YANGGUANGJIAYUAN_2021 = "2021年度阳光家园计划--智力精神和重度残疾人居家托养服务";

    private String mSelectedProject;//所选项目名称
    private String mSelectedDepartment;
    private static ReimburseManageFragment mInstance;
    private View mRootView;
    /**
     * Running sum of selected amounts: selectPosition adds or subtracts from it, addAllMoney
     * overwrites it with the rounded sum of all loaded items, and it returns to 0 on every fetch
     * and on unchecking select-all.
     */
    private double mSelectedTotalMoney;
    /**
     * Scratch accumulator for addAllMoney, reset to 0 at the start of each call.
     */
    private double mAllMoney;
    private String mIsInvoice;

    /**
     * Puts the content string under "fragment_content" and also keeps the new fragment in the
     * static mInstance, which each call overwrites.
     */
    public static ReimburseManageFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("fragment_content", content);
        mInstance = new ReimburseManageFragment();
        mInstance.setArguments(args);
        return mInstance;
    }

    /**
     * Returns null because this fragment inflates its own layout in the overridden onCreateView
     * instead of through this hook.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Inflates and initialises the layout only on the first call and caches it in mRootView. Later
     * calls reuse the cached view, first detaching it from its old parent, because a view that
     * already has a parent cannot be added to another one.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == mRootView) {
            mSelf = this;

            mRootView = inflater.inflate(R.layout.fragment_reimbursement_manage, container, false);
            // Views must be bound before initDataView, which sets text and listeners on them right
            // away.
            ButterKnife.bind(this, mRootView);
            initDataView(savedInstanceState);
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Runs on every call, including the first, and the Unbinder from this bind is the one
        // kept.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * 通过接收EventBus发出的消息刷新报销列表
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRecord(RefreshRecordEvent event) {
        if (EventBusConfig.REFRESH_REIMBURSEMENT_MANAGE_LIST
                .equals(event.ActionTAG)) {
            //刷新报销列表
            mCurrentPage = 1;
            getReimburseList(false, mCurrentType);

        }
    }

    /**
     * Same reload as refreshRecord, but for RefreshDataEvent posts carrying the same tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshDataEvent event) {
        if (EventBusConfig.REFRESH_REIMBURSEMENT_MANAGE_LIST.equals(event.ActionTAG)) {
            //刷新报销单列表
            mCurrentPage = 1;
            getReimburseList(false, mCurrentType);
        }
    }

    /**
     * Pairs with the registration in initDataView. Because the root view is cached across view
     * recreations, the subscription lasts for the fragment's whole life rather than the view's.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Order matters here: mIsReviewer must be set before initAdapter passes it to the adapter, and
     * initAdapter must run before the first getReimburseList, which uses the list, the adapter and
     * the loading dialog.
     */
    private void initDataView(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mHeaderTvTitle.setText("日常报销申请");
        mHeaderTvSave.setText("导出");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mIsReviewer = true;
        mCenterList = new ArrayList<>();
        mCenterList.add(CENTER_SZ);
        mCenterList.add(CENTER_SC);
        mCenterList.add(CENTER_XF);
        mCenterList.add(CENTER_SC_TEAM);
        mCenterList.add(CENTER_XF_TEAM);
        mDepartmentList = new ArrayList<>();
        mDepartmentList.add(DEPARTMENT_OTHER);
        mDepartmentList.add(DEPARTMENT_HOSPITAL);
        mDepartmentList.add(DEPARTMENT_HOME);
        mCurrentTypeId = REIMBURSEMENT_TYPE_ID_DAILY;
        mCurrentType = REIMBURSEMENT_TYPE_DAILY;
        mParams = new HashMap<>();
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder();

        // Any status change resets to page 1 and reloads. RadioGroup fires this only on a real
        // change, so the setChecked in reset reloads only when the status was not already "all".
        mReimbursementManageRgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.reimbursement_manage_rb_all:
                        mSelectedStatus = null;
                        break;
                    case R.id.reimbursement_manage_rb_fail:
                        mSelectedStatus = "fail";
                        break;
                    case R.id.reimbursement_manage_rb_review:
                        mSelectedStatus = "review";
                        break;
                    case R.id.reimbursement_manage_rb_finish:
                        mSelectedStatus = "finish";
                        break;
                    case R.id.reimbursement_manage_rb_complete:
                        mSelectedStatus = "complete";
                        break;
                }
                mCurrentPage = 1;
                getReimburseList(false, mCurrentType);
            }
        });
        initAdapter();
        getReimburseList(false, mCurrentType);
    }

    /**
     * One handler for all clickable header and filter views, dispatched by view id.
     */
    @OnClick({R.id.header_ll_back, R.id.reimbursement_manage_tv_search, R.id.reimbursement_manage_tv_reset,
            R.id.reimbursement_manage_tv_startTime, R.id.reimbursement_manage_tv_endTime, R.id.reimbursement_manage_tv_company,
            R.id.reimbursement_manage_tv_department, R.id.header_tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.header_tv_save:
                //导出
                listToExcel();
                break;
            // Reloads from page 1; getReimburseList picks up the current name, date, company and
            // department text.
            case R.id.reimbursement_manage_tv_search:
                //搜索
                mCurrentPage = 1;
                getReimburseList(false, mCurrentType);
                break;
            case R.id.reimbursement_manage_tv_reset://重置

                reset();
                break;
            // The callback does nothing; the chosen date matters only through the text view passed
            // in, which getReimburseList reads when building the request.
            case R.id.reimbursement_manage_tv_startTime://开始时间
                PlaceSelectUtil.initTimePicker(getContext(), mReimbursementManageTvStartTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String date) {

                    }
                }, "day");
                break;
            case R.id.reimbursement_manage_tv_endTime://结束时间
                PlaceSelectUtil.initTimePicker(getContext(), mReimbursementManageTvEndTime, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String date) {

                    }
                }, "day");
                break;
            // Choosing CENTER_SZ clears the department text, so a department left over from an
            // earlier selection is not sent with it.
            case R.id.reimbursement_manage_tv_company://公司
                PopUtil.showSelectPop(mReimbursementManageTvCompany, getActivity(), "请选择公司", mCenterList, new PopUtil.PopListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onSelected(String selected) {

                        if (CENTER_SZ.equals(selected)) {
                            mReimbursementManageTvDepartment.setText("");
                        }
                    }
                });
                break;
            case R.id.reimbursement_manage_tv_department://部门
                // No extra handling after selection; the department is read back from the text
                // view on the next search.
                PopUtil.showSelectPop(mReimbursementManageTvDepartment, getActivity(), "请选择部门司", mDepartmentList, new PopUtil.PopListener() {
                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onSelected(String selected) {


                    }
                });
                break;
        }
    }

    /**
     * 将表格数据导出到Excel
     */
    private void listToExcel() {
        String mFileName = "test";
        File mDirectory = new File(Environment.getExternalStorageDirectory() + "/at", mFileName);
        String mFilePath = mDirectory.getPath();
        // The "at" folder is created first; ExcelUtils writes into it but does not create it.
        mDirectory.getParentFile().mkdirs();
        try {
            ExcelUtils.writeTagToExcel(mFilePath, mReimbursementList);
        } catch (RuntimeException e) {
            showMsg("导出失败");
        }
    }

    /**
     * Clears the filter fields and checks the "all" status button. It does not fetch by itself; a
     * reload happens only through the radio group listener, when the status actually changes.
     */
    private void reset() {
        mCurrentPage = 1;
        mReimbursementManageEdName.setText("");
        mReimbursementManageTvCompany.setText("");
        mReimbursementManageTvDepartment.setText("");
        mReimbursementManageTvDepartment.setText("");
        mReimbursementManageTvStartTime.setText("");
        mReimbursementManageTvEndTime.setText("");
        mReimbursementManageRbAll.setChecked(true);
    }

    /**
     * Creates the list and an adapter that holds the same list instance, so later changes made
     * through mReimbursementList show up after an adapter notify or setList.
     */
    private void initAdapter() {
        mReimbursementList = new ArrayList<>();
        mReimbursementListAdapter = new ReimbursementListAdapter(R.layout.adapter_reimburse_daily_item, mReimbursementList, mIsReviewer);
        mReimbursementManageRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mReimbursementManageRv.setAdapter(mReimbursementListAdapter);
        View view = getLayoutInflater().inflate(R.layout.item_empty, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mReimbursementListAdapter.setEmptyView(view);
        // Load-more requests skip the loading dialog and sumFlag, and append the next page to the
        // list.
        mReimbursementListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getReimburseList(true, mCurrentType);
            }
        });
        // Loads the next page automatically when the user scrolls to the end, but not when the
        // first page is too short to fill the screen.
        mReimbursementListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        //当前项未铺满，禁用自动加载更多
        mReimbursementListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        mReimbursementManageRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mReimbursementManageRv.setAdapter(mReimbursementListAdapter);
        // The position indexes mReimbursementList directly, which works because the adapter shares
        // that list; the detail screen receives the record's reimbursementId and the reviewer
        // flag.
        mReimbursementListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_detail");
                intent.putExtra("item_id", mReimbursementList.get(position).reimbursementId);
                intent.putExtra("reimbursement_is_reviewer", mIsReviewer);
                startActivity(intent);

            }
        });
        mReimbursementListAdapter.setSelectListener(mSelf);

        // getReimburseList unchecks this box programmatically, which also lands here when it was
        // checked and clears the selection again.
        mReimbursementManageCbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //全选
                    mReimbursementListAdapter.selectAll();
                    addAllMoney();
                } else {
                    mReimbursementListAdapter.unSelectAll();
                    mSelectedTotalMoney = 0;
                    mReimbursementManageTvSelectedTotal.setText("￥ 0.00");
                }
            }
        });
    }

    /**
     * Builds the request from the current filters and selects the mode: a refresh (isLoadMore
     * false) sends sumFlag=Y, shows the dialog and replaces the list, while load-more does neither
     * and appends. Empty filter fields are left out of the request.
     */
    private void getReimburseList(boolean isLoadMore, String type) {
        mParams.clear();
        mParams.put("currentPage", "" + mCurrentPage);
        mParams.put("token", mToken);
        String name = mReimbursementManageEdName.getText().toString();
        if (!isLoadMore) {
            mParams.put("sumFlag", "Y");
        }
        if (!TextUtils.isEmpty(name)) {
            mParams.put("userName", name);
        }
        String department = mReimbursementManageTvDepartment.getText().toString();
        if (!TextUtils.isEmpty(department)) {
            mParams.put("departmentName", department);
        }
        String startTime = mReimbursementManageTvStartTime.getText().toString();
        if (!TextUtils.isEmpty(startTime)) {
            mParams.put("startTime", startTime);
        }
        String endTime = mReimbursementManageTvEndTime.getText().toString();
        if (!TextUtils.isEmpty(endTime)) {
            mParams.put("endTime", endTime);
        }

        String company = mReimbursementManageTvCompany.getText().toString();
        if (!TextUtils.isEmpty(company)) {
            mParams.put("company", company);
        }
        if (mSelectedStatus != null) {
            mParams.put("auditingResult", mSelectedStatus);
        }
        // Recreates the dialog if it is missing so the show and dismiss calls below have a target.
        if (mLoadingDialog == null) {
            mLoadingDialog = new AlertLoadingDialog(getContext());
            mLoadingDialog.builder();
        }
        if (!isLoadMore) {
            mLoadingDialog.show();
        }
        // Clears the selection before every request because the list contents are about to change
        // and the old selected total would no longer match them.
        mReimbursementListAdapter.unSelectAll();
        mSelectedTotalMoney = 0;
        mReimbursementManageCbAll.setChecked(false);
        mReimbursementManageTvSelectedTotal.setText("￥0.00");
        // Sends a GET request with task id 45; the JSON body arrives in userData, which is what
        // gets parsed.
        VolleyUtils.getRequest(getContext(), HttpUrls.REIMBURSEMENT_LIST, mParams, Request.Method.GET, 45, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String response, int taskid, String userData) {
                Log.e("sd", "结果：" + userData);
                mLoadingDialog.dismiss();
                try {
                    MyReimbursementListBean data = mGson.fromJson(userData, MyReimbursementListBean.class);
                    // When result is false on a refresh, nothing beyond dismissing the dialog
                    // happens, and the old rows stay on screen.
                    if (data.result) {
                        // Uses the page number before the increment below; a refresh requests page
                        // 1, shows "page 1", and leaves mCurrentPage at 2 for the next load-more.
                        mReimbursementManageTvCount.setText("第" + mCurrentPage + "页，共" + data.data.total + "条");
                        if (!isLoadMore) {
                            //刷新状态
                            if (!TextUtils.isEmpty(data.data.reimbursementTotal)) {
                                mReimbursementManageTvTotal.setText("￥" + data.data.reimbursementTotal);
                            } else {
                                mReimbursementManageTvTotal.setText("￥ 0.00");
                            }
                        }

                        // Incremented only on success, so a failed load-more retries the same
                        // page.
                        mCurrentPage++;
                        if (isLoadMore) {
                            mReimbursementList.addAll(data.data.reimbursementList);
                            mReimbursementListAdapter.notifyDataSetChanged();
                        } else {
                            // Replaces the contents of the shared list in place, then hands that
                            // same list to the adapter so it redraws.
                            mReimbursementList.clear();
                            mReimbursementList.addAll(data.data.reimbursementList);
                            mReimbursementListAdapter.setList(mReimbursementList);
                        }
                        //设置下数据数量，方便判定条目样式
                        mReimbursementListAdapter.setDataSize(mReimbursementList.size());
                        // Treats 10 as the page size. For example, 7 rows ends paging, while
                        // exactly 10 rows allows another request, which may come back empty and
                        // then end paging.
                        if (data.data.reimbursementList.size() < 10) {
                            mReimbursementListAdapter.getLoadMoreModule().loadMoreEnd();
                        } else {
                            mReimbursementListAdapter.getLoadMoreModule().loadMoreComplete();
                        }

                    } else if (isLoadMore) {
                        mReimbursementListAdapter.getLoadMoreModule().loadMoreFail();
                    }

                } catch (Exception e) {
                    showMsg(e.getMessage());
                    if (isLoadMore) {
                        mReimbursementListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            }

            @Override
            public void onFailure(String response, int taskid, String errorMsg) {
                mLoadingDialog.dismiss();
                showMsg(errorMsg);
                if (isLoadMore) {
                    mReimbursementListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    public void selectPosition(int position, String money, boolean isSelected) {
        try {
            double showMoney = Double.parseDouble(money);
            if (isSelected) {
                mSelectedTotalMoney += showMoney;
            } else {
                mSelectedTotalMoney -= showMoney;
            }
            BigDecimal bigDecimal = new BigDecimal(mSelectedTotalMoney);
            double money_s = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            mReimbursementManageTvSelectedTotal.setText("￥ " + money_s);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums lowercaseMoney over every loaded item, skipping any that fail to parse; for example,
     * "12.5", "abc" and "7.25" give 19.75. The rounded result becomes mSelectedTotalMoney, so
     * later deselects subtract from it.
     */
    private void addAllMoney() {
        mAllMoney = 0.00;
        for (int i = 0; i < mReimbursementList.size(); i++) {
            try {
                double showMoney = Double.parseDouble(mReimbursementList.get(i).lowercaseMoney);
                mAllMoney += showMoney;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        BigDecimal bigDecimal = new BigDecimal(mAllMoney);
        mSelectedTotalMoney = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        mReimbursementManageTvSelectedTotal.setText("￥ " + mSelectedTotalMoney);

    }
}

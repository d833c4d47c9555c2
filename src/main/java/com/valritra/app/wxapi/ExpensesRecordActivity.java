/*
 * Shows one month of the user's bill records as a paged list, with spending and income totals,
 * filtered by a radio tab: all, recharge or consume. onCreate builds the adapter and loading
 * dialog, then initView reads the stored user id, type and token, sets the month label to the
 * current month and sends the first request. Tab switches, month picks and scrolling to the list
 * end all call getRecordsList. It rebuilds the shared request map from the current tab, month
 * label and page, then either replaces the list or appends to it. The page counter and the data
 * list are shared by all these calls.
 */
package com.valritra.app.wxapi;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.valritra.app.adapter.BilListAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.BilBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值记录
 */
public class ExpensesRecordActivity extends BaseActivity {
    @BindView(R.id.money_record_rb_recharge)
    RadioButton mMoneyRecordRbRecharge;
    @BindView(R.id.money_record_rb_expense)
    RadioButton mMoneyRecordRbExpense;
    @BindView(R.id.money_record_rg_money_record)
    RadioGroup mMoneyRecordRgMoneyRecord;
    @BindView(R.id.money_record_tv_day)
    TextView mMoneyRecordTvDay;
    @BindView(R.id.money_record_tv_money)
    TextView mMoneyRecordTvMoney;
    @BindView(R.id.momey_record_rv)
    RecyclerView mMomeyRecordRv;
    /**
     * Context for the dialog, layout manager, picker and requests; it already holds this activity
     * when initAdapter runs.
     */
    private ExpensesRecordActivity mSelf = this;
    private Gson mGson;
    private boolean isRecharge = true;
    private BilListAdapter mBilListAdapter;
    //    接口返回模型
    private List<BilBean.BillListDTO> mDataList;
    //    请求参数
    private Map<String, String> mParams = new HashMap<>();

    /**
     * These are read once from shared preferences in initView and sent with every bill request;
     * the user type is mapped before it is stored here.
     */
    private String mCurrentUserId;
    private String mCurrentUserType;
    private String mToken;
    //    加载中
    private AlertLoadingDialog mAlertLoadingDialog;
    //    当前页数
    private int mCurrentPage;
    //    标识选择哪个种类 recharge充值、consume消费、all全部
    private String mBillRecordType;

    /**
     * initAdapter must run before initView, because initView sends the first request and its
     * callback uses the adapter, data list and loading dialog built there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenses_record);
        ButterKnife.bind(this);
        initAdapter();
        initView();
        setStatusBarTextColor(true);
    }

    /**
     * The loading dialog is shown only here, and whichever request finishes first dismisses it.
     * The one-column grid is backed by mDataList, which a fresh load clears and refills before
     * passing it to setList.
     */
    private void initAdapter() {
        mAlertLoadingDialog = new AlertLoadingDialog(mSelf);
        mAlertLoadingDialog.builder().show();
        mDataList = new ArrayList<>();
        mBilListAdapter = new BilListAdapter(R.layout.adapter_bill_list, mDataList);
        mMomeyRecordRv.setLayoutManager(new GridLayoutManager(mSelf, 1));
        mMomeyRecordRv.setAdapter(mBilListAdapter);
        mBilListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        //        上拉加载
        mBilListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loads the next page; mCurrentPage was already advanced by the previous successful
                // response.
                getRecordsList(true);
            }
        });
//        开启自动加载
        mBilListAdapter.getLoadMoreModule().setAutoLoadMore(true);
    }

    private void initView() {
        mSelf = this;
        mGson = new Gson();
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mCurrentUserType = SharePrefsUtil.getInstance().getString("sp_userType");
        // Any stored type other than filingUser is sent as user, including a missing value,
        // because equals on null gives false; filingUser is sent as elderUser.
        if ("filingUser".equals(mCurrentUserType)) {
            mCurrentUserType = "elderUser";
        } else {
            mCurrentUserType = "user";
        }

        mToken = SharePrefsUtil.getInstance().getString("sp_token");

        // The label keeps the first seven characters of the current date. getRecordsList turns
        // this label into the query's start and end times, so it must stay in a form
        // DateUtil.getFirstAndLastDate accepts.
        mMoneyRecordTvDay.setText(DateUtil.getCurrentDate(DateUtil.LONG_DATE_FORMAT).substring(0, 7));
        // The screen opens on the all filter at page 1.
        mBillRecordType = "all";
        getRecordsList(false);

        //        监听选项卡切换
        mMoneyRecordRgMoneyRecord.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab change restarts at page 1 and replaces the list. The all tab sends no
                // billRecordType at all; consume and recharge send their own name as the filter.
                switch (checkedId) {
                    case R.id.money_record_rb_expense://消费
                        mBillRecordType = "consume";
                        isRecharge = false;
                        getRecordsList(false);
                        break;
                    case R.id.money_record_rb_all://全部
                        isRecharge = true;
                        mBillRecordType = "all";
                        getRecordsList(false);
                        break;
                    case R.id.money_record_rb_recharge://充值
                        isRecharge = true;
                        mBillRecordType = "recharge";
                        getRecordsList(false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * @param isLoadMore 标识是否是加载更多 true 是 false 否
     */
    private void getRecordsList(boolean isLoadMore) {
        // A fresh load restarts at page 1. For example, the first load asks for page 1 and success
        // moves the counter to 2, so the next scroll asks for page 2 and leaves the counter at 3.
        if (!isLoadMore) {
            mCurrentPage = 1;
        }
        // The map is shared between calls, so it is cleared first; otherwise a billRecordType left
        // from an earlier tab would still be sent on the all tab.
        mParams.clear();
        if (!"all".equals(mBillRecordType)) {
            mParams.put("billRecordType", mBillRecordType);
        }
        // date[0] becomes startTime and date[1] becomes endTime, both taken from the month
        // currently shown in the label.
        String[] date = DateUtil.getFirstAndLastDate(mMoneyRecordTvDay.getText().toString().trim());
        mParams.put("elderuserId", mCurrentUserId);
        mParams.put("startTime", date[0]);
        mParams.put("endTime", date[1]);
        mParams.put("userType", mCurrentUserType);
        mParams.put("token", mToken);
        mParams.put("currentPage", mCurrentPage + "");

        VolleyUtils.getRequest(mSelf, HttpUrls.PERSONAL_BILL_LIST, mParams, Request.Method.GET, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String result) {
                        // The dialog is dismissed on every response, later pages included, before
                        // the body is parsed.
                        mAlertLoadingDialog.dismiss();
                        BilBean bilBean = mGson.fromJson(result, BilBean.class);
                        if (bilBean.code == 0) {
                            // The page advances only on code 0, so a refused or failed load-more
                            // asks for the same page again.
                            mCurrentPage++;

                            // A missing total is shown as 0 rather than the text null.
                            String sumConsumePrice = bilBean.sumPriceCount.consumePrice != null ? bilBean.sumPriceCount.consumePrice.toString() : "0";
                            String sumIncomePrice = bilBean.sumPriceCount.incomePrice != null ? bilBean.sumPriceCount.incomePrice.toString() : "0";
                            mMoneyRecordTvMoney.setText("支出￥" + sumConsumePrice + "  收入￥" + sumIncomePrice);

                            // A load-more appends the new page to the items already shown. A fresh
                            // load swaps the whole list, so results from an earlier tab or month
                            // disappear.
                            if (isLoadMore) {
                                mBilListAdapter.addData(bilBean.billList);
                            } else {
                                mDataList.clear();
                                mDataList.addAll(bilBean.billList);
                                mBilListAdapter.setList(mDataList);
                            }
                            // Ten items count as a full page. A page of 7 ends load-more and shows
                            // the no-more message; a page of 10 marks the load complete, so the
                            // next scroll asks for the following page. A fresh load with fewer
                            // than 10 items also ends load-more.
                            if (bilBean.billList.size() < 10) {
                                mBilListAdapter.getLoadMoreModule().loadMoreEnd();
                                showMsg("没有更多了");
                            } else {
                                mBilListAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                        } else if (isLoadMore) {
                            // A non-zero code on a fresh load leaves the current list and totals
                            // unchanged. Only a load-more reports the failure to the adapter.
                            mBilListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestCode, String result) {
                        // The error text is shown. A failed fresh load keeps the previous list,
                        // and a failed load-more is marked failed without moving the page counter.
                        showMsg(result);
                        mAlertLoadingDialog.dismiss();
                        if (isLoadMore) {
                            mBilListAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }
                });
    }


    /**
     * Clicks on the back header and the month row arrive here through the click bindings, and the
     * branch is chosen by view id.
     */
    @OnClick({R.id.header_ll_back, R.id.money_record_ll_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back://返回
                finish();
                break;
            case R.id.money_record_ll_day://时间
                // The picker runs in month mode. Its callback keeps the first seven characters of
                // the chosen time and reloads from page 1 under the current tab.
                PlaceSelectUtil.initTimePicker(mSelf, mMoneyRecordTvDay,
                        new PlaceSelectUtil.TimePickerListener() {
                            @Override
                            public void onTimeSelected(String time) {
                                mMoneyRecordTvDay.setText(time.substring(0, 7));
                                getRecordsList(false);
                            }
                        }, "month");
                break;
            default:
                break;
        }
    }
}

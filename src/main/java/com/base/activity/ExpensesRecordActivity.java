/*
 * Shows one month of recharge or expense records for the stored user, with a count and a total.
 * The radio group chooses the record kind and the month label chooses the month. Either change
 * calls getRecordsList, which posts the user id, month, user type and token to one of two URLs and
 * parses the reply into a BilBean. The list then gets a new adapter and the summary labels are
 * filled. mIsRecharge remembers the chosen kind so that a month change reloads the same kind. The
 * month label's text is both what the user sees and the query parameter.
 */
package com.base.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.adapter.BilListAdapter;
import com.base.bean.BilBean;
import com.base.utils.PlaceSelectUtil;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.utils.DateUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class ExpensesRecordActivity extends BaseActivity {

    @BindView(R.id.money_record_rb_recharge)
    RadioButton mMoneyRecordRbRecharge;
    @BindView(R.id.money_record_rb_expense)
    RadioButton mMoneyRecordRbExpense;
    @BindView(R.id.money_record_rg_money_record)
    RadioGroup mMoneyRecordRgMoneyRecord;
    @BindView(R.id.money_record_tv_day)
    TextView mMoneyRecordTvDay;
    @BindView(R.id.money_record_tv_count)
    TextView mMoneyRecordTvCount;
    @BindView(R.id.money_record_tv_money)
    TextView mMoneyRecordTvMoney;
    @BindView(R.id.momey_record_rv)
    RecyclerView mMomeyRecordRv;
    @BindView(R.id.money_record_tv_empty)
    TextView mMoneyRecordTvEmpty;
    private AlertLoadingDialog mAlertLoadingDialog;
    private Gson mGson;
    private String mCurrentUserId;
    private ExpensesRecordActivity mSelf;
    /**
     * Starts true to match the initial load of recharge records.
     */
    private boolean mIsRecharge = true;
    /**
     * The "0.00" pattern always prints two decimals: 3 becomes "3.00" and 12.5 becomes "12.50".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("0.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expenses_record);
        ButterKnife.bind(this);
        initView();
        setStatusBarTextColor(true);
    }

    private void initView() {
        mSelf = this;
        mGson = new Gson();
        // The user id is read once here and reused for every later query.
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        // Keeps only the first seven characters of the date, the same cut applied to picked dates,
        // so the label and query keep one shape.
        mMoneyRecordTvDay.setText(DateUtil.getCurrentDate(DateUtil.LONG_DATE_FORMAT).substring(0, 7));
        // The first load runs before the listener is attached, so it uses the default kind
        // directly.
        getRecordsList(mIsRecharge);
        mMoneyRecordRgMoneyRecord.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.money_record_rb_recharge:
                        mIsRecharge = true;
                        getRecordsList(mIsRecharge);
                        break;
                    case R.id.money_record_rb_expense:
                        mIsRecharge = false;
                        getRecordsList(mIsRecharge);
                        break;
                }
            }
        });
    }

    private void getRecordsList(final boolean isRecharge) {
        // Hides the empty notice from a previous query; it is shown again only if this result is
        // empty.
        mMoneyRecordTvEmpty.setVisibility(View.GONE);
        String url = isRecharge ? HttpUrls.RECHARFE_RECORD : HttpUrls.EXPENSE_RECORD;
        // A new loading dialog is built and stored for each call; both callbacks dismiss the
        // stored one.
        mAlertLoadingDialog = new AlertLoadingDialog(mSelf);
        mAlertLoadingDialog.builder().show();
        Map<String, String> map = new HashMap<>();
        map.put("userId", mCurrentUserId);
        // The month parameter is taken from the label text, so the label must already hold the
        // month to query.
        map.put("queryStartMonth", mMoneyRecordTvDay.getText().toString().trim());
        map.put("userType", SharePrefsUtil.getInstance().getString("sp_userType"));
        map.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        VolleyUtils.stringRequest(mSelf, url, map, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int what, String text) {
                        mAlertLoadingDialog.dismiss();
                        BilBean mBilBean = mGson.fromJson(text, BilBean.class);
                        if (mBilBean.result) {
                            // Each load builds a fresh adapter from the new data rather than
                            // updating the old one.
                            BilListAdapter mBilListAdapter = new BilListAdapter(mSelf, mBilBean.data, isRecharge);
                            mMomeyRecordRv.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL, false));
                            mMomeyRecordRv.setAdapter(mBilListAdapter);
                            // Any exception in the summary step is caught and ignored, so labels
                            // set before it keep their new text.
                            try {
                                // Null data counts as zero records, so the loops below do not run.
                                int count = mBilBean.data == null ? 0 : mBilBean.data.size();
                                if (isRecharge) {
                                    mMoneyRecordTvCount.setText("总充值" + count + "笔，合计：");
                                    double rechargefee = 0;
                                    for (int i = 0; i < count; i++) {
                                        // Example: fees "10", "5.5" and null add up to 15.5, which
                                        // is shown as "￥15.50".
                                        rechargefee += parseFee(mBilBean.data.get(i).RECHARGEFEE);
                                    }
                                    mMoneyRecordTvMoney.setText("￥" + mDecimalFormat.format(rechargefee));
                                } else {
                                    mMoneyRecordTvCount.setText("总消费" + count + "笔，合计：");
                                    double buyFee = 0;
                                    for (int i = 0; i < count; i++) {
                                        buyFee += parseFee(mBilBean.data.get(i).BUYFEE);
                                    }
                                    mMoneyRecordTvMoney.setText("￥" + mDecimalFormat.format(buyFee));
                                }
                                // The notice shows for null or empty data, after the adapter and
                                // summary labels have been set.
                                if (mBilBean.data == null || mBilBean.data.size() == 0) {
                                    mMoneyRecordTvEmpty.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            // A false result shows the server's message and leaves the list and
                            // labels as they were.
                            showMsg(mBilBean.msg);
                        }
                    }

                    @Override
                    public void onFailure(String url, int what, String error) {
                        showMsg(error);
                        mAlertLoadingDialog.dismiss();
                    }
                });
    }

    /**
     * Turns a fee string into a number without failing: null gives 0, " 12.30 " gives 12.3 and
     * "abc" gives 0, so one bad entry cannot stop the sum.
     */
    private double parseFee(String fee) {
        if (fee == null) {
            return 0;
        }
        try {
            return Double.parseDouble(fee.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @OnClick({R.id.header_ll_back, R.id.money_record_ll_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.money_record_ll_day:
                // Opens a month picker tied to the month label; a chosen date reloads records of
                // the current kind.
                PlaceSelectUtil.initTimePicker(mSelf, mMoneyRecordTvDay, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String data) {
                        // Cuts the picked date to seven characters, matching the shape set in
                        // initView, before querying.
                        mMoneyRecordTvDay.setText(data.substring(0, 7));
                        getRecordsList(mIsRecharge);
                    }
                }, "month");
                break;
        }
    }
}

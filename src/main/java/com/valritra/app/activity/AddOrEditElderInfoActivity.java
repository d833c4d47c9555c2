/*
 * Lets a user search elder records by name, identity number and service centre, then open a result
 * or start a new record. onCreate binds the views, then initView fills the centre picker, sets the
 * header from the "tag" extra and wires the inputs. Typing reveals clickable views that call
 * getElderInfo, and so does the name field's search key. getElderInfo posts the filters, fills the
 * result list and keeps the rows in mCustomerListBean, which row clicks index into through
 * onItemClickListener and turnToEditPage. removeRepeat deduplicates the centre names before they
 * reach the picker list.
 */
package com.valritra.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.CustomerListAdapter;
import com.valritra.app.adapter.PopAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.OptionsUtil;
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
 * Receives result-row clicks from CustomerListAdapter through onItemClickListener; each successful
 * search gives its new adapter this activity as the listener.
 */
public class AddOrEditElderInfoActivity extends BaseActivity implements CustomerListAdapter.ItemClickListener {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.edit_elder_info_ed_name)
    EditText mEditElderInfoEdName;
    @BindView(R.id.edit_elder_info_ed_identity)
    EditText mEditElderInfoEdIdentity;
    @BindView(R.id.edit_elder_info_rl_result)
    RecyclerView mEditElderInfoRlResult;
    @BindView(R.id.edit_elder_info_ll)
    LinearLayout mEditElderInfoLl;
    @BindView(R.id.edit_elder_info_tv_name)
    TextView mEditElderInfoTvName;
    @BindView(R.id.edit_elder_info_tv_identity)
    TextView mEditElderInfoTvIdentity;
    @BindView(R.id.edit_elder_info_tv_tips)
    TextView mEditElderInfoTvTips;
    @BindView(R.id.employee_management_lv_center)
    ListView mEmployeeManagementLvCenter;
    @BindView(R.id.employee_management_tv_center)
    TextView mEmployeeManagementTvCenter;
    @BindView(R.id.employee_management_iv_center)
    ImageView mEmployeeManagementIvCenter;
    /**
     * Reused for every search; getElderInfo clears it first, so a filter left empty in a later
     * search is not sent with its earlier value.
     */
    private Map<String, String> mSearchParams = new HashMap<>();
    private Gson mGson = new Gson();
    /**
     * Rows of the latest successful search, null until one arrives; adapter positions index into
     * this list, and each successful search replaces it.
     */
    private List<CustomerListBean.DataBean> mCustomerListBean;
    /**
     * The "tag" intent extra: "record" switches the header to view mode and hides the add action,
     * and any non-null value makes a picked row open AgedComplexFileActivity.
     */
    private String mTag;
    /**
     * Set to this at the start of initView and used as context and listener inside anonymous
     * callbacks, where this would mean the callback object.
     */
    private AddOrEditElderInfoActivity mSelf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_elder_info);
        // Binding must come before initView, which reads and configures the annotated view fields.
        ButterKnife.bind(this);
        initView();
        setStatusBarTextColor(true);
    }

    private void initView() {
        // Assigned before initData, which hands mSelf to PopAdapter as its context; swapping the
        // two calls would pass null.
        mSelf = this;
        initData();
        // Both trigger views start hidden; each appears only while its own field has text, as the
        // watchers below arrange.
        mEditElderInfoTvIdentity.setVisibility(View.GONE);
        mEditElderInfoTvName.setVisibility(View.GONE);
        mTag = getIntent().getStringExtra("tag");
        if ("record".equals(mTag)) {
            mHeaderTvTitle.setText("老人服务记录查看");
            mHeaderTvSave.setVisibility(View.GONE);
        } else {
            mHeaderTvTitle.setText("老人建档");
            mHeaderTvSave.setText("新增");
        }
        mEditElderInfoEdIdentity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character counts, including spaces that getElderInfo later trims away, so
                // the trigger can show for a field that adds no filter.
                if (!TextUtils.isEmpty(s)) {
                    mEditElderInfoTvIdentity.setVisibility(View.VISIBLE);
                } else {
                    mEditElderInfoTvIdentity.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Focuses the name field and asks for the keyboard as the screen opens.
        showSoftInputFromWindow(mSelf, mEditElderInfoEdName);
        mEditElderInfoEdName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    mEditElderInfoTvName.setVisibility(View.VISIBLE);
                } else {
                    mEditElderInfoTvName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEditElderInfoEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action on the name field starts a query; returning false still
                // lets the default handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getElderInfo();
                    UIUtil.hideKeyboard(mSelf);
                }
                return false;
            }
        });
    }

    //网点信息加载
    private void initData() {
        // The same list object goes to removeRepeat, which shortens it in place, so the click
        // handler below indexes the deduplicated names handed to the adapter; for example, [A, B,
        // A] becomes [A, B] and position 1 gives B.
        final ArrayList users = new ArrayList();
        users.addAll(OptionsUtil.getServiceCenterList());
        final PopAdapter popAdapter = new PopAdapter(mSelf, removeRepeat(users), R.layout.item_pop_spanner);
        mEmployeeManagementLvCenter.setAdapter(popAdapter);
        mEmployeeManagementLvCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a centre fills the text, shows the clear icon and collapses the list.
                mEmployeeManagementTvCenter.setText((CharSequence) users.get(position));
                mEmployeeManagementIvCenter.setVisibility(View.VISIBLE);
                mEmployeeManagementLvCenter.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_save, R.id.employee_management_tv_center,R.id.edit_elder_info_tv_name, R.id.employee_management_iv_center, R.id.edit_elder_info_tv_identity})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.edit_elder_info_tv_identity:
                getElderInfo();
                break;
            case R.id.edit_elder_info_tv_name:
                getElderInfo();
                break;
            case R.id.employee_management_iv_center:
                // With the centre text cleared, the next search falls back to the stored station
                // id.
                mEmployeeManagementTvCenter.setText("");
                mEmployeeManagementIvCenter.setVisibility(View.GONE);
                break;
            case R.id.employee_management_tv_center:
                // Opens the centre list; only picking an item closes it again.
                mEmployeeManagementLvCenter.setVisibility(View.VISIBLE);
                break;
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save:
                // A null item skips the AgedComplexFileActivity branch and opens
                // EditElderInfoActivity with a null "aged_detail" extra.
                turnToEditPage(null, null);
                break;
        }
    }

    private void getElderInfo() {
        mSearchParams.clear();
        // Both inputs are trimmed, so a field holding only spaces adds no filter.
        String userName = mEditElderInfoEdName.getText().toString().trim();
        String idCard = mEditElderInfoEdIdentity.getText().toString().trim();
        mSearchParams.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        mSearchParams.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        String stationName = mEmployeeManagementTvCenter.getText().toString();
        // A picked centre name is sent as serviceCentre; with none picked, the stored station id
        // is sent as stationId instead, and the two are never sent together.
        if (!TextUtils.isEmpty(stationName)) {
            mSearchParams.put("serviceCentre", stationName);
        } else {
            mSearchParams.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
        }
        if (!TextUtils.isEmpty(userName)) {
            mSearchParams.put("elderlyName", userName);
        }
        if (!TextUtils.isEmpty(idCard)) {
            mSearchParams.put("identity", idCard);
        }
        // Hides the no-result tip while the request runs; the response decides whether it shows
        // again.
        mEditElderInfoTvTips.setVisibility(View.GONE);
        final AlertLoadingDialog alertLoadingDialog = new AlertLoadingDialog(mSelf);
        alertLoadingDialog.builder().show();
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_SEARCH, mSearchParams, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int type, String jsonString) {
                // Each callback dismisses the loading dialog before doing anything else.
                alertLoadingDialog.dismiss();
                CustomerListBean customerListBean = mGson.fromJson(jsonString, CustomerListBean.class);
                // When result is false, the previous rows and mCustomerListBean stay as they were
                // and the server's msg is shown.
                if (customerListBean.result) {
                    mCustomerListBean = customerListBean.data;
                    // A fresh adapter and layout manager are set on each successful search,
                    // replacing the old rows.
                    CustomerListAdapter customerListAdapter = new CustomerListAdapter(mSelf, mCustomerListBean, true);
                    customerListAdapter.setClickListener(mSelf);
                    mEditElderInfoRlResult.setLayoutManager(new LinearLayoutManager(mSelf, OrientationHelper.VERTICAL, false));
                    mEditElderInfoRlResult.setAdapter(customerListAdapter);
                    // The tip shows only when the search returned zero rows.
                    if (mCustomerListBean.size() > 0) {
                        mEditElderInfoTvTips.setVisibility(View.GONE);
                    } else {
                        mEditElderInfoTvTips.setVisibility(View.VISIBLE);
                    }
                } else {
                    showMsg(customerListBean.msg);
                }
            }

            @Override
            public void onFailure(String tag, int type, String jsonString) {
                alertLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onItemClickListener(int position, String type) {
        // The adapter's type string is passed along, but turnToEditPage does not read it.
        turnToEditPage(type, mCustomerListBean.get(position));
    }

    /**
     * With an item, any non-null mTag, not only "record", opens AgedComplexFileActivity. It also
     * stores the id and name in preferences as well as passing them as extras. Otherwise,
     * EditElderInfoActivity receives the item; the header action passes null for it.
     */
    private void turnToEditPage(String type, CustomerListBean.DataBean item) {
        if (mTag != null && item != null) {
            SharePrefsUtil.getInstance().putString("age_id", item.ELDERUSER_ID);
            SharePrefsUtil.getInstance().putString("sp_user_name", item.NAME);
            Intent intent = new Intent(mSelf, AgedComplexFileActivity.class);
            intent.putExtra("age_id", item.ELDERUSER_ID);
            intent.putExtra("sp_user_name", item.NAME);
            startActivity(intent);
            return;
        }
        Intent intent = new Intent(mSelf, EditElderInfoActivity.class);
        intent.putExtra("aged_detail", item);
        startActivity(intent);
    }

    /**
     * Removes later duplicates in place and returns the same list, keeping each first occurrence
     * in order; a null list yields a new empty list. Trace [A, B, A, C, B]: i=0 removes index 2,
     * giving [A, B, C, B]; i=1 removes index 3, giving [A, B, C]; then i=2 fails i < size-1 and
     * the loop stops.
     */
    public static ArrayList removeRepeat(ArrayList<String> arrayList) {
        if (arrayList == null) {
            return new ArrayList();
        }
        for (int i = 0; i < arrayList.size() - 1; i++) {
            // j runs downward, so a removal shifts only elements already compared and none is
            // skipped.
            for (int j = arrayList.size() - 1; j > i; j--) {
                if (arrayList.get(j).equals(arrayList.get(i))) {
                    arrayList.remove(j);
                }
            }
        }
        return arrayList;
    }

    /**
     * Makes the field focusable, focuses it, then sets the window's soft input mode to always
     * visible so the keyboard opens with the window.
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}

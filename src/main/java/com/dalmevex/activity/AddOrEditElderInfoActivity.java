/*
 * Screen for searching elder customer records and opening one, either for editing or as a full
 * record file. Service-centre options fill a drop-down list; typing a name or ID reveals a search
 * trigger, and the keyboard action or that trigger calls getElderInfo(). getElderInfo() posts the
 * filters and shows the results in a RecyclerView. A result click returns its position, which
 * indexes the stored list so turnToEditPage() can pick the target screen. The "tag" intent extra,
 * read once in initView(), decides both the header mode and where result clicks lead.
 */
package com.dalmevex.activity;

import com.valritra.app.activity.EditElderInfoActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.utils.OptionsUtil;
import com.eldevan.activity.AgedComplexFileActivity;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.adapter.CustomerListAdapter;
import com.dalmevex.adapter.PopAdapter;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.pojo.CustomerListBean;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.UIUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOrEditElderInfoActivity extends BaseActivity implements CustomerListAdapter.ItemClickListener {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.edit_elder_info_ll)
    LinearLayout mEditElderInfoLl;
    @BindView(R.id.employee_management_lv_center)
    ListView mEmployeeManagementLvCenter;
    @BindView(R.id.employee_management_tv_center)
    TextView mEmployeeManagementTvCenter;
    @BindView(R.id.employee_management_iv_center)
    ImageView mEmployeeManagementIvCenter;
    @BindView(R.id.edit_elder_info_ed_identity)
    EditText mEditElderInfoEdIdentity;
    @BindView(R.id.edit_elder_info_tv_identity)
    TextView mEditElderInfoTvIdentity;
    @BindView(R.id.edit_elder_info_ed_name)
    EditText mEditElderInfoEdName;
    @BindView(R.id.edit_elder_info_tv_name)
    TextView mEditElderInfoTvName;
    @BindView(R.id.edit_elder_info_tv_tips)
    TextView mEditElderInfoTvTips;
    @BindView(R.id.edit_elder_info_rl_result)
    RecyclerView mEditElderInfoRlResult;

    /**
     * Refers to this activity, so the anonymous listeners and callbacks can use it as a Context
     * and click listener.
     */
    private AddOrEditElderInfoActivity mSelf;
    /**
     * A "record" value hides the add button, and any non-null value sends clicked results to the
     * record-file screen instead of the edit screen.
     */
    private String mTag;
    /**
     * Reused for every search and cleared first, so filters from an earlier search never carry
     * over.
     */
    private Map<String, String> mSearchParams = new HashMap<>();
    /**
     * Holds the latest successful result, replaced on each search; adapter click positions index
     * into it.
     */
    private List<CustomerListBean.DataBean> mCustomerListBean;
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_or_edit_elder_info);
        ButterKnife.bind(this);
        initView();
        setStatusBarTextColor(true);
    }

    private void initView() {
        mSelf = this;
        initData();
        // The name and ID search triggers stay hidden until their field has text; the watchers
        // below toggle them.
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

        // Any editor action on the name field starts a search, but the keyboard is hidden only for
        // the search action.
        mEditElderInfoEdName.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                getElderInfo();
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    UIUtil.hideKeyboard(mSelf);
                }
                // Returning false leaves the event unconsumed, so the default editor-action
                // handling still runs.
                return false;
            }
        });
    }

    private void initData() {
        ArrayList<String> centerList = new ArrayList<>();
        centerList.addAll(OptionsUtil.getServiceCenterList());
        // removeRepeat() removes duplicates from centerList in place and returns that same list,
        // so the click positions below still match centerList.get(position).
        PopAdapter mAdapter = new PopAdapter(mSelf, removeRepeat(centerList), R.layout.item_pop_spanner);
        mEmployeeManagementLvCenter.setAdapter(mAdapter);
        mEmployeeManagementLvCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mEmployeeManagementTvCenter.setText(centerList.get(position));
                mEmployeeManagementIvCenter.setVisibility(View.VISIBLE);
                mEmployeeManagementLvCenter.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.header_ll_back, R.id.employee_management_tv_center, R.id.employee_management_iv_center,
            R.id.header_tv_save, R.id.edit_elder_info_tv_name, R.id.edit_elder_info_tv_identity})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.edit_elder_info_tv_name:
                getElderInfo();
                break;
            case R.id.edit_elder_info_tv_identity:
                getElderInfo();
                break;
            case R.id.header_tv_save:
                turnToEditPage(null, null);
                break;
            case R.id.employee_management_tv_center:
                // Tapping the centre label opens the option list; choosing an item closes it and
                // shows the clear icon.
                mEmployeeManagementLvCenter.setVisibility(View.VISIBLE);
                break;
            case R.id.employee_management_iv_center:
                // Clearing the centre text makes the next search filter by the stored station id
                // instead.
                mEmployeeManagementTvCenter.setText("");
                mEmployeeManagementIvCenter.setVisibility(View.GONE);
                break;
        }
    }


    private void getElderInfo() {
        // A search always sends the user id and token, plus exactly one of serviceCentre or
        // stationId. Name and identity are added only when non-blank after trimming.
        mSearchParams.clear();
        String elderName = mEditElderInfoEdName.getText().toString().trim();
        String elderIdentity = mEditElderInfoEdIdentity.getText().toString().trim();
        mSearchParams.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        mSearchParams.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        String serviceCentre = mEmployeeManagementTvCenter.getText().toString();
        if (!TextUtils.isEmpty(serviceCentre)) {
            mSearchParams.put("serviceCentre", serviceCentre);
        } else {
            mSearchParams.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
        }
        if (!TextUtils.isEmpty(elderName)) {
            mSearchParams.put("elderlyName", elderName);
        }
        if (!TextUtils.isEmpty(elderIdentity)) {
            mSearchParams.put("identity", elderIdentity);
        }
        // The empty-result tip is hidden while the request runs and is shown again only if a
        // successful response has zero items.
        mEditElderInfoTvTips.setVisibility(View.GONE);
        AlertLoadingDialog dialog = new AlertLoadingDialog(mSelf);
        dialog.builder().show();
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_SEARCH, mSearchParams, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String message, int requestCode, String responseString) {
                        dialog.dismiss();
                        CustomerListBean customerBean = mGson.fromJson(responseString, CustomerListBean.class);
                        // On success a new adapter replaces the old one. On failure the server
                        // message is shown and the previous list and adapter are kept.
                        if (customerBean.result) {
                            mCustomerListBean = customerBean.data;
                            CustomerListAdapter adapter = new CustomerListAdapter(mSelf, mCustomerListBean, true);
                            adapter.setClickListener(mSelf);
                            mEditElderInfoRlResult.setLayoutManager(new LinearLayoutManager(mSelf, LinearLayoutManager.VERTICAL, false));
                            mEditElderInfoRlResult.setAdapter(adapter);
                            if (mCustomerListBean.size() > 0) {
                                mEditElderInfoTvTips.setVisibility(View.GONE);
                            } else {
                                mEditElderInfoTvTips.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showMsg(customerBean.msg);
                        }
                    }

                    @Override
                    public void onFailure(String errResponse, int errCode, String serverTime) {
                        // A network failure only closes the loading dialog; nothing is shown to
                        // the user.
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onItemClickListener(int position, String type) {
        // The position comes from the adapter built over mCustomerListBean, so it matches the list
        // from the most recent successful search.
        turnToEditPage(type, mCustomerListBean.get(position));
    }

    private void turnToEditPage(String type, CustomerListBean.DataBean customer) {
        // The header add button passes a null customer and always reaches the edit screen. A
        // result click reaches the record-file screen only when a "tag" extra was supplied.
        if (mTag != null && customer != null) {
            // The id and name are stored in preferences and also passed as extras, so the opened
            // screen can read them either way.
            SharePrefsUtil.getInstance().putString("age_id", customer.ELDERUSER_ID);
            SharePrefsUtil.getInstance().putString("sp_user_name", customer.NAME);
            Intent intent = new Intent(mSelf, AgedComplexFileActivity.class);
            intent.putExtra("age_id", customer.ELDERUSER_ID);
            intent.putExtra("sp_user_name", customer.NAME);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mSelf, EditElderInfoActivity.class);
            // A null customer here means a new record is being created.
            intent.putExtra("aged_detail", customer);
            startActivity(intent);
        }

    }

    /**
     * Keeps the first occurrence of each value and deletes later repeats, returning the same list
     * instance. For [A,B,A,C,B]: when i is 0, j scans down from 4 and removes the A at index 2,
     * leaving [A,B,C,B]. When i is 1, the B at index 3 goes, leaving [A,B,C]. A null list yields a
     * new empty list, and an empty list skips the loop because size()-1 is -1.
     */
    public static ArrayList removeRepeat(ArrayList<String> arr) {
        if (arr == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < arr.size() - 1; i++) {
            // Scanning j from the end down means a removal only shifts elements that have already
            // been checked.
            for (int j = arr.size() - 1; j > i; j--) {
                if (arr.get(j).equals(arr.get(i))) {
                    arr.remove(j);
                }
            }
        }
        return arr;
    }
}

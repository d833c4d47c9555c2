/*
 * Lets the user pick residents of a service center and upload one shared record text for all of
 * them in a single request. On start it asks for the center list for a fixed city and for the
 * residents of the station id saved in shared preferences. Picking a center from the drop-down
 * reloads the residents for that center. Selections live in mTargetMap, keyed by resident id, and
 * are updated by both the select-all checkbox and the per-item callbacks from
 * BatchUploadTargetAdapter. The header button and the commit button both call uploadData, which
 * joins the map's keys into one comma-separated field.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.BatchUploadTargetAdapter;
import com.valritra.app.adapter.PopAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;
import com.valritra.app.view.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 站点巡查上传类
 */
public class BatchUploadPatrolRecordActivity extends BaseActivity implements BatchUploadTargetAdapter.ItemClickListener {


    @BindView(R.id.batch_upload_tv_center)
    TextView mBatchUploadTvCenter;
    /**
     * This activity, used as the Context and click listener inside the anonymous callbacks; it is
     * set in initView before any request is made.
     */
    private BatchUploadPatrolRecordActivity mSelf;
    private Gson mGson = new Gson();
    private String mToken;
    private String mUserId;
    private BatchUploadTargetAdapter mBatchUploadAdapter;
    @BindView(R.id.batch_upload_rv_target)
    RecyclerView mBatchUploadRvTarget;
    /**
     * Selection count after a select-all click, shown in the checkbox label.
     */
    private int mIndex;
    /**
     * Selection count after a single item toggle, shown in the checkbox label.
     */
    private int mSelectedSize;
    @BindView(R.id.batch_upload_ed_content)
    EditTextWithDelAndClear mBatchUploadEdContent;
    @BindView(R.id.batch_upload_lv_center)
    MyListView mBatchUploadLvCenter;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.batch_upload_ll_public)
    LinearLayout mBatchUploadLLPublic;

    @BindView(R.id.batch_upload_tv_target)
    TextView mBatchUploadTvTarget;
    @BindView(R.id.batch_upload_cb_select)
    CheckBox mBatchUploadCbSelect;

    /**
     * Residents of the current center, replaced by each customer response; null until the first
     * response arrives.
     */
    private List<CustomerListBean.DataBean> mCustomerListBean;
    /**
     * Selected residents as id to name; a repeated id collapses into one entry, and the upload
     * order follows HashMap iteration, not list order.
     */
    private Map<String, String> mTargetMap = new HashMap<>();
    /**
     * True only after a center response with at least one station; it controls whether tapping the
     * center row opens the list.
     */
    private boolean mIsGetCenterData;
    /**
     * Trimmed editor text, or a single space when the text is blank.
     */
    private String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_upload_record);
        ButterKnife.bind(this);
        // initView writes to bound views, so it must run after ButterKnife.bind.
        initView();
    }

    private void initView() {
        setStatusBarTextColor(true);
        mHeaderTvTitle.setText("住养记录上传");
        mHeaderTvSave.setText("上传");
        mSelf = this;
        // The user id and token are read once here and sent with every request this screen makes.
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        initData();

    }

    private void initData() {
        // Both requests are started together, and either response may arrive first.
        getCenterList("深圳");
        getCustomerList(SharePrefsUtil.getInstance().getString("sp_station_id"));
        mBatchUploadCbSelect.setOnClickListener(new View.OnClickListener() {
            // Select-all rebuilds the whole map from the loaded list instead of toggling items one
            // by one.
            @Override
            public void onClick(View view) {
                boolean isCHeck = mBatchUploadCbSelect.isChecked();
                // Before the first resident list arrives there is no adapter, so the click only
                // toggles the box.
                if (mBatchUploadAdapter == null) {
                    return;
                }
                mBatchUploadAdapter.selectAdd(isCHeck);
                // Clearing first makes unchecking leave the map empty; checking fills it with
                // every resident, e.g. 5 residents gives 5 entries and the label shows 5.
                mTargetMap.clear();
                if (isCHeck) {
                    for (int j = 0; j < mCustomerListBean.size(); j++) {
                        mTargetMap.put(mCustomerListBean.get(j).ELDERUSER_ID, mCustomerListBean.get(j).NAME);
                    }
                }
                mIndex = mTargetMap.size();
                mBatchUploadCbSelect.setText("全选(" + mIndex + ")");
            }
        });
    }

    /**
     * The center row opens the drop-down only once centers have loaded; otherwise a message asks
     * the user to change the area.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_save, R.id.batch_upload_bt_commit, R.id.batch_upload_ll_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.header_tv_save:
                uploadData();
                break;
            case R.id.batch_upload_ll_center:
                if (mIsGetCenterData) {
                    mBatchUploadLvCenter.setVisibility(View.VISIBLE);
                } else {
                    showMsg("当前地区暂无服务中心，请更改地区再试");
                }
                break;
            case R.id.batch_upload_bt_commit:
                uploadData();
                break;

        }
    }

    private void getCustomerList(String stationId) {
        // The old selection and list are cleared before the request, so ids from the previous
        // center can never be uploaded.
        mTargetMap.clear();
        if (mCustomerListBean != null) {
            mCustomerListBean.clear();
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("token", mToken);
        params.put("elderlyType", "入住老人");
        params.put("accessStatus", "enter");
        params.put("stationId", stationId);

        // The loading dialog stays up until either callback dismisses it.
        AlertLoadingDialog alertLoadingDialog = new AlertLoadingDialog(mSelf);
        alertLoadingDialog.builder().show();
        VolleyUtils.stringRequest(mSelf, HttpUrls.CUSTOMER_SEARCH, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            // The response's data field becomes the new resident list.
            @Override
            public void onResponse(String url, int what, String result) {
                alertLoadingDialog.dismiss();
                CustomerListBean customerListBean = mGson.fromJson(result, CustomerListBean.class);
                mCustomerListBean = customerListBean.data;

                if (mCustomerListBean != null && mCustomerListBean.size() > 0) {
                    // Each non-empty response gets a new two-column adapter, with this activity as
                    // its item listener.
                    mBatchUploadAdapter = new BatchUploadTargetAdapter(mSelf, mCustomerListBean);
                    GridLayoutManager layoutManager = new GridLayoutManager(mSelf, 2);
                    mBatchUploadRvTarget.setLayoutManager(layoutManager);
                    mBatchUploadRvTarget.setAdapter(mBatchUploadAdapter);
                    mBatchUploadAdapter.setClickListener(mSelf);

                } else {
                    showMsg("没有相关数据，请检查搜索条件是否有误");
                    // On an empty result the existing adapter, if any, is refreshed rather than
                    // replaced.
                    if (mBatchUploadAdapter != null) {
                        mBatchUploadAdapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void onFailure(String url, int what, String msg) {
                alertLoadingDialog.dismiss();
                showMsg(msg);
            }
        });
    }

    /**
     * 获取服务中心列表
     */
    public void getCenterList(String citys) {
        // A new center list always starts with select-all unchecked.
        mBatchUploadCbSelect.setChecked(false);
        Map<String, String> params = new HashMap<>();
        // A null city sends no CITYS parameter.
        if (citys != null) {
            params.put("CITYS", citys);
        }
        // Reset so the drop-down stays closed until a non-empty response arrives.
        mIsGetCenterData = false;
        VolleyUtils.stringRequest(mSelf, HttpUrls.SERVICE_CENTER_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                ServiceCenterBean serviceCenterBean = mGson.fromJson(response, ServiceCenterBean.class);
                // Names and ids are filled side by side, so index i in both lists is the same
                // station.
                final List<String> serviceCenterName = new ArrayList<>();
                final List<String> serviceCenterId = new ArrayList<>();
                for (int i = 0; i < serviceCenterBean.stationList.size(); i++) {
                    serviceCenterName.add(serviceCenterBean.stationList.get(i).STATION_ADDRESS);
                    serviceCenterId.add(serviceCenterBean.stationList.get(i).STATION_ID);
                }
                if (serviceCenterName.size() > 0) {
                    mIsGetCenterData = true;
                }
                PopAdapter popAdapter = new PopAdapter(mSelf, serviceCenterName, R.layout.item_pop_spanner);
                mBatchUploadLvCenter.setAdapter(popAdapter);
                mBatchUploadLvCenter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // For example, tapping row 2 shows name 2 and loads the residents for id
                        // 2.
                        mBatchUploadTvCenter.setText(serviceCenterName.get(i));
                        mBatchUploadLvCenter.setVisibility(View.GONE);
                        //切换中心，重新获取人员
                        getCustomerList(serviceCenterId.get(i));
                    }
                });
            }

            // A failure keeps the drop-down disabled and shows the server or network message.
            @Override
            public void onFailure(String url, int requestCode, String result) {
                mIsGetCenterData = false;
                showMsg(result);
            }
        });
    }

    private void uploadData() {
        mContent = mBatchUploadEdContent.getText().toString().trim();
        if (TextUtils.isEmpty(mContent)) {
            mContent = " ";
        }
        // The selection is checked before the text, so with nothing selected and a blank text only
        // the "choose a target" message appears.
        if (mTargetMap.size() == 0) {
            showMsg("请选择工作交流对象");
            return;
        }

        Map<String, Object> param = new HashMap<String, Object>();
        // Re-read from the editor without the space fallback, so blank text stops the upload here.
        String PATROL_CONTENT = mBatchUploadEdContent.getText().toString().trim();
        if (TextUtils.isEmpty(PATROL_CONTENT)) {
            showMsg("请填写服务内容");
            return;
        }
        AlertLoadingDialog alertLoadingDialog = new AlertLoadingDialog(mSelf);
        // Not cancelable, so the user cannot leave the dialog while the upload is running.
        alertLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        alertLoadingDialog.show();
        param.put("token", mToken);
        param.put("PATROL_USER_ID", mUserId);
        param.put("PATROL_CONTENT", PATROL_CONTENT);
        param.put("grade", 1);
        // 选中的老人逐一生成住养记录
        param.put("ELDERUSER_ID", TextUtils.join(",", mTargetMap.keySet()));
        // Sent with empty file lists and request code 2; the selected ids a, b and c go as "a,b,c"
        // in map order.
        VolleyUtils.postMixedData(mSelf, HttpUrls.DAILY_WORK_RECORD_UPLOAD, new ArrayList<>(), new ArrayList<>(), param, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int what, String result) {
                alertLoadingDialog.dismiss();
                SimpleResultBean bean = mGson.fromJson(result, SimpleResultBean.class);
                showMsg(bean.result ? "上传成功" : bean.msg);
                // The screen closes only on success; on failure the selection and text remain for
                // a retry.
                if (bean.result) {
                    finish();
                }
            }

            @Override
            public void onFailure(String url, int what, String msg) {
                alertLoadingDialog.dismiss();
                showMsg(msg);
            }
        });
    }

    /**
     * Called by the adapter for each item toggle, with the resident's id and its new state.
     */
    @Override
    public void onItemClickListener(String id, String name, boolean isSelected) {
        Log.e("asaw", "当前选择：" + name + "--" + isSelected);
        if (isSelected) {

            mTargetMap.put(id, name);
        } else {
            mTargetMap.remove(id);
        }
        mSelectedSize = mTargetMap.size();
        mBatchUploadCbSelect.setText("已选(" + mSelectedSize + ")");
        // The checkbox mirrors "all selected": 4 of 4 checks it, and deselecting one gives 3 and
        // unchecks it. setChecked does not fire the click listener, so the map is not rebuilt.
        if (mSelectedSize == mCustomerListBean.size()) {
            mBatchUploadCbSelect.setChecked(true);
        } else {
            mBatchUploadCbSelect.setChecked(false);
        }
    }
}

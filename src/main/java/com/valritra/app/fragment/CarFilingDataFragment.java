/*
 * Shows the private-car filing screen with four sections: base info, car appearance, insurance
 * policy and contract. It fetches the user's filing record over HTTP and marks each section as
 * uploaded or still to upload. Tapping a section opens HostFragmentActivity with an action tag for
 * that section. onCreateView inflates and binds once; initDataView then registers with EventBus,
 * sets the header and starts getCarFilingData, which fills mDataBean and the flags that
 * onViewClicked checks. A RefreshDataEvent tagged REFRESH_CAR_FILING_RECORD runs the fetch again,
 * so a detail screen can update this one after an upload.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.CarFilingBaseDataBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarFilingDataFragment extends MyBaseFragment {
    /**
     * Sent as item_type to the detail screen; each value matches the record field whose id is sent
     * alongside it as item_id.
     */
    public static String TYPE_APPEARANCE = "carAppearance";
    public static String TYPE_POLICY = "insurancePolicy";
    public static String TYPE_CONTRACT = "carContract";

    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLlBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.car_filing_data_tv_base)
    TextView mTvBase;
    @BindView(R.id.car_filing_data_tv_appearance)
    TextView mTvAppearance;
    @BindView(R.id.car_filing_data_tv_policy)
    TextView mTvPolicy;
    @BindView(R.id.car_filing_data_tv_contract)
    TextView mTvContract;

    private CarFilingDataFragment mSelf;

    /**
     * Set to true only in the success path of getCarFilingData and never set back to false here,
     * so one good response unlocks every section for the life of the fragment.
     */
    private boolean mIsRequestSuccessful;
    /**
     * These three are set from whether the matching id string in the first record is non-empty.
     */
    private boolean mIsAppearanceExist;
    /**
     * True when the response held at least one record; it guards the three sections that read
     * data.get(0), which would fail on an empty list.
     */
    private boolean mIsBaseExist;
    private boolean mIsPolicyExist;
    private boolean mIsContractExist;

    private AlertLoadingDialog mLoadingDialog;
    private static CarFilingDataFragment mInstance;
    /**
     * Assigned only when the response has a non-empty data list, and only its first element is
     * read.
     */
    private CarFilingBaseDataBean mDataBean;

    private View mRootView;
    private String TAG = "CarFilingDataFragment";
    private Unbinder unbinder;

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Stores the title under "fragment_content" and also keeps the new fragment in the static
     * mInstance.
     */
    public static CarFilingDataFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_content", title);
        mInstance = new CarFilingDataFragment();
        mInstance.setArguments(bundle);

        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // The inflated view is kept across view recreation. On later calls it is detached from its
        // old parent, because a View can have only one parent and returning it while still
        // attached would throw when the container adds it.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_car_filing_data, container, false);
            ButterKnife.bind(this,mRootView);

            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null)
                parent.removeView(mRootView);
        }

        unbinder=ButterKnife.bind(this,mRootView);

        return mRootView;

    }

    private void initDataView() {
        // EventBus throws if an already registered subscriber registers again, so this check keeps
        // repeated calls safe.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        mHeaderTvTitle.setText("私车公用备案");

        mHeaderLlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });

        getCarFilingData();
    }

    /**
     * MAIN thread mode matters because getCarFilingData shows a dialog and the response updates
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInfo(RefreshDataEvent event) {
        if (EventBusConfig.REFRESH_CAR_FILING_RECORD.equals(event.ActionTAG)) {
            getCarFilingData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy rather than in onDestroyView, so refresh events still arrive
        // while the retained root view is detached.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.car_filing_data_tv_base, R.id.car_filing_data_tv_appearance, R.id.car_filing_data_tv_policy, R.id.car_filing_data_tv_contract})
    public void onViewClicked(View view) {
        // Until a fetch has succeeded, every tap only shows the retry message and nothing opens.
        if (!mIsRequestSuccessful){
            showMsg("获取备案信息异常，请重试");
            return;
        }
        switch (view.getId()) {
            case R.id.car_filing_data_tv_base:
                Intent baseIntent = new Intent(getContext(), HostFragmentActivity.class);
                baseIntent.putExtra("action_tag", "action_tag_worker_car_filing_base");
                // The whole response bean goes to the base-info screen. If the user has no record
                // yet, mDataBean is null on the first load.
                baseIntent.putExtra("item", mDataBean);
                startActivity(baseIntent);
                break;
            case R.id.car_filing_data_tv_appearance:
                // Each of the other sections needs a base record, because record_id and item_id
                // are read from the first record.
                if (!mIsBaseExist) {
                    showMsg("请先上传基本信息");
                    return;
                }
                Intent detailInfoIntent = new Intent(getContext(), HostFragmentActivity.class);
                detailInfoIntent.putExtra("action_tag", "action_tag_worker_car_filing_other");
                detailInfoIntent.putExtra("item_type", TYPE_APPEARANCE);
                // item_id is the id already stored for this section, or empty when nothing has
                // been uploaded. The detail screen receives it together with the record's
                // carRecordId.
                detailInfoIntent.putExtra("record_id", mDataBean.data.get(0).carRecordId);
                detailInfoIntent.putExtra("item_id", mDataBean.data.get(0).carAppearance);
                startActivity(detailInfoIntent);
                break;
            case R.id.car_filing_data_tv_policy:
                if (!mIsBaseExist) {
                    showMsg("请先上传基本信息");
                    return;
                }
                Intent policyIntent = new Intent(getContext(), HostFragmentActivity.class);
                policyIntent.putExtra("action_tag", "action_tag_worker_car_filing_other");
                policyIntent.putExtra("item_type", TYPE_POLICY);
                policyIntent.putExtra("record_id", mDataBean.data.get(0).carRecordId);
                policyIntent.putExtra("item_id", mDataBean.data.get(0).insurancePolicy);
                startActivity(policyIntent);
                break;
            case R.id.car_filing_data_tv_contract:
                if (!mIsBaseExist) {
                    showMsg("请先上传基本信息");
                    return;
                }
                Intent contractIntent = new Intent(getContext(), HostFragmentActivity.class);
                contractIntent.putExtra("action_tag", "action_tag_worker_car_filing_other");
                contractIntent.putExtra("item_type", TYPE_CONTRACT);
                contractIntent.putExtra("record_id", mDataBean.data.get(0).carRecordId);
                contractIntent.putExtra("item_id", mDataBean.data.get(0).carContract);
                startActivity(contractIntent);
                break;
        }
    }

    //    获取私车公用备案各基本数据
    public void getCarFilingData() {
        // A new dialog is created on each call. The final local copy is what the callback
        // dismisses, so each response closes its own dialog even if a later call has replaced
        // mLoadingDialog.
        final AlertLoadingDialog loadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog = loadingDialog;
        mLoadingDialog.builder().show();
        Map<String, String> params = new HashMap<>();
        // The token and user id come from shared preferences under the keys sp_token and sp_id.
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        VolleyUtils.getRequest(this.getContext(), HttpUrls.CAR_FILING_GET_BASE_INFO, params, Request.Method.GET, 34,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int requestCode, String result) {
                        Log.e("sda", "结果：" + result);
                        loadingDialog.dismiss();
                        // Gson maps the JSON body into the bean. Its result flag decides success,
                        // and an empty data list still counts as success.
                        CarFilingBaseDataBean carFilingBaseDataBean = new Gson().fromJson(result, CarFilingBaseDataBean.class);
                        if (carFilingBaseDataBean.result) {
                            mIsRequestSuccessful = true;
                            // An empty or absent data list means no filing exists yet. Only
                            // mIsBaseExist is cleared, and the button texts keep whatever they
                            // showed before.
                            if (carFilingBaseDataBean.data != null && carFilingBaseDataBean.data.size() > 0) {
                                mDataBean = carFilingBaseDataBean;
                                mIsBaseExist = true;
                                mTvBase.setBackgroundResource(R.drawable.bg_btn_login_gray);
                                mTvBase.setText("已上传");

                                // For each of the three sections, a non-empty id gives a gray
                                // background and "已上传" (uploaded). An empty id gives the normal
                                // background and "去上传" (go upload). For example, carAppearance ""
                                // makes the appearance button read "去上传".
                                if (!TextUtils.isEmpty(carFilingBaseDataBean.data.get(0).carAppearance)) {
                                    mTvAppearance.setBackgroundResource(R.drawable.bg_btn_login_gray);
                                    mTvAppearance.setText("已上传");

                                    mIsAppearanceExist = true;
                                } else {
                                    mTvAppearance.setBackgroundResource(R.drawable.bg_btn_login);
                                    mIsAppearanceExist = false;
                                    mTvAppearance.setText("去上传");
                                }
                                if (!TextUtils.isEmpty(carFilingBaseDataBean.data.get(0).insurancePolicy)) {
                                    mTvPolicy.setBackgroundResource(R.drawable.bg_btn_login_gray);
                                    mTvPolicy.setText("已上传");

                                    mIsPolicyExist = true;
                                } else {
                                    mTvPolicy.setBackgroundResource(R.drawable.bg_btn_login);
                                    mIsPolicyExist = false;
                                    mTvPolicy.setText("去上传");
                                }
                                if (!TextUtils.isEmpty(carFilingBaseDataBean.data.get(0).carContract)) {
                                    mTvContract.setBackgroundResource(R.drawable.bg_btn_login_gray);
                                    mTvContract.setText("已上传");

                                    mIsContractExist = true;
                                } else {
                                    mTvContract.setBackgroundResource(R.drawable.bg_btn_login);
                                    mTvContract.setText("去上传");
                                    mIsContractExist = false;
                                }
                            }else{
                                mIsBaseExist = false;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String tag, int requestCode, String result) {
                        Log.e("sda", "结果：" + result);
                        // On failure the dialog is closed and all flags keep their earlier values,
                        // so a record loaded by an earlier successful fetch stays usable.
                        loadingDialog.dismiss();
                    }
                });
    }


}

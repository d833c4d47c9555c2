/*
 * Shows the current user's service records in a list, inside a fragment that keeps one inflated
 * root view across view re-creations. The first onCreateView inflates the layout, reads the user
 * id from shared preferences and starts the first load. Later calls detach the cached root from
 * its old parent and return it again. refreshData adds the user id to the given parameters, POSTs
 * them to the service-list endpoint, and then either fills the list or hides it, depending on the
 * response code. Picking a date on the date text view resets the shared search map to that date
 * and reloads.
 */
package com.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.adapter.ServiceArchivesAdapter;
import com.base.bean.ServiceArchivesBean;
import com.valritra.app.utils.PlaceSelectUtil;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceArchivesFragment extends MyBaseFragment {
    /**
     * Overwritten by every newInstance call, so it refers only to the most recently created
     * fragment.
     */
    private static ServiceArchivesFragment mInstance;
    @BindView(R.id.service_archives_tv_date)
    TextView mServiceArchivesTvDate;
    @BindView(R.id.service_archives_tv_medicalStaff)
    TextView mServiceArchivesTvMedicalStaff;
    @BindView(R.id.service_archives_tv_customer)
    TextView mServiceArchivesTvCustomer;
    @BindView(R.id.service_archives_lv)
    ListView mServiceArchivesLv;
    /**
     * Non-null after the first onCreateView; that is what makes later calls skip inflation and the
     * first load.
     */
    private View mRootView; // 缓存View
    private String mUserId;
    private ServiceArchivesAdapter mArchivesAdapter;
    private List<ServiceArchivesBean.DataBean> mServiceList;
    /**
     * Shared by the first load and the date picker. refreshData writes userId into it, and a date
     * pick clears it before adding preorderdt, so a request carries at most userId and the latest
     * date.
     */
    private Map<String, String> mSearchParams = new HashMap<>();
    private Gson mGon = new Gson();
    Unbinder unbinder;

    /**
     * Stores content under the "fragment_content" argument key; nothing in this class reads it
     * back.
     */
    public static ServiceArchivesFragment newInstance(String content) {
        Bundle mArguments = new Bundle();
        mArguments.putString("fragment_content", content);
        mInstance = new ServiceArchivesFragment();
        mInstance.setArguments(mArguments);
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_service_archives, container, false);
            //绑定ButterKnife
            ButterKnife.bind(this, mRootView);
            // Must be set before getData, because refreshData copies mUserId into every request as
            // userId.
            mUserId = SharePrefsUtil.getInstance().getString("sp_id");
            getData();
        } else {
            // The cached root may still be attached to the container of the previous view, and
            // Android refuses to add a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
         // The Unbinder from this call is the one onDestroyView releases for the current view
         // lifecycle.
         unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;

    }

    /**
     * 获取数据源,
     */

    private void getData() {
        // Called with the still-empty search map, so the first request sends only userId.
        refreshData(mSearchParams);
        mServiceArchivesLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /*当View被销毁时调用*/
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new unbinder is assigned in every onCreateView, so each view lifecycle is released
        // once.
        unbinder.unbind();
    }


    @OnClick({R.id.service_archives_tv_date, R.id.service_archives_tv_medicalStaff, R.id.service_archives_tv_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_archives_tv_date:
                // The picker is tied to the date text view; the chosen time string becomes the
                // only filter next to userId.
                PlaceSelectUtil.initTimePicker(getContext(), mServiceArchivesTvDate, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(final String time) {
                        // Clearing drops any earlier date, so picking one day and then another
                        // sends only the second as preorderdt.
                        mSearchParams.clear();
                        mSearchParams.put("preorderdt", time);
                        refreshData(mSearchParams);
                    }
                }, null);

                break;

            case R.id.service_archives_tv_medicalStaff:
                break;

            case R.id.service_archives_tv_customer:
                break;
        }
    }

    /**
     * 根据日期网络请求
     *
     * @param params
     */
    private void refreshData(Map<String, String> params) {
        // Writes into the caller's map, so userId stays in mSearchParams afterwards; re-adding it
        // on every call restores it after the date handler clears the map.
        params.put("userId", mUserId);
        VolleyUtils.stringRequest(getContext(), HttpUrls.SERVICE_LIST, params
                , Request.Method.POST, 11, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int code, String jsonStr) {
                        // Gson returns null for an empty body, which the null checks below cover
                        // by leaving the list untouched.
                        ServiceArchivesBean serArchBean = mGon.fromJson(jsonStr, ServiceArchivesBean.class);
                        // The cached root keeps its list even while the bound fields are cleared.
                        ListView listView = (ListView) mRootView.findViewById(R.id.service_archives_lv);
                        // Code "200" builds a new adapter over the returned data rather than
                        // updating the old one; for example, a date returning two records shows
                        // exactly those two.
                        if (serArchBean != null && "200".equals(serArchBean.code)) {
                            mServiceList = serArchBean.data;
                            mArchivesAdapter = new ServiceArchivesAdapter(mContext, mServiceList, R.layout.adapter_service_item);
                            listView.setAdapter(mArchivesAdapter);
                            listView.setVisibility(View.VISIBLE);
                        } else if (serArchBean != null && "203".equals(serArchBean.code)) {
                            if (mServiceList != null) {
                                mServiceList.clear();
                            }
                            if (mArchivesAdapter != null) {
                                mArchivesAdapter.notifyDataSetChanged();
                            }
                            listView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int code, String error) {
                        // Shows the error text to the user and also logs it.
                        showMsg(error);
                        LogUtils.e("sss", "工单列表：" + error);
                    }
                });
    }

    /**
     * Returns null; this fragment builds its view in its own onCreateView instead.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}

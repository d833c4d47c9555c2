/*
 * Shows a service center's stations grouped by address data, in two chained requests. initDataView
 * takes the station id from the arguments set by newInstance and the token from shared
 * preferences, then calls getCenterList. That method shows a loading dialog and fetches a
 * rich-text document whose content, once paragraph tags are stripped, is JSON address data.
 * getVisiableCenter then fetches the station list, parses that content and gives the adapter both
 * the address list and the station ids. Because onCreateView caches the root view, the requests
 * run only on the first inflation.
 */
package com.valritra.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.CenterListProvinceAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.bean.MyAddressBean;
import com.valritra.app.bean.LearningItemBean;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//服务中心管理
public class CenterManageFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.fg_center_manage_rv)
    RecyclerView mFgCenterManageRv;
    private CenterManageFragment mSelf;
    private View mRootView;
    private AlertLoadingDialog mLoadingDialog;

    private Gson mGson = new Gson();
    private String mToken;


    /**
     * Passes the id through the arguments bundle, which is where initDataView of this class reads
     * it.
     */
    public static CenterManageFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString("sp_station_id", id);
        CenterManageFragment fragment = new CenterManageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a cached root nothing is reloaded; the view is only detached from its previous parent
        // so it can be added again.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_center_manage, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initDataView() {

        Bundle bundle = getArguments();
        // This requires creation through newInstance: without arguments, bundle is null and the
        // getString call throws.
        String mStationId = bundle.getString("sp_station_id");
        // The token must be read before getCenterList, because that method puts it into the first
        // request.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");

        getCenterList(mStationId);
    }

    /**
     * Loading happens in two steps: first a document whose content holds address JSON, then the
     * station list. The dialog shown here is dismissed by the second response, by a false result
     * of the first response, or by a failure callback.
     */
    public void getCenterList(String stationId) {
        // A null or empty id returns before the title is set or any dialog is shown.
        if (TextUtils.isEmpty(stationId)) return;
        mHeaderTvTitle.setText("站点管理");
        mLoadingDialog = new AlertLoadingDialog(getContext());
        // A cancelable dialog can be dismissed by the user while the requests are still running.
        mLoadingDialog.builder().setCancelable(true);
        mLoadingDialog.show();

        Map<String, String> map = new HashMap<>();
        //服务中心
        map.put("tinymceId", "1db091c6a27f44d4816214275bfc6330");
        map.put("token", mToken);


        // Tag 3 is echoed back in the callbacks; the request's result comes back as raw JSON text.
        VolleyUtils.getRequest(getContext(), HttpUrls.GET_TRIANING_FILE_DETAIL, map, Request.Method.GET, 3, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int tag, String result) {

                final LearningItemBean centerDetail = mGson.fromJson(result, LearningItemBean.class);

                // When result is false nothing further is requested and the dialog is dismissed.
                if (centerDetail.result) {
                    String content = centerDetail.data.content;
                    // Stripping the paragraph tags leaves plain JSON, so "<p>{...}</p>" becomes
                    // "{...}" before it is handed on.
                    content = content.replace("<p>", "");
                    content = content.replace("</p>", "");

                    //获取服务中心位置内容
                    getVisiableCenter(content, stationId);
                } else {
                    if (mLoadingDialog != null) mLoadingDialog.dismiss();
                }


            }

            @Override
            public void onFailure(String url, int tag, String error) {
                showMsg(error);
                if (mLoadingDialog != null) mLoadingDialog.dismiss();
            }
        });
    }

    /**
     * content is carried through unparsed and is only converted once the station list has arrived.
     */
    private void getVisiableCenter(String content, String stationId) {

        Map<String, String> map = new HashMap<>();
        //服务中心
        map.put("STATION", stationId);

        VolleyUtils.getRequest(getContext(), HttpUrls.SERVICE_CENTER_LIST, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int tag, String result) {
                // The dialog is dismissed first, so it closes even if parsing below throws.
                if (mLoadingDialog != null) mLoadingDialog.dismiss();

                ServiceCenterBean serviceCenterList = mGson.fromJson(result, ServiceCenterBean.class);
                // The address JSON is parsed here rather than in the first callback, so the
                // address data and the list are ready together.
                MyAddressBean address = mGson.fromJson(content, MyAddressBean.class);

                // Only the STATION_ID values are passed on, in list order; stations "A" and "B"
                // give ["A", "B"].
                List<String> stationIdList = new ArrayList<>();
                for (int i = 0; i < serviceCenterList.stationList.size(); i++) {
                    stationIdList.add(serviceCenterList.stationList.get(i).STATION_ID);
                }

                // The adapter receives the address list and the id list together.
                CenterListProvinceAdapter adapter = new CenterListProvinceAdapter(R.layout.adapter_center_item_province, address.address, stationIdList);
                mFgCenterManageRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                mFgCenterManageRv.setAdapter(adapter);

            }

            @Override
            public void onFailure(String url, int tag, String error) {
                showMsg(error);
                if (mLoadingDialog != null) mLoadingDialog.dismiss();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The title is also routed here, but its case does nothing.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.header_tv_title:
                break;
        }
    }
}

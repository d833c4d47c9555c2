/*
 * Shows a searchable list of service centers for the station id saved in shared preferences.
 * initDataView sets the header, reads the station id and token, fetches once, and fetches again
 * whenever the search field's IME search action fires. Each fetch in getCenter sends the search
 * text as keywords plus the station id in a GET request, parses the reply into a ServiceCenterBean
 * and replaces the list's adapter. Tapping an item opens HostFragmentActivity in center_edit mode
 * with that item. The header save control opens it in center_add mode.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.adapter.CenterAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class WorkerInfoEditFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.fg_center_list_rv)
    RecyclerView mCenterListRv;
    @BindView(R.id.fg_center_ed_search)
    EditText mCenterListEd;
    private AlertLoadingDialog mLoadingDialog;
    private View mRootView;
    private Gson mGson = new Gson();
    private WorkerInfoEditFragment mSelf;
    private String mToken;

    /**
     * Only the name reaches the arguments bundle, stored under sp_station_id.
     */
    public static WorkerInfoEditFragment newInstance(String name, ServiceCenterBean.StationListBean bean) {

        Bundle args = new Bundle();
        args.putString("sp_station_id", name);
        WorkerInfoEditFragment fragment = new WorkerInfoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and bound only on the first call. Afterwards the cached root is
        // detached from any old parent before being returned, since a view cannot be added to two
        // parents.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_center_list, container, false);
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
        mHeaderTvTitle.setText("站点列表");
        // The header's save slot is relabelled so it serves as the add action handled in
        // onViewClicked.
        mHeaderTvSave.setText("新增");
        // The station id comes from preferences, not from the fragment arguments. The search
        // listener below captures this local, so later searches reuse the same id.
        String mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        getCenter(mStationId);
        mCenterListEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Returning true marks the search action as consumed. Any other action returns
                // false so the editor's default handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    getCenter(mStationId);
                    return true;
                }
                return false;
            }
        });
    }

    private void getCenter(String mStationId) {
        Map<String, String> map = new HashMap<>();
        // The keyword is read from the field at call time. The first fetch from initDataView
        // therefore includes it only if the field already holds text.
        String s = mCenterListEd.getText().toString();
        // Empty text leaves keywords out of the map entirely. For example, an empty field sends
        // only STATION=id, while "abc" sends keywords=abc and STATION=id.
        if (!TextUtils.isEmpty(s)) {
            map.put("keywords", s);
        }
        map.put("STATION", mStationId);
        VolleyUtils.getRequest(getContext(), HttpUrls.SERVICE_CENTER_LIST, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestType, String response) {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
                // A new adapter and layout manager are created on every response, so each search
                // replaces the previous list rather than appending to it.
                ServiceCenterBean serviceCenterList = mGson.fromJson(response, ServiceCenterBean.class);
                CenterAdapter centerAdapter = new CenterAdapter(R.layout.adapter_center_list, serviceCenterList.stationList);
                mCenterListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                mCenterListRv.setAdapter(centerAdapter);
                centerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                        intent.putExtra("action_tag", "center_edit");
                        // position indexes the same stationList the adapter was built from, so it
                        // refers to the tapped row of this response. That element is sent under
                        // both item and item_id.
                        intent.putExtra("item", serviceCenterList.stationList.get(position));
                        intent.putExtra("item_id", serviceCenterList.stationList.get(position));
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onFailure(String url, int requestType, String errorMessage) {
                // On failure the error text is shown and the list from any earlier response stays
                // as it was.
                showMsg(errorMessage);
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_save})
    public void onViewClicked(View view) {
        // Back finishes the host activity. The save control starts a new HostFragmentActivity
        // tagged center_add without passing any item.
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.header_tv_save:
                Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "center_add");
                startActivity(intent);
                break;
        }
    }

}

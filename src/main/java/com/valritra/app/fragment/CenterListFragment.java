/*
 * Shows a searchable list of service stations and opens an add or edit screen from it.
 * onCreateView inflates and binds the layout only once and caches the root. Later calls detach
 * that cached root from its old parent and return it without reloading. initDataView reads the
 * station id and token from shared preferences, loads the list and loads it again whenever the
 * keyboard's search action fires. Each response builds a fresh adapter whose row clicks start
 * HostFragmentActivity with "center_edit", while the header save button starts it with
 * "center_add".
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

//服务中心列表
public class CenterListFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.fg_center_list_rv)
    RecyclerView mCenterListRv;
    @BindView(R.id.fg_center_ed_search)
    EditText mCenterListEd;
    private CenterListFragment mSelf;
    private View mRootView;
    private AlertLoadingDialog mLoadingDialog;

    private Gson mGson = new Gson();
    private String mToken;

    /**
     * The id is stored under sp_station_id in the arguments, but initDataView of this class reads
     * the station id from shared preferences rather than from these arguments.
     */
    public static CenterListFragment newInstance(String id, ServiceCenterBean.StationListBean bean) {

        Bundle args = new Bundle();
        args.putString("sp_station_id", id);
        CenterListFragment fragment = new CenterListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is cached, so binding and the first request happen once per fragment instance,
        // not on each view recreation.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_center_list, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A view can have only one parent, so the cached root is detached before being
            // returned; re-adding it while still attached would throw.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // This class builds its view in onCreateView instead.
        return null;
    }

    private void initDataView() {
        mHeaderTvTitle.setText("站点列表");

        mHeaderTvSave.setText("新增");

        // The captured local is reused by the search listener below, so later searches keep using
        // the id read at this moment.
        String mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");

        getCenter(mStationId);


        //监听输入法搜索键
        mCenterListEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action reloads; returning false for other actions leaves them to
                // the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    getCenter(mStationId);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Each call rebuilds the query from the current search text. An empty box sends only STATION,
     * while text such as "abc" adds keywords=abc.
     */
    private void getCenter(String stationId) {
        Map<String, String> map = new HashMap<>();
        String keyword = mCenterListEd.getText().toString();
        if (!TextUtils.isEmpty(keyword)) {
            map.put("keywords", keyword);
        }
        map.put("STATION", stationId);


        // Tag 1 is passed back unchanged in both callbacks.
        VolleyUtils.getRequest(getContext(), HttpUrls.SERVICE_CENTER_LIST, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int tag, String result) {
                if (mLoadingDialog != null) mLoadingDialog.dismiss();

                final ServiceCenterBean serviceCenterList = mGson.fromJson(result, ServiceCenterBean.class);

                // A new adapter is created per response, replacing whatever list the previous
                // search showed.
                CenterAdapter centerAdapter = new CenterAdapter(R.layout.adapter_center_list, serviceCenterList.stationList);

                mCenterListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                mCenterListRv.setAdapter(centerAdapter);

                // The listener reads serviceCenterList from this response, so position indexes the
                // same list the adapter displays.
                centerAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                        Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                        intent.putExtra("action_tag", "center_edit");
                        // Both extras receive the same list element.
                        intent.putExtra("item", serviceCenterList.stationList.get(position));
                        intent.putExtra("item_id", serviceCenterList.stationList.get(position));
                        startActivity(intent);
                    }
                });

            }

            @Override
            public void onFailure(String url, int tag, String error) {
                // The failure callback shows the error text and leaves the current list as it is.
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
     * Both the back control and the save text are routed here by the generated binding.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_save})
    public void onViewClicked(View view) {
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

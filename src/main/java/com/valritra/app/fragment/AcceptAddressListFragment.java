/*
 * Shows the signed-in user's delivery addresses in a vertical list, loaded by a GET that sends the
 * token and user id read from preferences. Deleting a row goes through a confirmation dialog and a
 * POST, then reloads the list. In select mode, tapping a row posts a RefreshDataEvent carrying
 * that address and closes the host activity. The add button opens AcceptAddressEditActivity, and
 * any later RefreshDataEvent tagged "addressAdd" reloads the list. The adapter and the network
 * callbacks share one list, mDataList, so initAdapter must run before getData, which clears that
 * list.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;
import com.valritra.app.R;
import com.valritra.app.activity.AcceptAddressEditActivity;
import com.valritra.app.adapter.AcceptAddressListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.AcceptAddressListBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 收货地址列表
 */
public class AcceptAddressListFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.accept_address_list_rv)
    RecyclerView mAcceptAddressListRv;
    private static String TAG = "AcceptAddressListFragment";
    private View mRootView;
    Unbinder unbinder;
    /**
     * Backing list given to the adapter when it is built; getData clears and refills this same
     * instance, so the adapter's rows and the position-based lookups in the click listener see the
     * same data.
     */
    private List<AcceptAddressListBean.ReceiveAddressListDTO> mDataList;
    private AcceptAddressListAdapter mAdapter;
    private String mToken;
    private String mUserId;
    private Gson mGon = new Gson();
    /**
     * Read from the "action_tag" argument; when true, tapping a row returns that address to the
     * caller instead of doing nothing.
     */
    private boolean mIsSelectAcceptAddress;

    /**
     * Stores the mode flag under "action_tag", the key initAdapter reads, so the fragment should
     * be created through this method.
     */
    public static AcceptAddressListFragment newInstance(boolean isSelectAddress) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("action_tag", isSelectAddress);
        AcceptAddressListFragment fragment = new AcceptAddressListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns no view; this fragment inflates its layout itself in onCreateView.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and reused when the view is recreated. Reading preferences
        // and the first load run only on the first inflation; EventBus registration runs each time.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_accept_address_list, container, false);
            ButterKnife.bind(this, mRootView);
            mUserId = SharePrefsUtil.getInstance().getString("sp_id");
            mToken = SharePrefsUtil.getInstance().getString("sp_token");
            mHeaderTvTitle.setText("收货地址");
            EventBus.getDefault().register(this);
            initAdapter();
            getData();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            EventBus.getDefault().register(this);
        }
        // This binding supplies the unbinder that onDestroyView releases; on the reuse path it is
        // the only bind.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initAdapter() {
        Bundle arguments = getArguments();
        mIsSelectAcceptAddress = arguments.getBoolean("action_tag");
        mDataList = new ArrayList<>();
        mAdapter = new AcceptAddressListAdapter(R.layout.adapter_accept_address_list, mDataList);
        mAcceptAddressListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mAcceptAddressListRv.setAdapter(mAdapter);
        // The adapter's own listener hands over an address id and leads to the delete
        // confirmation, separate from the row-tap listener below.
        mAdapter.setItemClickListener(new AcceptAddressListAdapter.ItemClickListener() {
            @Override
            public void onItemClickListener(String mAddressId) {
                deleteItem(mAddressId);
            }
        });
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only in select mode: the tapped row's name, phone, area, detail address and id
                // travel in a SELECT_ACCEPT_ADDRESS event, then the host activity is finished;
                // otherwise the tap is ignored.
                if (mIsSelectAcceptAddress) {
                    EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.SELECT_ACCEPT_ADDRESS,
                            mDataList.get(position).userName,
                            mDataList.get(position).phone,
                            mDataList.get(position).area,
                            mDataList.get(position).detailAddress,
                            mDataList.get(position).addressId));
                    getActivity().finish();
                }
            }
        });
    }


    /**
     * Delivered on the main thread because getData touches the adapter; only events whose
     * ActionTAG equals "addressAdd" trigger a reload, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAddress(RefreshDataEvent event) {
        if (null != event && "addressAdd".equals(event.ActionTAG)) {
            getData();
        }
    }


    /**
     * Clears the list and notifies the adapter first, so old rows disappear while the request
     * runs. On code 0 the server's receiveAddressList is appended to that same list and handed to
     * the adapter. Any other code shows the server's msg, and network errors are logged and shown
     * as text.
     */
    private void getData() {
        mDataList.clear();
        mAdapter.notifyDataSetChanged();
        OkHttpUtils.get(HttpUrls.STORE_ACCEPT_ADDRESS_LIST)
                .params("token", mToken)
                .params("userId", mUserId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.e(TAG, "收件人地址列表：" + s);
                        AcceptAddressListBean resultBean = new Gson().fromJson(s, AcceptAddressListBean.class);
                        if (resultBean.code == 0) {
                            mDataList.addAll(resultBean.receiveAddressList);
                            mAdapter.setList(mDataList);
                        } else {
                            showMsg(resultBean.msg);
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(TAG, "收件人地址列表获取异常：" + e.toString());
                        showMsg("收件人地址列表获取异常：" + e.toString());
                    }
                });
    }

    /**
     * Asks for confirmation, then posts the token and address id. The server's msg is shown
     * whatever the outcome, and the list reloads only when code is 0; cancelling does nothing.
     */
    private void deleteItem(String mAddressId) {
        DialogUtil.showDialog(getContext(), "提醒", "确认要删除此收货人地址吗？", "确定", "取消", false, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                OkHttpUtils.post(HttpUrls.STORE_DELETE_ACCEPT_ADDRESS)
                        .params("token", mToken)
                        .params("addressId", mAddressId)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                SimpleResultBean resultBean = mGon.fromJson(s, SimpleResultBean.class);
                                showMsg(resultBean.msg);
                                if (resultBean.code == 0) {
                                    getData();
                                }
                            }
                        });
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    /**
     * Releases the view bindings and unregisters from EventBus, matching the registration done on
     * every pass through onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back finishes the host activity; add opens the edit screen, and a later "addressAdd" event
     * refreshes this list.
     */
    @OnClick({R.id.header_ll_back, R.id.accept_address_list_tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.accept_address_list_tv_add:
                startActivity(new Intent(getContext(), AcceptAddressEditActivity.class));
                break;
        }
    }

}

/*
 * Shows a paged list of store orders assigned to the signed-in delivery user, filtered by an order
 * status chosen in a radio group. onCreateView inflates the layout once and keeps it. It also
 * reads the user id and token from shared preferences, and initView then wires the filter and the
 * adapter before the first page is fetched. getData is the single loader: a status change, a
 * refresh event and the adapter's load-more callback all call it. Its flag decides whether it
 * resets the page and replaces the list or advances the page and appends to it. Tapping a row
 * opens the order's detail screen in HostFragmentActivity.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.adapter.UndoStoreRecordListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.StoreOrderRecordBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待处理商城订单列表界面
 */
public class UndoStoreOrderRecordListFragment extends MyBaseFragment {

    /**
     * Static, so it holds only the fragment made by the latest newInstance call.
     */
    private static UndoStoreOrderRecordListFragment mInstance;
    private static String TAG = "UndoStoreOrderRecordListFragment";
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.store_order_record_list_rg)
    RadioGroup mStoreOderRecordListRg;
    @BindView(R.id.store_order_record_list_rv)
    RecyclerView mStoreOderRecordListRv;
    @BindView(R.id.store_order_record_list_rb_untreated)
    RadioButton mStoreOderRecordListRb;
    private View mRootView;
    private Gson mGon = new Gson();
    private UndoStoreRecordListAdapter mUndoRecordListAdapter;
    private List<StoreOrderRecordBean.DataDTO.CommodityListDTO> mStoreRecordList;

    private String mToken;
    private String mUserId;
    Unbinder unbinder;
    private Gson gson = new Gson();
    /**
     * 1-based page sent as currentPage. A refresh resets it to 1, a load-more increments it and a
     * failed load-more decrements it again.
     */
    private int mCurrentPage = 1;

    private String STATUS_UNDO = "1";//1 待审核（待处理）
    private String STATUS_NOT_RECEIVE = "1";

    private String STATUS_SENDING = "2";

    private String STATUS_RECEIVED = "3";

    private String STATUS_SIGN_IN = "4";
    /**
     * Reused for every request and cleared at the start of getData, so it always holds the most
     * recent request's parameters.
     */
    private Map<String, String> mParams = new HashMap<>();

    /**
     * Null means the request carries no orderStatus parameter, which lists every status.
     */
    private String mOrderStatus = STATUS_UNDO;

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Returns null because this fragment builds its view in onCreateView instead.
        return null;
    }

    /**
     * The flag is stored in the arguments under "action_tag" so it survives the fragment being
     * recreated.
     */
    public static UndoStoreOrderRecordListFragment newInstance(boolean isDeliverable) {
        Bundle args = new Bundle();
        args.putBoolean("action_tag", isDeliverable);
        mInstance = new UndoStoreOrderRecordListFragment();
        mInstance.setArguments(args);
        return mInstance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so returning to this fragment reuses the same list and skips
        // the reload. The cached view is removed from its old parent because a view with a parent
        // cannot be added to a new one.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_store_order_record_list, container, false);
            ButterKnife.bind(this, mRootView);
            // The id and token are read once here and then sent with every page request.
            mUserId = SharePrefsUtil.getInstance().getString("sp_id");
            mToken = SharePrefsUtil.getInstance().getString("sp_token");
            mHeaderTvTitle.setText("配送列表");
            initView();
            getData(false);
        } else {
            EventBus.getDefault().register(this);
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Binding again on each call keeps a fresh unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    private void initView() {
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mStoreOderRecordListRb.setVisibility(View.GONE);
        mStoreOderRecordListRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.store_order_record_list_rb_all://全部
                        mOrderStatus = null;
                        break;
                    case R.id.store_order_record_list_rb_undo://1 待审核（待处理）

                        mOrderStatus = STATUS_UNDO;
                        break;
                    case R.id.store_order_record_list_rb_sending://2 待配送（配送中）

                        mOrderStatus = STATUS_SENDING;
                        break;
                    case R.id.store_order_record_list_rb_received://3 待签收(已送达)

                        mOrderStatus = STATUS_RECEIVED;
                        break;
                    case R.id.store_order_record_list_rb_finish://4 已完成

                        mOrderStatus = STATUS_SIGN_IN;
                        break;
                }
                // Any filter change reloads from page 1 and replaces the current rows.
                getData(false);
            }
        });

        initAdapter();
    }

    /**
     * 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataList(RefreshDataEvent event) {
        // Only the store-order refresh action reloads the list; other actions on this event type
        // are ignored.
        if (event.ActionTAG.equals(EventBusConfig.REFRESH_STORE_ORDER_LIST)) {
            getData(false);
        }
    }

    /**
     * 初始化
     */
    private void initAdapter() {
        // The adapter is given this same list, so a refresh clears and refills it in place.
        mStoreRecordList = new ArrayList<>();
        mUndoRecordListAdapter = new UndoStoreRecordListAdapter(R.layout.adapter_stroe_record_list_undo, mStoreRecordList);
        View view = getLayoutInflater().inflate(R.layout.item_empty, null);
        // Match-parent sizing lets the empty view fill the RecyclerView when no orders come back.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mUndoRecordListAdapter.setEmptyView(view);
        mStoreOderRecordListRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mStoreOderRecordListRv.setAdapter(mUndoRecordListAdapter);
        mUndoRecordListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData(true);
            }
        });
        // With auto load-more on, the adapter calls onLoadMore by itself once the user scrolls to
        // the end.
        mUndoRecordListAdapter.getLoadMoreModule().setAutoLoadMore(true);

        mUndoRecordListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                // position indexes the list the adapter displays. The order id goes under
                // "item_id", and "action_tag" selects the undo-order detail screen.
                intent.putExtra("item_id", mStoreRecordList.get(position).commodityOrderId);
                intent.putExtra("action_tag", "store_record_detail_undo");
                startActivity(intent);
            }
        });
    }

    /**
     * 翻页列表
     */
    private void getData(boolean isLoadMore) {
        // Example: the first load asks for page 1, and two load-mores ask for pages 2 and 3. If
        // page 3 fails, the counter drops back to 2, so the retry asks for 3 again.
        if (isLoadMore) {
            mCurrentPage++;
        } else {
            mCurrentPage = 1;
        }
        //清除参数
        mParams.clear();
        if (mOrderStatus != null) {
            mParams.put("orderStatus", mOrderStatus);
        }
        mParams.put("token", mToken);
        mParams.put("currentPage", mCurrentPage + "");
        // The user id is sent as dispatchBy, which limits results to orders assigned to this
        // delivery user.
        mParams.put("dispatchBy", mUserId);//配送员工id
        OkHttpUtils.get(HttpUrls.STORE_ORDER_RECORD).params(mParams).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // 日志中不输出token
                Map<String, String> logParams = new HashMap<>(mParams);
                logParams.remove("token");
                LogUtils.e(TAG, "请求参数：" + logParams.toString() + ";当前页：" + mCurrentPage + "，，订单列表：" + s);
                StoreOrderRecordBean data = gson.fromJson(s, StoreOrderRecordBean.class);
                // Rows are applied only when the server reports success; otherwise the list and
                // the load-more state stay untouched.
                if (data.result) {
                    if (isLoadMore) {
                        mUndoRecordListAdapter.addData(data.data.commodityList);
                    } else {
                        mStoreRecordList.clear();
                        mStoreRecordList.addAll(data.data.commodityList);
                        mUndoRecordListAdapter.setList(mStoreRecordList);
                    }
                    // A page with fewer than 10 rows counts as the last one. With 7 rows,
                    // load-more ends and a "no more" message shows; with 10 rows, loading is
                    // marked complete so the next scroll asks for the following page. This check
                    // also runs after a refresh.
                    if (data.data != null && data.data.commodityList.size() < 10) {
                        mUndoRecordListAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mUndoRecordListAdapter.getLoadMoreModule().loadMoreComplete();
                    }

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Errors are logged. A failed load-more steps the page counter back and marks the
                // load-more as failed; the list stays as it was.
                LogUtils.e(TAG, "收件人地址列表获取异常：" + e.toString());
                // A failed refresh leaves the page at 1 and does not touch the load-more state.
                if (isLoadMore) {
                    mCurrentPage--;
                    mUndoRecordListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are cleared here, but mRootView is kept. Unregistering pairs with the
        // registration made when the view was created.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    @OnClick({R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                // Back finishes the host activity instead of popping a fragment.
                getActivity().finish();
                break;
        }
    }

}

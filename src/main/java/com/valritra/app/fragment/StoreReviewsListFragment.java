/*
 * Shows the reviews of one product in a paged vertical list that loads more rows automatically.
 * newInstance puts the product id in the arguments. onCreateView inflates the layout once and runs
 * initDataView, which reads that id and the stored token, builds the adapter and fetches page 1
 * behind a loading dialog. getReviewsList serves both the first load and each load-more. It parses
 * the reply with Gson for the review rows and again with org.json for a map of image paths keyed
 * by review id, attaches each review's paths, then replaces or appends the rows and ends paging
 * when a page holds fewer than 10.
 */
package com.valritra.app.fragment;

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

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.adapter.StoreReviewsListAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.StoreReviewsListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreReviewsListFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.fragment_store_reviews_list_rv)
    RecyclerView mFragmentStoreReviewsListRv;
    private View mRootView;
    private StoreReviewsListFragment mSelf;


    private String mItemId;
    private String mToken;
    private AlertLoadingDialog mDialog;
    private AlertLoadingDialog mLoadingDialog;
    /**
     * Backing list handed to the adapter in initAdapter; a first load clears and refills this same
     * list in place.
     */
    private List<StoreReviewsListBean.DataDTO.OrderReviewsListDTO> mReviewsMapDTOS;
    private StoreReviewsListAdapter mReviewsListAdapter;
    private Gson mGson = new Gson();
    /**
     * Last page merged into the list. A first load resets it to 1, and it advances only after a
     * load-more succeeds, so a failed load-more asks for the same page again.
     */
    private int mCurrentPage = 1;

    /**
     * Builds the fragment with the product id under "item_id", the key initDataView reads back.
     */
    public static StoreReviewsListFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString("item_id", id);
        StoreReviewsListFragment storeReviewsListFragment = new StoreReviewsListFragment();
        storeReviewsListFragment.setArguments(args);
        return storeReviewsListFragment;
    }

    /**
     * Returns null; the layout is inflated in onCreateView instead.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is built and data loaded only once per fragment instance. Later calls reuse the
        // cached root, first detaching it from its old parent, because adding a View that already
        // has a parent throws IllegalStateException.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_store_reviews_list, container, false);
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

    /**
     * Sets the title, then stops with a message if the id is missing, so no adapter is built and
     * no request is sent. Otherwise it reads the token from shared preferences and starts the
     * first load behind mDialog, which both response callbacks dismiss.
     */
    private void initDataView() {
        mHeaderTvTitle.setText("商品评价");

        mItemId = getArguments().getString("item_id");
        if (mItemId == null) {
            showMsg("参数错误");
            return;
        }
        mToken = SharePrefsUtil.getInstance().getString("sp_token");

        initAdapter();
        mDialog = new AlertLoadingDialog(getContext());
        mDialog.builder().show();
        getReviewsList(false);
    }

    /**
     * Wires the adapter to mReviewsMapDTOS and to load-more: when the user scrolls to the end, the
     * load-more module calls getReviewsList(true) for the next page.
     */
    private void initAdapter() {
        mReviewsMapDTOS = new ArrayList<>();
        mReviewsListAdapter = new StoreReviewsListAdapter(R.layout.ad_store_reivews_list, mReviewsMapDTOS);
        mFragmentStoreReviewsListRv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mReviewsListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getReviewsList(true);
            }
        });
        mReviewsListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        mFragmentStoreReviewsListRv.setAdapter(mReviewsListAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @OnClick({R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * Requests one page of reviews. A first load resets the counter and asks for page 1. A
     * load-more asks for mCurrentPage + 1 without changing the counter, which advances only on
     * success. Example: after the first load mCurrentPage is 1, so the next load-more asks for 2
     * and on success sets it to 2.
     */
    private void getReviewsList(boolean isLoadMore) {
        Map<String, String> params = new HashMap<>();
        params.put("commodityId", mItemId);
        params.put("token", mToken);
        if (!isLoadMore) {
            mCurrentPage = 1;
        }
        params.put("currentPage", (isLoadMore ? mCurrentPage + 1 : mCurrentPage) + "");


        VolleyUtils.getRequest(getContext(), HttpUrls.STORE_PRODUCT_REVIEWS_LIST, params, Request.Method.GET, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int requestCode, String responseString) {
                // The reply is read twice: Gson fills the result flag and the review rows, while
                // picturesMap is walked by hand below.
                StoreReviewsListBean storeReviewsListBean = mGson.fromJson(responseString, StoreReviewsListBean.class);
                if (storeReviewsListBean.result) {
                    // 返回的照片
                    Map<String, List> allImageMap = new HashMap<>();

                    // Builds allImageMap from data.picturesMap, whose keys are review ids and
                    // whose values are arrays of objects carrying a PATH field. A JSONException
                    // stops the walk and keeps only the keys read so far, but the rows still load.
                    try {
                        JSONObject jsonObject = new JSONObject(responseString);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        JSONObject picturesMapObject = dataObject.getJSONObject("picturesMap");

                        Iterator<String> keys = picturesMapObject.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            JSONArray itemArray = picturesMapObject.getJSONArray(key);
                            // 创建List<String>来存储图片路径
                            List<String> imagePaths = new ArrayList<>();
                            // 遍历itemArray
                            for (int i = 0; i < itemArray.length(); i++) {
                                String path = itemArray.getJSONObject(i).getString("PATH");
                                imagePaths.add(path);
                                System.out.println("图片路径: " + path);
                            }
                            allImageMap.put(key, imagePaths);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A first load dismisses the dialog and rebuilds the list. A load-more appends
                    // through the adapter, which holds the backing list.
                    if (!isLoadMore) {
                        mDialog.dismiss();
                        mReviewsMapDTOS.clear();
                        StoreReviewsListBean.DataDTO.OrderReviewsListDTO dto = new StoreReviewsListBean.DataDTO.OrderReviewsListDTO();
                        mReviewsMapDTOS.addAll(storeReviewsListBean.data.orderReviewsList);
                        for (int i = 0; i < mReviewsMapDTOS.size(); i++) {
                            // A review with no entry in picturesMap gets null imgs, since
                            // HashMap.get returns null for a missing key.
                            List imgs = allImageMap.get(mReviewsMapDTOS.get(i).commodityOrderReviewsId);
                            mReviewsMapDTOS.get(i).imgs = imgs;
                        }
                        mReviewsListAdapter.setList(mReviewsMapDTOS);
                    } else {

                        for (int i = 0; i < storeReviewsListBean.data.orderReviewsList.size(); i++) {
                            List imgs = allImageMap.get(storeReviewsListBean.data.orderReviewsList.get(i).commodityOrderReviewsId);
                            storeReviewsListBean.data.orderReviewsList.get(i).imgs = imgs;
                        }
                        // The counter advances before appending, so it then equals the page just
                        // received.
                        mCurrentPage++;
                        mReviewsListAdapter.addData(storeReviewsListBean.data.orderReviewsList);

                    }
                    // A page with fewer than 10 rows is taken as the last one, so load-more is
                    // ended and a message shown. For example, 7 rows ends paging, while 10 rows
                    // leaves it open for the next request.
                    if (storeReviewsListBean.data.orderReviewsList != null && storeReviewsListBean.data.orderReviewsList.size() < 10) {
                        mReviewsListAdapter.getLoadMoreModule().loadMoreEnd();
                        showMsg("没有更多了");
                    } else {
                        mReviewsListAdapter.getLoadMoreModule().loadMoreComplete();
                    }
                } else {
                    // A false result dismisses the dialog whether or not this was a load-more;
                    // only a load-more also marks its footer as failed.
                    mDialog.dismiss();
                    if (isLoadMore) {
                        mReviewsListAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    showMsg("加载失败");
                }

            }

            @Override
            public void onFailure(String requestUrl, int errorNo, String strMsg) {
                // Dismisses the first-load dialog, fails a load-more and shows the error text.
                mDialog.dismiss();
                if (isLoadMore) {
                    mReviewsListAdapter.getLoadMoreModule().loadMoreFail();
                }
                showMsg(strMsg);
            }

        });
    }
}

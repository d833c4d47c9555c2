/*
 * Runs the network requests and screen navigation for a map-based home screen on behalf of one
 * activity. Each fetch method builds a parameter map and hands it to VolleyUtils with a listener.
 * The listener parses the reply with the shared Gson and then refills a caller-owned list and
 * adapter, places markers on a BaiduMap, speaks and shows an alert, or starts another activity.
 * The activity, token and user id are fixed at construction and reused by the requests that need
 * them, while the last worker and service-centre replies are kept in fields. clickEvent is the
 * single entry point for taps, routing view ids to searchType, scanCode, getProducts or direct
 * activity starts.
 */
package com.valritra.app.utils;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.valritra.app.R;
import com.valritra.app.activity.AgedComplexFileActivity;
import com.valritra.app.activity.CheckInActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.NewsActivity;
import com.valritra.app.activity.NursingRecordActivity;
import com.valritra.app.activity.ProductSearchResultActivity;
import com.valritra.app.activity.ServiceMainActivity;
import com.valritra.app.activity.UnReadMessageListActivity;
import com.valritra.app.activity.WindowDialogActivity;
import com.valritra.app.adapter.AutoPollAdapter;
import com.valritra.app.adapter.ProductsListAdapter;
import com.valritra.app.adapter.ServicesListAdapter;
import com.valritra.app.base.ProductsListBean;
import com.valritra.app.bean.AgedDetail;
import com.valritra.app.bean.HomePageNewsBean;
import com.valritra.app.bean.ProjectWorkerListBean;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.bean.StoreOrderRecordBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.view.AutoPollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import com.android.volley.Request;

/**
 * One instance serves one activity; every callback below reaches that activity through mContext,
 * which it captures.
 */
public class MapAcUtil {
    /**
     * Serves as the Context for requests, toasts and intents, and as the Activity that receives
     * the scanner result through startActivityForResult, so it must be an Activity and not any
     * other Context.
     */
    private Activity mContext;
    private Gson mGson;
    /**
     * Sent as the "token" parameter by getOderList and getWorkerList.
     */
    private String mToken;
    /**
     * Sent as "dispatchBy" in the order query, so only orders carrying this id are requested.
     */
    private String mUseId;
    /**
     * Holds the last parsed service-centre reply; only the response handler inside
     * getAllCenterList assigns it.
     */
    private ServiceCenterBean mServiceCenterBean;
    /**
     * Worker and service-centre markers are placed only when this fine-location permission is
     * already granted; the requests go out either way.
     */
    private String[] mPerms = {Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Holds the last parsed worker reply; only the response handler inside getWorkerList assigns
     * it.
     */
    private ProjectWorkerListBean mWorkerListBean;
    private String TAG = "MapAcUtil";
    //颜色变化
    private static int[] colors = new int[]{
            Color.parseColor("#a0ebdc"), Color.parseColor("#fdcad9"), Color.parseColor("#0eaded")
    };

    /**
     * Plain assignment; the Gson given here is used by every handler except the one in
     * getAgedDetailInfo, which creates its own.
     */
    public MapAcUtil(Activity mContext, Gson mGson, String mToken, String mUseId) {
        this.mContext = mContext;
        this.mGson = mGson;
        this.mToken = mToken;
        this.mUseId = mUseId;
    }

    /**
     * Blends the TabLayout background between neighbouring entries of colors as a pager scrolls,
     * using the page position and the fraction scrolled toward the next page. For example,
     * position 0 with offset 0.5 gives the colour halfway between the first and second entries,
     * and offset 0 gives exactly the first.
     */
    public static void updateTabColor(int position, float positionOffset, TabLayout tab) {
        // The array has three entries, so only positions 0 and 1 have a next colour; at position 2
        // the next index would be 3, so the background is left unchanged.
        if (position < colors.length - 1) {
            int startColor = colors[position];
            int endColor = colors[position + 1];
            ArgbEvaluator evaluator = new ArgbEvaluator();
            // ArgbEvaluator interpolates alpha, red, green and blue separately and returns a boxed
            // Object, hence the cast.
            int evaluate = (int) evaluator.evaluate(positionOffset, startColor, endColor);
            tab.setBackgroundColor(evaluate);
        }
    }

    /**
     * Fills the caller's list with at most four items from page 1 of category "49" and passes that
     * list to the adapter. The list is cleared only after a reply that parses with result true, so
     * a failed or rejected request leaves the previous items in place.
     */
    public void getRecommendServiceList(List<ProductsListBean.DataBean> mRecommendServicesBeanList,
                                        ServicesListAdapter mRecommendServicesListAdapter) {
        Map<String, String> useReadMapBody = new HashMap<>();
        useReadMapBody.put("currentPage", "1");
        useReadMapBody.put("categoryId", "49");
        VolleyUtils.stringRequest(mContext, HttpUrls.STORE_PRODUCT_SEARCH,
                useReadMapBody, Request.Method.POST,
                2, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String json) {
                        LogUtils.e("TAG", "获取数据成功：");
                        try {
                            ProductsListBean mServicesListBean = mGson.fromJson(json, ProductsListBean.class);
                            if (mServicesListBean.result) {
                                mRecommendServicesBeanList.clear();
                                // Keeps the first four: a reply with seven items copies indices 0
                                // to 3, while one with three items is copied whole. A null data
                                // list throws here and ends in the catch, which only logs.
                                if (mServicesListBean.data.size() > 4) {
                                    for (int i = 0; i < 4; i++) {
                                        mRecommendServicesBeanList.add(mServicesListBean.data.get(i));
                                    }
                                } else {
                                    mRecommendServicesBeanList.addAll(mServicesListBean.data);
                                }
                                mRecommendServicesListAdapter.setList(mRecommendServicesBeanList);
                            } else {
                                LogUtils.e("TAG", "获取数据异常：" + json);
                            }
                        } catch (Exception e) {
                            LogUtils.e("TAG", "获取数据异常：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestCode, String errMsg) {
                        Log.e("TAG", "获取数据失败：" + errMsg);
                    }
                });
    }

    /**
     * Loads one page of category "48" into the caller's list and adapter, starting at page 1 on
     * refresh or at the page after currentIndex on load more. Because currentIndex is an int
     * passed by value, the advanced number stays local, so the caller must keep its own page
     * counter. Example: isLoadMore true with currentIndex 3 requests page 4; isLoadMore false
     * ignores the index and requests page 1.
     */
    public void getProducts(boolean isLoadMore, int currentIndex, ProductsListAdapter productsListAdapter,
                            List<ProductsListBean.DataBean> mProductsBeanList) {
        Map<String, String> useReadMapBody = new HashMap<>();
        currentIndex = isLoadMore ? currentIndex + 1 : 1;
        useReadMapBody.put("currentPage", "" + currentIndex);
        useReadMapBody.put("categoryId", "48");
        LogUtils.e("TAG", "获取数据成功当前第几页：" + currentIndex);
        VolleyUtils.stringRequest(mContext, HttpUrls.STORE_PRODUCT_SEARCH,
                useReadMapBody, Request.Method.POST,
                2, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String json) {
                        LogUtils.e("TAG", "获取数据成功：");
                        try {
                            ProductsListBean mServicesListBean = mGson.fromJson(json, ProductsListBean.class);
                            // Load more is switched back on once the body parses, whether or not
                            // the server accepted the request; onFailure does the same for
                            // transport errors.
                            productsListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            if (mServicesListBean.result) {
                                if (!isLoadMore) {
                                    // A refresh replaces the caller's list and hands that same
                                    // list to the adapter. Load more instead appends the new page
                                    // through the adapter, whose data is the caller's list.
                                    mProductsBeanList.clear();
                                    mProductsBeanList.addAll(mServicesListBean.data);
                                    productsListAdapter.setList(mProductsBeanList);
                                } else {
                                    productsListAdapter.addData(mServicesListBean.data);
                                }
                                // A page with fewer than ten items is treated as the last one. A
                                // reply of seven ends paging and shows a "no more" toast, while a
                                // reply of ten keeps paging open. A null data list skips this
                                // branch and calls loadMoreComplete.
                                if (mServicesListBean.data != null && mServicesListBean.data.size() < 10) {
                                    productsListAdapter.getLoadMoreModule().loadMoreEnd();
                                    showMsg("没有更多了");
                                } else {
                                    productsListAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                // Server rejections surface their msg as a toast; showMsg drops a
                                // null or empty message.
                                showMsg(mServicesListBean.msg);
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "获取数据异常：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestCode, String errMsg) {
                        productsListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        Log.e("TAG", "获取数据失败：" + errMsg);
                    }
                });
    }

    /**
     * Follows the same paging flow as getProducts for category "168", but shows no toast when the
     * last page is reached. Example: isLoadMore false requests page 1 and replaces the list;
     * isLoadMore true with currentIndex 1 requests page 2.
     */
    public void getServiceList(boolean isLoadMore, int currentIndex, ProductsListAdapter productsListAdapter,
                               List<ProductsListBean.DataBean> mProductsBeanList) {
        Map<String, String> useReadMapBody = new HashMap<>();
        currentIndex = isLoadMore ? currentIndex + 1 : 1;
        useReadMapBody.put("currentPage", "" + currentIndex);

        useReadMapBody.put("categoryId", "168");
        VolleyUtils.stringRequest(mContext, HttpUrls.STORE_PRODUCT_SEARCH,
                useReadMapBody, Request.Method.POST,
                2, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String json) {
                        Log.e("TAG", "获取数据成功：");
                        try {
                            ProductsListBean mServicesListBean = mGson.fromJson(json, ProductsListBean.class);
                            productsListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            if (mServicesListBean.result) {
                                // On refresh the caller's list is cleared, refilled and set on the
                                // adapter; on load more the new page goes both into the caller's
                                // list and through addData.
                                if (!isLoadMore) {
                                    mProductsBeanList.clear();
                                    mProductsBeanList.addAll(mServicesListBean.data);
                                    productsListAdapter.setList(mProductsBeanList);
                                } else {
                                    mProductsBeanList.addAll(mServicesListBean.data);
                                    productsListAdapter.addData(mServicesListBean.data);
                                }
                                // Uses the same ten-item rule as getProducts: a short page calls
                                // loadMoreEnd, a full one calls loadMoreComplete.
                                if (mServicesListBean.data != null && mServicesListBean.data.size() < 10) {
                                    productsListAdapter.getLoadMoreModule().loadMoreEnd();
                                } else {
                                    productsListAdapter.getLoadMoreModule().loadMoreComplete();
                                }
                            } else {
                                showMsg(mServicesListBean.msg);
                            }
                        } catch (Exception e) {
                            Log.e("TAG", "获取数据异常：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestCode, String errMsg) {
                        productsListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        Log.e("TAG", "获取数据失败：" + errMsg);
                    }
                });
    }

    /***
     * 订单提醒
     */
    public void getOderList(TextToSpeech speech) {
        // Runs only when the stored user type is "systemUsers"; for any other value, or none,
        // nothing is requested. It asks for page 1 of orders with status "1" dispatched by mUseId.
        // If that page lists at least one commodity, it speaks a notice and shows a dialog whose
        // confirm button opens HostFragmentActivity with action tag store_record_list_undo.
        if ("systemUsers".equals(SharePrefsUtil.getInstance().getString("sp_userType"))) {
            Map<String, String> body = new HashMap<>();
            body.put("token", mToken);
            body.put("currentPage", "1");
            body.put("dispatchBy", mUseId);
            body.put("orderStatus", "1");
            VolleyUtils.getRequest(mContext, HttpUrls.STORE_ORDER_RECORD, body, Request.Method.GET, 23,
                    new VolleyUtils.OnDownDataCompletedListener() {

                        @Override
                        public void onResponse(String url, int requestCode, String json) {
                            LogUtils.e(TAG, "当前页：，，订单列表：" + json);
                            try {
                                StoreOrderRecordBean mOrderRecordBean = mGson.fromJson(json,
                                        StoreOrderRecordBean.class);
                                if (mOrderRecordBean.result) {
                                    // Both the data object and its commodity list must be present;
                                    // a null commodityList throws and is swallowed by the empty
                                    // catch, so no alert appears.
                                    if (mOrderRecordBean.data != null && mOrderRecordBean.data.commodityList.size() > 0) {
                                        // QUEUE_ADD places the notice after anything the engine is
                                        // already speaking instead of interrupting it.
                                        speech.speak("有待配送订单", TextToSpeech.QUEUE_ADD, null, null);
                                        DialogUtil.showDialog(mContext, "订单提醒",
                                                "有待配送订单", "立即查看", "稍后", false,
                                                new DialogUtil.DialogUtilListener() {
                                                    @Override
                                                    public void confirmClick() {
                                                        Intent intent = new Intent(mContext, HostFragmentActivity.class);
                                                        intent.putExtra("action_tag", "store_record_list_undo");
                                                        mContext.startActivity(intent);
                                                    }

                                                    // Cancel does nothing and no state is kept, so the
                                                    // next call alerts again while matching orders
                                                    // remain.
                                                    @Override
                                                    public void cancelClick() {
                                                    }
                                                });
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }

                        // Transport failures are ignored, so that call simply produces no alert.
                        @Override
                        public void onFailure(String url, int requestCode, String errMsg) {

                        }
                    });
        }
    }

    /**
     * Posts the token and the worker-list id from Constants. On a reply with result true, it
     * places one marker per worker on the given map if location permission is granted. The value
     * returned is whatever mWorkerListBean holds when the method returns; only the handler below
     * assigns that field.
     */
    public ProjectWorkerListBean getWorkerList(BaiduMap mBaiduMap) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", mToken);
        paramsMap.put("subsidyId", Constants.MAP_WORKER_LIST);
        VolleyUtils.stringRequest(mContext, HttpUrls.PROJECT_WORKER, paramsMap,
                Request.Method.POST, 23, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String json) {
                        mWorkerListBean = mGson.fromJson(json, ProjectWorkerListBean.class);
                        if (mWorkerListBean.result) {
                            if (EasyPermissions.hasPermissions(mContext, mPerms)) {
                                for (int i = 0; i < mWorkerListBean.data.size(); i++) {
                                    MapUtil.setWorkerMarker(mBaiduMap, mWorkerListBean.data.get(i));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestCode, String errMsg) {
                        // Transport errors are shown as a toast through showMsg.
                        showMsg(errMsg);
                    }
                });
        return mWorkerListBean;
    }

    /**
     * Requests the service-centre list, narrowed to the stored station id when one exists, and
     * publishes the parsed reply to OptionsUtil before drawing markers. As with getWorkerList, the
     * return value is the field as it stands when the method returns, and only the handler assigns
     * it.
     */
    public ServiceCenterBean getAllCenterList(BaiduMap mBaiduMap) {
        HashMap<String, Object> map = new HashMap<>();
        String stationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        String serviceCenterUrl = HttpUrls.SERVICE_CENTER_LIST;
        // A stored station id is appended as a STATION query parameter exactly as stored, with no
        // URL encoding; when nothing is stored the unfiltered URL is used.
        if (stationId != null) {
            serviceCenterUrl = HttpUrls.SERVICE_CENTER_LIST + "?STATION=" + stationId;
        }
        LogUtils.e(TAG, "服务中心个数000：" + serviceCenterUrl);
        // Sent as GET with an empty body map, so all input travels in the URL.
        VolleyUtils.postRequest(mContext, serviceCenterUrl,
                map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String json) {
                        try {
                            mServiceCenterBean = mGson.fromJson(json, ServiceCenterBean.class);
                            // OptionsUtil receives the reply before the permission check, so it is
                            // filled even when no markers are drawn.
                            OptionsUtil.setServiceCenterMap(mServiceCenterBean);
                            OptionsUtil.setServiceCenterBean(mServiceCenterBean);
                            if (EasyPermissions.hasPermissions(mContext, mPerms)) {
                                for (int i = 0; i < mServiceCenterBean.stationList.size(); i++) {
                                    MapUtil.setCenterMarker(mBaiduMap, mServiceCenterBean.stationList.get(i));
                                }
                            }
                            // A null stationList throws in the loop above or here and is only
                            // logged, after OptionsUtil has already been given the reply.
                            LogUtils.e(TAG, "服务中心个数000：" + mServiceCenterBean.stationList.size());
                        } catch (Exception e) {
                            LogUtils.e(TAG, "解析异常" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestCode, String errMsg) {
                    }
                });
        return mServiceCenterBean;
    }

    /**
     * Loads news of type "1" and appends the items to the caller's list without clearing it, so
     * each call adds the reply on top of the list's current contents. It then builds a fresh
     * AutoPollAdapter from the titles alone and starts the list scrolling.
     */
    private void getNewsList(List<HomePageNewsBean.DataBean> mNewsDataList, AutoPollRecyclerView mHhpRvNewsList) {
        Map<String, String> localHashMap = new HashMap<>();
        localHashMap.put("newsType", "1");
        //轮播新闻
        VolleyUtils.stringRequest(mContext, HttpUrls.HOMEPAGE_NEWS, localHashMap,
                Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String json) {
                        LogUtils.e("sdaw", "新闻：" + json);
                        try {
                            HomePageNewsBean homePageNewsBean = mGson.fromJson(json, HomePageNewsBean.class);
                            mNewsDataList.addAll(homePageNewsBean.data);
                            List<String> demoList = new ArrayList<String>();
                            for (int i = 0; i < homePageNewsBean.data.size(); i++) {
                                demoList.add(homePageNewsBean.data.get(i).TITLE);
                                LogUtils.e("sdaw", "新闻：：" + homePageNewsBean.data.get(i).TITLE);
                            }
                            AutoPollAdapter autoAdapter = new AutoPollAdapter(demoList);
                            // A RecyclerView with no layout manager lays out nothing, so this is
                            // set before the adapter is attached and start() is called.
                            mHhpRvNewsList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                            mHhpRvNewsList.setAdapter(autoAdapter);
                            mHhpRvNewsList.start();
                        } catch (Exception e) {
                            LogUtils.e("sdaw", "新闻异常：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestCode, String errMsg) {
                    }
                });

    }

    /***
     * 获取老人信息
     * @param ELDERUSER_ID
     */
    public void getAgedDetailInfo(String ELDERUSER_ID) {
        // Fetches one record by ELDERUSER_ID with a GET to the base URL plus "appElderuser/" and
        // the id, which goes into the path unescaped. On code 200, a record whose CATEGORY matches
        // the fixed literal opens NursingRecordActivity with the raw JSON, and any other record
        // shows a popup with three actions. Any other code shows a "not found" toast.
        String url = Constants.getBaseUrl(false) + "appElderuser/" + ELDERUSER_ID;
        HashMap<String, Object> body = new HashMap<>();
        VolleyUtils.postRequest(mContext, url, body, Request.Method.GET, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String json) {
                        AgedDetail mAgedDetail = new Gson().fromJson(json, AgedDetail.class);
                        if (mAgedDetail.code == 200) {
                            // This is an exact string match, so a category differing in any
                            // character goes to the popup branch.
                            if (mAgedDetail.data.CATEGORY.equals("入住老人")) {
                                Intent intent = new Intent(mContext, NursingRecordActivity.class);
                                intent.putExtra("AgedDetail", json);
                                mContext.startActivity(intent);
                            } else {
                                PopUtil.showCustomerInfo(mContext, mAgedDetail, new PopUtil.PopListener() {
                                    @Override
                                    public void onSelected(String type) {
                                        // Popup choices arrive as strings: "detail" opens
                                        // AgedComplexFileActivity, "clientReview" opens
                                        // HostFragmentActivity with tag client_review, and every
                                        // other value, including unknown ones, falls to the last
                                        // branch.
                                        if ("detail".equals(type)) {
                                            //客户档案
                                            Intent intent = new Intent(mContext, AgedComplexFileActivity.class);
                                            intent.putExtra("age_id", mAgedDetail.data.ELDERUSER_ID);
                                            intent.putExtra("sp_user_name", mAgedDetail.data.NAME);
                                            mContext.startActivity(intent);
                                        } else if ("clientReview".equals(type)) {
                                            //客户评价
                                            Intent intent = new Intent(mContext, HostFragmentActivity.class);
                                            intent.putExtra("age_id", mAgedDetail.data.ELDERUSER_ID);
                                            intent.putExtra("action_tag", "client_review");
                                            intent.putExtra("sp_user_name", mAgedDetail.data.NAME);
                                            mContext.startActivity(intent);
                                        } else {
                                            //开始上门
                                            SharePrefsUtil.getInstance().putLong("scan_time", System.currentTimeMillis());
                                            SharePrefsUtil.getInstance().putString("age_detail", json);
                                            SharePrefsUtil.getInstance().putString("age_id", mAgedDetail.data.ELDERUSER_ID);
                                            Intent intent = new Intent(mContext, ServiceMainActivity.class);
                                            intent.putExtra("AgedDetail", json);
                                            intent.putExtra("age_id", mAgedDetail.data.ELDERUSER_ID);
                                            mContext.startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onDismiss() {

                                    }
                                });
                            }
                        } else {
                            Toast.makeText(mContext, "没找到相关老人资料", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(String url, int requestCode, String errMsg) {
                        LogUtils.e(TAG, "获取老人信息失败：" + errMsg);
                    }
                });
    }

    /**
     * Opens the scanner only when camera permission is already granted. Otherwise it does not
     * request the permission; instead it offers to open this app's system settings page so the
     * user can grant it there.
     */
    public void scanCode() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            Intent mIntent = new Intent(mContext, CaptureActivity.class);
            ZxingConfig mZxingConfig = new ZxingConfig();
            //是否播放提示音
            mZxingConfig.setPlayBeep(true);
            //是否震动提示
            mZxingConfig.setShake(true);
            //是否识别条形码
            mZxingConfig.setDecodeBarCode(true);
            mZxingConfig.setReactColor(R.color.colorAccent);
            //边框的颜色
            mZxingConfig.setFrameLineColor(R.color.colorAccent);
            //扫描线的颜色
            mZxingConfig.setScanLineColor(R.color.colorAccent);
            //是否全屏
            mZxingConfig.setFullScreenScan(false);
            mIntent.putExtra("zxingConfig", mZxingConfig);
            // Request code 5 identifies the scan in the host activity's onActivityResult, so that
            // activity must check for 5 to receive the result.
            mContext.startActivityForResult(mIntent, 5);
        } else {
            DialogUtil.showDialog(mContext, "提示", "此功能需要照相机权限，是否马上开启", "确定",
                    "取消", true, new DialogUtil.DialogUtilListener() {
                        @Override
                        public void confirmClick() {
                            // 引导用户至设置页手动授权

                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package" scheme with this app's package name points the details
                            // screen at this app.
                            Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
                            intent.setData(uri);
                            // startActivity throws ActivityNotFoundException when nothing handles
                            // the action; here that is only printed.
                            try {
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void cancelClick() {

                        }
                    });

        }
    }

    /**
     * Routes a tap by view id. Only map_hp_refresh uses mNestedScrollview, currentIndex,
     * productsListAdapter and mProductsBeanList, and an id not listed does nothing.
     */
    public void clickEvent(View view, NestedScrollView mNestedScrollview,
                           String mUserType, int currentIndex,
                           ProductsListAdapter productsListAdapter,
                           List<ProductsListBean.DataBean> mProductsBeanList,
                           TextToSpeech speech) {
        switch (view.getId()) {
            case R.id.map_hp_work:
                // Nurses get the work page; every other user type, including null, gets the
                // work-record page.
                if ("user_type_nurse".equals(mUserType)) {
                    Intent intent = new Intent(mContext, HostFragmentActivity.class);
                    intent.putExtra("action_tag", "map_work");
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, HostFragmentActivity.class);
                    intent.putExtra("action_tag", "map_work_record");
                    mContext.startActivity(intent);
                }
                break;
            case R.id.map_hp_mine:
            case R.id.map_hp_iv_mine:
                // Only the aged and nurse types open a page; any other type leaves the tap without
                // effect.
                if ("user_type_aged".equals(mUserType)) {
                    Intent intent = new Intent(mContext, HostFragmentActivity.class);
                    intent.putExtra("action_tag", "map_community_mine_elder");
                    mContext.startActivity(intent);
                } else if ("user_type_nurse".equals(mUserType)) {
                    Intent intent = new Intent(mContext, HostFragmentActivity.class);
                    intent.putExtra("action_tag", "map_community_mine");
                    mContext.startActivity(intent);
                }
                break;
            // Each shop tile passes a fixed pair of ids to searchType. The first id of each pair
            // is 47, 48 or 49, and 48 and 49 are also the categoryId values that getProducts and
            // getRecommendServiceList send.
            case R.id.map_hp_kuaidi:
                searchType("47", "170");
                break;
            case R.id.map_hp_baojian:
                searchType("49", "139");
                break;
            case R.id.map_hp_qixie:
                searchType("49", "140");
                break;
            case R.id.map_hp_service_home_care:
                searchType("47", "53");
                break;
            case R.id.map_hp_youji:
                searchType("49", "142");
                break;
            case R.id.map_hp_yao:
                searchType("49", "141");
                break;
            case R.id.map_hp_baojie:
                searchType("47", "168");
                break;
            case R.id.map_hp_scan:
                scanCode();
                break;
            case R.id.map_hp_lingshi:
                searchType("48", "90");
                break;
            case R.id.map_hp_rihua:
                searchType("48", "99");
                break;
            case R.id.map_hp_jiu:
                searchType("48", "62");
                break;
            case R.id.map_hp_shuiguo:
                searchType("48", "76");
                break;
            case R.id.map_hp_mi:
                searchType("48", "61");
                break;
            case R.id.map_hp_fuzhuang:
                searchType("48", "129");
                break;
            case R.id.map_hp_wujin:
                searchType("48", "122");

                break;
            case R.id.map_hp_dianqi:
                searchType("48", "110");
                break;
            case R.id.map_hp_weixiu:
                searchType("47", "169");
                break;
            case R.id.map_hp_msg:
            case R.id.map_hp_msg_count:
                Intent intent1 = new Intent(mContext, UnReadMessageListActivity.class);
                mContext.startActivity(intent1);
                break;
            case R.id.map_hp_check:
                Intent intent3 = new Intent(mContext, CheckInActivity.class);
                mContext.startActivity(intent3);
                break;
            case R.id.hp_iv_ai:
            case R.id.map_hp_iv_ai:
                WindowDialogActivity.startWithAnim(mContext);
                break;
            // Refresh always reloads page 1, whatever currentIndex holds, and scrolls back to the
            // top; the scroll view is skipped when the caller passes null.
            case R.id.map_hp_refresh:
                getProducts(false, currentIndex, productsListAdapter, mProductsBeanList);
                if (mNestedScrollview != null) {
                    mNestedScrollview.scrollTo(0, 0);
                }
                break;
            case R.id.map_hp_tv_search:
                // The popup reports the chosen search text, which is forwarded as the "str" extra.
                PopUtil.showProductSearchPop(mContext, new PopUtil.PopListener() {
                    @Override
                    public void onSelected(String str) {
                        Intent intent = new Intent(mContext,
                                ProductSearchResultActivity.class);
                        intent.putExtra("str", str);
                        mContext.startActivity(intent);
                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                break;

            case R.id.hp_iv_news:
                mContext.startActivity(new Intent(mContext, NewsActivity.class));
                break;
            // These fg_products ids reuse the same pairs as the matching map_hp tiles, so both
            // entry points open identical searches.
            case R.id.fg_products_ll_yao:
                searchType("49", "141");
                break;
            case R.id.fg_products_ll_qixie:
                searchType("49", "140");
                break;
            case R.id.fg_products_ll_youji:
                searchType("49", "142");
                break;
            case R.id.fg_products_ll_baojian:
                searchType("49", "139");
                break;
        }
    }

    /**
     * Puts the first id under both "item_type" and "second_menu", and the second id under
     * "item_id", before opening the search result screen.
     */
    public void searchType(String type, String id) {
        Intent intent = new Intent(mContext, ProductSearchResultActivity.class);
        intent.putExtra("item_type", type);
        intent.putExtra("second_menu", type);
        intent.putExtra("item_id", id);
        mContext.startActivity(intent);
    }

    /**
     * Drops null or empty messages, so a server reply with no msg shows nothing; the null check on
     * mContext skips the toast when no activity was supplied.
     */
    public void showMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}

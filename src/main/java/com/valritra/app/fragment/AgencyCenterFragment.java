/*
 * Shows the detail page for one service center: its name, staff, finance, monitoring and elder
 * counts, plus a map marker at its address. A new instance gets the station id, name, type and
 * address as arguments. On first view creation these are read, one of two panels is chosen by
 * station type, the statistics are requested over HTTP, and the address is geocoded so the map can
 * be centred on it. The station type is read again when the statistics arrive, to decide which
 * labels to fill. Taps on the page's rows open other screens or show a message, passing along the
 * same station fields.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.FragmentHostActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.LearningActivity;
import com.valritra.app.activity.StationElderListActivity;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.bean.CenterDataBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppFunctionManage;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AgencyCenterFragment extends MyBaseFragment {

    /**
     * Views bound by ButterKnife in onCreateView; they are null until bind has run on the inflated
     * layout.
     */
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.agency_tv_name)
    TextView mAgencyTvName;
    @BindView(R.id.agency_tv_worker_count)
    TextView mAgencyTvWorkerCount;
    @BindView(R.id.agency_tv_worker_checkIn_date)
    TextView mAgencyTvWorkerCheckInDate;
    @BindView(R.id.agency_tv_worker_home_record)
    TextView mAgencyTvWorkerHomeRecord;
    @BindView(R.id.agency_tv_worker_hospital_record)
    TextView mAgencyTvWorkerHospitalRecord;
    @BindView(R.id.agency_tv_worker_fieldwork_record)
    TextView mAgencyTvWorkerFieldworkRecord;
    @BindView(R.id.agency_tv_worker_checkIn)
    TextView mAgencyTvWorkerCheckIn;
    @BindView(R.id.agency_mp_location)
    MapView mAgencyMapView;
    @BindView(R.id.agency_tv_recharge_count)
    TextView mAgencyTvRechargeCount;
    @BindView(R.id.agency_tv_recharge_total)
    TextView mAgencyTvRechargeTotal;
    @BindView(R.id.agency_tv_expense_count)
    TextView mAgencyTvExpenseCount;
    @BindView(R.id.agency_tv_expense_total)
    TextView mAgencyTvExpenseTotal;
    @BindView(R.id.agency_tv_monitor_count)
    TextView mAgencyTvMonitorCount;
    @BindView(R.id.agency_tv_age_createFile)
    TextView mAgencyTvAgeCreateFile;

    /**
     * Two alternative panels: mLLAgency is shown for station type "Sc" and mLLJingLaoYuan for
     * every other type, so only one of the two label groups below is visible at a time.
     */
    @BindView(R.id.ll_agency)
    LinearLayout mLLAgency;
    @BindView(R.id.ll_jingLaoYuan)
    LinearLayout mLLJingLaoYuan;
    @BindView(R.id.agency_tv_aged_count)
    TextView mAgencyTvAgedCount;
    @BindView(R.id.agency_tv_worker_count_jingLaoYuan)
    TextView mAgencyTvWorkerCountJingLaoYuan;
    @BindView(R.id.agency_tv_aged_type)
    TextView mAgencyTvAgedType;
    @BindView(R.id.agency_tv_aged_60)
    TextView mAgencyTvAged60;
    @BindView(R.id.agency_tv_aged_checkIn)
    TextView mAgencyTvAgedCheckIn;
    @BindView(R.id.agency_tv_aged_served)
    TextView mAgencyTvAgedServed;
    /**
     * Monitoring entry rows; setDetail sets their alpha, and taps on them open the monitor list
     * with item_type "zjlh" or "scmz".
     */
    @BindView(R.id.agency_ll_monitor)
    LinearLayout mLLMonitor;
    @BindView(R.id.agency_ll_monitor_scmz)
    LinearLayout mLLMonitorSCMZ;

    /**
     * Layout inflated once and kept, so later onCreateView calls return the same view with its
     * filled labels and map.
     */
    private View mRootView;
    private AgencyCenterFragment mSelf;

    /**
     * These keys are used both for the fragment's argument Bundle and as Intent extra names when
     * opening other screens, so the receivers read the same names.
     */
    private static final String STATION_ID = "sp_station_id";
    private static final String STATION_NAME = "sp_station_name";
    private static final String STATION_TYPE = "sp_station_type";
    private static final String STATION_ADDRESS = "sp_station_address";

    /**
     * Copied from the arguments in initDataView and then used by setDetail and by the click
     * handlers.
     */
    private String mStationId, mStationName, mStationType, mStationAddress;
    private BaiduMap mBaiduMap;
    private GeoCoder mGeoCoder;
    /**
     * Last geocoded position as "latitude----longitude", for example 30.25 and 120.15 give
     * "30.25----120.15".
     */
    private String mPoint;
    private AlertLoadingDialog mLoadingDialog;

    /**
     * onCreateView below inflates the layout itself, so this hook returns no view.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Stores the four station fields in the argument Bundle rather than in fields, so they are
     * still readable after the system recreates the fragment.
     */
    public static AgencyCenterFragment newInstance(String sp_station_id, String sp_station_name, String sp_station_type, String sp_station_address) {

        Bundle args = new Bundle();

        args.putString(STATION_ID, sp_station_id);
        args.putString(STATION_NAME, sp_station_name);
        args.putString(STATION_TYPE, sp_station_type);
        args.putString(STATION_ADDRESS, sp_station_address);

        AgencyCenterFragment fragment = new AgencyCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and loads data; later calls reuse mRootView.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_agency_center, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A View can have only one parent, so the cached root is detached from its old
            // container before being returned for a new one.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * Reads the arguments, picks the panel, sets the titles and starts both asynchronous loads; it
     * must run after ButterKnife.bind because it writes to bound views.
     */
    private void initDataView() {

        mStationId = getArguments().getString(STATION_ID);
        mStationName = getArguments().getString(STATION_NAME);
        mStationType = getArguments().getString(STATION_TYPE);
        mStationAddress = getArguments().getString(STATION_ADDRESS);

        if ("Sc".equals(mStationType)) {
            mLLAgency.setVisibility(View.VISIBLE);
            mLLJingLaoYuan.setVisibility(View.GONE);
        } else {
            mLLAgency.setVisibility(View.GONE);
            mLLJingLaoYuan.setVisibility(View.VISIBLE);
        }

        // The generic title stays when the name is null or longer than 10 characters; a name of 10
        // characters or fewer replaces it, while the full name always goes into mAgencyTvName.
        mHeaderTvTitle.setText("中心详情");

        mAgencyTvName.setText(mStationName);

        if (mStationName != null) {
            if (mStationName.length() > 10) {
                mHeaderTvTitle.setText("中心详情");
            } else {
                mHeaderTvTitle.setText(mStationName);
            }
        }

        // The statistics request and the geocode run independently; neither waits for the other.
        getTargetPortrait(mStationId);

        addressToLocation(mStationAddress);


    }

    /**
     * An empty or null id shows an error message and returns before any dialog or request is
     * created, so mLoadingDialog is only set when a request is sent.
     */
    public void getTargetPortrait(String stationId) {

        if (TextUtils.isEmpty(stationId)) {
            showMsg("服务中心信息错误");
            return;
        }

        // The loading dialog is dismissed in both the response and the failure callback.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().setMsg("查询中...").show();

        Map<String, String> map = new HashMap<>();
        map.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        map.put("stationId", stationId);
        String inter_url = HttpUrls.GET_CENTER_DATA;

        VolleyUtils.getRequest(getContext(), inter_url, map, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int resultCode, String resultMsg) {
                mLoadingDialog.dismiss();
                Gson gson = new Gson();
                // The response text is parsed straight into CenterDataBean; labels are filled only
                // when its result flag is true, otherwise the page keeps its layout text with no
                // message.
                CenterDataBean mCenterDataBean = gson.fromJson(resultMsg, CenterDataBean.class);
                if (mCenterDataBean.result) {
                    setDetail(mCenterDataBean);
                }
            }

            @Override
            public void onFailure(String requestUrl, int resultCode, String error) {
                mLoadingDialog.dismiss();
                showMsg(error);
            }
        });
    }

    /**
     * Fills the labels of whichever panel initDataView made visible, branching on the same
     * mStationType value so the two stay in step.
     */
    private void setDetail(CenterDataBean data) {
        LogUtils.e("awda", "服务中心类型：" + mStationType);

        if ("Sc".equals(mStationType)) {
            // The attendance date is the device's current date from DateUtil, not a value from the
            // response.
            String currentDate = DateUtil.getCurrentDate();
            mAgencyTvWorkerCount.setText("人员总数：" + data.data.userCount);
            mAgencyTvWorkerCheckInDate.setText("考勤日期：" + currentDate);
            mAgencyTvWorkerCheckIn.setText("出勤人数：" + data.data.punchClockCount);
            // A zero count is shown as a prompt to tap and view instead of the number 0; any other
            // value is shown as is.
            if (data.data.homeCount == 0) {
                mAgencyTvWorkerHomeRecord.setText("居家服务记录：点击查看");
            } else {
                mAgencyTvWorkerHomeRecord.setText("居家服务记录：" + data.data.homeCount);
            }
            if (data.data.patrolCount == 0) {
                mAgencyTvWorkerHospitalRecord.setText("住养服务记录：点击查看");
            } else {
                mAgencyTvWorkerHospitalRecord.setText("住养服务记录："+ data.data.patrolCount);
            }
            mAgencyTvWorkerFieldworkRecord.setText("外勤记录：" + data.data.informationCount);
            mAgencyTvRechargeCount.setText("充值次数：" + data.data.rechargeCount + "次");
            mAgencyTvRechargeTotal.setText("充值总额：" + data.data.rechargefeeTotal + "元");
            mAgencyTvExpenseCount.setText("消费次数：" + data.data.consumptionCount + "次");
            mAgencyTvExpenseTotal.setText("消费总额" + data.data.collect + "元");
            // monitorCount is an object, so its count text is written only when the response
            // includes it; otherwise the label keeps its layout text.
            if (data.data.monitorCount!=null){
                mAgencyTvMonitorCount.setText("已接入" + data.data.monitorCount.toString() + "个");
                mLLMonitor.setAlpha(1.0f);
                mLLMonitorSCMZ.setAlpha(1.0f);
            }else {
                mLLMonitor.setAlpha(1.0f);
                mLLMonitorSCMZ.setAlpha(1.0f);
            }
            // countElders may be missing from the response; the four elder labels are then left
            // unchanged.
            if (data.data.countElders != null) {
                mAgencyTvAgeCreateFile.setText("建档老人：" + data.data.countElders.buildElder);
                mAgencyTvAged60.setText("适龄老人：" + data.data.countElders.lurkingElder);
                mAgencyTvAgedCheckIn.setText("入住老人：" + data.data.countElders.realTimeStayElder + "/" + data.data.countElders.stayElder);
                mAgencyTvAgedServed.setText("服务老人：" + data.data.countElders.serviceElder);
            }
        } else {
            // Every type other than "Sc" gets this shorter panel: total elders and staff count,
            // each followed by the person unit.
            if (data.data.countElders != null) {
                mAgencyTvAgedCount.setText(data.data.countElders.total + "人");
            }
            mAgencyTvWorkerCountJingLaoYuan.setText(data.data.userCount + "人");
            // Type "Ca" labels the count as age-eligible elders; all other non-"Sc" types label it
            // as resident elders.
            if ("Ca".equals(mStationType)){
                mAgencyTvAgedType.setText("适龄老人");
            }else {
                mAgencyTvAgedType.setText("入住老人");
            }
        }


    }

    /**
     * One handler for every clickable row; most rows open HostFragmentActivity with an action_tag
     * that names the target screen, plus the station id and name.
     */
    @OnClick({R.id.ll_money, R.id.agency_ll_worker, R.id.agency_ll_worker_jingLaoYuan, R.id.ll_equipment,
            R.id.agency_ll_reimbursement, R.id.agency_ll_introduction, R.id.agency_ll_work_record,
            R.id.agency_ll_customer_record, R.id.ll_work_record, R.id.ll_work_activity,
            R.id.header_ll_back, R.id.agency_ll_learning, R.id.agency_ll_expense_record,
            R.id.agency_ll_recharge_record, R.id.agency_lv_location, R.id.agency_ll_monitor,
            R.id.agency_ll_aged_jingLaoYuan, R.id.agency_ll_monitor_scmz, R.id.agency_ll_activity})
    public void onViewClicked(View view) {
        // Only the reimbursement case sets flag.
        boolean flag;
        Intent intent;
        switch (view.getId()) {
            // Back in the header closes the hosting activity, not just this fragment.
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.agency_ll_worker:
                intent = new Intent(mContext, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_center_worker");
                intent.putExtra(STATION_ID, mStationId);
                intent.putExtra(STATION_NAME, mStationName);
                startActivity(intent);
                break;
            // The staff row in the non-"Sc" panel opens the same staff screen as the "Sc" panel's
            // row.
            case R.id.agency_ll_worker_jingLaoYuan:
                intent = new Intent(mContext, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_center_worker");
                intent.putExtra(STATION_ID, mStationId);
                intent.putExtra(STATION_NAME, mStationName);
                startActivity(intent);
                break;
            case R.id.agency_ll_introduction:
                intent = new Intent(mContext, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_center_introduction");
                intent.putExtra(STATION_ID, mStationId);
                intent.putExtra(STATION_NAME, mStationName);
                startActivity(intent);
                break;
            case R.id.agency_ll_work_record:
                intent = new Intent(mContext, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_center_work_record");
                intent.putExtra(STATION_ID, mStationId);
                intent.putExtra(STATION_NAME, mStationName);
                startActivity(intent);
                break;
            case R.id.agency_ll_expense_record:
                intent = new Intent(mContext, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_center_expense");
                intent.putExtra(STATION_ID, mStationId);
                intent.putExtra(STATION_NAME, mStationName);
                startActivity(intent);
                break;
            case R.id.agency_ll_recharge_record:
                intent = new Intent(mContext, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_center_recharge");
                intent.putExtra(STATION_ID, mStationId);
                intent.putExtra(STATION_NAME, mStationName);
                startActivity(intent);
                break;
            // Both monitor rows share one action_tag and differ only in item_type, which the
            // target screen receives to choose its list.
            case R.id.agency_ll_monitor_scmz:
                intent = new Intent(mContext, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_center_monitor");
                intent.putExtra(STATION_ID, mStationId);
                intent.putExtra("item_type", "scmz");
                startActivity(intent);
                break;
            case R.id.agency_ll_monitor:
                intent = new Intent(mContext, HostFragmentActivity.class);
                intent.putExtra("action_tag", "action_tag_center_monitor");
                intent.putExtra(STATION_ID, mStationId);
                intent.putExtra("item_type", "zjlh");
                startActivity(intent);
                break;
            // StationElderListActivity reads the id and name under the plain keys "stationId" and
            // "stationName", unlike the other screens, and also receives the station type.
            case R.id.agency_ll_customer_record:
                intent = new Intent(getContext(), StationElderListActivity.class);
                intent.putExtra("stationId", mStationId);
                intent.putExtra("stationName", mStationName);
                intent.putExtra(STATION_TYPE, mStationType);
                startActivity(intent);
                break;
            case R.id.agency_ll_aged_jingLaoYuan:
                intent = new Intent(getContext(), StationElderListActivity.class);
                intent.putExtra("stationId", mStationId);
                intent.putExtra("stationName", mStationName);
                intent.putExtra(STATION_TYPE, mStationType);
                startActivity(intent);
                break;
            // These rows open nothing; they only show a message that the information has not been
            // uploaded.
            case R.id.ll_equipment:
                showMsg("该敬老院尚未上传该信息");
                break;
            case R.id.ll_money:
                showMsg("该敬老院尚未上传该信息");
                break;
            // The learning screen receives this fixed id under the station id key, not mStationId.
            case R.id.agency_ll_learning:
                intent = new Intent(getContext(), LearningActivity.class);
                intent.putExtra(STATION_ID, "5b148fdc50d4419d9671de58c080533f");
                startActivity(intent);
                break;
            // Access depends on whether AppFunctionManage reports the reimbursement function as
            // enabled; if not, a no-permission message is shown instead.
            case R.id.agency_ll_reimbursement:
                flag = AppFunctionManage.getInstance().isFunctionUseful(AppFunctionManage.FUNCTION_REIMBURSEMENT_MANAGE);
                if (flag) {
                    intent = new Intent(getContext(), HostFragmentActivity.class);
                    intent.putExtra("action_tag", "action_tag_reimbursement_manage");
                    startActivity(intent);
                } else {
                    showMsg("您的账号无权限查看该记录");
                }
                break;
            case R.id.ll_work_activity:
                showMsg("该敬老院尚未上传该信息");
                break;
            case R.id.ll_work_record:
                showMsg("该敬老院尚未上传该信息");
                break;
            // The full map screen gets the raw address string along with id and name, and opens in
            // FragmentHostActivity with the "sp_station_map" tag.
            case R.id.agency_lv_location:
                intent = new Intent(getContext(), FragmentHostActivity.class);
                intent.putExtra(STATION_ADDRESS, mStationAddress);
                intent.putExtra("action_tag", "sp_station_map");
                intent.putExtra(STATION_ID, mStationId);
                intent.putExtra(STATION_NAME, mStationName);
                startActivity(intent);
                break;
            // Opens a web page hosted in HostFragmentActivity titled as the charity-activity page;
            // no station data is passed.
            case R.id.agency_ll_activity:
                intent = new Intent(getContext(), HostFragmentActivity.class);
                intent.putExtra("action_tag", "sp_activity");
                intent.putExtra("web_title","爱心活动");
                startActivity(intent);
                break;
        }

    }

    /**
     * 通过位置名获取到位置坐标，并给地图设置初始位置
     */
    public void addressToLocation(final String address) {
        // An empty address leaves mBaiduMap and mGeoCoder unset and the map at its default view,
        // which is why onDestroy checks mGeoCoder for null.
        if (TextUtils.isEmpty(address)){
            return;
        }
        mBaiduMap = mAgencyMapView.getMap();
        mGeoCoder = GeoCoder.newInstance();
        // Geocoding is asynchronous; the result arrives in this listener, which ignores a null
        // result or any error code, so the map stays unmoved on failure.
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return;
                }
                LatLng location = result.getLocation();
                mPoint = location.latitude + "----" + location.longitude;
                LatLng point = new LatLng(location.latitude, location.longitude);
                // Adds a marker at the geocoded point and centres the map there at zoom level 18.
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_check_in_location);
                MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
                mBaiduMap.addOverlay(option);
                MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(point).zoom(18).build());
                mBaiduMap.setMapStatus(msu);
            }

            // Only forward geocoding is requested here, so the reverse-geocode callback is empty.
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
            }
        };
        mGeoCoder.setOnGetGeoCodeResultListener(listener);
        if (address != null) {

            // Matches from the start of the address a run of CJK ideographs, an optional 省, then
            // the shortest run up to the first 市; for an address shaped like X省Y市Z区 the match is
            // X省Y市. With no such prefix no geocode request is sent at all.
            Matcher matcher = Pattern
                    .compile("^[\u4e00-\u9fa5]+?省?[\u4e00-\u9fa5]+?市").matcher(
                            address);
            if (matcher.find()) {
                String city;
                String city1 = matcher.group(0);
                // The pattern has no capturing groups, so groupCount is 0 and the whole match is
                // used as the city.
                if (matcher.groupCount() > 1) {
                    city = matcher.group(1);
                } else {
                    city = city1;
                }
                // The geocoder is given that matched prefix as the city and the full address as
                // the query.
                mGeoCoder.geocode(new GeoCodeOption().city(city).address(address));
            }
        }

    }

    /**
     * Releases the geocoder and forwards the destroy event to the Baidu MapView, whose lifecycle
     * has to be passed on by its host.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        if (mAgencyMapView != null) {
            mAgencyMapView.onDestroy();
        }
    }

}

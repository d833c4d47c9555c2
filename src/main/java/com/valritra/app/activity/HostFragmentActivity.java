/*
 * Hosts many screens in one activity: it reads the action_tag string extra from its launching
 * intent and adds at most one matching fragment into R.id.container_for_fragment. onCreate
 * inflates the layout, binds the header views, then calls initView, whose if/else chain picks one
 * private init method per tag. Each init method reads its own intent extras, or the station id
 * kept in SharePrefsUtil, builds the fragment and commits an add transaction. The shared header
 * row is hidden before dispatch, so each screen's fragment appears without it. Picture-selector
 * results reach the activity through IBridgePictureBehavior and are handed to whatever listener a
 * hosted fragment registered with setImgSelectedListener.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.basic.IBridgePictureBehavior;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.CarFilingBaseDataBean;
import com.valritra.app.bean.OrderManageListBean;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.fragment.AcceptAddressListFragment;
import com.valritra.app.fragment.AdmissionRecordFragment;
import com.valritra.app.fragment.AgedDailyServiceRecordFragment;
import com.valritra.app.fragment.AgedMineFragmentNew;
import com.valritra.app.fragment.AgedServiceRecordFragment;
import com.valritra.app.fragment.AgencyCenterFragment;
import com.valritra.app.fragment.CarFilingDataFragment;
import com.valritra.app.fragment.CarFilingFragment;
import com.valritra.app.fragment.CarFilingOtherDataFragment;
import com.valritra.app.fragment.CenterDetailFragment;
import com.valritra.app.fragment.CenterEditFragment;
import com.valritra.app.fragment.CenterExpenseFragment;
import com.valritra.app.fragment.CenterJoinUserFragment;
import com.valritra.app.fragment.CenterListFragment;
import com.valritra.app.fragment.CenterManageFragment;
import com.valritra.app.fragment.CenterMonitorFragment;
import com.valritra.app.fragment.CenterRechargeFragment;
import com.valritra.app.fragment.CenterSmartDevicesFragment;
import com.valritra.app.fragment.CenterStockManageFragment;
import com.valritra.app.fragment.CenterWorkRecordFragment;
import com.valritra.app.fragment.CenterWorkerFragment;
import com.valritra.app.fragment.ClientReviewDetailFragment;
import com.valritra.app.fragment.ClientReviewFragment;
import com.valritra.app.fragment.ClientReviewListFragment;
import com.valritra.app.fragment.DoorCodeFragment;
import com.valritra.app.fragment.ElderRecordListFragment;
import com.valritra.app.fragment.MyStoreFragment;
import com.valritra.app.fragment.MyStoreProductsFragment;
import com.valritra.app.fragment.NurseDailyWorkRecordFragment;
import com.valritra.app.fragment.NurseMineFragment;
import com.valritra.app.fragment.OrderChangeFragment;
import com.valritra.app.fragment.OrderManageFragment;
import com.valritra.app.fragment.OrderOperateFragment;
import com.valritra.app.fragment.OrderReviewsFragment;
import com.valritra.app.fragment.OutDoorRecordFragment;
import com.valritra.app.fragment.PersonalStoreFragment;
import com.valritra.app.fragment.PersonalStoreGroupsFragment;
import com.valritra.app.fragment.RegisterFragment;
import com.valritra.app.fragment.ReimburseApplyFragment;
import com.valritra.app.fragment.ReimburseDetailFragment;
import com.valritra.app.fragment.ReimburseListFragment;
import com.valritra.app.fragment.ReimburseManageFragment;
import com.valritra.app.fragment.ReimbursePendingListFragment;
import com.valritra.app.fragment.SafetyFragment;
import com.valritra.app.fragment.SelectStoreProductsFragment;
import com.valritra.app.fragment.StoreOrderDetailFragment;
import com.valritra.app.fragment.StoreOrderRecordListFragment;
import com.valritra.app.fragment.StoreReviewsListFragment;
import com.valritra.app.fragment.UnFinishedHomeWorkRecordFragment;
import com.valritra.app.fragment.UndoStoreOrderDetailFragment;
import com.valritra.app.fragment.UndoStoreOrderRecordListFragment;
import com.valritra.app.fragment.VolunteerAc;
import com.valritra.app.fragment.WorkerFileUploadFragment;
import com.valritra.app.fragment.WorkerInfoCompleteFragment;
import com.valritra.app.rongyun.GroupDetailFragment;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;

/**
 * 宿主页面
 */
public class HostFragmentActivity extends BaseActivity implements IBridgePictureBehavior {


    /**
     * Title text of the shared header; the sp_activity branch is the only code here that writes to
     * it.
     */
    @BindView(R.id.header_tv_title)
    TextView mHeader_tv_title;

    /**
     * Header row container; initView hides it before any branch runs and several init methods hide
     * it again, so every screen hosted here starts without the shared header.
     */
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, or the bound header views could not
        // be found in the view tree.
        setContentView(R.layout.activity_host_fragment);
        setStatusBarTextColor(true);
        // Binding has to finish before initView runs, because initView immediately calls
        // setVisibility on mHeaderTitle, which is null until bound.
        ButterKnife.bind(this);
        mSelf = this;
        initView();
    }

    private HostFragmentActivity mSelf;
    private static final String TAG = "HostFragmentActivity";

    private void initView() {
        // Routing key for the whole screen; each branch below compares it with a fixed string, and
        // a value that matches none leaves the fragment container empty.
        String tag = getIntent().getStringExtra("action_tag");
        // Only the order-operate and order-type-change branches use this value. Other branches
        // read "age_id" again themselves.
        String age_id = getIntent().getStringExtra("age_id");
        // The status bar call here covers every branch; some init methods repeat it before adding
        // their fragment.
        setStatusBarTextColor(true);
        //默认隐藏标题栏
        mHeaderTitle.setVisibility(View.GONE);
        // Branches are tested top to bottom and the first match wins; for example action_tag
        // "store_record_detail" passes all earlier list branches and ends in
        // initStoreRecordDetail, which then reads the item_id extra.
        if ("map_community_mine".equals(tag)) {
            //工人-我的
            initMine();
        } else if ("map_community_mine_elder".equals(tag)) {
            //老人-我的
            initMineElder();
        } else if ("map_community_mine_elder".equals(tag)) {
            initMineElder();
        }else if ("sp_activity".equals(tag)) {
            String activity_id = "";
            initActivityPage();
            //设置标题栏
            activity_id = getIntent().getStringExtra("web_title");
            // The header title comes from the web_title extra, and it is set after the volunteer
            // fragment's transaction has been queued.
            mHeader_tv_title.setText("" + activity_id);
        } else if ("map_work".equals(tag)) {
            initWork();
        } else if ("map_work_record".equals(tag)) {
            initWorkRecord();
        } else if ("select_accept_address".equals(tag)) {
            // The flag falls back to false when is_select_accept_address is absent and goes
            // straight to the address list fragment.
            initSelectAcceptAddress(getIntent().getBooleanExtra("is_select_accept_address", false));
        } else if ("store_record_list".equals(tag)) {
            initStoreRecordList();
        } else if ("store_record_list_undo".equals(tag)) {
            initUndoStoreRecordList();
        } else if ("store_record_detail_undo".equals(tag)) {
            initUndoStoreRecordDetail();
        } else if ("store_record_detail".equals(tag)) {
            initStoreRecordDetail();
        } else if ("action_tag_unfinished_home_work_record".equals(tag)) {
            initUnFinishedHomeWorkRecord(tag);
        } else if ("action_tag_order_manage".equals(tag)) {
            initOrderManage();
        } else if (tag.equals("action_tag_order_operate")) {
            // curr_tasks is the age_id extra read at the top of initView, and dataBean is the
            // order row the caller serialized under dataBean; an absent extra arrives as null and
            // is passed on unchanged.
            String curr_tasks = age_id;
            OrderManageListBean.DataBean dataBean = (OrderManageListBean.DataBean) getIntent().getSerializableExtra("dataBean");
            initOrderOperate(curr_tasks, dataBean);
        } else if ("action_tag_order_type_change".equals(tag)) {
            //服务项修改
            OrderChangeFragment fragment = OrderChangeFragment.newInstance(age_id, (OrderManageListBean.DataBean) getIntent().getSerializableExtra("dataBean"));
            // Built inline instead of through an init method, with the same age_id and dataBean
            // extras as the order-operate branch above.
            getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
        } else if ("action_tag_outdoor_record".equals(tag)) {
            initOutdoorRecord(tag);
        } else if ("sp_door_code".equals(tag)) {
            initDoorCode();
        } else if (tag.equals("action_tag_reimbursement_manage")) {
            initReimbursementManage();
        } else if (tag.equals("action_tag_reimbursement_pending")) {
            initReimbursementPending();
        } else if (tag.equals("chat_group_detail")) {
            getIntent().getBooleanExtra("reimbursement_is_reviewer", false);
            // The group id travels in the item_id extra and the display name in chat_group_name;
            // both go to initGroupDetail in that order.
            String id = getIntent().getStringExtra("item_id");
            String name = getIntent().getStringExtra("chat_group_name");
            initGroupDetail(id, name);
        } else if ("action_tag_center_manage".equals(tag)) {
            initCenterManage(tag);
        } else if ("action_tag_outdoor_record".equals(tag)) {
            //外勤打卡
            initOutdoorRecord(tag);
        } else if ("action_tag_center_stock".equals(tag)) {
            initCenterStock(tag);
        }else if(tag.equals("action_tag_reimbursement")){
            //日常报销
            initReimbursementDaily();
        } else if(tag.equals("action_tag_list")){
            //报销管理
            initReimbursementList(getIntent().getBooleanExtra("reimbursement_is_reviewer", false));
        } else if(tag.equals("action_tag_detail")){
            //报销详情
            initReimbursementDetail( getIntent().getBooleanExtra("reimbursement_is_reviewer", false),getIntent().getStringExtra("item_id"));
        } else if (tag.equals("action_tag_reimbursement_pending")) {
            //待我审批
            initReimbursementPending();
        } else if (tag.equals("action_tag_worker_car_filing")) {
            //工人备案-首页
            initCarFiling();
        } else if (tag.equals("action_tag_worker_car_filing_base")) {
            //工人备案-基础个人信息
            initCarFilingBase();
        } else if (tag.equals("action_tag_worker_car_filing_other")) {
            //工人备案-其它信息上传
            initCarFilingOther();
        } else if ("action_tag_center_detail".equals(tag)){
            //服务中心详情
            initCenterDetail();
        } else if ("action_tag_map_center_detail".equals(tag)){
            //地图服务中心详情
            initMapCenterDetail();
        } else if ("action_tag_center_introduction".equals(tag)){
            //中心简介（与地图服务中心详情同一界面）
            initMapCenterDetail();
        } else if ("action_tag_center_recharge".equals(tag)){
            //充值记录
            initCenterRechargeRecord();
        } else if ("action_tag_center_expense".equals(tag)){
            //消费记录
            initCenterExpenseRecord();
        } else if ("action_tag_center_worker".equals(tag)){
            //服务中心工人
            initCenterWorkerList();
        } else if ("action_tag_center_work_record".equals(tag)){
            //工作记录
            initCenterWorkRecord();
        } else if("action_tag_center_monitor".equals(tag)){
            //本中心人员动态监控
            initCenterMonitor(tag);
        } else if ("center_add".equals(tag)){
            //新增中心
            initCenterAdd();
        } else if ("center_edit".equals(tag)){
            //编辑中心
            initCenterEdit();
        } else if ("center_manager".equals(tag)){
            //中心管理列表
            initCenterManageList();
        }   else if ("map_work".equals(tag)) {
            initWORK();
        }else if ("client_review".equals(tag)) {
            //客户评价界面
            initClientReview();
        }else if ("client_review_list".equals(tag)) {
            //客户评价列表
            initClientReviewList();
        }else if (tag.equals("action_tag_elder_record")) {
            //入住老人记录
            initElderRecord();
        }else if (tag.equals("action_tag_elder_service_record")) {
            //老人服务记录
            initElderServiceRecord();
        }else if ("joined_project_detail".equals(tag)) {
            //参加共建项目-详情
            initClientReviewDetail();
        }else if ("my_store".equals(tag)) {
            //我的商店-详情
            initMyStore();
        }else if ("personal_store".equals(tag)) {
            //营业员商店-详情
            initPersonalStore();
        }else if ("personal_store_groups".equals(tag)) {
            //营业员商城专区
            initPersonalStoreGroups();
        }else if ("my_store_products".equals(tag)) {
            //我的商店商品列表
            initMyStoreProducts();
        }else if ("select_products".equals(tag)) {
            //选择商品列表
            initSelectProducts();
        }else if ("action_tag_worker_file_upload".equals(tag)) {
            //工人资质初审界面
            initWorkerFileUpload(tag);
        } else if ("register".equals(tag)) {
            //注册界面
            initRegister(tag);
        } else if ("worker_info_complete".equals(tag)) {
            //工人资质完善界面
            initInfoComplete(tag);
        } else if ("action_tag_safety".equals(tag)) {
            //安全设置
            initSafetySetting(tag);
        } else if ("store_oder_reviews".equals(tag)) {
            //商品评价
            initOrderReviews(tag);
        } else if ("store_oder_reviews_list".equals(tag)) {
            //商品评价列表
            initStoreReviewsList(tag);
        } else if ("center_smart_devices".equals(tag)) {
            //中心智能设备界面
            initCenterSmartDevices(tag);
        } else if ("station_join_user".equals(tag)) {
            //中心入驻客户管理
            initStationJoinUser(tag);
        } else if ("action_tag_add_admission_record".equals(tag)) {
            //入住记录界面
            initAddAdmissionRecord(tag);
        }

    }

    /**
     * 新增入住记录
     */
    private void initAddAdmissionRecord(String tag) {
        // Forwards item_name first and item_id second, the same argument order
        // PersonalStoreFragment and PersonalStoreGroupsFragment receive.
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        AdmissionRecordFragment fragment = AdmissionRecordFragment.newInstance(getIntent().getStringExtra("item_name"), getIntent().getStringExtra("item_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initStationJoinUser(String tag) {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        // Station id and name come from the values stored under sp_station_id and sp_station_name
        // in SharePrefsUtil rather than from the intent, so this screen shows whatever station is
        // stored there.
        CenterJoinUserFragment fragment = CenterJoinUserFragment.newInstance(SharePrefsUtil.getInstance().getString("sp_station_id"), SharePrefsUtil.getInstance().getString("sp_station_name"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }


    private void initDoorCode() {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        // Needs no extras; the fragment is created without arguments.
        DoorCodeFragment fragment = DoorCodeFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 中心详情（地图）
     */
    private void initMapCenterDetail() {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        // Unlike the screens that read SharePrefsUtil, this one takes the station from the
        // sp_station_id and sp_station_name intent extras, so both the map detail tag and the
        // center introduction tag can open any station the caller names.
        CenterDetailFragment fragment = CenterDetailFragment.newInstance(getIntent().getStringExtra("sp_station_id"), getIntent().getStringExtra("sp_station_name"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initCenterSmartDevices(String tag) {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        // The item_id extra is the only value forwarded to the device screen.
        CenterSmartDevicesFragment fragment = CenterSmartDevicesFragment.newInstance(getIntent().getStringExtra("item_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initStoreReviewsList(String tag) {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        // Only the item_id extra is forwarded; an absent extra reaches the fragment as null.
        StoreReviewsListFragment fragment = StoreReviewsListFragment.newInstance(getIntent().getStringExtra("item_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initOrderReviews(String tag) {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        // Uses the same item_id extra as the reviews list, so one caller id can open either the
        // review form or the list.
        OrderReviewsFragment fragment = OrderReviewsFragment.newInstance(getIntent().getStringExtra("item_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initSafetySetting(String tag) {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        // The safety, info-complete, register and worker-file-upload screens all receive the
        // routing tag string itself as their only argument.
        SafetyFragment fragment = SafetyFragment.newInstance(tag);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initInfoComplete(String tag) {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        WorkerInfoCompleteFragment fragment = WorkerInfoCompleteFragment.newInstance(tag);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initRegister(String tag) {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        RegisterFragment fragment = RegisterFragment.newInstance(tag);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initWorkerFileUpload(String tag) {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        WorkerFileUploadFragment fragment = WorkerFileUploadFragment.newInstance(tag);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 营业员商城专区
     */
    private void initPersonalStoreGroups() {
        mHeaderTitle.setVisibility(View.GONE);
        // Forwards item_name first and item_id second; the status bar call used by most other init
        // methods is not made here.
        PersonalStoreGroupsFragment fragment = PersonalStoreGroupsFragment.newInstance(getIntent().getStringExtra("item_name"), getIntent().getStringExtra("item_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 入住老人记录
     */
    private void initElderRecord() {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        String sp_user_name = getIntent().getStringExtra("sp_user_name");
        // Reads age_id, sp_user_name and sp_station_id, plus a fourth extra whose key is the
        // literal 入住老人; each absent extra reaches the fragment as null.
        ElderRecordListFragment fragment = ElderRecordListFragment.newInstance(getIntent().getStringExtra("age_id"), sp_user_name, getIntent().getStringExtra("sp_station_id"),getIntent().getStringExtra("入住老人"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initElderServiceRecord() {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        String sp_user_name = getIntent().getStringExtra("sp_user_name");
        // Takes the same three extras as the elder record list, without the fourth one.
        AgedServiceRecordFragment fragment = AgedServiceRecordFragment.newInstance(getIntent().getStringExtra("age_id"), sp_user_name, getIntent().getStringExtra("sp_station_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }


    /**
     * 选择商品列表
     */
    private void initSelectProducts() {
        mHeaderTitle.setVisibility(View.GONE);
        // Both arguments are fixed empty strings, so this screen takes nothing from the intent.
        SelectStoreProductsFragment fragment = SelectStoreProductsFragment.newInstance("", "");
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 我的商店商品列表
     */
    private void initMyStoreProducts() {
        mHeaderTitle.setVisibility(View.GONE);
        // No extras are read; the product list fragment is created with no arguments.
        MyStoreProductsFragment fragment = MyStoreProductsFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }


    /**
     * 营业员-商店
     */
    private void initPersonalStore() {
        mHeaderTitle.setVisibility(View.GONE);
        PersonalStoreFragment fragment = PersonalStoreFragment.newInstance(getIntent().getStringExtra("item_name"), getIntent().getStringExtra("item_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 我的商店
     */
    private void initMyStore() {
        mHeaderTitle.setVisibility(View.GONE);
        // Passes a fixed true flag and reads no extras.
        MyStoreFragment fragment = MyStoreFragment.newInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 参加共建项目--详情
     */
    private void initClientReviewDetail() {
        mHeaderTitle.setVisibility(View.GONE);
        // The project detail is keyed only by the item_id extra.
        ClientReviewDetailFragment fragment = ClientReviewDetailFragment.newInstance(getIntent().getStringExtra("item_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 客户评价列表
     */
    private void initClientReviewList() {
        mHeaderTitle.setVisibility(View.GONE);
        // Forwards age_id, sp_user_name and item_id in that order; initClientReview below passes
        // the identical argument list to the review form.
        ClientReviewListFragment fragment = ClientReviewListFragment.newInstance(getIntent().getStringExtra("age_id"), getIntent().getStringExtra("sp_user_name"), getIntent().getStringExtra("item_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 客户评价
     */
    private void initClientReview() {
        mHeaderTitle.setVisibility(View.GONE);
        ClientReviewFragment fragment = ClientReviewFragment.newInstance(getIntent().getStringExtra("age_id"), getIntent().getStringExtra("sp_user_name"), getIntent().getStringExtra("item_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 未处理-商品订单详情
     */
    private void initUndoStoreRecordDetail() {
        // Only item_id is read; the header and status bar stay as initView left them.
        UndoStoreOrderDetailFragment fragment = UndoStoreOrderDetailFragment.newInstance(getIntent().getStringExtra("item_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 中心管理-列表
     */
    private void initCenterManageList() {
        // Both arguments are null, so the list receives no station id from the intent or from
        // preferences.
        CenterListFragment fragment = CenterListFragment.newInstance(null, null);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();

    }

    /**
     * 中心管理-编辑
     */
    private void initCenterEdit() {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        // Here the item_id extra holds a serialized ServiceCenterBean.StationListBean, not a
        // string, so it must be read with getSerializableExtra and cast.
        ServiceCenterBean.StationListBean item_id = (ServiceCenterBean.StationListBean) getIntent().getSerializableExtra("item_id");
        // When the bean is absent the method logs and returns before the transaction, so the
        // activity shows an empty container.
        if (item_id==null){
            Log.e("sdaa", "服务站点为sss空");
            return;
        }else {
            Log.e("sdaa", "站点管理ss内容");
        }
        // The edit screen gets the bean's STATION_ID as its id plus the whole bean.
        CenterEditFragment fragment = CenterEditFragment.newInstance(item_id.STATION_ID, item_id);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();

    }

    private void initWORK() {
        NurseDailyWorkRecordFragment fragment = NurseDailyWorkRecordFragment.newInstance("医护");
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 中心管理-新增
     */
    private void initCenterAdd() {
        // Add mode reuses the edit fragment, with a fixed label in the id slot and a null bean in
        // place of a station record.
        CenterEditFragment fragment = CenterEditFragment.newInstance("站点新增", null);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 服务中心-工人
     */
    private void initCenterWorkerList() {
        // Reads the station from the sp_station_id and sp_station_name intent extras.
        CenterWorkerFragment fragment = CenterWorkerFragment.newInstance(getIntent().getStringExtra("sp_station_id"), getIntent().getStringExtra("sp_station_name"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 本中心人员动态监控
     */
    private void initCenterMonitor(String tag) {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        // item_type is forwarded together with the station id from the intent; sp_station_name is
        // not read for this screen.
        String item_type = getIntent().getStringExtra("item_type");
        CenterMonitorFragment fragment = CenterMonitorFragment.newInstance(getIntent().getStringExtra("sp_station_id"), item_type);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }


    /**
     * 工作记录
     */
    private void initCenterWorkRecord() {
        // The work record, recharge, expense and worker screens all take the same sp_station_id
        // and sp_station_name extras, so one caller can open any of the four for a station with
        // identical extras.
        CenterWorkRecordFragment fragment = CenterWorkRecordFragment.newInstance(getIntent().getStringExtra("sp_station_id"), getIntent().getStringExtra("sp_station_name"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 服务中心-充值记录
     */
    private void initCenterRechargeRecord() {
        // Same station extras as the work record screen.
        CenterRechargeFragment fragment = CenterRechargeFragment.newInstance(getIntent().getStringExtra("sp_station_id"), getIntent().getStringExtra("sp_station_name"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 服务中心-消费记录
     */
    private void initCenterExpenseRecord() {
        // Same station extras as the recharge screen.
        CenterExpenseFragment fragment = CenterExpenseFragment.newInstance(getIntent().getStringExtra("sp_station_id"), getIntent().getStringExtra("sp_station_name"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 服务中心详情
     */
    private void initCenterDetail() {
        String stationId = getIntent().getStringExtra("sp_station_id");
        String name = getIntent().getStringExtra("sp_station_name");
        String station_type = getIntent().getStringExtra("sp_station_type");
        // Logs the station type before building the fragment.
        LogUtils.e("awda",""+"服务中心类型："+station_type);
        // Forwards four extras in this order; sp_station_address is read by this branch only.
        AgencyCenterFragment fragment = AgencyCenterFragment.newInstance(stationId, name, station_type,getIntent().getStringExtra("sp_station_address"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 中心管理
     */
    private void initCenterManage(String tag) {
        // Uses the stored station id from SharePrefsUtil, as do the stock, outdoor-record and
        // join-user screens.
        CenterManageFragment fragment = CenterManageFragment.newInstance(SharePrefsUtil.getInstance().getString("sp_station_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 工人备案-初始化
     */
    private void initCarFiling() {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        // Opens the filing flow with an empty string argument; the base-info and other-data steps
        // are reached through their own tags.
        CarFilingDataFragment fragment = CarFilingDataFragment.newInstance("");
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 工人备案-基础个人信息
     */
    private void initCarFilingBase() {
        mHeaderTitle.setVisibility(View.GONE);
        // The item extra must hold a CarFilingBaseDataBean; another Serializable type makes the
        // cast throw ClassCastException, while an absent extra passes null.
        CarFilingFragment fragment = CarFilingFragment.newInstance((CarFilingBaseDataBean) getIntent().getSerializableExtra("item"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 工人备案-其它信息上传
     */
    private void initCarFilingOther() {
        mHeaderTitle.setVisibility(View.GONE);
        String item_type = getIntent().getStringExtra("item_type");
        String item_id = getIntent().getStringExtra("item_id");
        // Arguments go in the order item_type, record_id, item_id, which differs from the order
        // the extras are read above.
        CarFilingOtherDataFragment fragment = CarFilingOtherDataFragment.newInstance(item_type, getIntent().getStringExtra("record_id"), item_id);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }


    /**
     * 报销详情
     */
    private void initReimbursementDetail(boolean isReviewr,String id) {
        // isReviewr and id come from the reimbursement_is_reviewer and item_id extras read in
        // initView; the flag defaults to false.
        ReimburseDetailFragment fragment = ReimburseDetailFragment.newInstance(isReviewr,id);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }


    /**
     * 报销管理
     */
    private void initReimbursementList(boolean isReviewer) {
        // The reviewer flag is read in initView and falls back to false when the extra is absent.
        ReimburseListFragment fragment = ReimburseListFragment.newInstance(isReviewer);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 日常报销
     */
    private void initReimbursementDaily() {
        // Starts the apply form with an empty string argument and reads no extras.
        ReimburseApplyFragment fragment = ReimburseApplyFragment.newInstance("");
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initCenterStock(String tag) {
        setStatusBarTextColor(true);
        mHeaderTitle.setVisibility(View.GONE);
        // Stock management is keyed by the station id stored in SharePrefsUtil.
        CenterStockManageFragment fragment = CenterStockManageFragment.newInstance(SharePrefsUtil.getInstance().getString("sp_station_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 群详情
     */
    private void initGroupDetail(String id,String name) {
        // id and name arrive from the item_id and chat_group_name extras.
        GroupDetailFragment fragment = GroupDetailFragment.newInstance(id,name);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 报销管理
     */
    private void initReimbursementManage() {
        // The manage screen receives the text "true" as a String, whereas the pending list below
        // receives a boolean true.
        ReimburseManageFragment fragment = ReimburseManageFragment.newInstance("true");
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 待我审核
     */
    private void initReimbursementPending() {
        // Passes a fixed true instead of reading reimbursement_is_reviewer.
        ReimbursePendingListFragment fragment = ReimbursePendingListFragment.newInstance(true);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 外勤打卡
     */
    private void initOutdoorRecord(String tag) {
        // Outdoor check-in is keyed by the stored station id; the tag argument is not forwarded.
        OutDoorRecordFragment fragment = OutDoorRecordFragment.newInstance(SharePrefsUtil.getInstance().getString("sp_station_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }


    private void initOrderOperate(String curr_tasks, OrderManageListBean.DataBean dataBean) {
        // Both values were read in initView from the age_id and dataBean extras.
        OrderOperateFragment fragment = OrderOperateFragment.newInstance(curr_tasks, dataBean);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }


    private void initOrderManage() {
        // Created with the no-argument constructor, so this activity gives it no arguments bundle.
        OrderManageFragment fragment = new OrderManageFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initUnFinishedHomeWorkRecord(String tag) {
        // Receives the routing tag string as its only argument.
        UnFinishedHomeWorkRecordFragment fragment = UnFinishedHomeWorkRecordFragment.newInstance(tag);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    private void initWorkRecord() {
        // Created with the no-argument constructor and no extras.
        AgedDailyServiceRecordFragment fragment = new AgedDailyServiceRecordFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 商品订单记录（已处理）
     */
    private void initStoreRecordList() {
        // The flag is fixed at false; the processed and unprocessed lists differ here by fragment
        // class, not by this value.
        StoreOrderRecordListFragment fragment = StoreOrderRecordListFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 商品订单记录（未处理）
     */
    private void initUndoStoreRecordList() {
        // Same fixed false flag as the processed list.
        UndoStoreOrderRecordListFragment fragment = UndoStoreOrderRecordListFragment.newInstance(false);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 商品订单记录详情（已处理）
     */
    private void initStoreRecordDetail() {
        // The order detail is keyed only by the item_id extra.
        StoreOrderDetailFragment fragment = StoreOrderDetailFragment.newInstance(getIntent().getStringExtra("item_id"));
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }


    /**
     * 收货地址列表
     */
    private void initSelectAcceptAddress(boolean is_select_accept_address) {
        // true or false from the intent flag, defaulting to false when the extra is absent.
        AcceptAddressListFragment fragment = AcceptAddressListFragment.newInstance(is_select_accept_address);
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 医护工作记录
     */
    private void initWork() {
        // The fragment receives the fixed role label 医护 and reads no extras.
        NurseDailyWorkRecordFragment fragment = NurseDailyWorkRecordFragment.newInstance("医护");
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }

    /**
     * 志愿活动界面
     */
    private void initActivityPage() {
        // only_join is optional and decides which way the volunteer fragment is built.
        String only_join = getIntent().getStringExtra("only_join");

        VolunteerAc ac;
        // TextUtils.isEmpty treats null and "" alike, so for example an only_join of "1" goes
        // through newInstance("1"), while an absent or empty extra uses the plain constructor.
        if (!TextUtils.isEmpty(only_join)) {
            ac = VolunteerAc.newInstance(only_join);
        } else {
            ac = new VolunteerAc();
        }
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, ac).commit();
    }

    /**
     * 我的（老人）
     */
    private void initMineElder() {
        // Created with the no-argument constructor; no extras are read.
        AgedMineFragmentNew amfn = new AgedMineFragmentNew();
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, amfn).commit();

    }

    private void initMine() {
        // Created with the no-argument constructor; no extras are read.
        NurseMineFragment fragment = new NurseMineFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.container_for_fragment, fragment).commit();
    }


    @OnClick({R.id.header_ll_back})
    public void onViewClicked(View view) {
        // Only the header back button is wired here; finishing the activity also removes the
        // hosted fragment.
        switch (view.getId()) {

            case R.id.header_ll_back:
                this.finish();
                break;
        }
    }

    @Override
    public void onSelectFinish(PictureCommonFragment.SelectorResult result) {
        // The picture selector reports its result to the hosting activity through
        // IBridgePictureBehavior, and this forwards it unchanged to the registered listener, so a
        // hosted fragment has to call setImgSelectedListener before it starts a selection.
        mImgSelectedListener.onImgSelectedListener(result);
    }


    /**
     * Holds a single listener; each setImgSelectedListener call replaces the previous one.
     */
    private ImgSelectedListener mImgSelectedListener;

    /**
     * Callback a hosted fragment implements to receive picture selections routed through this
     * activity.
     */
    public interface ImgSelectedListener {
        void onImgSelectedListener(PictureCommonFragment.SelectorResult resultList);
    }

    /**
     * fragment 需要调用此方法进行监听
     *
     * @param listener 图片选择结果监听
     */
    public void setImgSelectedListener(ImgSelectedListener listener) {
        // Overwrites any earlier listener, so only the most recently registered fragment receives
        // results.
        this.mImgSelectedListener = listener;
    }

}

/*
 * Builds an Android screen showing one elder's file: personal details, emergency contacts,
 * uploaded documents sorted into four groups, home reform records and recent daily-life photos.
 * The fragment reads the elder id, name and optional project id from its arguments. It fires five
 * independent network loads and fills the views from their callbacks. Each callback first checks
 * that the view and activity still exist. Collapsible sections are driven by checkboxes, add
 * buttons open an upload screen, and an EventBus subscription reloads parts of the screen when
 * other screens post a refresh event. Setup depends on order: the token and adapters must exist
 * before the loads start.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.valritra.app.R;
import com.valritra.app.activity.AgedFileActivity;
import com.valritra.app.activity.CustomerFileUploadActivity;
import com.valritra.app.activity.DailyLifeListActivity;
import com.valritra.app.activity.EditContactActivity;
import com.valritra.app.activity.EditElderInfoActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.adapter.AdapterContact;
import com.valritra.app.adapter.AgedFileListAdapter;
import com.valritra.app.adapter.AgedReformAdapter;
import com.valritra.app.adapter.GridImageAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.base.bean.ReFormListBean;
import com.valritra.app.bean.AgedDetail;
import com.valritra.app.bean.AgedFileBean;
import com.valritra.app.bean.Contact;
import com.valritra.app.bean.ContactBean;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.bean.DailyLifeBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.FullyGridLayoutManager;
import com.valritra.app.view.MyListView;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are injected by ButterKnife. The document lists live in the fields below and are handed to
 * their adapters, so each reload clears and refills them rather than replacing them.
 */
public class AgedHealthFileFragment extends MyBaseFragment {

    /**
     * Kept so onDestroyView can release the bindings; it comes from the bind call in onCreateView,
     * not the earlier one in getChildView.
     */
    Unbinder unbinder;
    @BindView(R.id.aged_detail_iv_portraits)
    ImageView mAgedDetailIvPortraits;
    @BindView(R.id.aged_detail_iv_sex)
    ImageView mAgedDetailIvSex;
    @BindView(R.id.aged_detail_tv_name)
    TextView mAgedDetailTvName;
    @BindView(R.id.aged_detail_tv_account)
    TextView mAgedDetailTvAccount;
    @BindView(R.id.aged_detail_iv_edit)
    ImageView mAgedDetailIvEdit;
    @BindView(R.id.aged_detail_tv_level)
    TextView mAgedDetailTvLevel;
    @BindView(R.id.aged_detail_tv_level_key)
    TextView mAgedDetailTvLevelKey;
    @BindView(R.id.aged_detail_iv_negative)
    ImageView mAgedDetailIvNegative;
    @BindView(R.id.aged_detail_iv_positive)
    ImageView mAgedDetailIvPositive;
    //信息
    @BindView(R.id.aged_detail_cb_info)
    CheckBox mAgedDetailCbInfo;
    @BindView(R.id.aged_detail_iv_info)
    ImageView mAgedDetailIvInfo;
    @BindView(R.id.aged_detail_ll_info)
    LinearLayout mAgedDetailLlInfo;
    @BindView(R.id.aged_detail_tv_birthday)
    TextView mAgedDetailTvBirthday;
    @BindView(R.id.aged_detail_tv_identity)
    TextView mAgedDetailTvIdentity;
    @BindView(R.id.aged_detail_tv_nation)
    TextView mAgedDetailTvNation;
    @BindView(R.id.aged_detail_tv_address)
    TextView mAgedDetailTvAddress;
    @BindView(R.id.aged_detail_tv_status)
    TextView mAgedDetailTvStatus;
    @BindView(R.id.aged_detail_tv_hobby)
    TextView mAgedDetailTvHobby;
    @BindView(R.id.aged_detail_tv_phone)
    TextView mAgedDetailTvPhone;
    @BindView(R.id.aged_detail_tv_is_out)
    TextView mAgedDetailTvIsOut;
    @BindView(R.id.aged_detail_tv_enter_date)
    TextView mAgedDetailTvEnterDate;
    @BindView(R.id.aged_detail_tv_out_date)
    TextView mAgedDetailTvOutDate;
    @BindView(R.id.aged_detail_ll_status)
    LinearLayout mAgedDetailLlStatus;
    //客户回访
    @BindView(R.id.aged_detail_cb_client_review)
    CheckBox mAgedDetailCbClientReview;
    @BindView(R.id.aged_detail_iv_client_review)
    ImageView mAgedDetailIvClientReview;
    @BindView(R.id.aged_detail_rv_client_review)
    RecyclerView mAgedDetailRvClientReview;
    @BindView(R.id.aged_detail_ll_client_review)
    LinearLayout mAgedDetailLlClientReview;

    //患者档案 《contract》
    @BindView(R.id.aged_detail_rl_file)
    RelativeLayout mAgedDetailRlFile;
    // record
    @BindView(R.id.aged_detail_rl_record)
    RelativeLayout mAgedDetailRlRecord;
    @BindView(R.id.aged_detail_tv_add_contact)
    TextView mAgedDetailTvAddContact;
    @BindView(R.id.aged_detail_rv_daily_life)
    RecyclerView mAgedDetailRvDailyLife;
    @BindView(R.id.aged_detail_tv_new_daily_life)
    TextView mAgedDetailTvNewDailyLife;

    @BindView(R.id.aged_detail_ll_contract)
    LinearLayout mAgedDetailLlContract;
    @BindView(R.id.aged_detail_cb_contract)
    CheckBox mAgedDetailCbContract;
    @BindView(R.id.aged_detail_iv_contract)
    ImageView mAgedDetailIvContract;
    @BindView(R.id.aged_detail_rv_contract)
    RecyclerView mAgedDetailRvContract;
    @BindView(R.id.aged_detail_ll_doctor_order)
    LinearLayout mAgedDetailLlDoctorOrder;
    @BindView(R.id.aged_detail_cb_doctor_order)
    CheckBox mAgedDetailCbDoctorOrder;
    @BindView(R.id.aged_detail_iv_doctor_order)
    ImageView mAgedDetailIvDoctorOrder;
    @BindView(R.id.aged_detail_rv_doctor_order)
    RecyclerView mAgedDetailRvDoctorOrder;
    @BindView(R.id.aged_detail_ll_other_contract_file)
    LinearLayout mAgedDetailLlOtherContractFile;
    @BindView(R.id.aged_detail_cb_other_contract_file)
    CheckBox mAgedDetailCbOtherContractFile;
    @BindView(R.id.aged_detail_iv_other_contract_file)
    ImageView mAgedDetailIvOtherContractFile;
    @BindView(R.id.aged_detail_rv_other_contract_file)
    RecyclerView mAgedDetailRvOtherContractFile;
    @BindView(R.id.aged_detail_ll_other_file)
    LinearLayout mAgedDetailLlOtherFile;
    @BindView(R.id.aged_detail_cb_other_file)
    CheckBox mAgedDetailCbOtherFile;
    @BindView(R.id.aged_detail_iv_other_file)
    ImageView mAgedDetailIvOtherFile;
    @BindView(R.id.aged_detail_rv_other_file)
    RecyclerView mAgedDetailRvOtherFile;
    //改造
    @BindView(R.id.aged_detail_ll_reform_record)
    LinearLayout mAgedDetailLlReformRecord;
    @BindView(R.id.aged_detail_cb_reform)
    CheckBox mAgedDetailCbReform;
    @BindView(R.id.aged_detail_iv_reform)
    ImageView mAgedDetailIvReform;
    @BindView(R.id.aged_detail_ll_reform)
    LinearLayout mAgedDetailLlReform;
    @BindView(R.id.aged_detail_rv_reform)
    RecyclerView mAgedDetailRvReform;
    //联系人
    @BindView(R.id.aged_detail_ll_contact)
    LinearLayout mAgedDetailLlContact;
    @BindView(R.id.aged_detail_cb_contact)
    CheckBox mAgedDetailCbContact;
    @BindView(R.id.aged_detail_iv_contact_detail)
    ImageView mAgedDetailIvContactDetail;
    @BindView(R.id.aged_detail_lv_contact)
    MyListView mAgedDetailLvContact;
    /**
     * Root view inflated in getChildView; the same view is bound and returned from onCreateView.
     */
    private View mContentView;

    /**
     * User type read from shared preferences; the value "user_type_aged" hides the record and edit
     * entries and changes what the record row does.
     */
    private String mCurrentUserType;

    /**
     * getChildView inflates the layout, binds it, and starts all loads; the second bind here
     * produces the unbinder that onDestroyView uses.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View childView = getChildView(layoutInflater, viewGroup);
        unbinder = ButterKnife.bind(this, childView);
        return childView;
    }

    /**
     * Session token from preferences, read in iniAdapter before any request is built; the reform
     * and daily-life URLs carry it as a query parameter.
     */
    private String mToken;
    /**
     * Elder id from the "age_id" argument; every request and every screen opened from here is
     * keyed on it, and when it is null initView stops before registering listeners or loading.
     */
    private String mAgedId;
    /**
     * Filled from the detail response and passed on when the service-record screen is opened; it
     * stays null until getAgedDetail succeeds.
     */
    private String mAgedStationId;
    private String mAgedName;
    /**
     * Category text from the detail response, forwarded as an extra to the service-record screen.
     */
    private String mAgedCategory;
    /**
     * True once the contact response holds at least one entry; decides whether opening the contact
     * section shows a "no contact" message.
     */
    private boolean mIsContactsExist;
    /**
     * Set in initView to this fragment.
     */
    private AgedHealthFileFragment mSelf;
    // 合同
    private AgedFileListAdapter mAgedContractListAdapter;
    /**
     * Documents whose title names a contract or agreement but not a supplementary agreement;
     * rebuilt by getFileData.
     */
    private List<AgedFileBean.DataBean> mContractList = new ArrayList<>();

    // 医嘱
    private AgedFileListAdapter mAgedDoctorOrderListAdapter;
    /**
     * Documents whose title contains the prescription or treatment words, as sorted in
     * getFileData.
     */
    private List<AgedFileBean.DataBean> mDoctorOrderList = new ArrayList<>();

    // 回访
    private List<AgedFileBean.DataBean> mClientReviewList = new ArrayList<>();

    // 补充协议
    private AgedFileListAdapter mAgedOtherContractListAdapter;
    /**
     * Documents whose title contains the supplementary-agreement phrase; that check runs first, so
     * these never land in the contract list.
     */
    private List<AgedFileBean.DataBean> mOtherContractFileList = new ArrayList<>();

    // 其他
    private AgedFileListAdapter mAgedOtherFileListAdapter;
    /**
     * Documents that match none of the title keywords.
     */
    private List<AgedFileBean.DataBean> mOtherFileList = new ArrayList<>();

    // 改造
    private String mProjectId;
    /**
     * Adapter for the reform list; getReformData replaces its content with rows filtered to this
     * elder.
     */
    private AgedReformAdapter mAgedReformAdapter;
    /**
     * Initial backing list for the reform adapter. getReformData passes its own filtered list to
     * the adapter, so this one is never refilled.
     */
    private List<ReFormListBean.DataBean> mReformList = new ArrayList<>();

    /**
     * Converted from the detail response; the edit button refuses to open the editor while this is
     * still null.
     */
    private CustomerListBean.DataBean mAgedItemBean;
    /**
     * Static, so it holds the rights value read by the most recent newInstance call and is seen by
     * every instance; iniAdapter uses it to choose header or footer placement for the add buttons.
     */
    private static String mRight;

    /**
     * Factory for the plain elder view. Without a project id the level row shows the care level
     * and the reform query carries no subsidy filter.
     */
    public static AgedHealthFileFragment newInstance(String ageId, String username) {
        Bundle bundle = new Bundle();
        bundle.putString("age_id", ageId);
        bundle.putString("sp_user_name", username);
        AgedHealthFileFragment fragment = new AgedHealthFileFragment();
        fragment.setArguments(bundle);

        // Rights are read here, before the fragment's view exists, because iniAdapter runs during
        // view creation and needs them.
        mRight = SharePrefsUtil.getInstance().getString("sp_right");

        return fragment;
    }

    /**
     * Factory for the reform-project view; the extra projectId argument switches the level row to
     * disability data and adds a subsidy filter to the reform query.
     */
    public static AgedHealthFileFragment newInstance(String ageId, String username, String projectId) {
        Bundle bundle = new Bundle();
        bundle.putString("age_id", ageId);
        bundle.putString("sp_user_name", username);
        bundle.putString("projectId", projectId);
        AgedHealthFileFragment fragment = new AgedHealthFileFragment();
        fragment.setArguments(bundle);
        mRight = SharePrefsUtil.getInstance().getString("sp_right");
        return fragment;
    }


    /**
     * Inflates without a parent, binds, then builds adapters before initView so that every list
     * and the token exist when initView starts the loads.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // Null parent means layout params from the XML root are not applied against a container
        // here.
        mContentView = inflater.inflate(R.layout.fragment_aged_health_file, null);
        ButterKnife.bind(this, mContentView);
        // Must stay before initView: initView's requests read mToken, and their callbacks write
        // into the adapters created here.
        iniAdapter();
        initView();

        return mContentView;

    }

    /**
     * Sets up the four document lists, the reform list and the daily-life grid. Each list gets an
     * "add" view that opens the upload screen with a fixed tag. The view becomes a footer when the
     * rights value is "4" and a header otherwise; the reform list instead uses a header for rights
     * "1" or "2".
     */
    private void iniAdapter() {

        // Read here rather than in initView because the getReformData and getDailyLife calls made
        // from initView build their URLs from it.
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        //合同
        mAgedContractListAdapter = new AgedFileListAdapter(R.layout.adapter_aged_file_list, mContractList);
        mAgedDetailRvContract.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAgedDetailRvContract.setAdapter(mAgedContractListAdapter);
        // A separate add view is inflated per list, because one view cannot be attached to more
        // than one adapter.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_view_add, null);
        // Example: rights "4" puts the add row after the contract items; any other value,
        // including null, puts it before them.
        if ("4".equals(mRight)) {
            mAgedContractListAdapter.addFooterView(view);
        } else {
            mAgedContractListAdapter.addHeaderView(view);
        }
        // The tag picks the document kind on the upload screen; status is always null from these
        // buttons and the project id is empty for the four document lists.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadFile("合同", null, "");
            }
        });


        //医嘱
        mAgedDoctorOrderListAdapter = new AgedFileListAdapter(R.layout.adapter_aged_file_list, mDoctorOrderList);
        mAgedDetailRvDoctorOrder.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAgedDetailRvDoctorOrder.setAdapter(mAgedDoctorOrderListAdapter);
        View doctorOrderFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_view_add, null);
        if ("4".equals(mRight)) {
            mAgedDoctorOrderListAdapter.addFooterView(doctorOrderFooterView);
        } else {
            mAgedDoctorOrderListAdapter.addHeaderView(doctorOrderFooterView);
        }
        doctorOrderFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadFile("医嘱", null, "");
            }
        });

        //其他合同
        mAgedOtherContractListAdapter = new AgedFileListAdapter(R.layout.adapter_aged_file_list, mOtherContractFileList);
        mAgedDetailRvOtherContractFile.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAgedDetailRvOtherContractFile.setAdapter(mAgedOtherContractListAdapter);
        View otherContractFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_view_add, null);
        if ("4".equals(mRight)) {
            mAgedOtherContractListAdapter.addFooterView(otherContractFooterView);
        } else {
            mAgedOtherContractListAdapter.addHeaderView(otherContractFooterView);
        }
        otherContractFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadFile("补充协议", null, "");
            }
        });

        //其他
        mAgedOtherFileListAdapter = new AgedFileListAdapter(R.layout.adapter_aged_file_list, mOtherFileList);
        mAgedDetailRvOtherFile.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAgedDetailRvOtherFile.setAdapter(mAgedOtherFileListAdapter);
        View otherFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_view_add, null);
        if ("4".equals(mRight)) {
            mAgedOtherFileListAdapter.addFooterView(otherFooterView);
        } else {
            mAgedOtherFileListAdapter.addHeaderView(otherFooterView);
        }
        otherFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upLoadFile("其他", null, "");
            }
        });

        //改造
        mAgedReformAdapter = new AgedReformAdapter(R.layout.adapter_aged_refrom_item, mReformList);
        mAgedDetailRvReform.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mAgedDetailRvReform.setAdapter(mAgedReformAdapter);
        View reformFootView = LayoutInflater.from(getActivity()).inflate(R.layout.item_foot_view_add, null);
        // Both comparisons are evaluated, so a null rights value is fine; rights "1" or "2" put
        // the add row on top and all other values put it at the bottom.
        if ("1".equals(mRight) | "2".equals(mRight)) {
            mAgedReformAdapter.addHeaderView(reformFootView);
        } else {
            mAgedReformAdapter.addFooterView(reformFootView);
        }
        reformFootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mProjectId is read when the click happens, not when the listener is created, so
                // it carries the value initView sets later; it is null for instances made by the
                // two-argument factory.
                upLoadFile(Constants.REFORM, null, mProjectId);
            }
        });

        //日常生活列表
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getActivity(), 4, RecyclerView.VERTICAL, false);
        mAgedDetailRvDailyLife.setLayoutManager(manager);
        // Column count matches the layout manager's 4 so the spacing is computed per column; 8 dp
        // is converted to pixels for the current screen.
        mAgedDetailRvDailyLife.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(getActivity(), 8), false));
    }

    private Gson mGson = new Gson();

    /**
     * Opens the upload screen for this elder. The tag names the section, and the project id is
     * only meaningful for reform uploads.
     */
    private void upLoadFile(String tag, String status, String projectId) {
        Log.e("上传综合档案界面", "tag:" + tag + "--projectId:" + projectId);
        Intent intent = new Intent(getActivity(), CustomerFileUploadActivity.class);
        intent.putExtra("sp_id", mAgedId);
        // Every caller shown passes null for status.
        intent.putExtra("status", status);
        intent.putExtra("action_tag", tag);
        intent.putExtra("projectId", projectId);
        intent.putExtra("sp_user_name", mAgedName);
        startActivity(intent);
    }

    /**
     * Re-checked on each resume so the badge follows a preference that another screen may change
     * while this one is hidden.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The boolean preference toggles the "new daily life" marker next to the daily-life row.
        if (SharePrefsUtil.getInstance().getBoolean("sp_life_moment")) {
            mAgedDetailTvNewDailyLife.setVisibility(View.VISIBLE);
        } else {
            mAgedDetailTvNewDailyLife.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on the main thread because each branch ends in view updates. Only events whose action
     * tag is "agedDetail" are handled; the message picks which sections reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMsg(RefreshDataEvent event) {
        Log.e("sdaw", "刷新老人档案");
        // Example: a message of "contact" reloads only the contact list, while an unknown message
        // reloads details, contacts and documents but not reform or daily life.
        if ("agedDetail".equals(event.ActionTAG)) {
            if ("file".equals(event.testMsg)) {
                getFileData(mAgedId);
            } else if ("contact".equals(event.testMsg)) {
                getContactInfo(mAgedId);
            } else if (Constants.REFORM.equals(event.testMsg)) {
                getReformData(mAgedId);
            } else if ("dailyLife".equals(event.testMsg)) {
                getDailyLife(mAgedId);
            } else if (EventBusConfig.AGED_INFO_EDIT_RESULT.equals(event.testMsg)) {
                getAgedDetail(mAgedId);

            } else {
                // Fallback for any other message with the right tag.
                getAgedDetail(mAgedId);
                getContactInfo(mAgedId);
                getFileData(mAgedId);
            }

        }
    }


    /**
     * Undoes the EventBus registration made in initView and the ButterKnife binding, so no event
     * or network callback touches views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Refresh events posted after this point no longer reach this fragment.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * Reads arguments and preferences, wires checkbox and click listeners, registers for refresh
     * events, then starts all five loads. Each load is independent and finishes in its own
     * callback, in no fixed order.
     */
    private void initView() {
        mSelf = this;
        mCurrentUserType = SharePrefsUtil.getInstance().getString("current_user_type");
        // Arguments exist for instances made by the factories; these keys must match the ones put
        // there.
        mAgedId = getArguments().getString("age_id");
        mAgedName = getArguments().getString("sp_user_name");
        mProjectId = getArguments().getString("projectId");
        LogUtils.e("sada", "账号：" + mAgedName + ",," + mAgedId);
        // With no elder id nothing below runs: no section toggles, no EventBus registration and no
        // requests.
        if (mAgedId == null) {
            showMsg("参数有误");
            return;
        }


        // The client-review checkbox is not passed here, so its case in the toggle listener is
        // never reached through this call.
        setCheckListener(mAgedDetailCbInfo);
        setCheckListener(mAgedDetailCbContact);
        setCheckListener(mAgedDetailCbContract);
        setCheckListener(mAgedDetailCbOtherFile);
        setCheckListener(mAgedDetailCbDoctorOrder);
        setCheckListener(mAgedDetailCbOtherContractFile);
        setCheckListener(mAgedDetailCbReform);
        // The file row is not in the @OnClick list, so it is wired to the same handler by hand;
        // its case in the switch depends on this line.
        mAgedDetailRlFile.setOnClickListener(this::onViewClicked);
        //设置监听
        if (!EventBus.getDefault().isRegistered(this)) {
            // The guard prevents a second registration, which EventBus rejects, if initView runs
            // again on the same instance.
            EventBus.getDefault().register(this);
        }

        // Staff-side users get the service-record row and the edit icon; elder users keep whatever
        // visibility the layout sets.
        if (!"user_type_aged".equals(mCurrentUserType)) {
            mAgedDetailRlRecord.setVisibility(View.VISIBLE);
            mAgedDetailIvEdit.setVisibility(View.VISIBLE);
        }


        // The detail, contact and file loads can also be triggered again from newMsg; reform and
        // daily life reload only through their own event messages.
        getAgedDetail(mAgedId);
        getContactInfo(mAgedId);
        getFileData(mAgedId);
        getReformData(mAgedId);
        getDailyLife(mAgedId);

    }

    /**
     * Fills the header and basic-info block from a successful detail response. It also saves the
     * station id and category for later navigation, and attaches full-screen viewers to the ID and
     * face photos.
     */
    private void setPersonDetail(AgedDetail detail) {
        AgedDetail.DataBean dataBean = detail.data;
        // An empty or null project id means the normal elder view, where the level row shows the
        // care level.
        if (TextUtils.isEmpty(mProjectId)) {
            // 正常个人信息
            Map<String, String> map = new HashMap<>();
            map.put("1", "自理");
            map.put("2", "半护");
            map.put("3", "全护");
            map.put("4", "特护");
            map.put("5", "专护");
            // LEVEL is turned into a string key, so a value of 3 looks up "3" and shows the third
            // care label; a value outside 1 to 5 gets null from the map, which TextView shows as
            // empty text.
            mAgedDetailTvLevel.setText(map.get(dataBean.LEVEL + ""));

        } else {
            // 改造项目展示的是残疾级别
            mAgedDetailTvLevelKey.setText("残疾类别：");
            String categoryDisability = dataBean.category_disability;
            String disabilityLevel = dataBean.disability_level;

            // Example: empty category and level "2" show the unfilled placeholder followed by
            // "2级"; an empty level or the "none" word adds nothing after the category.
            if (TextUtils.isEmpty(categoryDisability)) {
                categoryDisability = "未填写";
            }
            // Both sides are evaluated, which is fine here since equals on a literal handles null.
            if (TextUtils.isEmpty(disabilityLevel) | "无".equals(disabilityLevel)) {
                disabilityLevel = "";
            } else {
                disabilityLevel += "级";
            }

            mAgedDetailTvLevel.setText(categoryDisability + disabilityLevel);

        }


        // Saved for the service-record screen; these fields stay null until a detail response
        // arrives, so that click before loading sends nulls.
        mAgedStationId = dataBean.STATION_ID;
        mAgedCategory = dataBean.CATEGORY;

        // Only the two exact sex values change the icon; any other value leaves the layout's
        // default image.
        if ("男".equals(dataBean.SEX)) {
            mAgedDetailIvSex.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sex_man));
        } else if ("女".equals(dataBean.SEX)) {
            mAgedDetailIvSex.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sex_woman));
        }
        mAgedDetailTvName.setText(dataBean.NAME);
        mAgedDetailTvAccount.setText(dataBean.ACCOUNT);
        // 基本信息
        mAgedDetailTvBirthday.setText(dataBean.BIRTHDAY);
        mAgedDetailTvIdentity.setText(dataBean.IDENTITY);
        mAgedDetailTvNation.setText(dataBean.NATION);
        mAgedDetailTvAddress.setText(dataBean.ADDRESS);
        mAgedDetailTvStatus.setText(dataBean.LIFESTATUS);
        mAgedDetailTvHobby.setText(dataBean.HOBBY);
        mAgedDetailTvPhone.setText(dataBean.PHONE);

        // Only the live-in category fills the in/out status and dates, showing "discharged" when
        // access_status is "out" and "in residence" otherwise.
        if ("入住老人".equals(dataBean.CATEGORY)) {
            mAgedDetailLlStatus.setVisibility(View.VISIBLE);
            if ("out".equals(dataBean.access_status)) {
                mAgedDetailTvIsOut.setText("出院");
            } else {
                mAgedDetailTvIsOut.setText("在住");
            }
            mAgedDetailTvEnterDate.setText(dataBean.CHECKINTIME);
            mAgedDetailTvOutDate.setText(dataBean.LEAVETIME);
        } else {
            mAgedDetailLlStatus.setVisibility(View.GONE);
        }

        //隐藏状态框
        mAgedDetailLlStatus.setVisibility(View.GONE);

        // Each photo gets a loader and a click-to-enlarge listener only when its URL is non-empty;
        // an empty URL leaves the placeholder image and no listener is attached.
        if (!TextUtils.isEmpty(dataBean.IDENTITYPICF)) {
            ImageUtil.loadUrlWithRadius(getActivity(), dataBean.IDENTITYPICF, mAgedDetailIvNegative, Constants.IMAGE_CIRCLE, 6.0F);
            // Opens the viewer with a one-element URL array, so the start index is 0.
            mAgedDetailIvNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] urls = new String[1];
                    urls[0] = dataBean.IDENTITYPICF;
                    Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                    intent.putExtra("ID", 0);
                    intent.putExtra("urls", urls);
                    startActivity(intent);
                }
            });
        }
        if (!TextUtils.isEmpty(dataBean.IDENTITYPICB)) {
            ImageUtil.loadUrlWithRadius(getActivity(), dataBean.IDENTITYPICB, mAgedDetailIvPositive, Constants.IMAGE_CIRCLE, 6.0F);
            mAgedDetailIvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] urls = new String[1];
                    urls[0] = dataBean.IDENTITYPICB;
                    Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                    intent.putExtra("ID", 0);
                    intent.putExtra("urls", urls);
                    startActivity(intent);
                }
            });
        }
        if (!TextUtils.isEmpty(dataBean.FACEPIC)) {
            ImageUtil.loadUrlWithRadius(getActivity(), dataBean.FACEPIC, mAgedDetailIvPortraits, Constants.IMAGE_CIRCLE, 6.0F);
            mAgedDetailIvPortraits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] urls = new String[1];
                    urls[0] = dataBean.FACEPIC;
                    Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                    intent.putExtra("ID", 0);
                    intent.putExtra("urls", urls);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Handles the edit icon, client review row, daily-life row, record row and add-contact text
     * through ButterKnife, plus the file row wired in initView.
     */
    @OnClick({R.id.aged_detail_iv_edit, R.id.aged_detail_ll_client_review, R.id.aged_detail_rl_daily_life, R.id.aged_detail_rl_record, R.id.aged_detail_tv_add_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The editor receives the converted bean, so the tap is refused with a message until
            // getAgedDetail has succeeded once.
            case R.id.aged_detail_iv_edit:
                // Null means the detail request has not returned yet, or returned a non-200 code.
                if (mAgedItemBean == null) {
                    showMsg("数据未加载完成请稍后再试");
                    return;
                }

                Intent intent = new Intent(getActivity(), EditElderInfoActivity.class);
                intent.putExtra("aged_detail", mAgedItemBean);
                intent.putExtra("action_tag", "edit_aged_info");
                startActivity(intent);
                break;
            case R.id.aged_detail_ll_client_review:
                Intent intent1 = new Intent(getActivity(), HostFragmentActivity.class);
                intent1.putExtra("age_id", mAgedId);
                intent1.putExtra("action_tag", "client_review_list");
                intent1.putExtra("sp_user_name", mAgedName);
                startActivity(intent1);
                break;
            case R.id.aged_detail_rl_daily_life:
                Intent intent2 = new Intent(getActivity(), DailyLifeListActivity.class);
                intent2.putExtra("item_id", mAgedId);
                intent2.putExtra("item_name", mAgedName);
                startActivity(intent2);
                break;
            // Reached only through the listener set in initView.
            case R.id.aged_detail_rl_file:
                Intent intent3 = new Intent(getActivity(), AgedFileActivity.class);
                intent3.putExtra("recordTag", "nursing");
                intent3.putExtra("elderId", mAgedId);
                startActivity(intent3);
                break;
            // The same row acts as a back button for elder users and opens the service-record list
            // for staff.
            case R.id.aged_detail_rl_record:

                // On the elder side the record row just closes the host activity.
                if ("user_type_aged".equals(mCurrentUserType)) {
                    //老人端入口，点击直接关闭页面
                    getActivity().finish();
                    return;
                }

                // Station id and category come from the detail response, so they are null if the
                // row is tapped before that load completes.
                Intent intent4 = new Intent(getContext(), HostFragmentActivity.class);
                intent4.putExtra("action_tag", "action_tag_elder_service_record");
                intent4.putExtra("sp_station_id", mAgedStationId);
                intent4.putExtra("age_id", mAgedId);
                intent4.putExtra("sp_user_name", mAgedName);
                intent4.putExtra("入住老人", mAgedCategory);

                startActivity(intent4);
                break;
            case R.id.aged_detail_tv_add_contact:
                Intent intent5 = new Intent(getActivity(), EditContactActivity.class);
                intent5.putExtra("age_id", mAgedId);
                intent5.putExtra("sp_user_name", mAgedName);
                startActivity(intent5);
                break;
        }
    }


    /**
     * Each checkbox expands or collapses its section and swaps the arrow icon between down and up.
     * On expand it shows a short message when the section has no data. The switch uses the
     * checkbox id, so one listener body serves all of them.
     */
    private void setCheckListener(final CheckBox view) {
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked means expanded; the empty checks read the lists as last filled by their
                // loaders, so a section opened before its load returns reports no data.
                if (isChecked) {
                    switch (view.getId()) {
                        case R.id.aged_detail_cb_info:
                            mAgedDetailLlInfo.setVisibility(View.VISIBLE);
                            mAgedDetailIvInfo.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_down));
                            break;
                        case R.id.aged_detail_cb_client_review:
                            mAgedDetailIvClientReview.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_down));
                            mAgedDetailRvClientReview.setVisibility(View.VISIBLE);
                            // mClientReviewList is never filled in this code, so this check is
                            // true whenever the case runs.
                            if (mClientReviewList.size() == 0) {
                                showMsg("暂无相关资料");
                            }
                            break;
                        case R.id.aged_detail_cb_doctor_order:
                            mAgedDetailIvDoctorOrder.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_down));
                            mAgedDetailRvDoctorOrder.setVisibility(View.VISIBLE);
                            if (mDoctorOrderList.size() == 0) {
                                showMsg("暂无相关资料");
                            }
                            break;
                        case R.id.aged_detail_cb_other_contract_file:
                            mAgedDetailIvOtherContractFile.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_down));
                            mAgedDetailRvOtherContractFile.setVisibility(View.VISIBLE);
                            if (mOtherContractFileList.size() == 0) {
                                showMsg("暂无相关资料");
                            }
                            break;
                        case R.id.aged_detail_cb_other_file:
                            mAgedDetailIvOtherFile.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_down));
                            mAgedDetailRvOtherFile.setVisibility(View.VISIBLE);
                            if (mOtherFileList.size() == 0) {
                                showMsg("暂无相关资料");
                            }
                            break;
                        case R.id.aged_detail_cb_contact:
                            mAgedDetailIvContactDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_down));
                            mAgedDetailLvContact.setVisibility(View.VISIBLE);
                            mAgedDetailTvAddContact.setVisibility(View.VISIBLE);
                            // Contacts use the flag from getContactInfo instead of a list size,
                            // since the contact data lives only inside the adapter built there.
                            if (!mIsContactsExist) {
                                showMsg("暂未添加紧急联系人");
                            }
                            break;
                        case R.id.aged_detail_cb_contract:
                            mAgedDetailIvContract.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_down));
                            mAgedDetailRvContract.setVisibility(View.VISIBLE);
                            if (mContractList.size() == 0) {
                                showMsg("暂无相关资料");
                            }
                            break;
                        case R.id.aged_detail_cb_reform:
                            mAgedDetailIvReform.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_down));
                            mAgedDetailRvReform.setVisibility(View.VISIBLE);
                            mAgedDetailLlReformRecord.setVisibility(View.VISIBLE);
                            if (mReformList.size() == 0) {
                                showMsg("暂无相关资料");
                            }
                            break;
                        default:
                            break;

                    }
                } else {
                    // Collapsing reverses exactly what the matching expand case showed, including
                    // the extra views for contacts and reform.
                    switch (view.getId()) {
                        case R.id.aged_detail_cb_info:
                            mAgedDetailLlInfo.setVisibility(View.GONE);
                            mAgedDetailIvInfo.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_up));
                            break;
                        case R.id.aged_detail_cb_client_review:
                            mAgedDetailIvClientReview.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailRvClientReview.setVisibility(View.GONE);
                            break;
                        case R.id.aged_detail_cb_doctor_order:
                            mAgedDetailIvDoctorOrder.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailRvDoctorOrder.setVisibility(View.GONE);
                            break;
                        case R.id.aged_detail_cb_other_contract_file:
                            mAgedDetailIvOtherContractFile.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailRvOtherContractFile.setVisibility(View.GONE);
                            break;
                        case R.id.aged_detail_cb_other_file:
                            mAgedDetailIvOtherFile.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailRvOtherFile.setVisibility(View.GONE);
                            break;
                        case R.id.aged_detail_cb_contact:
                            mAgedDetailIvContactDetail.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailLvContact.setVisibility(View.GONE);
                            mAgedDetailTvAddContact.setVisibility(View.GONE);
                            break;
                        case R.id.aged_detail_cb_contract:
                            mAgedDetailIvContract.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailRvContract.setVisibility(View.GONE);
                            break;
                        case R.id.aged_detail_cb_reform:
                            mAgedDetailIvReform.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailRvReform.setVisibility(View.GONE);
                            mAgedDetailLlReformRecord.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * GET request for one elder's details; on code 200 it fills the header and keeps a converted
     * bean for the editor, otherwise it shows a not-found toast. The empty parameter map is passed
     * because the id travels in the path.
     */
    private void getAgedDetail(String agedId) {
        String getAgedInfo = Constants.getBaseUrl(false) + "appElderuser/" + agedId;
        HashMap<String, Object> param = new HashMap<>();
        VolleyUtils.postRequest(getActivity(), getAgedInfo, param, Request.Method.GET, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int flag, String jsonObject) {
                        // The response may arrive after the user leaves; without this check, view
                        // and resource access would fail on a detached fragment.
                        if (getView() == null || getActivity() == null) {
                            return;
                        }
                        // Parsed with the shared Gson instance; a body that is not the expected
                        // JSON would throw here.
                        AgedDetail detail = mGson.fromJson(jsonObject, AgedDetail.class);
                        if (detail.code == 200) {
                            setPersonDetail(detail);
                            // The bean is set after the views, so the edit button becomes usable
                            // only once the screen already shows the data.
                            mAgedItemBean = detail.getBean(detail.data);
                            LogUtils.e("ssss", "手机：" + mAgedItemBean.PHONE);
                        } else {
                            Toast.makeText(getActivity(), "没找到相关老人资料", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String url, int flag, String jsonObject) {
                        LogUtils.e("ssss", "获取老人信息失败：" + jsonObject);

                    }
                });
    }

    /**
     * Null-safe text conversion: null gives "", anything else its string form, so a numeric phone
     * of 5551234 becomes "5551234".
     */
    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * 获取联系人信息
     */
    private void getContactInfo(String elderuserId) {
        // The elder id is appended to the path; the parameter map stays empty for this GET.
        String getReFormUrl = Constants.getBaseUrl(false) + "appElderuser/elder-contact/" + elderuserId;
        HashMap<String, Object> params = new HashMap<>();
        VolleyUtils.postRequest(getActivity(), getReFormUrl, params, Request.Method.GET, 1,
                new VolleyUtils.OnDownDataCompletedListener() {

                    @Override
                    public void onResponse(String url, int flag, String jsonObject) {
                        if (getView() == null || getActivity() == null) {
                            return;
                        }
                        LogUtils.e("ssss", "联系人详情：" + jsonObject);
                        // code 200 means success for this endpoint, unlike the file and reform
                        // endpoints, which use a boolean result field.
                        Contact mBeanContacts = mGson.fromJson(jsonObject, Contact.class);
                        if (mBeanContacts.code == 200) {
                            List<ContactBean> list = new ArrayList<>();
                            // Set before the loop so the toggle listener can tell an empty list
                            // from a missing response.
                            mIsContactsExist = mBeanContacts.data.size() > 0;
                            for (int i = 0; i < mBeanContacts.data.size(); i++) {
                                ContactBean cb = new ContactBean();
                                // Every field goes through textOf so a missing value shows as
                                // blank text rather than "null".
                                cb.name = textOf(mBeanContacts.data.get(i).name);
                                cb.relationship = textOf(mBeanContacts.data.get(i).relation);
                                cb.company = textOf(mBeanContacts.data.get(i).unit);
                                cb.position = textOf(mBeanContacts.data.get(i).job);
                                cb.workAddress = textOf(mBeanContacts.data.get(i).workaddr);
                                cb.telephone = textOf(mBeanContacts.data.get(i).phone);
                                cb.liveAddress = textOf(mBeanContacts.data.get(i).liveaddr);
                                list.add(cb);
                            }
                            // A new adapter is built on each load, so a refresh replaces the
                            // previous contact rows completely.
                            AdapterContact mAdapter = new AdapterContact(getActivity(), list, R.layout.item_adapter_contact);
                            mAgedDetailLvContact.setAdapter(mAdapter);
                            mAgedDetailLvContact.setDivider(null);
                            // The section is dimmed when empty; nothing in this code resets the
                            // alpha when a later load finds contacts.
                            if (list.size() == 0) {
                                mAgedDetailLlContact.setAlpha(0.4F);
                            }
                        } else {
                            // Failure codes count as having no contacts for the toggle message.
                            mIsContactsExist = false;
                            mAgedDetailLlContact.setAlpha(0.4F);
                        }
                    }

                    @Override
                    public void onFailure(String url, int flag, String jsonObject) {
                        showMsg(jsonObject);
                    }
                });
    }

    /**
     * POSTs for all documents of the elder, then sorts each one into one of four lists by keywords
     * in its title. It pushes the lists to their adapters and dims each empty section. A failed
     * result or null data leaves the previous lists untouched.
     */
    private void getFileData(String agedid) {
        Log.e("a111", "获取档案:" + System.currentTimeMillis());
        Map<String, String> param = new HashMap<>();
        String id = "123";
        param.put("userId", agedid);
        param.put("ordinaryUserId", id);
        String url = HttpUrls.CONTRACT_LIST;
        // Form POST, unlike the GET requests used by the other loaders.
        VolleyUtils.stringRequest(getActivity(), url, param, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String requestUrl, int success, String jsonArray) {
                        if (getView() == null || getActivity() == null) {
                            return;
                        }
                        AgedFileBean fileBean = mGson.fromJson(jsonArray, AgedFileBean.class);
                        // A null parse result or false result skips the update.
                        if (fileBean != null && fileBean.result) {
                            // Returning here keeps the old lists rather than clearing them.
                            if (fileBean.data == null) {
                                return;
                            }
                            // 重新加载时先清空旧数据，避免重复
                            mContractList.clear();
                            mDoctorOrderList.clear();
                            mOtherContractFileList.clear();
                            mOtherFileList.clear();
                            // Keyword order matters. Example: a title containing the
                            // supplementary-agreement phrase also contains the plain agreement
                            // word, but the first check claims it, so it goes to the
                            // other-contract list and not the contract list.
                            for (int i = 0; i < fileBean.data.size(); i++) {
                                // A title with none of the words, such as a photo caption, falls
                                // through to the "other" list.
                                if (fileBean.data.get(i).file_title.contains("补充协议")) {
                                    mOtherContractFileList.add(fileBean.data.get(i));
                                } else if (fileBean.data.get(i).file_title.contains("合同") | fileBean.data.get(i).file_title.contains("协议")) {
                                    mContractList.add(fileBean.data.get(i));
                                } else if (fileBean.data.get(i).file_title.contains("处方") | fileBean.data.get(i).file_title.contains("治疗")) {
                                    mDoctorOrderList.add(fileBean.data.get(i));
                                } else {
                                    mOtherFileList.add(fileBean.data.get(i));
                                }
                            }
                            // The adapters receive the same list objects the fields hold, which is
                            // why the lists are cleared in place above rather than reassigned.
                            mAgedContractListAdapter.setList(mContractList);
                            mAgedDoctorOrderListAdapter.setList(mDoctorOrderList);
                            mAgedOtherContractListAdapter.setList(mOtherContractFileList);
                            mAgedOtherFileListAdapter.setList(mOtherFileList);
                            // Dimming only happens here; a section dimmed once stays dimmed even
                            // if a later load fills it.
                            if (mContractList.size() == 0) {
                                mAgedDetailLlContract.setAlpha(0.4F);
                            }
                            if (mDoctorOrderList.size() == 0) {
                                mAgedDetailLlDoctorOrder.setAlpha(0.4F);
                            }
                            if (mOtherContractFileList.size() == 0) {
                                mAgedDetailLlOtherContractFile.setAlpha(0.4F);
                            }
                            if (mOtherFileList.size() == 0) {
                                mAgedDetailLlOtherFile.setAlpha(0.4F);
                            }
                        }
                    }

                    @Override
                    public void onFailure(String requestUrl, int failure, String jsonArray) {
                        showMsg(jsonArray);
                    }
                });
    }

    /**
     * Loads the first page of reform records, filtered by subsidy when a project id is set. It
     * keeps only the rows whose elder id equals the one requested, then replaces the adapter
     * content.
     */
    private void getReformData(final String elderId) {
        Map<String, String> params = new HashMap<>();
        params.put("elderuserId", elderId);
        params.put("currentPage", "1");
        params.put("token", mToken);
        String refoemListUrl = "";
        // Example: with a project id the URL ends with the subsidy parameter; with an empty or
        // null one the subsidy filter is left off both the map and the URL.
        if (!TextUtils.isEmpty(mProjectId)) {
            params.put("subsidyId", mProjectId);
            refoemListUrl = HttpUrls.PROJECT_REFORM_LIST + "?elderuserId=" + elderId + "&token=" + mToken + "&currentPage=1&subsidyId=" + mProjectId;
        } else {

            refoemListUrl = HttpUrls.PROJECT_REFORM_LIST + "?elderuserId=" + elderId + "&token=" + mToken + "&currentPage=1";
        }
        // The request is a GET, so the query string built above carries the parameters; the map
        // duplicates them.
        VolleyUtils.stringRequest(getActivity(), refoemListUrl, params, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int success, String jsonArray) {
                if (getView() == null || getActivity() == null) {
                    return;
                }
                // A null body or missing data list would throw here or in the loop below.
                ReFormListBean reFormListBean = mGson.fromJson(jsonArray, ReFormListBean.class);
                if (reFormListBean.result) {
                    List<ReFormListBean.DataBean> elderDateList = new ArrayList<>();
                    // Rows for other elders are dropped, so a page with no matching rows counts as
                    // empty and dims the section.
                    for (int i = 0; i < reFormListBean.data.size(); i++) {
                        if (elderId.equals(reFormListBean.data.get(i).ELDERUSER_ID)) {
                            elderDateList.add(reFormListBean.data.get(i));
                        }

                    }

                    // A fresh list is handed over each time, so mReformList itself is never
                    // refreshed.
                    mAgedReformAdapter.setList(elderDateList);
                    if (elderDateList.size() == 0) {
                        mAgedDetailLlReform.setAlpha(0.4F);
                    }

                }


            }

            @Override
            public void onFailure(String requestUrl, int failure, String jsonArray) {
                showMsg(jsonArray);
            }
        });

    }

    /**
     * Recreated on each daily-life load and attached to the grid, so item clicks always see the
     * latest photo list.
     */
    private GridImageAdapter mDailyLifeAdapter;

    /**
     * 获取日常生活数据
     *
     * @param elderId
     */
    private void getDailyLife(final String elderId) {
        // Loads the first page of daily-life records. Each record's images come from a separate
        // id-to-files map in the response, and up to 11 image paths go into a thumbnail grid that
        // opens a full-screen viewer on tap.
        Map<String, String> params = new HashMap<>();
        params.put("recordUserId", elderId);
        params.put("currentPage", "1");
        params.put("token", mToken);
        // A GET, so the values travel in this query string; the map repeats them.
        String recentDailyLifeUrl = HttpUrls.GET_DAILY_LIFE + "?recordUserId=" + elderId + "&currentPage=1&token=" + mToken;
        VolleyUtils.stringRequest(getActivity(), recentDailyLifeUrl, params, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String requestUrl, int success, String jsonArray) {
                if (getView() == null || getActivity() == null) {
                    return;
                }
                Object file;

                try {
                    // Missing "data" or "fileMap" keys throw JSONException, which the outer catch
                    // logs, so the grid stays as it was.
                    JSONObject jsonObj = new JSONObject(jsonArray).getJSONObject("data").getJSONObject("fileMap");
                    // Maps each text record id to the raw JSON text of its file array, for lookup
                    // per record below.
                    Map<String, String> dataMap = new HashMap<>();
                    Iterator<String> keys = jsonObj.keys();
                    //初步处理日常生活图片路径
                    while (keys.hasNext()) {
                        // Keys are record ids; each value is kept as JSON text so Gson can parse
                        // it later.
                        String key = keys.next();
                        file = null;
                        try {
                            file = jsonObj.get(key);
                        } catch (Exception e) {
                            Log.e("this", "解析异常：" + e.getMessage());
                        }
                        dataMap.put(key, file.toString());
                    }
                    //然后再把列表添加到对应的文件下面
                    DailyLifeBean dailyLifeBean = mGson.fromJson(jsonArray, DailyLifeBean.class);
                    // Gson reads the same body again for the text records, which carry ids but not
                    // image paths.
                    List<DailyLifeBean.DataBean.TextRecordListBean> list = dailyLifeBean.data.textRecordList;
                    List<LocalMedia> selectList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        // The stored JSON array is wrapped as a url field so Gson can parse it.
                        // Example: a record with no entry gives {"url":null}, the parsed url is
                        // null, and that record adds no images.
                        String imgUrlBean = "{\"url\":" + dataMap.get(list.get(i).TEXT_RECORD_ID) + "}";
                        DailyLifeBean.ImgUrlBean bean = mGson.fromJson(imgUrlBean, DailyLifeBean.ImgUrlBean.class);
                        list.get(i).urlList = bean.url;
                        // A null list means the record has no files, so it contributes nothing to
                        // the grid.
                        if (bean.url != null) {
                            //添加列表对应的图片路径
                            for (int j = 0; j < bean.url.size(); j++) {
                                LocalMedia localMedia = new LocalMedia();
                                localMedia.setPath(Constants.getBaseUrl(false) + bean.url.get(j).PATH);
                                // Caps the grid at 11 thumbnails. Example: with three records
                                // holding 5, 5 and 4 images, the last record adds only one, and
                                // its other three are dropped.
                                if (selectList.size() < 11) {
                                    selectList.add(localMedia);
                                }
                            }
                        }

                    }

                    // A new adapter per load discards the previous grid content.
                    mDailyLifeAdapter = new GridImageAdapter(getActivity(), selectList);
                    mAgedDetailRvDailyLife.setAdapter(mDailyLifeAdapter);
                    // The limit of 12 is passed to the adapter, while the list itself never
                    // exceeds 11 items.
                    mDailyLifeAdapter.setSelectMax(12);
                    mDailyLifeAdapter.notifyDataSetChanged();
                    mDailyLifeAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View v, int position) {
                            // The viewer gets every grid path and the tapped index, so swiping
                            // moves through all loaded thumbnails in grid order.
                            String[] urls = new String[selectList.size()];
                            for (int i = 0; i < selectList.size(); i++) {
                                urls[i] = selectList.get(i).getPath();
                            }
                            Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                            intent.putExtra("ID", position);
                            intent.putExtra("urls", urls);
                            startActivity(intent);
                        }

                        // Left empty: this grid only views images, so no picker is opened.
                        @Override
                        public void openPicture() {

                        }
                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(String requestUrl, int failure, String jsonArray) {
                showMsg(jsonArray);
            }
        });

    }
}

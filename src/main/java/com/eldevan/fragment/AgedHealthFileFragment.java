/*
 * Shows one elder's health record screen: personal details, emergency contacts, and attached files
 * sorted into four collapsible lists. onCreateView inflates the layout through getChildView, which
 * wires the four file adapters and then runs initView. initView reads the elder ID and name from
 * the arguments built by newInstance, registers with EventBus and starts three independent
 * requests. Each request callback fills its own part of the view: getAgedDetail through
 * setPersonDetail, getContactInfo into the contact list and mIsContactsExist, and getFileData into
 * the four shared file lists. The check boxes expand or collapse each section, reading those lists
 * and flags at the moment they are toggled, and a RefreshDataEvent tagged "agedDetail" repeats all
 * three requests.
 */
package com.eldevan.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.base.activity.ShowImagesDetailActivity;
import com.base.bean.EventBusEvent.RefreshDataEvent;
import com.eldevan.activity.AgedFileActivity;
import com.eldevan.adapter.AgedFileListAdapter;
import com.eldevan.model.AgedFileBean;
import com.google.gson.Gson;
import com.manager.CheckAgedRecordActivity;
import com.dalmevex.R;
import com.dalmevex.adapter.AdapterContact;
import com.dalmevex.config.Constants;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.dalmevex.pojo.AgedDetail;
import com.dalmevex.pojo.Contact;
import com.dalmevex.pojo.ContactBean;
import com.dalmevex.utils.ImageUtil;
import com.dalmevex.utils.LogUtils;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 老人健康档案
 */
public class AgedHealthFileFragment extends BaseFragment {

    /**
     * Root view inflated in getChildView and used there as the ButterKnife binding target.
     */
    private View mContentView;

    private AgedHealthFileFragment mSelf;
    /**
     * Read from the "age_id" argument in initView. Every request puts it in its URL or parameters,
     * and a null value stops setup before any listener or request is created.
     */
    private String mAgedId;//老人档案ID
    private Gson mGson = new Gson();
    /**
     * User type string from shared preferences. "user_type_aged" and "user_type_nurse" decide
     * whether the record row is shown and what tapping it does.
     */
    private String mCurrentUserType;
    /**
     * True only after a successful contact response with at least one entry. The contact check box
     * reads it to choose between showing the list and showing a toast.
     */
    private boolean mIsContactsExist;

    /**
     * The views below are bound by ButterKnife from the layout IDs named in each annotation, and
     * are valid only between binding and unbind in onDestroyView.
     */
    @BindView(R.id.aged_detail_iv_portraits)
    ImageView mAgedDetailIvPortraits;
    @BindView(R.id.aged_detail_tv_level)
    TextView mAgedDetailTvLevel;
    @BindView(R.id.aged_detail_tv_name)
    TextView mAgedDetailTvName;
    @BindView(R.id.aged_detail_tv_account)
    TextView mAgedDetailTvAccount;
    @BindView(R.id.aged_detail_iv_sex)
    ImageView mAgedDetailIvSex;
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
    @BindView(R.id.aged_detail_cb_contact)
    CheckBox mAgedDetailCbContact;
    @BindView(R.id.aged_detail_iv_contact_detail)
    ImageView mAgedDetailIvContactDetail;
    @BindView(R.id.aged_detail_lv_contact)
    MyListView mAgedDetailLvContact;
    @BindView(R.id.aged_detail_rl_record)
    RelativeLayout mAgedDetailRlRecord;
    @BindView(R.id.aged_detail_cb_info)
    CheckBox mAgedDetailCbInfo;
    @BindView(R.id.aged_detail_iv_info)
    ImageView mAgedDetailIvInfo;
    @BindView(R.id.aged_detail_iv_negative)
    ImageView mAgedDetailIvNegative;
    @BindView(R.id.aged_detail_iv_positive)
    ImageView mAgedDetailIvPositive;
    @BindView(R.id.aged_detail_ll_info)
    LinearLayout mAgedDetailLlInfo;
    @BindView(R.id.aged_detail_cb_contract)
    CheckBox mAgedDetailCbContract;
    @BindView(R.id.aged_detail_iv_contract)
    ImageView mAgedDetailIvContract;
    @BindView(R.id.aged_detail_rv_contract)
    RecyclerView mAgedDetailRvContract;
    @BindView(R.id.aged_detail_cb_doctor_order)
    CheckBox mAgedDetailCbDoctorOrder;
    @BindView(R.id.aged_detail_iv_doctor_order)
    ImageView mAgedDetailIvDoctorOrder;
    @BindView(R.id.aged_detail_rv_doctor_order)
    RecyclerView mAgedDetailRvDoctorOrder;
    @BindView(R.id.aged_detail_cb_other_contract_file)
    CheckBox mAgedDetailCbOtherContractFile;
    @BindView(R.id.aged_detail_iv_other_contract_file)
    ImageView mAgedDetailIvOtherContractFile;
    @BindView(R.id.aged_detail_rv_other_contract_file)
    RecyclerView mAgedDetailRvOtherContractFile;
    @BindView(R.id.aged_detail_cb_other_file)
    CheckBox mAgedDetailCbOtherFile;
    @BindView(R.id.aged_detail_iv_other_file)
    ImageView mAgedDetailIvOtherFile;
    @BindView(R.id.aged_detail_rv_other_file)
    RecyclerView mAgedDetailRvOtherFile;
    /**
     * Handle from the binding done in onCreateView, released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * The four file lists are filled by getFileData and are the same list objects handed to the
     * adapters in iniAdapter. They are therefore cleared and refilled in place rather than
     * replaced, and the check box listener reads their sizes to decide whether a section can open.
     */
    private List<AgedFileBean.DataBean> mContractList = new ArrayList<>();
    private List<AgedFileBean.DataBean> mDoctorOrderList = new ArrayList<>();
    private List<AgedFileBean.DataBean> mOtherContractFileList = new ArrayList<>();
    private List<AgedFileBean.DataBean> mOtherFileList = new ArrayList<>();
    private AgedFileListAdapter mAgedContractListAdapter;
    private AgedFileListAdapter mAgedDoctorOrderListAdapter;
    private AgedFileListAdapter mAgedOtherContractListAdapter;
    private AgedFileListAdapter mAgedOtherFileListAdapter;
    /**
     * Elder name from the "sp_user_name" argument, forwarded to CheckAgedRecordActivity when a
     * nurse opens the record row.
     */
    private String mAgedName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getChildView inflates, binds and starts loading. The second bind here supplies the
        // Unbinder that onDestroyView releases.
        View inflate = getChildView(inflater, container);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Builds the fragment with the elder ID and name stored under the keys initView reads back.
     * The argument keys here and in initView must stay identical, or initView sees a null ID and
     * shows the parameter error message.
     */
    public static AgedHealthFileFragment newInstance(String agedId, String userName) {
        Bundle args = new Bundle();
        args.putString("age_id", agedId);
        args.putString("sp_user_name", userName);
        AgedHealthFileFragment fragment = new AgedHealthFileFragment();
        fragment.setArguments(args);
        Log.e("a111", "初始化:" + System.currentTimeMillis());
        return fragment;
    }

    protected View getChildView(LayoutInflater mInflater, ViewGroup container) {
        // Inflated without a parent; onCreateView returns the view for the framework to attach.
        mContentView = mInflater.inflate(R.layout.fragment_aged_health_file,null);
        ButterKnife.bind(this, mContentView);
        // Adapters are created first so that they exist before any getFileData response calls
        // setList on them.
        iniAdapter();
        initView();
        return mContentView;
    }

    /**
     * 初始化附件情况列表适配器
     */
    private void iniAdapter() {
        // Each of the four RecyclerViews gets a vertical LinearLayoutManager and an adapter built
        // over its own backing list, and all four share one row layout.
        mAgedContractListAdapter = new AgedFileListAdapter(R.layout.adapter_aged_file_list, mContractList);
        mAgedDetailRvContract.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAgedDetailRvContract.setAdapter(mAgedContractListAdapter);
        mAgedDoctorOrderListAdapter = new AgedFileListAdapter(R.layout.adapter_aged_file_list, mDoctorOrderList);
        mAgedDetailRvDoctorOrder.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAgedDetailRvDoctorOrder.setAdapter(mAgedDoctorOrderListAdapter);
        mAgedOtherContractListAdapter = new AgedFileListAdapter(R.layout.adapter_aged_file_list, mOtherContractFileList);
        mAgedDetailRvOtherContractFile.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAgedDetailRvOtherContractFile.setAdapter(mAgedOtherContractListAdapter);
        mAgedOtherFileListAdapter = new AgedFileListAdapter(R.layout.adapter_aged_file_list, mOtherFileList);
        mAgedDetailRvOtherFile.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAgedDetailRvOtherFile.setAdapter(mAgedOtherFileListAdapter);
    }

    /**
     * Runs on the main thread, so the requests it starts and their view updates stay on that
     * thread. Only events tagged "agedDetail" reload details, contacts and files for the current
     * elder; any other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void newMsg(RefreshDataEvent refreshData) {
        String actionTAG = refreshData.ActionTAG;
        if ("agedDetail".equals(actionTAG)) {//老人信息详情
            getAgedDetail(mAgedId);
            getContactInfo(mAgedId);
            getFileData(mAgedId);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so events stop reaching this fragment once its
        // views are unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private void initView() {
        mSelf = this;
        mCurrentUserType = SharePrefsUtil.getInstance().getString("current_user_type");
        // Arguments come from newInstance; the ID and name are read before the null check so the
        // log line shows both.
        mAgedId = getArguments().getString("age_id");
        mAgedName = getArguments().getString("sp_user_name");
        LogUtils.e("sada", "账号：" + mAgedName + ",," + mAgedId);
        // A missing ID returns here, so no check box listeners, EventBus registration or requests
        // are set up and the screen stays empty.
        if (mAgedId == null) {
            showMsg("参数有误");
            return;
        }
        setCheckListener(mAgedDetailCbInfo);//老人详细信息
        setCheckListener(mAgedDetailCbContact);//老人联系人信息
        setCheckListener(mAgedDetailCbContract);//合同协议
        setCheckListener(mAgedDetailCbOtherFile);//其他附件
        setCheckListener(mAgedDetailCbDoctorOrder);//医嘱附件
        setCheckListener(mAgedDetailCbOtherContractFile);//其他协议
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // setup harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //不同角色显示记录
        if ("user_type_aged".equals(mCurrentUserType)) {//老人进入查看
            getAgedDetail(mAgedId);
            getContactInfo(mAgedId);
            getFileData(mAgedId);
        } else {//护士、家属查看
            getAgedDetail(mAgedId);
            getContactInfo(mAgedId);
            getFileData(mAgedId);
            //非老人角色显示记录
            mAgedDetailRlRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置老人信息
     * @param result
     */
    private void setPersonDetail(AgedDetail result) {
        // Final so the click listeners below can capture it and open the image URL they were set
        // up with.
        final AgedDetail.DataBean data = result.data;
        //底部信息详情
        Map<String,String> levelMap = new HashMap<>();
        // Maps the numeric care level to its label. For example, LEVEL 2 becomes "2" through the
        // string concatenation and shows "半护". Values outside 1 to 5 get null from the map.
        levelMap.put("1", "自理");
        levelMap.put("2", "半护");
        levelMap.put("3", "全护");
        levelMap.put("4", "特护");
        levelMap.put("5", "专护");
        mAgedDetailTvLevel.setText(levelMap.get(data.LEVEL + ""));
        // Only the exact strings "男" and "女" change the icon; any other value leaves the previous
        // image in place.
        if ("男".equals(data.SEX)) {
            mAgedDetailIvSex.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sex_man));
        } else if ("女".equals(data.SEX)) {
            mAgedDetailIvSex.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.icon_sex_woman));
        }
        // The text fields are copied straight from the response.
        mAgedDetailTvName.setText(data.NAME);
        mAgedDetailTvAccount.setText(data.ACCOUNT);
        mAgedDetailTvBirthday.setText(data.BIRTHDAY);
        mAgedDetailTvIdentity.setText(data.IDENTITY);
        mAgedDetailTvNation.setText(data.NATION);
        mAgedDetailTvAddress.setText(data.ADDRESS);
        mAgedDetailTvStatus.setText(data.LIFESTATUS);
        mAgedDetailTvHobby.setText(data.HOBBY);
        mAgedDetailTvPhone.setText(data.PHONE);

        //身份证及头像图片
        if (!TextUtils.isEmpty(data.IDENTITYPICF)) {
            ImageUtil.loadUrlWithRadius(getActivity(), data.IDENTITYPICF, mAgedDetailIvNegative, Constants.IMAGE_CIRCLE, 6.0F);
            mAgedDetailIvNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] urls = new String[1];
                    urls[0] = data.IDENTITYPICF;
                    Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                    intent.putExtra("ID",0);
                    intent.putExtra("urls",urls);
                    startActivity(intent);
                }
            });
        }
        if (!TextUtils.isEmpty(data.IDENTITYPICB)) {
            ImageUtil.loadUrlWithRadius(getActivity(), data.IDENTITYPICB, mAgedDetailIvPositive, Constants.IMAGE_CIRCLE, 6.0F);
            mAgedDetailIvPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] urls = new String[1];
                    urls[0] = data.IDENTITYPICB;
                    Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                    intent.putExtra("ID",0);
                    intent.putExtra("urls",urls);
                    startActivity(intent);
                }
            });
        }
        if (!TextUtils.isEmpty(data.FACEPIC)) {
            ImageUtil.loadUrlWithRadius(getActivity(), data.FACEPIC, mAgedDetailIvPortraits, Constants.IMAGE_CIRCLE, 6.0F);
            mAgedDetailIvPortraits.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String[] urls = new String[1];
                    urls[0] = data.FACEPIC;
                    Intent intent = new Intent(getContext(), ShowImagesDetailActivity.class);
                    intent.putExtra("ID",0);
                    intent.putExtra("urls",urls);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Handles taps on the record row and the file row bound through ButterKnife.
     */
    @OnClick({R.id.aged_detail_rl_record,R.id.aged_detail_rl_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aged_detail_rl_record:
                Intent intent = new Intent(getActivity(), CheckAgedRecordActivity.class);
                // For the record row, an aged user finishes the host activity instead of
                // navigating, and a nurse opens CheckAgedRecordActivity with the elder ID and
                // name. Any other user type does nothing, even though the row is visible to them.
                if ("user_type_aged".equals(mCurrentUserType)) {//老人登录不能进入此界面
                    getActivity().finish();
                } else if ("user_type_nurse".equals(mCurrentUserType)) {//护士进入
                    intent.putExtra("age_id",mAgedId);
                    intent.putExtra("sp_user_name",mAgedName);
                    startActivity(intent);
                }
                break;
            case R.id.aged_detail_rl_file:
                // Opens AgedFileActivity for this elder with the "nursing" record tag, whatever
                // the user type.
                Intent intent1 = new Intent(getActivity(), AgedFileActivity.class);
                intent1.putExtra("recordTag", "nursing");
                intent1.putExtra("elderId", mAgedId);
                startActivity(intent1);
                break;
        }
    }


    /**
     * 设置展开/收起监听
     * @param view
     */
    private void setCheckListener(final CheckBox view) {
        // One listener serves all six check boxes and branches on the box's ID. A box whose ID has
        // no case here would toggle without any effect.
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Expanding always turns the arrow icon down, but the section itself becomes
                // visible only if its data is present at that moment. Otherwise a toast appears
                // and the box stays checked while the section stays hidden. Data arriving later
                // does not open a section that is already checked; the user has to uncheck and
                // check again.
                if (b) {//展开详情
                    switch (view.getId()) {
                        case R.id.aged_detail_cb_info://老人信息
                            mAgedDetailLlInfo.setVisibility(View.VISIBLE);
                            mAgedDetailIvInfo.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_down));
                            break;
                        case R.id.aged_detail_cb_contact://联系人详情
                            mAgedDetailIvContactDetail.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_down));
                            // mIsContactsExist is set by the getContactInfo response, so toggling
                            // before that response arrives shows the toast.
                            if (mIsContactsExist) {//有联系人
                                mAgedDetailLvContact.setVisibility(View.VISIBLE);
                            } else {
                                showMsg("暂未添加紧急联系人");
                            }
                            break;
                        case R.id.aged_detail_cb_contract://合同协议
                            mAgedDetailIvContract.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_down));
                            // Each file section checks its list size. For example, if getFileData
                            // put no titles into the contract list, checking this box shows
                            // "暂无相关资料" instead of the list.
                            if (mContractList.size() > 0) {
                                mAgedDetailRvContract.setVisibility(View.VISIBLE);
                            } else {
                                showMsg("暂无相关资料");
                            }
                            break;
                        case R.id.aged_detail_cb_doctor_order://医嘱文件
                            mAgedDetailIvDoctorOrder.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_down));
                            if (mDoctorOrderList.size() > 0) {
                                mAgedDetailRvDoctorOrder.setVisibility(View.VISIBLE);
                            } else {
                                showMsg("暂无相关资料");
                            }
                            break;
                        case R.id.aged_detail_cb_other_contract_file://其他合同
                            mAgedDetailIvOtherContractFile.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_down));
                            if (mOtherContractFileList.size() > 0) {
                                mAgedDetailRvOtherContractFile.setVisibility(View.VISIBLE);
                            } else {
                                showMsg("暂无相关资料");
                            }
                            break;
                        case R.id.aged_detail_cb_other_file://其他附件
                            mAgedDetailIvOtherFile.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_down));
                            if (mOtherFileList.size() > 0) {
                                mAgedDetailRvOtherFile.setVisibility(View.VISIBLE);
                            } else {
                                showMsg("暂无相关资料");
                            }
                            break;
                    }
                } else {//收起详情
                    // Collapsing needs no data check: it restores the up icon and hides the
                    // section, which is harmless even if it was never shown.
                    switch (view.getId()) {
                        case R.id.aged_detail_cb_info:
                            mAgedDetailLlInfo.setVisibility(View.GONE);
                            mAgedDetailIvInfo.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_up));
                            break;
                        case R.id.aged_detail_cb_contact:
                            mAgedDetailIvContactDetail.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailLvContact.setVisibility(View.GONE);
                            break;
                        case R.id.aged_detail_cb_contract:
                            mAgedDetailIvContract.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailRvContract.setVisibility(View.GONE);
                            break;
                        case R.id.aged_detail_cb_doctor_order:
                            mAgedDetailIvDoctorOrder.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailRvDoctorOrder.setVisibility(View.GONE);
                            break;
                        case R.id.aged_detail_cb_other_contract_file:
                            mAgedDetailIvOtherContractFile.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailRvOtherContractFile.setVisibility(View.GONE);
                            break;
                        case R.id.aged_detail_cb_other_file:
                            mAgedDetailIvOtherFile.setImageBitmap(BitmapFactory.
                                    decodeResource(getResources(), R.mipmap.icon_file_up));
                            mAgedDetailRvOtherFile.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Left empty; visibility changes do not trigger any reload here.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    /**
     * 根据userID获取老人的详细信息
     *
     * @param userID
     */
    private void getAgedDetail(String userID) {
        // GET request with the elder ID as the last path segment. The empty map means no extra
        // parameters are sent.
        String url = Constants.getBaseUrl(false) + "appElderuser/" + userID;

        Map<String, Object> params = new HashMap<>();

        VolleyUtils.postRequest(getActivity(), url, params, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String TAG, int ID, String response) {
                // Drops the response when the view or activity is gone, so a late reply never
                // touches unbound views.
                if (getView() == null || getActivity() == null) {
                    return;
                }
                // A code of 200 fills the views through setPersonDetail. Any other code shows a
                // toast and leaves the views as they were. Request failures are only logged.
                AgedDetail result = mGson.fromJson(response, AgedDetail.class);
                if (result.code == 200) {
                    setPersonDetail(result);
                } else {
                    Toast.makeText(getActivity(), "没找到相关老人资料", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String TAG, int ID, String error) {
                LogUtils.e("ssss","获取老人信息失败："+error);
            }
        });
    }

    /**
     * Turns a possibly null field into display text. null gives "", and any other value gives its
     * String.valueOf form; for example, 42 gives "42".
     */
    private static String textOf(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /**
     * 获取联系人信息
     */
    private void getContactInfo(String userID) {
        // Same request shape as getAgedDetail, sent to the contact path for this elder.
        String url = Constants.getBaseUrl(false) + "appElderuser/elder-contact/" + userID;

        Map<String, Object> param = new HashMap<>();

        VolleyUtils.postRequest(getActivity(), url, param, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int id, String response) {
                if (getView() == null || getActivity() == null) {
                    return;
                }
                LogUtils.e("ssss","联系人详情："+response);
                Contact result = mGson.fromJson(response, Contact.class);
                List<ContactBean> contactList;
                // On success a new list and adapter replace any earlier ones, so a refresh shows
                // only the latest contacts rather than appending to the old ones.
                if (result.code == 200) {
                    contactList = new ArrayList<>();
                    // Set from the raw count before the loop. For example, three contacts make it
                    // true and an empty array makes it false.
                    mIsContactsExist = result.data.size() > 0;
                    for (int k = 0; k < result.data.size(); k++) {
                        ContactBean contact = new ContactBean();
                        // Each field is copied as text. A null field becomes empty text.
                        contact.name = textOf(result.data.get(k).NAME);
                        contact.relationship = textOf(result.data.get(k).RELATION);
                        contact.company = textOf(result.data.get(k).UNIT);
                        contact.position = textOf(result.data.get(k).JOB);
                        contact.workAddress = textOf(result.data.get(k).WORKADDR);
                        contact.telephone = textOf(result.data.get(k).PHONE);
                        contact.liveAddress = textOf(result.data.get(k).LIVEADDR);
                        contactList.add(contact);
                    }
                    // The ListView gets a fresh AdapterContact over the converted list each time a
                    // success response arrives.
                    AdapterContact adapterContact = new AdapterContact(getActivity(), contactList,
                            R.layout.item_adapter_contact);

                    mAgedDetailLvContact.setAdapter(adapterContact);
                    //去掉默认分割线
                    mAgedDetailLvContact.setDivider(null);

                } else {
                    // Any non-200 code marks contacts as absent, but leaves a previously set
                    // adapter on the list view.
                    mIsContactsExist = false;
                }
            }

            @Override
            public void onFailure(String tag, int id, String error) {
                // A request failure shows the error text as a message, and mIsContactsExist keeps
                // its last value.
                showMsg(error);
            }
        });
    }
    /**
     * 获取文件
     */
    private void getFileData(String userID) {
        Log.e("a111", "获取档案:" + System.currentTimeMillis());
        // Sent as form parameters: the elder ID plus a fixed ordinaryUserId value.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userID);
        params.put("ordinaryUserId", "123");//普通用户的userId

        VolleyUtils.stringRequest(getActivity(), HttpUrls.CONTRACT_LIST, params,
                Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String tag, int id, String response) {
                        if (getView() == null || getActivity() == null) {
                            return;
                        }
                        AgedFileBean result = mGson.fromJson(response, AgedFileBean.class);
                        // A response with result false or no data leaves the four lists and their
                        // adapters unchanged.
                        if (result != null && result.result && result.data != null) {
                            //刷新时清空旧数据
                            mContractList.clear();
                            mDoctorOrderList.clear();
                            mOtherContractFileList.clear();
                            mOtherFileList.clear();
                            // Files are sorted by title in a fixed order, and each file lands in
                            // exactly one list. "补充协议" is checked first because those titles also
                            // contain "协议". For example, "补充协议一" goes to the other-contract list,
                            // "服务合同" to contracts, "处方单" to doctor orders and "照片" to other files.
                            for (int k = 0; k < result.data.size(); k++) {
                                if (result.data.get(k).file_title.contains("补充协议")) {
                                    mOtherContractFileList.add(result.data.get(k));
                                } else if (result.data.get(k).file_title.contains("合同") | result.data.get(k).file_title.contains("协议")) {
                                    mContractList.add(result.data.get(k));
                                } else if (result.data.get(k).file_title.contains("处方") | result.data.get(k).file_title.contains("治疗")) {
                                    mDoctorOrderList.add(result.data.get(k));
                                } else {
                                    mOtherFileList.add(result.data.get(k));
                                }
                            }
                            // setList receives the same list objects the adapters were built over,
                            // after they were refilled in place.
                            mAgedContractListAdapter.setList(mContractList);
                            mAgedDoctorOrderListAdapter.setList(mDoctorOrderList);
                            mAgedOtherContractListAdapter.setList(mOtherContractFileList);
                            mAgedOtherFileListAdapter.setList(mOtherFileList);
                        }
                    }

                    @Override
                    public void onFailure(String tag, int id, String error) {
                        // A failure shows the error text, and the lists keep their previous
                        // content.
                        showMsg(error);
                    }
                });
    }

}

/*
 * Builds and submits a daily reimbursement form. It reads the user's identity, station and
 * superior from preferences, lets the user pick a company, department, project, date and invoice
 * flag, formats the typed amount, and attaches up to nine images. Picked images arrive from
 * PictureSelector through an ActivityResultLauncher registered during view creation, and they
 * replace the data of the GridImageAdapter, which also backs preview, deletion and drag
 * reordering. Submission checks the fields in a fixed order, then posts the text fields and the
 * compressed image files in one mixed request through VolleyUtils. A Handler rewrites the shown
 * creation time every second until onDestroy removes its callback.
 */
package com.valritra.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.adapter.GridImageAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.DataCollectionAddBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.MoneyChangeUtil;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.PlaceSelectUtil;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.FullyGridLayoutManager;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReimburseApplyFragment extends MyBaseFragment {


    /**
     * Each newInstance call sets this to the newest instance; nothing in this class reads it back.
     */
    private static ReimburseApplyFragment mInstance;

    /**
     * Kept across onCreateView calls, so the layout is inflated and initialised only once per
     * fragment instance.
     */
    private View mRootView;
    private Unbinder unbinder;
    /**
     * Set to this in onCreateView; anonymous listeners use it where they need the fragment itself,
     * as PictureSelector.create does for preview.
     */
    private ReimburseApplyFragment mSelf;
    private AlertLoadingDialog mLoadingDialog;

    /**
     * token
     */
    private String mToken;
    private String mUserId;
    private String mUserName;
    private String mStationId;
    private String mSelectedCenter;
    private String mStationName;
    /**
     * Set to "Y" or "N" by the invoice radio group; it stays null until the user checks one, and
     * submission is refused while it is null.
     */
    private String mIsInvoice;
    /**
     * Amount as sent to the server, padded to two decimals by the amount watcher, or a single
     * space once the field is emptied.
     */
    private String mMoney;
    /**
     * 上级id
     */
    private String mSuperiorId;
    private String mSuperiorName;
    private String mReason;

    private GridImageAdapter mAdapter;
    /**
     * Ways forSelectResult can deliver picker results; resultMode is only assigned here, so the
     * launcher branch is the one taken.
     */
    private final static int ACTIVITY_RESULT = 1;
    private final static int CALLBACK_RESULT = 2;
    private final static int LAUNCHER_RESULT = 3;
    private int resultMode = LAUNCHER_RESULT;

    /**
     * One image engine shared by the gallery picker and the previewer.
     */
    private GlideEngine imageEngine = GlideEngine.createGlideEngine();

    private String mSelectedDepartment;
    /**
     * getAnimationDuration sets this to true, and resetState clears it when a drag is released on
     * a non-camera item.
     */
    private boolean isUpward;
    private final static String IMG_CACHE = "CACHE";
    private boolean needScaleBig;
    private boolean needScaleSmall;
    /**
     * Created after the long-click listener that calls it, which works because that listener only
     * runs on a later touch.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Registered while the view is created and unregistered in onDestroy.
     */
    private ActivityResultLauncher<Intent> launcherResult;
    /**
     * The popup lists companies in this order; it holds six entries, and only three of them have
     * station ids in mCenterMap.
     */
    private ArrayList<String> mCenterList;
    private static String CENTER_SZ = "深圳舟楫莲华养老有限公司";
    private static String CENTER_SC = "深圳舟楫莲华养老有限公司石城分公司";
    private static String CENTER_SC_TEAM = "石城县莲华爱心志愿者服务队";
    private static String CENTER_XF = "深圳舟楫莲华养老有限公司信丰分公司";
    private static String CENTER_XF_TEAM = "信丰县莲华爱心志愿服务队";
    private static String CENTER_XF_XINMIN = "信丰县新民社会工作服务中心";

    //保存 地区 公司 id
    private HashMap<String, String> mCenterMap;
    /**
     * One instance parses every submit response.
     */
    private Gson mGson = new Gson();
    /**
     * Created in setCurrentTime on the thread running onCreateView, so the clock runnable runs on
     * that thread.
     */
    private Handler mHandler;
    private ArrayList<String> mDepartmentList;
    //深圳总部
    private static String DEPARTMENT_OTHER = "深圳总部";
    //居家服务
    private static String DEPARTMENT_HOME = "居家服务部";
    //住养部
    private static String DEPARTMENT_HOSPITAL = "住养部";
    /**
     * Every submission from this form sends this fixed type id and type name.
     */
    private static String REIMBURSEMENT_TYPE = "daily";
    private static String REIMBURSEMENT_NAME = "日常报销单";
    @BindView(R.id.reimburse_form_rb_daily)
    RadioButton mReimburseFormRb;
    @BindView(R.id.reimburse_form_rb_money)
    RadioButton mReimburseFormRbMoney;
    @BindView(R.id.reimburse_form_rb_budget)
    RadioButton mReimburseFormRbBudget;
    @BindView(R.id.reimburse_form_rv_img)
    RecyclerView mReimburseFormRvIMG;
    @BindView(R.id.reimburse_form_tv_name)
    TextView mReimburseFormTvName;
    @BindView(R.id.reimburse_form_tv_center)
    TextView mReimburseFormTvCenter;
    @BindView(R.id.reimburse_form_ed_amount)
    EditText mReimburseFormEdAmount;
    @BindView(R.id.reimburse_form_tv_amount)
    TextView mReimburseFormTvAmount;
    @BindView(R.id.reimburse_form_tv_createTime)
    TextView mReimburseFormTvCreateTime;
    @BindView(R.id.reimburse_form_tv_date)
    TextView mReimburseFormTvDate;
    @BindView(R.id.reimburse_form_ed_content)
    EditText mReimburseFormEdContent;
    @BindView(R.id.reimburse_form_rg_invoice)
    RadioGroup mReimburseFormRgInvoice;
    @BindView(R.id.reimburse_form_tv_department)
    TextView mReimburseFormTvDepartment;
    @BindView(R.id.reimburse_form_ed_remark)
    EditText mReimburseFormEdRemark;
    @BindView(R.id.reimburse_form_ll_department)
    LinearLayout mReimburseFormLLDepartment;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.reimburse_form_tv_project)
    TextView mReimburseFormTvProject;
    /**
     * 所属项目
     */
    private String mSelectedProject;
    private static String PROJECT_SC_105 = "建档立卡贫困重度失能残疾人居家照护和日间照料服务";
    private static String PROJECT_CF_YANGGUANGJIAYUAN_2021 = "2021年度阳光家园计划--智力精神和重度残疾人居家托养服务";
    private static String PROJECT_XF_SHILAOHUA = "信丰适老化改造";
    private static String PROJECT_SC_YANGGUANGJIAYUAN_2022 = "2022年阳光家园计划";
    private static String PROJECT_DAILY = "日常报销";


    /**
     * Creates a new fragment that carries the given text under "fragment_content" and also stores
     * it in mInstance; no code in this class reads that argument.
     */
    public static ReimburseApplyFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("fragment_content", content);
        mInstance = new ReimburseApplyFragment();
        mInstance.setArguments(args);
        return mInstance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates, binds and initialises. Later calls reuse the same view tree, so
        // anything already typed is kept.
        if (mRootView == null) {
            mSelf = this;
            try {
                mRootView = inflater.inflate(R.layout.fragment_reimbursement_apply, container, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ButterKnife.bind(this, mRootView);

            initDataView(savedInstanceState);

        } else {
            // An Android view can have only one parent, so the cached root is detached from its
            // old container before it is returned to be attached again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        // Binding again gives unbinder a handle for the current view; the bound views are the same
        // objects bound above.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    /**
     * Returns null; this class overrides onCreateView and inflates its own layout there.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * The order here matters. Preferences are read before any listener uses them, and
     * initPictureSelector runs during view creation because it registers an activity-result
     * launcher, which AndroidX allows only before the fragment is started.
     */
    private void initDataView(Bundle savedInstanceState) {
        mHeaderTvTitle.setText("日常报销申请");
        mHeaderTvSave.setText("报销记录");
        mToken = SharePrefsUtil.getInstance().getString("sp_token");
        mUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mUserName = SharePrefsUtil.getInstance().getString("sp_user_name");
        mStationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        // The selected company starts as the station id from preferences and becomes the company's
        // name once the popup is used; it is sent under "company".
        mSelectedCenter = mStationId;
        mStationName = SharePrefsUtil.getInstance().getString("sp_station_name");
        //是否有上级
        mSuperiorId = SharePrefsUtil.getInstance().getString("sp_superior_id");
        mSuperiorName = SharePrefsUtil.getInstance().getString("sp_superior_name");

        mReimburseFormTvName.setText(mUserName);

        // Only these three companies map to station ids; the ids are sent unchanged as
        // "stationId".
        mCenterMap = new HashMap<>();
        mCenterMap.put(CENTER_SZ, "3db4f57f75ed4d219573f7e40a0c8270");
        mCenterMap.put(CENTER_SC, "4a6ceaf5af0641a5b5ff04f9c5350f6f");
        mCenterMap.put(CENTER_XF, "5b148fdc50d4419d9671de58c080533f");

        mCenterList = new ArrayList<>();
        mCenterList.add(CENTER_SZ);
        mCenterList.add(CENTER_SC);
        mCenterList.add(CENTER_XF);
        mCenterList.add(CENTER_SC_TEAM);
        mCenterList.add(CENTER_XF_TEAM);
        mCenterList.add(CENTER_XF_XINMIN);

        //添加部门
        mDepartmentList = new ArrayList<>();
        mDepartmentList.add(DEPARTMENT_HOSPITAL);
        mDepartmentList.add(DEPARTMENT_HOME);
        mDepartmentList.add(DEPARTMENT_OTHER);

        //设置当前时间
        setCurrentTime();

        // Reformats on every edit and reads the whole field rather than only the changed range.
        mReimburseFormEdAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Pads the amount to two decimals. For example, "12" has no dot and becomes
                // "12.00". "12." splits into one piece, because Java drops the trailing empty
                // piece, but it contains a dot, so it gets "00". "12.5" splits into ["12","5"] and
                // gets "0", giving "12.50". "12.55" is kept as it is.
                if (s.length() > 0) {
                    String s1 = mReimburseFormEdAmount.getText().toString();
                    String[] split = s1.split("\\.");
                    if (split.length > 1) {
                        if (split[1].length() == 1) {
                            s1 = s1 + "0";
                        }
                    } else {
                        if (s1.contains(".")) {
                            s1 = s1 + "00";
                        } else {
                            s1 = s1 + ".00";
                        }
                    }

                    mMoney = s1;
                    // The converted form of the padded amount is shown under the field, and that
                    // displayed text is later sent under "capitalizeMoney".
                    String change = MoneyChangeUtil.change(s1);
                    mReimburseFormTvAmount.setText(change);


                } else {
                    // Clearing the field leaves a single space in both places; the trim check in
                    // upLoadReimbursement treats that as no amount.
                    mReimburseFormTvAmount.setText(" ");
                    mMoney = " ";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initPictureSelector(savedInstanceState);

        //用款申请
        mReimburseFormRbMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These two radio buttons only show a notice; the form stays a daily
                // reimbursement.
                showMsg("用款申请功能正在开发中");

            }
        });
        //申请预算
        mReimburseFormRbBudget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMsg("预算申请功能正在开发中");

            }
        });
        //是否有发票
        mReimburseFormRgInvoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches neither case leaves mIsInvoice as it was.
                switch (checkedId) {
                    case R.id.reimburse_form_rb_have_invoice:
                        mIsInvoice = "Y";
                        break;
                    case R.id.reimburse_form_rb_no_invoice:
                        mIsInvoice = "N";
                        break;
                }
            }
        });


    }

    /**
     * 当前时间
     */
    private void setCurrentTime() {
        // A Handler built without arguments binds to the current thread's looper. The runnable
        // reposts itself, so this starts a loop that only the removeCallbacks call in onDestroy
        // stops.
        mHandler = new Handler();
        mHandler.post(run);
    }

    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // Refreshes the clock text once a second; this text is not added to the submitted
            // params.
            mReimburseFormTvCreateTime.setText(DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT));
            mHandler.postDelayed(run, 1000);//每秒执行一次runnable.
        }
    };

    @OnClick({R.id.reimburse_form_tv_commit, R.id.header_ll_back, R.id.reimburse_form_tv_center,
            R.id.reimburse_form_tv_date, R.id.reimburse_form_tv_department, R.id.header_tv_save, R.id.reimburse_form_tv_project})
    public void onViewClicked(View view) {
        // Each case handles one of the view ids listed in the annotation.
        switch (view.getId()) {
            case R.id.reimburse_form_tv_commit:
                upLoadReimbursement();
                break;
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.header_tv_save:
                // Opens the host activity on the reimbursement list, as the applicant rather than
                // as a reviewer; this fragment stays underneath it.
                Intent returnIntent = new Intent(getContext(), HostFragmentActivity.class);
                returnIntent.putExtra("action_tag", "action_tag_list");
                returnIntent.putExtra("reimbursement_is_reviewer", false);
                startActivity(returnIntent);
                break;
            case R.id.reimburse_form_tv_project:
                // Submission checks only mSelectedProject, which is set when a project is chosen
                // here.
                PopUtil.showProjectSelectPop(mReimburseFormTvProject, getActivity(), new PopUtil.PopListener() {
                    @Override
                    public void onSelected(String selectedText) {
                        mSelectedProject = selectedText;
                    }

                    @Override
                    public void onDismiss() {

                    }
                });

                break;
            case R.id.reimburse_form_tv_center:

                PopUtil.showSelectPop(mReimburseFormTvCenter, getActivity(), "请选择公司", mCenterList,
                        new PopUtil.PopListener() {
                            @Override
                            public void onSelected(String selectedText) {
                                // Choosing the first company hides the department row, but a
                                // department chosen earlier stays in mSelectedDepartment and is
                                // still sent.
                                if (CENTER_SZ.equals(selectedText)) {
                                    mReimburseFormLLDepartment.setVisibility(View.GONE);
                                } else {
                                    mReimburseFormLLDepartment.setVisibility(View.VISIBLE);
                                }
                                // A mapped company sets the station id and name. The three unmapped
                                // entries fall back to the values from preferences.
                                String stationId = mCenterMap.get(selectedText);
                                boolean mapped = stationId != null;
                                mStationId = mapped ? stationId : SharePrefsUtil.getInstance().getString("sp_station_id");
                                mStationName = mapped ? selectedText : SharePrefsUtil.getInstance().getString("sp_station_name");
                                mSelectedCenter = selectedText;
                            }

                            @Override
                            public void onDismiss() {
                            }

                        });


                break;
            case R.id.reimburse_form_tv_date:

                // The callback is empty; submission reads the date from the text view's text, not
                // from this callback.
                PlaceSelectUtil.initTimePicker(getContext(), mReimburseFormTvDate, new PlaceSelectUtil.TimePickerListener() {
                    @Override
                    public void onTimeSelected(String time) {

                    }
                }, "day");

                break;
            case R.id.reimburse_form_tv_department:

                PopUtil.showSelectPop(mReimburseFormTvDepartment, getActivity(), "请选择部门", mDepartmentList,
                        new PopUtil.PopListener() {
                            @Override
                            public void onSelected(String selectedText) {
                                mSelectedDepartment = selectedText;
                            }

                            @Override
                            public void onDismiss() {
                            }
                        });
                break;
        }
    }

    /**
     * 提交报销申请
     */
    private void upLoadReimbursement() {
        // The two lists are filled in step, one "filePicture" key per file, so every image goes
        // under the same field name.
        List<String> keyList = new ArrayList<>();
        List<File> imgList = new ArrayList<>();
        // Checks run in this order and stop at the first failure, showing a message: superior,
        // amount, date, purpose, invoice flag, project, and then the remark once the params are
        // partly built. Nothing is sent until every check passes.
        if (TextUtils.isEmpty(mSuperiorId) | TextUtils.isEmpty(mSuperiorName)) {
            showMsg("无上级领导，请联系管理员设置");
            return;
        }
        // The trim check catches the single space left when the amount field is emptied.
        if (TextUtils.isEmpty(mMoney) || TextUtils.isEmpty(mMoney.trim())) {
            showMsg("请输入用款总额");
            return;
        }
        String applicationTime = mReimburseFormTvDate.getText().toString().trim();
        if (TextUtils.isEmpty(applicationTime)) {
            showMsg("请选择用款时间");
            return;
        }
        String content = mReimburseFormEdContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMsg("请输入用款用途");
            return;
        }
        if (TextUtils.isEmpty(mIsInvoice)) {
            showMsg("请选择是否有发票");
            return;
        }

        if (TextUtils.isEmpty(mSelectedProject)) {
            showMsg("请选择所属项目");
            return;
        }


        Map<String, String> params = new HashMap<>();
        // The second put on "token" replaces the first, so the token read in initDataView is the
        // one sent.
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("token", mToken);
        params.put("userId", mUserId);
        params.put("userName", mUserName);
        params.put("typeId", REIMBURSEMENT_TYPE);
        params.put("typeName", REIMBURSEMENT_NAME);
        params.put("stationId", mStationId);
        params.put("company", mSelectedCenter);
        params.put("belongProject", mSelectedProject);
        params.put("stationName", mStationName);
        // With no department chosen, the fallback is stored in the field itself, so it also stays
        // for later submits from this instance.
        if (mSelectedDepartment == null) {
            mSelectedDepartment = "其他";
        }
        params.put("departmentName", mSelectedDepartment);
        params.put("isInvoice", mIsInvoice);
        params.put("lowercaseMoney", mMoney);
        params.put("capitalizeMoney", "" + mReimburseFormTvAmount.getText().toString());
        params.put("currency", "人民币");
        params.put("content", content);
        params.put("applicationTime", applicationTime);
        // The remark is required. If it is empty, the method returns after the params are built
        // but before anything is sent.
        String remark = mReimburseFormEdRemark.getText().toString();
        if (!TextUtils.isEmpty(remark)) {
            params.put("remarks", remark);
        } else {
            showMsg("请填写备注");
            return;
        }
        params.put("auditingUserId", mSuperiorId);
        params.put("auditingUserName", mSuperiorName);

        // Each selected image is sent from its compressed path. With no images, both lists stay
        // empty and only the text fields are posted.
        List<LocalMedia> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            File originalSource = new File(data.get(i).getCompressPath());
            imgList.add(originalSource);
            //上传图片，固定值
            keyList.add("filePicture");
        }

        // A dialog that cannot be cancelled blocks further taps until one of the two callbacks
        // dismisses it.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        mLoadingDialog.show();

        // The literal 2 goes to VolleyUtils and comes back as requestCode in the callbacks;
        // neither callback reads it.
        VolleyUtils.postMixedData(getContext(), HttpUrls.REIMBURSEMENT_SAVE, keyList
                , imgList, params, 2, new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String result) {

                        // Dismissed first, so the dialog closes whether parsing succeeds or not.
                        mLoadingDialog.dismiss();
                        try {
                            // For an empty body Gson returns null, so reading result throws; that
                            // and any malformed JSON end in the generic catch below.
                            DataCollectionAddBean dataCollectionAddBean = mGson.fromJson(result, DataCollectionAddBean.class);
                            if (dataCollectionAddBean.result) {
                                DialogUtil.showDialog(getContext(), "提交成功",
                                        "您的报销申请已提交成功",
                                        "确定", "继续填写", false, new DialogUtil.DialogUtilListener() {
                                            @Override
                                            public void cancelClick() {
                                                //继续填写,清除之前数据
                                                clearData();
                                            }

                                            @Override
                                            public void confirmClick() {
                                                //跳转报销记录
                                                Intent returnIntent = new Intent(getContext(), HostFragmentActivity.class);
                                                returnIntent.putExtra("action_tag", "action_tag_list");
                                                returnIntent.putExtra("reimbursement_is_reviewer", false);
                                                startActivity(returnIntent);
                                                // Finishing after the list is opened keeps the
                                                // submitted form off the back stack.
                                                getActivity().finish();

                                            }
                                        });
                            } else {
                                // A false result shows the server's message and leaves the form
                                // filled so the user can retry.
                                showMsg(dataCollectionAddBean.msg);
                            }

                        } catch (Exception e) {
                            showMsg("数据异常请联系技术员");
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestCode, String error) {
                        // A failed request shows the error text and keeps the user's input.
                        showMsg(error);
                        mLoadingDialog.dismiss();
                    }
                });

    }

    /**
     * Resets the form by opening a new host activity on the reimbursement form and finishing this
     * one, rather than clearing the fields in place.
     */
    private void clearData() {
        Intent returnIntent = new Intent(getContext(), HostFragmentActivity.class);
        returnIntent.putExtra("action_tag", "action_tag_reimbursement");
        startActivity(returnIntent);
        getActivity().finish();
    }

    /**
     * 初始化 图片选择器
     *
     * @param savedInstanceState
     */
    private void initPictureSelector(Bundle savedInstanceState) {

        // Lays out four images per row, with 8dp of spacing converted to pixels.
        int spanCount = 4; // 设置GridView每行显示的条目数
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                spanCount, GridLayoutManager.VERTICAL, false);
        mReimburseFormRvIMG.setLayoutManager(manager);
        //设置明显间距
        mReimburseFormRvIMG.addItemDecoration(new GridSpacingItemDecoration(spanCount,
                ScreenUtils.dip2px(getContext(), 8), false));

        //用于记录真正选择的图片路径
        ArrayList<LocalMedia> list = new ArrayList<>();
        // This list becomes the adapter's data. Every later read and change goes through
        // mAdapter.getData(), including the replacement done when picker results arrive.
        mAdapter = new GridImageAdapter(getContext(), list);
        // Nine matches the picker limit set in openPicture and the literal 9 checked in the
        // long-click listener.
        mAdapter.setSelectMax(9);
        mReimburseFormRvIMG.setAdapter(mAdapter);
        //预览图
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Preview opens at the tapped position over the adapter's current list; deletions
                // made in preview come back through MyExternalPreviewEventListener.
                PictureSelector.create(mSelf)
                        .openPreview()
                        .setImageEngine(imageEngine)
                        .setLanguage(LanguageConfig.CHINESE)
                        .isPreviewFullScreenMode(true)
                        .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                            @Override
                            public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {

                            }

                            @Override
                            public void onDestroy(Fragment fragment) {

                            }
                        })
                        .setInjectLayoutResourceListener(new OnInjectLayoutResourceListener() {
                            @Override
                            public int getLayoutResourceId(Context context, int resourceSource) {
                                return 0;
                            }
                        })
                        .setExternalPreviewEventListener(new MyExternalPreviewEventListener())
                        .startActivityPreview(position, true, mAdapter.getData());
            }

            @Override
            public void openPicture() {
                // Hands the current images to the picker as its starting selection, and the
                // returned result then replaces the whole list in analyticalSelectResults.
                PictureSelectionModel selectionModel = PictureSelector.create(getContext())
                        .openGallery(SelectMimeType.ofImage())
                        .setCompressEngine(PictureSelectorManage.getCompressEngine())
                        .setImageEngine(imageEngine)
                        .setLanguage(LanguageConfig.CHINESE)
                        .isPreviewFullScreenMode(true)
                        .setAttachViewLifecycle(new IBridgeViewLifecycle() {
                            @Override
                            public void onViewCreated(Fragment fragment, View view, Bundle savedInstanceState) {

                            }

                            @Override
                            public void onDestroy(Fragment fragment) {

                            }
                        })
                        .setInjectLayoutResourceListener(new OnInjectLayoutResourceListener() {
                            @Override
                            public int getLayoutResourceId(Context context, int resourceSource) {
                                return 0;
                            }
                        })
                        //最大9图片
                        .setMaxSelectNum(9)
                        .setMaxVideoSelectNum(1)
                        .setSelectedData(mAdapter.getData());

                forSelectResult(selectionModel);

            }

        });
        // A drag starts on long press unless the list holds exactly nine items and the pressed
        // cell is at the last layout position. For example, with nine images a press at position 8
        // does nothing, while a press at position 3 starts a drag.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            needScaleBig = true;
            needScaleSmall = true;
            int size = mAdapter.getData().size();
            if (size != 9) {
                mItemTouchHelper.startDrag(holder);
            } else {
                if (holder.getLayoutPosition() != (size - 1)) {
                    mItemTouchHelper.startDrag(holder);
                }
            }
        });
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
                // Camera-type items keep full opacity, but every item reports drag flags in all
                // four directions and no swipe flags.
                int itemViewType = holder.getItemViewType();
                if (itemViewType != GridImageAdapter.TYPE_CAMERA) {
                    holder.itemView.setAlpha(0.7f);
                }
                int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                try {
                    //滑动事件
                    int sourcePosition = source.getAdapterPosition();
                    int targetPosition = target.getAdapterPosition();
                    if (target.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                        // Moving one step at a time keeps the other items in order. Moving from 1
                        // to 4 swaps (1,2), (2,3) and (3,4), so the dragged image lands at 4 and
                        // the three after it each shift back one. Dropping onto a camera-type cell
                        // changes nothing but still returns true.
                        if (sourcePosition < targetPosition) {
                            for (int i = sourcePosition; i < targetPosition; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = sourcePosition; i > targetPosition; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(sourcePosition, targetPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Camera-type items skip the default draw, so they do not follow the finger.
                int itemViewType = viewHolder.getItemViewType();
                if (itemViewType != GridImageAdapter.TYPE_CAMERA) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder, which ItemTouchHelper passes when a drag ends, is treated as the
                // camera type, so the super call is skipped.
                int itemViewType = viewHolder != null ? viewHolder.getItemViewType() : GridImageAdapter.TYPE_CAMERA;
                if (itemViewType != GridImageAdapter.TYPE_CAMERA) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                // Each duration query sets isUpward, which stays set until clearView calls
                // resetState; the default duration is returned unchanged.
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //释放时恢复Item的初始状态
                int itemViewType = viewHolder.getItemViewType();
                // For non-camera items, restores full opacity, redraws every cell so the grid
                // matches the reordered list, and then clears isUpward.
                if (itemViewType != GridImageAdapter.TYPE_CAMERA) {
                    viewHolder.itemView.setAlpha(1F);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter.notifyDataSetChanged();
                    resetState();
                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(mReimburseFormRvIMG);
        launcherResult = createActivityResultLauncher();
    }

    /**
     * 预览点击
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {
        @Override
        public void onPreviewDelete(int position) {
            // A delete in the previewer removes the same position from the grid and animates the
            // removal.
            mAdapter.remove(position);
            mAdapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }
    }

    private void resetState() {
        isUpward = false;
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the launcher and removes the clock callback, which ends the once-per-second
        // loop started in setCurrentTime.
        if (launcherResult != null) {
            launcherResult.unregister();
        }
        mHandler.removeCallbacks(run);

    }

    /**
     * 跳转选择的回调方式
     */
    private void forSelectResult(PictureSelectionModel selectionModel) {
        // With resultMode as declared, the default LAUNCHER_RESULT case runs and results come back
        // through launcherResult.
        switch (resultMode) {
            case ACTIVITY_RESULT:
                //回调方式一:Activity版
                selectionModel.forResult(188);
                break;
            case CALLBACK_RESULT:
                //回调方式三:自定义回调表现形式
                selectionModel.forResult(new ReimburseApplyFragment.MeOnResultCallbackListener());
                break;
            case LAUNCHER_RESULT:
            default:
                //回调方式五:注册回调监听
                selectionModel.forResult(launcherResult);
                break;
        }
    }

    /**
     * 解析返回结果
     *
     * @param result
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        // Fills in a missing width or height by reading the file, sized as an image or a video
        // according to its mime type; media that is neither keeps its zero sizes.
        for (LocalMedia media : result) {
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(), media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                    MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(getContext(), media.getPath());
                    media.setWidth(videoExtraInfo.getWidth());
                    media.setHeight(videoExtraInfo.getHeight());
                }
            }
        }
        /**
         * 最终相册选中数据回调结果处理
         */
        PictureThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Before the list is replaced, the removal notice covers one more cell than the
                // data count when the result fills the adapter's maximum. For example, replacing
                // three images with nine notifies removal of four cells and then insertion of
                // nine.
                boolean mIsFullScreen = result.size() == mAdapter.getSelectMax();
                int curr = mAdapter.getData().size();
                if (mIsFullScreen) {
                    mAdapter.notifyItemRangeRemoved(0, curr + 1);
                } else {
                    mAdapter.notifyItemRangeRemoved(0, curr);
                }
                // 之前的图片数据清理掉
                mAdapter.getData().clear();
                // 新的数据
                mAdapter.getData().addAll(result);
                // 再从0角标的位置插入
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
    }

    /**
     * 创建ActivityResultLauncher
     *
     * @return
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Only RESULT_OK carries a selection; a cancel is just logged and the
                        // current images stay.
                        int resultCode = result.getResultCode();
                        if (resultCode == Activity.RESULT_OK) {
                            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                            analyticalSelectResults(selectList);
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            Log.i("TAG", "onActivityResult PictureSelector Cancel");
                        }
                    }
                });
    }

    /**
     * 自定义回调处理结果
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {
        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Used only when resultMode is CALLBACK_RESULT; it feeds the same handling as the
            // launcher path.
            analyticalSelectResults(result);
        }

        @Override
        public void onCancel() {
            Log.i("TAG", "PictureSelector Cancel");
        }
    }

}

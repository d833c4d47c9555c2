/*
 * Lets a user create a new elder record or, when the launching intent carries an "aged_detail"
 * bean, edit that existing record through a form that is posted to the server together with any
 * captured pictures. In edit mode every field is pre-filled from the bean, and on save the
 * account, identity number and phone are sent only when they differ from the bean. Identity-card
 * and portrait photos come back from the OCR camera screen. One capture path also runs text
 * recognition, which fills the name, address, number, sex and ethnicity, derives a login account,
 * and then asks the server whether the number is already registered. Saving checks the required
 * fields in a fixed order and uploads the form. On success it posts a work record tagged with the
 * one-shot location fix taken at start, then sends a refresh event and closes the screen. The
 * picture path fields, the edit flag and the two-way level map are shared state that these steps
 * read and write.
 */
package com.valritra.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.utils.OptionsUtil;
import com.valritra.app.utils.PlaceSelectUtil;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.bean.AddAgedBean;
import com.valritra.app.bean.CustomerListBean;
import com.valritra.app.bean.DataCollectionAddBean;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.FileUtil;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertDialog;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditElderInfoActivity extends BaseActivity {

    /**
     * Shared Gson instance that parses every server response in this activity.
     */
    private Gson mGson = new Gson();

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.elder_info_tv_search)
    TextView mElderInfoTvSearch;
    @BindView(R.id.elder_info_tv_elder_name)
    EditText mElderInfoTvElderName;
    @BindView(R.id.elder_info_tv_elder_center)
    TextView mElderInfoTvElderCenter;
    @BindView(R.id.elder_info_tv_elder_level)
    TextView mElderInfoTvElderLevel;
    @BindView(R.id.elder_info_tv_elder_is_disable)
    TextView mElderInfoTvElderIsDisable;
    @BindView(R.id.elder_info_ed_elder_account)
    EditText mElderInfoEdElderAccount;
    @BindView(R.id.elder_info_tv_elder_sex)
    TextView mElderInfoTvElderSex;
    @BindView(R.id.elder_info_ed_elder_ethnic)
    EditText mElderInfoEdElderEthnic;
    @BindView(R.id.elder_info_tv_elder_type)
    TextView mElderInfoTvElderType;
    @BindView(R.id.elder_info_ed_elder_remark)
    EditTextWithDelAndClear mElderInfoEdElderRemark;
    @BindView(R.id.elder_info_ed_elder_tel)
    EditText mElderInfoEdElderTel;
    @BindView(R.id.elder_info_ll_elder_disable_type)
    LinearLayout mElderInfoLLElderDisableType;

    @BindView(R.id.elder_info_ed_elder_living_address)
    EditText mElderInfoEdElderLivingAddress;

    @BindView(R.id.elder_info_iv_identity_front_side)
    ImageView mElderInfoIvIdentityFrontSide;

    @BindView(R.id.elder_info_iv_portrait)
    ImageView mElderInfoIvPortrait;

    @BindView(R.id.elder_info_ll_elder_checkIn)
    LinearLayout mElderInfoLlElderCheckIn;
    @BindView(R.id.elder_info_tv_elder_leaveTime)
    TextView mElderInfoTvElderLeaveTime;
    @BindView(R.id.elder_info_tv_elder_checkInTime)
    TextView mElderInfoTvElderCheckInTime;
    @BindView(R.id.elder_info_ed_elder_bedId)
    EditText mElderInfoEdElderBedId;
    @BindView(R.id.elder_info_ed_elder_family_type)
    EditText mElderInfoEdElderFamilyType;
    @BindView(R.id.elder_info_ed_elder_education)
    EditText mElderInfoEdElderEducation;
    @BindView(R.id.elder_info_ed_elder_job)
    EditText mElderInfoEdElderJob;
    @BindView(R.id.elder_info_ed_elder_disable_type)
    EditText mElderInfoEdElderDisableType;
    @BindView(R.id.elder_info_ed_elder_disable_level)
    EditText mElderInfoEdElderDisableLevel;
    @BindView(R.id.elder_info_ed_elder_disable)
    EditText mElderInfoEdElderDisable;
    @BindView(R.id.elder_info_ed_elder_is_left_behind)
    EditText mElderInfoEdElderIsLeftBehind;
    @BindView(R.id.elder_info_iv_identity_back_side)
    ImageView mElderInfoIvIdentityBackSide;
    @BindView(R.id.elder_info_ed_elder_identity_number)
    EditText mElderInfoEdElderIdentityNumber;
    @BindView(R.id.elder_info_ed_elder_identity_address)
    EditText mElderInfoEdElderIdentityAddress;
    @BindView(R.id.elder_info_ed_elder_living_status)
    EditTextWithDelAndClear mElderInfoEdElderLivingStatus;
    @BindView(R.id.elder_info_ed_elder_hobby)
    EditTextWithDelAndClear mElderInfoEdElderHobby;
    @BindView(R.id.elder_info_ed_elder_tag)
    EditText mElderInfoEdElderTag;

    /**
     * Labels that are spliced into the warning dialog text. riskWarning also compares against
     * EDIT_ELDER_TYPE to decide whether to open the type picker, and EDIT_ELDER_TYPE is the only
     * label passed to it in this class.
     */
    private static String EDIT_ELDER_TYPE = "老人类型";
    private static String EDIT_ELDER_ACCOUNT = "老人账号";
    private static String EDIT_ELDER_IDENTITY = "老人身份证号码";

    /**
     * File names under which the camera screen saves its output. onActivityResult rebuilds the
     * path from the same name instead of reading it from the result, so each name must stay the
     * same between a capture request and its result.
     */
    private static String LEFT_SIDE = "fanmian";
    private static String RIGHT_SIDE = "zhengmian";
    private static String PORTRAIT = "portrait";

    /**
     * Request codes that tell onActivityResult which capture came back: 102 for scanBackSide, 101
     * for scanFrontSide and 103 for the portrait.
     */
    private static final int REQUEST_LEFT_SIDE = 101;
    private static final int REQUEST_RIGHT_SIDE = 102;
    private static final int REQUEST_GENERAL = 103;
    /**
     * Logged-in user id read from the preference key "sp_id". It is sent as userId and, for a new
     * record only, also as ACCOUNTID.
     */
    private String mCurrentUserId;

    /**
     * Absolute paths of pictures captured during this screen's life; null means nothing was
     * captured, and saveElderInfo uploads only the non-null ones. rightFile is uploaded as
     * IDENTITYPICF and leftFile as IDENTITYPICB.
     */
    private String rightFile;
    private String leftFile;
    private String portraitFile;
    /**
     * True when an existing bean was passed in. It makes save send account, identity and phone
     * only when they have changed, limits the file-upload screen to existing records, and picks
     * the work-record text.
     */
    private boolean mIsEditInfo;
    /**
     * Existing record read from the intent; stays null for a new elder, and edit-mode code paths
     * read it without a null check because mIsEditInfo is set only when it is non-null.
     */
    private CustomerListBean.DataBean mElderDataBean;
    private EditElderInfoActivity mSelf;
    /**
     * Two-way care-level map filled by initData: label to numeric code for saving, and code back
     * to label for display.
     */
    private Map<String, String> mLevelMap;
    private String mElderId;
    private String mElderName;
    /**
     * Address from the first location fix, or empty when that fix had no address. It stays null
     * until the listener fires, and addWorkRecord sends whatever value it holds at that moment.
     */
    private String mLocation;
    private LocationClient mLocationClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initView because initView writes to them. mSelf is assigned
        // before initView because setData passes it to the image loader.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_elder_info);
        ButterKnife.bind(this);
        mSelf = this;
        initView();
        setStatusBarTextColor(true);
        initLocation();
    }

    /**
     * initData runs first because setData reads mLevelMap to translate the stored level. The
     * disability-type panel starts hidden, and setData reveals it only for a disabled elder.
     */
    private void initView() {
        mHeaderTvSave.setText("保存");
        initData();
        mCurrentUserId = SharePrefsUtil.getInstance().getString("sp_id");
        mElderDataBean = (CustomerListBean.DataBean) getIntent().getSerializableExtra("aged_detail");
        mElderInfoLLElderDisableType.setVisibility(View.GONE);
        if (mElderDataBean != null) {
            mIsEditInfo = true;
            mElderId = mElderDataBean.ELDERUSER_ID;
            mElderName = mElderDataBean.NAME;
            setData(mElderDataBean);
        }
    }

    /**
     * Copies the bean into the form; the values put in the views here are what saveElderInfo later
     * compares and sends.
     */
    private void setData(CustomerListBean.DataBean data) {
        mElderInfoTvElderName.setText(data.NAME);
        mElderInfoTvElderCenter.setText((CharSequence) OptionsUtil.getServiceCenterMap().get(data.STATION_ID));
        mElderInfoTvElderType.setText(data.CATEGORY);
        // The check-in panel, holding check-in time, leave time and bed, is shown only for the
        // "入住老人" category.
        if ("入住老人".equals(data.CATEGORY)) {
            mElderInfoLlElderCheckIn.setVisibility(View.VISIBLE);
            mElderInfoTvElderCheckInTime.setText(data.CHECKINTIME);
            mElderInfoTvElderLeaveTime.setText(data.LEAVETIME);
            mElderInfoEdElderBedId.setText(data.BEDID);
        } else {
            mElderInfoLlElderCheckIn.setVisibility(View.GONE);
        }
        // The numeric level becomes a string key, for example LEVEL 3 gives "3" and then "全护". A
        // missing or unknown level gives empty text rather than "null".
        String level = mLevelMap.get(data.LEVEL + "") == null ? "" : mLevelMap.get(data.LEVEL + "");
        mElderInfoTvElderLevel.setText(level);

        mElderInfoEdElderAccount.setText(data.ACCOUNT);
        mElderInfoTvElderSex.setText(data.SEX);
        mElderInfoEdElderEthnic.setText(data.NATION);
        mElderInfoEdElderIdentityNumber.setText(data.IDENTITY);
        mElderInfoEdElderIdentityAddress.setText(data.IDADDRESS);


        mElderInfoTvElderIsDisable.setText(data.disability_state);
        if ("残疾".equals(data.disability_state)) {
            mElderInfoLLElderDisableType.setVisibility(View.VISIBLE);
        }
        mElderInfoEdElderTel.setText(data.PHONE);
        mElderInfoEdElderLivingAddress.setText(data.ADDRESS);
        mElderInfoEdElderJob.setText(data.occupation);
        // This view is written twice, so the health_type value is what stays shown. The
        // disability-type panel is revealed when either disability_state or health_type equals
        // "残疾".
        mElderInfoTvElderIsDisable.setText(data.health_type);
        if ("残疾".equals(data.health_type)) {
            mElderInfoLLElderDisableType.setVisibility(View.VISIBLE);
        }
        mElderInfoEdElderDisableLevel.setText(data.disability_level);
        mElderInfoEdElderIsLeftBehind.setText(data.stay_behind_state);
        mElderInfoEdElderDisable.setText(data.disability_state);
        mElderInfoEdElderFamilyType.setText(data.object_category);
        mElderInfoEdElderDisableType.setText(data.category_disability);
        mElderInfoEdElderEducation.setText(data.degree_education);

        mElderInfoEdElderTag.setText(data.label);
        mElderInfoEdElderLivingStatus.setText(data.LIFESTATUS);
        mElderInfoEdElderRemark.setText(data.REMARK);
        mElderInfoEdElderHobby.setText(data.HOBBY);


        // Stored picture names are appended to the base URL plus "uploadFiles/uploadImgs/". An
        // empty name leaves the layout's placeholder image in place.
        if (!TextUtils.isEmpty(data.FACEPIC)) {
            ImageUtil.loadUrl(mSelf, Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + data.FACEPIC, mElderInfoIvPortrait, "");
        }
        if (!TextUtils.isEmpty(data.IDENTITYPICF)) {
            ImageUtil.loadUrl(mSelf, Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + data.IDENTITYPICF, mElderInfoIvIdentityFrontSide, "");
        }
        if (!TextUtils.isEmpty(data.IDENTITYPICB)) {
            ImageUtil.loadUrl(mSelf, Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + data.IDENTITYPICB, mElderInfoIvIdentityBackSide, "");
        }
    }


    @OnClick({R.id.elder_info_tv_search, R.id.elder_info_tv_upload_file, R.id.elder_info_tv_elder_sex, R.id.elder_info_tv_elder_level,
            R.id.elder_info_tv_elder_is_disable, R.id.elder_info_tv_elder_center, R.id.elder_info_tv_elder_type, R.id.elder_info_tv_elder_checkInTime,
            R.id.elder_info_tv_elder_leaveTime, R.id.header_ll_back, R.id.header_tv_save, R.id.elder_info_iv_identity_front_side,
            R.id.elder_info_iv_identity_back_side,R.id.elder_info_iv_portrait,R.id.elder_info_bt_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.elder_info_tv_search:
                startActivity(new Intent(mSelf, AddOrEditElderInfoActivity.class));
                break;
            case R.id.elder_info_tv_upload_file:
                // File upload needs an existing elder id, so it does nothing for a new record. The
                // id is passed under the extra key "sp_id", together with the elder's name.
                if (mIsEditInfo && !TextUtils.isEmpty(mElderId)) {
                    Intent intent = new Intent(mSelf, CustomerFileUploadActivity.class);
                    intent.putExtra("sp_id", mElderId);
                    intent.putExtra("sp_user_name", mElderName);
                    startActivity(intent);
                }
                break;
            // The bottom commit button and the header save text both run the same save.
            case R.id.elder_info_bt_commit:
            case R.id.header_tv_save:
                saveElderInfo();
                break;
            case R.id.elder_info_tv_elder_center:
                UIUtil.hideSoftInputFromWindow(mSelf);
                showPopupWindow("serviceCenter", mElderInfoTvElderCenter);
                break;
            // Changing the elder type first goes through a confirmation dialog, while the other
            // pickers open directly.
            case R.id.elder_info_tv_elder_type:
                riskWarning(EDIT_ELDER_TYPE);
                break;
            case R.id.elder_info_tv_elder_level:
                showPopupWindow("level", mElderInfoTvElderLevel);
                break;
            case R.id.elder_info_tv_elder_sex:
                showPopupWindow("sex", mElderInfoTvElderSex);
                break;
            case R.id.elder_info_tv_elder_is_disable:
                showPopupWindow("disable", mElderInfoTvElderIsDisable);
                break;
            case R.id.elder_info_tv_elder_checkInTime:
                PlaceSelectUtil.initTimePicker(mSelf, mElderInfoTvElderCheckInTime, null, "day");
                break;
            case R.id.elder_info_tv_elder_leaveTime:
                PlaceSelectUtil.initTimePicker(mSelf, mElderInfoTvElderLeaveTime, null, "day");
                break;
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.elder_info_iv_identity_front_side:
                scanFrontSide();
                break;
            case R.id.elder_info_iv_identity_back_side:
                scanBackSide();
                break;
            case R.id.elder_info_iv_portrait:
                takePortrait();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a continue/cancel warning built from the option label. Continue opens the type picker
     * only when the option is EDIT_ELDER_TYPE, and cancel does nothing.
     */
    private void riskWarning(final String option) {
        DialogUtil.showDialog(mSelf, "提示", option + "不得随便修改，如需继续修改请点击“继续”", "继续", "取消", true, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                if (option.equals(EDIT_ELDER_TYPE)) {
                    showPopupWindow("type", mElderInfoTvElderType);
                }
            }

            @Override
            public void cancelClick() {

            }
        });
    }


    /**
     * Builds the choice list for the given option type; an unrecognised type gives an empty list.
     * The selection listener only toggles dependent panels, based on the chosen text.
     */
    private void showPopupWindow(final String optionType, TextView textView) {
        List<String> list = new ArrayList<>();
        if ("level".equals(optionType)) {
            list.add("自理");
            list.add("半护");
            list.add("全护");
            list.add("特护");
            list.add("专护");
        } else if ("type".equals(optionType)) {
            list.add("适龄老人");
            list.add("建档老人");
            list.add("服务老人");
            list.add("入住老人");
        } else if ("sex".equals(optionType)) {
            list.add("男");
            list.add("女");
        } else if ("disable".equals(optionType)) {
            list.add("健康");
            list.add("残疾");
        } else if ("serviceCenter".equals(optionType)) {
            list.addAll(OptionsUtil.getServiceCenterList());
        }
        PopUtil.showPop(textView, mSelf, list, new PopUtil.PopListener() {
            @Override
            public void onSelected(String selectOption) {
                if ("type".equals(optionType)) {
                    if ("入住老人".equals(selectOption)) {
                        mElderInfoLlElderCheckIn.setVisibility(View.VISIBLE);
                    } else {
                        // A non-check-in type clears check-in time, leave time and bed. Because
                        // save sends only non-empty fields, this keeps stale check-in data out of
                        // the request.
                        mElderInfoLlElderCheckIn.setVisibility(View.GONE);
                        mElderInfoTvElderCheckInTime.setText("");
                        mElderInfoTvElderLeaveTime.setText("");
                        mElderInfoEdElderBedId.setText("");
                    }
                } else if ("disable".equals(optionType)) {
                    if ("残疾".equals(selectOption)) {
                        mElderInfoLLElderDisableType.setVisibility(View.VISIBLE);
                    } else {
                        mElderInfoLLElderDisableType.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * Saves to the RIGHT_SIDE file with content type "IDCardFront". The result comes back under
     * REQUEST_RIGHT_SIDE and is shown in the back-side image view, and this is the only capture
     * whose result runs recognition. The "重新扫描身份证" button in checkAccountExist also calls it.
     */
    public void scanBackSide() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplication(), RIGHT_SIDE).getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_RIGHT_SIDE);
    }

    /**
     * Saves to the LEFT_SIDE file with content type "IDCardBack". The result comes back under
     * REQUEST_LEFT_SIDE, is shown in the front-side image view and is not run through recognition.
     * The "继续" button in checkAccountExist also calls it.
     */
    public void scanFrontSide() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplication(), LEFT_SIDE).getAbsolutePath());
        intent.putExtra("contentType", "IDCardBack");
        startActivityForResult(intent, REQUEST_LEFT_SIDE);
    }

    /**
     * Captures a portrait with the general content type. Its result is only displayed and later
     * uploaded as FACEPIC, with no recognition.
     */
    public void takePortrait() {
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(getApplication(), PORTRAIT).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, REQUEST_GENERAL);
    }

    /**
     * Each branch needs RESULT_OK and a non-null intent, so a cancelled capture leaves the earlier
     * path and image unchanged. The path is rebuilt from the fixed file name rather than read from
     * the intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RIGHT_SIDE && resultCode == Activity.RESULT_OK && data != null) {
            // The content type returned by the camera picks the recognition side: "IDCardFront"
            // gives "front" and "IDCardBack" gives "back". Anything else, or an empty value, keeps
            // the picture but skips recognition.
            String contentType = data.getStringExtra("contentType");
            String filePath = FileUtil.getSaveFile(getApplicationContext(), RIGHT_SIDE).getAbsolutePath();
            rightFile = filePath;
            // The path field is set before decoding, so even an undecodable file is still uploaded
            // on save; only the preview stays unchanged.
            Bitmap bitmap = BitmapFactory.decodeFile(rightFile);
            if (bitmap != null) {
                mElderInfoIvIdentityBackSide.setImageBitmap(bitmap);
            }
            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    recIDCard("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    recIDCard("back", filePath);
                }
            }
        }
        if (requestCode == REQUEST_LEFT_SIDE && resultCode == Activity.RESULT_OK && data != null) {
            String filePath = FileUtil.getSaveFile(getApplicationContext(), LEFT_SIDE).getAbsolutePath();
            leftFile = filePath;
            Bitmap bitmap = BitmapFactory.decodeFile(leftFile);
            if (bitmap != null) {
                mElderInfoIvIdentityFrontSide.setImageBitmap(bitmap);
            }
        }
        if (requestCode == REQUEST_GENERAL && resultCode == Activity.RESULT_OK && data != null) {
            String filePath = FileUtil.getSaveFile(getApplicationContext(), PORTRAIT).getAbsolutePath();
            portraitFile = filePath;
            Bitmap bitmap = BitmapFactory.decodeFile(portraitFile);
            if (bitmap != null) {
                mElderInfoIvPortrait.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Recognition runs asynchronously on the picture file, with direction detection and image
     * quality 95. The listener then either fills the form, asks for confirmation first, or clears
     * the card pictures.
     */
    private void recIDCard(final String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(95);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                if (result != null) {
                    LogUtils.e("sss", "身份证信息：" + result.toString());
                    // Appending "" turns a null value into the text "null", so this emptiness
                    // check catches only an empty string. A missing number is caught later by the
                    // length check in identifyScanResultSetting.
                    String idNumber = result.getIdNumber() + "";
                    if (TextUtils.isEmpty(idNumber)) {
                        clearIdentityImg(idCardSide);
                    } else {
                        // In edit mode, a scanned number that differs from the stored IDENTITY
                        // needs confirmation in showIdentityTips before the form is overwritten.
                        if (mIsEditInfo) {
                            if (!mElderDataBean.IDENTITY.equals(idNumber)) {
                                showIdentityTips(result);
                            } else {
                                identifyScanResultSetting(result);
                            }
                        } else {
                            identifyScanResultSetting(result);
                        }
                    }
                } else {
                    clearIdentityImg(idCardSide);
                }
            }

            @Override
            public void onError(OCRError error) {
                // On a recognition error the message is shown, and the captured picture and its
                // path stay set.
                LogUtils.e("sss", error.toString());
                showMsg(error.toString());
            }
        });
    }

    /**
     * Always shows a failure message. Only for the "front" side does it also null both card paths
     * and put the add-picture icon back in both card views, so the failed capture is not uploaded;
     * for "back" only the message appears.
     */
    private void clearIdentityImg(String idCardSide) {
        showMsg("身份证扫描识别失败");
        if ("front".equals(idCardSide)) {
            rightFile = null;
            leftFile = null;
            Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), R.drawable.icon_add_picture);
            Bitmap decodeResource1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_add_picture);
            mElderInfoIvIdentityBackSide.setImageBitmap(decodeResource);
            mElderInfoIvIdentityFrontSide.setImageBitmap(decodeResource1);
        }
    }

    //成功返回结果设置
    private void identifyScanResultSetting(IDCardResult result) {
        // The account is the station prefix from preference "sp_station_pre" plus the last six
        // characters of the number. For example, "123456789012345678" gives substring(12, 18),
        // which is "345678". A missing number becomes "null", which has only 4 characters, so it
        // fails the length check and stops here.
        String idNumber = result.getIdNumber() + "";
        String remarks = "";
        if (idNumber != null && idNumber.length() > 6) {
            remarks = SharePrefsUtil.getInstance().getString("sp_station_pre") + idNumber.substring(idNumber.length() - 6, idNumber.length());
            mElderInfoEdElderAccount.setText(remarks);
        } else {
            showMsg("身份证号识别失败请重试");
            return;
        }
        // Name, address and number are required in this order. The first one missing shows a
        // message and returns, and fields written before it stay filled. Sex and ethnicity only
        // show a message and let the flow continue.
        String name = result.getName() + "";
        if (!TextUtils.isEmpty(name) && !name.equals("null")) {
            mElderInfoTvElderName.setText(name);
        } else {
            showMsg("姓名识别失败请重试");
            return;
        }
        String address = result.getAddress() + "";
        if (!TextUtils.isEmpty(address) && !address.equals("null")) {
            mElderInfoEdElderIdentityAddress.setText(address);
        } else {
            showMsg("证件地址识别失败请重试");
            return;
        }

        if (!TextUtils.isEmpty(idNumber) && !idNumber.equals("null")) {
            mElderInfoEdElderIdentityNumber.setText(idNumber);
        } else {
            showMsg("身份证号识别失败请重试");
            return;
        }

        String sex = result.getGender() + "";
        if (!TextUtils.isEmpty(sex) && !sex.equals("null")) {
            mElderInfoTvElderSex.setText(sex);
        } else {
            showMsg("性别信息识别失败请重试");
        }

        String ethnic = result.getEthnic() + "";
        if (!TextUtils.isEmpty(ethnic) && !ethnic.equals("null")) {
            mElderInfoEdElderEthnic.setText(ethnic);
        } else {
            showMsg("民族信息识别失败请重试");
        }

        // The server lookup runs only after all required fields were recognised and written.
        checkAccountExist(true, idNumber);
        LogUtils.e("sss", "设置信息：");
    }


    //校验账号或者身份证号是否存在
    private void checkAccountExist(final boolean accountOrIdNumber, String content) {
        String warnContent = "";
        Map<String, String> map = new HashMap<>();
        if (accountOrIdNumber) {
            map.put("IDENTITY", content);
            warnContent = "该身份证号已存在，如继续操作可能会编辑失败";
        } else {
            map.put("ACCOUNT", content);
            warnContent = "该登陆账号已存在，如继续操作可能会编辑失败";
        }
        final String finalWarnContent = warnContent;
        VolleyUtils.stringRequest(mSelf, HttpUrls.CHECK_ACCOUNT_IS_EXIST, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String method, int id, String response) {
                AddAgedBean result = mGson.fromJson(response, AddAgedBean.class);
                if (result != null) {
                    // Code 204 is taken as "not registered" and shows nothing. Any other parsed
                    // code shows the warning, and a response that parses to null shows nothing.
                    if (result.code == 204) {
                        return;
                    }
                    //该账号已存在
                    AlertDialog dialog = new AlertDialog(mSelf).builder().setCancelable(false)
                            .setMsg(finalWarnContent)
                            .setNegativeButton("继续", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    scanFrontSide();
                                }
                            });
                    dialog.setPositiveButton("重新扫描身份证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            scanBackSide();
                        }
                    }).show();

                }
            }

            @Override
            public void onFailure(String method, int id, String error) {
                // Network failures are shown only for account checks, so a failed identity check
                // passes silently.
                if (!accountOrIdNumber) {
                    showMsg(error);
                }
            }
        });
    }

    /**
     * Resets the identity-derived fields, both card images and both card paths. The portrait and
     * all other fields are kept.
     */
    private void clearOldInfo() {

        mElderInfoEdElderAccount.setText("");
        mElderInfoTvElderName.setText("");
        mElderInfoEdElderEthnic.setText("");
        mElderInfoTvElderSex.setText("");
        mElderInfoEdElderIdentityNumber.setText("");
        mElderInfoEdElderIdentityAddress.setText("");

        Bitmap decodeResource1 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_add_picture);
        Bitmap decodeResource2 = BitmapFactory.decodeResource(getResources(), R.drawable.icon_add_picture);
        mElderInfoIvIdentityBackSide.setImageBitmap(decodeResource1);
        mElderInfoIvIdentityFrontSide.setImageBitmap(decodeResource2);
        rightFile = null;
        leftFile = null;
    }


    /**
     * Required checks run in this order: service center, account, name, identity number, care
     * level and living address. The first empty one shows a message and returns before any request
     * or loading dialog. Optional fields are added only when non-empty, so clearing an optional
     * field sends nothing for it.
     */
    private void saveElderInfo() {
        Map map = new HashMap<>();
        //必填项
        String serviceCenter = mElderInfoTvElderCenter.getText().toString().trim();
        // elderUserId is present only for an existing record, and ACCOUNTID is sent only for a new
        // one.
        if (!TextUtils.isEmpty(mElderId)) {
            map.put("elderUserId", mElderId);
        }
        map.put("userId", mCurrentUserId);
        if (!mIsEditInfo) {
            map.put("ACCOUNTID", mCurrentUserId);
        }
        if (!TextUtils.isEmpty(serviceCenter)) {
            // The chosen service-center label is turned into its value through the OptionsUtil
            // map.
            map.put("STATION_ID", OptionsUtil.getServiceCenterMap().get(serviceCenter));
        } else {
            showMsg("请选择服务中心");
            return;
        }

        String serviceType = mElderInfoTvElderType.getText().toString().trim();
        if (!TextUtils.isEmpty(serviceType)) {
            map.put("CATEGORY", serviceType);
        }

        String account = mElderInfoEdElderAccount.getText().toString().trim();
        if (!TextUtils.isEmpty(account)) {
            // In edit mode an unchanged account is left out of the request, and the identity
            // number below is handled the same way.
            if (mIsEditInfo) {
                if (!account.equals(mElderDataBean.ACCOUNT)) {
                    map.put("ACCOUNT", account);
                }
            } else {
                map.put("ACCOUNT", account);
            }
        } else {
            showMsg("用户登录账号不能为空");
            return;
        }

        String userName = mElderInfoTvElderName.getText().toString().trim();
        if (!TextUtils.isEmpty(userName)) {
            map.put("NAME", userName);
        } else {
            showMsg("请填写用户姓名");
            return;
        }

        String sex = mElderInfoTvElderSex.getText().toString().trim();
        if (!TextUtils.isEmpty(sex)) {
            map.put("SEX", sex);
        }

        String idNumber = mElderInfoEdElderIdentityNumber.getText().toString().trim();
        if (!TextUtils.isEmpty(idNumber)) {
            if (mIsEditInfo) {
                if (!idNumber.equals(mElderDataBean.IDENTITY)) {
                    map.put("IDENTITY", idNumber);
                }
            } else {
                map.put("IDENTITY", idNumber);
            }
        } else {
            showMsg("请填写老人身份证号");
            return;
        }

        String identityAddress = mElderInfoEdElderIdentityAddress.getText().toString().trim();
        if (!TextUtils.isEmpty(identityAddress)) {
            map.put("IDADDRESS", identityAddress);
        }

        String levelCareInfo = mElderInfoTvElderLevel.getText().toString().trim();

        // The level label is sent as its code, for example "特护" becomes "4". health_type is read
        // inside this branch, so it is sent only when a level is set.
        if (!TextUtils.isEmpty(levelCareInfo)) {
            map.put("LEVEL", mLevelMap.get(levelCareInfo));
            String healthType = mElderInfoTvElderIsDisable.getText().toString().trim();
            if (!TextUtils.isEmpty(healthType)) {
                map.put("health_type", healthType);
            }
        } else {
            showMsg("请选择老人护理等级");
            return;
        }

        String phoneInfo = mElderInfoEdElderTel.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneInfo)) {
            // The phone is optional: a new record always sends it when filled, and an edit sends
            // it only when it differs from the stored PHONE.
            if (!mIsEditInfo || !phoneInfo.equals(mElderDataBean.PHONE)) {
                map.put("PHONE", phoneInfo);
            }
        }

        String address = mElderInfoEdElderLivingAddress.getText().toString().trim();
        if (!TextUtils.isEmpty(address)) {
            map.put("ADDRESS", address);
        } else {
            showMsg("请填写老人住址");
            return;
        }

        String ethnic = mElderInfoEdElderEthnic.getText().toString().trim();
        if (!TextUtils.isEmpty(ethnic)) {
            map.put("NATION", ethnic);
        }

        String lifeStatus = mElderInfoEdElderLivingStatus.getText().toString().trim();
        if (!TextUtils.isEmpty(lifeStatus)) {
            map.put("LIFESTATUS", lifeStatus);
        }
        String hobby = mElderInfoEdElderHobby.getText().toString().trim();
        if (!TextUtils.isEmpty(hobby)) {
            map.put("HOBBY", hobby);
        }
        String remark = mElderInfoEdElderRemark.getText().toString().trim();
        if (!TextUtils.isEmpty(remark)) {
            map.put("REMARK", remark);
        }

        // These are parallel lists, where entry i of files names the upload part for entry i of
        // filePaths. For example, with both card sides captured and no portrait, files is
        // ["IDENTITYPICF", "IDENTITYPICB"].
        List<String> files = new ArrayList<>();
        List<File> filePaths = new ArrayList<>();

        if (rightFile != null) {
            filePaths.add(new File(rightFile));
            files.add("IDENTITYPICF");
        }
        if (leftFile != null) {
            filePaths.add(new File(leftFile));
            files.add("IDENTITYPICB");
        }

        if (portraitFile != null) {
            filePaths.add(new File(portraitFile));
            files.add("FACEPIC");
        }

        String leaveTime = mElderInfoTvElderLeaveTime.getText().toString().trim();
        if (!TextUtils.isEmpty(leaveTime)) {
            map.put("leavetime", leaveTime);
        }

        String checkInTime = mElderInfoTvElderCheckInTime.getText().toString().trim();
        if (!TextUtils.isEmpty(checkInTime)) {
            map.put("checkintime", checkInTime);
        }

        String bedId = mElderInfoEdElderBedId.getText().toString().trim();
        if (!TextUtils.isEmpty(bedId)) {
            map.put("bedid", bedId);
        }

        String familyType = mElderInfoEdElderFamilyType.getText().toString().trim();
        if (!TextUtils.isEmpty(familyType)) {
            map.put("object_category", familyType);
        }

        String education = mElderInfoEdElderEducation.getText().toString().trim();
        if (!TextUtils.isEmpty(education)) {
            map.put("degree_education", education);
        }

        String occupation = mElderInfoEdElderJob.getText().toString().trim();
        if (!TextUtils.isEmpty(occupation)) {
            map.put("occupation", occupation);
        }

        String familyType2 = mElderInfoEdElderFamilyType.getText().toString().trim();
        if (!TextUtils.isEmpty(familyType2)) {
            map.put("object_category", familyType2);
        }

        String disabilityInSpecial = mElderInfoEdElderDisableType.getText().toString().trim();
        if (!TextUtils.isEmpty(disabilityInSpecial)) {
            map.put("category_disability", disabilityInSpecial);
        }

        String disabilityLevel = mElderInfoEdElderDisableLevel.getText().toString().trim();
        if (!TextUtils.isEmpty(disabilityLevel)) {
            map.put("disability_level", disabilityLevel);
        }

        String disabilityState = mElderInfoEdElderDisable.getText().toString().trim();
        if (!TextUtils.isEmpty(disabilityState)) {
            map.put("disability_state", disabilityState);
        }

        String isLeftBehind = mElderInfoEdElderIsLeftBehind.getText().toString().trim();
        if (!TextUtils.isEmpty(isLeftBehind)) {
            map.put("stay_behind_state", isLeftBehind);
        }

        String tag = mElderInfoEdElderTag.getText().toString().trim();
        if (!TextUtils.isEmpty(tag)) {
            map.put("label", tag);
        }

        // The loading dialog cannot be cancelled and is dismissed in both callbacks, so it closes
        // whether the upload succeeds or fails.
        final AlertLoadingDialog mLoadingDialog = new AlertLoadingDialog(mSelf);
        mLoadingDialog.builder().setMsg("正在上传");
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.show();

        VolleyUtils.postMixedData(mSelf, HttpUrls.ADD_OR_EDIT_ELDER_INFO, files, filePaths, map, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String method, int id, String response) {
                LogUtils.e("ssss", "编辑结果：" + response);
                mLoadingDialog.dismiss();
                // The server message is always shown. Only code 200 goes on to the work record;
                // otherwise the form stays open for another try.
                SimpleResultBean result = mGson.fromJson(response, SimpleResultBean.class);
                showMsg(result.message);
                if (result.code == 200) {
                    //上传成功
                    addWorkRecord();
                }
            }

            @Override
            public void onFailure(String method, int id, String error) {
                LogUtils.e("ssss", "编辑结果：" + error);
                mLoadingDialog.dismiss();
                showMsg(error);
            }
        });
    }


    /**
     * Posts a work-log entry whose content text depends on edit or new mode. It carries the name
     * now in the form, the stored location, and the user and station ids from preferences.
     */
    private void addWorkRecord() {
        Map<String, Object> map = new HashMap<>();
        map.put("elderlyName", mElderInfoTvElderName.getText().toString());
        if (mIsEditInfo) {
            map.put("content", "老人信息完善");
        } else {
            map.put("content", "老人资料建档");
        }
        map.put("positions", mLocation);
        map.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("serviceCentre", SharePrefsUtil.getInstance().getString("sp_station_id"));

        List<String> files = new ArrayList<>();
        ArrayList<File> filePaths = new ArrayList<>();
        files.add("filePicture");
        VolleyUtils.postMixedData(mSelf, HttpUrls.DATA_COLLECTION_ADD, files, filePaths, map, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String method, int id, String response) {
                DataCollectionAddBean result = mGson.fromJson(response, DataCollectionAddBean.class);
                // The elder has already been saved when this runs, so a rejected work record
                // leaves the screen open with its message. Only an accepted one sends the refresh
                // event and closes the screen.
                if (result.result) {
                    EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.REFRESH_DATA_COLLECTION_LIST, "sada"));
                    finish();
                }
                showMsg(result.msg);
            }

            @Override
            public void onFailure(String method, int id, String error) {
                showMsg(error);
            }
        });
    }

    /**
     * Starts a location client with address lookup as the screen is created. The listener stops
     * the client after the first fix, so only one location is taken.
     */
    private void initLocation() {
        mLocationClient = new LocationClient(mSelf);     //声明LocationClient类
        mLocationClient.registerLocationListener(new MyLocationListener());    //注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    public class MyLocationListener extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            String addr = location.getAddrStr(); //获取详细地址信息
            String country = location.getCountry(); //获取国家
            String province = location.getProvince(); //获取省份
            String city = location.getCity(); //获取城市
            String district = location.getDistrict(); //获取区县
            String street = location.getStreet(); //获取街道信息

            // A fix without an address stores "", so the work record gets a string once any fix
            // has arrived.
            if (addr != null) {
                mLocation = addr;
            } else {
                mLocation = "";
            }

            LogUtils.e("ssss", "当前地理位置：" + country + "-" + province + "-" + city + "-" + district + "-" + street + "-" + addr);
            // Stopping here makes the fix one-shot, and mLocation keeps this first value.
            mLocationClient.stop();
        }
    }

    /**
     * Stops the client again for the case where no fix arrived before the screen closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
    }

    /**
     * Continue applies the scan result, including the derived account and the existence check.
     * Cancel leaves the form unchanged, but the captured card picture and its path stay set.
     */
    private void showIdentityTips(final IDCardResult result) {
        DialogUtil.showDialog(mSelf, "提示", "该身份证号码与当前用户原有号码不一致，请检查是否同一个人，如果选择继续操作将会存在风险", "继续操作", "取消", false, new DialogUtil.DialogUtilListener() {
            @Override
            public void confirmClick() {
                identifyScanResultSetting(result);
            }

            @Override
            public void cancelClick() {

            }
        });
    }

    /**
     * Both directions live in one map because labels and numeric codes never share a key. Save
     * reads label to code and setData reads code to label, and the labels must match the level
     * picker list exactly.
     */
    private void initData() {
        mLevelMap = new HashMap<>();
        mLevelMap.put("自理", "1");
        mLevelMap.put("半护", "2");
        mLevelMap.put("全护", "3");
        mLevelMap.put("特护", "4");
        mLevelMap.put("专护", "5");
        mLevelMap.put("1", "自理");
        mLevelMap.put("2", "半护");
        mLevelMap.put("3", "全护");
        mLevelMap.put("4", "特护");
        mLevelMap.put("5", "专护");
    }

}

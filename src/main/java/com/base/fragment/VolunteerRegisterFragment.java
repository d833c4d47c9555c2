/*
 * Collects a volunteer's registration form and a portrait photo, then posts both to the volunteer
 * registration URL. onCreateView inflates and binds the layout and creates the Gson instance;
 * clicks go through onViewClicked to the pickers, the camera or register. The camera result stores
 * the portrait path in mPortraitFile, which register requires before it checks the fields in a
 * fixed order, builds the parameter map and posts it with the photo. A successful reply shows a
 * dialog whose button opens LoginActivity with the phone number from mAccount and closes the host
 * activity.
 */
package com.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.base.activity.RegisterStepActivity;
import com.valritra.app.utils.OptionsUtil;
import com.valritra.app.utils.PlaceSelectUtil;
import com.base.utils.RegularUtil;
import com.base.utils.SpinnerUtil;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.valritra.app.R;
import com.valritra.app.activity.LoginActivity;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.bean.AddAgedBean;
import com.valritra.app.utils.FileUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VolunteerRegisterFragment extends BaseFragment {

    static {
        // Sets the tag used by the parameter log line in register.
        TAG = VolunteerRegisterFragment.class.getSimpleName();
    }
    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and are null until it has
     * run.
     */
    @BindView(R.id.info_iv_portrait)
    ImageView mInfoIvPortrait;
    @BindView(R.id.info_tv_portrait)
    TextView mInfoTvPortrait;
    @BindView(R.id.volunteer_rg_tv_name)
    EditText mVolunteerRgTvName;
    @BindView(R.id.volunteer_rg_ed_age)
    EditText mVolunteerRgEdAge;
    @BindView(R.id.volunteer_rg_ed_sex)
    EditText mVolunteerRgEdSex;
    @BindView(R.id.info_bt_scanIDCard)
    Button mInfoBtScanIDCard;
    @BindView(R.id.info_iv_leftSide)
    ImageView mInfoIvLeftSide;
    @BindView(R.id.info_tv_idCard_left)
    TextView mInfoTvIdCardLeft;
    @BindView(R.id.info_iv_rightSide)
    ImageView mInfoIvRightSide;
    @BindView(R.id.info_tv_idCard_right)
    TextView mInfoTvIdCardRight;
    @BindView(R.id.volunteer_rg_ed_idCardNumber)
    EditText mVolunteerRgTvIdCardNumber;//身份证号码
    @BindView(R.id.volunteer_rg_ed_idCardAddress)
    EditText mVolunteerRgEdIdCardAddress;
    @BindView(R.id.volunteer_rg_ed_occupation)
    EditText mVolunteerRgEdOccupation;//职业
    @BindView(R.id.volunteer_rg_ed_pwd)
    EditText mVolunteerRgEdPwd;
    @BindView(R.id.volunteer_rg_ed_confirm_pwd)
    EditText mVolunteerRgEdConfirmPwd;
    @BindView(R.id.volunteer_rg_ed_unit)
    EditText mVolunteerRgEdUnit;
    @BindView(R.id.volunteer_rg_ed_unitAddress)
    EditText mVolunteerRgEdUnitAddress;
    @BindView(R.id.volunteer_rg_tv_address)
    TextView mVolunteerRgTvAddress;
    @BindView(R.id.volunteer_rg_ed_address)
    EditText mVolunteerRgEdAddress;
    @BindView(R.id.volunteer_rg_ed_tel)
    EditText mVolunteerRgEdTel;
    @BindView(R.id.volunteer_rg_ed_landLine)
    EditText mVolunteerRgEdLandLine;
    @BindView(R.id.volunteer_rg_ed_email)
    EditText mVolunteerRgEdEmail;
    @BindView(R.id.volunteer_rg_ed_weChat)
    EditText mVolunteerRgEdWeChat;
    @BindView(R.id.volunteer_rg_ed_education)
    EditText mVolunteerRgEdEducation;
    @BindView(R.id.volunteer_rg_ed_hasVolunteered)
    EditText mVolunteerRgEdHasVolunteered;
    @BindView(R.id.volunteer_rg_ed_skill)
    EditText mVolunteerRgEdSkill;
    @BindView(R.id.volunteer_rg_tv_service_center)
    TextView mVolunteerRgTvServiceCenter;
    @BindView(R.id.volunteer_rg_tv_serviceSide)
    TextView mVolunteerRgTvServiceSide;
    @BindView(R.id.volunteer_rg_tv_serviceTime)
    TextView mVolunteerRgTvServiceTime;
    @BindView(R.id.volunteer_rg_ed_volunteerHistory)
    EditText mVolunteerRgEdVolunteerHistory;

    /**
     * File name passed to FileUtil.getSaveFile both when the camera starts and when its result is
     * read, so both calls resolve the same path.
     */
    private static String PORTRAIT = "portrait2";
    /**
     * Request code matched in onActivityResult to recognise the portrait capture.
     */
    private static final int REQUEST_GENERAL = 2103;
    private static final String TAG;
    private RegisterStepActivity mFatherActivity;
    /**
     * Stays null until a camera capture returns RESULT_OK; register refuses to submit while it is
     * null.
     */
    private String mPortraitFile;
    private Gson mGson;
    /**
     * Set from the phone field in register and later sent to LoginActivity as the sp_account
     * extra.
     */
    private String mAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_volunteer, container, false);
        // Binding must come before initView and before any click, because the handlers and
        // register read the bound fields.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host activity is a RegisterStepActivity.
        mFatherActivity = (RegisterStepActivity) context;
    }

    private void initView() {
        // register uses this instance to log the parameters and to parse the server reply, so it
        // must exist before the first register click.
        mGson  = new Gson();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @OnClick({R.id.info_iv_portrait, R.id.volunteer_rg_tv_serviceSide, R.id.volunteer_rg_tv_service_center, R.id.volunteer_rg_tv_address, R.id.volunteer_rg_tv_serviceTime, R.id.volunteer_rg_bt_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_iv_portrait:
                portrait(mInfoIvPortrait);
                break;
            case R.id.volunteer_rg_tv_serviceSide:
                UIUtil.hideSoftInputFromWindow(getActivity());
                // The TextView is passed to the popup; register later reads the service item from
                // that view's text.
                SpinnerUtil.showPopupWindow(getActivity(), "serviceSide", mVolunteerRgTvServiceSide, null);
                break;
            case R.id.volunteer_rg_tv_service_center:
                UIUtil.hideSoftInputFromWindow(getActivity());
                // The displayed service centre name is later looked up in
                // OptionsUtil.getServiceCenterMap to get the ID that is sent.
                SpinnerUtil.showPopupWindow(getActivity(), "serviceCenter", mVolunteerRgTvServiceCenter, null);
                break;
            case R.id.volunteer_rg_tv_address:
                UIUtil.hideSoftInputFromWindow(getActivity());
                // A new picker is built on each click, and initJsonData runs before showPickerView
                // to load the region data it shows.
                PlaceSelectUtil placeSelectUtil = new PlaceSelectUtil();
                placeSelectUtil.initJsonData(getContext());
                placeSelectUtil.showPickerView(getContext(), mVolunteerRgTvAddress, null);
                break;
            case R.id.volunteer_rg_tv_serviceTime:
                UIUtil.hideSoftInputFromWindow(getActivity());
                // Unlike the other two pickers this one allows several choices; register sends the
                // resulting text under both SERVICETIME and SERVICETIME01.
                SpinnerUtil.showMultipleChoicePopupWindow(getActivity(), "serviceTime", mVolunteerRgTvServiceTime);
                break;
            case R.id.volunteer_rg_bt_register:

                register();
                break;
        }
    }

    /**
     * 打开相机拍摄头像
     */
    public void portrait(View v) {
        // The camera screen gets the target path as the outputFilePath extra; the picture is read
        // back from that same path rather than from the returned intent.
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(getContext().getApplicationContext(), PORTRAIT).getAbsolutePath());
        intent.putExtra("contentType", "general");
        startActivityForResult(intent, REQUEST_GENERAL);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a capture with request code 2103, RESULT_OK and a non-null intent is accepted;
        // cancelling leaves mPortraitFile as it was.
        if (requestCode == REQUEST_GENERAL && resultCode == Activity.RESULT_OK && data != null) {
            // The path is stored before decoding, so if decodeFile returns null the image view
            // keeps its old picture while register still treats a portrait as present.
            mPortraitFile = FileUtil.getSaveFile(getActivity().getApplicationContext(), PORTRAIT).getAbsolutePath();
            Bitmap bitmap = BitmapFactory.decodeFile(mPortraitFile);  //从本地读取图片,并将图片赋值给imageView

            if (bitmap != null) {
                mInfoIvPortrait.setImageBitmap(bitmap);
            }
        }
    }


    /**
     * 校验表单并提交志愿者注册
     */
    private void register() {

        // Each check shows a message, opens the keyboard on a field and returns at the first
        // failure, so only one problem is reported per tap; the order is portrait, name, ID
        // number, ID address, occupation, passwords, address, phone.
        if (mPortraitFile == null) {
            showMsg("请添加头像");
            return;
        }
        String name = mVolunteerRgTvName.getText().toString();//姓名
        if (TextUtils.isEmpty(name)) {
            showMsg("请填写真实姓名");
            UIUtil.showSoftInputFromWindow(getActivity(), mVolunteerRgTvName);
            return;
        }

        // Age and sex are not checked and are sent even when empty.
        String age = mVolunteerRgEdAge.getText().toString();
        String sex = mVolunteerRgEdSex.getText().toString();//性别

        String idCardNumber = mVolunteerRgTvIdCardNumber.getText().toString();//身份证号
        if (TextUtils.isEmpty(idCardNumber)) {
            showMsg("请填写身份证号码");
            UIUtil.showSoftInputFromWindow(getActivity(), mVolunteerRgTvIdCardNumber);
            return;
        }

        String idCardAddress = mVolunteerRgEdIdCardAddress.getText().toString();
        if (TextUtils.isEmpty(idCardAddress)) {
            showMsg("请填写身份证住址");
            UIUtil.showSoftInputFromWindow(getActivity(), mVolunteerRgEdIdCardAddress);
            return;
        }
        String occupation = mVolunteerRgEdOccupation.getText().toString();//职业
        if (TextUtils.isEmpty(occupation)) {
            showMsg("请填写职业");
            UIUtil.showSoftInputFromWindow(getActivity(), mVolunteerRgEdOccupation);
            return;
        }
        String pwd = mVolunteerRgEdPwd.getText().toString();//密码
        if (TextUtils.isEmpty(pwd)) {
            showMsg("请填写密码");
            UIUtil.showSoftInputFromWindow(getActivity(), mVolunteerRgEdPwd);
            return;
        }
        String confirmPwd = mVolunteerRgEdConfirmPwd.getText().toString();//确认密码
        if (TextUtils.isEmpty(confirmPwd)) {
            showMsg("请再次输入密码");
            UIUtil.showSoftInputFromWindow(getActivity(), mVolunteerRgEdConfirmPwd);
            return;
        }
        // Both passwords are known to be non-empty here; a mismatch such as "abc1" against "abc2"
        // stops the submission and puts the keyboard on the confirmation field.
        if (pwd != null && confirmPwd != null && !pwd.equals(confirmPwd)) {
            showMsg("两次输入密码不一致请检查后再试");
            UIUtil.showSoftInputFromWindow(getActivity(), mVolunteerRgEdConfirmPwd);
            return;
        }

        String unit = mVolunteerRgEdUnit.getText().toString();//单位
        String unitAddress = mVolunteerRgEdUnitAddress.getText().toString();//单位详细地址
        String address = mVolunteerRgTvAddress.getText().toString();
        String addressDetail = mVolunteerRgEdAddress.getText().toString();
        // The check reads the picked region text, but the keyboard opens on the detail field.
        if (TextUtils.isEmpty(address)) {
            showMsg("请填写常住住址");
            UIUtil.showSoftInputFromWindow(getActivity(), mVolunteerRgEdAddress);
            return;
        }
        String tel = mVolunteerRgEdTel.getText().toString();//手机
        if (TextUtils.isEmpty(tel)) {
            showMsg("请填写手机号");
            UIUtil.showSoftInputFromWindow(getActivity(), mVolunteerRgEdTel);
            return;
        }
        // mAccount is assigned before the pattern check, so a rejected number still overwrites it;
        // the next valid submission replaces it again before any request is sent.
        mAccount = tel;

        // The number must be eleven digits with an allowed prefix: "13812345678" matches 13, then
        // 8, then eight digits, while "15412345678" fails because 15 may not be followed by 4.
        if (!RegularUtil.isMatchered(tel, "^((13[0-9])|(14[5,7,9])|(15[^4])|(18[0-9])|(17[0,1,3,5,6,7,8]))\\d{8}$")) {
            showMsg("手机号有误请检查后重新输入");
            UIUtil.showSoftInputFromWindow(getActivity(), mVolunteerRgEdTel);
            return;
        }
        String email = mVolunteerRgEdEmail.getText().toString();//邮箱
        String landLine = mVolunteerRgEdLandLine.getText().toString();//固定电话
        String weChat = mVolunteerRgEdWeChat.getText().toString();//微信号
        String education = mVolunteerRgEdEducation.getText().toString();//学历
        String hasVolunteered = mVolunteerRgEdHasVolunteered.getText().toString();//是否有志愿者经历
        String skill = mVolunteerRgEdSkill.getText().toString();//特技
        String serviceSide = mVolunteerRgTvServiceSide.getText().toString();//服务项目
        String serviceCenter = mVolunteerRgTvServiceCenter.getText().toString();//服务中心
        Map<?, ?> serviceCenterMap = OptionsUtil.getServiceCenterMap();
        // A name that is not a key makes get return null, and that null is stored under
        // SERVICE_CENT_ID because HashMap accepts null values.
        String serviceCenterID = (String) serviceCenterMap.get(serviceCenter);

        String serviceTime = mVolunteerRgTvServiceTime.getText().toString();//服务时间
        String volunteerHistory = mVolunteerRgEdVolunteerHistory.getText().toString();//志愿者历史

        Map params = new HashMap<>();
        // fileList and type are index-aligned: the single portrait file pairs with the single
        // HEADPIC type, and the earlier null check guarantees the file is present.
        List<File> fileList = new ArrayList<>();
        List<String> type = new ArrayList<>();
        if (mPortraitFile != null) {
            fileList.add(new File(mPortraitFile));
        }
        type.add("HEADPIC");
        params.put("SERVICE_CENT_ID", serviceCenterID);
        params.put("NAME", name);
        params.put("ACCOUNT", tel);
        params.put("PASSWORD", pwd);
        params.put("NAME", name);
        if (age != null) {
            params.put("AGE", age);
        }
        if (sex != null) {
            params.put("SEX", sex);
        }
        params.put("IDENTITY", idCardNumber);
        if (email != null) {
            params.put("EMAIL", email);
        }
        params.put("PROFESSION", occupation);
        if (unit != null) {
            params.put("UNIT", unit);
        }
        if (hasVolunteered != null) {
            params.put("IFVOLUNTEER", hasVolunteered);
        }
        if (education != null) {
            params.put("DIPLOMA", education);
        }
        if (TextUtils.isEmpty(addressDetail)) {

        }
        // Region and detail are joined without a separator, so "A" and "12 B Road" become "A12 B
        // Road"; an empty detail sends the region alone.
        params.put("ADDRESS", address + addressDetail);
        params.put("PHONE", tel);
        if (landLine != null) {
            params.put("LANDLINE", landLine);
        }
        if (weChat != null) {
            // The WeChat text is sent under the key BJFFMF.
            params.put("BJFFMF", weChat);
        }
        if (skill != null) {
            params.put("SKILL", skill);
        }
        // Stored as an Integer, not a String, unlike the other values.
        params.put("DEADLINE", 1);
        if (serviceTime != null) {
            params.put("SERVICETIME", serviceTime);
        }

        params.put("SERVICETIME01", serviceTime);
        if (volunteerHistory != null) {
            params.put("STRONGPOINT", volunteerHistory);
        }

        // 日志中不输出密码
        Map logParams = new HashMap<>(params);
        logParams.remove("PASSWORD");
        LogUtil.e(TAG,"志愿者申请参数："+mGson.toJson(logParams));

        // The photo and the parameter map go in one call; the reply arrives in onResponse or
        // onFailure below.
        VolleyUtils.postMixedData(getContext(), HttpUrls.VOLUNTEER_REGISTER, type, fileList, params, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String result) {
                LogUtils.e("ssss", "地址：" + HttpUrls.VOLUNTEER_REGISTER + "\n" + "结果：" + result);
                // Gson returns null for an empty result. Text that is not JSON throws
                // JsonSyntaxException, which is logged and otherwise ignored. A null bean produces
                // no message; any code other than 200 shows the server message.
                AddAgedBean addAgedBean;
                try {
                    addAgedBean = mGson.fromJson(result, AddAgedBean.class);
                } catch (JsonSyntaxException e) {
                    LogUtils.e("ssss", "结果解析失败：" + e.getMessage());
                    return;
                }
                if (addAgedBean != null) {
                    if (addAgedBean.code == 200) {
                        // The dialog cannot be cancelled, so its confirm button is the only way
                        // forward from a successful registration.
                        new AlertDialog(getContext()).builder().setCancelable(false).setMsg(addAgedBean.message).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                // Passes the phone number stored in mAccount, the same value sent
                                // as ACCOUNT and PHONE.
                                intent.putExtra("sp_account",mAccount);
                                getActivity().startActivity(intent);
                                // Finishing the host activity removes the registration screens, so
                                // going back from the login screen does not return to this form.
                                getActivity().finish();
                            }
                        }).show();
                    } else {
                        // Any code other than 200 shows the server's message and leaves the form
                        // as filled, so the user can correct it and tap register again.
                        showMsg(addAgedBean.message);
                    }
                }
            }

            @Override
            public void onFailure(String url, int code, String msg) {
                // A failed request is logged with the URL and its message, and the message is
                // shown to the user; the form is not cleared.
                LogUtils.e("ssss", "地址：" + HttpUrls.VOLUNTEER_REGISTER + "\n" + "结果：" + msg);
                showMsg(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


}

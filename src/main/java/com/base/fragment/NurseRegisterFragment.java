package com.base.fragment;

import android.app.Activity;
import android.content.Intent;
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

import com.baidu.ocr.ui.camera.CameraActivity;
import com.base.utils.RegularUtil;
import com.base.utils.SpinnerUtil;
import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.LoginActivity;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.FileUtil;
import com.valritra.app.utils.OptionsUtil;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.utils.UIUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 护工注册申请表：头像和身份证正反面拍照，校验表单后连同照片一起提交
 */
public class NurseRegisterFragment extends BaseFragment {

    @BindView(R.id.info_iv_portrait)
    ImageView mInfoIvPortrait;
    @BindView(R.id.info_iv_leftSide)
    ImageView mInfoIvLeftSide;
    @BindView(R.id.info_iv_rightSide)
    ImageView mInfoIvRightSide;
    @BindView(R.id.info_bt_scanIDCard)
    Button mInfoBtScanIDCard;
    @BindView(R.id.nurse_rg_tv_service_center)
    TextView mNurseRgTvServiceCenter;
    @BindView(R.id.nurse_rg_tv_type)
    TextView mNurseRgTvType;
    @BindView(R.id.nurse_rg_tv_sex)
    TextView mNurseRgTvSex;
    @BindView(R.id.nurse_rg_ed_account)
    EditText mNurseRgEdAccount;
    @BindView(R.id.nurse_rg_ed_pwd)
    EditText mNurseRgEdPwd;
    @BindView(R.id.nurse_rg_ed_pwd_confirm)
    EditText mNurseRgEdPwdConfirm;
    @BindView(R.id.nurse_rg_ed_name)
    EditText mNurseRgEdName;
    @BindView(R.id.nurse_rg_ed_age)
    EditText mNurseRgEdAge;
    @BindView(R.id.nurse_rg_ed_tel)
    EditText mNurseRgEdTel;
    @BindView(R.id.nurse_rg_ed_idCard_number)
    EditText mNurseRgEdIdCardNumber;
    @BindView(R.id.nurse_rg_ed_idCard_address)
    EditText mNurseRgEdIdCardAddress;
    @BindView(R.id.nurse_rg_ed_address)
    EditText mNurseRgEdAddress;
    @BindView(R.id.nurse_rg_ed_email)
    EditText mNurseRgEdEmail;
    @BindView(R.id.nurse_rg_ed_remark)
    EditText mNurseRgEdRemark;
    @BindView(R.id.nurse_rg_bt_commit)
    Button mNurseRgBtCommit;

    /**
     * 拍照保存的文件名，拍照和回传时用同一个名字
     */
    private static final String PORTRAIT = "portrait3";
    private static final String LEFT_SIDE = "fanmian3";
    private static final String RIGHT_SIDE = "zhengmian3";
    private static final int REQUEST_RIGHT_SIDE = 3101;
    private static final int REQUEST_LEFT_SIDE = 3102;
    private static final int REQUEST_GENERAL = 3103;
    private String mPortraitFile;
    private String mLeftFile;
    private String mRightFile;
    private Gson mGson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_register_nurse, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @OnClick({R.id.nurse_rg_tv_service_center, R.id.nurse_rg_tv_type, R.id.nurse_rg_bt_commit, R.id.info_bt_scanIDCard, R.id.info_iv_rightSide, R.id.info_iv_leftSide, R.id.info_iv_portrait})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nurse_rg_tv_service_center:
                UIUtil.hideSoftInputFromWindow(getActivity());
                SpinnerUtil.showPopupWindow(getActivity(), "serviceCenter", mNurseRgTvServiceCenter, null);
                break;
            case R.id.nurse_rg_tv_type:
                UIUtil.hideSoftInputFromWindow(getActivity());
                PopUtil.showPop(mNurseRgTvType, getActivity(), Arrays.asList("医生", "护士长", "护士", "护工"), null);
                break;
            case R.id.info_bt_scanIDCard:
            case R.id.info_iv_rightSide:
                takePhoto(RIGHT_SIDE, "IDCardFront", REQUEST_RIGHT_SIDE);
                break;
            case R.id.info_iv_leftSide:
                takePhoto(LEFT_SIDE, "IDCardBack", REQUEST_LEFT_SIDE);
                break;
            case R.id.info_iv_portrait:
                takePhoto(PORTRAIT, "general", REQUEST_GENERAL);
                break;
            case R.id.nurse_rg_bt_commit:
                register();
                break;
        }
    }

    private void takePhoto(String fileName, String contentType, int requestCode) {
        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("outputFilePath", FileUtil.getSaveFile(getContext().getApplicationContext(), fileName).getAbsolutePath());
        intent.putExtra("contentType", contentType);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_RIGHT_SIDE) {
            mRightFile = showPhoto(RIGHT_SIDE, mInfoIvRightSide);
        } else if (requestCode == REQUEST_LEFT_SIDE) {
            mLeftFile = showPhoto(LEFT_SIDE, mInfoIvLeftSide);
        } else if (requestCode == REQUEST_GENERAL) {
            mPortraitFile = showPhoto(PORTRAIT, mInfoIvPortrait);
        }
    }

    /**
     * 显示拍好的照片并返回其路径
     */
    private String showPhoto(String fileName, ImageView imageView) {
        String path = FileUtil.getSaveFile(getActivity().getApplicationContext(), fileName).getAbsolutePath();
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
        return path;
    }

    /**
     * 按顺序校验表单，第一个不合格的项提示后停止；全部通过后提交
     */
    private void register() {
        String serviceCenter = mNurseRgTvServiceCenter.getText().toString();
        String type = mNurseRgTvType.getText().toString();
        String name = mNurseRgEdName.getText().toString().trim();
        String account = mNurseRgEdAccount.getText().toString().trim();
        String pwd = mNurseRgEdPwd.getText().toString();
        String tel = mNurseRgEdTel.getText().toString().trim();
        String idCardNumber = mNurseRgEdIdCardNumber.getText().toString().trim();
        if (mPortraitFile == null) {
            showMsg("请添加头像");
        } else if (TextUtils.isEmpty(serviceCenter)) {
            showMsg("请选择所属服务中心");
        } else if (TextUtils.isEmpty(type)) {
            showMsg("请选择护工类型");
        } else if (TextUtils.isEmpty(name)) {
            showMsg("请填写真实姓名");
            UIUtil.showSoftInputFromWindow(getActivity(), mNurseRgEdName);
        } else if (TextUtils.isEmpty(account)) {
            showMsg("请填写账号");
            UIUtil.showSoftInputFromWindow(getActivity(), mNurseRgEdAccount);
        } else if (TextUtils.isEmpty(pwd)) {
            showMsg("请填写密码");
            UIUtil.showSoftInputFromWindow(getActivity(), mNurseRgEdPwd);
        } else if (!pwd.equals(mNurseRgEdPwdConfirm.getText().toString())) {
            showMsg("两次输入密码不一致请检查后再试");
            UIUtil.showSoftInputFromWindow(getActivity(), mNurseRgEdPwdConfirm);
        } else if (!RegularUtil.isMatchered(tel, "^1\\d{10}$")) {
            showMsg("手机号有误请检查后重新输入");
            UIUtil.showSoftInputFromWindow(getActivity(), mNurseRgEdTel);
        } else if (TextUtils.isEmpty(idCardNumber)) {
            showMsg("请填写身份证号码");
            UIUtil.showSoftInputFromWindow(getActivity(), mNurseRgEdIdCardNumber);
        } else if (mRightFile == null) {
            showMsg("请添加身份证正面");
        } else if (mLeftFile == null) {
            showMsg("请添加身份证反面");
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("stationId", OptionsUtil.getServiceCenterMap().get(serviceCenter));
            params.put("roleName", type);
            params.put("name", name);
            params.put("account", account);
            params.put("password", pwd);
            params.put("phone", tel);
            params.put("sex", mNurseRgTvSex.getText().toString());
            params.put("age", mNurseRgEdAge.getText().toString().trim());
            params.put("identity", idCardNumber);
            params.put("idAddress", mNurseRgEdIdCardAddress.getText().toString().trim());
            params.put("address", mNurseRgEdAddress.getText().toString().trim());
            params.put("email", mNurseRgEdEmail.getText().toString().trim());
            params.put("remark", mNurseRgEdRemark.getText().toString().trim());
            // type与fileList按下标一一对应
            List<String> fileTypes = Arrays.asList("HEADPIC", "IDENTITYPICF", "IDENTITYPICB");
            List<File> fileList = new ArrayList<>();
            fileList.add(new File(mPortraitFile));
            fileList.add(new File(mRightFile));
            fileList.add(new File(mLeftFile));
            submit(fileTypes, fileList, params, account);
        }
    }

    private void submit(List<String> fileTypes, List<File> fileList, Map<String, Object> params, final String account) {
        VolleyUtils.postMixedData(getContext(), HttpUrls.WORKER_REGISTER, fileTypes, fileList, params, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String result) {
                SimpleResultBean resultBean = mGson.fromJson(result, SimpleResultBean.class);
                if (resultBean != null && resultBean.result) {
                    // 注册成功后去登录页，账号已填好
                    new AlertDialog(getContext()).builder().setCancelable(false).setMsg("申请已提交").setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.putExtra("sp_account", account);
                            getActivity().startActivity(intent);
                            getActivity().finish();
                        }
                    }).show();
                } else if (resultBean != null) {
                    showMsg(resultBean.msg);
                }
            }

            @Override
            public void onFailure(String url, int code, String msg) {
                showMsg(msg);
            }
        });
    }
}

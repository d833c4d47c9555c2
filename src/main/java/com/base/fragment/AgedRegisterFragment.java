/*
 * Registration form for an elderly person. The user photographs a portrait and both sides of an ID
 * card, fills the text fields and presses commit. Each capture starts the camera screen with a
 * save path and a request code, and onActivityResult matches the code, records the same path in a
 * field and shows the decoded picture. register then checks the fields in a fixed order and stops
 * at the first gap. recIDCard sends an ID card image to the OCR service and copies the recognized
 * values into the form.
 */
package com.base.fragment;

import android.app.Activity;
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

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.valritra.app.R;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.FileUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.UIUtil;

import java.io.File;

/**
 * 老人注册申请表，
 */
public class AgedRegisterFragment extends BaseFragment {
  /**
   * ButterKnife fills these views in onCreateView when it binds the inflated layout, so they are
   * null before that call.
   */
  @BindView(R.id.info_iv_portrait)
  ImageView mInfoIvPortrait;
  @BindView(R.id.info_iv_leftSide)
  ImageView mInfoIvLeftSide;
  @BindView(R.id.info_iv_rightSide)
  ImageView mInfoIvRightSide;
  @BindView(R.id.info_bt_scanIDCard)
  Button mInfoBtScanIDCard;
  @BindView(R.id.aged_rg_tv_serviceCenter)
  TextView mAgedRgTvServiceCenter;
  @BindView(R.id.aged_rg_tv_level)
  TextView mAgedRgTvLevel;
  @BindView(R.id.aged_rg_ed_account)
  EditText mAgedRgEdAccount;
  @BindView(R.id.aged_rg_ed_name)
  EditText mAgedRgEdName;
  @BindView(R.id.aged_rg_ed_idCardAddress)
  EditText mAgedRgEdIdCardAddress;
  @BindView(R.id.aged_rg_ed_idCardNumber)
  EditText mAgedRgEdIdCardNumber;
  @BindView(R.id.aged_rg_ed_address)
  EditText mAgedRgEdAddress;
  @BindView(R.id.aged_rg_ed_tel)
  EditText mAgedRgEdTel;
  @BindView(R.id.aged_rg_ed_life)
  EditText mAgedRgEdLife;
  @BindView(R.id.aged_rg_ed_ethnic)
  EditText mAgedRgEdEthnic;
  @BindView(R.id.aged_rg_ed_remark)
  EditText mAgedRgEdRemark;
  @BindView(R.id.aged_rg_ed_birthday)
  EditText mAgedRgEdBirthday;
  @BindView(R.id.aged_rg_ed_hobby)
  EditText mAgedRgEdHobby;
  /**
   * File names passed to FileUtil.getSaveFile. Starting the camera and reading its result both use
   * the same name, so both sides resolve the same path.
   */
  private static String PORTRAIT = "portrait1";
  private static String LEFT_SIDE = ("fanmian1");
  private static String RIGHT_SIDE = ("zhengmian1");
  /**
   * Absolute paths of the captured images. Each stays null until its capture returns RESULT_OK,
   * and register treats null as "not added yet".
   */
  private String mLeftFile;
  private String mRightFile;
  private String mPortraitFile;
  /**
   * Request codes that let onActivityResult tell the three captures apart, so each one must differ
   * from the others.
   */
  private static final int REQUEST_RIGHT_SIDE = 1102;
  private static final int REQUEST_LEFT_SIDE = 1101;
  private static final int REQUEST_GENERAL = 1103;

  /**
   * Inflates the form layout and binds the annotated views and click handlers; this must happen
   * before any click handler or onActivityResult touches the views.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View inflate = inflater.inflate(R.layout.fragment_register_aged, container, false);
    ButterKnife.bind(this, inflate);
    return inflate;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }


  /**
   * The scan button and the right-side image both start the front-side capture, so either one
   * refreshes mInfoIvRightSide.
   */
  @OnClick({R.id.info_iv_portrait, R.id.info_bt_scanIDCard, R.id.info_iv_leftSide, R.id.info_iv_rightSide, R.id.aged_rg_bt_commit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.info_iv_portrait:
        portrait(mInfoIvPortrait);
        break;
      case R.id.info_bt_scanIDCard:
        scanRightSide();
        break;
      case R.id.info_iv_leftSide:
        scanLeftSide();
        break;
      case R.id.info_iv_rightSide:
        scanRightSide();
        break;
      case R.id.aged_rg_bt_commit:
        register();
        break;
    }
  }


  /**
   * Opens the camera screen for the card front, saving to the RIGHT_SIDE file; the result comes
   * back to onActivityResult under REQUEST_RIGHT_SIDE.
   */
  public void scanRightSide() {
    Intent intent = new Intent(getContext(), CameraActivity.class);
    intent.putExtra("outputFilePath",
        FileUtil.getSaveFile(getActivity().getApplicationContext(), RIGHT_SIDE).getAbsolutePath());
    intent.putExtra("contentType",
        "IDCardFront");
    startActivityForResult(intent, REQUEST_RIGHT_SIDE);
  }

  /**
   * Same flow as scanRightSide, but for the card back: the picture goes to the LEFT_SIDE file and
   * returns under REQUEST_LEFT_SIDE.
   */
  public void scanLeftSide() {
    Intent intent = new Intent(getContext(), CameraActivity.class);
    intent.putExtra("outputFilePath",
        FileUtil.getSaveFile(getContext().getApplicationContext(), LEFT_SIDE).getAbsolutePath());
    intent.putExtra("contentType",
        "IDCardBack");
    startActivityForResult(intent, REQUEST_LEFT_SIDE);

  }

  /**
   * Captures the portrait as a general photo into the PORTRAIT file, returning under
   * REQUEST_GENERAL.
   */
  public void portrait(View view) {
    Intent intent = new Intent(getContext(), CameraActivity.class);
    intent.putExtra("outputFilePath",
        FileUtil.getSaveFile(getContext().getApplicationContext(), PORTRAIT).getAbsolutePath());
    intent.putExtra("contentType",
        "general");
    startActivityForResult(intent, REQUEST_GENERAL);
  }

  /**
   * 处理拍照后的拍照结果
   *
   * @param requestCode
   * @param resultCode
   * @param data
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 身份证正面照片
    if (requestCode == REQUEST_RIGHT_SIDE && resultCode == Activity.RESULT_OK && data != null) {
      // The path is rebuilt from RIGHT_SIDE instead of being read from the intent, so it matches
      // the path handed to the camera.
      String contentType = data.getStringExtra("contentType");
      // mRightFile is set whenever the capture returns OK, even if decoding below fails, so
      // register only learns that a capture came back.
      mRightFile = FileUtil.getSaveFile(getActivity().getApplicationContext(), RIGHT_SIDE).getAbsolutePath();
      // decodeFile gives null for a missing or unreadable file, and in that case the view keeps
      // its previous picture.
      Bitmap bm = BitmapFactory.decodeFile(mRightFile);
      if (bm != null) {

        mInfoIvRightSide.setImageBitmap(bm);

      }

      // 仅做类型判断，不做后续识别
      if (!TextUtils.isEmpty(contentType) && !"IDCardFront".equals(contentType)) {
        "IDCardBack".equals(contentType);
      }
    }
    // Back side: the same steps as the front, filling mLeftFile and mInfoIvLeftSide.
    if (requestCode == REQUEST_LEFT_SIDE && resultCode == Activity.RESULT_OK && data != null) {
      mLeftFile = FileUtil.getSaveFile(getActivity().getApplicationContext(), LEFT_SIDE).getAbsolutePath();
      Bitmap bm1 = BitmapFactory.decodeFile(mLeftFile);
      if (bm1 != null) {
        mInfoIvLeftSide.setImageBitmap(bm1);
      }
    }


    // Portrait: the same steps, filling mPortraitFile and mInfoIvPortrait.
    if (requestCode == REQUEST_GENERAL && resultCode == Activity.RESULT_OK && data != null) {
      mPortraitFile = FileUtil.getSaveFile(getActivity().getApplicationContext(), PORTRAIT).getAbsolutePath();

      Bitmap bm2 = BitmapFactory.decodeFile(mPortraitFile);
      if (bm2 != null) {
        mInfoIvPortrait.setImageBitmap(bm2);
      }
    }
  }


  /**
   * Builds the request with the card side, direction detection and a compression quality of 95.
   * The listener runs once recognition finishes and writes into the form fields.
   */
  private void recIDCard(String idCardSide, String filePath) {
    IDCardParams param = new IDCardParams();
    param.setImageFile(new File(filePath));
    // 设置身份证正反面(必填)
    param.setIdCardSide(idCardSide);
    // 设置方向检测
    param.setDetectDirection(true);
    // 设置图像参数压缩质量0-100
    param.setImageQuality(95);
    OCR.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
      @Override
      public void onResult(IDCardResult result) {
        if (result != null) {
          LogUtils.e("sss", "身份证信息：" + result.toString());
          //设置身份证号
          String idNumberStr = "" + result.getIdNumber();
          if (idNumberStr != null && idNumberStr.length() > 6) {
            mAgedRgEdIdCardNumber.setText(idNumberStr);
          } else {
            showMsg("身份证号识别失败请重试");
            // Each failed field shows a message and returns, so later fields stay as they were.
            // For example, a missing name leaves the address and birthday untouched, while the
            // number already written stays.
            return;
          }
          //设置名字
          String nameStr = "" + result.getName();
          if (!TextUtils.isEmpty(nameStr) && !nameStr.equals("null")) {
            mAgedRgEdName.setText(nameStr);
          } else {
            showMsg("姓名识别失败请重试");
            return;

          }
          //设置地址
          String addressStr = "" + result.getAddress();
          if (!TextUtils.isEmpty(addressStr) && !addressStr.equals("null")) {
            mAgedRgEdIdCardAddress.setText(addressStr);
          } else {
            showMsg("证件地址识别失败请重试");
            return;
          }
          //设置出生日期
          String birthdayStr = "" + result.getBirthday();
          // Expects at least eight characters in year, month, day order: "19500312" becomes
          // "1950-03-12", and any characters past the eighth are dropped. "null" has only four
          // characters, so it fails this test.
          if (!TextUtils.isEmpty(birthdayStr) & birthdayStr.length() >= 8) {
            String year = birthdayStr.substring(0, 4);
            String month = birthdayStr.substring(4, 6);
            String day = birthdayStr.substring(6, 8);
            String birthday = year + "-" + month + "-" + day;
            mAgedRgEdBirthday.setText(birthday);
          } else {
            showMsg("出生日期识别失败请重试");
            return;
          }
          //性别
          String genderStr = "" + result.getGender();
          if (!TextUtils.isEmpty(genderStr)) {
            genderStr.equals("null");
          }
          //民族信息
          String ethnicStr = "" + result.getEthnic();
          // Unlike the fields above, a missing ethnic value only shows a message without
          // returning, and a recognized value is not written into mAgedRgEdEthnic.
          if (TextUtils.isEmpty(ethnicStr) || ethnicStr.equals("null")) {
            showMsg("民族信息识别失败请重试");
          }

          LogUtils.e("sss", "设置信息：");
        }

      }

      // A recognition failure is logged and shown as the error's text, and no form field changes.
      @Override
      public void onError(OCRError ocrError) {
        LogUtils.e("sss", ocrError.toString());
        showMsg(ocrError.toString());

      }
    });
  }


  /**
   * The checks run in this order and only the first failing one reports. For several text fields,
   * the soft keyboard also opens on the field that needs input.
   */
  private void register() {
    if (TextUtils.isEmpty(mAgedRgTvServiceCenter.getText().toString())) {
      showMsg("请选择所属服务中心");
    } else if (TextUtils.isEmpty(mAgedRgTvLevel.getText().toString())) {
      showMsg("请选择等级");
    } else if (TextUtils.isEmpty(mAgedRgEdAccount.getText().toString())) {
      showMsg("请填写真实姓名");
      UIUtil.showSoftInputFromWindow(getActivity(), mAgedRgEdAccount);
    } else if (TextUtils.isEmpty(mAgedRgEdName.getText().toString())) {
      showMsg("请输入真实姓名");
    } else if (TextUtils.isEmpty(mAgedRgEdIdCardNumber.getText().toString())) {
      showMsg("请填写身份证号码");
      UIUtil.showSoftInputFromWindow(getActivity(), mAgedRgEdIdCardNumber);
    } else if (TextUtils.isEmpty(mAgedRgEdIdCardAddress.getText().toString())) {
      showMsg("请填写身份证住址");
      UIUtil.showSoftInputFromWindow(getActivity(), mAgedRgEdIdCardAddress);
    } else if (TextUtils.isEmpty(mAgedRgEdAddress.getText().toString())) {
      showMsg("请填写常住住址");
      UIUtil.showSoftInputFromWindow(getActivity(), mAgedRgEdAddress);
    } else if (TextUtils.isEmpty(mAgedRgEdTel.getText().toString())) {
      showMsg("请填写手机号");
      UIUtil.showSoftInputFromWindow(getActivity(), mAgedRgEdTel);
    } else if (mRightFile == null) {
      showMsg("请添加身份证正面");
    } else if (mLeftFile == null) {
      showMsg("请添加身份证反面");
    } else if (mPortraitFile == null) {
      showMsg("请添加头像");
    } else {
      // Reached only when every check passes; this branch shows a confirmation message and sends
      // nothing itself.
      showMsg("申请已提交");
    }

  }

  @Override
  public void onVisibilityChanged(boolean visible) {

  }

}

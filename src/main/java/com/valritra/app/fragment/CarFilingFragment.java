/*
 * Runs the private-car-for-business filing screen, which either shows an existing filing read-only
 * or shows an edit form for a new one, depending on whether newInstance received a data bean. In
 * edit mode, tapping one of four licence image slots stores that slot's label in mCurrentFileType
 * and opens a single-image gallery picker with compression and a 3:2 UCrop step. The picked file
 * comes back through onImgSelectedListener, which writes its path into the matching slot field and
 * shows a preview. uploadData checks the text fields and all four paths, then posts them as one
 * mixed multipart request. On any server response it fires a refresh event, and on a true result
 * it shows a dialog that closes the activity.
 */
package com.valritra.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.immersive.ImmersiveManager;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.StyleUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.CarFilingBaseDataBean;
import com.valritra.app.bean.CarFilingBaseInfoBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.ImageLoaderUtils;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the host activity's image-selection listener, but only after the fragment registers
 * itself on entering edit mode.
 */
public class CarFilingFragment extends MyBaseFragment implements HostFragmentActivity.ImgSelectedListener {

    /**
     * Static reference to the last instance built by newInstance, replaced on each call.
     */
    private static CarFilingFragment mInstance;
    private View mRootView;
    private CarFilingFragment mSelf;
    private Unbinder unbinder;

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.car_filing_iv_driver_license_front)
    ImageView mCarFilingIvDriverFront;
    @BindView(R.id.car_filing_iv_driver_license_back)
    ImageView mCarFilingIvDriverBack;
    @BindView(R.id.car_filing_iv_driving_license_front)
    ImageView mCarFilingIvDrivingFront;
    @BindView(R.id.car_filing_iv_driving_license_back)
    ImageView mCarFilingIvDrivingBack;
    @BindView(R.id.car_filing_rv_driver_license_front)
    RelativeLayout mHeaderRvDriverLicenseFront;
    @BindView(R.id.car_filing_rv_driver_license_back)
    RelativeLayout mHeaderRvDriverLicenseBack;
    @BindView(R.id.car_filing_rv_driving_license_front)
    RelativeLayout mHeaderRvDrivingLicenseFront;
    @BindView(R.id.car_filing_rv_driving_license_back)
    RelativeLayout mCarFilingRvDrivingLicenseBack;
    @BindView(R.id.car_filing_tv_name)
    TextView mCarFilingTvName;
    @BindView(R.id.car_filing_tv_brand)
    TextView mCarFilingTvBrand;
    @BindView(R.id.car_filing_tv_level)
    TextView mCarFilingTvLevel;
    @BindView(R.id.car_filing_tv_color)
    TextView mCarFilingTvColor;
    @BindView(R.id.car_filing_tv_displacement)
    TextView mCarFilingTvDisplacement;
    @BindView(R.id.car_filing_tv_number)
    TextView mCarFilingTvNumber;
    @BindView(R.id.car_filing_nsv_edit)
    NestedScrollView mNsvEdit;
    @BindView(R.id.car_filing_base_nsv)
    NestedScrollView mBaseNsv;
    @BindView(R.id.car_filing_base_tv_name)
    TextView mTvName;
    @BindView(R.id.car_filing_base_tv_level)
    TextView mTvLevel;
    @BindView(R.id.car_filing_base_tv_brand)
    TextView mTvBrand;
    @BindView(R.id.car_filing_base_tv_color)
    TextView mTvColor;
    @BindView(R.id.car_filing_base_tv_displacement)
    TextView mTvDisplacement;
    @BindView(R.id.car_filing_base_tv_number)
    TextView mTvNumber;
    @BindView(R.id.car_filing_base_iv_driver_license_front)
    ImageView mIvDriverFront;
    @BindView(R.id.car_filing_base_iv_driver_license_back)
    ImageView mIvDriverBack;
    @BindView(R.id.car_filing_base_iv_driving_license_front)
    ImageView mIvDrivingFront;
    @BindView(R.id.car_filing_base_iv_driving_license_back)
    ImageView mIvDrivingBack;

    private Gson mGson = new Gson();
    /**
     * These four labels act as slot keys. showImgSelector stores one in mCurrentFileType and
     * onImgSelectedListener matches it with equals, so the four values must stay distinct.
     */
    private String DRIVER_FRONT = "驾驶证正面";
    private String DRIVER_BACK = "驾驶证副页";
    private String DRIVING_FRONT = "行驶证正面";
    private String DRIVING_BACK = "行驶证副页";
    /**
     * Local paths of the picked images for the four slots. They stay null until a pick for that
     * slot arrives, and uploadData refuses to send while any of them is null.
     */
    private String mDriverFrontPath;
    private String mDriverBackPath;
    private String mDrivingFrontPath;
    private String mDrivingBackPath;
    private String mUserId;
    private String mUserName;
    /**
     * Full image URLs of an existing filing, built in setCarFilingData and opened full screen by
     * showImg when a read-only image is tapped.
     */
    private String mDriverFront;
    private String mDriverBack;
    private String mDrivingFront;
    private String mDrivingBack;
    /**
     * Defaults to the driver-licence front slot until the first slot is tapped.
     */
    private String mCurrentFileType = DRIVER_FRONT;
    private String TAG = "CarFilingFragment";

    public static final int REQUEST_PICK_IMAGE = 11101;
    private AlertLoadingDialog mLoadingDialog;

    /**
     * Default selector style read by buildOptions; its status bar colour decides whether crop
     * colours come from the style or from the grey and white resources.
     */
    private PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
    /**
     * Crop aspect ratio of 3 to 2 passed to withAspectRatio, so a crop 1500 px wide comes out 1000
     * px tall.
     */
    private int aspect_ratio_x = 3;
    private int aspect_ratio_y = 2;

    /**
     * Puts the bean under the "item" key, which initDataView reads back. Passing null gives the
     * empty edit form, and a bean gives the read-only view.
     */
    public static CarFilingFragment newInstance(CarFilingBaseDataBean detailBean){
        Bundle args = new Bundle();
        args.putSerializable("item", detailBean);
        mInstance = new CarFilingFragment();
        mInstance.setArguments(args);

        return mInstance;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The first call inflates, binds and fills the view. Later calls reuse the cached view, so
        // its old parent must release it first, because Android throws IllegalStateException when
        // a view that already has a parent is added again.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_car_filing, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();

        } else {
            ViewGroup vg = (ViewGroup) mRootView.getParent();
            if (vg != null) {
                vg.removeView(mRootView);
            }
        }

        // Binds again on every call and keeps the Unbinder returned by this latest binding.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }



    /**
     * Returns null; this fragment builds its whole view in its own onCreateView.
     */
    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * Handles every click on the screen. Tapping a slot image shows that slot's delete/reselect
     * overlay and opens the picker. Delete hides the overlay and puts the placeholder drawable
     * back. Reselect opens the picker again for the same slot.
     */
    @OnClick({R.id.header_ll_back, R.id.header_tv_save, R.id.car_filing_tv_commit,
            R.id.car_filing_iv_driver_license_front,
            R.id.car_filing_tv_driver_license_front_delete,
            R.id.car_filing_tv_driver_license_front_reselect,
            R.id.car_filing_iv_driver_license_back,
            R.id.car_filing_tv_driver_license_back_delete,
            R.id.car_filing_tv_driver_license_back_reselect,
            R.id.car_filing_iv_driving_license_front,
            R.id.car_filing_tv_driving_license_front_delete,
            R.id.car_filing_tv_driving_license_front_reselect,
            R.id.car_filing_iv_driving_license_back,
            R.id.car_filing_tv_driving_license_back_delete,
            R.id.car_filing_tv_driving_license_back_reselect,
            R.id.car_filing_base_iv_driving_license_front,
            R.id.car_filing_base_iv_driving_license_back,
            R.id.car_filing_base_iv_driver_license_front,
            R.id.car_filing_base_iv_driver_license_back
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.car_filing_iv_driver_license_front:
                mHeaderRvDriverLicenseFront.setVisibility(View.VISIBLE);
                showImgSelector(DRIVER_FRONT);
                break;
            case R.id.car_filing_tv_driver_license_front_delete:
                mHeaderRvDriverLicenseFront.setVisibility(View.GONE);
                mCarFilingIvDriverFront.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_driver_license));;
                break;
            case R.id.car_filing_tv_driver_license_front_reselect:
                showImgSelector(DRIVER_FRONT) ;
                break;
            case R.id.car_filing_iv_driver_license_back:
                mHeaderRvDriverLicenseBack.setVisibility(View.VISIBLE);
                showImgSelector(DRIVER_BACK) ;
                break;
            case R.id.car_filing_tv_driver_license_back_delete:
                mCarFilingIvDriverBack.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_driver_license));;
                mHeaderRvDriverLicenseBack.setVisibility(View.GONE);
                break;
            case R.id.car_filing_tv_driver_license_back_reselect:
                showImgSelector(DRIVER_BACK) ;
                break;
            case R.id.car_filing_iv_driving_license_front:
                mHeaderRvDrivingLicenseFront.setVisibility(View.VISIBLE);
                showImgSelector(DRIVING_FRONT) ;
                break;
            case R.id.car_filing_tv_driving_license_front_delete:
                mHeaderRvDrivingLicenseFront.setVisibility(View.GONE);
                mCarFilingIvDrivingFront.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_driving_license));;
                break;
            case R.id.car_filing_tv_driving_license_front_reselect:
                showImgSelector(DRIVING_FRONT) ;
                break;
            case R.id.car_filing_iv_driving_license_back:
                mCarFilingRvDrivingLicenseBack.setVisibility(View.VISIBLE);
                showImgSelector( DRIVING_BACK) ;
                break;
            case R.id.car_filing_tv_driving_license_back_delete:
                mCarFilingRvDrivingLicenseBack.setVisibility(View.GONE);
                mCarFilingIvDrivingBack.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_driving_license));;
                break;
            case R.id.car_filing_tv_driving_license_back_reselect:
                showImgSelector(DRIVING_BACK) ;
                break;
            // Validation and sending all happen in uploadData.
            case R.id.car_filing_tv_commit:
                //上传资料
                uploadData();
                break;
            case R.id.header_tv_save:
                //可以继续编辑
                //显示填写内容界面
                mUserId = SharePrefsUtil.getInstance().getString("sp_id");
                mUserName = SharePrefsUtil.getInstance().getString("sp_user_name");
                mCarFilingTvName.setText(mUserName);
                mHeaderRvDriverLicenseFront.setVisibility(View.GONE);
                mHeaderRvDriverLicenseBack.setVisibility(View.GONE);
                mHeaderRvDrivingLicenseFront.setVisibility(View.GONE);
                mCarFilingRvDrivingLicenseBack.setVisibility(View.GONE);
                // Registering here is what lets picked images reach onImgSelectedListener. It
                // happens only in edit mode, so the read-only view never receives pick results.
                if (getActivity() instanceof HostFragmentActivity) {
                    ((HostFragmentActivity) getActivity()).setImgSelectedListener(this);
                }

                // The two scroll views are exclusive: the form is shown and the read-only view is
                // hidden.
                mNsvEdit.setVisibility(View.VISIBLE);
                mBaseNsv.setVisibility(View.GONE);
                mHeaderTvSave.setVisibility(View.GONE);
                break;
            // Back closes the whole host activity rather than popping this fragment.
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            // Read-only images open full screen using the URLs that setCarFilingData built, so
            // these taps only work after a bean was shown.
            case R.id.car_filing_base_iv_driving_license_front:
                showImg(mDrivingFront);
                break;
            case R.id.car_filing_base_iv_driving_license_back:
                showImg(mDrivingBack);
                break;
            case R.id.car_filing_base_iv_driver_license_front:
                showImg(mDriverFront);
                break;
            case R.id.car_filing_base_iv_driver_license_back:
                showImg(mDriverBack);
                break;
        }
    }

    /**
     * An empty URL shows a bad-address message instead of opening the viewer. Otherwise it opens
     * ShowImagesDetailActivity with a one-element array and start index 0.
     */
    public void showImg(String img) {
        if (TextUtils.isEmpty(img)) {
            showMsg("图片地址有误");
            return;
        }
        Intent intent = new Intent(getActivity(), ShowImagesDetailActivity.class);
        intent.putExtra("ID", 0);
        intent.putExtra("urls", new String[]{img});
        startActivity(intent);
    }

    private void showImgSelector(String fileName){
        // Must be set before the picker opens, because the result callback uses it alone to decide
        // which slot receives the file.
        mCurrentFileType = fileName;
        // One image at most, images only, compressed, cropped through ImageFileCropEngine, and
        // loaded with Glide.
        PictureSelectorFragment selectorFragment = PictureSelector.create(getActivity())
            .openGallery(SelectMimeType.ofImage())
            .setCompressEngine(PictureSelectorManage.getCompressEngine())
            .setMaxSelectNum(1)
            .isPreviewImage(true)
            .setCropEngine(new ImageFileCropEngine())
            .isCameraRotateImage(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .build();
        // Adds the picker on top of fragment_container with a back-stack entry, so Back pops the
        // picker and returns to the form. commitAllowingStateLoss lets the commit go ahead even
        // after state has been saved.
        getParentFragmentManager().beginTransaction()
            .add(R.id.fragment_container, selectorFragment, selectorFragment.getFragmentTag())
            .addToBackStack(selectorFragment.getFragmentTag())
            .commitAllowingStateLoss();
    }

    /**
     * Checks run in a fixed order: type, model, plate, colour, displacement, then the four images.
     * The first failure shows its message and returns, so each tap reports at most one problem.
     */
    public void uploadData(){
        //车辆类型
        String carType = mCarFilingTvLevel.getText().toString();
        if (TextUtils.isEmpty(carType)){
            showMsg("请填写车辆类型");
            return;
        }
        //品牌型号
        String carModel = mCarFilingTvBrand.getText().toString();
        if (TextUtils.isEmpty(carModel)){
            showMsg("请填写车辆品牌型号");
            return;
        }
        //车牌号
        String carNum = mCarFilingTvNumber.getText().toString();
        if (TextUtils.isEmpty(carNum)){
            showMsg("请填写车辆牌号");
            return;
        }
        // Plate length must be 7 to 9 characters inclusive. For example, an 8-character plate
        // passes, while a 6- or 10-character plate is rejected.
        if (carNum.length() < 7 | carNum.length() > 9){
            showMsg("车牌号不合法请检查后重选输入");
            return;
        }
        //车辆基本
        String carColor = mCarFilingTvColor.getText().toString();
        if (TextUtils.isEmpty(carColor)){
            showMsg("请填写车辆基本");
            return;
        }
        //汽车排量
        String carDisplacement = mCarFilingTvDisplacement.getText().toString();
        if (TextUtils.isEmpty(carDisplacement)){
            showMsg("请填写汽车排量");
            return;
        }

        // A null path means nothing was picked for that slot since the form opened.
        if (mDriverFrontPath == null){
            showMsg("请上传驾驶证正面");
            return;
        }
        if (mDriverBackPath == null){
            showMsg("请上传驾驶证副页");
            return;
        }
        if (mDrivingFrontPath == null){
            showMsg("请上传行驶证正面");
            return;
        }
        if (mDrivingBackPath == null){
            showMsg("请上传行驶证副页");
            return;
        }
        // types and filePaths are parallel lists, where types[i] is the server field name for
        // filePaths[i]. Because the earlier checks return on any null, all four are added, in the
        // order driver front, driver back, driving front, driving back.
        Map<String, Object> params =  new HashMap<String, Object>();
        List<String> types = new ArrayList<String>();
        List<File> filePaths = new ArrayList<File>();

        if (mDriverFrontPath != null){
            filePaths.add(new File(mDriverFrontPath));
            types.add("driveCertificateJust");
        }
        if (mDriverBackPath != null){
            filePaths.add(new File(mDriverBackPath));
            types.add("driveCertificateBack");
        }
        if (mDrivingFrontPath != null){
            filePaths.add(new File(mDrivingFrontPath));
            types.add("travelCertificateJust");
        }
        if (mDrivingBackPath != null){
            filePaths.add(new File(mDrivingBackPath));
            types.add("travelCertificateBack");
        }

        // The loading dialog opens before the request and is dismissed in both the success and
        // failure callbacks.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().show();

        // Token, owner id and station id come from shared preferences. ownerName uses mUserName,
        // which is set when the edit form is entered, and subsidy is always sent as "0".
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("ownerId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("ownerName", mUserName);
        params.put("stationId", SharePrefsUtil.getInstance().getString("sp_station_id"));
        params.put("subsidy", "0");
        params.put("carNum", carNum) ;
        params.put("carColor", carColor) ;
        params.put("carDisplacement", carDisplacement) ;
        params.put("carModel", carModel) ;
        params.put("carType", carType) ;

        // Sends the four files and the text params to the save endpoint in one mixed request; the
        // number 34 is passed through to postMixedData unchanged.
        VolleyUtils.postMixedData(getContext(),
            HttpUrls.CAR_FILING_SAVE_BASE_INFO,
            types, filePaths, params,
            34,
            new VolleyUtils.OnDownDataCompletedListener() {
                @Override
                public void onResponse(String tag, int status, String data) {
                    // Dismissed before parsing, so the spinner closes whatever the body contains.
                    mLoadingDialog.dismiss();
                    Log.e("adw", "结果：" + data);
                    //发送通知
                    EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.REFRESH_CAR_FILING_RECORD,"carFiling"));

                    // Parses the body into CarFilingBaseInfoBean. Only result true shows the saved
                    // dialog, whose confirm callback finishes the activity and whose cancel
                    // callback does nothing.
                    CarFilingBaseInfoBean baseInfoBean = new Gson().fromJson(data,
                        CarFilingBaseInfoBean.class);
                    if (baseInfoBean.result){
                        DialogUtil.showDialog(getContext(),"已保存",
                                "继续上传保险单信息", "确定", null, false,
                                new DialogUtil.DialogUtilListener() {
                                    @Override
                                    public void confirmClick() {
                                        getActivity().finish();
                                    }

                                    @Override
                                    public void cancelClick() {
                                    }

                                });
                    }
                }

                // Failure only logs and closes the spinner, and the form keeps its contents so the
                // user can tap commit again.
                @Override
                public void onFailure(String tag, int status, String message) {
                    Log.e("adw", "结果：" + message);
                    mLoadingDialog.dismiss();
                }
            });
    }



    /**
     * Sets the header title and the edit label, then picks the mode from the "item" argument: a
     * null bean gives the empty form and a bean gives the read-only view.
     */
    private void initDataView(){
        mHeaderTvTitle.setText("私车公用备案");
        mHeaderTvSave.setText("编辑");
        CarFilingBaseDataBean detailBean = (CarFilingBaseDataBean) getArguments().getSerializable("item");
        // New filing: the owner name is taken from preferences, all four overlays start hidden,
        // and the fragment registers for pick results.
        if (detailBean == null) {
            //显示填写内容界面
            mUserId = SharePrefsUtil.getInstance().getString("sp_id");
            mUserName = SharePrefsUtil.getInstance().getString("sp_user_name");
            mCarFilingTvName.setText(mUserName);
            mHeaderRvDriverLicenseFront.setVisibility(View.GONE);
            mHeaderRvDriverLicenseBack.setVisibility(View.GONE);
            mHeaderRvDrivingLicenseFront.setVisibility(View.GONE);
            mCarFilingRvDrivingLicenseBack.setVisibility(View.GONE);
            if (getActivity() instanceof HostFragmentActivity) {
                ((HostFragmentActivity) getActivity()).setImgSelectedListener(this);
            }

            mNsvEdit.setVisibility(View.VISIBLE);
            mBaseNsv.setVisibility(View.GONE);

        }else {
            mNsvEdit.setVisibility(View.GONE);
            mBaseNsv.setVisibility(View.VISIBLE);
            setCarFilingData(detailBean);
        }
    }

    /**
     * Shows only the first entry of data, so the list must hold at least one item or get(0) throws
     * IndexOutOfBoundsException.
     */
    private void setCarFilingData(CarFilingBaseDataBean filingBean) {
        //查看数据
        CarFilingBaseDataBean.DataBean data = filingBean.data.get(0);
        mTvName.setText(data.ownerName);
        mTvBrand.setText(data.carModel);
        mTvColor.setText(data.carColor);
        mTvDisplacement.setText(data.carDisplacement);
        mTvLevel.setText(data.carType);
        mTvNumber.setText(data.carNum);
        // Each image URL is the base URL followed directly by the stored relative path with no
        // separator added, then loaded with a corner radius of 10.
        mDriverFront = Constants.getBaseUrl(false) + data.driveCertificateJust;
        ImageUtil.loadUrlWithRadius(getContext(), mDriverFront, mIvDriverFront, Constants.IMAGE_CIRCLE, 10.0F);
        mDriverBack = Constants.getBaseUrl(false) + data.driveCertificateBack;
        ImageUtil.loadUrlWithRadius(getContext(), mDriverBack, mIvDriverBack, Constants.IMAGE_CIRCLE, 10.0F);

        mDrivingFront = Constants.getBaseUrl(false) + data.travelCertificateJust;
        ImageUtil.loadUrlWithRadius(getContext(), mDrivingFront, mIvDrivingFront, Constants.IMAGE_CIRCLE, 10.0F);
        mDrivingBack = Constants.getBaseUrl(false) + data.travelCertificateBack;
        ImageUtil.loadUrlWithRadius(getContext(), mDrivingBack, mIvDrivingBack, Constants.IMAGE_CIRCLE, 10.0F);
      }

    /**
     * Receives the picker's result for the slot chosen in showImgSelector.
     */
    @Override
    public void onImgSelectedListener(PictureCommonFragment.SelectorResult result) {
        // Restores the translucent status bar on every call, including a null result, before
        // anything else.
        ImmersiveManager.translucentStatusBar(getActivity(), true);
        if (result == null){
            return;
        }

        // On RESULT_OK the list holds at most one item, because the picker was built with
        // setMaxSelectNum(1).
        if (result.mResultCode == Activity.RESULT_OK) {
            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.mResultData);
            for (LocalMedia media : selectList) {
                // A width or height of 0 means the picker did not record the size, so it is read
                // from the file, using the image or video reader according to the MIME type.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(getContext(), media.getPath());
                        media.setWidth(imageExtraInfo.getWidth());
                        media.setHeight(imageExtraInfo.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                        media.setWidth(videoExtraInfo.getWidth());
                        media.setHeight(videoExtraInfo.getHeight());
                    }
                }

                Log.i(TAG, "文件名: " + media.getFileName());
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "绝对路径:" + media.getRealPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "沙盒路径:" + media.getSandboxPath());
                Log.i(TAG, "原始宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "裁剪宽高: " + media.getCropImageWidth() + "x" + media.getCropImageHeight());
                Log.i(TAG, "文件大小: " + media.getSize());

                // Path priority is crop, then compressed, then real path. For example, with
                // compress path "/c.jpg" and cut path "/k.jpg" the result is "/k.jpg"; with no
                // compress or cut path it is the real path.
                String path1 = media.getCompressPath();
                if (TextUtils.isEmpty(path1)){
                    path1 = media.getRealPath();
                }
                String path2 = media.getCutPath();
                if (!TextUtils.isEmpty(path2)){
                    path1 = path2;
                }

                // decodeFile loads the whole file for the preview and returns null if it cannot
                // decode it, which leaves the slot image empty while the path is still stored.
                String finalPath = path1;
                // Routes the file to the slot whose label mCurrentFileType holds; only the four
                // labels are ever assigned to it, so one branch always matches.
                if (mCurrentFileType.equals(DRIVER_FRONT)) {
                    mDriverFrontPath = finalPath;
                    mCarFilingIvDriverFront.setImageBitmap(BitmapFactory.decodeFile(finalPath));
                } else if (mCurrentFileType.equals(DRIVER_BACK)){
                    mDriverBackPath = finalPath;
                    mCarFilingIvDriverBack.setImageBitmap(BitmapFactory.decodeFile(finalPath));
                }else if (mCurrentFileType.equals(DRIVING_FRONT)){
                    mDrivingFrontPath = finalPath;
                    mCarFilingIvDrivingFront.setImageBitmap(BitmapFactory.decodeFile(finalPath));
                }else if (mCurrentFileType.equals(DRIVING_BACK)){
                    mDrivingBackPath = finalPath;
                    mCarFilingIvDrivingBack.setImageBitmap(BitmapFactory.decodeFile(finalPath));
                }

            }

        }else if (result.mResultCode == Activity.RESULT_CANCELED) {
            // A cancel only logs and re-applies the translucent status bar, leaving every stored
            // path unchanged.
            Log.i(TAG, "onSelectFinish PictureSelector Cancel");
            ImmersiveManager.translucentStatusBar(getActivity(), true);
        }
    }

    /**
     * Connects the picker's crop step to UCrop: it builds the options, passes the source,
     * destination and data-source list, supplies Glide-based loaders, and starts UCrop with the
     * picker's request code so the result returns to the picker fragment.
     */
    private class ImageFileCropEngine implements CropFileEngine {

        @Override
        public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
            UCrop.Options options = buildOptions();
            UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
            uCrop.withOptions(options);
            uCrop.setImageEngine(new UCropImageEngine() {
                @Override
                public void loadImage(Context context, String url, ImageView imageView) {
                    // Skips the load when ImageLoaderUtils.assertValidRequest rejects the context.
                    if (!ImageLoaderUtils.assertValidRequest(context)) {
                        return;
                    }
                    // Thumbnails are loaded at a fixed 180 by 180 pixels.
                    Glide.with(context).load(url).override(180, 180).into(imageView);
                }

                @Override
                public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                    // Loads a bitmap within UCrop's size bounds and hands it to the callback.
                    // onLoadCleared reports null, so the callback gets an answer in both cases,
                    // and a null callback is skipped.
                    Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (call != null) {
                                call.onCall(resource);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (call != null) {
                                call.onCall(null);
                            }
                        }
                    });
                }
            });
            // requireActivity throws if the picker fragment is no longer attached.
            uCrop.start(fragment.requireActivity(), fragment, requestCode);
        }
    }

    /**
     * Crop settings: bottom controls hidden, free-style crop with frame and grid, circular dimmed
     * layer, 3:2 ratio, output to the sandbox folder, and scale up to 100. The colours come from
     * selectorStyle when its status bar colour is non-zero, and otherwise from the grey and white
     * resources.
     */
    private UCrop.Options buildOptions() {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropFrame(true);
        options.setShowCropGrid(true);
        options.setCircleDimmedLayer(true);
        options.withAspectRatio(aspect_ratio_x, aspect_ratio_y);
        options.setCropOutputPathDir(getSandboxPath());
        options.isCropDragSmoothToCenter(false);
        options.isForbidCropGifWebp(false);
        options.isForbidSkipMultipleCrop(false);
        options.setMaxScaleMultiplier(100);
        if (selectorStyle != null && selectorStyle.getSelectMainStyle().getStatusBarColor() != 0) {
            SelectMainStyle mainStyle = selectorStyle.getSelectMainStyle();
            boolean isDarkStatusBarBlack = mainStyle.isDarkStatusBarBlack();
            int statusBarColor = mainStyle.getStatusBarColor();
            options.isDarkStatusBarBlack(isDarkStatusBarBlack);
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor);
                options.setToolbarColor(statusBarColor);
            } else {
                options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));
                options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));
            }
            TitleBarStyle titleBarStyle = selectorStyle.getTitleBarStyle();
            // The toolbar icon and text colour follow the style's title colour when it is valid,
            // and otherwise use white.
            if (StyleUtils.checkStyleValidity(titleBarStyle.getTitleTextColor())) {
                options.setToolbarWidgetColor(titleBarStyle.getTitleTextColor());
            } else {
                options.setToolbarWidgetColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));
            }
        } else {
            options.setStatusBarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));
            options.setToolbarColor(ContextCompat.getColor(getContext(), R.color.ps_color_grey));
            options.setToolbarWidgetColor(ContextCompat.getColor(getContext(), R.color.ps_color_white));
        }
        return options;
    }

    /**
     * Builds a "Sandbox" folder under the app's external files directory and creates it on first
     * use. Repeated calls return the same folder without recreating it.
     */
    private String getSandboxPath() {
        File externalFilesDir = getContext().getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // Ends with File.separator, so the value is a directory prefix that UCrop writes the
        // cropped file into.
        return customFile.getAbsolutePath() + File.separator;
    }

}

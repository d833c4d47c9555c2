/*
 * Lets the user create a new service station or edit an existing one, and the station passed in
 * the arguments decides which. When a station is present, the form is prefilled and the edit
 * endpoint is chosen. Taps on the locate view run a one-shot location fix that fills the address
 * field and the coordinates mLat and mLng. The picture grid holds at most one image, picked
 * through the picture selector. On commit, the form, the coordinates and the image are posted as
 * one multipart request, and a successful result closes the host activity.
 */
package com.valritra.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.valritra.app.R;
import com.valritra.app.adapter.GridImageAdapter;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//服务站点新增、编辑
public class CenterEditFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.center_ed_name)
    EditText mCenterEdName;
    @BindView(R.id.center_ed_manager)
    EditText mCenterEdManager;
    @BindView(R.id.center_ed_tel)
    EditText mCenterEdTel;
    @BindView(R.id.center_ed_location)
    EditText mCenterEdLocation;
    @BindView(R.id.center_ed_floorage)
    EditText mCenterEdFloorage;
    @BindView(R.id.center_ed_nature)
    EditText mCenterEdNature;
    @BindView(R.id.center_tv_locate)
    TextView mCenterTvLocate;
    @BindView(R.id.center_ed_remark)
    EditText mCenterEdRemark;
    @BindView(R.id.center_rv_picture)
    RecyclerView mCenterRvPicture;

    /**
     * Kept across view recreation, so onCreateView inflates and fills the form only once.
     */
    private View mRootView;
    private AlertLoadingDialog mLoadingDialog;
    private Gson mGson = new Gson();
    private GridImageAdapter mAdapter;
    private LocationClient mLocationClient;
    /**
     * Null in add mode; when present it also adds STATION_ID to the upload and selects the edit
     * URL.
     */
    private ServiceCenterBean.StationListBean mStation;
    /**
     * Coordinates start at 0.0, are taken from the station when editing, and are replaced by each
     * successful location fix; they are sent as text.
     */
    private double mLat;
    private double mLng;

    /**
     * 新增时 id 为"站点新增"、bean 为 null；编辑时为站点 id 和站点数据
     */
    public static CenterEditFragment newInstance(String id, ServiceCenterBean.StationListBean bean) {
        // Only the serializable station is read back, in initDataView; the id is stored under its
        // own key.
        Bundle args = new Bundle();
        args.putString("sp_station_id", id);
        args.putSerializable("item", bean);
        CenterEditFragment fragment = new CenterEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_center_edit, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            // A view can have only one parent, so the cached root is detached from its previous
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initDataView() {
        mStation = (ServiceCenterBean.StationListBean) getArguments().getSerializable("item");
        mAdapter = new GridImageAdapter(getContext(), new ArrayList<>());
        // With one image allowed, the upload loop adds at most one file.
        mAdapter.setSelectMax(1);
        mCenterRvPicture.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mCenterRvPicture.setAdapter(mAdapter);
        // Tapping an existing image does nothing; only the add tile opens the selector.
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void openPicture() {
                selectPicture();
            }
        });
        // Add mode stops after setting the title, leaving the fields empty and the coordinates at
        // 0.0.
        if (mStation == null) {
            mHeaderTvTitle.setText("新增站点");
            return;
        }
        mHeaderTvTitle.setText("编辑站点");
        // The name field is filled from STATION_ADDRESS and uploadData sends it back under that
        // key; the address field maps to YLZIDUAN2.
        mCenterEdName.setText(mStation.STATION_ADDRESS);
        mCenterEdManager.setText(mStation.FUNCTIONARY);
        mCenterEdTel.setText(mStation.TELEPHONE);
        mCenterEdLocation.setText(mStation.YLZIDUAN2);
        mCenterEdFloorage.setText(mStation.FLOORAGE);
        mCenterEdNature.setText(mStation.NATURE);
        mCenterEdRemark.setText(mStation.REMARK);
        mLat = mStation.lat;
        mLng = mStation.lng;
    }

    /**
     * 选择站点图片
     */
    private void selectPicture() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(PictureSelectorManage.getCompressEngine())
                .setMaxSelectNum(mAdapter.getSelectMax())
                .setSelectedData(mAdapter.getData())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mAdapter.getData().clear();
                        mAdapter.getData().addAll(result);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 定位一次，填入站点地址和坐标
     */
    private void locate() {
        // The client and its listener are created once and reused, so repeated taps only restart
        // it.
        if (mLocationClient == null) {
            LocationClientOption option = new LocationClientOption();
            // Requests latitude and longitude in the bd09ll coordinate type; setIsNeedAddress is
            // what lets getAddrStr return text.
            option.setCoorType("bd09ll");
            option.setIsNeedAddress(true);
            option.setOpenGps(true);
            mLocationClient = new LocationClient(getContext());
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // Stopping on the first callback makes each tap produce a single fix.
                    mLocationClient.stop();
                    // The field is null once the views are unbound. A fix without an address
                    // leaves the earlier coordinates and text unchanged.
                    if (mCenterEdLocation == null || TextUtils.isEmpty(bdLocation.getAddrStr())) {
                        return;
                    }
                    mLat = bdLocation.getLatitude();
                    mLng = bdLocation.getLongitude();
                    mCenterEdLocation.setText(bdLocation.getAddrStr());
                }
            });
        }
        mLocationClient.start();
    }

    /**
     * 提交站点信息
     */
    private void uploadData() {
        // Only the name and the address are required. The other fields may be empty and are sent
        // as typed, without trimming.
        String name = mCenterEdName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入站点名称");
            return;
        }
        String location = mCenterEdLocation.getText().toString().trim();
        if (TextUtils.isEmpty(location)) {
            showMsg("请输入站点地址");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        if (mStation != null) {
            params.put("STATION_ID", mStation.STATION_ID);
        }
        params.put("STATION_ADDRESS", name);
        params.put("FUNCTIONARY", mCenterEdManager.getText().toString());
        params.put("TELEPHONE", mCenterEdTel.getText().toString());
        params.put("YLZIDUAN2", location);
        params.put("FLOORAGE", mCenterEdFloorage.getText().toString());
        params.put("NATURE", mCenterEdNature.getText().toString());
        params.put("REMARK", mCenterEdRemark.getText().toString());
        params.put("lat", "" + mLat);
        params.put("lng", "" + mLng);
        List<String> keys = new ArrayList<>();
        List<File> files = new ArrayList<>();
        // Each image becomes one part named filePicture, so keys and files stay the same length.
        // The compressed file is sent when compression produced a path; otherwise the original is
        // sent.
        for (LocalMedia media : mAdapter.getData()) {
            String path = media.getCompressPath();
            files.add(new File(TextUtils.isEmpty(path) ? media.getRealPath() : path));
            keys.add("filePicture");
        }
        // The dialog cannot be cancelled, so it stays up until one of the two callbacks dismisses
        // it.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        mLoadingDialog.show();
        String url = mStation == null ? HttpUrls.CENTER_ADD : HttpUrls.CENTER_EDIT;
        VolleyUtils.postMixedData(getContext(), url, keys, files, params, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String response) {
                mLoadingDialog.dismiss();
                try {
                    // A response that does not parse lands in the catch, which shows a generic
                    // message.
                    SimpleResultBean bean = mGson.fromJson(response, SimpleResultBean.class);
                    showMsg(bean.msg);
                    // On a false result the message is shown and the form stays open for another
                    // try.
                    if (bean.result) {
                        getActivity().finish();
                    }
                } catch (Exception e) {
                    showMsg("数据异常请联系技术员");
                }
            }

            @Override
            public void onFailure(String url, int code, String error) {
                mLoadingDialog.dismiss();
                showMsg(error);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a fix that is still pending when the fragment is destroyed.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    /**
     * Tapping the picture list itself also opens the selector, the same as the add tile.
     */
    @OnClick({R.id.center_tv_locate, R.id.center_rv_picture, R.id.header_ll_back, R.id.center_tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.center_tv_locate:
                locate();
                break;
            case R.id.center_rv_picture:
                selectPicture();
                break;
            case R.id.center_tv_upload:
                uploadData();
                break;
        }
    }
}

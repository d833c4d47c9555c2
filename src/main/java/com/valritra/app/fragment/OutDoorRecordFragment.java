/*
 * Records a field trip as one text record: the start place from the latest location fix, an
 * optional arrival place, odometer readings, an optional note on unrecorded distance, and up to
 * three photos per leg. A Baidu LocationClient, started while the view is built, keeps
 * mCurrentAddress and mCurrentCoordinate current. The start button and the end checkbox copy those
 * values into labels, so neither works before a fix with an address arrives. uploadData reads the
 * labels and fields, builds the content text and positions string, attaches both photo grids and
 * posts everything as multipart data. Success posts a refresh event and closes the activity;
 * onDestroy stops location updates.
 */
package com.valritra.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.valritra.app.bean.DataCollectionAddBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 外勤行程记录：出发地、到达地、里程表读数和照片，作为外出记录上传
 */
public class OutDoorRecordFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.outdoor_record_tv_start_location)
    TextView mOutdoorRecordTvStartLocation;
    @BindView(R.id.outdoor_record_tv_start_coordinate)
    TextView mOutdoorRecordTvStartCoordinate;
    @BindView(R.id.outdoor_record_tv_end_location)
    TextView mOutdoorRecordTvEndLocation;
    @BindView(R.id.outdoor_record_tv_end_coordinate)
    TextView mOutdoorRecordTvEndCoordinate;
    @BindView(R.id.outdoor_record_tv_start)
    TextView mOutdoorRecordTvStart;
    /**
     * Checking it fills and shows the arrival block and makes uploadData require an end reading;
     * unchecking only hides the block.
     */
    @BindView(R.id.outdoor_record_cb_end)
    CheckBox mOutdoorRecordCbEnd;
    @BindView(R.id.outdoor_record_tv_commit)
    TextView mOutdoorRecordTvCommit;
    @BindView(R.id.outdoor_record_ed_content)
    EditText mOutdoorRecordEdContent;
    /**
     * Hidden at start and shown only once the end checkbox is checked while a location is known.
     */
    @BindView(R.id.outdoor_record_ll_end_location)
    LinearLayout mOutdoorRecordLLEnd;
    @BindView(R.id.outdoor_record_ed_start_kilometers)
    EditText mOutdoorRecordEdStartKilometers;
    @BindView(R.id.outdoor_record_tv_start_kilometers)
    TextView mOutdoorRecordTvStartKilometers;
    @BindView(R.id.outdoor_record_ed_end_kilometers)
    EditText mOutdoorRecordEdEndKilometers;
    /**
     * Parsed only when mOutdoorRecordCbMissKilometers is checked.
     */
    @BindView(R.id.outdoor_record_ed_miss_kilometers)
    EditText mOutdoorRecordEdMissKilometers;
    /**
     * When checked, the upload requires a numeric missing distance and a non-empty remark, and
     * appends both to the record.
     */
    @BindView(R.id.outdoor_record_cb_miss_kilometers)
    CheckBox mOutdoorRecordCbMissKilometers;
    @BindView(R.id.outdoor_record_rv_start)
    RecyclerView mOutdoorRecordRvStart;
    @BindView(R.id.outdoor_record_rv_end)
    RecyclerView mOutdoorRecordRvEnd;
    @BindView(R.id.outdoor_record_ed_miss_remark)
    EditText mOutdoorRecordEdRemark;

    /**
     * Inflated once and then reused, so the bindings, adapters and location client created in
     * initDataView outlive view re-creation.
     */
    private View mRootView;
    private AlertLoadingDialog mLoadingDialog;
    private Gson mGson = new Gson();
    /**
     * Each grid has its own adapter; the upload sends the start photos first, then the end photos.
     */
    private GridImageAdapter mStartAdapter;
    private GridImageAdapter mEndAdapter;
    /**
     * Created and started in initLocation, stopped in onDestroy.
     */
    private LocationClient mLocationClient;
    /**
     * 最近一次定位结果，未定位时为 null
     */
    private String mCurrentAddress;
    /**
     * Longitude and latitude joined by a comma, written right after mCurrentAddress in the
     * location listener.
     */
    private String mCurrentCoordinate;

    /**
     * The station id travels in the arguments under sp_station_id and is sent as serviceCentre on
     * upload.
     */
    public static OutDoorRecordFragment newInstance(String stationId) {
        Bundle args = new Bundle();
        args.putString("sp_station_id", stationId);
        OutDoorRecordFragment fragment = new OutDoorRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first call inflates, binds and initialises. Later calls return the same view after
        // detaching it from its old parent, because a view attached to one parent cannot be added
        // to another.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_outdoor_record, container, false);
            ButterKnife.bind(this, mRootView);
            initDataView();
        } else {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        // The layout is built in onCreateView, so this hook returns no view.
        return null;
    }

    private void initDataView() {
        mHeaderTvTitle.setText("外勤行程记录");
        // The arrival block stays hidden until the end checkbox is checked while a location is
        // available.
        mOutdoorRecordLLEnd.setVisibility(View.GONE);
        mStartAdapter = initPictureAdapter(mOutdoorRecordRvStart);
        mEndAdapter = initPictureAdapter(mOutdoorRecordRvEnd);
        initLocation();
    }

    /**
     * Builds a four-column grid capped at three images. Its openPicture callback opens the picker
     * for this same adapter, so each grid edits only its own list.
     */
    private GridImageAdapter initPictureAdapter(RecyclerView recyclerView) {
        GridImageAdapter adapter = new GridImageAdapter(getContext(), new ArrayList<>());
        adapter.setSelectMax(3);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
            }

            @Override
            public void openPicture() {
                selectPicture(adapter);
            }
        });
        return adapter;
    }

    /**
     * 拍摄或选择里程表照片
     */
    private void selectPicture(GridImageAdapter adapter) {
        // The picker opens with the adapter's current list already selected and cannot exceed the
        // adapter's cap, so its result is the whole new selection.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(PictureSelectorManage.getCompressEngine())
                .setMaxSelectNum(adapter.getSelectMax())
                .setSelectedData(adapter.getData())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The result replaces the list instead of being appended to it, so items
                        // chosen earlier do not appear twice; they were already passed in as
                        // selected.
                        adapter.getData().clear();
                        adapter.getData().addAll(result);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Requests high-accuracy fixes using GPS, in bd09ll coordinates, repeating every 5000 ms.
     * Address lookup is turned on so that getAddrStr has text for the listener to keep.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setScanSpan(5000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        mLocationClient = new LocationClient(getContext());
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Fixes without an address are dropped. The previous address and coordinate stay
                // in place, or stay null before the first usable fix.
                if (TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    return;
                }
                mCurrentAddress = bdLocation.getAddrStr();
                // Example: longitude 116.4 and latitude 39.9 give "116.4,39.9".
                mCurrentCoordinate = bdLocation.getLongitude() + "," + bdLocation.getLatitude();
            }
        });
        mLocationClient.start();
    }

    /**
     * 上传外勤行程
     */
    private void uploadData() {
        // Checks run in order: purpose text, then a recorded start place, then the numbers. Any
        // failure shows a message and sends nothing.
        String content = mOutdoorRecordEdContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMsg("请输入外勤事由");
            return;
        }
        // This label is empty until the start button has copied a location into it.
        String startLocation = mOutdoorRecordTvStartLocation.getText().toString();
        if (TextUtils.isEmpty(startLocation)) {
            showMsg("请先记录出发地");
            return;
        }
        StringBuilder record = new StringBuilder(content);
        // Holds only the start place unless the arrival is checked; then it becomes "start - end".
        String positions = startLocation;
        // All parsing sits in one try block, so an empty or non-numeric start, end or missing
        // reading ends in the single number error.
        try {
            // The start reading is required even when no arrival is recorded. It is appended as a
            // double, so 120 prints as 120.0.
            double startKm = Double.parseDouble(mOutdoorRecordEdStartKilometers.getText().toString());
            record.append("\n出发：").append(startLocation).append("（").append(mOutdoorRecordTvStartCoordinate.getText())
                    .append("），里程表").append(startKm).append("公里");
            if (mOutdoorRecordCbEnd.isChecked()) {
                double endKm = Double.parseDouble(mOutdoorRecordEdEndKilometers.getText().toString());
                // Example: a start of 120.5 and an end of 118 are rejected. Equal readings pass
                // and give a trip of 0.0.
                if (endKm < startKm) {
                    showMsg("到达里程不能小于出发里程");
                    return;
                }
                String endLocation = mOutdoorRecordTvEndLocation.getText().toString();
                positions = startLocation + " - " + endLocation;
                // The distance is computed with BigDecimal.valueOf on both readings, so a start of
                // 0.1 and an end of 0.3 print as 0.2 rather than the double result
                // 0.19999999999999998.
                record.append("\n到达：").append(endLocation).append("（").append(mOutdoorRecordTvEndCoordinate.getText())
                        .append("），里程表").append(endKm).append("公里，行程")
                        .append(BigDecimal.valueOf(endKm).subtract(BigDecimal.valueOf(startKm)).toPlainString()).append("公里");
            }
            if (mOutdoorRecordCbMissKilometers.isChecked()) {
                // The missing distance is parsed before the remark is checked, so a bad number
                // reports the number error even when the remark is also empty.
                double missKm = Double.parseDouble(mOutdoorRecordEdMissKilometers.getText().toString());
                String remark = mOutdoorRecordEdRemark.getText().toString().trim();
                if (TextUtils.isEmpty(remark)) {
                    showMsg("请填写漏记里程说明");
                    return;
                }
                record.append("\n漏记里程").append(missKm).append("公里：").append(remark);
            }
        } catch (NumberFormatException e) {
            showMsg("请输入正确的里程数");
            return;
        }
        // Both grids are merged, start photos first. Every file goes under the same key
        // filePicture, so keys and files stay paired by index.
        List<String> keys = new ArrayList<>();
        List<File> files = new ArrayList<>();
        List<LocalMedia> medias = new ArrayList<>(mStartAdapter.getData());
        medias.addAll(mEndAdapter.getData());
        for (LocalMedia media : medias) {
            // The compressed file is used when compression produced a path; otherwise the original
            // file is sent.
            String path = media.getCompressPath();
            files.add(new File(TextUtils.isEmpty(path) ? media.getRealPath() : path));
            keys.add("filePicture");
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("serviceCentre", getArguments().getString("sp_station_id"));
        params.put("elderlyName", "");
        params.put("content", record.toString());
        params.put("positions", positions);
        // A non-cancellable dialog blocks further input until either callback dismisses it.
        mLoadingDialog = new AlertLoadingDialog(getContext());
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        mLoadingDialog.show();
        VolleyUtils.postMixedData(getContext(), HttpUrls.DATA_COLLECTION_ADD, keys, files, params, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int code, String response) {
                mLoadingDialog.dismiss();
                try {
                    // Malformed JSON or a null bean falls into the catch and shows the generic
                    // error.
                    DataCollectionAddBean bean = mGson.fromJson(response, DataCollectionAddBean.class);
                    showMsg(bean.msg);
                    // Only a successful result refreshes the daily record list and closes the
                    // page. Otherwise the form stays filled for another try.
                    if (bean.result) {
                        EventBus.getDefault().post(new RefreshRecordEvent(EventBusConfig.REFRESH_DAILY_RECORD_LIST, "外勤行程"));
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
        // Stopping ends the repeating location requests started in initLocation.
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }

    @OnClick({R.id.outdoor_record_tv_start, R.id.outdoor_record_cb_end, R.id.outdoor_record_tv_commit, R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            case R.id.outdoor_record_tv_start:
                //以当前位置作为出发地
                if (mCurrentAddress == null) {
                    showMsg("正在定位，请稍后");
                    return;
                }
                mOutdoorRecordTvStartLocation.setText(mCurrentAddress);
                mOutdoorRecordTvStartCoordinate.setText(mCurrentCoordinate);
                break;
            case R.id.outdoor_record_cb_end:
                //勾选到达时以当前位置作为到达地
                if (!mOutdoorRecordCbEnd.isChecked()) {
                    mOutdoorRecordLLEnd.setVisibility(View.GONE);
                    return;
                }
                if (mCurrentAddress == null) {
                    // Reverts the toggle so the checkbox does not stay checked without an arrival
                    // place.
                    mOutdoorRecordCbEnd.setChecked(false);
                    showMsg("正在定位，请稍后");
                    return;
                }
                mOutdoorRecordTvEndLocation.setText(mCurrentAddress);
                mOutdoorRecordTvEndCoordinate.setText(mCurrentCoordinate);
                mOutdoorRecordLLEnd.setVisibility(View.VISIBLE);
                break;
            case R.id.outdoor_record_tv_commit:
                uploadData();
                break;
        }
    }
}

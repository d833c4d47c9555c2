/*
 * Lets the user write a life record with optional pictures and the device's current address, then
 * uploads it as one multipart request. initView decides whose record it is, seeds the picture grid
 * with an add cell at index 0 and starts location updates. Picking a picture appends it to
 * mImageList after that cell, and delete removes an entry by position. publish sends the text,
 * both user identities, the address and every list entry from index 1 on as files. On success it
 * posts a refresh event and closes the screen, and onDestroy stops the location client that
 * initLocation started.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.valritra.app.R;
import com.valritra.app.adapter.DataCollectionAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.DataCollectionImageBean;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.CheckBoxView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 发布生活记录（文字、图片、位置）。带 age_id/sp_user_name 时记到该长者名下，否则记到自己名下
 */
public class PublishDailyLiveActivity extends BaseActivity implements DataCollectionAdapter.MyClickListener {

    @BindView(R.id.header_tv_save)
    TextView mAddDailyTvAddRecord;
    @BindView(R.id.header_tv_title)
    TextView mAddDailyTvTitle;
    @BindView(R.id.add_daily_ed_content)
    EditText mAddDailyEdContent;
    @BindView(R.id.add_daily_rv_file)
    RecyclerView mAddDailyRvFile;
    @BindView(R.id.add_daily_tv_address)
    TextView mTvLocation;
    @BindView(R.id.add_daily_cb)
    CheckBoxView mAddDailyCb;

    /**
     * onActivityResult only handles results that come back with this request code, so it must
     * match the one passed in add.
     */
    private static final int REQUEST_PICK_IMAGE = 11101;  // 打开相册
    /**
     * Alias of this, set in initView and passed wherever a Context or the grid's click listener is
     * needed.
     */
    private PublishDailyLiveActivity mSelf;
    /**
     * The user the record is filed under; the id and name come from the intent, or both from
     * preferences when the id extra is absent.
     */
    private String mTargetId;
    private String mTargetName;
    /**
     * Last address reported by the location callback; it stays null until the first fix, and
     * publish only sends it when it is non-null.
     */
    private String mCurrentAddress;
    /**
     * Mirrors the checkbox and defaults to false; it only decides the positionFlag value, not
     * whether the address is sent.
     */
    private boolean mShowPosition;
    private LocationClient mLocationClient;
    private DataCollectionAdapter mAdapter;
    /**
     * Index 0 holds the placeholder added in initView and picked pictures follow it, which is why
     * publish starts reading at 1.
     */
    private List<DataCollectionImageBean> mImageList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_daily_live);
        // Binding has to happen before initView, because initView uses the @BindView fields and
        // would otherwise see null views.
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mSelf = this;
        mTargetId = getIntent().getStringExtra("age_id");
        mTargetName = getIntent().getStringExtra("sp_user_name");
        // The name is read from the intent only when age_id is present, so an age_id without
        // sp_user_name leaves the name null.
        if (mTargetId == null) {
            mTargetId = SharePrefsUtil.getInstance().getString("sp_id");
            mTargetName = SharePrefsUtil.getInstance().getString("sp_user_name");
        }
        mAddDailyTvTitle.setText("发布生活记录");
        mAddDailyTvAddRecord.setText("发布");
        // 第一项 path 为空，即加号
        mImageList.add(new DataCollectionImageBean(0, null, null));
        mAdapter = new DataCollectionAdapter(R.layout.adapter_data_collection_item, mImageList);
        // Three columns, so four pictures plus the add cell fill one full row and part of a
        // second.
        mAddDailyRvFile.setLayoutManager(new GridLayoutManager(mSelf, 3));
        mAddDailyRvFile.setAdapter(mAdapter);
        mAdapter.setMyClickListener(mSelf);
        mAddDailyCb.setOnCheckedChangeListener(new CheckBoxView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CheckBoxView buttonView, boolean isChecked) {
                mShowPosition = isChecked;
            }
        });
        initLocation();
    }

    private void initLocation() {
        // Address lookup must be switched on, or getAddrStr in the callback has no street address
        // to return.
        LocationClientOption option = new LocationClientOption();
        option.setIsNeedAddress(true);
        mLocationClient = new LocationClient(mSelf);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Each callback replaces both the stored address and the text shown, so publish
                // sends whatever arrived last.
                mCurrentAddress = bdLocation.getAddrStr();
                mTvLocation.setText(mCurrentAddress);
            }
        });
        mLocationClient.start();
    }

    /**
     * The header save text and the bottom button both lead to publish; tapping the grid itself
     * opens the picker.
     */
    @OnClick({R.id.header_tv_save, R.id.add_daily_rv_file, R.id.add_daily_bt, R.id.header_ll_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.add_daily_rv_file:
                add();
                break;
            case R.id.header_tv_save:
            case R.id.add_daily_bt:
                publish();
                break;
        }
    }

    private void publish() {
        // Trimming first means input made only of spaces counts as empty and is refused before any
        // request is built.
        String content = mAddDailyEdContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMsg("请输入内容");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("recordUserId", mTargetId);
        params.put("recordUserName", mTargetName);
        params.put("upUserId", SharePrefsUtil.getInstance().getString("sp_id"));
        params.put("upUserName", SharePrefsUtil.getInstance().getString("sp_user_name"));
        params.put("content", content);
        // The flag is sent as "1" or "0" on its own; the position entry below is added whenever an
        // address is known, whatever the flag says.
        params.put("positionFlag", mShowPosition ? "1" : "0");
        if (mCurrentAddress != null) {
            params.put("position", mCurrentAddress);
        }
        // 跳过第 0 项加号，每张图片都用 filePicture
        List<String> fileKeys = new ArrayList<>();
        List<File> files = new ArrayList<>();
        // Every picture is sent under the same key filePicture; for example a list of the add cell
        // plus two pictures has size 3, so i runs 1 and 2 and two key/file pairs are sent.
        for (int i = 1; i < mImageList.size(); i++) {
            fileKeys.add("filePicture");
            files.add(new File(mImageList.get(i).path));
        }
        // Not cancelable, so the user cannot act on the screen again until one of the two
        // callbacks dismisses it.
        final AlertLoadingDialog loadingDialog = new AlertLoadingDialog(mSelf);
        loadingDialog.builder().setCancelable(false).setMsg("上传中");
        loadingDialog.show();
        VolleyUtils.postMixedData(mSelf, HttpUrls.PUBLISH_DAILY_LIFE, fileKeys, files, params, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                loadingDialog.dismiss();
                // Gson returns null for an empty body, which the null checks below turn into a
                // generic failure message.
                SimpleResultBean bean = new Gson().fromJson(response, SimpleResultBean.class);
                if (bean != null && bean.result) {
                    // 生活列表和长者档案收到后重新加载
                    EventBus.getDefault().post(new RefreshDataEvent(EventBusConfig.AGED_DETAIL, "dailyLife"));
                    showMsg("发布成功");
                    finish();
                } else {
                    // A parsed response with result false shows the server's own msg text instead
                    // of the generic one.
                    showMsg(bean == null ? "发布失败，请稍后再试" : bean.msg);
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {
                // Transport errors also dismiss the dialog and keep the screen open, so the user
                // can try publishing again.
                loadingDialog.dismiss();
                showMsg(errorMsg);
            }
        });
    }

    /**
     * 打开相册选择图片
     */
    @Override
    public void add() {
        // Opens the system document picker restricted to openable image items; only a single
        // picked Uri is read in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void delete(int position) {
        // Removes by raw list index and redraws the whole grid, so the position given must count
        // the add cell at index 0.
        mImageList.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or a result without a Uri is ignored silently.
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // publish builds File objects from plain paths, so the Uri is turned into a path here;
            // a null result is refused with a message.
            String path = AppUtil.getRealPathFromUri(mSelf, data.getData());
            if (path == null) {
                showMsg("图片损坏，请重新选择");
                return;
            }
            // The first argument is the list size minus one: with only the add cell present it is
            // 0, and after one picture has been added it is 1.
            mImageList.add(new DataCollectionImageBean(mImageList.size() - 1, null, path));
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the updates started in initLocation, so the callback no longer writes into this
        // closed screen.
        mLocationClient.stop();
    }
}

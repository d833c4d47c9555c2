/*
 * Shows one home-service work order and lets a worker attach photos or a text note to its work
 * record, then end the service. On creation the screen requests the location permission and builds
 * the photo grid. It then runs a chain of three POST requests: order detail, completed-record
 * detail, and the record's media list. The second step stores mRecordId, which upload, finish and
 * the media reload all rely on, and it stays null until that step succeeds. Picked photos pass
 * through analyticalSelectResults into the grid adapter and straight on to upLoadImg, which may
 * watermark each photo and posts it with the latest location fix held in mCurrentAddress, mLat and
 * mLon.
 */
package com.valritra.app.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.luck.picture.lib.basic.IBridgeViewLifecycle;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.language.LanguageConfig;
import com.luck.picture.lib.utils.MediaUtils;
import com.valritra.app.R;
import com.valritra.app.adapter.GridImageAdapter;
import com.valritra.app.adapter.WorkRecordMediaAdapter;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.HomeOrderCompletedBean;
import com.valritra.app.bean.HomeOrderDetailBean;
import com.valritra.app.bean.HomeWorkRecordMediaBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.bean.SimpleResultBeanStringCode;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.DateUtil;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.FileUtil;
import com.valritra.app.utils.GlideEngine;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.PictureSelectorManage;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;
import com.valritra.app.view.EditTextWithDelAndClear;
import com.valritra.app.view.FullyGridLayoutManager;

import io.rong.imkit.picture.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class HomeOrderDetailActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    /**
     * One Gson instance is shared by every response parser in this class.
     */
    private Gson mGson = new Gson();
    @BindView(R.id.home_order_detail_tv_content)
    TextView mHomeOrderDetailTvContent;
    @BindView(R.id.home_order_detail_tv_preTime)
    TextView mHomeOrderDetailTvPreTime;
    @BindView(R.id.home_order_detail_tv_location)
    TextView mHomeOrderDetailTvLocation;
    @BindView(R.id.home_order_detail_tv_duration)
    TextView mHomeOrderDetailTvDuration;
    @BindView(R.id.home_order_detail_tv_startTime)
    TextView mHomeOrderDetailTvStarTime;
    @BindView(R.id.home_order_detail_ed_txt)
    EditTextWithDelAndClear mHomeOrderDetailEdTxt;
    @BindView(R.id.home_order_detail_tv_finish)
    TextView mHomeOrderDetailTvFinish;
    @BindView(R.id.home_order_detail_rv_add_img)
    RecyclerView mRecyclerView;
    @BindView(R.id.home_order_detail_rv_img)
    RecyclerView mRecyclerViewImg;
    /**
     * Comes from the "item_id" extra; it is sent as WORKORDER_ID in the first request and again as
     * sheetId with every upload.
     */
    private String mOderId;
    /**
     * Set only from the first record returned by the completed-detail request. It keys the media
     * reload, the upload and the finish request.
     */
    private String mRecordId;
    /**
     * Comes from the "age_id" extra; it is sent as userId in the first request and as userid in
     * the second.
     */
    private String mAgedId;
    private static String TAG = HomeOrderDetailActivity.class.getSimpleName();
    /**
     * Caps both the picker and the grid adapter at 9 images. The long-press drag rule compares the
     * current list size against this same value.
     */
    private int maxSelectNum = 9;
    private GridImageAdapter mAdapter;
    private HomeOrderDetailActivity mSelf;
    private ItemTouchHelper mItemTouchHelper;
    private int maxSelectVideoNum = 1;
    /**
     * The list handed to the grid adapter when it is built in initCamera.
     */
    private final List<LocalMedia> mData = new ArrayList<>();
    /**
     * Never reassigned in this class, so forSelectResult always takes the launcher branch.
     */
    private int resultMode = LAUNCHER_RESULT;
    private static final int ACTIVITY_RESULT = 1;
    private static final int CALLBACK_RESULT = 2;
    private static final int LAUNCHER_RESULT = 3;
    private GlideEngine imageEngine = GlideEngine.createGlideEngine();
    private ActivityResultLauncher<Intent> launcherResult;
    private LocationClientOption mOption;
    private LocationClient client;
    /**
     * Overwritten by the location listener on every fix and read at upload time. It is null until
     * the first fix arrives.
     */
    private String mCurrentAddress;
    private String mLon;
    private String mLat;
    /**
     * Read once from preferences in initView. While it is false, upLoadImg stamps each photo with
     * the current time before sending it.
     */
    private boolean mIsWaterMark;
    /**
     * Used as the request code (1) for the fine-location permission request, and checked again in
     * onRequestPermissionsResult.
     */
    private int WRITE_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_order_detail);
        // Binding has to come before initView, because initView and every callback it starts write
        // to the bound views.
        ButterKnife.bind(this);
        initView();
        setStatusBarTextColor(true);
    }

    private void initView() {
        mSelf = this;
        // Either starts location at once or asks for the permission; after a grant, the permission
        // result callback starts it instead.
        requestLocationPermission();//申请百度定位权限
        // Creates mAdapter, which upLoadImg reads, and registers the result launcher.
        // registerForActivityResult has to be called while the activity is still being created,
        // and calling it from onCreate meets that.
        initCamera();
        mIsWaterMark = SharePrefsUtil.getInstance().getBoolean("sp_is_WATER_MARK");
        mOderId = getIntent().getStringExtra("item_id");
        mAgedId = getIntent().getStringExtra("age_id");
        mHeaderTvTitle.setText("工作记录");
        // The request chain starts only when both extras are present. Otherwise the detail views
        // stay empty and only a message is shown.
        if (mOderId != null & mAgedId != null)
            getOderDetail(mAgedId, mOderId);
        else
            showMsg("参数有误请联系管理员确认");
        AppUtil.isAuthorizeSD(mSelf);

    }

    /**
     * Step one of the chain posts the aged-person id and the order id, then hands the first
     * returned order to getOderCompleteDetail. A code other than "200" or an empty list stops the
     * chain without a message, and a parse error is only logged.
     */
    private void getOderDetail(String userId, String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("WORKORDER_ID", orderId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.ALREADY_BOUGHT_SERVICES_LIST, map, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int arg1, String result) {
                        try {
                            HomeOrderDetailBean response = mGson.fromJson(result, HomeOrderDetailBean.class);
                            if ("200".equals(response.code) && response.data.size()>0) {
                                HomeOrderDetailBean.DataBean bean = response.data.get(0);
                                getOderCompleteDetail(bean);
                            }
                        } catch (Exception e) {
                            Log.e("aaaa", "获取详情异常：" + e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String url, int arg1, String result) {
                        showMsg(result);
                    }
                });
    }
    /**
     * Step two looks up the completed record from the order's service, work-order and consume ids.
     * The first record fills the four detail text views and supplies mRecordId before step three
     * starts with it. A missing or empty record list leaves mRecordId and the views unchanged.
     */
    private void getOderCompleteDetail(HomeOrderDetailBean.DataBean bean){
        Map<String, String> map = new HashMap<>();
        map.put("svcId", bean.servicesId);
        map.put("sheetId",bean.workorderId);
        map.put("userid", mAgedId);
        map.put("consumeId",bean.consumeId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.HOME_RECORD_COMPLETED_DETAIL, map, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int arg1, String result) {
                        try {
                            HomeOrderCompletedBean response = mGson.fromJson(result, HomeOrderCompletedBean.class);
                            if ("200".equals(response.code) && response.data.record != null && response.data.record.size()>0) {
                                HomeOrderCompletedBean.DataBean.RecordBean record = response.data.record.get(0);
                                mHomeOrderDetailTvContent.setText(record.serviceName);
                                mHomeOrderDetailTvPreTime.setText(record.preorderdt);
                                mHomeOrderDetailTvDuration.setText(record.duration);
                                mHomeOrderDetailTvStarTime.setText(record.startTime);
                                mRecordId = record.recordId;
                                getHomeWorkRecordMedia(mRecordId);
                            }
                        } catch (Exception e) {
                            showMsg(e.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(String url, int arg1, String result) {
                        Log.e("aaaa", "获取详情失败：" + result);
                    }
                });
    }

    /**
     * Step three, which also runs again after every successful upload. It turns each returned
     * attachment into a WorkRecordMedia, passing ANNEX as both of the last two arguments, and
     * installs a fresh horizontal adapter. The shown list is therefore replaced on each call, not
     * appended to.
     */
    private void getHomeWorkRecordMedia(String recordId) {

        Map<String, String> map = new HashMap<>();
        map.put("recordId", recordId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.WORK_RECORD_DETAIL_MEDIA, map, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int arg1, String result) {
                        // Gson returns null for an empty body, and the else branch below turns
                        // that into a log line. A null data list returns early and leaves the
                        // current list on screen.
                        HomeWorkRecordMediaBean bean = mGson.fromJson(result, HomeWorkRecordMediaBean.class);
                        if (bean != null) {
                            if (bean.data == null) {
                                return;
                            }
                            List<WorkRecordMediaAdapter.WorkRecordMedia> listData = new ArrayList<>();
                            for (int i = 0; i < bean.data.size(); i++) {
                                listData.add(new WorkRecordMediaAdapter.WorkRecordMedia(bean.data.get(i).enclosureId_type,
                                        bean.data.get(i).ANNEX, bean.data.get(i).ANNEX));
                            }
                            WorkRecordMediaAdapter adapter = new WorkRecordMediaAdapter(mSelf, listData);
                            mRecyclerViewImg.setLayoutManager(new LinearLayoutManager(mSelf,
                                    RecyclerView.HORIZONTAL, false));
                            mRecyclerViewImg.setAdapter(adapter);
                        } else {
                            Log.e(TAG, "没有附件");
                        }
                    }

                    @Override
                    public void onFailure(String url, int arg1, String result) {

                        showMsg(result);
                        LogUtils.e("ssss", result);
                    }
                });
    }

    @OnClick({R.id.header_ll_back, R.id.home_order_detail_tv_finish, R.id.home_order_detail_tv_upload, R.id.home_order_detail_ed_txt})
    public void onViewClicked(View view) {
        // Back closes the screen, upload sends whatever is typed or picked, and finish asks for
        // confirmation first.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.home_order_detail_tv_upload:
                upLoadImg();
                break;
            case R.id.home_order_detail_tv_finish://结束服务
                showLoginOut();
                break;
        }
    }

    /**
     * Only the confirm button reaches finishOrder; cancel closes the dialog and does nothing else.
     */
    private void showLoginOut() {
        DialogUtil.showDialog(mSelf, null, "是否要结束当前服务", "立即结束", null, true,
                new DialogUtil.DialogUtilListener() {
                    @Override
                    public void confirmClick() {
                        finishOrder();
                    }

                    @Override
                    public void cancelClick() {

                    }
                });
    }

    /**
     * Posts mRecordId to end the service. A "200" code only shows a short message: the screen
     * stays open and nothing is reloaded.
     */
    private void finishOrder() {
        Map<String, String> map = new HashMap<>();
        map.put("recordId", mRecordId);
        VolleyUtils.stringRequest(mSelf, HttpUrls.FINISH_HOME_SERVICE, map, Request.Method.POST, 1,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int arg1, String result) {

                        SimpleResultBeanStringCode response = mGson.fromJson(result, SimpleResultBeanStringCode.class);
                        if (response != null && "200".equals(response.code))
                            showMsg("结束");
                    }

                    @Override
                    public void onFailure(String url, int arg1, String result) {
                        showMsg(result);
                    }
                });
    }


    /**
     * Sends exactly one kind of content per call. With the text "abc" and two photos it stops at
     * the second check; with neither it stops at the first. Photos go as type "1" with files
     * attached, and text goes as type "4" with the text in annex and no files.
     */
    public void upLoadImg() {
        String content = mHomeOrderDetailEdTxt.getText().toString();
        List<LocalMedia> listData = mAdapter.getData();
        if (TextUtils.isEmpty(content) & listData.size() == 0) {
            showMsg("请添加图片或文字描述");
            return;
        }
        if (!TextUtils.isEmpty(content) & listData.size() > 0) {
            showMsg("单次只能上传图片或者文字，请选择其中一种上传");
            return;
        }


        // orderList holds one part name per file. Both lists are always added to together, so they
        // keep the same length, one entry per sent photo.
        Map<String, String> mapParams = new HashMap<>();
        List<String> orderList = new ArrayList<>();
        List<File> fileList = new ArrayList<>();
        if (listData.size() > 0) {
            mapParams.put("type", "1");//图片
        } else {
            if (!TextUtils.isEmpty(content)) {
                mapParams.put("type", "4");//文字
                mapParams.put("annex", content);
            }
        }
        // Concatenating with "" turns a coordinate that has not arrived yet into the text "null".
        // The block below overwrites both coordinates whenever no address is known.
        mapParams.put("token", SharePrefsUtil.getInstance().getString("sp_token"));//token
        mapParams.put("recordId", mRecordId);
        mapParams.put("sheetId", mOderId);
        mapParams.put("lng", "" + mLon);//lng
        mapParams.put("lat", "" + mLat);//lat

        // With no address yet, both coordinates are sent empty. The placeholder is used for this
        // request only and is not stored in mCurrentAddress.
        String address = mCurrentAddress;
        if (TextUtils.isEmpty(address)) {
            address = "暂未获取到相关位置信息";
            mapParams.put("lng", "");
            mapParams.put("lat", "");
        }
        mapParams.put("address", "" + address);//address
        for (int i = 0; i < listData.size(); i++) {
            // The compressed copy is preferred. The original path is the fallback when compression
            // left no path.
            String picPath = listData.get(i).getCompressPath();//经过压缩的小图
            if (TextUtils.isEmpty(picPath)) {
                picPath = listData.get(i).getRealPath();
            }
            if (!mIsWaterMark) {
                // Stamps the current date and time in white at text size 25, with the text's right
                // and bottom edges 30 px in from the image's bottom-right corner. The decoded
                // source bitmap is recycled once it has been copied.
                Bitmap waterContent = addTextWatermark(BitmapFactory.decodeFile(picPath),
                        DateUtil.getCurrentDate(DateUtil.LONG_DATE_TIME_FORMAT),
                        25, Color.WHITE,
                        30, 30, false, true);
                // A photo whose watermarked copy cannot be saved is skipped with a message, and
                // the remaining photos are still sent.
                try {
                    File file = FileUtil.saveFile(waterContent);//保存图片到本地
                    fileList.add(file);
                    orderList.add("enclosureFiles");
                } catch (Exception e) {
                    showMsg("添加水印失败：" + e.getMessage());
                }
            } else {
                // With the flag set, the chosen file is sent as it is, with no decode or copy.
                fileList.add(new File(picPath));
                orderList.add("enclosureFiles");
            }
        }
        // The dialog cannot be cancelled, so it stays up until one of the two callbacks below
        // dismisses it.
        AlertLoadingDialog mLoadingDialog = new AlertLoadingDialog(mSelf);
        mLoadingDialog.builder().setMsg("上传中").setCancelable(false);
        mLoadingDialog.show();
        VolleyUtils.postMixedData(mSelf, HttpUrls.HOME_RECORD_FILE, orderList, fileList
                , mapParams, 2,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int arg1, String result) {
                        mLoadingDialog.dismiss();
                        Log.e(TAG, "上传结果：" + result);
                        try {
                            SimpleResultBean response = mGson.fromJson(result, SimpleResultBean.class);
                            // On success the server's media list is reloaded and both inputs are
                            // cleared, so the same content is not sent twice. A false result keeps
                            // them, so the user can try again.
                            if (response.result) {
                                getHomeWorkRecordMedia(mRecordId);
                                mAdapter.getData().clear();
                                mAdapter.notifyDataSetChanged();
                                mHomeOrderDetailEdTxt.setText("");
                            }
                        } catch (Exception e) {
                            showMsg(e.getMessage()+"数据异常请联系技术员");
                        }
                    }

                    @Override
                    public void onFailure(String url, int arg1, String result) {
                        showMsg(result);
                        mLoadingDialog.dismiss();


                    }
                });
    }

    private void initCamera() {
        // Builds the 4-column photo grid with 8 dp spacing. It wires up preview, picking, deletion
        // from the preview and drag-to-reorder, then creates the result launcher.
        int spanCount = 4;
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, spanCount, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, ScreenUtils.dip2px(this, 8), false));
        mAdapter = new GridImageAdapter(mSelf, mData);
        mAdapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(mAdapter);
        // The stored right value is read once here. The click handler below uses this copy, even
        // if the preference changes later.
        String right = SharePrefsUtil.getInstance().getString("sp_right");
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

                // Opens a full-screen preview at the tapped position over the current grid list.
                // Deletions made inside the preview come back through
                // MyExternalPreviewEventListener.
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
                // Rights "2", "3" and "4" may pick from the gallery, which opens with the current
                // grid list already selected. Any other value, null included, can only take a new
                // photo with the camera.
                if ("2".equals(right) | "3".equals(right) | "4".equals(right)){
                    Log.e("sdawd","相册");
                    PictureSelectionModel selectionModel = PictureSelector.create(mSelf)
                            .openGallery(SelectMimeType.ofImage())
                            // 全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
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
                            .setMaxSelectNum(maxSelectNum)
                            .setMaxVideoSelectNum(maxSelectVideoNum)
                            .setSelectedData(mAdapter.getData());
                    forSelectResult(selectionModel);
                }else {
                    Log.e("sdawd","照相机");
                        // Camera results bypass forSelectResult and go straight to
                        // MeOnResultCallbackListener, which ends in the same result handler.
                        PictureSelector.create(mSelf)
                                .openCamera(SelectMimeType.ofImage())
                                .setCompressEngine(PictureSelectorManage.getCompressEngine())
                                .forResult(new MeOnResultCallbackListener());
                }
            }
        });

        // Any item can be dragged while the grid holds fewer than 9 images. At exactly 9, the item
        // at the last layout position (8) cannot start a drag.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            int size = mAdapter.getData().size();
            if (size != maxSelectNum) {
                mItemTouchHelper.startDrag(holder);
                return;
            }
            if (holder.getLayoutPosition() != size - 1) {
                mItemTouchHelper.startDrag(holder);
            }
        });
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    viewHolder.itemView.setAlpha(0.7F);
                }
                // Dragging is allowed in all four directions. The swipe flags are 0, so swiping
                // never removes an item.
                return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
            }

            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                try {
                    // Moves the dragged item one swap at a time, so the others keep their order:
                    // going from 1 to 3 turns a,b,c,d into a,c,d,b. Dropping onto a camera-type
                    // row changes nothing, yet true is returned in every case.
                    int from = source.getAdapterPosition();
                    int to = target.getAdapterPosition();
                    if (target.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                        if (from < to) {
                            for (int i = from; i < to; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = from; i > to; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(from, to);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                // Camera-type rows are never drawn as if they were being dragged.
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // ItemTouchHelper passes null when a drag ends. That case is mapped to the camera
                // type, so the superclass is skipped then.
                int type = viewHolder != null ? viewHolder.getItemViewType() : GridImageAdapter.TYPE_CAMERA;
                if (type != GridImageAdapter.TYPE_CAMERA) {
                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                // Undoes the 0.7 alpha set in getMovementFlags and redraws the whole grid after a
                // drop, so positions match the swapped list.
                if (viewHolder.getItemViewType() != GridImageAdapter.TYPE_CAMERA) {
                    viewHolder.itemView.setAlpha(1.0F);
                    super.clearView(recyclerView, viewHolder);
                    mAdapter.notifyDataSetChanged();
                    resetState();
                }
            }
        });
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        // The launcher is created here, during onCreate, and later receives gallery results
        // through forSelectResult.
        launcherResult = createActivityResultLauncher();
    }


    /**
     * Chooses how the gallery returns its picks. Since resultMode stays LAUNCHER_RESULT, the
     * launcher from createActivityResultLauncher is the path that runs.
     */
    private void forSelectResult(PictureSelectionModel selectionModel) {
        switch (resultMode) {
            case ACTIVITY_RESULT:
                selectionModel.forResult(PictureConfig.CHOOSE_REQUEST);
                Log.e("11111", "222");
                break;
            case CALLBACK_RESULT:
                selectionModel.forResult(new MeOnResultCallbackListener());
                Log.e("11111", "111");
                break;
            case LAUNCHER_RESULT:
            default:
                selectionModel.forResult(launcherResult);
                Log.e("11111", "444");
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Starts location after fine location is granted under request code 1. The client == null
        // test keeps a repeated result from creating a second client.
        if (requestCode == WRITE_EXTERNAL_STORAGE && client == null
                && EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocation();
        }
    }


    /**
     * Keeps the grid in step with deletions made inside the full-screen preview, removing the item
     * and announcing it at the same position.
     */
    private class MyExternalPreviewEventListener implements OnExternalPreviewEventListener {

        @Override
        public void onPreviewDelete(int position) {
            mAdapter.remove(position);
            mAdapter.notifyItemRemoved(position);
        }

        @Override
        public boolean onLongPressDownload(Context context, LocalMedia media) {
            return false;
        }
    }


    /**
     * 自定义回调处理
     */
    private class MeOnResultCallbackListener implements OnResultCallbackListener<LocalMedia> {

        @Override
        public void onResult(ArrayList<LocalMedia> result) {
            // Camera results and callback-mode gallery results reach the same handler as launcher
            // results.
            analyticalSelectResults(result);
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The picked list is saved under "selectorList" only when it is non-empty.
        if (mAdapter != null && mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            outState.putParcelableArrayList("selectorList", mAdapter.getData());
        }
    }

    private void initLocation() {//实例化LocationClientOption对象
        // Configures the location client for high accuracy with GPS, bd09ll coordinates, street
        // address and location description, and a fix every 15000 ms (15 s). Each fix reaches
        // BDAblistener until onDestroy stops the client.
        mOption = new LocationClientOption();
//设置定位模式为高精度
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//设置返回经纬度坐标类型为百度经纬度坐标
        mOption.setCoorType("bd09ll");
//设置发起定位请求的间隔，单位ms
        mOption.setScanSpan(15000);
        mOption.setIsNeedAddress(true);
        mOption.setIsNeedLocationDescribe(true);
        mOption.setNeedDeviceDirect(true);
//设置是否当GPS有效时按照1S/1次频率输出GPS结果
        mOption.setLocationNotify(true);
//设置定位SDK是否需要杀死SDK自身的service进程
        mOption.setIgnoreKillProcess(true);
        mOption.setIsNeedLocationDescribe(true);
        mOption.setIsNeedLocationPoiList(false);
        mOption.SetIgnoreCacheException(false);
//设置是否使用gps
        mOption.setOpenGps(true);
        mOption.setIsNeedAltitude(false);

        // The client is created only here, and the permission callback checks for null before
        // calling this method.
        client = new LocationClient(this); //实例化LocationClient类
        client.setLocOption(mOption);  //设置定位参数
        client.registerLocationListener(BDAblistener);  //注册监听函数
        client.start();  //开始定位
    }

    public Context getContext() {
        // Used by the media size lookups in analyticalSelectResults.
        return this;
    }

    /**
     * Starts location at once if fine location is already granted. Otherwise it requests the
     * permission with code 1, and onRequestPermissionsResult starts location after a grant.
     */
    private void requestLocationPermission() {
        String perm = Manifest.permission.ACCESS_FINE_LOCATION;
        if (EasyPermissions.hasPermissions(this, perm)) {
            initLocation();
        } else {
            //请求权限
            EasyPermissions.requestPermissions(this, "版本更新需要允许本地存储读写权限", WRITE_EXTERNAL_STORAGE, perm);
        }
    }

    /**
     * Runs for every fix and overwrites the address and both coordinates, so an upload always
     * carries the latest fix. The location view shows the same address text.
     */
    private BDAbstractLocationListener BDAblistener=new BDAbstractLocationListener(){
        @Override
        public void onReceiveLocation(BDLocation location){
            mCurrentAddress = location.getAddrStr();// 获取地址信息
            mLat = location.getLatitude()+"";// 获取纬度
            mLon = location.getLongitude()+"";// 获取经度
            mHomeOrderDetailTvLocation.setText(mCurrentAddress);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener is removed before the client is stopped, so no fix reaches views that are
        // being torn down.
        if (BDAblistener != null && client != null) {
            client.unRegisterLocationListener(BDAblistener);
        }
        if (client != null && client.isStarted()) {
            client.stop();
        }
        // Unregisters the launcher created in initCamera.
        if (launcherResult != null) {
            launcherResult.unregister();
        }
    }
    /**
     * ActivityResultLauncher 回调结果
     */
    private ActivityResultLauncher<Intent> createActivityResultLauncher() {
        // Only RESULT_OK delivers the picked list to analyticalSelectResults; a cancel is just
        // logged, and the grid is left as it was.
        return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        int resultCode = result.getResultCode();
                        if (resultCode == RESULT_OK) {
                            ArrayList<LocalMedia> selectList = PictureSelector.obtainSelectorList(result.getData());
                            analyticalSelectResults(selectList);
                        } else if (resultCode == RESULT_CANCELED) {
                            Log.i(TAG, "onActivityResult PictureSelector Cancel");
                        }
                    }
                });
    }

    /**
     * 处理选择结果
     */
    private void analyticalSelectResults(ArrayList<LocalMedia> result) {
        for (LocalMedia media : result) {
            // Fills in a missing width or height by reading the file itself, by image or by video
            // type. Items of any other type keep their zero sizes.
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
        // When this runs on the main thread, runOnUiThread executes the block at once, so
        // upLoadImg below already reads the new list.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Replaces the grid content with the whole returned selection, since the gallery
                // was opened with the old list preselected. When the picks fill all 9 slots, one
                // extra row is reported removed: with 3 old items and 9 picks, 4 removals and 9
                // insertions are announced.
                boolean allForSelectResult = result.size() == mAdapter.getSelectMax();
                int oldSize = mAdapter.getData().size();
                mAdapter.notifyItemRangeRemoved(0, allForSelectResult ? oldSize + 1 : oldSize);
                mAdapter.getData().clear();
                mAdapter.getData().addAll(result);
                mAdapter.notifyItemRangeInserted(0, result.size());
            }
        });
        Log.e("11111", "5555");
        // Every selection is uploaded straight away, without a separate tap on the upload button.
        upLoadImg();
    }

    public static boolean isEmptyBitmap(Bitmap src) {
        // True for a null bitmap or one with zero width or height; addTextWatermark uses it to
        // reject its input.
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * Draws content onto a mutable copy and returns that copy, or null when the bitmap is null or
     * zero-sized or the text is null. With inside true, the text starts marginLeft from the left
     * edge; otherwise its right edge sits marginLeft from the right edge. In both cases its bottom
     * edge sits marginTop above the bottom of the image.
     */
    public static Bitmap addTextWatermark(Bitmap bitmap, String content, int textSize, int color,
                                          float marginLeft, float marginTop, boolean inside, boolean isRecycled) {
        if (isEmptyBitmap(bitmap) || content == null) {
            return null;
        } else {
            Bitmap bm = bitmap.copy(bitmap.getConfig(), true);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Canvas canvas = new Canvas(bm);
            paint.setColor(color);
            paint.setTextSize((float) textSize);
            Rect bounds = new Rect();
            paint.getTextBounds(content, 0, content.length(), bounds);
            if (inside) {
                canvas.drawText(content, marginLeft, bitmap.getHeight() - bounds.height() - bounds.top - marginTop, paint);
            } else {
                // bounds.top is negative, so height minus bounds.height() minus bounds.top equals
                // height minus bounds.bottom. For a 1000 px tall image with bounds top -20, bottom
                // 5 and marginTop 30, the baseline is 965 and the glyph bottom is 970. For an 800
                // px wide image with bounds left 2, right 300 and marginLeft 30, x is 470 and the
                // text ends at 770.
                canvas.drawText(content, (float) bitmap.getWidth() - marginLeft - (float) bounds.width() - (float) bounds.left, (float) bitmap.getHeight() - (float) bounds.height() - (float) bounds.top - marginTop, paint);
            }

            // The source is recycled only when the caller asks for it. The returned copy is a
            // separate bitmap and is not affected.
            if (isRecycled && !bitmap.isRecycled()) {
                bitmap.recycle();
            }

            return bm;
        }
    }

    private void resetState() {
    }
}

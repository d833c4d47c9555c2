/*
 * Shows one service's work sheet: its content, duration, dispatch and reservation times, a QR code
 * image and a polled list of work records, and lets the user add video, audio, camera and gallery
 * entries to the message widget. The service comes from the "service" intent extra, or, when both
 * "age_id" and "item_id" extras are present, from a POST request whose first parsed result is
 * passed to initActivity. initActivity starts a Timer that calls refreshData every 10 seconds.
 * Download threads and refreshData's response hand their results to the UI through _msgHandler,
 * using message 1 for the QR bitmap and message 2 for the record list. Each capture action stores
 * its target file name or Uri in a field, and onActivityResult reads that field back by request
 * code 1, 3 or 4.
 */
package com.dalmevex.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.utils.AppUtil;
import com.google.gson.Gson;
import com.mymeeting.utils.Log;
import com.mymeeting.utils.PermissionUtil;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.pojo.Service;
import com.dalmevex.pojo.Work;
import com.valritra.app.utils.GeneratorUUID;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.dalmevex.widget.RecordWidget;
import com.dalmevex.widget.SendMsgButtonsWidget;
import com.dalmevex.widget.WorkSheetMsgWidget;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 工作单
 */
public class WorkSheetActivity extends BaseActivity implements SendMsgButtonsWidget.ButtonsClickListener {
    @BindView(R.id.header_tv_title)
    TextView _header_tv_title;
    @BindView(R.id.work_content)
    TextView _contentView;
    @BindView(R.id.work_time_len)
    TextView _timeLenView;
    @BindView(R.id.work_ercode)
    ImageView _ercodeImage;
    @BindView(R.id.work_msg_widget)
    WorkSheetMsgWidget _msgWidget;
    @BindView(R.id.record_widget)
    RecordWidget _recordWidget;
    @BindView(R.id.tv_reserve_time)
    TextView _tv_reserve_time;
    @BindView(R.id.tv_dispatch_time)
    TextView _tv_dispatch_time;
    //服务对象
    private Service _svcObj = null;
    /**
     * Work from the "work" extra, or else the first Work parsed by refreshData; its QR code URL is
     * downloaded once.
     */
    private Work _workObj = null;
    private Timer _workTimer = null;
    /**
     * Latest record list from refreshData, replaced on every parsed response and read by the
     * handler for message 2.
     */
    private List<Work> _workRecordItems;
    /**
     * Name of the last video or photo file under the external storage root; set before
     * startActivityForResult and read back for request code 1.
     */
    private String _fileName;
    private Bitmap _ercodeBm;
    /**
     * Camera output Uri kept for request code 3, where Luban compresses the photo.
     */
    private Uri mOutputImgFileUri;
    /**
     * Set true after the first refreshData response that parses; LoopWorkRecordTask uses it to
     * stop polling when the status is not 1.
     */
    private boolean mIsLoadData;
    /**
     * Result of checkStatus; 2 marks the service as ended, which hides the QR code and is passed
     * to the widget.
     */
    private int mObjStatus;
    private Gson mGson = new Gson();
    private WorkSheetActivity mSelf;

    /**
     * Created on the main thread during field initialisation, so handleMessage runs on the main
     * looper: what 1 shows the downloaded QR bitmap and what 2 pushes the record list into the
     * widget.
     */
    private Handler _msgHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) //二维码
            {
                try {
                    if (_ercodeBm != null)
                        _ercodeImage.setImageBitmap(_ercodeBm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (msg.what == 2) //工作记录
            {
                synchronized (this) {
                    // onDestroy sets _msgWidget to null, so record messages that arrive after it
                    // are dropped by this check.
                    if (_workRecordItems != null && _msgWidget != null)
                        _msgWidget.addSheetRecordItem(_workRecordItems);
                }
            }
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_sheet);
        ButterKnife.bind(this);
        mSelf = this;

        _header_tv_title.setText("工作记录");
        _msgWidget.setExtendButtonsListener(this);

        String ageId = getIntent().getStringExtra("age_id");
        String itemID = getIntent().getStringExtra("item_id");
        // With both extras, initActivity runs later from the detail response; otherwise the
        // serialized service extra is used straight away.
        if (ageId != null & itemID != null)
        {
            getWorkRecordItemDetail(ageId, itemID);
        } else
        {
            _svcObj = (Service) getIntent().getSerializableExtra("service"); //服务捆绑的对象
            initActivity();
        }

        // The recorder stays hidden until audioRecordClick shows it.
        _recordWidget.setVisibility(View.GONE);
    }

    protected void onDestroy() {
        synchronized (this) {
            // Cancelling the timer stops further polling; nulling _msgWidget makes the handler
            // skip late record messages.
            if (_workTimer != null)
                _workTimer.cancel();
            _msgWidget.onDestroy();
            _msgWidget = null;
        }

        super.onDestroy();
    }

    /**
     * Runs on the Timer's thread. A service with status 1 is refreshed on every tick until
     * onDestroy. Any other status is loaded once: the first tick calls refreshData, and the first
     * tick after a parsed response has set mIsLoadData cancels the timer. For example, with status
     * 2 and a reply after 1 s, the timer is cancelled at the 10 s tick.
     */
    private class LoopWorkRecordTask extends TimerTask {
        @Override
        public void run() {
            if (_svcObj != null) {
                if (mObjStatus != 1 && mIsLoadData) {
                    _workTimer.cancel();
                } else {
                    refreshData();
                }
            }
        }
    }

    /**
     * Fills the views from _svcObj, sets the progress maximum, starts polling, then starts the QR
     * download if a Work came in the intent. It is called once, either from onCreate or from
     * initDataBean after the detail request.
     */
    private void initActivity() {
        int timeLen;
        Date endTime;
        Date startTime;
        if (_svcObj != null) {
            _contentView.setText(_svcObj.getContent());
            _msgWidget.setSelectSvc(_svcObj);
            timeLen = _svcObj.getTimeLen();
            endTime = _svcObj.getEndDt();
            startTime = _svcObj.getStartDt();
            _timeLenView.setText("工作时长:" + timeLen + " (分钟)");
            _tv_dispatch_time.setText(_svcObj.getAssigndt());
            _tv_reserve_time.setText(_svcObj.getPreOrderTime());
            // The progress maximum is in milliseconds, so a timeLen of 30 minutes gives 30*60*1000
            // = 1800000. Without a positive timeLen, end minus start is used instead; if either
            // date is null, the maximum is not set.
            if (timeLen > 0) {
                _msgWidget.setProgressMaxVal(timeLen * 60 * 1000);
            } else if (endTime != null && startTime != null) {
                long diff = endTime.getTime() - startTime.getTime();// 毫秒级别的差值
                _msgWidget.setProgressMaxVal(diff);
            }

            mObjStatus = _svcObj.checkStatus();
            _msgWidget.setHasEndSvc(mObjStatus == 2);
            if (mObjStatus == 2) //已经停止服务
            {
                _ercodeImage.setVisibility(View.GONE);
            }

            //开启定时任务加载数据
            _workTimer = new Timer();
            // First run after a delay of 0, then every 10000 ms.
            _workTimer.schedule(new LoopWorkRecordTask(), 0, 1000 * 10);
        }

        // Read even when _svcObj is null. When the extra is absent, refreshData later sets
        // _workObj and starts the same download.
        _workObj = (Work) getIntent().getSerializableExtra("work"); //服务捆绑的对象
        if (_workObj != null) //下载图片
        {
            // The download runs off the main thread; the bitmap is stored in _ercodeBm and shown
            // through handler message 1. On failure the exception is printed and the image stays
            // empty.
            new Thread(new Runnable() {
                public void run() {
                    try {   //下载工作记录二维码图片
                        URL url = new URL(_workObj.getErCode());
                        try (InputStream in = url.openStream()) {
                            _ercodeBm = BitmapFactory.decodeStream(in);
                        }

                        Message msg = new Message();
                        msg.what = 1;
                        _msgHandler.sendMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * 获取详情
     */
    private void getWorkRecordItemDetail(String ageId, String itemID) {
        // Posts userId and WORKORDER_ID and expects a JSON object with code and a data array of
        // services.
        Map<String, String> params = new HashMap<>();
        params.put("userId", ageId);
        params.put("WORKORDER_ID", itemID);
        VolleyUtils.stringRequest(mSelf, HttpUrls.ALREADY_BOUGHT_SERVICES_LIST, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String requestUrl, int requestCode, String response) {
                try {
                    List<Service> services = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        JSONArray jsonNewsArray = jsonObject.getJSONArray("data");
                        if (jsonNewsArray != null) {
                            for (int i = 0; i < jsonNewsArray.length(); i++) {
                                try {
                                    Service tempInfo = new Service();
                                    tempInfo.fromJson(jsonNewsArray.getJSONObject(i));
                                    services.add(tempInfo);
                                    // Only the first element that parses calls initDataBean; later
                                    // elements are parsed but unused. An element that throws is
                                    // logged and skipped, so the next good one counts as the
                                    // first.
                                    if (services.size() == 1)
                                        initDataBean(services.get(0));
                                } catch (Exception e) {
                                    Log.e("aaaa", "获取详情异常：" + e.getMessage());
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("aaaa", "获取详情异常：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String requestUrl, int requestCode, String exception) {
                // On request failure only a message is shown; initActivity never runs, so no timer
                // starts.
                showMsg(exception);
            }
        });
    }

    private void initDataBean(Service services) {
        _svcObj = services;
        initActivity();
    }

    /**
     * 按钮点击操作
     */
    @OnClick(R.id.header_ll_back)
    void back() {
        // Result code 1 is returned to the calling activity.
        setResult(1);
        finish();
    }

    /**
     * Missing permissions are requested through the dialog, but capture starts only if both are
     * granted when they are checked again right afterwards. A tap that shows the dialog may
     * therefore not open the camera.
     */
    public void videoRecordClick() {
        List<String> permissions = new ArrayList<>();
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA))
            permissions.add(Manifest.permission.CAMERA);
        if (permissions.size() > 0) {
            String[] permission = new String[permissions.size()];
            permissions.toArray(permission);
            PermissionUtil.showPermissionGroupDialog(mSelf, permission);
        }

        if (PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
            _fileName = GeneratorUUID.getId() + ".mp4";
            File video = new File(Environment.getExternalStorageDirectory(), _fileName);
            Uri videoUri;
            // Up to API 23 a plain file Uri is passed. Newer versions use FileProvider with the
            // authority packageName + ".provider", which has to match the provider declared in the
            // manifest.
            if (Build.VERSION.SDK_INT <= 23) {
                videoUri = Uri.fromFile(video);
            } else {
                videoUri = FileProvider.getUriForFile(mSelf, getApplication().getPackageName() + ".provider", video);
            }

            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            //限制时长
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 60);
            //设置竖屏录制
            intent.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION,
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            //设置录制方向为竖向
            intent.putExtra("orientation", 8);// 0 - 横向 、8 - 竖向（推荐）

            //设置保存路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
            //启动
            startActivityForResult(intent, 1);
        }
    }

    public void audioRecordClick() {
        //检查权限
        List<String> permissions = new ArrayList<>();
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.RECORD_AUDIO))
            permissions.add(Manifest.permission.RECORD_AUDIO);
        if (permissions.size() > 0) {
            String[] permission = new String[permissions.size()];
            permissions.toArray(permission);
            PermissionUtil.showPermissionGroupDialog(mSelf, permission);
        }

        //权限申请都通过，才显式消息录制窗口
        if (PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionUtil.checkPermission(mSelf, Manifest.permission.RECORD_AUDIO)) {
            // Audio is recorded as raw .pcm under a fresh UUID name. The message widget is set
            // INVISIBLE rather than GONE, so its layout space stays while the recorder is shown.
            String pcmFileName = GeneratorUUID.getId() + ".pcm";
            _recordWidget.setVisibility(View.VISIBLE);
            _msgWidget.setVisibility(View.INVISIBLE);
            _recordWidget.setRecordFile(pcmFileName);
            _recordWidget.setOnRecordClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same button toggles: the first tap starts recording, the second stops
                    // it, restores both widgets and passes the returned file to createAudioItem.
                    if (!_recordWidget.isStartRecord()) {//开始录制
                        _recordWidget.startRecord();
                    } else {//结束录制
                        String pcmFile = _recordWidget.stopRecord();

                        _msgWidget.setVisibility(View.VISIBLE);
                        _recordWidget.setVisibility(View.GONE);

                        _msgWidget.createAudioItem(pcmFile);
                    }
                }
            });
        }
    }

    public void audioRecordLongClick() {

    }

    public void tackPictureClick() {
        //检查权限
        List<String> permissions = new ArrayList<>();
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA))
            permissions.add(Manifest.permission.CAMERA);
        if (permissions.size() > 0) {
            String[] permission = new String[permissions.size()];
            permissions.toArray(permission);
            PermissionUtil.showPermissionGroupDialog(mSelf, permission);
        }

        if (PermissionUtil.checkPermission(mSelf, Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                PermissionUtil.checkPermission(mSelf, Manifest.permission.CAMERA)) {
            // Sets both _fileName and mOutputImgFileUri; only the Uri is used for request code 3.
            _fileName = GeneratorUUID.getId() + ".jpg";
            File jpg = new File(Environment.getExternalStorageDirectory(), _fileName);

            if (Build.VERSION.SDK_INT <= 23) {
                mOutputImgFileUri = Uri.fromFile(jpg);
            } else {
                mOutputImgFileUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", jpg);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra("mime_type", "image/jpeg");
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mOutputImgFileUri);
            startActivityForResult(intent, 3);
        }
    }

    public void tackLocalPicClick() {
        Intent intent;
        // Below API 19 ACTION_GET_CONTENT is used; from 19 on, ACTION_OPEN_DOCUMENT with
        // CATEGORY_OPENABLE limits the choice to openable images. Both paths return through
        // request code 4.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, 4);
        } else {
            intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            startActivityForResult(intent, 4);
        }
    }

    /**
     * Returns the external storage root as a string. mkdirs creates it if absent, and the same
     * path is returned either way.
     */
    private String getPath() {
        String path = Environment.getExternalStorageDirectory() + "";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, and results that are not RESULT_OK, are ignored.
        switch (requestCode) {
            case 1: {
                if (resultCode == RESULT_OK) {
                    // Only the file name is passed; the video was written under that name in the
                    // external storage root.
                    _msgWidget.createVideoItem(_fileName);
                }
            }
            break;
            case 3: {
                if (resultCode == RESULT_OK) {
                    // ignoreBy(100) is Luban's size threshold in KB below which an image is not
                    // compressed. The output goes to getPath(), and only its file name reaches the
                    // widget.
                    Luban.with(this).load(mOutputImgFileUri)
                            .ignoreBy(100)
                            .setTargetDir(getPath()).setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(int index, File file) {
                            _msgWidget.createImageItem(file.getName());
                        }

                        @Override
                        public void onError(int index, Throwable e) {
                            showMsg("图片处理出错，请稍后再重试");
                        }

                    }).launch();
                }
            }
            break;
            case 4: {
                if (resultCode == RESULT_OK) {
                    // The content Uri returned by the picker is resolved to a file path before it
                    // is added.
                    String imageFile = AppUtil.getRealPathFromUri(mSelf, data.getData());
                    _msgWidget.createLocalImageItem(imageFile);
                }
            }
            break;
        }
    }

    /**
     * Polled by LoopWorkRecordTask. Posts the service's ids and expects data holding the Work
     * fields plus a record array.
     */
    private void refreshData() {
        Map<String, String> params = new HashMap<>();
        params.put("svcId", _svcObj.getId());
        params.put("sheetId", _svcObj.getSheetId());
        params.put("userid", _svcObj.getUserId());
        params.put("consumeId", _svcObj.getConsumeId());

        String url = HttpUrls.HOME_RECORD_COMPLETED_DETAIL;
        VolleyUtils.stringRequest(mSelf, url, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {

            @Override
            public void onResponse(String requestUrl, int requestCode, String response) {
                try {
                    List<Work> workItems = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        if (object != null) {
                            Work workItem = new Work();
                            workItem.fromJson(object);

                            // When no Work came through the intent, the first parsed Work becomes
                            // _workObj and its QR code is downloaded; later polls skip this step.
                            if (_workObj == null) {
                                _workObj = workItem;
                                new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            //下载工作记录二维码图片
                                            URL url = new URL(_workObj.getErCode());
                                            try (InputStream in = url.openStream()) {
                                                _ercodeBm = BitmapFactory.decodeStream(in);
                                            }
                                            Message msg = new Message();
                                            msg.what = 1;
                                            _msgHandler.sendMessage(msg);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }).start();
                            }
                            // Records that fail to parse are printed and skipped; the others keep
                            // the server's order.
                            JSONArray jsonNewsArray = object.getJSONArray("record");
                            if (jsonNewsArray != null) {
                                for (int i = 0; i < jsonNewsArray.length(); i++) {
                                    try {
                                        Work tempInfo = new Work();
                                        tempInfo.fromJson(jsonNewsArray.getJSONObject(i));
                                        workItems.add(tempInfo);
                                    } catch (Exception e) {
                                        System.out.print(e);
                                    }
                                }
                            }
                        }
                    }

                    // Reached even when code is not 200, in which case an empty list is sent.
                    // Handler message 2 delivers the list on the main thread, and mIsLoadData lets
                    // the timer stop for a status other than 1. If parsing throws before this
                    // point, none of it happens and polling continues.
                    _workRecordItems = workItems;
                    Message msg = new Message();
                    msg.what = 2;
                    _msgHandler.sendMessage(msg);

                    mIsLoadData = true;
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String requestUrl, int requestCode, String exception) {
                // Failures are only logged; mIsLoadData is unchanged, so the next tick retries.
                Log.e("aaaa", "获取详情失败：" + exception);
            }
        });
    }

}

/*
 * Stacks a horizontal progress bar, a scrolling list of record lines and a SendMsgButtonsWidget,
 * whose taps reach the owner through setExtendButtonsListener. The owner feeds in the service, its
 * planned length and its records, and each of these recomputes the progress bar, which does not
 * move on its own. The create*Item methods post a file with the token, the latest record id and
 * the sheet id to HttpUrls.HOME_RECORD_FILE. On success they append a line naming the type and
 * file. onDestroy must be called when the host goes away so that late replies touch no views.
 */
package com.dalmevex.widget;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevex.pojo.Service;
import com.dalmevex.pojo.Work;
import com.google.gson.Gson;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工作单消息: the time progress of the service, its work records and the send buttons. A photo,
 * video or voice note made here is uploaded as an enclosure of the service's latest record.
 */
public class WorkSheetMsgWidget extends LinearLayout {

    /**
     * The bar runs from 0 to 1000 rather than in milliseconds, so the planned length, a long, is
     * scaled into int range.
     */
    private static final int PROGRESS_SCALE = 1000;

    private final ProgressBar mProgressBar;
    private final LinearLayout mRecordList;
    private final SendMsgButtonsWidget mButtons;
    private Service mSvc;
    /**
     * Id of the last record given to addSheetRecordItem. It is null before any records arrive or
     * after an empty list, and it is sent as recordId with every upload.
     */
    private String mRecordId;
    private long mProgressMax;
    /**
     * Set by onDestroy and checked in the upload callbacks; it is never cleared.
     */
    private boolean mDestroyed;

    public WorkSheetMsgWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setMax(PROGRESS_SCALE);
        addView(mProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ScrollView scrollView = new ScrollView(context);
        mRecordList = new LinearLayout(context);
        mRecordList.setOrientation(VERTICAL);
        scrollView.addView(mRecordList);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        mButtons = new SendMsgButtonsWidget(context, null);
        addView(mButtons, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setExtendButtonsListener(SendMsgButtonsWidget.ButtonsClickListener listener) {
        mButtons.setButtonsClickListener(listener);
    }

    public void setSelectSvc(Service svc) {
        mSvc = svc;
        updateProgress();
    }

    /**
     * The planned length of the service in milliseconds.
     */
    public void setProgressMaxVal(long maxVal) {
        mProgressMax = maxVal;
        updateProgress();
    }

    /**
     * An ended service takes no new items, so the buttons are hidden.
     */
    public void setHasEndSvc(boolean hasEnd) {
        mButtons.setVisibility(hasEnd ? GONE : VISIBLE);
    }

    /**
     * Replaces the shown records; the last one becomes the record that new items belong to.
     */
    public void addSheetRecordItem(List<Work> items) {
        mRecordList.removeAllViews();
        mRecordId = null;
        // Each pass overwrites mRecordId, so the list order decides which record receives uploads.
        for (Work work : items) {
            addLine(work.getStartTime() + "  " + work.getContent() + "  " + work.getDuration());
            mRecordId = work.getId();
        }
        updateProgress();
    }

    public void createImageItem(String fileName) {
        // Takes a name relative to the external storage root, while createLocalImageItem and
        // createAudioItem take full paths.
        upload(new File(Environment.getExternalStorageDirectory(), fileName), "图片");
    }

    public void createLocalImageItem(String filePath) {
        upload(new File(filePath), "图片");
    }

    public void createVideoItem(String fileName) {
        upload(new File(Environment.getExternalStorageDirectory(), fileName), "视频");
    }

    public void createAudioItem(String filePath) {
        upload(new File(filePath), "语音");
    }

    public void onDestroy() {
        mDestroyed = true;
    }

    private void addLine(String text) {
        TextView line = new TextView(getContext());
        line.setPadding(20, 10, 20, 10);
        line.setText(text);
        mRecordList.addView(line);
    }

    /**
     * Elapsed time since the service started, against the planned length.
     */
    private void updateProgress() {
        // Does nothing until both a service with a start time and a positive length have been set.
        // This also keeps the division below from dividing by zero.
        if (mSvc == null || mSvc.getStartDt() == null || mProgressMax <= 0) {
            return;
        }
        long elapsed = Math.max(0, System.currentTimeMillis() - mSvc.getStartDt().getTime());
        // Elapsed time is clamped to the range 0 to max, so a start in the future shows an empty
        // bar and an overrun shows a full one. For example, 900000 ms of a 3600000 ms plan gives
        // 900000 * 1000 / 3600000 = 250, a quarter bar.
        mProgressBar.setProgress((int) (Math.min(elapsed, mProgressMax) * PROGRESS_SCALE / mProgressMax));
    }

    private void upload(final File file, final String type) {
        // A missing service or file only shows a toast, and nothing is sent.
        if (mSvc == null || !file.isFile()) {
            Toast.makeText(getContext(), "文件不存在，无法上传", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        params.put("recordId", mRecordId);
        params.put("sheetId", mSvc.getSheetId());
        List<String> names = new ArrayList<>();
        names.add("enclosureFiles");
        List<File> files = new ArrayList<>();
        files.add(file);
        // Replies arrive through the listener after this method returns, so both callbacks check
        // mDestroyed before touching views or the context.
        VolleyUtils.postMixedData(getContext(), HttpUrls.HOME_RECORD_FILE, names, files, params, 2,
                new VolleyUtils.OnDownDataCompletedListener() {
                    @Override
                    public void onResponse(String url, int requestCode, String result) {
                        if (mDestroyed) {
                            return;
                        }
                        SimpleResultBean bean = new Gson().fromJson(result, SimpleResultBean.class);
                        // A reply that parses to null or reports result false is shown as a toast,
                        // with the server's msg or a fixed failure text, and no line is added.
                        if (bean != null && bean.result) {
                            addLine(type + "：" + file.getName());
                        } else {
                            Toast.makeText(getContext(), bean == null ? "上传失败" : bean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(String url, int requestCode, String error) {
                        if (!mDestroyed) {
                            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}

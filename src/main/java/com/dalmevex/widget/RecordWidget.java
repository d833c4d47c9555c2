/*
 * A centred text button whose click listener the owner supplies. The owner checks isStartRecord to
 * choose between startRecord and stopRecord, which drive a WavRecorder and swap the button label.
 */
package com.dalmevex.widget;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valritra.app.utils.WavRecorder;

import java.io.File;

/**
 * 录音面板: one button that the owner uses to start and stop recording into the file named by
 * setRecordFile, under the external storage root.
 */
public class RecordWidget extends LinearLayout {

    private final TextView mRecordButton;
    private final WavRecorder mRecorder = new WavRecorder();
    private String mFilePath;
    /**
     * Tracks the recording state for the owner. Only startRecord and stopRecord set it, not the
     * recorder itself.
     */
    private boolean mIsStartRecord;

    public RecordWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mRecordButton = new TextView(context);
        mRecordButton.setGravity(Gravity.CENTER);
        // Padding is in raw pixels, not dp.
        mRecordButton.setPadding(40, 40, 40, 40);
        mRecordButton.setText("点击开始录音");
        addView(mRecordButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRecordFile(String fileName) {
        // Must be called before startRecord, otherwise the recorder is given a null path.
        mFilePath = new File(Environment.getExternalStorageDirectory(), fileName).getPath();
    }

    public void setOnRecordClickListener(OnClickListener listener) {
        mRecordButton.setOnClickListener(listener);
    }

    public boolean isStartRecord() {
        return mIsStartRecord;
    }

    public void startRecord() {
        mRecorder.startRecording(mFilePath, getContext());
        mIsStartRecord = true;
        mRecordButton.setText("录音中，点击结束");
    }

    /**
     * Returns the path of the recorded file.
     */
    public String stopRecord() {
        mRecorder.stopRecording();
        mIsStartRecord = false;
        mRecordButton.setText("点击开始录音");
        // This is the path built by setRecordFile, so a relative name such as a.wav comes back as
        // the full path under external storage.
        return mFilePath;
    }
}

/*
 * Builds its four buttons in the constructor, left to right in the order added, each with an equal
 * share of the row width. Every handler reads mListener at tap time, so the listener can be set or
 * replaced after construction. Taps that arrive while it is null are dropped.
 */
package com.dalmevex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 工作单发送按钮: video, voice, photo and album buttons in one row. Each tap goes to the
 * ButtonsClickListener; a long press on voice calls audioRecordLongClick.
 */
public class SendMsgButtonsWidget extends LinearLayout {

    public interface ButtonsClickListener {
        void videoRecordClick();

        void audioRecordClick();

        void audioRecordLongClick();

        void tackPictureClick();

        void tackLocalPicClick();
    }

    /**
     * Null until setButtonsClickListener is called.
     */
    private ButtonsClickListener mListener;

    public SendMsgButtonsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addButton("视频", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.videoRecordClick();
            }
        });
        Button audio = addButton("语音", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.audioRecordClick();
            }
        });
        // Returning true marks the long press as handled, so lifting the finger afterwards does
        // not also deliver audioRecordClick.
        audio.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mListener != null) mListener.audioRecordLongClick();
                return true;
            }
        });
        addButton("拍照", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.tackPictureClick();
            }
        });
        addButton("相册", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.tackLocalPicClick();
            }
        });
    }

    public void setButtonsClickListener(ButtonsClickListener listener) {
        mListener = listener;
    }

    /**
     * Width 0 with weight 1 makes the row split its width evenly among the buttons. The button is
     * returned so a caller can attach more listeners, as the voice button does.
     */
    private Button addButton(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }
}

/*
 * Adds no behaviour of its own: the three constructors hand straight to AppCompatTextView, and the
 * one taking an AttributeSet is what lets layout XML inflate it.
 */
package com.base.tiktok.wedget.autolinktextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示带链接文本的TextView，内容由AutoLinkHerfManager设置
 */
public class AutoLinkTextView extends AppCompatTextView {

    public AutoLinkTextView(Context context) {
        super(context);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

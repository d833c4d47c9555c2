package com.base.tiktok;

import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;

import com.base.tiktok.wedget.autolinktextview.AutoLinkTextView;

/**
 * 设置文本内容并把其中的网址变为可点击的链接
 */
public class AutoLinkHerfManager {

    public static void setContent(String content, AutoLinkTextView textView) {
        textView.setText(content);
        Linkify.addLinks(textView, Linkify.WEB_URLS);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}

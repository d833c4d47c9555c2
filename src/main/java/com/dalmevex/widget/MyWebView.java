/*
 * Intercepts only the back key, and only while the WebView has history to step back through.
 */
package com.dalmevex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebView;

/**
 * 按返回键时先在网页历史中后退，没有可后退的页面时再交给Activity处理
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            // Returning true consumes the key, so the Activity does not also react to it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}

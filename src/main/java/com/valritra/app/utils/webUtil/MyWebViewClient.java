/*
 * A WebViewClient that logs page-load failures and decides where link navigations go.
 * shouldOverrideUrlLoading checks the filter value given at construction. Depending on it, links
 * either stay in the current WebView or open in a new WebActivity started from the stored context.
 * A URL containing one fixed address is swallowed entirely. The page-start, page-finish and
 * intercept overrides only delegate to WebViewClient.
 */
package com.valritra.app.utils.webUtil;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valritra.app.activity.WebActivity;
import com.valritra.app.utils.LogUtils;

public class MyWebViewClient extends WebViewClient {
    private static final String TAG = "MyWebViewClient";
    /**
     * Context used to start WebActivity for redirected links.
     */
    private Context mContext;
    private int mFilter;

    public MyWebViewClient(Context context,int filter) {
        this.mContext = context;
        this.mFilter = filter;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Logging is wrapped in try/catch, so a failure while building the message does not escape
        // the WebView callback.
        try {
            LogUtils.e(TAG, "网页加载异常1：" + errorResponse.toString());
            if (errorResponse.toString().contains("android.webkit.WebResourceResponse")) {
                return;
            }
        } catch (Exception ex) {
            LogUtils.e(TAG, "网页加载异常2：" + ex.getMessage());
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        try {
            LogUtils.e(TAG, "网页加载异常3：" + description);
        } catch (Exception ex) {
            LogUtils.e(TAG, "网页加载异常4：" + ex.getMessage());
        }
    }

    /**
     * Request-based variant that newer platforms call instead of the older four-argument one
     * above; both only log.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        try {
            LogUtils.e(TAG, "网页加载异常5：" + error.toString());
        } catch (Exception ex) {
            LogUtils.e(TAG, "网页加载异常6：" + ex.getMessage());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.e(TAG, "当前为" + mFilter + "-----shouldOverrideUrlLoading：" + url);
        // Returning true tells the WebView the app handled the URL, so these links are not loaded
        // anywhere.
        if (url.contains("http://topic.eqxiu.com")) {
            return true;
        }
        // 过滤值为158时由当前WebView自行加载，否则新开页面
        if (url != null && mFilter != 158) {
            // The target URL travels in the "web_url" extra, and returning true afterwards keeps
            // the current page where it is.
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("web_url", url);
            mContext.startActivity(intent);
            return true;
        }
        // Falling back to the superclass leaves the load to the WebView itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
}

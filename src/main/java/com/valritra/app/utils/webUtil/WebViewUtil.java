/*
 * Static helpers for preparing WebViews. webSettings turns on JavaScript, DOM storage, database
 * and app caches, disables zooming, sets the mixed-content mode, and appends the app's package
 * version to the user agent. synCookies removes stored session and persistent cookies and then
 * syncs the cookie store.
 */
package com.valritra.app.utils.webUtil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 网页容器功能类
 */
public class WebViewUtil {
    private static final String TAG = "WebViewUtil";

    private static final String APP_CACAHE_DIRNAME = "/webcache";

    /**
     * Every session and persistent cookie is removed and the store synced, while cookies stay
     * accepted for later page loads.
     */
    public static void synCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }


    /**
     * 设置WebView属性
     */
    public static void webSettings(Context context, final WebView webView) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置缓存模式
        webSettings.setUseWideViewPort(false);
        webSettings.setBuiltInZoomControls(false); //是否内置缩放。
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);

        webSettings.setSupportZoom(false);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        webSettings.setDatabaseEnabled(true);
        // Mixed-content mode only exists from API 21, hence the version check. Compatibility mode
        // lets some insecure subresources load on secure pages.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setAppCacheEnabled(true);

        // The default user agent gets an app marker plus the package versionName, so loaded pages
        // can tell they run inside the app.
        String userAgent = webSettings.getUserAgentString();
        PackageManager manager = context.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        userAgent = userAgent + " isAPP Checkgems/" + info.versionName + " (Android)";
        webSettings.setUserAgentString(userAgent);
    }

    /**
     * Creates the sync manager from the WebView's context, reads the URL's cookie, removes session
     * and all cookies, syncs, and reads the cookie again.
     */
    private void removeAllCookie(WebView webView, String url) {
        CookieSyncManager manager = CookieSyncManager
                .createInstance(webView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        String cookie = cookieManager.getCookie(url);
        cookieManager.removeAllCookie();
        manager.sync();
        cookie = cookieManager.getCookie(url);
    }
}

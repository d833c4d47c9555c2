// Stand-in for lzy okhttputils (not served by any registry): the entry point; requests go out for real through okhttp 3.
// The Java system property "okhttputils.hostMap" (comma-separated "prefix=replacement" pairs, e.g.
// "https://www.carehome.example=http://127.0.0.1:8123") rewrites the start of request addresses.
package com.lzy.okhttputils;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.request.GetRequest;
import com.lzy.okhttputils.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    public static Handler getDelivery() {
        return HANDLER;
    }

    public static String mapUrl(String url) {
        String hostMap = System.getProperty("okhttputils.hostMap");
        if (hostMap == null || url == null) {
            return url;
        }
        for (String pair : hostMap.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String prefix = pair.substring(0, eq).trim();
                if (url.startsWith(prefix)) {
                    return pair.substring(eq + 1).trim() + url.substring(prefix.length());
                }
            }
        }
        return url;
    }
}

/*
 * Hands video addresses to the player through one lazily created shared instance; getProxyUrl
 * returns each address unchanged, so nothing is cached between the player and the source.
 */
package com.valritra.app.base.cache;

import android.content.Context;

/**
 * 视频播放地址代理。未接入边下边播的缓存库，地址原样交给播放器
 */
public class ProxyVideoCacheManager {

    private static ProxyVideoCacheManager sProxy;

    private ProxyVideoCacheManager() {
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static ProxyVideoCacheManager getProxy(Context context) {
        if (sProxy == null) {
            sProxy = new ProxyVideoCacheManager();
        }
        return sProxy;
    }

    /**
     * 返回播放器使用的地址
     */
    public String getProxyUrl(String url) {
        return url;
    }
}

/*
 * Holds shared constants and chooses the server address. getBaseUrl takes the address saved by the
 * login screen's debug panel in SharePrefsUtil unless release is requested. getAiUrl and
 * getBaseVersionUrl build on getBaseUrl, so all three follow the same debug switch.
 */
package com.valritra.app.config;

import android.text.TextUtils;

import com.valritra.app.utils.SharePrefsUtil;

/**
 * 常量与服务器地址
 */
public class Constants {

    /**
     * 正式服务器地址，以 / 结尾
     */
    private static final String BASE_URL = "https://www.app-host.example/ZJLH/";
    /**
     * 版本检测接口（相对服务器地址）
     */
    private static final String VERSION_PATH = "api/appVersion/getNewVersion";

    /**
     * 图片加载类型（ImageUtil.getOptions）
     */
    public static final String IMAGE_PORTRAIT = "portrait";// 头像
    public static final String IMAGE_CIRCLE = "circle";// 圆角
    public static final String IMAGE_CIRCLE_CENTERCROP = "circle_centercrop";// 圆角居中裁剪

    public static final String REFORM = "改造";// 综合档案：改造申请
    public static final int VOLUNTEER_ACTIVITY_SCAN = 1001;// 志愿活动扫码请求码
    public static final String DEFUALT_ID = "1";// 默认公共账号ID
    public static final String MAP_WORKER_LIST = "1";// 地图首页显示的项目ID

    public static final String SERVICE_CENTER__PHONE_XINFENG = "0797-0000001";// 服务中心电话
    public static final String SERVICE_CENTER_HPONE_SHICHENG = "0797-0000002";// 服务中心电话

    /**
     * 服务器地址：登录页调试面板打开时（local_debug）用其保存的地址（local_debug_url），否则用正式地址
     *
     * @param release true 时总是正式地址
     */
    public static String getBaseUrl(boolean release) {
        // Both conditions must hold, a non-release call and the local_debug flag set; otherwise
        // the fixed address is returned.
        if (!release && SharePrefsUtil.getInstance().getBoolean("local_debug")) {
            String url = SharePrefsUtil.getInstance().getString("local_debug_url");
            // An empty saved address counts as unset and falls through to the fixed address.
            if (!TextUtils.isEmpty(url)) {
                // Adds a missing trailing slash so relative paths such as VERSION_PATH join
                // cleanly; a saved value ending in "ZJLH" becomes one ending in "ZJLH/".
                return url.endsWith("/") ? url : url + "/";
            }
        }
        return BASE_URL;
    }

    /**
     * AI 对话服务地址：调试面板打开时（local_debug）发往调试服务器的同一路径，否则用原地址
     */
    public static String getAiUrl(String url) {
        String base = getBaseUrl(false);
        // Equal strings mean debug mode is off or has no saved address, so the AI address is used
        // untouched.
        if (BASE_URL.equals(base)) {
            return url;
        }
        return base.substring(0, base.indexOf('/', base.indexOf("//") + 2)) + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

    /**
     * 版本检测地址
     */
    public static String getBaseVersionUrl(boolean release) {
        // With release true, this is always the fixed server plus the version path.
        return getBaseUrl(release) + VERSION_PATH;
    }
}

/*
 * Fetches the newest notice for the stored station and, on the home page, shows it in a dialog
 * unless the user has already chosen "不再提醒" for that notice. getNotice builds the query from the
 * rights, station ID and token saved at login, and passes the parsed reply to showDialog.
 * showDialog compares the first notice's ID with sp_lase_notice and only updates that key on
 * confirm.
 */
package com.valritra.app.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.valritra.app.bean.NoticeBean;
import com.valritra.app.config.HttpUrls;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

/**
 * 公告 工具
 */

public class NoticeUtil {

    /**
     * 获取公告
     */
    public static void getNotice(final Activity activity, final boolean isHomePage) {
        String currentRight = SharePrefsUtil.getInstance().getString("sp_right");
        // Only rights "1" or "2" set target; otherwise it stays null and pushPeopleId is left out
        // of the request.
        String target = null;
        // 用户权限为1或2时按用户获取公告

        if ("2".equals(currentRight) || "1".equals(currentRight)) {
            target = "user";// 用户
        }

        Map<String, String> map = new HashMap<>();
        String station_id = SharePrefsUtil.getInstance().getString("sp_station_id");
        String token = SharePrefsUtil.getInstance().getString("sp_token");
        if (!TextUtils.isEmpty(station_id)) {
            map.put("stationId", station_id);
        }
        if (!TextUtils.isEmpty(target)) {
            map.put("pushPeopleId", target);
        }
        // Asks for page 1 with one item, so only the latest notice comes back.
        map.put("currentPage", 1 + "");
        map.put("showCount", 1 + "");
        map.put("token", token);
        VolleyUtils.getRequest(activity, HttpUrls.GET_NOTICE, map, Request.Method.GET, 23, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int reqId, String result) {
                Gson gson = new Gson();
                try {
                    NoticeBean bean = gson.fromJson(result, NoticeBean.class);
                    // Needs result true and a non-null list. Parse errors, network failures and
                    // non-home calls all show nothing.
                    if (bean.result && bean.data != null) {
                        if (isHomePage){// 如果是首页则提示
                            showDialog(activity, bean);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String tag, int reqId, String errorInfo) {
            }
        });
    }
    /**显示弹窗**/
    private static void showDialog(Activity activity, NoticeBean bean) {
        // An empty list shows no dialog.
        if (bean.data == null || bean.data.size() == 0){
            return;
        }
        String last_notice_id = SharePrefsUtil.getInstance().getString("sp_lase_notice");// 上一次的ID
        final NoticeBean.DataBean dataBean = bean.data.get(0);
        // NOTICE_ID must not be null. A match with the stored ID skips the dialog, and cancelling
        // leaves the stored ID as it was, so the same notice shows again next time.
        if (!dataBean.NOTICE_ID.equals(last_notice_id)){
            DialogUtil.showDialog(activity, dataBean.NOTICE_TITLE, dataBean.NOTICE_CONTENT, "不再提醒", "取消", false, new DialogUtil.DialogUtilListener() {
                @Override
                public void confirmClick() {
                    // 保存当前ID
                    SharePrefsUtil.getInstance().putString("sp_lase_notice",dataBean.NOTICE_ID);
                }

                @Override
                public void cancelClick() {

                }
            });
        }
    }
    /**
     * 显示消息
     **/
    public static void showMsg(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

}

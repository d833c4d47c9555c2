/*
 * Asks the server for the user's unread message counts and broadcasts their total over EventBus.
 * The user id is read from the SharePrefsUtil singleton, so its init must have run first. The
 * result arrives asynchronously through the Volley listener.
 */
package com.valritra.app.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.valritra.app.bean.EventBusEvent.UnReadMsgEvent;
import com.valritra.app.bean.UnReadMessageInfoBean;
import com.valritra.app.config.HttpUrls;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Request;

/**
 * 系统消息（评论、回复、点赞）未读数
 */
public class SystemMessageUtil {

    private static final String TAG = "SystemMessageUtil";

    /**
     * 查询未读消息数，结果以 UnReadMsgEvent 发出
     */
    public static void refreshUnReadMessageCount(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", SharePrefsUtil.getInstance().getString("sp_id"));
        // Request code 1 is passed back in the callbacks; only the response is used here.
        VolleyUtils.stringRequest(context, HttpUrls.WORK_RECORD_UNREAD_MESSAGE_COUNT, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                try {
                    UnReadMessageInfoBean bean = new Gson().fromJson(response, UnReadMessageInfoBean.class);
                    // Example: counts 2, 1 and 4 post an event carrying 7.
                    int count = bean.topicCount + bean.replayCount + bean.pointsCount;
                    EventBus.getDefault().post(new UnReadMsgEvent(count));
                } catch (Exception e) {
                    LogUtils.e(TAG, "未读消息解析失败：" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String errorMsg) {
                LogUtils.e(TAG, errorMsg);
            }
        });
    }
}

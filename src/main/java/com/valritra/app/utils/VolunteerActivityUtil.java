/*
 * Signs the current user up for a volunteer activity through VolleyUtils.stringRequest and acts on
 * the reply. A success code, or the server's already-joined message, opens the activity's detail
 * screen, and any parsed message or failure text is toasted through showMsg. The user id comes
 * from SharePrefsUtil, and the shared Gson instance parses the reply into SimpleResultBean.
 */
package com.valritra.app.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.valritra.app.activity.VolunteerActivityDetailActivity;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;

import java.util.HashMap;
import java.util.Map;

public class VolunteerActivityUtil {
    
    public static Gson mGson = new Gson();

    /**
     * The params map is posted as a form body by stringRequest, which also adds the saved token to
     * it.
     */
    public static void joinActivity(Context context, String volunteerActivityId) {
        Map<String, String> params = new HashMap<>();
        params.put("activity_id", volunteerActivityId);
        params.put("apply_user_id", SharePrefsUtil.getInstance().getString("sp_id"));

        VolleyUtils.stringRequest(context, HttpUrls.VOLUNTEER_ACTIVITY_SIGNIN, params, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestCode, String response) {
                // Gson returns null for an empty response body; then nothing is shown.
                // A body that is not valid JSON is handled the same way.
                SimpleResultBean mBean = null;
                try {
                    mBean = mGson.fromJson(response, SimpleResultBean.class);
                } catch (JsonParseException e) {
                    mBean = null;
                }
                if (mBean != null) {
                    // 报名成功或已参加时进入活动详情
                    if (mBean.code == 200 || "已参加".equals(mBean.message)) { 
                        Intent intent = new Intent(context, VolunteerActivityDetailActivity.class);
                        intent.putExtra("volunteer_activity_id", volunteerActivityId);
                        context.startActivity(intent);
                    }
                    showMsg(context, mBean.message);
                }
            }

            @Override
            public void onFailure(String url, int requestCode, String msg) {
                showMsg(context, msg);
            }
        });
    }

    // Toast显示提示
    public static void showMsg(Context context, String msg) {
        // A null context or message shows nothing instead of throwing.
        if (context != null && msg != null) {
            android.widget.Toast.makeText(context, msg, android.widget.Toast.LENGTH_SHORT).show();
        }
    }
}

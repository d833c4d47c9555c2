/*
 * Connects the current user to the Rong IM service in two asynchronous stages. First it reads the
 * permission flag, name, id and session token from shared preferences and posts them to the app's
 * server to get an IM token. Then it installs a user-info provider and connects the IM client with
 * that token. The unread-message observer passed to connectRongYun is carried through both
 * callbacks and registered only after the IM connection succeeds. Profile lookups read the shared
 * worker map in NewHomepageActivity and fall back to the raw user id when a worker is not in it.
 */
package com.valritra.app.rongyun;

import android.net.Uri;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.bean.CenterWorkerListBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.config.NurseApp;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;

import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import okhttp3.Call;
import okhttp3.Response;

public class RongYunUtil {

    /**
     * 连接融云服务器
     */
    public static void connectRongYun(final Gson mGson, final UnReadMessageManager.IUnReadMessageObserver observer) {
        // The stored permission flag gates the whole flow. When it is false and the name check
        // below does not match, nothing is requested and no observer is ever registered.
        boolean isAvailable = SharePrefsUtil.getInstance().getBoolean("sp_is_im_available");
        String name = SharePrefsUtil.getInstance().getString("sp_user_name");
        String userId = SharePrefsUtil.getInstance().getString("sp_id");
        if ("测试员".equals(name)) {
            isAvailable = true;
        }
        //指定账号始终有权限
        String token = SharePrefsUtil.getInstance().getString("sp_token");
        LogUtils.e("融云", "是否有权限:" + isAvailable);
        if (isAvailable) {
            OkHttpUtils.post(HttpUrls.GET_RONGYUN_TOKEN)
                    .params("userId", userId)
                    .params("name", name)
                    .params("token", token)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            try {
                                // A malformed body throws here and is only logged. The caller gets
                                // no callback on any path, so failure is visible only in the log.
                                RongYunBean bean = mGson.fromJson(s, RongYunBean.class);
                                if (bean.result) {
                                    connectIM(bean, observer);
                                } else {
                                    LogUtils.e("融云", "连接融云失败");
                                }
                            } catch (Exception e) {
                                LogUtils.e("融云", "融云token:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            LogUtils.e("融云", "融云token:" + e.getMessage());
                        }
                    });
        }
    }

    /**
     * 连接IM
     */
    public static void connectIM(RongYunBean bean, final UnReadMessageManager.IUnReadMessageObserver observer) {
        // bean.data must be non-null whenever result was true. Its token is the credential passed
        // to RongIMClient.connect below.
        String token = bean.data.token;
        LogUtils.e("融云", "开始连接融云");
        // The provider is installed before connecting so that profile requests raised once the
        // client is online can be answered. The trailing true asks the SDK to cache the returned
        // UserInfo.
        RongUserInfoManager.getInstance().setUserInfoProvider(new UserDataProvider.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                LogUtils.e("融云", "刷新用户信息:" + userId);
                CenterWorkerListBean.DataBean bean = NewHomepageActivity.mWorkerMap.get(userId);
                if (null != bean) {
                    // The avatar URI is a fixed upload path with the worker's FACEPIC file name
                    // appended.
                    return new UserInfo(bean.USER_ID, bean.NAME, Uri.parse("https://files.example:8189/app/uploadFiles/uploadImgs/" + bean.FACEPIC));
                } else {
                    // Unknown ids still get a UserInfo so the chat can render. The id doubles as
                    // the display name, and a fixed image URL is used as the avatar.
                    return new UserInfo(userId, userId, Uri.parse("https://img1.baidu.com/it/u=3745180817,1682741112&fm=253"));
                }
            }
        }, true);
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String userId) {
                LogUtils.e("融云", "融云链接成功:" + userId);
                // Observer registration and ChatInfoProvider setup run only on a successful
                // connect. On error neither happens.
                getMsgCount(observer);
                new ChatInfoProvider().init(NurseApp.instance());
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                LogUtils.e("融云", "融云链接失败:" + errorCode);
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus code) {

            }
        });
    }

    /**
     * 注册私聊和群聊的未读消息观察者
     */
    private static void getMsgCount(UnReadMessageManager.IUnReadMessageObserver observer) {
        // Registers one observer for unread counts covering both private and group conversations.
        UnReadMessageManager.getInstance().addForeverObserver(new Conversation.ConversationType[]{
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP}, observer);
    }
}

/*
 * Loads the signed-in user's chat groups from the IM server and hands them to the IM kit. init
 * keeps the application context, creates the map and Gson, then starts getGroupList. That method
 * asks the app server to sign a fresh timestamp and nonce, then sends the signature with the same
 * timestamp and nonce to the group query endpoint. A 200 response fills mGroupMap, which is shared
 * as NewHomepageActivity.mGroupMap, and initInfoProvider registers providers that read it.
 * getGroupMembersList repeats the signing flow for one group and turns member ids into UserInfo
 * through NewHomepageActivity.mWorkerMap.
 */
package com.valritra.app.rongyun;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.lzy.okhttputils.request.PostRequest;
import com.valritra.app.R;
import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.bean.CenterWorkerListBean;
import com.valritra.app.bean.ChatGroupBean;
import com.valritra.app.config.Constants;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;

import io.rong.imkit.feature.mention.RongMentionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imkit.userinfo.UserDataProvider;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

public class ChatInfoProvider  {
    private static String TAG=ChatInfoProvider.class.getSimpleName();
    private Context mContext;
    /**
     * Keyed by group id; a response holding the same id twice keeps the later bean.
     */
    private Map<String,ChatGroupBean.GroupsBean> mGroupMap;
    private Gson mGson;
    private String mUserId;
    /**
     * Nonce and timestamp are kept as fields so the nested query callback sends exactly the values
     * the signature was computed over.
     */
    private String mNonce;
    private String mTimestamp;

    /**
     * Stores the application context rather than the passed one, because the registered group
     * provider outlives the caller. The provider is only registered after the group query
     * succeeds, so nothing is served until then.
     */
    public void init(Context contex) {
        mGroupMap=new HashMap<>();
        mContext=contex.getApplicationContext();
        mGson=new Gson();

        getGroupList();
    }

    /**
     * 获取群列表
     */
    private void getGroupList() {
        // The id under preference key "sp_id" is the userId whose groups are queried.
        mUserId= SharePrefsUtil.getInstance().getString("sp_id");
        mNonce="";
        // Current epoch milliseconds as a decimal string, sent both to the signer and as the
        // Timestamp header.
        mTimestamp=System.currentTimeMillis()+"";
        Random random=new SecureRandom();
        // Concatenates five SecureRandom ints as decimal text, signs included. For example, 12,
        // -7, 3, 40 and -1 give "12-7340-1".
        for (int i=0;i<5;i++){
            mNonce+=random.nextInt();
        }
        // First step: the app server returns the signature for this timestamp and nonce as the
        // plain response body.
        OkHttpUtils.post(HttpUrls.IM_SIGN)
                .params("timestamp",mTimestamp+"")
                .params("nonce", mNonce)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String signature, Call call, Response response) {
                        // Second step: the group query is authorised by the App-Key, Nonce,
                        // Timestamp and Signature headers and carries userId as a form field.
                        OkHttpUtils.post("https://api-cn.ronghub.com/user/group/query.json")
                                .params("userId", mUserId)
                                .headers("Host", "api-cn.ronghub.com")
                                .headers("App-Key", "YOUR_RONGCLOUD_APP_KEY")
                                .headers("Nonce", mNonce)
                                .headers("Timestamp", mTimestamp + "")
                                .headers("Signature", signature)
                                .headers("Content-Type", "application/x-www-form-urlencoded")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String resultJson, Call call, Response response) {
                                        try {
                                            ChatGroupBean groupBean = mGson.fromJson(resultJson, ChatGroupBean.class);
                                            // A non-200 code leaves the map unchanged, but the
                                            // code below still publishes the map and registers
                                            // providers. If groups is null, the size call throws
                                            // and the catch only logs it.
                                            if (200 == groupBean.code) {
                                                for (int i = 0; i < groupBean.groups.size(); i++) {
                                                    mGroupMap.put(groupBean.groups.get(i).id, groupBean.groups.get(i));
                                                }
                                            }
                                            LogUtils.e(TAG, "获取所在群列表个数:"+groupBean.groups.size());
                                            // Assigns the same map instance, so later puts are
                                            // also visible through the activity's static field.
                                            NewHomepageActivity.mGroupMap=mGroupMap;
                                            // Runs after every parsed response that has a groups
                                            // list, whatever its code.
                                            initInfoProvider();
                                        } catch (Exception e) {
                                            LogUtils.e("Tag", "获取群列表异常："+e.getMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only failures of the signature request are logged here; the inner query
                        // overrides only onSuccess.
                        super.onError(call, response, e);
                        LogUtils.e(TAG, "获取群列表异常："+e.getMessage());
                    }
                });
    }


    /**
     * 初始化群数据
     */
    private void initInfoProvider() {
        RongUserInfoManager.getInstance().setGroupInfoProvider(new UserDataProvider.GroupInfoProvider() {
            @Override
            public Group getGroupInfo(String groupId) {
                // An id missing from the map yields null.
                ChatGroupBean.GroupsBean group = mGroupMap.get(groupId);
                if (group != null) {
                    Uri imgUri = Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.mipmap.chat_portrait);
                    Group gp = new Group(group.id, group.name, imgUri);
                    LogUtils.e(TAG,"刷新群名称:"+groupId);
                    return gp;
                }
                return null;
            }
        }, true);

        RongMentionManager.getInstance().setGroupMembersProvider(new RongMentionManager.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String groupId, RongMentionManager.IGroupMemberCallback callback) {
                LogUtils.e(TAG,"@功能群成员提供者:"+groupId);
            }
        });
    }

    /**
     * Timestamp and nonce are local finals, so the inner callback captures this call's values and
     * getGroupList's fields cannot change them.
     */
    private void getGroupMembersList(String groupId, RongMentionManager.IGroupMemberCallback callback) {
        mUserId= SharePrefsUtil.getInstance().getString("sp_id");
        final String timestamp=System.currentTimeMillis()+"";
        Random random=new SecureRandom();
        String nonceText="";
        for (int i=0;i<5;i++){
            nonceText+=random.nextInt();
        }
        final String nonce=nonceText;
        OkHttpUtils.post(HttpUrls.IM_SIGN)
                .params("timestamp",timestamp+"")
                .params("nonce", nonce)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String signature, Call call, Response response) {
                        LogUtils.e(TAG, "获取融云签名："+signature);
                        OkHttpUtils.post("https://api-cn.ronghub.com/group/user/query.json")
                                .params("groupId", groupId)
                                .headers("Host", "api-cn.ronghub.com")
                                .headers("App-Key", "YOUR_RONGCLOUD_APP_KEY")
                                .headers("Nonce", nonce)
                                .headers("Timestamp", timestamp + "")
                                .headers("Signature", signature)
                                .headers("Content-Type", "application/x-www-form-urlencoded")
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String resultJson, Call call, Response response) {
                                        LogUtils.e(TAG, "获取群成员列表："+resultJson);
                                        try {
                                        GroupMemberBean bean=mGson.fromJson(resultJson,GroupMemberBean.class);
                                        // The callback is called only when the code is 200 and the
                                        // worker map exists. Otherwise the caller receives no
                                        // result.
                                        if (200 == bean.code) {
                                            List<UserInfo> userInfos=new ArrayList<>();
                                            if (NewHomepageActivity.mWorkerMap!=null){
                                                // Members missing from the worker map are dropped.
                                                // For example, 5 members of whom 3 are known workers
                                                // give a list of 3 UserInfo.
                                                for (int i = 0; i < bean.users.size(); i++) {
                                                    String member_id=bean.users.get(i).id;
                                                    CenterWorkerListBean.DataBean worker=NewHomepageActivity.mWorkerMap.get(member_id);
                                                    if (worker!=null){
                                                        // The avatar URI is the base URL, then
                                                        // "uploadFiles/uploadImgs/", then the worker's
                                                        // FACEPIC.
                                                        UserInfo userInfo=new UserInfo(worker.USER_ID,worker.NAME, Uri.parse(Constants.getBaseUrl(false) + "uploadFiles/uploadImgs/" + worker.FACEPIC));
                                                        userInfos.add(userInfo);
                                                        LogUtils.e(TAG,"获取群成员："+worker.NAME);
                                                    }
                                                }
                                                LogUtils.e(TAG, "获取群成员列表个数："+userInfos.size());
                                                callback.onGetGroupMembersResult(userInfos);
                                            }
                                        }
                                        } catch (Exception e) {
                                            LogUtils.e(TAG, "获取群成员列表异常："+e.getMessage());
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        LogUtils.e(TAG, "获取群列表异常："+e.getMessage());
                    }
                });
    }


}

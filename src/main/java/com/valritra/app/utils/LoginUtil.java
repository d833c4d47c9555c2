/*
 * Logs a user in and turns the server's reply into saved session state, then opens a home screen.
 * login posts the credentials through VolleyUtils behind a loading dialog. When the reply arrives
 * it makes a second GET for an app-open flag, then parses the login JSON. On success it sets the
 * push alias, records whether IM is available, writes the profile to SharePrefsUtil, opens the
 * home activity, finishes the caller and fetches the service-center list. saveUserInfo must run
 * before refreshServiecCenter, because the latter reads the station ID that the former stores.
 */
package com.valritra.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;
import com.valritra.app.activity.AgedHomePageActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.LoginActivity;
import com.valritra.app.activity.NewHomepageActivity;
import com.valritra.app.bean.LoginBean;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.config.NurseApp;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.android.volley.Request;

public class LoginUtil {
    private static String TAG = LoginUtil.class.getSimpleName();
    /**
     * Holds the last parsed service-center reply; each refreshServiecCenter response overwrites it
     * and hands it to OptionsUtil.
     */
    private static ServiceCenterBean mServiceCenterList;
    /**
     * One Gson instance does all the JSON parsing in this class; it is public and static, so other
     * code can use it too.
     */
    public static Gson mGson = new Gson();
    /**
     * Only setListener assigns this field, and no method here reads it.
     */
    private static IRequestPermission mIRequestPermission;

    /**
     * name and pwd are sent as the USERNAME and PASSWORD form fields. isAutoLogin marks a login
     * made without the login screen, so a rejected one sends the user to LoginActivity. The
     * callbacks run later and start activities and finish context, so context must still be usable
     * when they fire.
     */
    public static void login(final Activity context, final String name, final String pwd, final NurseApp nurseApp, final boolean isAutoLogin) {
        String url = HttpUrls.APP_LOGIN;
        Map<String, String> map = new HashMap<>();
        map.put("USERNAME", name);
        map.put("PASSWORD", pwd);
        final AlertLoadingDialog alertLoadingDialog = new AlertLoadingDialog(context);
        // The dialog cannot be cancelled, so the user waits for the request; both the response and
        // the failure callbacks dismiss it.
        alertLoadingDialog.builder().setCancelable(false);
        alertLoadingDialog.show();
        VolleyUtils.stringRequest(context, url, map, Request.Method.POST, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int reqId, final String json) {
                alertLoadingDialog.dismiss();
                // The app-open flag is only requested after the login reply arrives, and its value
                // picks which home screen saveUserInfo opens.
                OkHttpUtils.get("https://www.carehome.example/api/wxmap/getAppOpen")
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // Stays false on any parse failure or missing data, which leads to
                                // the non-NewHomepage screens.
                                boolean isOpen = false;
                                try {
                                    SimpleResultBean mSimpleResultBean = mGson.fromJson(s, SimpleResultBean.class);
                                    // Compares the string form of data, so a data of boolean true
                                    // or the string "true" gives true, while "1" gives false.
                                    isOpen = "true".equals(mSimpleResultBean.data.toString());
                                } catch (Exception e) {
                                    LogUtils.e(TAG, "解析异常" + e.getMessage());
                                }
                                LoginBean bean = null;
                                try {
                                    // Runs before parsing, so the feature manager is reset even if
                                    // this login then fails.
                                    AppFunctionManage.getInstance().resetInstance();
                                    bean = mGson.fromJson(json, LoginBean.class);
                                } catch (Exception e) {
                                    // A malformed reply marks the user as logged out; bean stays
                                    // null and the next check reports a parameter error.
                                    SharePrefsUtil.getInstance().putBoolean("sp_is_login", false);
                                    LogUtils.e(TAG, "解析异常" + e.getMessage());
                                }
                                if (bean == null) {
                                    showMsg("登录失败，参数错误");
                                } else if (bean.code == 200 && bean.data != null) {
                                    // Copies pwd onto the bean so that saveUserInfo stores it
                                    // under sp_pwd.
                                    bean.data.PASSWORD = pwd;
                                    //极光推送
                                    setJPushAlias(context,bean.data.ID);
                                    checkIMPermission(isAutoLogin, bean);
                                    saveUserInfo(context, bean, nurseApp, isAutoLogin,isOpen);
                                    // Called after saveUserInfo so that it reads the station ID
                                    // just stored.
                                    refreshServiecCenter(context);
                                } else {
                                    showMsg("登录失败，" + bean.message);
                                    // Only an auto-login returns to the login screen; a manual
                                    // attempt stays where it is and shows the toast.
                                    if (isAutoLogin) {
                                        context.startActivity(new Intent(context, LoginActivity.class));
                                        context.finish();
                                    }
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // A failed flag request runs onSuccess with a null body. Parsing
                                // then leaves isOpen false, and the login reply is still handled.
                                onSuccess(null, call, response);
                            }
                        });

            }


            @Override
            public void onFailure(String tag, int reqId, String errorInfo) {
                alertLoadingDialog.dismiss();
                LogUtils.e(TAG, "登录异常：" + errorInfo);
                showMsg("登录异常：" + errorInfo);
                SharePrefsUtil.getInstance().putBoolean("sp_is_login", false);
            }
        });
    }

    /**
     * Registers the user ID as the JPush alias for this device.
     */
    private static void setJPushAlias(Activity activity,String aliasName) {
        JPushInterface.setAlias(activity,15,aliasName);
    }

    /**
     * 检测IM权限
     */
    public static void checkIMPermission(boolean isAutoLogin, LoginBean bean) {
        // Stores true under sp_is_im_available when the video rights or the call number equals
        // "1". For example, video "0" with call "1" gives true, and both null gives false.
        // isAutoLogin plays no part.
        String video_rights_status = bean.data.video_rights_status;// 视频权限
        String callNumber = bean.data.CALLNUMBER;// 电话权限
        if ("1".equals(video_rights_status) | "1".equals(callNumber)) {
            SharePrefsUtil.getInstance().putBoolean("sp_is_im_available", true);
        } else {
            SharePrefsUtil.getInstance().putBoolean("sp_is_im_available", false);
        }
    }

    /**
     * 保存个人数据
     */
    private static void saveUserInfo(Activity activity, LoginBean bean, NurseApp app, boolean isAutoLogin,boolean isOpen) {
        // Writes every profile field to preferences, then branches on USERTYPE. "nurse" stores the
        // nurse-only fields and opens HostFragmentActivity or NewHomepageActivity; any other type
        // is stored as an aged user and opens AgedHomePageActivity or NewHomepageActivity.
        // USERTYPE must not be null, or equals throws. The calling activity is finished in both
        // branches.
        SharePrefsUtil.getInstance().putString("sp_editable", "0");// 默认不可编辑
        SharePrefsUtil.getInstance().putString("sp_token", bean.token);// token
        SharePrefsUtil.getInstance().putString("sp_userType", bean.userType);// userType
        SharePrefsUtil.getInstance().putString("sp_duty", bean.data.duties);// duty职务
        SharePrefsUtil.getInstance().putString("sp_department", bean.data.department);// department部门
        SharePrefsUtil.getInstance().putString("sp_right", bean.data.RIGHTS);// 用户权限rights
        SharePrefsUtil.getInstance().putString("sp_user_sig", bean.userSig);// IM账号sig
        // 中间件权限标识
        if ("5f265f4a489949059dd9ef64e2bc3a40".equals(bean.data.STATION_ID)) {
            SharePrefsUtil.getInstance().putString("sp_belong_system", "scmz");
        } else if ("f2c54af65c034b24b3cf5a51d6d2df55".equals(bean.data.STATION_ID)) {
            SharePrefsUtil.getInstance().putString("sp_belong_system", "xfmz");
        } else {
            SharePrefsUtil.getInstance().putString("sp_belong_system", "zjlh");
        }
        SharePrefsUtil.getInstance().putString("sp_station_id", bean.data.STATION_ID);// 所ID
        SharePrefsUtil.getInstance().putString("sp_station_pre", bean.data.STATION_PRE);// 所前缀
        SharePrefsUtil.getInstance().putString("sp_id", bean.data.ID);// 用户ID
        SharePrefsUtil.getInstance().putString("sp_address", bean.data.ADDRESS);// 地址
        SharePrefsUtil.getInstance().putString("sp_user_name", bean.data.NAME);// 名字
        SharePrefsUtil.getInstance().putString("sp_account", bean.data.ACCOUNT);// 登录账号
        SharePrefsUtil.getInstance().putInt("EXT_INTEGRAL", bean.data.EXT_INTEGRAL);// 护士积分
        SharePrefsUtil.getInstance().putString("sp_identity", bean.data.IDENTITY);// 证件号码
        SharePrefsUtil.getInstance().putInt("EXT_HEARTS", bean.data.EXT_HEARTS);// 护士爱心点
        SharePrefsUtil.getInstance().putString("sp_portrait", bean.data.FACEPIC);// 头像
        SharePrefsUtil.getInstance().putString("sp_user_category", bean.data.CATEGORY);// 用户类别
        SharePrefsUtil.getInstance().putString("sp_phone", bean.data.PHONE);// 接诊者电话
        // The empty-string concatenation stores NUMBER as text.
        SharePrefsUtil.getInstance().putString("sp_user_number", bean.data.NUMBER + "");// 调度值
        // Set before navigating, so the next screen sees a logged-in user.
        SharePrefsUtil.getInstance().putBoolean("sp_is_login", true);// 是否已经登录
        SharePrefsUtil.getInstance().putString("sp_pwd", bean.data.PASSWORD);// 登录密码

        // 护士个人数据
        if (bean.data.USERTYPE.equals("nurse")) {
            SharePrefsUtil.getInstance().putString("current_user_type", "user_type_nurse");// 护士还是老人（老人和护士用家属类型）
            SharePrefsUtil.getInstance().putString("sp_call_number", bean.data.CALLNUMBER);// 护士电话号号码
            SharePrefsUtil.getInstance().putString("sp_role_name", bean.data.ROLE_NAME);// 角色名字（是否接诊者）
            // 待定字段
            SharePrefsUtil.getInstance().putString("sp_balance", bean.data.INCOME);// 护士收益
            SharePrefsUtil.getInstance().putString("sp_role_id", bean.data.ROLE_ID);// 角色名ID（是否接诊者）
            SharePrefsUtil.getInstance().putString("sp_superior_id", bean.data.superiorId);// 上级ID
            SharePrefsUtil.getInstance().putString("sp_superior_name", bean.data.superiorName);// 上级名字
            SharePrefsUtil.getInstance().putString("sp_right_number", bean.data.CALLNUMBER);// 权限号码
            if (!isOpen){
                Intent intent = new Intent(activity, HostFragmentActivity.class);
                // When the app-open flag is off, the home activity is started with action_tag set
                // to "map_work".
                intent.putExtra("action_tag","map_work");
                activity.startActivity(intent);
            }else {
                activity.startActivity(new Intent(activity, NewHomepageActivity.class));
            }
            activity.finish();
        }  else {
            // 老人
            SharePrefsUtil.getInstance().putString("sp_balance", bean.data.REMAIN);// 老人账号的余额
            SharePrefsUtil.getInstance().putString("sp_user_name", bean.data.NAME);// 名字
            SharePrefsUtil.getInstance().putString("sp_call_number", bean.data.CALLNUMBER);
            SharePrefsUtil.getInstance().putString("age_id", bean.data.ID);// 老人ID
            SharePrefsUtil.getInstance().putString("current_user_type", "user_type_aged");// 护士还是老人（老人和护士用家属类型）
            if (!isOpen){
                Intent intent = new Intent(activity, AgedHomePageActivity.class);
                intent.putExtra("action_tag","map_work");
                activity.startActivity(intent);
            }else {
                activity.startActivity(new Intent(activity, NewHomepageActivity.class));
            }
        }


        activity.finish();
    }

    /**
     * 获取服务中心列表
     */
    public static void refreshServiecCenter(Context context) {
        // Loads the service-center list, filtered by the stored station when there is one and
        // unfiltered otherwise, and gives it to OptionsUtil. Failures are ignored and parse errors
        // are only logged, so OptionsUtil keeps its previous data unless both setters ran.
        LogUtils.e(TAG, "服务中心个数000：");
        HashMap<String, Object> loginMap = new HashMap<>();
        String stationId = SharePrefsUtil.getInstance().getString("sp_station_id");
        String url =HttpUrls.SERVICE_CENTER_LIST;
        if(stationId != null)
            url +="?STATION=" + stationId;
        LogUtils.e(TAG, "服务中心个数000："+url);
        VolleyUtils.postRequest(context, url, loginMap, Request.Method.GET, 1, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String tag, int reqId, String result) {
                try {
                    // Both OptionsUtil setters run before the log line, so a null stationList only
                    // throws after the data has been passed on.
                    mServiceCenterList = mGson.fromJson(result, ServiceCenterBean.class);
                    OptionsUtil.setServiceCenterMap(mServiceCenterList);
                    OptionsUtil.setServiceCenterBean(mServiceCenterList);
                    LogUtils.e(TAG, "服务中心个数：" + mServiceCenterList.stationList.size());
                } catch (Exception e) {
                    LogUtils.e(TAG, "解析异常" + e.getMessage());
                }
            }

            @Override
            public void onFailure(String tag, int reqId, String errorInfo) {

            }
        });
    }

    /**
     * Keeps the listener in a static field until the next call replaces it.
     */
    public static void setListener(IRequestPermission mIRequestPermission) {
        LoginUtil.mIRequestPermission = mIRequestPermission;
    }

    public interface IRequestPermission {
        void requestPermission();
    }


    /**
     * 显示消息
     **/
    public static void showMsg(String msg) {
        // Uses the application context, so the toast still shows after the calling activity has
        // finished; null or empty messages are dropped.
        Context mContext = NurseApp.instance().getApplicationContext();
        if (!TextUtils.isEmpty(msg) && mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Shows the account-and-security screen, whose rows open the login-password or payment-password
 * reset screens or start account deletion. onCreateView inflates and binds the layout once and
 * reuses the cached root view on later calls, so the bound fields and the title set by
 * initDataView carry over when the view is recreated. Account deletion runs from a confirmation
 * dialog that collects the password, through the POST request in deleteAccount, to exitTheApp,
 * which clears the login flags in shared preferences and moves to the login screen.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.LoginActivity;
import com.valritra.app.activity.PassWordSettingActivity;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.SimpleResultBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.DialogUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.view.AlertLoadingDialog;

import java.util.HashMap;
import java.util.Map;

public class SafetyFragment extends MyBaseFragment {
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_tv_save)
    TextView mHeaderTvSave;
    @BindView(R.id.setting_rl_pay_pwd)
    RelativeLayout mSettingRlPayPwd;
    @BindView(R.id.setting_rl_pwd)
    RelativeLayout mSettingRlPwd;

    private SafetyFragment mSelf;

    private String mToken;
    private View mRootView;
    private AlertLoadingDialog mDialog;
    private AlertLoadingDialog mLoadingDialog;

    /**
     * Puts the station id in the arguments bundle, so the value is kept when the system recreates
     * the fragment.
     */
    public static SafetyFragment newInstance(String stationId) {
        Bundle args = new Bundle();
        args.putString("sp_station_id", stationId);
        SafetyFragment fragment = new SafetyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /**
     * On the first call this inflates the layout without attaching it (the container does that),
     * binds the annotated fields and click handlers, and sets the title; later calls return the
     * same view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView is null only before the first inflation, so binding runs once per fragment
        // instance and the bound fields always point into the cached view.
        if (mRootView == null) {
            mSelf = this;
            mRootView = inflater.inflate(R.layout.fragment_safety, container, false);
            ButterKnife.bind(this, mRootView);

            initDataView();
        } else {
            // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
    }

    private void initDataView() {
        mHeaderTvTitle.setText("账号与安全");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * One handler serves all four rows, and the clicked view's id picks the case; the binding
     * class attaches it to each view.
     */
    @OnClick({R.id.header_ll_back, R.id.setting_rl_pay_pwd, R.id.setting_rl_pwd, R.id.setting_rl_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                getActivity().finish();
                break;
            // Both password rows open the same activity; only the "action_tag" extra, "reset_pwd"
            // here and "reset_pay_pwd" below, tells it which password to reset.
            case R.id.setting_rl_pwd:
                Intent intentPwd = new Intent(getContext(), PassWordSettingActivity.class);
                intentPwd.putExtra("action_tag", "reset_pwd");
                startActivity(intentPwd);
                break;
            case R.id.setting_rl_pay_pwd:
                Intent intentPayPwd = new Intent(getContext(), PassWordSettingActivity.class);
                intentPayPwd.putExtra("action_tag", "reset_pay_pwd");
                startActivity(intentPayPwd);
                break;
            // Shows a confirmation dialog with a password field; confirmClick receives the text
            // the user typed.
            case R.id.setting_rl_delete:
                DialogUtil.showDialog(getContext(), "温馨提示", "1、注销账号将表示您自愿放弃示例乐龄内所有资产；\n" +
                                "2、注销账号将表示账户内所有订单和服务将作废；\n" +
                                "3、注销成功后，账号资产和数据将被清除，不可恢复；", "确认注销", "取消",
                        false, true, "请输入账号密码", new DialogUtil.DialogUtilListeners() {
                            @Override
                            public void confirmClick(String pwd) {
                                // An empty or null password only shows a prompt, and no request is
                                // sent.
                                if (TextUtils.isEmpty(pwd)) {
                                    showMsg("请填写账号密码");
                                } else {
                                    deleteAccount(pwd);
                                }
                            }

                            @Override
                            public void cancelClick() {
                            }
                        });

                break;
        }
    }

    /**
     * 注销账号
     *
     * @param pwd 账号密码
     */
    private void deleteAccount(String pwd) {
        // A new loading dialog replaces the field on each call and stays up until either callback
        // dismisses it.
        mDialog = new AlertLoadingDialog(getContext());
        mDialog.builder().show();
        // The form combines the stored user id and token from shared preferences with the typed
        // password.
        Map<String, String> map = new HashMap<>();
        map.put("elderuserId", SharePrefsUtil.getInstance().getString("sp_id"));
        map.put("token", SharePrefsUtil.getInstance().getString("sp_token"));
        map.put("password", pwd);

        VolleyUtils.stringRequest(getContext(), HttpUrls.DELETE_ACCOUNT, map, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
            @Override
            public void onResponse(String url, int requestType, String result) {
                mDialog.dismiss();
                // The server's message is shown whether or not deletion succeeded; only a true
                // result logs the user out.
                SimpleResultBean simpleResultBean = new Gson().fromJson(result, SimpleResultBean.class);
                showMsg(simpleResultBean.msg);
                if (simpleResultBean.result) {
                    exitTheApp();
                }
            }

            @Override
            public void onFailure(String url, int requestType, String errorInfo) {
                // On a network or server error the dialog is dismissed and the error text is
                // shown, and the login state stays as it is.
                mDialog.dismiss();
                showMsg(errorInfo);
            }
        });
    }

    /**
     * 退出APP，回到登录输入界面
     */
    private void exitTheApp() {
        // Marks the session as logged out in shared preferences and clears the stored user type
        // before switching screens.
        SharePrefsUtil.getInstance().putBoolean("sp_is_login", false);
        SharePrefsUtil.getInstance().putBoolean("sp_is_im_available", false);
        SharePrefsUtil.getInstance().putString("current_user_type", "");

        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        // Finishing the host activity takes this screen off the back stack, so Back from the login
        // screen does not return here.
        getActivity().finish();
    }
}

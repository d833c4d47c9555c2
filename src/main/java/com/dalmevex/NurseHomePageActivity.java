package com.dalmevex;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valritra.app.bean.EventBusEvent.UnReadMsgEvent;
import com.base.homepage.HomepageActivity;
import com.daltatix.HomepageFragmentNew;
import com.base.service.RefreshMessageService;
import com.valritra.app.utils.UnReadMsgNotificationUtil;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.imcall.BrandUtil;
import com.imcall.HUAWEIHmsMessageService;
import com.imcall.ThirdPushTokenMgr;
import com.valritra.app.fragment.NurseDailyWorkRecordFragment;
import com.next.easynavigation.view.EasyNavigationBar;
import com.valritra.app.R;
import com.valritra.app.config.NurseApp;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.fragment.NurseMineFragment;
import com.valritra.app.utils.LogUtils;
import com.tencent.imsdk.v2.V2TIMSignalingInfo;
import com.tencent.liteav.model.CallModel;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NurseHomePageActivity extends BaseActivity implements ConversationManagerKit.MessageUnreadWatcher{

    private static String TAG = "NurseHomePageActivity";

    private Intent mServiceIntent;

    private RefreshMessageService.MyBinder myBinder;
    private MyConn myConn;

    private long mExitTime;
    private Vibrator mVibrator;

    private NurseHomePageActivity mSelf;
    @BindView(R.id.navigationBar)
    EasyNavigationBar mNavigationBar;

    private String[] mTabTest = {"首页", "工作笔记", "个人中心"};
    private int[] normalIcon = {R.mipmap.icon_menu_unselected_home, R.mipmap.icon_menu_unselected_record, R.mipmap.icon_menu_unselected_mine};
    private int[] selectIcon = {R.mipmap.icon_menu_selected_home, R.mipmap.icon_menu_selected_record, R.mipmap.icon_menu_selected_mine};
    private List<Fragment> fragments = new ArrayList<>();
    private CallModel mCallModel;
    private int mCurrentSelectedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurser_homepage);
        ButterKnife.bind(this);

        mSelf = this;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setStatusBarTextColor(true);
        initMenu();
        prepareThirdPushToken();
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        checkAPPVersion();
    }

    /**
     * 初始化导航栏
     */
    private void initMenu() {
        myConn = new MyConn();
        mServiceIntent = new Intent(this, RefreshMessageService.class);
        bindService(mServiceIntent, myConn, BIND_AUTO_CREATE);

        mVibrator = (Vibrator) mSelf.getSystemService(VIBRATOR_SERVICE);

        fragments.add(new HomepageFragmentNew());
        fragments.add(NurseDailyWorkRecordFragment.newInstance("医护"));
        fragments.add(new NurseMineFragment());

        mNavigationBar.titleItems(mTabTest)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .centerImageRes(R.mipmap.icon_menu_unselected_record)
                .centerTextStr("工作笔记")
                .centerIconSize(36)
                .centerLayoutHeight(80)
                .centerSelectTextColor(Color.parseColor("#fa7aa0"))
                .centerNormalTextColor(Color.parseColor("#666666"))
                .selectTextColor(Color.parseColor("#fa7aa0"))
                .normalTextColor(Color.parseColor("#666666"))
                .tabTextSize(16)
                .navigationHeight(60)
                .centerLayoutRule(1)
                .centerLayoutBottomMargin(0)
                .centerAlignBottom(true)
                .fragmentManager(getSupportFragmentManager())
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .canScroll(true)
                .mode(0)
                .build();

        mNavigationBar.setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {

            @Override
            public boolean onTabSelectEvent(View view, int position) {
                if (position == 8) {
                    startActivity(new Intent(mSelf, HomepageActivity.class));
                    mNavigationBar.selectTab(mCurrentSelectedFragment, true);
                    return true;
                }
                mCurrentSelectedFragment = position;
                return false;
            }

            @Override
            public boolean onTabReSelectEvent(View view, int position) {
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUnReadMsg(UnReadMsgEvent msgEvent) {
        if (msgEvent != null) {
            mNavigationBar.setMsgPointCount(fragments.size() - 2, msgEvent.messageCount);

            if (msgEvent.messageCount > 0) {
                try {
                    long pattern[] = {100, 400, 100, 400};
                    mVibrator.vibrate(pattern, -1);
                    UnReadMsgNotificationUtil.setNotification(msgEvent.messageCount, mSelf);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        LogUtils.e(TAG, "onResume");
        super.onResume();
        if (null != mCallModel) {
            TRTCAVCallImpl trtcavCall = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(NurseApp.instance());
            trtcavCall.stopCall();

            // 以下代码用于模拟被叫震铃
            V2TIMSignalingInfo info = new V2TIMSignalingInfo();
            info.setInviteID(mCallModel.callId);
            info.setInviteeList(mCallModel.invitedList);
            info.setGroupID(mCallModel.groupId);
            info.setInviter(mCallModel.sender);
            info.setData(mCallModel.data);

            TRTCAVCallImpl trtcavCall2 = (TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(NurseApp.instance());
            trtcavCall2.processInvite(info.getInviteID(), info.getInviter(), info.getGroupID(), info.getInviteeList(), info.getData());

            mCallModel = null;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e(TAG, "onNewIntent");

        mCallModel = (CallModel) intent.getSerializableExtra("chatInfo");
    }

    private void prepareThirdPushToken() {
        // 提前预置上次成功登录的 IM 账号第三方推送token
        ThirdPushTokenMgr.getInstance().setPushTokenToTIM();

        if (BrandUtil.isBrandHuawei()) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        String appId = AGConnectServicesConfig.fromContext(mSelf).getString("client/app_id");
                        String token = HmsInstanceId.getInstance(mSelf).getToken(appId, "HCM");
                        LogUtils.i(TAG, "huawei get token:" + token);
                        if(!TextUtils.isEmpty(token)) {
                            ThirdPushTokenMgr.getInstance().setThirdPushToken(token);
                            ThirdPushTokenMgr.getInstance().setPushTokenToTIM();
                        }
                    } catch (ApiException e) {
                        LogUtils.e(TAG, "huawei get token failed, " + e);
                    }
                }
            }.start();
        }
    }

    /**
     * 连续按两次返回键就退出
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - mExitTime < 2000) {// 判断是否在两秒之内连续点击
            if (null != mServiceIntent) {
                mSelf.stopService(mServiceIntent);
            }
            exitAPP();
        } else {
            Toast.makeText(mSelf, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mVibrator) {
            mVibrator.cancel();
        }
        EventBus.getDefault().unregister(this);
        //解除绑定
        unbindService(myConn);
    }

    @Override
    public void updateUnread(int count) {
        //底部导航消息提醒
        mNavigationBar.setMsgPointCount(fragments.size() - 1, count);
        HUAWEIHmsMessageService.updateBadge(this, count);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    //用于连接后台服务的连接对象
    private class MyConn implements ServiceConnection {
        //连接成功
        @Override
        public void onServiceConnected(ComponentName name, IBinder ibind) {
            //拿到Service里定义的MyBinder
            myBinder = (RefreshMessageService.MyBinder) ibind;
            //调用MyBinder里定义的方法
            myBinder.startRefreshMsg();
        }

        //连接中断
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    }
}

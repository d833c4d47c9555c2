/*
 * Hosts the elder's main screen: a bottom navigation bar over three fragments, updated by push
 * events that arrive through EventBus. onCreate binds the views, records the activity with the
 * application and builds the bar in initMenu. It then registers with EventBus and queries the
 * unread count. The subscriber methods update badges on tabs, and onDestroy unregisters. mTabText,
 * the icon arrays and fragments share tab positions 0 to 2, and the badge calls and title updates
 * rely on that order. Two back presses within two seconds exit the app.
 */
package com.valritra.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.next.easynavigation.view.EasyNavigationBar;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.JPushMessageEvent;
import com.valritra.app.bean.EventBusEvent.RefreshRecordEvent;
import com.valritra.app.bean.EventBusEvent.UnReadMsgEvent;
import com.valritra.app.config.NurseApp;
import com.valritra.app.fragment.AgedDailyServiceRecordFragment;
import com.valritra.app.fragment.AgedMineFragmentNew;
import com.valritra.app.fragment.NewsFragment;
import com.valritra.app.utils.ApkUpdateUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.SystemMessageUtil;
import com.valritra.app.utils.UnReadMsgNotificationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgedHomePageActivity extends BaseActivity {
    @BindView(R.id.navigationBar)
    EasyNavigationBar mNavigationBar;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderLlBack;
    @BindView(R.id.header_iv_img)
    ImageView mHeaderIvImg;
    @BindView(R.id.header_iv_back)
    ImageView mHeaderIvBack;
    @BindView(R.id.header_tv_back)
    TextView mHeaderTvBack;
    private AgedHomePageActivity mSelf;
    private Gson mGson;
    private long mExitTime;
    private NurseApp mNurseApp;

    private String[] mTabText;
    private int[] mNormalIcon;
    private int[] mSelectIcon;
    private List<Fragment> fragments = new ArrayList<>();
    private Vibrator mVibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_homepage);
        ButterKnife.bind(AgedHomePageActivity.this);
        mSelf = AgedHomePageActivity.this;
        mGson = new Gson();
        mNurseApp = (NurseApp) getApplication();
        // Recorded with the application object, which onBackPressed later asks to exit the app.
        mNurseApp.addActivity(AgedHomePageActivity.this);

        setStatusBarTextColor(true);
        initMenu();
        // EventBus throws if the same subscriber registers twice, so the check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //查询最新消息未读消息数
        SystemMessageUtil.refreshUnReadMessageCount(mSelf);
    }

    //初始化底部导航控件
    private void initMenu() {
        checkVersion();

        // The back row is made invisible, so on this root screen it neither shows nor takes taps.
        mHeaderLlBack.setVisibility(View.INVISIBLE);
        //调用系统震动工具
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Titles, icons and fragments match by index. Position 1 is the nursing record tab, which
        // carries the message badge and hint dot. Position 2 is the personal center.
        mTabText = new String[]{"首页", "护理记录", "个人中心"};
        mNormalIcon = new int[]{R.mipmap.menu_home_unsel_elder, R.mipmap.menu_record_unsel_elder, R.mipmap.menu_my_unsel_elder};
        mSelectIcon = new int[]{R.mipmap.menu_home_sel_elder, R.mipmap.menu_record_sel_elder, R.mipmap.menu_my_sel_elder};
        fragments.add(new NewsFragment());//首页-消息
        fragments.add(new AgedDailyServiceRecordFragment());//服务记录
        fragments.add(new AgedMineFragmentNew());//我的中心
        mNavigationBar.titleItems(mTabText)
                .normalIconItems(mNormalIcon)
                .selectIconItems(mSelectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(35)
                .tabTextSize(16)
                .tabTextTop(1)
                .normalTextColor(Color.parseColor("#666666")) //没选中字体颜色
                .selectTextColor(Color.parseColor("#fa7aa0")) //选中字体颜色
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#ffffff"))
                .smoothScroll(true)
                .canScroll(false)
                .mode(0)
                .navigationHeight(60)
                .lineHeight(1)
                .lineColor(Color.parseColor("#666666"))
                .hasPadding(true)
                //消息提示的格式微调（位置和大小）
                .hintPointLeft(-25)
                .hintPointTop(-15)
                .hintPointSize(10)
                //消息数量的格式微调（位置和大小）
                .msgPointLeft(-27)
                .msgPointTop(-17)
                .msgPointTextSize(9)
                .msgPointSize(17)
                .build();
        mHeaderTvTitle.setText(mTabText[0]);
        mNavigationBar.selectTab(0, true);//默认选中首页
        // The header is hidden, so the title text still set on each tab change is not seen.
        mHeaderTitle.setVisibility(View.GONE);//设置titl不显示，不随当前页变化而变化
        mNavigationBar.setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabSelectEvent(View view, int position) {
                // Opening the record tab clears its hint dot and posts a REFRESH_DAILY_RECORD_LIST
                // event on the default bus.
                if (position == 1) {
                    //护理记录消息置灰
                    mNavigationBar.setHintPoint(1, false);
                    EventBus.getDefault().post(new RefreshRecordEvent(EventBusConfig.REFRESH_DAILY_RECORD_LIST, ""));
                }
                mHeaderTvTitle.setText(mTabText[position]);
                return false;
            }

            @Override
            public boolean onTabReSelectEvent(View view, int i) {
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //取消注册
        EventBus.getDefault().unregister(this);
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    /**
     * Runs on the main thread because it changes the navigation bar. TAG_301 and TAG_102 set hint
     * dots on tabs 1 and 0. TAG_503 and TAG_5031 set or clear the dot on tab 2. TAG_302 re-queries
     * the unread count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageCount(JPushMessageEvent event) {
        if (event != null) {
            if (EventBusConfig.JPUSH_MSG_TAG_301.equals(event.pushType)) {
                //新提醒消息
                mNavigationBar.setHintPoint(1, true);
            } else if (EventBusConfig.JPUSH_MSG_TAG_302.equals(event.pushType)) {
                //更新消息数量
                SystemMessageUtil.refreshUnReadMessageCount(mSelf);
            } else if (EventBusConfig.JPUSH_MSG_TAG_503.equals(event.pushType)) {
                //新生活瞬间
                mNavigationBar.setHintPoint(2, true);
                // The stored flag is kept equal to the dot on tab 2; the delete branch below
                // writes false.
                SharePrefsUtil.getInstance().putBoolean("sp_life_moment", true);
            } else if (EventBusConfig.JPUSH_MSG_TAG_5031.equals(event.pushType)) {
                //删除生活瞬间
                mNavigationBar.setHintPoint(2, false);
                SharePrefsUtil.getInstance().putBoolean("sp_life_moment", false);
            } else if (EventBusConfig.JPUSH_MSG_TAG_102.equals(event.pushType)) {
                //新的报告
                mNavigationBar.setHintPoint(0, true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUnReadMsg(UnReadMsgEvent event) {
        if (event != null) {
            // A positive count sets the badge on tab 1, vibrates and posts a notification. Zero or
            // a negative count only updates the badge.
            if (event.messageCount > 0) {
                mNavigationBar.setMsgPointCount(1, event.messageCount);
                // Failures in vibration or the notification are caught and printed. The badge
                // update above has already run.
                try {
                    // The whole pattern lasts 1000 ms: 100 off, 400 on, 100 off, 400 on.
                    long[] pattern = {100, 400, 100, 400};   // 停止 开启 停止 开启
                    mVibrator.vibrate(pattern, -1);           //-1代表不重复
                    UnReadMsgNotificationUtil.setNotification(event.messageCount, mSelf);//通知栏显示消息
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                mNavigationBar.setMsgPointCount(1, event.messageCount);
            }
        }
    }

    @OnClick({R.id.header_ll_back, R.id.header_fl})
    public void onViewClicked(View view) {
        // Both cases do nothing, so taps on the header frame and the back row have no effect.
        switch (view.getId()) {
            case R.id.header_ll_back:
                break;
            case R.id.header_fl:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The first press only shows a toast, since mExitTime starts at 0. Example: a toast at
        // 10000 ms, then a press at 11500 ms is 1500 ms later and exits. A press at 12500 ms
        // instead is 2500 ms later, so it shows the toast again and restarts the window.
        long l = System.currentTimeMillis();
        if (l - mExitTime >= 2000L) {
            Toast.makeText(mSelf, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = l;
        } else {
            mNurseApp.exitApp();
        }
    }

    public void checkVersion() {
        ApkUpdateUtil apkUpdateUtil = new ApkUpdateUtil(AgedHomePageActivity.this);
        apkUpdateUtil.checkUpdate(false);
    }
}

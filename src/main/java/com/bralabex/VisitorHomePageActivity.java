package com.bralabex;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.EventBusEvent.UnReadMsgEvent;
import com.base.homepage.HomepageActivity;
import com.valritra.app.utils.UnReadMsgNotificationUtil;
import com.daltatix.HomepageFragmentNew;
import com.next.easynavigation.view.EasyNavigationBar;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts three bottom tabs: home, daily record and personal center. Also reacts to unread-message
 * and tab-switch events.
 */
public class VisitorHomePageActivity extends BaseActivity {

    @BindView(R.id.navigationBar)
    EasyNavigationBar mNavigationBar;
    private int mCurrentSelectedFragment;
    /**
     * Titles, normal icons, selected icons and fragments are matched by index, so all four need
     * the same length and order.
     */
    private String[] mTabTest = {"首页", "工作笔记", "个人中心"};
    private int[] normalIcon = {R.mipmap.icon_menu_unselected_home,
            R.mipmap.icon_menu_unselected_record,
            R.mipmap.icon_menu_unselected_mine,};
    private int[] selectIcon = {R.mipmap.icon_menu_selected_home,
            R.mipmap.icon_menu_selected_record,
            R.mipmap.icon_menu_selected_mine,};
    private List<Fragment> fragments = new ArrayList<>();
    private VisitorHomePageActivity mSelf;
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nurser_homepage);
        ButterKnife.bind(this);
        mSelf = this;

        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(mSelf)) {
            EventBus.getDefault().register(mSelf);
        }
        setStatusBarTextColor(true);
        initMenu();
        checkAPPVersion();
    }

    private void initMenu() {
        HomepageFragmentNew homePageFragment = new HomepageFragmentNew();
        VisitorDailyRecordFragment dailyWorkRecordFragment = new VisitorDailyRecordFragment();
        VisitorPersonalCenterFragment mProjectFragment = new VisitorPersonalCenterFragment();
        fragments.add(homePageFragment);
        fragments.add(dailyWorkRecordFragment);
        fragments.add(mProjectFragment);

        mNavigationBar.titleItems(mTabTest)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(fragments)
                .fragmentManager(getSupportFragmentManager())
                .iconSize(35)
                .tabTextSize(16)
                .tabTextTop(2)
                .normalTextColor(Color.parseColor("#666666"))
                .selectTextColor(Color.parseColor("#333333"))
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#ffffff"))
                .smoothScroll(true)
                .canScroll(false)
                .mode(0)
                .normalTextColor(Color.parseColor("#666666"))
                .selectTextColor(Color.parseColor("#fa7aa0"))
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                .navigationBackground(Color.parseColor("#ffffff"))
                .smoothScroll(true)
                .canScroll(false)
                .lineHeight(1)
                .lineColor(Color.parseColor("#666666"))
                .hasPadding(true)
                .hintPointLeft(-3)
                .hintPointTop(-3)
                .hintPointSize(6)
                .msgPointLeft(-27)
                .msgPointTop(-17)
                .msgPointTextSize(9)
                .msgPointSize(17)// 消息提示的点大小
                .build();

        // Starts on the first tab and records it so the tab listener can restore it.
        mNavigationBar.selectTab(0, true);
        mCurrentSelectedFragment = 0;
        mNavigationBar.setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabSelectEvent(View view, int position) {
                // Position 10 opens HomepageActivity and reselects the last recorded tab instead
                // of switching to it.
                if (position == 10) {
                    Intent intent = new Intent(mSelf, HomepageActivity.class);
                    startActivity(intent);
                    mNavigationBar.selectTab(mCurrentSelectedFragment, true);
                    return true;
                }
                // Remembered for the restore above.
                mCurrentSelectedFragment = position;
                return false;
            }

            @Override
            public boolean onTabReSelectEvent(View view, int position) {
                return false;
            }
        });
    }


    /**
     * MAIN mode delivers on the main thread, so the navigation bar can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUnReadMsg(UnReadMsgEvent unReadMsgEvent) {
        if (unReadMsgEvent != null) {
            // With three fragments, 3 - 2 = 1, so the badge goes on the daily record tab.
            mNavigationBar.setMsgPointCount(fragments.size() - 2, unReadMsgEvent.messageCount);
            if (unReadMsgEvent.messageCount > 0) {
                // A notification failure is only logged, so the handler still returns normally.
                try {
                    UnReadMsgNotificationUtil.setNotification(unReadMsgEvent.messageCount, mSelf);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectTargetIndex(RefreshDataEvent refreshDataEvent) {
        // Comparing from the constant side keeps a null ActionTAG from throwing.
        if (EventBusConfig.REFRESH_DATA_COLLECTION_LIST.equals(refreshDataEvent.ActionTAG)) {
            // 3 - 1 = 2, so this switches to the personal center tab.
            mNavigationBar.selectTab(fragments.size() - 1, true);
        }
    }

    @Override
    public void onBackPressed() {

        long time = System.currentTimeMillis();
        // A second press within 2000 ms exits. Otherwise the hint shows and the window restarts.
        // On the first press mExitTime is 0, so the hint always shows.
        if ((time - mExitTime) >= 2000) {
            Toast.makeText(mSelf, "再按一次退出", Toast.LENGTH_SHORT).show();
            mExitTime = time;
        } else {
            exitAPP();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

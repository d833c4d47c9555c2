/*
 * Hosts a four-tab volunteer homepage, with each tab a fragment in a non-scrolling ViewPager
 * driven by a custom bottom bar. Tapping a bar item switches the page, updates the header title
 * and its visibility, and calls changeStatus to highlight that item. A header button opens a
 * scanner, and onActivityResult passes the scanned result to VolunteerActivityUtil.joinActivity.
 * On creation the activity also asks for fine location permission if it has not been granted yet.
 */
package com.dorbelor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.utils.AppUtil;
import com.valritra.app.utils.VolunteerActivityUtil;
import com.valritra.app.view.zoom.NoScrollViewPager;
import com.mymeeting.utils.PermissionUtil;
import com.mymeeting.utils.PromptMessage;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.dalmevex.activity.MipcaActivityCapture;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.PopUtil;
import com.valritra.app.fragment.VolunteerAc;
import com.dorbelor.fragment.VolunteerBaiduMapFragment;
import com.dorbelor.fragment.VolunteerMineFragment;
import com.dorbelor.fragment.VolunteerNewsFragment;

import java.util.ArrayList;
import java.util.List;

public class VolunteerHomepageActivity extends BaseActivity {
    @BindView(R.id.header_tv_back)
    TextView mHeaderTvBack;
    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.header_iv_img)
    ImageView mHeaderIvScan;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.navigation_view_vp)
    NoScrollViewPager mViewPager;

    @BindView(R.id.navigation_view_cb_map)
    CheckBox mNavigationViewCbMap;
    @BindView(R.id.navigation_view_tv_map)
    TextView mNavigationViewTvMap;
    @BindView(R.id.navigation_view_cb_ac)
    CheckBox mNavigationViewCbAc;
    @BindView(R.id.navigation_view_msg_tv_ac)
    TextView mNavigationViewMsgTvAc;
    @BindView(R.id.navigation_view_tv_ac)
    TextView mNavigationViewTvAc;
    @BindView(R.id.navigation_view_rl_ac)
    RelativeLayout mNavigationViewRlAc;
    @BindView(R.id.navigation_view_cb_more)
    CheckBox mNavigationViewCbMore;
    @BindView(R.id.navigation_view_msg_tv_more)
    TextView mNavigationViewMsgTvMore;
    @BindView(R.id.navigation_view_tv_more)
    TextView mNavigationViewTvMore;
    @BindView(R.id.navigation_view_rl_more)
    RelativeLayout mNavigationViewRlMore;
    @BindView(R.id.navigation_view_cb_mime)
    CheckBox mNavigationViewCbMime;
    @BindView(R.id.navigation_view_msg_tv_mime)
    TextView mNavigationViewMsgTvMime;
    @BindView(R.id.navigation_view_tv_mime)
    TextView mNavigationViewTvMime;
    @BindView(R.id.navigation_view_rl_mine)
    RelativeLayout mNavigationViewRlMine;

    /**
     * Header titles indexed by page position 0 to 3, in the same order as the fragments list.
     */
    private String[] tabText = {"地图", "活动大厅", "活动资讯", "个人中心"};
    private VolunteerHomepageActivity mSelf;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Page index last chosen from the bottom bar; the rl_more branch reads it.
     */
    private int mCurrentSelectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, and bind must come before initMenu,
        // because initMenu uses the bound views.
        setContentView(R.layout.activity_volunteer_homepage);
        mSelf = this;
        ButterKnife.bind(this);
        initMenu();
        requestPermission();
    }

    private void initMenu() {
        mHeaderIvScan.setBackgroundResource(R.mipmap.scan);
        // Page positions 0 to 3 follow insertion order, which matches the tabText indices and the
        // setCurrentItem calls in viewClick.
        fragments.add(VolunteerBaiduMapFragment.newInstance("Volunteer"));
        fragments.add(new VolunteerAc());
        fragments.add(new VolunteerNewsFragment());
        fragments.add(VolunteerMineFragment.newInstance("fragment_service_side"));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The adapter returns the prebuilt fragments by position instead of creating new ones, so
        // each page keeps a single instance.
        mViewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // The map tab starts selected, and on that tab the header title bar is hidden; the other
        // tabs show it.
        mHeaderTitle.setVisibility(View.GONE);

        // A limit of 4 with only 4 pages keeps every page's fragment alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(4);
        mHeaderTvBack.setText(getString(R.string.homepage));
        mHeaderTvTitle.setText(tabText[0]);
        changeStatus(0, mNavigationViewCbMap, mNavigationViewTvMap);
    }

    @OnClick({R.id.header_fl, R.id.header_ll_back, R.id.navigation_view_rl_map,
            R.id.navigation_view_rl_ac, R.id.navigation_view_rl_more,
            R.id.navigation_view_rl_mine})
    void viewClick(View view) {
        switch (view.getId()) {
            // Opens the scanner with VOLUNTEER_ACTIVITY_SCAN; its result comes back through
            // onActivityResult.
            case R.id.header_fl:
                Intent intent = new Intent();
                intent.setClass(mSelf, MipcaActivityCapture.class);
                startActivityForResult(intent, Constants.VOLUNTEER_ACTIVITY_SCAN);
                break;
            case R.id.header_ll_back:
                AppUtil.goHomePageActivity(this);
                break;
            case R.id.navigation_view_rl_map:
                mViewPager.setCurrentItem(0);
                mCurrentSelectedPosition = 0;
                mHeaderTvTitle.setText(tabText[0]);
                // Each tab resets the news item's label, which the rl_more branch may change.
                mNavigationViewTvMore.setText("活动资讯");
                mHeaderTitle.setVisibility(View.GONE);
                changeStatus(0, mNavigationViewCbMap, mNavigationViewTvMap);
                break;
            case R.id.navigation_view_rl_ac:
                mViewPager.setCurrentItem(1);
                mCurrentSelectedPosition = 1;
                mHeaderTitle.setVisibility(View.VISIBLE);
                mHeaderTvTitle.setText(tabText[1]);
                mNavigationViewTvMore.setText("活动资讯");
                changeStatus(0, mNavigationViewCbAc, mNavigationViewTvAc);
                break;
            case R.id.navigation_view_rl_more:
                mHeaderTitle.setVisibility(View.VISIBLE);
                mHeaderTvTitle.setText(tabText[2]);
                mNavigationViewTvMore.setText("活动资讯");
                // When the stored position is not 20, the else branch shows the news page and
                // stores position 2; the header and the highlight are updated in either case.
                if (mCurrentSelectedPosition == 20) {
                    PopUtil.showMenuPop(mNavigationViewRlAc, mSelf, null);
                    mNavigationViewTvMore.setText("取消");
                } else {
                    mViewPager.setCurrentItem(2);
                    mCurrentSelectedPosition = 2;
                }
                changeStatus(1, mNavigationViewCbMore, mNavigationViewTvMore);
                break;
            case R.id.navigation_view_rl_mine:
                mNavigationViewTvMore.setText("活动资讯");
                mHeaderTvTitle.setText(tabText[3]);
                mViewPager.setCurrentItem(3);
                mCurrentSelectedPosition = 3;
                mHeaderTitle.setVisibility(View.VISIBLE);
                changeStatus(3, mNavigationViewCbMime, mNavigationViewTvMime);
                break;
            default:
                break;
        }
    }

    /**
     * Clears all four check boxes and labels to the unselected state, then checks and highlights
     * only the passed pair, so exactly one bar item looks selected.
     */
    private void changeStatus(int startActivity, CheckBox checkBox, TextView textView) {
        mNavigationViewCbMap.setChecked(false);
        mNavigationViewCbAc.setChecked(false);
        mNavigationViewCbMore.setChecked(false);
        mNavigationViewCbMime.setChecked(false);
        mNavigationViewTvMap.setTextColor(Color.parseColor("#323232"));
        mNavigationViewTvAc.setTextColor(Color.parseColor("#323232"));
        mNavigationViewTvMore.setTextColor(Color.parseColor("#323232"));
        mNavigationViewTvMime.setTextColor(Color.parseColor("#323232"));
        checkBox.setChecked(true);
        textView.setTextColor(Color.parseColor("#FF488D"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is handled whatever its requestCode: the scanned text is read from the
        // "result" extra and, if present, passed to VolunteerActivityUtil.joinActivity.
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            String result = (String) extras.getSerializable("result");
            if (result != null) {
                VolunteerActivityUtil.joinActivity(mSelf, result);
            }
        }
    }

    public void requestPermission() {
        // Collects each missing permission; only fine location is checked, and the dialog appears
        // only when the list is non-empty.
        List<String> permissionList = new ArrayList<>();
        if (!PermissionUtil.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (permissionList.size() > 0) {
            // toArray fills a presized array, which gives the String[] the dialog expects.
            String[] permissions = new String[permissionList.size()];
            permissionList.toArray(permissions);
            PermissionUtil.showPermissionGroupDialog(this, permissions);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Shows the prompt once for each denied entry, so two denials show it twice; requestCode
        // is not read, so every permission result delivered to this activity is handled here.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                PromptMessage.displayToast(this, "请允许需要的权限");
            }
        }
    }
}

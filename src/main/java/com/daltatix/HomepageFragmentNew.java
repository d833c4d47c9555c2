/*
 * Hosts the home screen: a chat conversation fragment in a fixed slot, a three-page pager switched
 * by a radio group, and an animated video shortcut shown over some pages. The root view is
 * inflated and bound once, then reused across view recreations by detaching it from its old
 * parent. initView builds the pages and wires the radio group. The radio group drives the pager
 * index, restyles the tab buttons through resetTextSize and toggles the video row.
 */
package com.daltatix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.imcall.ConversationFragment;
import com.valritra.app.R;
import com.valritra.app.activity.CompanyServiceActivity;
import com.valritra.app.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class HomepageFragmentNew extends Fragment {

    private View mRootView;
    /**
     * Page order matters: indexes 0, 1 and 2 are the company, service and news pages that the
     * radio buttons select.
     */
    private List<Fragment> mFragments;
    @BindView(R.id.hp_viewPager)
    ViewPager mHpViewPager;
    @BindView(R.id.hp_menu_iv_video)
    ImageView mHpMenuIvVideo;
    @BindView(R.id.hp_menu_rb_news)
    RadioButton mHpMenuRbNews;
    @BindView(R.id.hp_menu_rb_service)
    RadioButton mHpMenuRbService;
    @BindView(R.id.hp_menu_rb_company)
    RadioButton mHpMenuRbCompany;
    @BindView(R.id.hp_menu_rg)
    RadioGroup mHpMenuRg;
    @BindView(R.id.hp_menu_rl_video)
    RelativeLayout mHpMenuRlVideo;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding and initView run only on first creation, so listeners and child fragments are
        // set up once per fragment instance rather than once per view.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_homepage_new, container, false);
            ButterKnife.bind(this,mRootView);
            initView();
        } else {
            // A view can belong to only one parent, so the cached root is removed from its
            // previous container before being returned. Adding it while still attached would
            // throw.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }

        return mRootView;
    }

    private void initView(){
        // commitAllowingStateLoss lets the transaction proceed even after state has been saved, at
        // the cost of possibly losing it on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.rl_chat, new ConversationFragment()).commitAllowingStateLoss();
        // The video icon's background must be an AnimationDrawable, or this cast throws. Starting
        // it here makes the icon animate from first display.
        AnimationDrawable animationDrawable = (AnimationDrawable) mHpMenuIvVideo.getBackground();
        animationDrawable.start();

        mFragments = new ArrayList<>();
        mFragments.add(new CompanyFragment());
        mFragments.add(new ServiceFragment());
        mFragments.add(new NewsFragment());
        FragmentManager fragmentManager = getChildFragmentManager();
        // The adapter returns the prebuilt instances rather than creating new ones, so each page
        // keeps one fragment object.
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(fragmentManager) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        };

        if (mHpViewPager != null) {
            mHpViewPager.setAdapter(fragmentPagerAdapter);
        } else {
            mHpViewPager.setAdapter(fragmentPagerAdapter);
        }
        // The initial state matches the company tab: page 0, its button enlarged and the video row
        // hidden.
        mHpViewPager.setCurrentItem(0);
        resetTextSize(mHpMenuRbCompany,0);
        mHpMenuRlVideo.setVisibility(View.GONE);
        mHpMenuRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id){
                    case R.id.hp_menu_rb_company:
                        mHpViewPager.setCurrentItem(0);
                        resetTextSize(mHpMenuRbCompany,0);
                        mHpMenuRlVideo.setVisibility(View.GONE);
                        break;
                    case R.id.hp_menu_rb_service:
                        mHpViewPager.setCurrentItem(1);
                        resetTextSize(mHpMenuRbService,1);
                        mHpMenuRlVideo.setVisibility(View.VISIBLE);
                        break;
                    case R.id.hp_menu_rb_news:
                        mHpViewPager.setCurrentItem(2);
                        resetTextSize(mHpMenuRbNews,2);
                        mHpMenuRlVideo.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

    }

    /**
     * Resets all three buttons to 16f and one shared color, then enlarges the chosen one to 22f.
     * Flag 1 (the service page) uses black text and the other pages use white. On the company page
     * the company button aligns right, news aligns left and the right-side text shows; otherwise
     * both are centered and the text is hidden.
     */
    private void resetTextSize(RadioButton button,int flag){
        String color = "#ffffff";
        if (0==flag){
             color = "#ffffff";
        }else if (1==flag){
             color = "#000000";
        }else{
            color = "#ffffff";
        }
        mHpMenuRbCompany.setTextSize(16f);
        mHpMenuRbService.setTextSize(16f);
        mHpMenuRbNews.setTextSize(16f);

        mHpMenuRbCompany.setTextColor(Color.parseColor(color));
        mHpMenuRbService.setTextColor(Color.parseColor(color));
        mHpMenuRbNews.setTextColor(Color.parseColor(color));

        button.setTextSize(22f);
        if (flag==0){
            mHpMenuRbCompany.setGravity(Gravity.CENTER_VERTICAL| Gravity.RIGHT);
            mHpMenuRbNews.setGravity(Gravity.CENTER_VERTICAL| Gravity.LEFT);
            mTvRight.setVisibility(View.VISIBLE);
        }else {
            mHpMenuRbCompany.setGravity(Gravity.CENTER);
            mHpMenuRbNews.setGravity(Gravity.CENTER);
            mTvRight.setVisibility(View.GONE);
        }
    }
    /**
     * The video icon opens CompanyServiceActivity; a tap on tv_right matches no case and returns
     * without action.
     */
    @OnClick({R.id.hp_menu_iv_video, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hp_menu_iv_video:
                startActivity(new Intent(getContext(), CompanyServiceActivity.class));
                break;
        }
    }
}

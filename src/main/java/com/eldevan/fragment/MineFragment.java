/*
 * Builds a tabbed "mine" screen: a ViewPager with three child fragments selected by radio buttons,
 * plus buttons that open the settings and message screens. getChildView inflates and binds the
 * layout, builds the pages and registers with EventBus; onCreateView binds once more to keep an
 * Unbinder, and onDestroyView releases both the bindings and the EventBus registration. Switching
 * to the first or second page also posts a RefreshDataEvent so that page can reload.
 */
package com.eldevan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valritra.app.activity.PortraitSettingActivity;
import com.valritra.app.activity.SettingActivity;
import com.valritra.app.activity.UnReadMessageListActivity;
import com.valritra.app.activity.VolunteerActivityRecordActivity;
import com.valritra.app.bean.EventBusEvent.RefreshDataEvent;
import com.valritra.app.bean.EventBusEvent.RefreshUIEvent;
import com.base.fragment.IntegralFragment;
import com.base.fragment.LifeFragment;
import com.valritra.app.R;
import com.eldevan.activity.AgedPersonalDetailActivity;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.SharePrefsUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.valritra.app.fragment.AgedHealthFileFragment;

public class MineFragment extends BaseFragment {
    @BindView(R.id.aged_mine_vp)
    ViewPager mAgedMineVp;
    @BindView(R.id.aged_mine_rl_header)
    RelativeLayout mAgederRlHeader;
    private View mContentView;
    private static final String TAG = "MineFragment";
    private static MineFragment mInstance;
    Unbinder unbinder;
    /**
     * Page order matters: indexes 0, 1 and 2 are the targets of the life, file and pay buttons in
     * onViewClicked.
     */
    private List<Fragment> mFragments;

    /**
     * @param content 新Fragment固定写法
     * @return 用被创建的fragment类的newInstance方法获取对象
     */
    public static MineFragment newInstance(String content) {
        Bundle args = new Bundle();
        args.putString("fragment_content", content);

        // Each newInstance call creates a new instance.
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Like the one-argument factory, but also puts ageId into the arguments under "age_id".
     */
    public static MineFragment newInstance(String content, String ageId) {
        Bundle args = new Bundle();
        args.putString("fragment_content", content);
        args.putString("age_id", ageId);

        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getChildView(inflater, container);
        // Binding again here keeps the Unbinder that onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        Log.e("a111", "调试2：" + System.currentTimeMillis());
        return view;
    }

    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        mContentView = inflater.inflate(R.layout.fragment_aged_mine_1, null);
        ButterKnife.bind(this, mContentView);
        initView();
        // The check keeps a repeated view creation from registering the same subscriber twice,
        // which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Log.e("a111", "调试：" + System.currentTimeMillis());
        return mContentView;
    }

    private void initView() {
        //1.数据的准备
        String age_id = SharePrefsUtil.getInstance().getString("sp_id");//老人
        String age_name = SharePrefsUtil.getInstance().getString("sp_user_name");//老人
        mFragments = new ArrayList<>();
        mFragments.add(new LifeFragment());
        // The health-file page is built from the id and name saved in shared preferences when the
        // view is created.
        mFragments.add(AgedHealthFileFragment.newInstance(age_id, age_name));//养护档案
        mFragments.add(new IntegralFragment());
        //2.设置适配器
        FragmentManager fm = getChildFragmentManager();
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(fm) {
            @Override
            @NonNull
            public Fragment getItem(int i) {

                // Returns the fragments built earlier by position, so each page is created once
                // per initView and not on demand.
                return mFragments.get(i);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

        };
        mAgedMineVp.setAdapter(adapter);
        mAgedMineVp.setCurrentItem(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //3.注销eventBus
        unbinder.unbind();
        // Matches the registration in getChildView; if it were left registered, events would still
        // reach this fragment after its views are unbound.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收EventBus发送的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(RefreshUIEvent refreshUIEvent) {
        // Reacts only when REFRESH_PORTRAIT is set, forming the portrait address from
        // URL_PORTRAIT_HEADER plus the saved "sp_portrait" value.
        if (refreshUIEvent != null & refreshUIEvent.REFRESH_PORTRAIT != null) {
            String url = HttpUrls.URL_PORTRAIT_HEADER + SharePrefsUtil.getInstance().getString("sp_portrait");
        }
    }

    @OnClick({R.id.aged_mine_ll_setting, R.id.aged_mine_ll_msg, R.id.aged_mine_rb_life, R.id.aged_mine_rb_file,
            R.id.aged_mine_rb_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.family_rl_activities_record:
                startActivity(new Intent(getActivity(), VolunteerActivityRecordActivity.class));
                break;
            case R.id.aged_mine_ll_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.aged_mine_ll_msg:
                startActivity(new Intent(getContext(), UnReadMessageListActivity.class));
                break;
            case R.id.aged_mine_rb_life:
                mAgedMineVp.setCurrentItem(0);
                // The life and file buttons post a RefreshDataEvent tagged "shave" or "agedDetail"
                // after switching pages, while the pay button only switches.
                EventBus.getDefault().post(new RefreshDataEvent("shave", ""));
                break;
            case R.id.aged_mine_rb_file:
                mAgedMineVp.setCurrentItem(1);
                EventBus.getDefault().post(new RefreshDataEvent("agedDetail", ""));
                break;
            case R.id.aged_mine_rb_pay:
                mAgedMineVp.setCurrentItem(2);
                break;
            case R.id.family_iv_portrait:
                startActivity(new Intent(getContext(), PortraitSettingActivity.class));
                break;
            case R.id.family_rl_personal_center:
                Intent iInfo = new Intent(getContext(), AgedPersonalDetailActivity.class);
                // The id sent to the detail screen is read from the "age_id" preference, not from
                // the fragment arguments.
                iInfo.putExtra("age_id", SharePrefsUtil.getInstance().getString("age_id"));
                startActivity(iInfo);
                break;
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {}
}

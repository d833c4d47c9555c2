/*
 * Shows the worker's personal center: the name, account, duty and role read from shared
 * preferences, a portrait that is reloaded on every resume, and an unread-message badge. Most taps
 * open another screen, and the entries served by HostFragmentActivity go through startHost with an
 * action_tag naming the page. The fragment is registered with EventBus while its view exists.
 * onResume asks SystemMessageUtil for a fresh count, which comes back as an UnReadMsgEvent handled
 * by refreshUnRead. The two reimbursement entries are shown only when AppFunctionManage reports
 * the matching functions.
 */
package com.valritra.app.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.activity.DailyLifeListActivity;
import com.valritra.app.activity.EvaluationListActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.IntegralActivity;
import com.valritra.app.activity.KPIActivity;
import com.valritra.app.activity.LearningActivity;
import com.valritra.app.activity.PortraitSettingActivity;
import com.valritra.app.activity.ProfileInfoActivity;
import com.valritra.app.activity.ScheduleActivity;
import com.valritra.app.activity.SettingActivity;
import com.valritra.app.activity.UnReadMessageListActivity;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.UnReadMsgEvent;
import com.valritra.app.utils.AppFunctionManage;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.SystemMessageUtil;
import com.valritra.app.view.CircleImageView;
import com.valritra.app.view.ScaleScrollView;
import com.valritra.app.wxapi.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工人-我的（个人中心），各入口打开已有的界面
 */
public class NurseMineFragment extends MyBaseFragment {

    @BindView(R.id.header_tv_title)
    TextView mTvTitle;
    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderBack;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.nurse_mine_iv_portrait)
    CircleImageView mNurseMineIvPortrait;
    @BindView(R.id.nurse_mine_iv_header)
    ImageView mNurseMineIvHeader;
    @BindView(R.id.nurse_mine_iv_bg)
    ImageView mNurseMineIvBg;
    @BindView(R.id.nurse_mine_ll_header)
    LinearLayout mNurseMineLlHeader;
    /**
     * Scroll container watched in initView to toggle the compact title bar.
     */
    @BindView(R.id.nurse_mine_ssl)
    ScaleScrollView mSSL;
    @BindView(R.id.nurse_mine_tv_name)
    TextView mNurseMineTvName;
    @BindView(R.id.nurse_mine_tv_account)
    TextView mNurseMineTvAccount;
    @BindView(R.id.nurse_mine_tv_duty_hint)
    TextView mNurseMineTvDutyHint;
    @BindView(R.id.nurse_mine_tv_reimbursement_count)
    TextView mNurseMineTvReimbursementCount;
    /**
     * The badge text and visibility are set only by refreshUnRead.
     */
    @BindView(R.id.nurse_mine_has_message)
    TextView mNurseMineTvHasMsg;
    @BindView(R.id.nurse_mine_reimbursement_manage)
    LinearLayout mNurseMineLLReimbursementManage;
    @BindView(R.id.nurse_mine_reimbursement_audi)
    RelativeLayout mNurseMineLLReimbursementAudi;
    @BindView(R.id.nurse_mine_iv_type)
    ImageView mNurseMineIvType;
    @BindView(R.id.nurse_mine_tv_type)
    TextView mNurseMineTvType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the edit fragments, the view is inflated anew on each call, so initView reruns
        // and rereads the preferences every time.
        View rootView = inflater.inflate(R.layout.fragment_nurse_mine, container, false);
        ButterKnife.bind(this, rootView);
        // EventBus rejects registering the same subscriber twice, hence the check; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return rootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initView() {
        mTvTitle.setText("个人中心");
        // The back button stays hidden; the title bar starts hidden and is shown only by the
        // scroll listener.
        mHeaderBack.setVisibility(View.GONE);
        mHeaderTitle.setVisibility(View.GONE);
        // 头像滑出屏幕后显示标题栏
        mSSL.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // getLocalVisibleRect fills the rect and returns false once no part of the
                // portrait is on screen. That shows the title bar, and scrolling back hides it
                // again.
                Rect rect = new Rect();
                mSSL.getHitRect(rect);
                mHeaderTitle.setVisibility(mNurseMineIvPortrait.getLocalVisibleRect(rect) ? View.GONE : View.VISIBLE);
            }
        });
        mNurseMineTvName.setText(SharePrefsUtil.getInstance().getString("sp_user_name"));
        mNurseMineTvAccount.setText(SharePrefsUtil.getInstance().getString("sp_account"));
        mNurseMineTvDutyHint.setText(SharePrefsUtil.getInstance().getString("sp_duty"));
        mNurseMineTvType.setText(SharePrefsUtil.getInstance().getString("sp_role_name"));
        // 报销审批、报销管理按权限显示
        AppFunctionManage functionManage = AppFunctionManage.getInstance();
        // The approval entry appears if any one of the three functions (audit, highest audit,
        // payer) is available; for example, payer alone is enough.
        boolean isReviewer = functionManage.isFunctionUseful(AppFunctionManage.FUNCTION_REIMBURSEMENT_AUDI)
                || functionManage.isFunctionUseful(AppFunctionManage.FUNCTION_REIMBURSEMENT_HIGHEST_AUDI)
                || functionManage.isFunctionUseful(AppFunctionManage.FUNCTION_REIMBURSEMENT_PAYER);
        mNurseMineLLReimbursementAudi.setVisibility(isReviewer ? View.VISIBLE : View.GONE);
        // The management entry depends on a single function, independent of the approval entry.
        mNurseMineLLReimbursementManage.setVisibility(
                functionManage.isFunctionUseful(AppFunctionManage.FUNCTION_REIMBURSEMENT_MANAGE) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.nurse_mine_iv_portrait, R.id.nurse_mine_iv_bg, R.id.nurse_mine_reimbursement_manage, R.id.nurse_mine_reimbursement_audi,
            R.id.nurse_mine_detail, R.id.nurse_mine_my_point, R.id.nurse_mine_bot, R.id.nurse_mine_recharge, R.id.nurse_mine_watch,
            R.id.nurse_mine_life, R.id.nurse_mine_message, R.id.nurse_mine_my_study, R.id.nurse_mine_my_favorites,
            R.id.nurse_mine_my_schedule, R.id.nurse_mine_reimbursement, R.id.nurse_mine_my_punishment, R.id.nurse_mine_setting,
            R.id.nurse_mine_my_activity, R.id.nurse_mine_my_evaluation, R.id.nurse_mine_oder, R.id.nurse_mine_store,
            R.id.nurse_mine_iv_door_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nurse_mine_iv_portrait://设置头像
                startActivity(new Intent(getContext(), PortraitSettingActivity.class));
                break;
            case R.id.nurse_mine_iv_bg://设置背景
                // Opens the same activity as the portrait, with the action_tag extra telling it to
                // edit the background instead.
                Intent bgIntent = new Intent(getContext(), PortraitSettingActivity.class);
                bgIntent.putExtra("action_tag", "personal_bg");
                startActivity(bgIntent);
                break;
            case R.id.nurse_mine_detail://个人资料
                startActivity(new Intent(getContext(), ProfileInfoActivity.class));
                break;
            case R.id.nurse_mine_my_point://积分
                startActivity(new Intent(getContext(), IntegralActivity.class));
                break;
            case R.id.nurse_mine_recharge://充值
                startActivity(new Intent(getContext(), PayActivity.class));
                break;
            case R.id.nurse_mine_bot://机器人操控
                // Launches another installed app by its package; the catch turns a failed launch,
                // such as when the app is missing, into a hint.
                try {
                    startActivity(getActivity().getPackageManager().getLaunchIntentForPackage("com.sanbot.sanlink"));
                } catch (Exception e) {
                    showMsg("暂未支持直接操控请先安装三宝智家app");
                }
                break;
            case R.id.nurse_mine_watch://智能手表
                try {
                    // Same pattern as the entry above, for the watch app's package.
                    startActivity(getActivity().getPackageManager().getLaunchIntentForPackage("org.zywx.wbpalmstar.widgetone.uexaaagg10001"));
                } catch (Exception e) {
                    showMsg("您的账号尚未绑定相关设备，如有需要请联系客服");
                }
                break;
            case R.id.nurse_mine_life://我的生活
                startActivity(new Intent(getContext(), DailyLifeListActivity.class));
                break;
            case R.id.nurse_mine_message://消息
                startActivity(new Intent(getContext(), UnReadMessageListActivity.class));
                break;
            case R.id.nurse_mine_my_study://培训学习
                startActivity(new Intent(getContext(), LearningActivity.class));
                break;
            case R.id.nurse_mine_my_favorites://收藏
                // This entry only shows a message and opens nothing.
                showMsg("该功能暂未开放");
                break;
            case R.id.nurse_mine_my_schedule://我的排班
                startActivity(new Intent(getContext(), ScheduleActivity.class));
                break;
            case R.id.nurse_mine_my_evaluation://评估
                startActivity(new Intent(getContext(), EvaluationListActivity.class));
                break;
            case R.id.nurse_mine_my_punishment://考评
                startActivity(new Intent(getContext(), KPIActivity.class));
                break;
            case R.id.nurse_mine_reimbursement://日常报销
                startHost("action_tag_reimbursement");
                break;
            case R.id.nurse_mine_reimbursement_audi://待我审批
                startHost("action_tag_reimbursement_pending");
                break;
            case R.id.nurse_mine_reimbursement_manage://报销管理
                startHost("action_tag_reimbursement_manage");
                break;
            case R.id.nurse_mine_setting://设置
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.nurse_mine_my_activity://我参与的活动
                // Built inline instead of through startHost because it carries the only_join extra
                // in addition to action_tag.
                Intent activityIntent = new Intent(getActivity(), HostFragmentActivity.class);
                activityIntent.putExtra("action_tag", "sp_activity");
                activityIntent.putExtra("only_join", "only_join");
                startActivity(activityIntent);
                break;
            case R.id.nurse_mine_oder://订单
                startHost("store_record_list");
                break;
            case R.id.nurse_mine_store://我的商店
                startHost("my_store");
                break;
            case R.id.nurse_mine_iv_door_code://门禁码
                startHost("sp_door_code");
                break;
        }
    }

    /**
     * Opens HostFragmentActivity with the given action_tag, which selects the page it shows.
     */
    private void startHost(String tag) {
        Intent intent = new Intent(getActivity(), HostFragmentActivity.class);
        intent.putExtra("action_tag", tag);
        startActivity(intent);
    }

    /**
     * 每次回到本页刷新头像和未读消息数
     */
    @Override
    public void onResume() {
        super.onResume();
        // A null portrait leaves whatever image is already shown.
        String portrait = SharePrefsUtil.getInstance().getString("sp_portrait");
        if (portrait != null) {
            ImageUtil.loadPortrait(getContext(), portrait, mNurseMineIvPortrait);
        }
        // Nothing is returned here; the new count reaches refreshUnRead through the event bus.
        SystemMessageUtil.refreshUnReadMessageCount(getContext());
    }

    /**
     * SystemMessageUtil 发出的未读数（不带分类）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUnRead(UnReadMsgEvent event) {
        // Only events with no tag and no redPoint update the badge. For example, a count of 3
        // shows "3", while a count of 0 hides the badge.
        if (event.tag == null && event.redPoint == null) {
            mNurseMineTvHasMsg.setText(event.messageCount + "");
            mNurseMineTvHasMsg.setVisibility(event.messageCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView, so a destroyed view receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }
}

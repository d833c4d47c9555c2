package com.eldevan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.activity.HostFragmentActivity;
import com.base.activity.IntegralActivity;
import com.base.activity.PortraitSettingActivity;
import com.base.activity.SettingActivity;
import com.base.activity.UnReadMessageListActivity;
import com.base.bean.EventBusEvent.RefreshUIEvent;
import com.base.bean.QRCodeBean;
import com.base.utils.VolunteerActivityUtil;
import com.base.widget.ScaleScrollView;
import com.eldevan.activity.AgedComplexFileActivity;
import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.config.Constants;
import com.dalmevex.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.dalmevex.utils.ImageUtil;
import com.dalmevex.utils.SharePrefsUtil;
import com.dalmevex.widget.CircleImageView;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.valritra.app.wxapi.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AgedMineFragmentNew extends BaseFragment implements ConversationManagerKit.MessageUnreadWatcher{
    @BindView(R.id.header_tv_title)
    TextView mTvTitle;
    @BindView(R.id.header_ll_back)
    LinearLayout mHeaderBack;
    @BindView(R.id.header_title)
    LinearLayout mHeaderTitle;
    @BindView(R.id.aged_mine_iv_portrait)
    CircleImageView mAgedMineIvPortrait;
    @BindView(R.id.aged_mine_iv_header)
    ImageView mAgedMineIvHeader;
    @BindView(R.id.aged_mine_iv_bg)
    ImageView mAgedMineIvBg;
    @BindView(R.id.aged_mine_ll_header)
    LinearLayout mAgedMineLlHeader;
    @BindView(R.id.aged_mine_ssl)
    ScaleScrollView mSSL;
    @BindView(R.id.aged_mine_tv_name)
    TextView mAgedMineTvName;
    @BindView(R.id.aged_mine_tv_account)
    TextView mAgedMineTvAccount;
    @BindView(R.id.aged_mine_has_message)
    TextView mAgedMineTvHasMsg;

    private static final String TAG = "AgedMineFragmentNew";
    private String mUserRight;
    Gson mGson = new Gson();

    private String mCurrentId;
    private String mCurrentName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aged_mine, container, false);
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return view;
    }

    private void initView() {
        mUserRight = SharePrefsUtil.getInstance().getString("sp_right");
        mTvTitle.setText("个人中心");
        mHeaderBack.setVisibility(View.GONE);
        mHeaderTitle.setVisibility(View.GONE);
        mSSL.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1, int i2, int i3) {
                Rect bounds = new Rect();
                mSSL.getHitRect(bounds);
                if (!mAgedMineIvPortrait.getLocalVisibleRect(bounds)) {
                    mHeaderTitle.setVisibility(View.VISIBLE);
                } else {
                    mHeaderTitle.setVisibility(View.GONE);
                }
            }
        });
        ConversationManagerKit.getInstance().addUnreadWatcher(this);
        mCurrentId = SharePrefsUtil.getInstance().getString("sp_id");
        mCurrentName = SharePrefsUtil.getInstance().getString("sp_user_name");
        mAgedMineTvAccount.setText(SharePrefsUtil.getInstance().getString("sp_account"));
        mAgedMineTvName.setText(mCurrentName);
        String portraitUrl = HttpUrls.URL_PORTRAIT_HEADER + SharePrefsUtil.getInstance().getString("sp_portrait");
        if (portraitUrl != null) {
            ImageUtil.loadPortrait(getContext(), portraitUrl, mAgedMineIvPortrait);
        }
        AnimationDrawable animationDrawable = (AnimationDrawable)
                mAgedMineIvBg.getBackground();
        animationDrawable.start();
    }

    @OnClick({R.id.aged_mine_detail, R.id.aged_mine_message,
            R.id.aged_mine_life, R.id.aged_mine_watch,
            R.id.aged_mine_bot, R.id.aged_mine_buy,
            R.id.aged_mine_recharge, R.id.aged_mine_my_point,
            R.id.aged_mine_iv_portrait, R.id.aged_mine_setting, R.id.aged_mine_my_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aged_mine_my_point:
                startActivity(new Intent(getActivity(), IntegralActivity.class));
                break;
            case R.id.aged_mine_detail:
                Intent intent = new Intent();
                intent.setClass(getActivity(), AgedComplexFileActivity.class);
                intent.putExtra("age_id", mCurrentId);
                intent.putExtra("sp_user_name", mCurrentName);
                startActivityForResult(intent, 1);
                break;
            case R.id.aged_mine_message:
                startActivity(new Intent(getContext(), UnReadMessageListActivity.class));
                break;
            case R.id.aged_mine_life:
                showMsg("该功能正在调试中");
                break;
            case R.id.aged_mine_watch:
                try {
                    Intent watchIntent = getActivity().getPackageManager().getLaunchIntentForPackage("org.zywx.wbpalmstar.widgetone.uexaaagg10001");
                    startActivity(watchIntent);
                } catch (Exception e) {
                    showMsg("您的账号尚未绑定相关设备，如有需要请联系客服");
                }

                break;
            case R.id.aged_mine_bot:
                try {
                    Intent botIntent = getActivity().getPackageManager().getLaunchIntentForPackage("com.sanbot.sanlink");
                    startActivity(botIntent);
                } catch (Exception e) {
                    showMsg("暂未支持直接操控请先安装三宝智家app");
                }
                break;
            case R.id.aged_mine_recharge:
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;
            case R.id.aged_mine_buy:
                Intent recordIntent = new Intent(getContext(), HostFragmentActivity.class);
                recordIntent.putExtra("action_tag", "action_tag_buy_service");
                recordIntent.putExtra("age_id", mCurrentId);
                startActivity(recordIntent);
                break;
            case R.id.aged_mine_setting:
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.aged_mine_iv_portrait:
                startActivity(new Intent(getContext(), PortraitSettingActivity.class));
                break;
            case R.id.aged_mine_my_activity:
                Intent intent2 = new Intent(getActivity(), HostFragmentActivity.class);
                intent2.putExtra("action_tag", "sp_activity");
                intent2.putExtra("only_join", "only_join");
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.VOLUNTEER_ACTIVITY_SCAN) {// 返回的是扫描二维码获取到的参数
            Bundle bundle = data.getExtras();
            String testStr = (String) bundle.getSerializable("result");
            if (testStr != null) {
                QRCodeBean qrCodeBean = mGson.fromJson(testStr, QRCodeBean.class);
                if ("2".equals(qrCodeBean.type)) {//type为2则为加入活动
                    VolunteerActivityUtil.joinActivity(getActivity(), qrCodeBean.id);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(RefreshUIEvent refreshUIEvent) {
        if (refreshUIEvent != null && refreshUIEvent.REFRESH_PORTRAIT != null) {
            String portraitUrl = HttpUrls.URL_PORTRAIT_HEADER + SharePrefsUtil.getInstance().getString("sp_portrait");
            if (portraitUrl != null) {
                ImageUtil.loadPortrait(getContext(), portraitUrl, mAgedMineIvPortrait);
            }
        }
    }

    @Override
    public void onVisibilityChanged(boolean b) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateUnread(int i) {
        mAgedMineTvHasMsg.setText(""+i);
        if (i > 0){
            mAgedMineTvHasMsg.setVisibility(View.VISIBLE);
        }else {
            mAgedMineTvHasMsg.setVisibility(View.GONE);
        }
    }
}

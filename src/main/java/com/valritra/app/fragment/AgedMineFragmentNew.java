/*
 * Drives the signed-in user's profile screen. onCreateView binds the views, registers with
 * EventBus and calls initView, which fills the name, account and portrait from SharePrefsUtil keys
 * and starts the background animation. Taps on the bound items all reach onViewClicked, which
 * opens other screens or external apps and passes the cached id and name where a screen needs
 * them. Scan results come back through onActivityResult and are routed by their text. The EventBus
 * subscribers refresh the portrait and the new-moment badge, onResume resets that badge from a
 * stored flag, and onDestroyView unregisters and then unbinds, in that order.
 */
package com.valritra.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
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
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.activity.AgedComplexFileActivity;
import com.valritra.app.activity.CommunityWorkerInfoActivity;
import com.valritra.app.activity.DailyLifeListActivity;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.IntegralActivity;
import com.valritra.app.activity.PortraitSettingActivity;
import com.valritra.app.activity.ProductsDetailActivity;
import com.valritra.app.activity.SettingActivity;
import com.valritra.app.activity.UnReadMessageListActivity;
import com.valritra.app.base.MyBaseFragment;
import com.valritra.app.bean.EventBusEvent.EventBusConfig;
import com.valritra.app.bean.EventBusEvent.JPushMessageEvent;
import com.valritra.app.bean.EventBusEvent.RefreshUIEvent;
import com.valritra.app.bean.QRCodeBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolunteerActivityUtil;
import com.valritra.app.view.CircleImageView;
import com.valritra.app.view.ScaleScrollView;
import com.valritra.app.wxapi.PayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息界面
 */

public class AgedMineFragmentNew extends MyBaseFragment {

    private static final String TAG = "AgedMineFragmentNew";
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
    @BindView(R.id.aged_mine_iv_new_moment)
    TextView mAgedMineIvNewMoment;

    /**
     * Read from sp_id in initView and passed on as the age_id or item_id extra. It stays null
     * until initView has run.
     */
    private String mCurrentAgeId;
    private String mCurrentAgeName;
    private String mUserRight;
    /**
     * Used only in onActivityResult, to parse scan text that matched none of the substring checks.
     */
    Gson mGson = new Gson();
    /**
     * Held from onCreateView so onDestroyView can release the bindings. The binding throws if
     * unbind is called a second time.
     */
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_aged_mine, container, false);
        mUnbinder = ButterKnife.bind(this, rootView);
        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded by isRegistered because EventBus throws when the same subscriber is
            // registered twice, and onCreateView can run again on the same instance.
            EventBus.getDefault().register(this);
        }
        // Must come after ButterKnife.bind, since initView dereferences the bound view fields.
        initView();
        return rootView;
    }

    @Override
    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initView() {
        mUserRight = SharePrefsUtil.getInstance().getString("sp_right");
        mTvTitle.setText("个人中心");
        // The back button and the collapsed title start hidden. The scroll listener below shows
        // the title only after the portrait leaves the screen.
        mHeaderBack.setVisibility(View.GONE);
        mHeaderTitle.setVisibility(View.GONE);

        mSSL.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                Rect rect = new Rect();
                mSSL.getHitRect(rect);
                // getLocalVisibleRect returns true while any part of the portrait is on screen.
                // The title therefore appears only once the portrait has scrolled fully away, and
                // it hides again when the portrait returns.
                if (mAgedMineIvPortrait.getLocalVisibleRect(rect)) {
                    mHeaderTitle.setVisibility(View.GONE);
                } else {
                    mHeaderTitle.setVisibility(View.VISIBLE);
                }
            }
        });

        // Cached for onViewClicked, which forwards them to the archive and daily-life screens.
        mCurrentAgeId = SharePrefsUtil.getInstance().getString("sp_id");
        mCurrentAgeName = SharePrefsUtil.getInstance().getString("sp_user_name");

        mAgedMineTvAccount.setText(SharePrefsUtil.getInstance().getString("sp_account"));
        mAgedMineTvName.setText(mCurrentAgeName);
        String sp_portrait = SharePrefsUtil.getInstance().getString("sp_portrait");
        LogUtils.e("撒大声地", "头像：" + sp_portrait);
        // When the portrait key is null, the image view keeps whatever image it already has.
        if (sp_portrait != null) {
            ImageUtil.loadPortrait(getContext(), sp_portrait, mAgedMineIvPortrait);
        }

        // The cast requires this ImageView's background to be an AnimationDrawable. Any other
        // drawable throws ClassCastException here.
        AnimationDrawable animationDrawable = (AnimationDrawable) mAgedMineIvBg.getBackground();
        animationDrawable.start();
    }


    @OnClick({R.id.aged_mine_iv_portrait,R.id.aged_mine_detail, R.id.aged_mine_my_point, R.id.aged_mine_bot, R.id.aged_mine_recharge,
            R.id.aged_mine_watch, R.id.aged_mine_life, R.id.aged_mine_message, R.id.aged_mine_buy, R.id.aged_mine_setting, R.id.aged_mine_my_activity
            , R.id.aged_mine_oder
            , R.id.aged_mine__iv_door_code
    })
    public void onViewClicked(View view) {
        // One handler serves every id in the annotation and picks the destination from the clicked
        // view's id.
        switch (view.getId()) {
            case R.id.aged_mine__iv_door_code://门禁码
                // Several entries below reuse HostFragmentActivity and differ only in the
                // action_tag extra and the other extras they add.
                Intent codeIntent = new Intent(getActivity(), HostFragmentActivity.class);
                codeIntent.putExtra("action_tag", "sp_door_code");
                startActivity(codeIntent);
                break;
            case R.id.aged_mine_iv_portrait://设置头像
                startActivity(new Intent(getContext(), PortraitSettingActivity.class));
                break;
            case R.id.aged_mine_detail://长者档案
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), AgedComplexFileActivity.class);
                intent1.putExtra("age_id", mCurrentAgeId);
                intent1.putExtra("sp_user_name", mCurrentAgeName);
                startActivityForResult(intent1, 1);
                // Opening the archive hides the new-moment badge. When the fragment comes back,
                // onResume re-applies the stored sp_life_moment flag.
                mAgedMineIvNewMoment.setVisibility(View.GONE);
                break;
            case R.id.aged_mine_my_point://积分
                startActivity(new Intent(getActivity(), IntegralActivity.class));

                break;
            case R.id.aged_mine_bot://机器人操控
                //启动三宝智家app
                try {
                    // If this launch fails, the exception is caught and a message is shown instead
                    // of the app crashing.
                    Intent intent3 = getActivity().getPackageManager().getLaunchIntentForPackage("com.sanbot.sanlink");
                    startActivity(intent3);
                } catch (Exception e) {
                    showMsg("暂未支持直接操控请先安装三宝智家app");
                }

                break;
            case R.id.aged_mine_recharge://充值
                startActivity(new Intent(getActivity(), PayActivity.class));
                break;
            case R.id.aged_mine_watch://智能手表
                try {
                    // Same pattern as the previous case: a failed launch shows a message instead
                    // of propagating.
                    Intent intent5 = getActivity().getPackageManager().getLaunchIntentForPackage("org.zywx.wbpalmstar.widgetone.uexaaagg10001");
                    startActivity(intent5);
                } catch (Exception e) {
                    showMsg("您的账号尚未绑定相关设备，如有需要请联系客服");

                }

                break;
            case R.id.aged_mine_life://日常生活
                Intent intent6 = new Intent(getActivity(), DailyLifeListActivity.class);
                // The daily-life screen gets the same id and name, but under the item_id and
                // item_name keys rather than age_id.
                intent6.putExtra("item_id",mCurrentAgeId);
                intent6.putExtra("item_name",mCurrentAgeName);
                startActivity(intent6);
                break;
            case R.id.aged_mine_message://信息动态
                startActivity(new Intent(getContext(), UnReadMessageListActivity.class));
                break;
            case R.id.aged_mine_setting://设置
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.aged_mine_my_activity://我参与的活动
                Intent intent8 = new Intent(getActivity(), HostFragmentActivity.class);
                intent8.putExtra("action_tag", "sp_activity");
                // The only_join extra is what sets this launch apart from other sp_activity
                // launches of the host activity.
                intent8.putExtra("only_join", "only_join");//标记我参与的活动
                startActivity(intent8);
                break;
            case R.id.aged_mine_oder://订单
                Intent intent7 = new Intent(getContext(), HostFragmentActivity.class);
                intent7.putExtra("action_tag", "store_record_list");
                startActivity(intent7);

                break;
        }
    }


    //扫一扫回调---跳转到对应界面
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful result for the scan request code. Cancelled scans and other
        // request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.VOLUNTEER_ACTIVITY_SCAN) {
            Bundle bundle = data.getExtras();
            // A null result skips every branch below.
            String scanResult = (String) bundle.getSerializable("result");
            if (scanResult != null) {
                Log.e("sada", "扫描内容：" + scanResult);
                // The substring checks run before any JSON parsing, so text containing user,
                // commodity or stationId is handled here and returns early. For example, "user=42"
                // splits into ["user", "42"] and opens the worker screen with item_id 42. If the
                // text has more than one '=', only the part between the first and second '=' is
                // used.
                if (scanResult.contains("user")) {
                    String[] strings = scanResult.split("=");
                    Intent xintent = new Intent(getContext(), CommunityWorkerInfoActivity.class);
                    xintent.putExtra("item_id", strings[1]);
                    xintent.putExtra("item_name", "tag");
                    startActivity(xintent);
                    return;
                } else if (scanResult.contains("commodity")) {
                    // This branch ignores the scanned text and opens the same fixed item id, with
                    // blank price extras.
                    Intent xinten = new Intent(getContext(), ProductsDetailActivity.class);
                    xinten.putExtra("item_id", "edb81ec84fc343cca20774c1310e1cde");
                    xinten.putExtra("item_price", " ");
                    xinten.putExtra("item_ori_price", "  ");
                    startActivity(xinten);
                    return;
                } else if (scanResult.contains("stationId")) {
                    // Likewise, the station extras are fixed and do not depend on the scanned
                    // text.
                    Intent it = new Intent(getContext(), HostFragmentActivity.class);
                    it.putExtra("action_tag", "action_tag_center_detail");
                    it.putExtra("sp_station_id", "3f946849168e4499b4389436f3e2b6e9");
                    it.putExtra("sp_station_name", "深圳市宝安区石岩街道石龙社区汇裕名都花园长者服务站");
                    it.putExtra("sp_station_address","广东省深圳市宝安区石岩街道石龙社区汇裕名都花园长者服务站");
                    it.putExtra("sp_station_type", "Sc");
                    startActivity(it);
                    return;
                }
            }
            if (scanResult != null) {
                // Text that reaches this point is parsed as a QRCodeBean. Only type "2" triggers
                // joining, using the bean's id; any other type does nothing.
                QRCodeBean qrCodeBean = mGson.fromJson(scanResult, QRCodeBean.class);
                if ("2".equals(qrCodeBean.type)) { //加入活动参加我们的活动
                    VolunteerActivityUtil.joinActivity(getActivity(), qrCodeBean.id);
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUI(RefreshUIEvent event) {
        LogUtils.e("toxian", "刷新头像：");
        // The event only signals a change. The new portrait is re-read from sp_portrait rather
        // than carried in the event.
        if (event != null && event.REFRESH_PORTRAIT != null) {
            String sp_portrait = SharePrefsUtil.getInstance().getString("sp_portrait");
            if (sp_portrait != null)
                ImageUtil.loadPortrait(getContext(), sp_portrait, mAgedMineIvPortrait);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageCount(JPushMessageEvent event) {
        if (event != null) {
            // Only push type JPUSH_MSG_TAG_503 shows the badge. Nothing is stored here, so the
            // next onResume resets the badge from sp_life_moment.
            if (EventBusConfig.JPUSH_MSG_TAG_503.equals(event.pushType)) {// 新动态
                mAgedMineIvNewMoment.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("可見", "onResume：");
        // The stored flag decides the badge on every resume. It overrides any visibility set by a
        // push event or a click before that.
        if (SharePrefsUtil.getInstance().getBoolean("sp_life_moment", false))
            mAgedMineIvNewMoment.setVisibility(View.VISIBLE);
        else
            mAgedMineIvNewMoment.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before unbind means no MAIN-thread subscriber can run after unbind has
        // nulled the views it touches.
        EventBus.getDefault().unregister(this);
        mUnbinder.unbind();
    }

    public void updateUnread(int count) {
        // count + "" turns the number into text. For example, 5 shows "5". A count of 0 or less
        // still sets the text but hides the label.
        mAgedMineTvHasMsg.setText(count + "");
        if (count > 0) {
            mAgedMineTvHasMsg.setVisibility(View.VISIBLE);
        } else {
            mAgedMineTvHasMsg.setVisibility(View.GONE);
        }
    }
}

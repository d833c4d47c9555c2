/*
 * Shows the volunteer's saved profile: account, service center, name, address and portrait, all
 * read from SharePrefsUtil in initView. onCreate must set the layout and bind the views before
 * initView runs, because initView writes into the bound fields. initView also builds the portrait
 * URL into mImgs, and a tap on the portrait row passes that array to ShowImagesDetailActivity.
 * Tapping the back area finishes the activity.
 */
package com.dorbelor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.activity.ShowImagesDetailActivity;
import com.valritra.app.utils.OptionsUtil;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.view.CircleImageView;

public class VolunteerPersonalCenterActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.vpc_tv_service_center)
    TextView mVpcTvServiceCenter;
    @BindView(R.id.vpc_tv_account)
    TextView mVpcTvAccount;
    @BindView(R.id.vpc_tv_name)
    TextView mVpcTvName;
    @BindView(R.id.vpc_tv_address)
    TextView mVpcTvAddress;
    @BindView(R.id.vpc_iv_portrait)
    CircleImageView mVpcIvPortrait;
    private VolunteerPersonalCenterActivity mSelf;
    /**
     * Holds the single portrait URL set by initView; it is sent as the "urls" extra.
     */
    private String[] mImgs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volunteer_mine);
        ButterKnife.bind(this);
        mSelf = this;
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("个人资料");
        mVpcTvAccount.setText(SharePrefsUtil.getInstance().getString("sp_account"));
        String station_id = SharePrefsUtil.getInstance().getString("sp_station_id");
        // The station id stored under "sp_station_id" is looked up in the service-center map, and
        // the result is cast to CharSequence, so that map must hold text values.
        mVpcTvServiceCenter.setText((CharSequence) OptionsUtil.getServiceCenterMap().get(station_id));
        mVpcTvName.setText(SharePrefsUtil.getInstance().getString("sp_user_name"));
        mVpcTvAddress.setText(SharePrefsUtil.getInstance().getString("volunteer_address"));

        String portrait = SharePrefsUtil.getInstance().getString("sp_portrait");
        // replaceAll collapses every "//ZJLH/" in the joined URL to "/", so for example
        // "host//ZJLH/p.jpg" becomes "host/p.jpg".
        String url = (HttpUrls.URL_PORTRAIT_HEADER + portrait).replaceAll("//ZJLH/", "/");
        mImgs = new String[]{url};
        ImageUtil.loadPortrait(mSelf, url, mVpcIvPortrait);
    }

    @OnClick({R.id.header_ll_back, R.id.vpc_rl_portrait})
    public void onViewClicked(View view) {
        // Both bound ids share this handler, so it dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.vpc_rl_portrait:
                Intent intent = new Intent(mSelf, ShowImagesDetailActivity.class);
                intent.putExtra("ID", 0);
                intent.putExtra("urls", mImgs);
                intent.putExtra("title", "个人头像");
                startActivity(intent);
                break;
        }
    }
}

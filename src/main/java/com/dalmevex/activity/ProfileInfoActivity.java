/*
 * Shows the signed-in user's profile by copying values stored in shared preferences into the
 * EditText fields that Butter Knife binds in onCreate. initView runs only after binding, because
 * every field it touches is set by ButterKnife.bind. The service-center field is looked up by
 * station id in a map, and an 18-character identity number is partly masked. On create the header
 * background is made fully transparent, and in onDestroy alpha 225 is applied to it again.
 */
package com.dalmevex.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.utils.OptionsUtil;
import com.dalmevex.R;
import com.dalmevex.utils.SharePrefsUtil;

/**
 * 个人资料
 */
public class ProfileInfoActivity extends BaseActivity {

	@BindView(R.id.header_rl)
	RelativeLayout mHeaderRlRoot;
	@BindView(R.id.header_tv_title)
	TextView mHeaderTvTitle;
	@BindView(R.id.header_title)
	LinearLayout mHeaderTitle;
	@BindView(R.id.nurse_info_ed_account)
	EditText mNurseInfoEdAccount;
	@BindView(R.id.nurse_info_ed_name)
	EditText mNurseInfoEdName;
	@BindView(R.id.nurse_info_ed_center)
	EditText mNurseInfoEdCenter;
	@BindView(R.id.nurse_info_ed_role)
	EditText mNurseInfoEdRole;
	@BindView(R.id.nurse_info_ed_tel)
	EditText mNurseInfoEdTel;
	@BindView(R.id.nurse_info_ed_identify)
	EditText mNurseInfoEdIdentify;
	@BindView(R.id.nurse_info_ed_address)
	EditText mNurseInfoEdAddress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_info);
		ButterKnife.bind(this);
		setStatusBarTextColor(true);
		initView();
	}

	private void initView() {
		// The header's background becomes a plain colour drawable, which the next lines take back
		// and make transparent.
		mHeaderTvTitle.setText("个人资料");
		mHeaderRlRoot.setBackgroundColor(Color.parseColor("#fafafa"));

		Drawable drawable = mHeaderRlRoot.getBackground();
		// An alpha of 0 hides the background colour just set, while the header's child views stay
		// visible.
		drawable.setAlpha(0);
		mHeaderRlRoot.setBackground(drawable);

		mNurseInfoEdAccount.setText(SharePrefsUtil.getInstance().getString("sp_account"));
		mNurseInfoEdName.setText(SharePrefsUtil.getInstance().getString("sp_user_name"));
		mNurseInfoEdRole.setText(SharePrefsUtil.getInstance().getString("sp_role_name"));
		// An id absent from the service-center map gives null, which leaves the field empty.
		Object center = OptionsUtil.getServiceCenterMap().get(SharePrefsUtil.getInstance().getString("sp_station_id"));
		mNurseInfoEdCenter.setText(center == null ? "" : center + "");

		String identity = SharePrefsUtil.getInstance().getString("sp_identity");
		if (!TextUtils.isEmpty(identity)) {
			// Only an 18-character value is masked. The first 10 characters and the last 4 are
			// kept, and "****" replaces the 4 in between, so the shown text is also 18 characters
			// long.
			if (identity.length() == 18) {
				String start = identity.substring(0, 10);
				String end = identity.substring(identity.length() - 4, identity.length());
				mNurseInfoEdIdentify.setText(start + "****" + end);
			} else {
				mNurseInfoEdIdentify.setText(identity);
			}
		}

		mNurseInfoEdTel.setText(SharePrefsUtil.getInstance().getString("sp_phone"));
		mNurseInfoEdAddress.setText(SharePrefsUtil.getInstance().getString("sp_address"));
	}

	/**
	 * Both cases do nothing. Closing the page is done by back(), which the binding calls before
	 * this method for the back view.
	 */
	@OnClick({R.id.nurse_info_ed_address, R.id.header_ll_back})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.nurse_info_ed_address:
				break;
			case R.id.header_ll_back:
				break;
		}
	}

	@OnClick(R.id.header_ll_back)
	void back() {
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Alpha 225 out of 255 is applied to the header background again as the activity is
		// destroyed.
		Drawable drawable = mHeaderRlRoot.getBackground();
		drawable.setAlpha(225);
		mHeaderRlRoot.setBackground(drawable);
	}
}

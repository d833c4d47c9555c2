/*
 * Loads the user's reward and punishment records once, when the screen is created. It sends a POST
 * request with the token and user id stored in shared preferences. The JSON response is parsed
 * with Gson. A successful reply with a non-empty list fills a vertical RecyclerView; a successful
 * reply with a null or empty list shows the empty tip; a failed request shows a toast.
 */
package com.dalmevex.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.adapter.PunishmentRecordAdapter;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.bean.PunishmentBean;
import com.valritra.app.utils.SharePrefsUtil;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;

import java.util.HashMap;
import java.util.Map;

public class PunishmentRecordActivity extends BaseActivity {

	@BindView(R.id.header_tv_title)
	TextView mHeaderTvTitle;
	@BindView(R.id.punish_record_rv)
	RecyclerView mPunishRecordRv;
	@BindView(R.id.rl_empty)
	RelativeLayout mRlTips;

	/**
	 * The activity itself, kept so the anonymous response listener can pass it as a Context.
	 */
	private PunishmentRecordActivity mSelf;
	private Gson mGson = new Gson();
	private String mUserId;
	private String mToken;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_punishment_record);
		ButterKnife.bind(this);
		setStatusBarTextColor(true);
		initView();
	}

	private void initView() {
		mSelf = this;
		mHeaderTvTitle.setText("奖惩记录");
		// Both values are read from preferences once, before the request is built.
		mUserId = SharePrefsUtil.getInstance().getString("sp_id");
		mToken = SharePrefsUtil.getInstance().getString("sp_token");
		getPunishmentRecord();
	}

	/**
	 * 获取奖惩记录
	 */
	private void getPunishmentRecord() {
		Map<String, String> param = new HashMap<>();
		param.put("token", mToken);
		param.put("userId", mUserId);
		// The request goes to the punishment-record URL as a POST with the two parameters. The
		// literal 2 is passed through to VolleyUtils unchanged.
		VolleyUtils.stringRequest(mSelf, HttpUrls.PUNISHMENT_RECORD, param, Request.Method.POST, 2, new VolleyUtils.OnDownDataCompletedListener() {
			@Override
			public void onResponse(String tag, int returnTag, String result) {
				PunishmentBean punishmentBean = mGson.fromJson(result, PunishmentBean.class);
				// When result is false, nothing is shown: no list, no empty tip and no toast.
				if (punishmentBean.result) {
					if (punishmentBean.data != null && punishmentBean.data.size() > 0) {
						PunishmentRecordAdapter adapter = new PunishmentRecordAdapter(R.layout.adapter_punishment_item, punishmentBean.data);
						// The layout manager and the adapter are only attached when there is data
						// to show.
						mPunishRecordRv.setLayoutManager(new LinearLayoutManager(mSelf, RecyclerView.VERTICAL, false));
						mPunishRecordRv.setAdapter(adapter);
					}else{
						// A null or empty data list shows the empty tip instead of the list.
						mRlTips.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onFailure(String tag, int returnTag, String error) {
				// A failed request only shows a toast, so the empty tip keeps whatever visibility
				// the layout gives it.
				Toast.makeText(mSelf, "获取奖惩记录失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Only the header's back view is bound here, and it closes the screen.
	 */
	@OnClick(R.id.header_ll_back)
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.header_ll_back:
				finish();
				break;
		}
	}
}

/*
 * Service main screen that can show a work-order list fragment for one elder user. The user id
 * comes from an AgedDetail JSON string passed in the Intent. The screen asks for confirmation
 * before leaving, both from the header back view and from the hardware back key.
 */
package com.dalmevex.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.dalmevex.R;
import com.dalmevex.fragment.CustomerServiceListFragment;
import com.dalmevex.pojo.AgedDetail;
import com.dalmevex.widget.AlertDialog;

/**
 * 服务主页面
 */
public class ServiceMainActivity extends BaseActivity{

	@BindView(R.id.header_tv_title)
	TextView mHeaderTvTitle;
	private ServiceMainActivity mSelf;

	private static final String TAG = "ServiceMainActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_main);
		setStatusBarTextColor(true);
		ButterKnife.bind(this);
		mSelf = this;
		// When the "aged_detail" extra is true, nothing is set up: the title stays as in the
		// layout and no fragment is added.
		boolean detail = getIntent().getBooleanExtra("aged_detail", false);
		if (!detail) {
			mHeaderTvTitle.setText("工单列表");
			String aged = getIntent().getStringExtra("AgedDetail");
			// Without the JSON extra, the order_list container stays empty.
			if (aged != null) {
				Gson gson = new Gson();
				AgedDetail agedDetail = gson.fromJson(aged, AgedDetail.class);
				// The fragment is created with the ELDERUSER_ID from the parsed JSON, and it is
				// added only on this first onCreate path.
				CustomerServiceListFragment clf = CustomerServiceListFragment.getInstance(agedDetail.data.ELDERUSER_ID);
				getSupportFragmentManager().beginTransaction().add(R.id.order_list, clf).commit();
			}
		}
	}

	/**
	 * Clicks on the title are bound but do nothing.
	 */
	@OnClick({ R.id.header_ll_back, R.id.header_tv_title })
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.header_ll_back:
				exit();
				break;
			case R.id.header_tv_title:
                break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the activity does not close until the dialog's
		// confirm button calls finish().
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The confirm button finishes the activity. The cancel button's listener does nothing more, so
	 * the screen stays open.
	 */
	private void exit() {
		new AlertDialog(this).builder().setTitle("提示")
				.setMsg("您当前正在进行服务是否要返回上一页？").setPositiveButton("确定", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		}).setNegativeButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		}).show();
	}
}

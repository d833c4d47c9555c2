/*
 * onCreate binds the views before initView, which hides the video area, configures the WebView,
 * sets the title from the "title" extra and starts the request for the "tinymce_id" extra. The
 * reply's content is passed to setData for rendering, and either header back control closes the
 * screen.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.bean.LearningItemBean;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.VolleyUtils;
import com.android.volley.Request;
import com.valritra.app.utils.webUtil.MyWebViewClient;
import com.valritra.app.utils.webUtil.WebViewUtil;

import java.util.HashMap;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * 培训文件详情：按"tinymce_id"取正文，在WebView中显示
 */
public class LearningDetailActivity extends BaseActivity {

	@BindView(R.id.header_tv_title)
	TextView mHeaderTvTitle;
	@BindView(R.id.learning_wv)
	WebView mLearningWw;
	@BindView(R.id.player)
	VideoView mVideoView;
	@BindView(R.id.rl_video_data)
	RelativeLayout mRLVideoData;
	@BindView(R.id.ll_text_data)
	LinearLayout mLLTextData;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_detail);
		ButterKnife.bind(this);
		setStatusBarTextColor(true);
		initView();
	}

	private void initView() {
		// 培训文件只有图文正文，视频区域不显示
		mRLVideoData.setVisibility(View.GONE);
		mLLTextData.setVisibility(View.VISIBLE);
		// The WebView client and settings are applied before any content is loaded, so the HTML
		// from setData renders with them.
		mLearningWw.setWebViewClient(new MyWebViewClient(this, 22));
		WebViewUtil.webSettings(this, mLearningWw);
		mHeaderTvTitle.setText(getIntent().getStringExtra("title"));
		getData(getIntent().getStringExtra("tinymce_id"));
	}

	private void getData(String tinymceId) {
		Map<String, String> map = new HashMap<>();
		map.put("tinymceId", tinymceId);
		// GET request with tag 3; the reply is used only when result is true and data is present,
		// otherwise nothing is rendered and no message appears.
		VolleyUtils.getRequest(this, HttpUrls.GET_TRIANING_FILE_DETAIL, map, Request.Method.GET, 3, new VolleyUtils.OnDownDataCompletedListener() {
			@Override
			public void onResponse(String url, int tag, String result) {
				LearningItemBean bean = new Gson().fromJson(result, LearningItemBean.class);
				if (bean.result && bean.data != null) {
					setData(bean.data.content);
				}
			}

			@Override
			public void onFailure(String url, int tag, String error) {
				showMsg(error);
			}
		});
	}

	private void setData(String _text) {
		if (_text == null) {
			return;
		}
		// A null base URL leaves relative links in the HTML without a real origin to resolve
		// against; the content is read as UTF-8 HTML.
		mLearningWw.loadDataWithBaseURL(null, _text, "text/html", "utf-8", null);
	}

	@OnClick({R.id.header_ll_back, R.id.header_tv_back})
	public void onViewClicked(View view) {
		finish();
	}
}

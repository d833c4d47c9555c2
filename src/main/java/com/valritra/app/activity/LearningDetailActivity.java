package com.valritra.app.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.utils.MxgsaTagHandler;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.utils.webUtil.MyWebViewClient;
import com.valritra.app.utils.webUtil.WebViewUtil;

public class LearningDetailActivity extends BaseActivity {


	@BindView(R.id.learning_tv_content)
	TextView mLearningTvContent;
	@BindView(R.id.header_tv_title)
	TextView mHeaderTvTitle;
	@BindView(R.id.learning_wv)
	WebView mLearningWw;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learning_detail);
		ButterKnife.bind(this);
		setStatusBarTextColor(true);
		initView();
	}

	private void initView() {
		mLearningWw.setWebViewClient(new MyWebViewClient(this, 22));
		WebViewUtil.webSettings(this, mLearningWw);
		mHeaderTvTitle.setText(getIntent().getStringExtra("title"));
		setData(getIntent().getStringExtra("content"));
	}

	private void setData(String _text) {
		if (_text == null) {
			return;
		}

		mLearningTvContent.setText(Html.fromHtml(_text, null, new MxgsaTagHandler(this)));
		// fromHtml第二个参数是对图片处理的接口，这里不处理图片
		// fromHtml第三个参数是对未定义标签的处理，这里用MxgsaTagHandler
		mLearningTvContent.setClickable(true); // textview本身设置可以点击
		mLearningTvContent.setMovementMethod(LinkMovementMethod.getInstance());




		mLearningWw.loadDataWithBaseURL(null, _text, "text/html", "utf-8", null);

	}

	@OnClick({R.id.header_ll_back, R.id.header_tv_back})
	public void onViewClicked(View view) {
		int i = view.getId();
		if (i == R.id.header_ll_back) {
			finish();
		}
	}
}

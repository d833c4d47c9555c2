/*
 * Shows a page in a WebView under a header title taken from the launching intent. A web_url extra
 * is loaded as a URL; without one, the web_content extra is rendered as an HTML string. The header
 * back area closes the screen.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.webUtil.MyWebViewClient;
import com.valritra.app.utils.webUtil.WebViewUtil;

public class WebActivity extends BaseActivity {
    private static final String TAG = "WebActivity";
    @BindView(R.id.header_ll_back)
    LinearLayout mHeader_ll_back;
    @BindView(R.id.header_tv_title)
    TextView mHeader_tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        String webUrl = getIntent().getStringExtra("web_url");
        final String title = getIntent().getStringExtra("web_title");
        LogUtils.e(TAG, "加载地址：" + webUrl);
        // An empty or missing title leaves the header title unchanged.
        if (!TextUtils.isEmpty(title)) {
            mHeader_tv_title.setText("" + title);
            title.equals(getString(R.string.company_service_site));
        }

        // The WebView is looked up directly rather than through ButterKnife, and its client and
        // settings are applied before any content is loaded.
        WebView mWebView = (WebView) findViewById(R.id.wv_test);
        mWebView.setWebViewClient(new MyWebViewClient(this, 158));
        WebViewUtil.webSettings(this, mWebView);
        mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        if (!TextUtils.isEmpty(webUrl))
            mWebView.loadUrl(webUrl);
        else
            mWebView.loadDataWithBaseURL(null, getIntent().getStringExtra("web_content"), "text/html", "utf-8", null);
        mHeader_ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivity.this.finish();
            }
        });
    }

}

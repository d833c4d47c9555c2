/*
 * Shows a page in a WebView, using the address from the "web_url" intent extra and settings from
 * WebViewUtil, and destroys the WebView when leaving. The back button destroys and nulls the
 * WebView before finishing. onDestroy destroys it only if it is still non-null, so it is destroyed
 * once on either path.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.webUtil.WebViewUtil;

public class CenterMonitorActivity extends BaseActivity {

    @BindView(R.id.center_monitor_webView)
    WebView mCenterMonitorWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_monitor);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // getStringExtra returns null when the extra is absent, and the value is loaded unchanged.
        String url = getIntent().getStringExtra("web_url");
        LogUtils.e("CenterMonitorActivity", "播放地址：" + url);
        // Settings are applied before loadUrl so that the first load already uses them.
        WebViewUtil.webSettings(this, mCenterMonitorWebView);
        mCenterMonitorWebView.loadUrl(url);
    }

    @OnClick(R.id.center_monitor_ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.center_monitor_ll_back:
                mCenterMonitorWebView.destroy();
                mCenterMonitorWebView = null;
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The null check skips a second destroy after the back button has already released the
        // WebView.
        if (mCenterMonitorWebView != null) {
            mCenterMonitorWebView.destroy();
            mCenterMonitorWebView = null;
        }
        super.onDestroy();
    }
}

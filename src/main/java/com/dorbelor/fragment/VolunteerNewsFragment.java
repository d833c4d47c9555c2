/*
 * Shows a web page for the volunteer section. onCreateView inflates the layout, binds the web view
 * and pull-to-refresh container into the annotated fields, then configures the web view and starts
 * loading a fixed page address. The other overrides add no behaviour of their own.
 */
package com.dorbelor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valritra.app.R;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.webUtil.MyWebViewClient;
import com.valritra.app.utils.webUtil.WebViewUtil;
import com.dalmevex.widget.MyWebView;

/**
 * 志愿者模块 - 资讯 Fragment
 */
public class VolunteerNewsFragment extends BaseFragment {

    @BindView(R.id.volunteer_news_wv)
    MyWebView mVolunteerNewsWv;

    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView mPullToRefreshScrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_volunteer_news, container, false);
        // Binding must come before initEvent, which uses mVolunteerNewsWv and would hit a null
        // field otherwise.
        ButterKnife.bind(this, view);
        initEvent();
        return view;
    }

    private void initEvent() {
        WebViewUtil.webSettings(getContext(),mVolunteerNewsWv);
        // The client is set after the shared settings are applied and before loadUrl, so it also
        // handles this first page load.
        mVolunteerNewsWv.setWebViewClient(new MyWebViewClient(getContext(), 2));
        mVolunteerNewsWv.loadUrl("https://mp.weixin.qq.com/mp/homepage?__biz=PLACEHOLDER_BIZ_ID&hid=8&sn=PLACEHOLDER_SN&scene=18");
    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

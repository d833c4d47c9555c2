/*
 * Shows one company information page inside a tab. The factory method stores a title string in the
 * arguments, and onCreateView reads it back and shows it in a text view. When the title equals one
 * of three string resources (introduction, service site, recruitment), the code hides that text
 * and loads the matching web address into the WebView. Any other title stays on screen as plain
 * text.
 */
package com.dalmevex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valritra.app.R;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.LogUtils;
import com.valritra.app.utils.webUtil.MyWebViewClient;
import com.valritra.app.utils.webUtil.WebViewUtil;

public class CompanyItemFragment extends BaseFragment {

    private String mExtra;

    @BindView(R.id.company_item_tv)
    TextView mCompany_item_tv;

    @BindView(R.id.company_item_webView)
    WebView mCompany_item_webView;

    /**
     * Builds a fragment whose only argument is the title, stored under the key "fragment_filter".
     * That key must match the one read in onCreateView.
     */
    public static CompanyItemFragment getInstance(String extra) {
        CompanyItemFragment fragment = new CompanyItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_filter", extra);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_item, container, false);
        ButterKnife.bind(this, view);

        // If the key is absent, the title falls back to the literal "fragment_filter". That value
        // matches none of the three pages below, so only the text view shows.
        mExtra = getArguments().getString("fragment_filter", "fragment_filter");
        LogUtils.e("sss", mExtra);

        mCompany_item_tv.setText(mExtra);

        // The three blocks follow the same steps: hide the title, apply the WebView settings, set
        // the client, then load. Settings and client are set before loadUrl so the first page load
        // already uses them.
        if (!TextUtils.isEmpty(mExtra) && mExtra.equals(getString(R.string.company_recruitment))) {
            mCompany_item_tv.setVisibility(View.GONE);
            WebViewUtil.webSettings(getContext(), mCompany_item_webView);
            WebViewClient webViewClient = new MyWebViewClient(getContext(), 0);
            mCompany_item_webView.setWebViewClient(webViewClient);
            mCompany_item_webView.loadUrl(HttpUrls.URL_WEIXI_RECRUITMENT);
        }

        if (!TextUtils.isEmpty(mExtra) && mExtra.equals(getString(R.string.company_introduction))) {
            mCompany_item_tv.setVisibility(View.GONE);
            WebViewUtil.webSettings(getContext(), mCompany_item_webView);
            WebViewClient webViewClient = new MyWebViewClient(getContext(), 0);
            mCompany_item_webView.setWebViewClient(webViewClient);
            mCompany_item_webView.loadUrl(HttpUrls.URL_COMPANY_INTRODUCTION);
        }

        if (!TextUtils.isEmpty(mExtra) && mExtra.equals(getString(R.string.company_service_site))) {
            mCompany_item_tv.setVisibility(View.GONE);
            WebViewUtil.webSettings(getContext(), mCompany_item_webView);
            WebViewClient webViewClient = new MyWebViewClient(getContext(), 0);
            mCompany_item_webView.setWebViewClient(webViewClient);
            mCompany_item_webView.loadUrl(HttpUrls.URL_WEIXI_SERVICE_CENTER);
        }


        return view;
    }

    /**
     * Nothing happens on visibility changes; the page is loaded once, in onCreateView.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }
}

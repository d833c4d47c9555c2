/*
 * Shows web pages in a WebView for the id passed as age_id, switching between an inspection-record
 * page and a health-file page through a radio group. A newInstance factory puts the id into the
 * arguments, and onCreateView inflates and binds the layout. initView then builds a URL from a
 * HttpUrls base plus the id and loads it. The most recently created instance is kept in a static
 * field, which onDestroy clears.
 */
package com.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valritra.app.R;
import com.valritra.app.config.HttpUrls;
import com.dalmevex.fragment.BaseFragment;
import com.valritra.app.utils.webUtil.MyWebViewClient;
import com.valritra.app.utils.webUtil.WebViewUtil;
import com.dalmevex.widget.MyWebView;

/**
 * 老人详情 -> WebView
 * 1. 体检报告
 * 2. 健康档案
 */
public class WebViewFragment extends BaseFragment {

    private static final String TAG = "WebViewFragment";
    /**
     * Overwritten by every newInstance call. onDestroy resets it only while it still refers to the
     * fragment being destroyed, so destroying an older instance leaves a newer one in place.
     */
    private static WebViewFragment mInstance;

    @BindView(R.id.wb_detail)
    MyWebView mWvDetail;
    @BindView(R.id.rg_record)
    RadioGroup mRgDetail;

    private String mUrl;
    private View mContentView;
    Unbinder unbinder;

    /**
     * Puts no age_id into the arguments, so initView reads null, and string concatenation makes
     * the loaded URL end with the text null.
     */
    public static WebViewFragment newInstance(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_content", content);
        mInstance = new WebViewFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }

    public static WebViewFragment newInstance(String content, String ageId) {
        Bundle bundle = new Bundle();
        bundle.putString("fragment_content", content);
        bundle.putString("age_id", ageId);
        mInstance = new WebViewFragment();
        mInstance.setArguments(bundle);
        return mInstance;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getChildView(inflater, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    protected View getChildView(LayoutInflater inflater, ViewGroup container) {
        mContentView = inflater.inflate(R.layout.fragment_webview, null);
        // Binding here, before initView, is needed because initView uses mWvDetail and mRgDetail.
        // onCreateView binds again and keeps that second Unbinder.
        ButterKnife.bind(this, mContentView);
        initView();
        return mContentView;
    }

    /**
     * Requires arguments to be set, as both newInstance methods do; otherwise getArguments()
     * returns null and this throws. The inspection page is loaded first, the same URL the
     * rb_inspection case builds.
     */
    private void initView() {
        String userId = getArguments().getString("age_id");
        mUrl = HttpUrls.AGED_INSPECTION_RECORD + userId;
        mWvDetail.setWebViewClient(new MyWebViewClient(getContext(), 0x51));
        WebViewUtil.webSettings(getContext(), mWvDetail);
        mWvDetail.loadUrl(mUrl);

        mRgDetail.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each recognised button rebuilds mUrl from the userId captured when initView ran;
                // any other checked id leaves the current page as it is.
                switch (checkedId) {
                    case R.id.rb_health:
                        mUrl = HttpUrls.AGED_HEALTH_FILE + userId;
                        mWvDetail.loadUrl(mUrl); // 老人健康档案
                        break;
                    case R.id.rb_inspection:
                        mUrl = HttpUrls.AGED_INSPECTION_RECORD + userId;
                        mWvDetail.loadUrl(mUrl); // 体检报告记录
                        break;
                    default:

                        break;
                }
            }
        });

    }

    @Override
    public void onVisibilityChanged(boolean visible) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding stored in onCreateView, so both view fields are null once the view
        // is gone.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mInstance == this) {
            mInstance = null;
        }
    }

}

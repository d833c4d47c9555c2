/*
 * Shows an aged person's records in a web view and switches between two pages with a radio group.
 * onCreate inflates the layout, binds views, then initView sets the title, builds the first URL
 * from the "age_id" intent extra, configures the web view and loads the inspection record. Radio
 * changes reload the health-file or inspection URL for the same id.
 */
package com.base.activity;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.config.HttpUrls;
import com.valritra.app.utils.webUtil.MyWebViewClient;
import com.valritra.app.utils.webUtil.WebViewUtil;
import com.dalmevex.widget.MyWebView;

public class ServiceObjectDetailActivity extends BaseActivity {
    private ServiceObjectDetailActivity mSelf;

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.rg_record)
    RadioGroup mRgRecord;
    @BindView(R.id.wb_detail)
    MyWebView mWvDetail;

    private String mUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_object_detail);
        // Binding must follow setContentView so that the annotated ids exist in the inflated
        // layout.
        ButterKnife.bind(this);
        mSelf = this;
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("综合健康档案");
        // If the extra is absent, userId is null and string concatenation appends the text "null"
        // to each URL.
        String userId = getIntent().getStringExtra("age_id");

        mUrl = HttpUrls.AGED_INSPECTION_RECORD + userId;
        // The client and settings are applied before loadUrl, so the first page already uses them.
        mWvDetail.setWebViewClient(new MyWebViewClient(mSelf, 81));
        WebViewUtil.webSettings(mSelf, mWvDetail);
        mWvDetail.loadUrl(mUrl);

        mRgRecord.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves the current page and mUrl unchanged.
                switch (checkedId) {
                    case R.id.rb_health:
                        mUrl = HttpUrls.AGED_HEALTH_FILE + userId;
                        mWvDetail.loadUrl(mUrl);
                        break;
                    case R.id.rb_inspection:
                        mUrl = HttpUrls.AGED_INSPECTION_RECORD + userId;
                        mWvDetail.loadUrl(mUrl);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.header_ll_back)
    public void onViewClicked() {
        // Closes the screen; no result is returned to the caller.
        finish();
    }
}

/*
 * Shows a screen titled "规则说明" from activity_integral_tips and closes it when the header back area
 * is tapped.
 */
package com.dorbelor.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;

public class IntegralTipsActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_tips);
        // Binding needs the content view set first; mHeaderTvTitle stays null until this line.
        ButterKnife.bind(this);
        mHeaderTvTitle.setText("规则说明");
    }

    @OnClick(R.id.header_ll_back)
    public void onViewClicked() {
        finish();
    }
}

/*
 * Shows the check-in screen: the activity_company_file layout with the header title set to 入住办理,
 * and either back control in the header finishes the activity.
 */
package com.daltatix;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;

/*
 * 功    能：入住办理
 */
public class CompanyFileActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView headerTvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_file);
        // Binding must come after setContentView, because the views it looks up belong to that
        // layout.
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        headerTvTitle.setText("入住办理");
    }

    @OnClick({R.id.header_tv_back, R.id.header_ll_back})
    public void onViewClicked(View view) {
        // header_tv_back and header_ll_back both close the
        // screen.
        switch (view.getId()) {
            case R.id.header_tv_back:
            case R.id.header_ll_back:
                finish();
                break;
         }
    }
}

/*
 * Shows the activity_easy_register layout with dark status-bar text and binds the header back area
 * through ButterKnife, whose clicks reach onViewClicked.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;

public class WorkerRegisterActivity extends BaseActivity {
    @BindView(R.id.header_ll_back)
    LinearLayout headerLlBack;

    private WorkerRegisterActivity mSelf;
    private Gson mGson=new Gson();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_easy_register);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        mSelf = this;
    }

    @OnClick({R.id.header_ll_back})
    public void onViewClicked(View view) {
        // Clicks are told apart by view id. The back case ends with break and takes no other
        // action.
        switch (view.getId()) {
            case R.id.header_ll_back:
                break;
        }
    }
}

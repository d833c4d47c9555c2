/*
 * Shows the work order list for one id passed in the launching intent under the key age_id, by
 * adding a CustomerServiceListFragment into the order_list container. Without that extra, only an
 * error message is shown and the container stays empty. Leaving the screen, by the hardware back
 * key or the header back control, goes through a confirmation dialog whose positive button
 * finishes the activity.
 */
package com.valritra.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.fragment.CustomerServiceListFragment;
import com.valritra.app.view.AlertDialog;

/**
 * 服务中页面
 */

public class ServiceMainActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    private ServiceMainActivity mSelf;
    private static final String TAG = "ServiceMainActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_main);
        setStatusBarTextColor(true);
        mSelf = this;
        // Binding has to come after setContentView because the binder searches the window's
        // content for the annotated views.
        ButterKnife.bind(this);
        mHeaderTvTitle.setText("工单列表");
        String aid = getIntent().getStringExtra("age_id");
        if(aid!=null){
            CustomerServiceListFragment f;
            f = CustomerServiceListFragment.getInstance(aid);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.order_list, f);
            fragmentTransaction.commit();
        }else{
            showMsg("信息异常");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so the default handling does not finish the
            // activity before the user confirms in the dialog.
            exit();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void exit() {
        new AlertDialog(this).builder()
                .setTitle("提示")
                .setMsg("您当前正在进行服务是否要返回上一页？")
                .setPositiveButton("确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .show();
    }


    @OnClick({R.id.header_ll_back, R.id.header_tv_title})
    public void onViewClicked(View view) {
        // Only the back control has a case; clicks on the title also reach this method but pass
        // through the switch without effect.
        switch (view.getId()) {
            case R.id.header_ll_back:
                exit();
                break;
        }
    }
}

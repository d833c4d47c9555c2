/*
 * Entry screen whose only action is the login handler, which opens LoginActivity; its button field
 * is filled by MainActivity_ViewBinding once the layout is set.
 */
package com.valritra.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valritra.app.activity.LoginActivity;
import com.valritra.app.base.BaseActivity;

public class MainActivity extends BaseActivity {

    @BindView(R.id.lo)
    Button mLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        event();
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because the binding looks the button up in the
        // inflated window and throws when it is absent.
        ButterKnife.bind(this);
    }

    private void event() {
    }

    public void login(View view) {
       startActivity(new Intent(this,LoginActivity.class));

       if(mLogin == null){
           showMsg("初始化错误");
       }
    }
}

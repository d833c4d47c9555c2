/*
 * Screen that only shows the activity_center_management layout and relies on the imported
 * com.valritra.app.base.BaseActivity for all other setup.
 */
package com.dalmevex.activity;

import android.os.Bundle;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;

public class CenterManagementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_management);
    }
}

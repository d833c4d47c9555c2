/*
 * Hosts the record fragment in R.id.framelayout and passes it the intent's age_id and sp_user_name
 * extras as the fragment's id and name.
 */
package com.manager;

import android.os.Bundle;

import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;

public class CheckAgedRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_aged_record);

        // 设置状态栏文字颜色
        setStatusBarTextColor(true);

        CheckAgedDailyServiceRecordFragment checkAgedDailyServiceRecordFragment = CheckAgedDailyServiceRecordFragment.newInstance(
                getIntent().getStringExtra("age_id"), getIntent().getStringExtra("sp_user_name"));

        // On recreation the fragment manager restores the earlier fragment, so adding is skipped
        // and the instance built above goes unused.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout, checkAgedDailyServiceRecordFragment).commit();
        }
    }
}

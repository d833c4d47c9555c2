/*
 * Hosts a single CheckAgedDailyServiceRecordFragment in R.id.framelayout, built from four string
 * extras of the launching intent.
 */
package com.valritra.app.activity;

import android.os.Bundle;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.fragment.CheckAgedDailyServiceRecordFragment;

public class CheckAgedRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_aged_record);
        setStatusBarTextColor(true);
        // On recreation the fragment manager restores the earlier fragment, so adding only on
        // first creation avoids a second stacked copy.
        if (savedInstanceState == null) {
            showCheckAgeRecordDaily();
        }
    }

    private void showCheckAgeRecordDaily() {
        // The fourth extra is keyed by the literal text "入住老人", so callers must put it under
        // exactly that key.
        CheckAgedDailyServiceRecordFragment checkAgedHealthEvaluateFragment = CheckAgedDailyServiceRecordFragment.newInstance(
                getIntent().getStringExtra("age_id"),
                getIntent().getStringExtra("sp_user_name"),
                getIntent().getStringExtra("sp_station_id"),
                getIntent().getStringExtra("入住老人"));
        getSupportFragmentManager().beginTransaction().add(R.id.framelayout, checkAgedHealthEvaluateFragment).commit();
    }

}

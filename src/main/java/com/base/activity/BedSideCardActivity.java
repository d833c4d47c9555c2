/*
 * Shows the bedside card screen by setting its layout when the activity is created, and does
 * nothing else.
 */
package com.base.activity;

import android.os.Bundle;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;

public class BedSideCardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bedside_card);
    }
}

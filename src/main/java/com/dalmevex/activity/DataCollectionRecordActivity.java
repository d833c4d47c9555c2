/*
 * Shows the data-collection record screen by inflating its layout after BaseActivity's own
 * onCreate work has run.
 */
package com.dalmevex.activity;

import android.os.Bundle;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;

/**
 * 数据采集 --- 记录
 */
public class DataCollectionRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_collection_record);
    }
}

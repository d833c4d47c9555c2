/*
 * Hosts a RecommendFragment built from the serialized video list and start index in the launching
 * Intent, or shows an error message when the list is absent.
 */
package com.base.tiktok;

import android.os.Bundle;

import com.base.homepage.MyVideoBean;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;

/**
 * 短视频列表播放页，内容由RecommendFragment展示
 */
public class PlayListActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_list);
        MyVideoBean myVideoBean = (MyVideoBean) getIntent().getSerializableExtra("videoData");
        // The index defaults to 0 when the extra is missing.
        int location = getIntent().getIntExtra("index", 0);
        if (myVideoBean != null) {
            RecommendFragment recommendFragment =
                    RecommendFragment.newInstance(myVideoBean, location);
            // The fragment is added into R.id.framelayout with no back-stack entry.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.framelayout, recommendFragment)
                    .commit();
        } else {
            showMsg("数据传输异常请检查后再试");
        }
    }
}

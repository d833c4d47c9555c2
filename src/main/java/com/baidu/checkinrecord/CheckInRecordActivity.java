/*
 * Shows saved check-in locations. onCreate sets the layout, binds the views with ButterKnife and
 * sets the status bar text color, then calls initView. initView reads the "location" preference,
 * splits it on "&" and shows one piece per line; the back view finishes the activity.
 */
package com.baidu.checkinrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;
import com.valritra.app.utils.SharePrefsUtil;

public class CheckInRecordActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.check_in_record_tv)
    TextView checkInRecordTv;
    @BindView(R.id.check_in_record_rv)
    RecyclerView checkInRecordRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_in_record);
        ButterKnife.bind(this);
        setStatusBarTextColor(true);
        initView();
    }

    private void initView() {
        mHeaderTvTitle.setText("打卡记录");
        String location = SharePrefsUtil.getInstance().getString("location");
        // Each piece gets a newline in front of it, so the text starts with a blank line. For
        // example, "A&B" shows as "\nA\nB", and an empty string gives one empty piece, shown as
        // "\n".
        String[] split = location.split("&");
        String s = "";
        for (int i = 0; i < split.length; i++) {
            s = s + "\n" + split[i];
        }
        checkInRecordTv.setText(s);
    }

    @OnClick({R.id.header_ll_back, R.id.header_tv_title})
    public void onViewClicked(View view) {
        // The title is wired to this method too, but it has no case here, so tapping it does
        // nothing.
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
        }
    }
}

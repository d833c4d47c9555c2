/*
 * Shows one employee's details from a DataBean passed in the intent extra "data". onCreate sets
 * the layout, binds views with ButterKnife and then runs initView, which copies the record's
 * fields into the text views. The status code is translated through a small map, and the
 * leave-date row is shown only for status "2".
 */
package com.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalmevex.R;
import com.dalmevex.activity.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class EmployeeDetailActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.employee_detail_tv_name)
    TextView mEmployeeDetailTvName;
    @BindView(R.id.employee_detail_tv_center)
    TextView mEmployeeDetailTvCenter;
    @BindView(R.id.employee_detail_tv_role)
    TextView mEmployeeDetailTvRole;
    @BindView(R.id.employee_detail_tv_address)
    TextView mEmployeeDetailTvAddress;
    @BindView(R.id.employee_detail_tv_tel)
    TextView mEmployeeDetailTvTel;
    @BindView(R.id.employee_detail_tv_status)
    TextView mEmployeeDetailTvStatus;
    @BindView(R.id.employee_detail_tv_entry_time)
    TextView mEmployeeDetailTvEntryTime;
    @BindView(R.id.employee_detail_tv_leave_time)
    TextView mEmployeeDetailTvLeaveTime;
    @BindView(R.id.employee_detail_tv_duty)
    TextView mEmployeeDetailTvDuty;
    @BindView(R.id.employee_detail_ll_leave_time)
    LinearLayout mEmployeeDetailLlLeaveTime;
    @BindView(R.id.employee_detail_tv_department)
    TextView mEmployeeDetailTvDepartment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_detail);
        // ButterKnife binding has to follow setContentView so the views exist. initView has to
        // follow binding, or every bound field is still null.
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        mHeaderTvTitle.setText("员工详情");
        // Maps status codes to labels: "0" on the job, "1" disabled, "2" left, "3" part-time. Any
        // other code, or null, makes get return null for the status text.
        Map<String,String> statusData = new HashMap<>();
        statusData.put("0","在职");
        statusData.put("1","禁用");
        statusData.put("2","离职");
        statusData.put("3","兼职");
        // A missing extra leaves every view with its layout default. An extra of another type
        // makes this cast throw ClassCastException.
        EmployeeBean.DataBean dataBean = (EmployeeBean.DataBean) getIntent().getSerializableExtra("data");

        if(dataBean != null){
            mEmployeeDetailTvName.setText(dataBean.NAME);
            mEmployeeDetailTvCenter.setText(dataBean.STATION_ADDRESS);
            mEmployeeDetailTvRole.setText(dataBean.ROLE_NAME);
            mEmployeeDetailTvTel.setText(dataBean.PHONE);
            mEmployeeDetailTvAddress.setText(dataBean.ADDRESS);
            mEmployeeDetailTvEntryTime.setText(dataBean.entry_time);
            mEmployeeDetailTvLeaveTime.setText(dataBean.leave_date);
            mEmployeeDetailTvDuty.setText(dataBean.duties);
            mEmployeeDetailTvStatus.setText(statusData.get(dataBean.STATUS));

            // Only "2" shows the leave-date row; every other status uses GONE, so the row takes no
            // space.
            if("2".equals(dataBean.STATUS)){
                mEmployeeDetailLlLeaveTime.setVisibility(View.VISIBLE);
                mEmployeeDetailTvLeaveTime.setText(dataBean.leave_date);
            }else {
                mEmployeeDetailLlLeaveTime.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Back closes the screen; a tap on the center text is routed here but does nothing.
     */
    @OnClick({R.id.header_ll_back, R.id.employee_detail_tv_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_ll_back:
                finish();
                break;
            case R.id.employee_detail_tv_center:
                break;
        }
    }
}

/*
 * Shows one service station from a ServiceCenterBean.StationListBean passed in the intent extra
 * "obj". Its fields are copied into six text views, and the back button finishes the activity.
 */
package com.base.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.R;
import com.valritra.app.base.BaseActivity;

public class ServiceCenterActivity extends BaseActivity {

    @BindView(R.id.header_tv_title)
    TextView mHeaderTvTitle;
    @BindView(R.id.service_center_tv_name)
    TextView mServiceCenterTvName;
    @BindView(R.id.service_center_tv_address)
    TextView mServiceCenterTvAddress;
    @BindView(R.id.service_center_tv_city)
    TextView mServiceCenterTvCity;
    @BindView(R.id.service_center_tv_functionary)
    TextView mServiceCenterTvFunctionary;
    @BindView(R.id.service_center_tv_phone)
    TextView mServiceCenterTvPhone;
    @BindView(R.id.service_center_tv_tel)
    TextView mServiceCenterTvTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_center);
        ButterKnife.bind(this);
        InitView();
    }

    private void InitView() {

        // If the extra is missing, no text is set, including the header title.
        ServiceCenterBean.StationListBean mData = (ServiceCenterBean.StationListBean) getIntent().getSerializableExtra("obj");
        if (mData != null) {
            mHeaderTvTitle.setText("服务中心详情");
            mServiceCenterTvName.setText(mData.STATION_ADDRESS);
            // Appending "" turns the value into a string, so a null shows as the text "null". The
            // fields passed without it show as empty text when null.
            mServiceCenterTvAddress.setText(mData.YLZIDUAN2 + "");
            mServiceCenterTvCity.setText(mData.CITYS);
            mServiceCenterTvFunctionary.setText(mData.FUNCTIONARY);
            mServiceCenterTvPhone.setText(mData.PHONE);
            mServiceCenterTvTel.setText(mData.TELEPHONE+"");
        }
    }

    @OnClick(R.id.header_ll_back)
    public void onViewClicked() {
        finish();
    }
}

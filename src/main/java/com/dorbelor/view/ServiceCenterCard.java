/*
 * A card view that inflates its own layout into itself and shows one service center's responsible
 * person, address and phone. Callers pass a station record to displayServiceCenterInfo, which also
 * wires the detail link. Tapping the link opens a web page when one is configured for the station
 * id, or otherwise the native detail screen with the record attached.
 */
package com.dorbelor.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.activity.ServiceCenterActivity;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.utils.OptionsUtil;
import com.valritra.app.R;
import com.valritra.app.activity.WebActivity;

public class ServiceCenterCard extends FrameLayout {
    @BindView(R.id.sc_tv_name)
    TextView mScTvName;
    @BindView(R.id.sc_tv_functionary)
    TextView mScTvFunctionary;
    @BindView(R.id.sc_tv_tel)
    TextView mScTvTel;
    @BindView(R.id.sc_tv_checkDetail)
    TextView mScTvCheckDetail;
    public ServiceCenterCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this card and
        // ButterKnife.bind(this) can find them by searching the card itself.
        LayoutInflater.from(context).inflate(R.layout.service_center_card,this,true);
        ButterKnife.bind(this);
    }
    public void displayServiceCenterInfo(ServiceCenterBean.StationListBean obj){
        // With a null record nothing changes: earlier texts and any earlier click listener stay in
        // place.
        if(obj != null){
            mScTvFunctionary.setText("负责人："+obj.FUNCTIONARY);
            // The name view is filled from STATION_ADDRESS, not from a name field.
            mScTvName.setText(obj.STATION_ADDRESS);
            mScTvTel.setText("联系电话："+obj.PHONE);
            // Each call replaces the previous listener, and the new one captures this call's
            // record.
            mScTvCheckDetail.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Open the configured web page if one exists, otherwise the native detail screen
                    String serviceCenterWebUrl = OptionsUtil.getServiceCenterUrlMap().get(obj.STATION_ID);
                    if(serviceCenterWebUrl != null){
                        Intent intent = new Intent(getContext(),com.valritra.app.activity.WebActivity.class);
                        intent.putExtra("web_title","服务中心详情");
                        intent.putExtra("web_url",serviceCenterWebUrl);
                        getContext().startActivity(intent);
                    }else{
                        Intent intent = new Intent(getContext(), ServiceCenterActivity.class);
                        intent.putExtra("obj", obj);
                        getContext().startActivity(intent);
                    }

                }
            });

        }

    }


}

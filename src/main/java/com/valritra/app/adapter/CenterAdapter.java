/*
 * Binds service-station rows for a load-more list, showing the address, functionary, the YLZIDUAN2
 * field and a rounded station picture.
 */
package com.valritra.app.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.ServiceCenterBean;
import com.valritra.app.config.Constants;
import com.valritra.app.utils.ImageUtil;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CenterAdapter extends BaseQuickAdapter<ServiceCenterBean.StationListBean, BaseViewHolder> implements LoadMoreModule {
    private List<ServiceCenterBean.StationListBean> mData;

    public CenterAdapter(int layoutResId, @Nullable List<ServiceCenterBean.StationListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ServiceCenterBean.StationListBean stationListBean) {
        baseViewHolder.setText(R.id.center_list_tv_name, stationListBean.STATION_ADDRESS);
        baseViewHolder.setText(R.id.center_list_tv_manager, stationListBean.FUNCTIONARY);
        baseViewHolder.setText(R.id.center_list_tv_location, stationListBean.YLZIDUAN2);
        // The logo is set again on every bind in both branches, so a recycled row never keeps the
        // previous station's picture.
        ImageView iv_logo = (ImageView) baseViewHolder.getView(R.id.center_list_iv_logo);

        String url = stationListBean.station_picture;
        // The picture URL is used as given, with no base URL prefix. It is only loaded when
        // non-empty; otherwise the ImageView is cleared.
        if (!TextUtils.isEmpty(url)) {
            ImageUtil.loadUrlWithRadius(getContext(), url, iv_logo, Constants.IMAGE_CIRCLE, 10);
        } else {
            iv_logo.setImageDrawable(null);
        }
    }

    /**
     * Only delegates to the base adapter; the row content is set in convert.
     */
    @Override
    public void onBindViewHolder(@NotNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}

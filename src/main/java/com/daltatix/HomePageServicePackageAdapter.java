/*
 * Binds care-package rows with name, care target, a price prefixed by ￥, an icon chosen by care
 * level, and a status icon marking the selected package. The selection is kept in clickId as the
 * HOUSING_NAME of the last tapped row. Tapping a row stores its name and rebinds every row so only
 * matching rows show the selected icon. It then reports the price and the tapped view to the
 * SelectedListener supplied at construction.
 */
package com.daltatix;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.valritra.app.bean.ServicePackageBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomePageServicePackageAdapter extends BaseQuickAdapter<ServicePackageBean.DataBean, BaseViewHolder> {
    /**
     * Selection is compared by name, so two rows with the same HOUSING_NAME would both show as
     * selected.
     */
    private String clickId = "";
    public SelectedListener mSelectedListener;

    public HomePageServicePackageAdapter(int layoutResId, @Nullable List<ServicePackageBean.DataBean> data, SelectedListener selectedListener) {
        super(layoutResId, data);
        mSelectedListener = selectedListener;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ServicePackageBean.DataBean dataBean) {
        helper.setText(R.id.hp_service_package_tv_type, dataBean.HOUSING_NAME);
        helper.setText(R.id.hp_service_package_tv_content, dataBean.OBJECT_CARE);
        helper.setText(R.id.hp_service_package_tv_price, "￥" + dataBean.HOUSING_MONEY);

        ImageView typeIv = helper.getView(R.id.hp_service_package_iv_type);
        ImageView statusIv = helper.getView(R.id.hp_service_package_iv_status);
        statusIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, taps do nothing, not even changing the selection.
                if (mSelectedListener != null) {
                    clickId = dataBean.HOUSING_NAME;
                    // Rebinding first redraws the previously selected row with the add icon. The
                    // selected icon is then also set directly on the tapped view.
                    notifyDataSetChanged();
                    mSelectedListener.onSelectedListener(dataBean.HOUSING_MONEY, statusIv);
                    statusIv.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_selected));
                }
            }
        });

        String levelCare = dataBean.LEVEL_CARE;
        // Only levels "1" to "4" set an image; any other value, including null, leaves typeIv as
        // it was.
        if ("1".equals(levelCare)) {
            typeIv.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_service_package_1));
        } else if ("2".equals(levelCare)) {
            typeIv.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_service_package_2));
        } else if ("3".equals(levelCare)) {
            typeIv.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_service_package_3));
        } else if ("4".equals(levelCare)) {
            typeIv.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_service_package_4));
        }

        if (clickId.equals(dataBean.HOUSING_NAME)) {
            statusIv.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_selected));
        } else {
            statusIv.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.icon_add));
        }
    }

    /**
     * Receives the tapped package's HOUSING_MONEY string and its status ImageView.
     */
    public interface SelectedListener {
        void onSelectedListener(String price, ImageView view);
    }
}

/*
 * Binds a center's join requests, one per row, with names, phone, times, a review status label,
 * and an operate button that answers a double click with a toast.
 */
package com.valritra.app.adapter;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.CenterJoinUserBean;
import com.valritra.app.utils.DoubleClickListener;

import java.util.List;

public class CenterJoinUserAdapter extends BaseQuickAdapter<CenterJoinUserBean.DataDTO, BaseViewHolder> implements LoadMoreModule {
    private List<CenterJoinUserBean.DataDTO> mWorkerList;

    public CenterJoinUserAdapter(int layoutResId, @Nullable List<CenterJoinUserBean.DataDTO> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, CenterJoinUserBean.DataDTO dataDTO) {
        //老人姓名+联系人
        baseViewHolder.setText(R.id.joinUser_ad_tv_name, dataDTO.eldName + dataDTO.userName);
        //联系电话
        baseViewHolder.setText(R.id.joinUser_ad_tv_tel, dataDTO.eldPhone+"");
        //创建时间
        baseViewHolder.setText(R.id.joinUser_ad_tv_create_time, dataDTO.createTime+"");
        //入住时间
        baseViewHolder.setText(R.id.joinUser_ad_tv_approve_time, dataDTO.approveTime+"");

        // Status 0 maps to not reviewed, 1 to approved and 2 to rejected; any other code keeps the
        // initial not-reviewed label.
        int apt = dataDTO.status;
        String status = "未审核";
        if (0 == apt) {
            status = "未审核";
        } else if (1 == apt) {
            status = "审核通过";
        } else if (2 == apt) {
            status = "审核不通过";
        }
        baseViewHolder.setText(R.id.joinUser_ad_tv_status, status);

        TextView tv_operate = baseViewHolder.findView(R.id.joinUser_ad_tv_operate);


        // Only onDoubleClick is overridden, and all it does is show a prompt to review.
        tv_operate.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onDoubleClick(View v) {
                Toast.makeText(getContext(), "请审核",Toast.LENGTH_SHORT).show();
            }
        });
    }
}

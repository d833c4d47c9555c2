/*
 * Binds the leaf entries of the nested center list to rows that show each entry's name3, and
 * handles taps on that name. The shared mIdList acts as an access list. Ids found in it are drawn
 * dark and open HostFragmentActivity with a center-detail action, and other ids are drawn grey and
 * only show a toast. Entries whose type is "Project" are always drawn dark and always open
 * ProjectManageActivity, whatever mIdList holds, passing along their tag, address, id, name,
 * manage flag and content.
 */
package com.valritra.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.activity.HostFragmentActivity;
import com.valritra.app.activity.ProjectManageActivity;
import com.valritra.app.base.bean.MyAddressBean;
import com.valritra.app.utils.LogUtils;

import java.util.List;

public class CenterListItemAdapter extends BaseQuickAdapter<MyAddressBean.AddressBean.Children1Bean.Children2Bean.Chaildren3Bean, BaseViewHolder> {


    /**
     * Ids the user may open. The field keeps the list object passed to the constructor rather than
     * a copy, so the parent adapters and this one all read the same list.
     */
    public List<String> mIdList;
    private int mCurrentStation;
    private boolean mIsHavePermission;

    public CenterListItemAdapter(int layoutId, List<MyAddressBean.AddressBean.Children1Bean.Children2Bean.Chaildren3Bean> data,List<String> idList) {
        super(layoutId, data);
        mIdList = idList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyAddressBean.AddressBean.Children1Bean.Children2Bean.Chaildren3Bean addressBean) {
        TextView tvTitle = helper.findView(R.id.ad_center_tv_name);
        helper.setText(R.id.ad_center_tv_name, addressBean.name3);
        // The colour is set on every bind because rows are recycled. Without the else branch, a
        // reused row could keep the previous entry's colour. For example, if mIdList is ["7"], an
        // entry with id "7" gets #323232 and an entry with id "8" gets #b9b9b9.
        if (mIdList.contains(addressBean.id)){
            tvTitle.setTextColor(Color.parseColor("#323232"));
        }else {
            tvTitle.setTextColor(Color.parseColor("#b9b9b9"));
        }

        // This runs after the permission colouring, so a Project entry ends up dark even when its
        // id is not in mIdList.
        if ("Project".equals(addressBean.type)){
            tvTitle.setTextColor(Color.parseColor("#323232"));
        }

        // A new listener is attached on each bind and captures this addressBean, so a recycled row
        // always acts on the entry it currently shows.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断服务中心类型
                if ("Project".equals(addressBean.type)){
                    // Project entries skip the mIdList check entirely, and their action_tag comes
                    // from the entry's own tag field.
                    Intent intent = new Intent(getContext(), ProjectManageActivity.class);
                    intent.putExtra("title", addressBean.name3);
                    intent.putExtra("action_tag", addressBean.tag);
                    intent.putExtra("sp_station_address", addressBean.address);
                    intent.putExtra("sp_station_id", addressBean.id);
                    intent.putExtra("sp_station_name", addressBean.name3);
                    intent.putExtra("is_manage",addressBean.manage);
                    intent.putExtra("content",addressBean.content);
                    getContext().startActivity(intent);
                }else {
                    // Access is checked again at tap time against the current contents of mIdList,
                    // so ids added after binding are honoured on the next tap without a rebind.
                    if (mIdList.contains(addressBean.id)){
                        Intent intent = new Intent(getContext(), HostFragmentActivity.class);
                        intent.putExtra("action_tag", "action_tag_center_detail");
                        intent.putExtra("sp_station_id", addressBean.id);
                        intent.putExtra("sp_station_name", addressBean.name3);
                        intent.putExtra("sp_station_address", addressBean.address);
                        intent.putExtra("sp_station_type",addressBean.type);
                        LogUtils.e("awda","服务中心类型："+addressBean.type);
                        getContext().startActivity(intent);
                    }else {
                        showMsg("权限不足无法查看该中心详情，如有疑问请联系管理员");
                    }
                }
            }
        });

    }

    /**
     * Shows a short toast using the adapter's context.
     */
    private void showMsg(String msg) {
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }
}

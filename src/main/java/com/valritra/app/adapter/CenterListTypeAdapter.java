/*
 * Forms the middle level of the nested center list. Each Children2Bean row is a CheckBox labelled
 * with name2, and its checked state toggles an inner RecyclerView of that entry's chaildren3
 * items. Those items are bound through CenterListItemAdapter, which receives the shared mIdList.
 * Unlike the province level, this level has no special case for an empty child list.
 */
package com.valritra.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.bean.MyAddressBean;

import java.util.List;

public class CenterListTypeAdapter extends BaseQuickAdapter<MyAddressBean.AddressBean.Children1Bean.Children2Bean, BaseViewHolder> {


    public List<String> mIdList;

    public CenterListTypeAdapter(int layoutId, List<MyAddressBean.AddressBean.Children1Bean.Children2Bean> data,List<String> idList) {
        super(layoutId, data);
        mIdList = idList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyAddressBean.AddressBean.Children1Bean.Children2Bean addressBean) {

        helper.setText(R.id.ad_center_cb_type, addressBean.name2);
        RecyclerView recyclerView = helper.findView(R.id.ad_center_rv_item);
        CheckBox  checkBox= helper.findView(R.id.ad_center_cb_type);
        // Checked shows the inner list and unchecked removes it from layout with GONE. The
        // listener is re-attached on each bind so it targets this row's RecyclerView.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    recyclerView.setVisibility(View.VISIBLE);
                }else{
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        // mIdList is passed down unchanged so that leaf rows colour and gate their entries with
        // the same access list.
        CenterListItemAdapter itemAdapter = new CenterListItemAdapter(R.layout.adapter_center_item_name,addressBean.chaildren3,mIdList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(itemAdapter);
    }
}

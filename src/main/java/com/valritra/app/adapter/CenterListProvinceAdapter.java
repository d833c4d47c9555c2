/*
 * Forms the top level of a three-level expandable list. Each province row is a CheckBox, and
 * checking it shows an inner RecyclerView of the province's children1 entries while unchecking
 * hides it. The inner list is bound through a CenterListCityAdapter that receives the same
 * mIdList, so the access list flows down to the leaf rows. A province with no children gets a grey
 * label, and checking it shows a toast.
 */
package com.valritra.app.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.bean.MyAddressBean;

import java.util.List;

public class CenterListProvinceAdapter extends BaseQuickAdapter<MyAddressBean.AddressBean, BaseViewHolder> {


    public List<String> mIdList;

    public CenterListProvinceAdapter(int layoutId, List<MyAddressBean.AddressBean> data,List<String> idList) {
        super(layoutId, data);
        mIdList = idList;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyAddressBean.AddressBean addressBean) {

        helper.setText(R.id.ad_center_cb_province, addressBean.name);
        CheckBox  checkBox= helper.findView(R.id.ad_center_cb_province);
        RecyclerView recyclerView = helper.findView(R.id.ad_center_rv_city);
        // On the first bind of this view, its original text colours are saved as a tag keyed by
        // its own id. Later binds can then restore the default colours when a recycled row moves
        // from an empty province to a non-empty one.
        if (checkBox.getTag(R.id.ad_center_cb_province) == null){
            checkBox.setTag(R.id.ad_center_cb_province, checkBox.getTextColors());
        }
        // children1 must be non-null here. An empty list means there are no centers, so the label
        // is greyed.
        if (addressBean.children1.size() == 0){
            checkBox.setTextColor(Color.parseColor("#708090"));
        }else{
            checkBox.setTextColor((ColorStateList) checkBox.getTag(R.id.ad_center_cb_province));
        }
        // The listener is replaced on every bind so that it captures this row's inner RecyclerView
        // and this province's children.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    recyclerView.setVisibility(View.VISIBLE);
                    if (addressBean.children1.size() == 0){
                        Toast.makeText(getContext(), "该省份暂无相关中心信息", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        // A new child adapter and layout manager are built on each bind, so the inner list always
        // reflects this row's children1 after recycling.
        CenterListCityAdapter cityAdapter = new CenterListCityAdapter(R.layout.adapter_center_item_citye,addressBean.children1,mIdList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(cityAdapter);
    }
}

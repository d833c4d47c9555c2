/*
 * Lists the cities of an address tree as checkboxes, each with a nested list of its children2
 * entries that is visible only while the city is checked. Checked cities are kept in
 * mCheckedCities across binds, so recycled rows show the right state. mIdList is handed unchanged
 * to every nested adapter.
 */
package com.valritra.app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.base.bean.MyAddressBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CenterListCityAdapter extends BaseQuickAdapter<MyAddressBean.AddressBean.Children1Bean, BaseViewHolder> {

    public List<String> mIdList;

    /**
     * Membership uses the bean's equals and hashCode; checking a city adds it and unchecking
     * removes it.
     */
    private final Set<MyAddressBean.AddressBean.Children1Bean> mCheckedCities = new HashSet<>();

    public CenterListCityAdapter(int layoutResId, @Nullable List<MyAddressBean.AddressBean.Children1Bean> data, List<String> idList) {
        super(layoutResId, data);
        mIdList = idList;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyAddressBean.AddressBean.Children1Bean children1Bean) {
        baseViewHolder.setText(R.id.ad_center_cb_city, children1Bean.name1);
        RecyclerView recyclerView = baseViewHolder.findView(R.id.ad_center_rv_type);
        CheckBox checkBox = baseViewHolder.findView(R.id.ad_center_cb_city);
        // The listener from the holder's previous bind is removed first; otherwise setChecked
        // below would fire it and change the set entry for the previous row's city.
        checkBox.setOnCheckedChangeListener(null);
        boolean checked = mCheckedCities.contains(children1Bean);
        checkBox.setChecked(checked);
        recyclerView.setVisibility(checked ? View.VISIBLE : View.GONE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    mCheckedCities.add(children1Bean);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    mCheckedCities.remove(children1Bean);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });
        // A new nested adapter and layout manager are built on every bind, even while the nested
        // list is hidden.
        CenterListTypeAdapter adapter = new CenterListTypeAdapter(R.layout.adapter_center_item_tpye, children1Bean.children2, mIdList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }
}

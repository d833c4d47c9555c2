/*
 * Fills one contact row from a ContactBean. It copies the name, telephone, position, relationship,
 * live and work addresses and company into seven TextViews, and makes the telephone text a tap
 * target that starts a call through ContactUtil.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.base.utils.ContactUtil;
import com.dalmevex.R;
import com.dalmevex.pojo.ContactBean;

import java.util.List;

public class AdapterContact extends CommonAdapter {
    public AdapterContact(Context context, List datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    /**
     * Items arrive untyped and are cast to ContactBean, so any other item type throws
     * ClassCastException here.
     */
    @Override
    public void convert(ViewHolder holder, Object item) {
        //更新视图
        ContactBean bean = (ContactBean) item;
        TextView tv_contact_name = holder.getView(R.id.tv_contact_name);
        TextView tv_contact_tel = holder.getView(R.id.tv_contact_tel);
        TextView tv_contact_position = holder.getView(R.id.tv_contact_position);
        TextView tv_contact_relationship = holder.getView(R.id.tv_contact_relationship);
        TextView tv_contact_live_address = holder.getView(R.id.tv_contact_live_address);
        TextView tv_contact_work_address = holder.getView(R.id.tv_contact_work_address);
        TextView tv_contact_company = holder.getView(R.id.tv_contact_company);

        tv_contact_name.setText(bean.name);
        tv_contact_tel.setText(bean.telephone);
        tv_contact_position.setText(bean.position);
        tv_contact_live_address.setText(bean.liveAddress);
        tv_contact_work_address.setText(bean.workAddress);
        tv_contact_company.setText(bean.company);
        tv_contact_relationship.setText(bean.relationship);

        // A new listener is set on every bind, so a reused row dials the number of the bean it
        // currently shows.
        tv_contact_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String telephone = bean.telephone;
                // mContext is the context held by CommonAdapter, which is passed in through the
                // constructor.
                ContactUtil.telephoneCall(mContext, telephone);
            }
        });


    }
}

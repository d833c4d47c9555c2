/*
 * Fills a contact row with name, telephone, position, addresses, company and relationship from a
 * ContactBean, and makes the telephone text start a call through ContactUtil when tapped.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.valritra.app.R;
import com.valritra.app.bean.ContactBean;
import com.valritra.app.utils.ContactUtil;

import java.util.List;

/**
 * Uses the raw CommonAdapter type, so items arrive as Object; every item in the list must be a
 * ContactBean or the cast in convert throws ClassCastException.
 */
public class AdapterContact extends CommonAdapter {

    public AdapterContact(Context context, List mData, int layoutId) {
        super(context, mData, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object object) {
        ContactBean bean = (ContactBean) object;
        TextView tv_name = (TextView) holder.getView(R.id.tv_contact_name);
        TextView tv_tel = (TextView) holder.getView(R.id.tv_contact_tel);
        TextView tv_position = (TextView) holder.getView(R.id.tv_contact_position);
        TextView tv_relationship = (TextView) holder.getView(R.id.tv_contact_relationship);
        TextView tv_liveAddress = (TextView) holder.getView(R.id.tv_contact_live_address);
        TextView tv_workAddress = (TextView) holder.getView(R.id.tv_contact_work_address);
        TextView tv_company = (TextView) holder.getView(R.id.tv_contact_company);
        tv_name.setText(bean.name);
        tv_tel.setText(bean.telephone);
        tv_position.setText(bean.position);
        tv_liveAddress.setText(bean.liveAddress);
        tv_workAddress.setText(bean.workAddress);
        tv_company.setText(bean.company);
        tv_relationship.setText(bean.relationship);
        tv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the number from the bean bound to this row, so a recycled row dials the
                // contact it was last bound to.
                String telephone = bean.telephone;
                ContactUtil.telephoneCall(mContext,telephone);
            }
        });
    }
}

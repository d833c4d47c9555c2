/*
 * Renders a popup list whose items are either user entries, shown with a name and portrait, or
 * plain strings. Rows are built in getView from the base class's context, layout id and data list.
 */
package com.dalmevex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.bean.UserInfo;
import com.dalmevex.R;
import com.dalmevex.utils.ImageUtil;
import com.dalmevex.widget.CircleImageView;

import java.util.List;

/**
 * 弹窗列表适配器
 */

public class PopAdapter extends CommonAdapter {
    public PopAdapter(Context context, List datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new view is inflated on every call, so convertView is never reused.
        convertView = inflater.inflate(
                mItemLayoutId, parent, false);

        // 条目可以是UserInfo.DataBean(带头像)或String
        if (mDatas.get(position) instanceof UserInfo.DataBean) {
            CircleImageView civ = (CircleImageView) convertView.findViewById(R.id.pop_item_iv);
            TextView tv = (TextView) convertView.findViewById(R.id.pop_item_tv);
            UserInfo.DataBean itemBean = (UserInfo.DataBean) mDatas.get(position);
            tv.setText(itemBean.name);
            // The portrait is loaded through ImageUtil into the row's CircleImageView.
            ImageUtil.loadUrl(mContext, itemBean.portrait, civ, null);
        } else if (mDatas.get(position) instanceof String) {
            TextView tv = (TextView) convertView.findViewById(R.id.pop_item_tv);
            tv.setText("" + (String) mDatas.get(position));
        }

        // Entries of any other type, including null, come back as the inflated layout with nothing
        // filled in.
        return convertView;
    }

    @Override
    public void convert(ViewHolder helper, Object item) {

    }
}

/*
 * Builds popup rows from a mixed list. A UserInfo.DataBean row shows its name and loads its
 * portrait into a CircleImageView through ImageUtil, while a String row shows only the text.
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

public class CenterAdapter extends CommonAdapter {
    public CenterAdapter(Context context, List datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not used, so each row starts from
        // the bare layout.
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(mItemLayoutId, parent, false);

        if (mDatas.get(position) instanceof UserInfo.DataBean) {
            CircleImageView mIvPic = (CircleImageView) view.findViewById(R.id.pop_item_iv);
            TextView mTvname = (TextView) view.findViewById(R.id.pop_item_tv);
            UserInfo.DataBean item = (UserInfo.DataBean) mDatas.get(position);
            mTvname.setText(item.name);
            ImageUtil.loadUrl(mContext, item.portrait, mIvPic, null);
        } else if (mDatas.get(position) instanceof String) {
            TextView mTvname = (TextView) view.findViewById(R.id.pop_item_tv);
            mTvname.setText("" + mDatas.get(position));
        }
        return view;
    }

    /**
     * getView here never calls convert, so this stays empty.
     */
    @Override
    public void convert(ViewHolder holder, Object item) {
    }
}

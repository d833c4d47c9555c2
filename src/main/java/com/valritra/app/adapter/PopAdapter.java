/*
 * Fills a pop-up list whose items may be user records or plain strings. A user record shows its
 * name and a portrait loaded from its URL. A string is shown as text, with one fixed label
 * expanded and partly restyled. A fresh row view is inflated on every call instead of reusing
 * convertView, so each row starts from the layout's defaults.
 */
package com.valritra.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valritra.app.R;
import com.valritra.app.bean.UserInfo;
import com.valritra.app.utils.DisplayUtils;
import com.valritra.app.utils.ImageUtil;
import com.valritra.app.view.CircleImageView;

import java.util.List;

public class PopAdapter extends CommonAdapter {


    public PopAdapter(Context context, List<String> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId);
    }

    /**
     * Unused by this adapter; getView does all the binding itself.
     */
    @Override
    public void convert(ViewHolder viewHolder, Object item) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(mItemLayoutId, parent, false);
        // Items of neither type still return the freshly inflated row, just with nothing filled
        // in.
        if (mDatas.get(position) instanceof UserInfo.DataBean) {
            CircleImageView mIcon = convertView.findViewById(R.id.pop_item_iv);
            TextView mName = convertView.findViewById(R.id.pop_item_tv);
            UserInfo.DataBean bean = (UserInfo.DataBean) mDatas.get(position);
            mName.setText(bean.name);
            ImageUtil.loadUrl(mContext, bean.portrait, mIcon, null);
        } else if (mDatas.get(position) instanceof String) {
            TextView mText = convertView.findViewById(R.id.pop_item_tv);
            // The match is by exact string. The four-character label becomes a longer string, and
            // the span from index 4 (the opening parenthesis) to the end is drawn at 12 converted
            // to sp and in grey.
            if ("菜品记录".equals(mDatas.get(position))) {
                SpannableString span = new SpannableString("菜品记录(早、午、晚餐记录)");
                int sp = DisplayUtils.dip2sp(mContext, 12);
                // 设置字体
                span.setSpan(new AbsoluteSizeSpan(sp), 4, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                span.setSpan(new ForegroundColorSpan(Color.parseColor("#666666")), 4, span.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mText.setText(span);
            } else {
                // Concatenating with an empty string turns the item into display text.
                mText.setText("" + mDatas.get(position));
            }
        }

        return convertView;
    }
}

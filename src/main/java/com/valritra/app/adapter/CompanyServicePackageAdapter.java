/*
 * Binds each service package into one list row. The row holds a price with the digits enlarged, a
 * content text whose first line is larger and coloured, a title, and up to four level icons.
 * Tapping the row opens the package detail screen and passes the bean as the "bean" extra. The
 * base adapter calls convert for each bound position, using the layout given to the constructor.
 */
package com.valritra.app.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.activity.ServicePackageDetailActivity;
import com.valritra.app.bean.ServicePackageBean;
import com.valritra.app.utils.DisplayUtils;

import java.util.List;

/**
 * 服务商页面服务套餐Adapter
 */
public class CompanyServicePackageAdapter extends BaseQuickAdapter<ServicePackageBean.DataBean, BaseViewHolder> {
    /**
     * The layout must contain every view id that convert looks up: price, content, title, the item
     * container and the four icons.
     */
    public CompanyServicePackageAdapter(int layoutResId, List<ServicePackageBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ServicePackageBean.DataBean item) {

        String price = "￥" + item.HOUSING_MONEY;
        SpannableString spannableString = new SpannableString(price);
        // The size span starts at index 1, so the leading currency sign keeps the default text
        // size. For "￥1200" the span covers indices 1 to 5, which is just "1200".
        int yuanLength = 1;
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DisplayUtils.dip2sp(getContext(), 18));
        spannableString.setSpan(sizeSpan, yuanLength, price.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.company_service_package_tv_price, spannableString);

        String content = item.OBJECT_CARE;
        // Only split[0] is used, so the length of the first CRLF-separated line bounds both spans.
        // For "Basic\r\nBath" the spans cover indices 0 to 5. With no CRLF, split[0] is the whole
        // string and all of it is styled.
        String[] split = content.split("\r\n");

        SpannableString spannableContent = new SpannableString(content);
        AbsoluteSizeSpan contentSizeSpan
                = new AbsoluteSizeSpan(DisplayUtils.dip2sp(getContext(), 15));
        spannableContent.setSpan(contentSizeSpan, 0, split[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#f50d0d"));
        // Uses the same range as the size span, so the first line is both larger and coloured, and
        // the remaining lines keep the default style.
        spannableContent.setSpan(colorSpan, 0, split[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.company_service_package_tv_content, spannableContent);
        helper.setText(R.id.company_service_package_tv_title, item.HOUSING_NAME);

        LinearLayout llItem = helper.findView(R.id.company_service_package_item);

        ImageView iv1 = helper.findView(R.id.company_service_package_iv_1);
        ImageView iv2 = helper.findView(R.id.company_service_package_iv_2);
        ImageView iv3 = helper.findView(R.id.company_service_package_iv_3);
        ImageView iv4 = helper.findView(R.id.company_service_package_iv_4);

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ServicePackageDetailActivity.class);
                // putExtra with a bean only compiles if DataBean is Serializable or Parcelable.
                // The detail activity reads it back under the key "bean".
                intent.putExtra("bean", item);
                getContext().startActivity(intent);
            }
        });

        // A LEVEL_CARE of "1" to "4" shows that many icons, in order from iv1. Any other value,
        // including null, shows no icons.
        iv1.setVisibility(View.GONE);
        // Row views are recycled, so all four icons are hidden before the level is applied.
        // Otherwise a row last bound at level 4 would keep showing icons for a lower level.
        iv2.setVisibility(View.GONE);
        iv3.setVisibility(View.GONE);
        iv4.setVisibility(View.GONE);
        String levelCare = item.LEVEL_CARE;
        if ("1".equals(levelCare)) {
            iv1.setVisibility(View.VISIBLE);
        } else if ("2".equals(levelCare)) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
        } else if ("3".equals(levelCare)) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);
        } else if ("4".equals(levelCare)) {
            iv1.setVisibility(View.VISIBLE);
            iv2.setVisibility(View.VISIBLE);
            iv3.setVisibility(View.VISIBLE);
            iv4.setVisibility(View.VISIBLE);
        }
    }
}

/*
 * Binds service items into list rows. Each row shows a title, a content line and a remark, plus
 * three labelled values whose number or type part is enlarged and recolored with spans. The
 * constructor builds a label-to-icon lookup through getIcon and keeps it in mIconMap. convert
 * reads only the bean and writes text into the row's views.
 */
package com.valritra.app.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valritra.app.R;
import com.valritra.app.bean.ServiceItemBean;
import com.valritra.app.utils.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePageServiceItemAdapter extends BaseQuickAdapter<ServiceItemBean.DataBean, BaseViewHolder> {

    /**
     * Filled once at construction from getIcon and not rebuilt for each row.
     */
    private final Map<String, Integer> mIconMap;

    public HomePageServiceItemAdapter(int layoutResId, List<ServiceItemBean.DataBean> data) {
        super(layoutResId, data);
        this.mIconMap = getIcon();
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceItemBean.DataBean bean) {
        // The service name is preferred; when it is null the title falls back to CONTENT, which is
        // also shown in its own content view below.
        String title;
        if(bean.serviceName == null){
            title = bean.CONTENT;
        }else {
            title = bean.serviceName;
        }
        // The label prefix is three characters and the unit suffix two, so the span range 3 to
        // length-2 covers exactly the duration value. For DURATION 30 the text has length 7 and
        // the spans cover indexes 3 and 4, the two digits.
        String duration = "时长：" + bean.DURATION + "分钟";
        SpannableString msp = new SpannableString(duration);
        msp.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2sp(getContext(), 15)),
                3, duration.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa02c")),
                3, duration.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.hp_service_item_tv_duration, msp);

        // Only the trailing one-character unit is left unstyled. For PRICE 50 the text has length
        // 3 and the spans cover indexes 0 and 1.
        String price = bean.PRICE + "元";
        SpannableString mpice = new SpannableString(price);
        mpice.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2sp(getContext(), 15)),
                0, price.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mpice.setSpan(new ForegroundColorSpan(Color.parseColor("#ffa02c")),
                0, price.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.hp_service_item_tv_price, mpice);

        // Here the spans run from the end of the three-character prefix to the end of the string,
        // so the whole type name is styled, at size 14 rather than the 15 used above.
        String type = "类型：" + bean.NAME;
        SpannableString msptype = new SpannableString(type);
        msptype.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2sp(getContext(), 14)), 3, type.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        msptype.setSpan(new ForegroundColorSpan(Color.parseColor("#262626")), 3, type.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.hp_service_item_tv_type, msptype);
        helper.setText(R.id.hp_service_item_tv_title, title);
        helper.setText(R.id.hp_service_item_tv_content, bean.CONTENT);
        helper.setText(R.id.hp_service_item_tv_remark, bean.REMARK);
    }

    /**
     * Returns a new map on each call, keyed by service label and mapping to a mipmap icon. Several
     * labels share one icon, and as with any HashMap a repeated key keeps the value put last.
     */
    public Map<String, Integer> getIcon() {
        Map<String, Integer> hashMap = new HashMap<>();
        hashMap.put("代缴服务", R.mipmap.icon_item_daiban);
        hashMap.put("生活采买", R.mipmap.icon_item_daiban);
        hashMap.put("建立、管理健康档案", R.mipmap.icon_item_guanjiawufu);
        hashMap.put("24小时巡查服务(晚间)", R.mipmap.icon_item_guanjiawufu);
        hashMap.put("", R.mipmap.icon_item_guanjiawufu);
        hashMap.put("精神慰藉", R.mipmap.icon_item_jinshenweijie);
        hashMap.put("", R.mipmap.icon_item_rituofuwu);
        hashMap.put("防滑改造", R.mipmap.icon_item_shilaohuagaizao);
        hashMap.put("", R.mipmap.icon_item_xidifuwu);
        hashMap.put("", R.mipmap.icon_item_yiliaohuli);
        hashMap.put("上门送餐", R.mipmap.icon_item_zucanfuwu);
        hashMap.put("协助进食/水", R.mipmap.icon_item_zucanfuwu);
        hashMap.put("送餐", R.mipmap.icon_item_zucanfuwu);
        hashMap.put("做饭", R.mipmap.icon_item_zucanfuwu);
        hashMap.put("助餐", R.mipmap.icon_item_zucanfuwu);
        hashMap.put("日间照料", R.mipmap.icon_item_zucanfuwu);
        hashMap.put("日常保健按摩", R.mipmap.icon_item_yiliaohuli);
        hashMap.put("生活清洁", R.mipmap.icon_item_zujiefuwu);
        hashMap.put("上门理发", R.mipmap.icon_item_zujiefuwu);
        hashMap.put("个人卫生护理", R.mipmap.icon_item_zujiefuwu);
        hashMap.put("助行服务", R.mipmap.icon_item_zuxingfuwu);
        hashMap.put("生活整洁", R.mipmap.icon_item_shenghuohuli);
        hashMap.put("协助穿衣，添加衣服", R.mipmap.icon_item_zuyifuwu);
        hashMap.put("上门助浴", R.mipmap.icon_item_zuyufuwu);
        hashMap.put("擦浴和洗护", R.mipmap.icon_item_zuyufuwu);
        hashMap.put("补衣服", R.mipmap.icon_item_rituofuwu);
        hashMap.put("上门缝补衣物", R.mipmap.icon_item_rituofuwu);
        return hashMap;
    }

}

/*
 * Binds service rows that show name, content, duration in minutes and remark. Each row picks a
 * type icon by matching the service name against a fixed name-to-drawable table, and a checkbox
 * expands or collapses a detail panel. The table is built once per adapter when the field is
 * initialized and is only read afterwards. Each bind replaces the checkbox listener and then
 * forces the box unchecked, so a recycled row that was left expanded collapses.
 */
package com.daltatix;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.bean.ServiceItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalmevex.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomePageServiceItemAdapter extends BaseQuickAdapter<ServiceItemBean.DataBean, BaseViewHolder> {

    /**
     * Keyed by exact display name. Several names share one drawable; for example, all the
     * meal-related names map to icon_item_zucanfuwu.
     */
    private final Map<String, Integer> mIconMap = getIcon();

    public HomePageServiceItemAdapter(int layoutResId, @Nullable List<ServiceItemBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, ServiceItemBean.DataBean item) {
        // A null serviceName falls back to CONTENT, so in that case both the title and the icon
        // lookup use the content text.
        String serviceName = item.serviceName == null ? item.CONTENT : item.serviceName;
        helper.setText(R.id.hp_service_item_tv_title, serviceName);
        helper.setText(R.id.hp_service_item_tv_content, item.CONTENT);
        helper.setText(R.id.hp_service_item_tv_duration, item.DURATION + "分钟");
        helper.setText(R.id.hp_service_item_tv_remark, item.REMARK);
        CheckBox checkBox = helper.getView(R.id.hp_service_item_cb_detail);
        RelativeLayout detail = helper.getView(R.id.hp_service_item_rl_detail);

        ImageView statusIv = helper.getView(R.id.hp_service_item_iv_status);
        ImageView serviceNameIv = helper.getView(R.id.hp_service_item_iv_type);

        // The lookup is an exact string match. Names missing from the map clear the type image.
        Integer icon = mIconMap.get(serviceName);
        if (mIconMap.get(serviceName) != null) {
            serviceNameIv.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), icon));
        } else {
            serviceNameIv.setImageDrawable(null);
        }

        // The listener is attached before setChecked(false) below. Resetting a recycled row that
        // was checked then fires it and hides the detail panel; if the box is already unchecked,
        // no callback runs.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the detail panel with the "more" arrow; unchecked hides it and
                // shows the "next" arrow.
                if (isChecked) {
                    detail.setVisibility(View.VISIBLE);
                    statusIv.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_center_more));
                } else {
                    detail.setVisibility(View.GONE);
                    statusIv.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_center_next));
                }
            }
        });
        checkBox.setChecked(false);
    }

    /**
     * Builds a new map on every call. A later put with the same key replaces the earlier one, so
     * the entry listed last for a key wins.
     */
    public Map<String, Integer> getIcon() {
        Map<String, Integer> map = new HashMap<>();
        map.put("代缴服务", R.mipmap.icon_item_daiban);
        map.put("生活采买", R.mipmap.icon_item_daiban);
        map.put("建立、管理健康档案", R.mipmap.icon_item_guanjiawufu);
        map.put("24小时巡查服务(晚间)", R.mipmap.icon_item_guanjiawufu);
        map.put("", R.mipmap.icon_item_guanjiawufu);
        map.put("精神慰藉", R.mipmap.icon_item_jinshenweijie);
        map.put("", R.mipmap.icon_item_rituofuwu);
        map.put("防滑改造", R.mipmap.icon_item_shilaohuagaizao);
        map.put("", R.mipmap.icon_item_xidifuwu);
        map.put("", R.mipmap.icon_item_yiliaohuli);
        map.put("上门送餐", R.mipmap.icon_item_zucanfuwu);
        map.put("协助进食/水", R.mipmap.icon_item_zucanfuwu);
        map.put("送餐", R.mipmap.icon_item_zucanfuwu);
        map.put("做饭", R.mipmap.icon_item_zucanfuwu);
        map.put("助餐", R.mipmap.icon_item_zucanfuwu);
        map.put("日间照料", R.mipmap.icon_item_zucanfuwu);

        map.put("日常保健按摩", R.mipmap.icon_item_yiliaohuli);
        map.put("生活清洁", R.mipmap.icon_item_zujiefuwu);
        map.put("上门理发", R.mipmap.icon_item_zujiefuwu);
        map.put("个人卫生护理", R.mipmap.icon_item_zujiefuwu);

        map.put("助行服务", R.mipmap.icon_item_zuxingfuwu);
        map.put("生活整洁", R.mipmap.icon_item_shenghuohuli);
        map.put("协助穿衣，添加衣服", R.mipmap.icon_item_zuyifuwu);
        map.put("上门助浴", R.mipmap.icon_item_zuyufuwu);
        map.put("擦浴和洗护", R.mipmap.icon_item_zuyufuwu);
        map.put("补衣服", R.mipmap.icon_item_rituofuwu);
        map.put("上门缝补衣物", R.mipmap.icon_item_rituofuwu);
        return map;
    }
}

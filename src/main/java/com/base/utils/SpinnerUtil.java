/*
 * Maps an option type to a fresh list of choices and hands it to PopUtil, either as a
 * single-choice pop with a caller-supplied listener or as a multiple-choice pop. The TextView is
 * passed to PopUtil along with the list.
 */
package com.base.utils;

import android.app.Activity;
import android.widget.TextView;

import com.valritra.app.utils.OptionsUtil;
import com.valritra.app.utils.PopUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 下拉选择框：按选项类型取出选项，选中的内容填入textView
 * 类型：serviceCenter 服务中心，serviceSide 服务项目，serviceTime 服务时间
 */
public class SpinnerUtil {

    public static void showPopupWindow(Activity activity, String optionType, TextView textView, PopUtil.PopListener listener) {
        PopUtil.showPop(textView, activity, getOptions(optionType), listener);
    }

    /**
     * 多选，选中的内容由弹框写入textView
     */
    public static void showMultipleChoicePopupWindow(Activity activity, String optionType, TextView textView) {
        PopUtil.showMultipleChoicePop(textView, activity, getOptions(optionType));
    }

    /**
     * Builds a new list on each call. Service centres are copied from OptionsUtil's list, and an
     * unknown or null type gives an empty list, because equals is called on the constant and not
     * on the argument.
     */
    private static List<String> getOptions(String optionType) {
        List<String> list = new ArrayList<>();
        if ("serviceCenter".equals(optionType)) {
            list.addAll(OptionsUtil.getServiceCenterList());
        } else if ("serviceSide".equals(optionType)) {
            list.addAll(Arrays.asList("助餐", "助洁", "助浴", "助医", "助行", "精神慰藉", "文体活动"));
        } else if ("serviceTime".equals(optionType)) {
            list.addAll(Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日"));
        }
        return list;
    }
}

/*
 * One province from the bundled province/city/district JSON, used as an item of a wheel picker.
 * getPickerViewText shows the province name, and getCityList gives its cities, each carrying its
 * district names as plain strings. Gson fills the private fields directly.
 */
package com.valritra.app.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省市区数据（assets/province.json）
 */
public class JsonBean implements IPickerViewData {

    private String name;// 省
    private List<CityBean> city;

    /**
     * Returns the list as parsed, so it is null when the JSON entry has no city array.
     */
    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * 选择器显示的文字
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {

        private String name;// 市
        private List<String> area;// 区

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}

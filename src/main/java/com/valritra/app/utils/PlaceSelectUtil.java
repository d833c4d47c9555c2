/*
 * Reads a three-level region table from the asset province.json and turns it into three
 * index-aligned lists for a three-column options picker. It also shows date and time pickers.
 * initJsonData must run on this instance before showPickerView, because only it fills the lists
 * the picker reads. Both pickers write the chosen text into the given TextView and then pass it to
 * the optional listener. initTimePicker and getTime read the same dateTypeStr, so the visible
 * columns match the output format.
 */
package com.valritra.app.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.valritra.app.bean.JsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class PlaceSelectUtil {

    public TimePickerListener mTimeKeyListener;

    /**
     * The three lists share indexes: options2Items.get(p) holds the cities of province p, and
     * options3Items.get(p).get(c) holds the areas of city c.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    /**
     * Line breaks are dropped when the lines are joined. On an IOException, the text read so far
     * is returned.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String line;
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * options1Items is replaced, but the city and area lists are appended to, so their indexes
     * line up with the provinces only on the first call.
     */
    public void initJsonData(Context context) {//解析数据
        PlaceSelectUtil placeSelectUtil = new PlaceSelectUtil();
        String JsonData = placeSelectUtil.getJson(context, "province.json");
        // If parsing fails partway, only the provinces parsed before the failure are kept, and the
        // loops below cover just those.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(cityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // Copies the areas into a new list, so the picker data does not share the bean's
                // list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            options2Items.add(CityList);//添加城市数据
            options3Items.add(Province_AreaList);//添加地区数据
        }
    }

    /**
     * Each array element is converted separately. Any exception, such as a non-array input or a
     * non-object element, ends parsing and keeps the entries parsed before it.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    public void showPickerView(Context context, TextView textView, TimePickerListener timePickerListener) {// 弹出选择器

        // The three indexes select a province, a city within it and an area within that city,
        // using the aligned lists.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String opt1tx = options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "";

                // A province with no cities gives an empty city part instead of an index error.
                String opt2tx = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2) : "";

                String opt3tx = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3) : "";
                // The parts are joined with no separator. For example, province "P", city "C" and
                // area "A" give "PCA".
                String tx = opt1tx + opt2tx + opt3tx;
                textView.setText(tx);
                if (timePickerListener != null) {
                    timePickerListener.onTimeSelected(tx);
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 时间选择器使用
     * @param dateTypeStr 为 day 或 month 时精确到天或月，否则精确到分钟
     */
    public static void initTimePicker(Context context, TextView textView, TimePickerListener timePickerListener, String dateTypeStr) {
        // The six flags turn on year, month, day, hour, minute and second columns. By default the
        // picker goes down to the minute.
        boolean[] booleans ={true,true,true,true,true,false};
        if(dateTypeStr != null && "day".equals(dateTypeStr)){
            booleans = new boolean[]{true,true,true,false,false,false};
        }else if(dateTypeStr != null && "month".equals(dateTypeStr)){
            booleans = new boolean[]{true,true,false,false,false,false};
        }


        // The listener is optional; the TextView is updated either way.
        TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String timeStr = getTime(date, dateTypeStr);
                textView.setText(timeStr);
                if (timePickerListener != null) {
                    timePickerListener.onTimeSelected(timeStr);
                }
            }
        }).setType(booleans).build();
        pvTime.show();
    }

    private static String getTime(Date date, String dateTypeStr) {//可根据需要自行截取数据显示
        SimpleDateFormat format;
        // The same dateTypeStr values as in initTimePicker choose the pattern: "day" gives
        // yyyy-MM-dd, "month" gives yyyy-MM, and anything else gives yyyy-MM-dd HH:mm.
        if (dateTypeStr != null & "day".equals(dateTypeStr)){
            format = new  SimpleDateFormat("yyyy-MM-dd");
        }else if (dateTypeStr != null & "month".equals(dateTypeStr)){
            format = new SimpleDateFormat("yyyy-MM");
        }else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        return format.format(date);

    }

    public void setTimeKeyListener(TimePickerListener timeKeyListener) {
        mTimeKeyListener = timeKeyListener;
    }

    /**
     * Receives the picked text from both pickers, whether it is region text or a formatted time.
     */
    public interface TimePickerListener {
        void onTimeSelected(String time);
    }

}

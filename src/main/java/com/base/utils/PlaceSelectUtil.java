/*
 * Loads a three-level province, city and area hierarchy from a JSON asset into parallel nested
 * lists and shows it in a cascading options picker. A separate static picker shows date or time
 * columns chosen by a mode string and formats the choice to match. initJsonData must run on an
 * instance before showPickerView, because the options picker reads that instance's three lists.
 * Both pickers write the chosen text into the given TextView and then pass it to the listener, if
 * one is given.
 */
package com.base.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.base.bean.JsonBean;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.dalmevex.widget.customtimepicker.TimePickerBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class PlaceSelectUtil {

    /**
     * The same callback type serves both the region picker and the time picker, and receives the
     * text already shown in the TextView.
     */
    public interface TimePickerListener{
        /**
         * 得到选择的时间
         * @param time
         */
        void onTimeSelected(String time);
    }

    /**
     * Parallel by index: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the areas of city c.
     */
    private List<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public TimePickerListener mTimeKeyListener;

    /**
     * Lines are joined with no separator. On an IOException the method returns whatever was read
     * before the failure, possibly nothing.
     */
    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    public void initJsonData(Context context) {

        // getJson reads no instance state, so reading through a fresh instance gives the same
        // text.
        String JsonData = new PlaceSelectUtil().getJson(context,"province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);

        // Run once per instance: this list is replaced, while the city and area lists below are
        // appended to.
        options1Items = jsonBean;
        for (int i=0;i<jsonBean.size();i++){
            ArrayList<String> CityList = new ArrayList<>();
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();

            for (int c=0; c<jsonBean.get(i).getCityList().size(); c++){
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);

                ArrayList<String> City_AreaList = new ArrayList<>();
                // Copies the areas, so the picker lists do not share the bean's list.
                City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                Province_AreaList.add(City_AreaList);
            }
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Any exception, such as malformed text or a non-object element, which makes optJSONObject
     * return null, stops parsing. The entries parsed so far are returned, so "[{…},5]" yields one
     * entry.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    public void showPickerView(Context context, final TextView textView, final TimePickerListener timePickerListener) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String tx = options1Items.size()>0?
                        options1Items.get(options1).getPickerViewText():"";

                tx += options2Items.size()>0&&
                        options2Items.get(options1).size()>0?
                        options2Items.get(options1).get(option2):"";

                tx += options2Items.size()>0&&
                        options3Items.get(options1).size()>0&&
                        options3Items.get(options1).get(option2).size()>0?
                        options3Items.get(options1).get(option2).get(options3):"";

                textView.setText(tx);
                if (timePickerListener!=null)
                    timePickerListener.onTimeSelected(tx);
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * 显示时间选择器
     * @param context
     * @param tv
     */
    public static void initTimePicker(Context context, final TextView tv,final TimePickerListener timeKeyListener,final String dateTypeStr) {
        // The number of enabled columns follows the pattern getTime uses for the same mode: three
        // for "day", two for "month", five otherwise.
        boolean[] type;
        if (dateTypeStr!=null) {
            if ("day".equals(dateTypeStr)) {
                type = new boolean[]{true, true, true, false, false, false};
            }else if ("month".equals(dateTypeStr)) {
                type = new boolean[]{true, true, false, false, false, false};
            }else {
                type = new boolean[]{true, true, true, true, true, false};
            }
        }else
            type = new boolean[]{true, true, true, true, true, false};
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // Passes the same mode string, so the text matches the columns that were shown.
                String timeKeyStr = getTime(date,dateTypeStr);
                tv.setText(timeKeyStr);
                if (timeKeyListener!=null)
                    timeKeyListener.onTimeSelected(timeKeyStr);
            }
        }).setType(type).build().show();
    }

    /**
     * The pattern matches the columns chosen in initTimePicker: "day" gives yyyy-MM-dd, "month"
     * yyyy-MM, and anything else, including null, yyyy-MM-dd HH:mm.
     */
    private static String getTime(Date date,String dateTypeStr) {
        // A new formatter is made on each call, using the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (dateTypeStr!=null){
            if ("day".equals(dateTypeStr)){
                format = new SimpleDateFormat("yyyy-MM-dd");
            }else if ("month".equals(dateTypeStr)){
                format = new SimpleDateFormat("yyyy-MM");
            }
        }

        return format.format(date);
    }

    public void setTimeKeyListener(TimePickerListener keyListener) {
        this.mTimeKeyListener = keyListener;
    }
}

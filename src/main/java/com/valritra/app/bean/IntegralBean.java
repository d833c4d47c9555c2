/*
 * Love-point history reply: a numeric code, a message, and a list of entries that each give a
 * source title, a time and the points earned.
 */
package com.valritra.app.bean;

import java.util.List;

/**
 * 爱心点记录
 */
public class IntegralBean {

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String title;// 来源
        public String create_date;// 时间
        public int num;// 获得的爱心点
    }
}

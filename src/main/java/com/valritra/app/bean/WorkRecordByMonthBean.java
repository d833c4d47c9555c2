/*
 * Same shape as WorkPlanByMonthBean, except that the text arrives under message and an int code is
 * added.
 */
package com.valritra.app.bean;

import java.util.List;

public class WorkRecordByMonthBean {

    public int code;
    public boolean result;
    public String message;
    public List<String> data;
}

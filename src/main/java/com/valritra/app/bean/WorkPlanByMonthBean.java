/*
 * Gson target for a reply whose data is a plain list of strings, alongside msg and result.
 */
package com.valritra.app.bean;

import java.util.List;

public class WorkPlanByMonthBean {

    public String msg;
    public boolean result;
    public List<String> data;
}

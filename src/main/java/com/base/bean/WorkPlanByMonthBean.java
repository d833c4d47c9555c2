/*
 * Holds a flag, a message and a flat list of strings.
 */
package com.base.bean;

import java.util.List;

public class WorkPlanByMonthBean {

    public String msg;
    public boolean result;
    public List<String> data;
}

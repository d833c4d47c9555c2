/*
 * Holds an int code, a message, a flag and a flat list of strings.
 */
package com.base.bean;

import java.util.List;

public class WorkRecordByMonthBean {

    public int code;
    public String message;
    public boolean result;
    public List<String> data;
}

/*
 * Holds a balance reply whose REMAIN appears both at top level and inside data.
 */
package com.valritra.app.bean;

public class BalanceBean {

    public String REMAIN = "";

    public DataBean data;
    public String msg;
    public boolean result;


    public static class DataBean {
        public String REMAIN = "";
    }
}

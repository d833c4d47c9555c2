/*
 * Holds a response message, a result flag and one remaining-balance string.
 */
package com.base.bean;

public class BalanceBean {

    public String msg;
    public DataBean data;
    public boolean result;

    public static class DataBean {

        /**
         * Starts as an empty string rather than null.
         */
        public String REMAIN = "";
    }
}

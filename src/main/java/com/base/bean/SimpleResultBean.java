/*
 * Reply holder with an int code, two message strings, a flag and a nested count.
 */
package com.base.bean;

public class SimpleResultBean {

    public DataBean data;
    public String message;
    public int code;
    public boolean result;
    public String userSig;
    public String msg;

    public static class DataBean {

        public int SERVICE_TOTAL;
    }
}

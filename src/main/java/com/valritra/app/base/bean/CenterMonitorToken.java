/*
 * Holds a result flag and a data block carrying an access token and a code.
 */
package com.valritra.app.base.bean;

/**
 * 监控token
 */
public class CenterMonitorToken {

    public DataBean data;
    public boolean result;

    public static class DataBean {

        public String accessToken;
        public String code;
    }
}

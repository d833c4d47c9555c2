/*
 * Plain data holder for a pay-order reply: a success flag, a message, and nested prepay
 * parameters, all held in public fields.
 */
package com.valritra.app.wxapi;

/**
 * 微信支付下单结果（预支付参数）
 */
public class PayOrderBean {

    public boolean result;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String paySign;
    }
}

/*
 * Holds a response with a message, a result flag and a list of entries, each a flat set of public
 * String and int fields with no behaviour of its own.
 */
package com.base.bean;

import java.util.List;

public class BilBean {

    public String msg;
    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String CONSUMPTION_REMARK;
        /**
         * Starts as an empty string rather than null, so reading it before it is set gives ""
         * instead of null.
         */
        public String GENRE = "";
        public String USERID;
        public int NUMBER;
        public String RECHARGE_ID;
        public String REMARK;
        public String RECHARGEFEE;
        public String BUYFEE;
        public String SCBIAOJI;
        public String ITEMID;
        public String BUYDATE;
        public String RECHARGEDT;
        public String ENDDATE;
        public String PAYSTYLE;
        public String userName;
        public String SHEETNO;
        public String CONSUMPTION_ID;
        public String consumption_state;
        public String AUDITPROOF;
        public int CANDEL;
    }
}

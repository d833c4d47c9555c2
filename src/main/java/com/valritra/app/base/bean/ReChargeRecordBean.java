/*
 * Holds a result flag, message and a data block listing recharge rows.
 */
package com.valritra.app.base.bean;

import java.util.List;

public class ReChargeRecordBean {

    public DataBean data;
    public String msg;
    public boolean result;

    public static class DataBean {
        public List<SubsidyRechargeListBean> subsidyRechargeList;

        public static class SubsidyRechargeListBean {
            public String RECHARGE_ID;
            public String RECHARGEDT;
            public String RECHARGEFEE;
            /**
             * Held as a double while RECHARGEFEE stays a String, so this one needs no parsing for
             * arithmetic and reads 0.0 when missing.
             */
            public double RECHARGEFEE_total;
            public String PAYSTYLE;
            public String elder_user;
            public String AUDITPROOF;
            public String USERID;
            public String REMARK;
        }
    }
}

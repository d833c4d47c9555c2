/*
 * Serializable model of a recharge history response: a result flag, a message and data. The data
 * holds a refund and recharge total pair and a list of individual charge or refund entries. The
 * data, total and entry types all implement Serializable, so a filled instance can be serialized
 * as a whole.
 */
package com.valritra.app.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SC105ProjectRechargeBean implements Serializable {

    /**
     * result : true
     * msg : null
     * data : {"subsidyRechargeMap":{"refund":50,"recharge":1000},"subsidyRechargeList":[{"ELDER_USER":"ddd","REMARK":"测试","RECHARGEDT":"20191218155039","RECHARGE_ID":"R02","AUDITPROOF":"","RECHARGEFEE":"2000","PAYSTYLE":"1"},{"ELDER_USER":"ddd","REMARK":"45454","RECHARGEDT":"20191218161032","RECHARGE_ID":"R03","AUDITPROOF":"","RECHARGEFEE":"800","PAYSTYLE":"2"},{"ELDER_USER":"ddd","REMARK":"","RECHARGEDT":"20191218166058","RECHARGE_ID":"R04","AUDITPROOF":"","RECHARGEFEE":"7520","PAYSTYLE":"1"},{"ELDER_USER":"ddd","REMARK":"","RECHARGEDT":"20191218175439","RECHARGE_ID":"R05","AUDITPROOF":"","RECHARGEFEE":"520","PAYSTYLE":"2"},{"ELDER_USER":"ddd","REMARK":"","RECHARGEDT":"20191219141010","RECHARGE_ID":"R06","AUDITPROOF":"","RECHARGEFEE":"0","PAYSTYLE":"1"},{"ELDER_USER":"ddd","REMARK":"","RECHARGEDT":"20191219166060","RECHARGE_ID":"R08","AUDITPROOF":"","RECHARGEFEE":"80","PAYSTYLE":"1"}]}
     */

    public boolean result;
    public String msg;
    public DataBean data;

    public static class DataBean implements Serializable {
        /**
         * subsidyRechargeMap : {"refund":50,"recharge":1000}
         * subsidyRechargeList : [{"ELDER_USER":"ddd","REMARK":"测试","RECHARGEDT":"20191218155039","RECHARGE_ID":"R02","AUDITPROOF":"","RECHARGEFEE":"2000","PAYSTYLE":"1"},{"ELDER_USER":"ddd","REMARK":"45454","RECHARGEDT":"20191218161032","RECHARGE_ID":"R03","AUDITPROOF":"","RECHARGEFEE":"800","PAYSTYLE":"2"},{"ELDER_USER":"ddd","REMARK":"","RECHARGEDT":"20191218166058","RECHARGE_ID":"R04","AUDITPROOF":"","RECHARGEFEE":"7520","PAYSTYLE":"1"},{"ELDER_USER":"ddd","REMARK":"","RECHARGEDT":"20191218175439","RECHARGE_ID":"R05","AUDITPROOF":"","RECHARGEFEE":"520","PAYSTYLE":"2"},{"ELDER_USER":"ddd","REMARK":"","RECHARGEDT":"20191219141010","RECHARGE_ID":"R06","AUDITPROOF":"","RECHARGEFEE":"0","PAYSTYLE":"1"},{"ELDER_USER":"ddd","REMARK":"","RECHARGEDT":"20191219166060","RECHARGE_ID":"R08","AUDITPROOF":"","RECHARGEFEE":"80","PAYSTYLE":"1"}]
         */

        public SubsidyRechargeMapBean subsidyRechargeMap = new SubsidyRechargeMapBean();
        /**
         * Both containers start non-null. Callers can read the totals as 0.0 and iterate an empty
         * list before any data is filled in, with no null checks.
         */
        public List<SubsidyRechargeListBean> subsidyRechargeList = new ArrayList<>();

        public static class SubsidyRechargeMapBean implements Serializable {
            /**
             * refund : 50
             * recharge : 1000
             */

            public double refund;
            /**
             * Doubles, so a missing total reads 0.0; the sample gives refund 50 against recharge
             * 1000.
             */
            public double recharge;
        }

        /**
         * Serializable, like the outer class, so a populated list can travel in a
         * serialized parent.
         */
        public static class SubsidyRechargeListBean implements Serializable {
            /**
             * ELDER_USER : ddd
             * REMARK : 测试
             * RECHARGEDT : 20191218155039
             * RECHARGE_ID : R02
             * AUDITPROOF :
             * RECHARGEFEE : 2000
             * PAYSTYLE : 1 [1代表收费\2代表退费]
             */

            public String elder_user;
            public String REMARK;
            public String RECHARGEDT;
            public String RECHARGE_ID;
            public String USERID;
            public String AUDITPROOF;
            /**
             * RECHARGEFEE is text such as "2000" and must be parsed before summing.
             * RECHARGEFEE_total is a separate numeric field that stays 0.0 unless something sets
             * it.
             */
            public String RECHARGEFEE;
            public String PAYSTYLE;
            public double RECHARGEFEE_total;
        }
    }
}

/*
 * Wraps a result flag and message around one data block that holds a pair of totals and a list of
 * consumption rows, with each key read under the exact field name.
 */
package com.valritra.app.base.bean;

import java.util.List;

/**
 * 老人消费明细
 */
public class ExpenseRecordBean {

    public DataBean data;
    public String msg;
    public boolean result;

    public static class DataBean {

        public UserConsumptionBean userConsumption;
        public List<ConsumptionListBean> consumptionList;

        public static class UserConsumptionBean {

            /**
             * Primitive doubles, so a missing collect or retreat reads as 0.0, which cannot be
             * told apart from a real zero total.
             */
            public double collect;
            public double retreat;
        }

        public static class ConsumptionListBean {

            public int number;
            public String c_remark;
            public String CONSUMPTION_ID;
            public int failure;
            public String id;
            public String state_status;
            public String price;
            public String name;
            public String USERID;
            public String buydate;
            public String consumption_status;
            public String type;
            public String GENRE;
            public String enddate;
            public String remark;
        }
    }
}

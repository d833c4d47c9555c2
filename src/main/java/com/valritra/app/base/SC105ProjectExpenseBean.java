/*
 * Model of an expense response: a result flag, a message and data pairing a consumption summary
 * with a list of consumption entries. Each entry has a service, type, status fields, quantity,
 * price and buy and end dates.
 */
package com.valritra.app.base;

import java.util.List;

public class SC105ProjectExpenseBean {

    public boolean result;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public UserConsumptionBean userConsumption;
        public List<ConsumptionListBean> consumptionList;


        public static class UserConsumptionBean {
            /**
             * The summary amounts are doubles, so both read 0.0 when not filled.
             */
            public double retreat;
            public double collect;
        }

        public static class ConsumptionListBean {
            /**
             * NAME : 测试服务
             * GENRE : 2
             * USERID : ddd
             * c_remark : 朋友
             * state_status : 1
             * consumption_status : 1
             * number : 1
             * ID : x1852
             * REMARK :
             * CONSUMPTION_ID : 01845
             * PRICE : 0.00
             * TYPE : 3
             * BUYDATE : 2019-12-30 00:00:00
             * ENDDATE : 2020-01-01 00:00:00
             */

            public String name;
            public String serviceName;
            public String GENRE;
            public String USERID;
            public String c_remark;
            public String state_status;
            public String consumption_status;
            /**
             * number is a primitive int and reads 0 when absent, while price stays a string such
             * as "0.00" and must be parsed before any arithmetic.
             */
            public int number;
            public String id;
            public String remark;
            public String CONSUMPTION_ID;
            public String price;
            public String type;
            public String buydate;
            public String enddate;
        }
    }
}

/*
 * Carries a result flag, message and code around one block of counters, with a nested block of
 * elder counts; with no annotations, Gson's default mapping reads each key under the exact field
 * name.
 */
package com.valritra.app.base.bean;

/**
 * 机构首页信息
 */
public class CenterDataBean {

    public boolean result;
    public String msg;
    public int code;
    public DataBean data;

    public static class DataBean {

        public int informationCount;
        public int consumptionCount;
        /**
         * Unlike the int counts, this and punchClockCount arrive as Strings and need parsing
         * before arithmetic.
         */
        public String userCount;
        public double rechargefeeTotal;
        public String punchClockCount;
        public Object monitorCount;
        public int patrolCount;
        public int homeCount;
        public CountEldersBean countElders;
        public double collect;
        public int rechargeCount;

        public static class CountEldersBean {

            public int realTimeStayElder;
            public int stayElder;
            public int serviceElder;
            public int total;
            public int lurkingElder;
            public int buildElder;
        }
    }
}

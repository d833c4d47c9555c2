/*
 * Serializable model of a service-record list: a message, a result flag and work orders. Each
 * order has a sheet number, an ercode, assignment and booking times, content, service and
 * consumption details and an integer status.
 */
package com.valritra.app.base;

import java.io.Serializable;
import java.util.List;

/**
 * 服务记录实体类
 */
public class SC105ProjectRecordBean implements Serializable {

    public String msg;
    public boolean result;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String ercode;

        /**
         * Primitive int, so a missing status reads 0, which is none of the codes listed below.
         */
        public int workorder_status;
        //    1	待接单
        //2	执行中或待服务
        //3	待评价
        //4	已撤单
        //5	已取消
        //6	已评价
        //7	回访(废弃)
        //8	待审核(废弃)
        //9	预约(废弃)

        public String sheetno;
        /**
         * Times such as assigndt, preorderdt, buydate and enddate are kept as strings, so sorting
         * or comparing them means parsing them first.
         */
        public String assigndt;
        public String preorderdt;
        public String content;
        public String ACCOUNTID;
        public String SERVICES_ID;
        public String elderuser_name;
        public String EVALUATE;
        public String consumption_status;
        public String consumption_quality;
        public String buydate;
        public String servicetype_name;
        public String WORKORDER_ID;
        public String enddate;
        public String consumeId;
        public String user_name;
        public String USERID;
        public String serviceName;
    }
}

/*
 * Holds a response with a String code, a message and a list of DataBean service entries. Every
 * entry field is stored as text, times and ids included.
 */
package com.dalmevex.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 服务商客户服务实体类
 */
public class CustomerServiceBean implements Serializable {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        /**
         * No field has a default, so each one reads null until assigned.
         */
        public String ACCOUNTID;
        public String buydate;
        public String userId;
        public String WORKORDER_ID;
        public String servicetype_name;
        public String consumption_status;
        public String elderuser_name;
        public String consumption_quality;
        public String ercode;
        public String DURATION;
        public String assigndt;
        public String enddate;
        public String consumeId;
        public String SERVICES_ID;
        public String sheetno;
        public String content;
        public String preorderdt;
        public String user_name;
        public String services_endtime;
        public String workorder_status;
        public String services_starttime;
    }
}

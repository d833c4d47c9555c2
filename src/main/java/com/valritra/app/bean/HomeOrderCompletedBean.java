/*
 * Gson target for a work order's service records: code and message, then data.record, a list whose
 * entries carry the record id, service name, booked time, duration and start time. All times
 * arrive as strings and are kept as sent.
 */
package com.valritra.app.bean;

import java.util.List;

/**
 * 工单服务记录
 */
public class HomeOrderCompletedBean {

    public String code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public List<RecordBean> record;

        public static class RecordBean {

            public String recordId;// 服务记录ID
            public String serviceName;// 服务内容
            public String preorderdt;// 预约时间
            public String duration;// 服务时长
            public String startTime;// 开始时间
        }
    }
}

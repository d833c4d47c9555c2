/*
 * Reply listing the services bought under a work order; each data entry links a service id, the
 * work order id and a consumption record id.
 */
package com.valritra.app.bean;

import java.util.List;

/**
 * 已购服务（工单对应的服务与消费记录）
 */
public class HomeOrderDetailBean {

    public String code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String servicesId;// 服务ID
        public String workorderId;// 工单ID
        public String consumeId;// 消费记录ID
    }
}

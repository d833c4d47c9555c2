/*
 * Service item list reply. Each entry gives its station, name, content, type and remark, with the
 * duration in minutes and the price in yuan both kept as strings.
 */
package com.valritra.app.bean;

import java.util.List;

/**
 * 服务项目列表
 */
public class ServiceItemBean {

    public boolean result;
    public List<DataBean> data;

    public static class DataBean {

        public String station_id;// 所属站点
        public String serviceName;// 服务名称
        public String CONTENT;// 服务内容
        public String DURATION;// 时长（分钟）
        public String PRICE;// 价格（元）
        public String NAME;// 类型
        public String REMARK;// 备注
    }
}

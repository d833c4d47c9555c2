package com.valritra.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工单列表
 */
public class OrderManageListBean {

    public boolean result;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String WORKORDER_ID;// 工单ID
        public String sheetno;// 工单号
        public String USERID;// 服务对象ID
        public String elderuser_name;// 服务对象
        public String user_name;// 医护人员
        public String content;// 服务内容
        public String serviceName;// 服务名称
        public String servicetype_name;// 服务类型
        public String preorderdt;// 预约时间
        public String PLAN_NAME;// 所属项目
        public String consumption_status;// 工单类型
        public int workorder_status;// 工单状态 0 未派单 1 已派单 3 已完成
    }
}

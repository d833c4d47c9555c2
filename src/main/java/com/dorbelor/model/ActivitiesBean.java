package com.dorbelor.model;

import java.util.List;

/**
 * 活动管理Bean
 */
public class ActivitiesBean {
    /**
     * Response wrapper: code and message come with the activity list in data.
     */
    public int code;
    public String message;
    public List<DataBean> data;//活动列表

    /**
     * Returns the list as it is, so it is null when the response carries no data.
     */
    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public String id;//主键

        public String name;//活动名称
        public String activity_status;//活动状态id
        public String audit_status;//审核状态id
        /**
         * Times are kept as plain strings; this class does no date parsing.
         */
        public String start_time;//活动开始时间
        public String end_time;//活动结束时间
        public String converge_date;//集合时间
        public String sign_in;//签到时间

        public String save_type;//活动类型id
        public String activity_type;//活动类型名称
        public String converge_address;//集合地址
        public String address;//签到地址
        public String service_center_id;//所属服务中心id
        public String service_object;//服务对象
        public String apply_need_audit;//报名是否需要审核
        public String able_apply;//是否允许报名
        public String remark;//其他事项
        public int join_number;//参加人员数量

        public String title;//活动标题
        public String content;//活动内容

        public String phone;//联系人电话
        public double budget;//活动预算(元)
        public int joined_number;//已报人数
        public double integral;//积分
        public double hearts;//爱心
    }

}

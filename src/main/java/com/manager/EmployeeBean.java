/*
 * Serializable envelope for an employee-list response, holding a result flag, a message and a list
 * of employee records. Because DataBean is Serializable, a record can travel as an Intent extra,
 * as EmployeeDetailActivity reads it.
 */
package com.manager;

import java.io.Serializable;
import java.util.List;

public class EmployeeBean implements Serializable {

    public boolean result;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String STATION_ID;   //租户id
        /**
         * Parsed as an integer by EmployeeAdapter when comparing against the stored rights value,
         * so it must hold digits.
         */
        public String RIGHTS;       //权限
        public String ROLE_NAME;
        public String USER_ID;      //用户id
        public String ADDRESS;      //地址
        /**
         * EmployeeDetailActivity also maps "0" to an on-the-job label, and shows the leave date
         * only for "2".
         */
        public String STATUS;       //状态（1禁用 2离职 3兼职）
        public String FACEPIC;      //头像
        public String PHONE;        //电话
        public String EMAIL;        //邮箱
        public String USERNAME;     // 用户名
        public String NAME;         //用户真实姓名
        public String STATION_ADDRESS;
        public String ROLE_ID;      //角色id
        public String LAST_LOGIN;                //最新登录时间
        public boolean checked;                 //是否选中
        public String entry_time ="";               //入职时间
        public String leave_date="";                //离职时间
        public String duties = "";                  //职务
        public String CALLNUMBER;
        public String superior_id;
        /**
         * Drives the row badge in EmployeeAdapter, which shows it only when greater than zero.
         */
        public int recordCount;
    }
}

/*
 * Holds an employee-list response: a message, a success flag and a list of Serializable DataBean
 * entries. Each entry has contact, role and station String fields, per-person int counters and a
 * checked flag.
 */
package com.valritra.app.bean;

import java.io.Serializable;
import java.util.List;

public class EmployeeBean implements Serializable {

    public String msg;
    public boolean result;
    public List<DataBean> data;

    public static class DataBean implements Serializable {


        /**
         * Sets five fields from arguments ordered name, phone, userId, facepic, rights, which is
         * not the field order. All five are Strings, so swapped arguments compile silently.
         */
        public DataBean(String name,String phone,String userId,String facepic,String rights)
        {
            NAME = name;
            FACEPIC=facepic;
            RIGHTS=rights;
            PHONE=phone;
            USER_ID=userId;
        }

        public String NAME, FACEPIC, STATION_ADDRESS;
        public String RIGHTS, STATION_ID, ADDRESS, USERNAME, PHONE, USER_ID;
        public String ROLE_ID, ROLE_NAME, superior_id, STATUS, LAST_LOGIN, CALLNUMBER, EMAIL;

        /**
         * These three default to "" rather than null, unlike the other String fields.
         */
        public String entry_time = "";

        public String duties = "";

        public String leave_date = "";

        /**
         * The counters default to 0, and neither the constructor nor any other code in this file
         * sets them.
         */
        public int informationRecordCount;
        public int patrolRecordCount;
        public int workOrderRecordCount;
        public int taskArrangementCount;
        public int recordCount;

        /**
         * checked defaults to false, and nothing in this class sets it.
         */
        public boolean checked;
    }
}

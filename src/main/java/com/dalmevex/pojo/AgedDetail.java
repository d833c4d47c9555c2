/*
 * Holds one response with a numeric code, a message and a single DataBean holding a person's
 * record. The class only carries values and has no logic.
 */
package com.dalmevex.pojo;

public class AgedDetail {

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String AGREE_OR_NOT;
        public String BEDID;
        public String CALLNUMBER;
        public String CHECKINTIME;
        public double CONSUME;
        public String ELDERUSER_ID;
        public String FACEPIC;
        public String IDADDRESS;
        public String IDENTITYPICB;
        public String IDENTITYPICF;
        public String IDTYPE;
        public String LEAVETIME;
        public int LEVEL;
        public String LIFESTATUS;
        public String MODIFY_TIME;
        public String REMAIN;
        public String REMARK;
        public String SCBIAOJI;
        public String SEX;
        public String STATION_ID;
        public String audit_time;
        public String category_disability;
        public String degree_education;
        public String disability_level;
        public String disability_state;
        public String health_type;
        public String label;
        public String modify_id;
        public String object_category;
        public String occupation;
        public String reviewer;
        public String stay_behind_state;
        /**
         * These nine fields start as empty strings, so if deserialization leaves a key unset,
         * readers get empty text instead of null. The fields above start as null, or as zero for
         * LEVEL and CONSUME.
         */
        public String PHONE = "";
        public String ACCOUNT = "";
        public String NATION = "";
        public String CATEGORY = "";
        public String BIRTHDAY = "";
        public String HOBBY = "";
        public String NAME = "";
        public String IDENTITY = "";
        public String ADDRESS = "";
    }
}

/*
 * Holds one elder's full record with a code and message, and converts it into the record type used
 * by CustomerListBean. getBean reads the DataBean passed to it, not this object's `data` field,
 * and copies values one by one into a new CustomerListBean.DataBean. A field added to DataBean
 * reaches that copy only if getBean also assigns it.
 */
package com.valritra.app.bean;

public class AgedDetail {

    public int code;
    public String message;
    public DataBean data;

    /**
     * The parameter shadows the `data` field, so callers pass the record explicitly, usually
     * `detail.getBean(detail.data)`; a null argument throws NullPointerException on the first
     * read.
     */
    public CustomerListBean.DataBean getBean(DataBean data) {
        // Returns a new object each call, so changing it never touches the source DataBean.
        CustomerListBean.DataBean d = new CustomerListBean.DataBean();
        // Copies 38 of DataBean's 42 fields; SCBIAOJI, audit_time, reviewer and occupation are not
        // carried over, so a reviewer value set on the source is absent from the result.
        d.CHECKINTIME = data.CHECKINTIME;
        d.FACEPIC = data.FACEPIC;
        d.ELDERUSER_ID = data.ELDERUSER_ID;
        d.SEX = data.SEX;
        d.PHONE = data.PHONE;
        d.AGREE_OR_NOT = data.AGREE_OR_NOT;
        d.stay_behind_state = data.stay_behind_state;
        d.LEAVETIME = data.LEAVETIME;
        d.CALLNUMBER = data.CALLNUMBER;
        d.ACCOUNT = data.ACCOUNT;
        d.NATION = data.NATION;
        d.disability_level = data.disability_level;
        d.CATEGORY = data.CATEGORY;
        d.category_disability = data.category_disability;
        d.REMARK = data.REMARK;
        d.BIRTHDAY = data.BIRTHDAY;
        d.CONSUME = data.CONSUME;
        d.IDTYPE = data.IDTYPE;
        d.IDENTITYPICF = data.IDENTITYPICF;
        d.degree_education = data.degree_education;
        d.HOBBY = data.HOBBY;
        d.LEVEL = data.LEVEL;
        d.label = data.label;
        d.STATION_ID = data.STATION_ID;
        d.NAME = data.NAME;
        d.IDENTITYPICB = data.IDENTITYPICB;
        d.IDADDRESS = data.IDADDRESS;
        d.IDENTITY = data.IDENTITY;
        d.REMAIN = data.REMAIN;
        d.disability_state = data.disability_state;
        d.health_type = data.health_type;
        d.ADDRESS = data.ADDRESS;
        d.modify_id = data.modify_id;
        d.LIFESTATUS = data.LIFESTATUS;
        d.access_status = data.access_status;
        d.MODIFY_TIME = data.MODIFY_TIME;
        d.BEDID = data.BEDID;
        d.object_category = data.object_category;
        // String values are copied as references, which is harmless because Java strings cannot be
        // changed.
        return d;
    }

    /**
     * Fields given "" start as empty strings, and all other String fields start as null, so code
     * reading NAME or PHONE can skip a null check that REMARK or SEX still needs.
     */
    public static class DataBean {
        public String LIFESTATUS;
        public String CHECKINTIME = "";
        public String NATION = "";
        public String modify_id;
        /**
         * Primitive fields default to 0 and 0.0 and never hold null.
         */
        public double CONSUME;
        public String CATEGORY = "";
        public String REMARK;
        public String IDENTITY = "";
        public String category_disability;
        public int LEVEL;
        public String BEDID;
        public String FACEPIC;
        public String IDTYPE;
        public String SEX;
        public String PHONE = "";
        public String LEAVETIME = "";
        public String CALLNUMBER;
        public String REMAIN;
        public String health_type;
        public String ACCOUNT = "";
        public String HOBBY = "";
        public String IDENTITYPICB;
        public String IDENTITYPICF;
        public String degree_education;
        public String SCBIAOJI;
        public String NAME = "";
        public String AGREE_OR_NOT;
        public String BIRTHDAY = "";
        public String STATION_ID;
        public String ELDERUSER_ID;
        public String IDADDRESS;
        public String stay_behind_state;
        public String object_category;
        public String access_status = "";
        public String MODIFY_TIME;
        public String audit_time;
        public String label;
        public String reviewer;
        public String occupation;
        public String disability_level;
        public String disability_state;
        public String ADDRESS = "";
    }
}

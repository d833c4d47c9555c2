/*
 * Holds a response made of a success flag, a message and a list of DataBean customer records. It
 * has no logic and no accessors, only public fields.
 */
package com.dalmevex.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * 服务商客户
 */

public class CustomerListBean implements Serializable {

    /**
     * This envelope uses result and msg, where AgedDetail and Contact use code and message.
     */
    public boolean result;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public String NATION;
        public String NAME;
        public String IDTYPE;
        /**
         * Fields given "" start as empty text, so an unset one reads as empty instead of null. The
         * rest start as null, and CONSUME and LEVEL start as zero.
         */
        public String CHECKINTIME = "";
        public String occupation = "";
        public String LIFESTATUS;
        public String SEX = "";
        public String SCBIAOJI;
        public String PHONE = "";
        public String ACCOUNT;
        public String BEDID;
        public String STATION_ID;
        public String ELDERUSER_ID;
        public String IDENTITY;
        public String FACEPIC;
        public String stay_behind_state = "";
        public String LEAVETIME = "";
        public String BIRTHDAY;
        public String CALLNUMBER = "";
        public String MODIFY_TIME;
        public String disability_level = "";
        public String IDENTITYPICF;
        public String CATEGORY = "";
        public String category_disability = "";
        public String CREATION_TIME;
        public String REMARK = "";
        public String IDADDRESS;
        public String degree_education = "";
        public String ADDRESS;
        public String REMAIN;
        public double CONSUME;
        public String HOBBY = "";
        public String modify_id;
        public String label = "";
        public String IDENTITYPICB;
        public String disability_state = "";
        public String health_type = "";
        public String object_category = "";
        public String AGREE_OR_NOT;
        public int LEVEL;
    }
}

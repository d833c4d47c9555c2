/*
 * Holds a list response of records with IDs, type, grade, content, remarks and the names of both
 * parties. Fields carry no annotations, so each Java field name, upper case included, must equal
 * its JSON key.
 */
package com.valritra.app.bean;

import java.util.List;

public class PunishmentBean {


    public String msg;
    public boolean result;
    public List<DataBean> data;

    public static class DataBean {
        public String AWARDMANAGEMENT_ID;
        public String STATE;
        public String USER_ID;
        public String TYPE;
        public String PUNISHER_STATION_ID;
        public String CREATE_TIME;
        public String GRADE;
        public String REMARKS;
        public String CONTENT;
        public String PUNISHER;
        /**
         * Lower-case names sit beside upper-case ones, so USER_ID and userName are different JSON
         * keys and bind separately.
         */
        public String userName;
        public String punisherName;
        public String punisherStation;
    }
}
